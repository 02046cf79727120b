/*
 * Carries the GL context, draw helpers, encode size and related settings into frame preprocessing;
 * FrameFilterControl reads encodeWidth, encodeHeight and draw2d from it. Fields other than
 * beautyFilterConfig are package-private. The shorter constructor leaves iImageCollect null and
 * isMirror false.
 */
package com.dallevex.mint.filter.manager;

import android.content.Context;
import android.opengl.EGLContext;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.imagecollect.IImageCollect;
import com.dallevex.mint.filter.api.beatuty.config.BeautyFilterConfig;

import java.lang.ref.WeakReference;

public class PreFilterConfig {

    /**
     * A weak reference, so holding this config does not keep the Context alive; get() can return
     * null once the Context is collected.
     */
    WeakReference<Context> weakContext;
    EGLContext eglContext;
    public BeautyFilterConfig beautyFilterConfig;
    FullFrameRect drawExt;
    FullFrameRect draw2d;
    /**
     * encodeWidth and encodeHeight size the ring textures and the viewport in FrameFilterControl.
     */
    int encodeWidth;
    int encodeHeight;
    IImageCollect iImageCollect;
    boolean isMirror;

    public PreFilterConfig(Context context, EGLContext eglContext, int encodeWidth, int encodeHeight,
                           FullFrameRect drawExt, FullFrameRect draw2d, boolean isMirror, BeautyFilterConfig config, IImageCollect iImageCollect) {
        weakContext = new WeakReference<>(context);
        this.eglContext = eglContext;
        this.encodeWidth = encodeWidth;
        this.encodeHeight = encodeHeight;
        this.drawExt = drawExt;
        this.draw2d = draw2d;
        this.isMirror = isMirror;
        this.beautyFilterConfig = config;
        this.iImageCollect = iImageCollect;
    }

    /**
     * Note the different parameter order: the beauty config comes before the two draw rects.
     */
    public PreFilterConfig(Context context, EGLContext eglContext, int encodeWidth, int encodeHeight, BeautyFilterConfig beautyFilterConfig, FullFrameRect drawExt, FullFrameRect draw2d) {
        weakContext =new WeakReference<>(context);
        this.eglContext = eglContext;
        this.encodeWidth = encodeWidth;
        this.encodeHeight = encodeHeight;
        this.drawExt = drawExt;
        this.draw2d = draw2d;
        this.beautyFilterConfig = beautyFilterConfig;
    }


}
