/*
 * Stand-in for the media engine's layer of a link-mic guest's video.
 */
package com.dallevex.mint.common.draw.link;

import android.graphics.Rect;
import android.graphics.RectF;

import com.dallevex.mint.common.draw.BaseDraw;

public class LinkHardDraw extends BaseDraw {
    public LinkHardDraw(int outputWidth, int outputHeight, Rect putRect, RectF cropRect) {
        super(outputWidth, outputHeight, putRect, cropRect);
    }
}
