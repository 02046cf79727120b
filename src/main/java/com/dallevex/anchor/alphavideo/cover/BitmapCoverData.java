package com.dallevex.anchor.alphavideo.cover;

import android.graphics.Bitmap;

/**
 * Cover data of a BitmapCover or BitmapSurfaceCover: the bitmap to draw.
 */
public class BitmapCoverData extends CoverData {
    public Bitmap bitmap;
}
