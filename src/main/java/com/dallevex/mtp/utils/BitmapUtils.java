/*
 * Produces derived bitmaps from a source picture: a filtered scale, a centred circular crop, and a
 * copy with a fading mirror image below it.
 */
package com.dallevex.mtp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

public class BitmapUtils {

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The largest centred circle of the picture. */
    public static Bitmap getCircle(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix m = new Matrix();
        // The shader maps the picture's top-left to the canvas origin, so shifting it by half the
        // surplus centres the square: a 300x200 picture moves 50 left and 0 up, showing columns 50
        // to 250.
        m.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(m);
        paint.setShader(shader);
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }

    /** The picture over its mirror image, which fades out: a third of its height below it. */
    public static Bitmap addReflection(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int gap = 4;
        int reflection = h / 3;
        Matrix flip = new Matrix();
        flip.preScale(1, -1);
        // Flipping only the bottom third puts the row nearest the picture's lower edge first in
        // the reflection.
        Bitmap mirrored = Bitmap.createBitmap(bitmap, 0, h - reflection, w, reflection, flip, false);
        Bitmap out = Bitmap.createBitmap(w, h + gap + reflection, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawBitmap(mirrored, 0, h + gap, null);
        Paint fade = new Paint();
        // With DST_IN the reflection keeps its colour and takes the gradient's alpha, from 0x70
        // (about 44 percent) at its top to 0 at the bottom; the 4-pixel gap stays transparent.
        fade.setShader(new LinearGradient(0, h + gap, 0, out.getHeight(), 0x70FFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        fade.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawRect(0, h + gap, w, out.getHeight(), fade);
        return out;
    }
}
