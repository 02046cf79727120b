/*
 * Stand-in for the media engine's cover over the broadcaster's own video: where it goes, in
 * fractions of the frame.
 */
package com.dallevex.mint.client.base.video.cover;

import android.graphics.RectF;

public class CoverData {
    public RectF rect;
    public int type;

    public CoverData(RectF rect, int type) {
        this.rect = rect;
        this.type = type;
    }
}
