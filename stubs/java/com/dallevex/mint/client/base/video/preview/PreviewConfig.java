/*
 * Stand-in for the media engine's preview settings.
 */
package com.dallevex.mint.client.base.video.preview;

import android.graphics.Bitmap;

import com.dallevex.mint.common.draw.DrawData;
import com.dallevex.mint.common.gles.FullFrameRect;

public class PreviewConfig {
    public DrawData drawData;
    public FullFrameRect drawExt;
    public FullFrameRect draw2d;
    public int bgColor;
    public Bitmap bgBitmap;
    public float alpha;
    public int outPutWidth;
    public int outPutHeight;

    public PreviewConfig(DrawData drawData, FullFrameRect drawExt, FullFrameRect draw2d, int bgColor, Bitmap bgBitmap, float alpha) {
        this.drawData = drawData;
        this.drawExt = drawExt;
        this.draw2d = draw2d;
        this.bgColor = bgColor;
        this.bgBitmap = bgBitmap;
        this.alpha = alpha;
    }
}
