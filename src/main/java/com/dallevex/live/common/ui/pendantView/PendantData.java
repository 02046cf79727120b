/*
 * Plain holder for one pendant's geometry and bitmaps; the views read and change its fields
 * directly, so one instance is shared state between them. Drawn size is w and h times scale, with
 * scale meant to stay within minScale and maxScale.
 */
package com.dallevex.live.common.ui.pendantView;

import android.graphics.Bitmap;

/**
 * <ul>
 * <li>This class describes pendant</li>
 * </ul>
 *
 */

public class PendantData {
    public float w;
    public float h;
    public float x;
    public float y;
    public float scale = 1.f;
    public float maxScale = 2.f;
    public float minScale = 1.f;
    public Bitmap icon;
    public Bitmap bg;


    @Override
    public String toString() {
        return "PendantData{" +
                "w=" + w +
                ", h=" + h +
                ", x=" + x +
                ", y=" + y +
                ", scale=" + scale +
                ", maxScale=" + maxScale +
                ", minScale=" + minScale +
                '}';
    }
}
