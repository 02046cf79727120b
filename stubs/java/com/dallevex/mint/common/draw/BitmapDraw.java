/*
 * Stand-in for the media engine's bitmap layer.
 */
package com.dallevex.mint.common.draw;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

public class BitmapDraw extends BaseDraw {
    private Bitmap mBitmap;

    public BitmapDraw(int outputWidth, int outputHeight, Rect putRect, RectF cropRect) {
        super(outputWidth, outputHeight, putRect, cropRect);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    @Override
    public void stop() {
        mBitmap = null;
    }
}
