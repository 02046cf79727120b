package com.dallevex.anchor.alphavideo.cover;

import android.graphics.RectF;

/**
 * What a cover draws and where: rect is the cover's place in the frame, in fractions of the
 * frame's width and height.
 */
public class CoverData {
    public RectF rect = new RectF();
}
