/*
 * Carries the output size and the shared drawers a surface receives in start; SurfaceTextureImpl
 * uses width and height as the size of its offscreen 2D texture and as the viewport target.
 */
package com.dallevex.mint.capture.api.video.surface;

import android.content.Context;

import com.dallevex.mint.common.gles.FullFrameRect;

import java.lang.ref.WeakReference;

public class SurfaceConfig {
    public WeakReference<Context> weakContext;
    /**
     * drawExt 用于绘制OES纹理
     */
    public FullFrameRect drawExt;
    /**
     * draw2d 用于绘制2D纹理
     */
    public FullFrameRect draw2d;
    public int width;
    public int height;

    public SurfaceConfig(Context context, int width, int height, FullFrameRect drawExt, FullFrameRect draw2d) {
        this.weakContext = new WeakReference<>(context);
        this.width = width;
        this.height = height;
        this.drawExt = drawExt;
        this.draw2d = draw2d;
    }
}
