package com.dallevex.anchor.render;

import android.graphics.RectF;

/**
 * What a render object draws and where: rect is its place in the frame, in fractions of the
 * frame's width and height.
 */
public class RenderData {
    public RectF rect;

    public RenderData(RectF rect) {
        this.rect = rect;
    }
}
