/*
 * Stand-in for the media engine's compositor layers: the rectangles a layer is cropped from and put
 * into. There is no GPU here: drawing does nothing.
 */
package com.dallevex.mint.common.draw;

import android.graphics.Rect;
import android.graphics.RectF;

import com.dallevex.mint.common.gles.FullFrameRect;

public class BaseDraw implements IDraw {
    protected int mOutputWidth;
    protected int mOutputHeight;
    protected Rect mPutRect;
    protected RectF mCropRect;

    public BaseDraw(int outputWidth, int outputHeight, Rect putRect, RectF cropRect) {
        updateData(outputWidth, outputHeight, putRect, cropRect);
    }

    public void updateData(int outputWidth, int outputHeight, Rect putRect, RectF cropRect) {
        mOutputWidth = outputWidth;
        mOutputHeight = outputHeight;
        mPutRect = putRect;
        mCropRect = cropRect;
    }

    @Override
    public Rect putRect() {
        return mPutRect;
    }

    @Override
    public RectF cropRect() {
        return mCropRect;
    }

    @Override
    public void draw(FullFrameRect drawExt, FullFrameRect draw2d, float[] transform) {
    }

    public void stop() {
    }
}
