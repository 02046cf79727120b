/*
 * Stand-in for the media engine's compositor layer: one picture put into a rectangle of the output.
 */
package com.dallevex.mint.common.draw;

import android.graphics.Rect;
import android.graphics.RectF;

import com.dallevex.mint.common.gles.FullFrameRect;

public interface IDraw {
    Rect putRect();

    RectF cropRect();

    void draw(FullFrameRect drawExt, FullFrameRect draw2d, float[] transform);
}
