/*
 * Carries a bitmap alongside the base data's rectangle, for BitmapSurfaceRender.updateData to
 * upload and place.
 */
package com.dallevex.anchor.framerender.render;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.dallevex.anchor.render.RenderData;

public class BitmapRenderData extends RenderData {
    public Bitmap bitmap;

    public BitmapRenderData(RectF rectF, Bitmap bitmap) {
        super(rectF);
        this.bitmap = bitmap;
    }
}
