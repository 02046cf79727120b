/*
 * Stand-in for the media engine's layer of the broadcaster's own camera texture.
 */
package com.dallevex.mint.common.draw;

import android.graphics.Rect;
import android.graphics.RectF;

public class SelfTextureDraw extends BaseDraw {
    public int textureId;
    public int textureTarget;
    public int width;
    public int height;

    public SelfTextureDraw(int outputWidth, int outputHeight, Rect putRect, RectF cropRect) {
        super(outputWidth, outputHeight, putRect, cropRect);
    }
}
