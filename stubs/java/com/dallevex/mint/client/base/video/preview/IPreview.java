/*
 * Stand-in for the media engine's preview: it shows the processed frames on a window.
 */
package com.dallevex.mint.client.base.video.preview;

import android.graphics.Bitmap;

import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.draw.DrawData;

public abstract class IPreview {
    public abstract void start(PreviewConfig config);

    public abstract void updateDrawData(DrawData drawData);

    public abstract DrawData drawData();

    public abstract void stop();

    public abstract void put(FrameData data);

    public abstract void updateSize(int width, int height);

    public abstract void setRenderBg(int bgColor, Bitmap bitmap);

    public abstract void setRenderAlpha(float alpha);
}
