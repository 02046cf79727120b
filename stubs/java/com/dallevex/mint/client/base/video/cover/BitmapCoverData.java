/*
 * Stand-in for the media engine's bitmap cover.
 */
package com.dallevex.mint.client.base.video.cover;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class BitmapCoverData extends CoverData {
    public Bitmap bitmap;

    public BitmapCoverData(RectF rect, int type, Bitmap bitmap) {
        super(rect, type);
        this.bitmap = bitmap;
    }
}
