/*
 * Stand-in for the media engine's layer of the AI beauty output.
 */
package com.dallevex.mint.common.draw.aibeauty;

import android.graphics.Rect;
import android.graphics.RectF;

import com.dallevex.mint.common.draw.BaseDraw;

public class AIBeautySoftDraw extends BaseDraw {
    public AIBeautySoftDraw(int outputWidth, int outputHeight, Rect putRect, RectF cropRect) {
        super(outputWidth, outputHeight, putRect, cropRect);
    }
}
