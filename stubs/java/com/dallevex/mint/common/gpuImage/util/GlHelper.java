/*
 * Stand-in for the media engine's texture and frame buffer helpers. There is no GPU here: no
 * texture or frame buffer is made, ids are 0 and a deleted one reads -1. The geometry (crop
 * rectangles, texture coordinates, transforms) is worked out for real.
 */
package com.dallevex.mint.common.gpuImage.util;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.dallevex.mint.common.gles.FullFrameRect;

import java.nio.FloatBuffer;

public class GlHelper {
    public static final float[] X_FLIP_TRANSFORM = {-1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 1, 0, 0, 1};
    public static final float[] Y_FLIP_TRANSFORM = com.dallevex.anchor.gles.GlHelper.Y_FLIP_TRANSFORM;

    public static float[] newIdentityTransform() {
        return com.dallevex.anchor.gles.GlUtil.IDENTITY_MATRIX.clone();
    }

    public static int createOESTextureId() {
        return 0;
    }

    public static int createTexture(int target, int width, int height) {
        return 0;
    }

    public static int[] createTexture(int count, int target, int width, int height) {
        return new int[count];
    }

    public static int createTransparentTexture(int target, int width, int height) {
        return 0;
    }

    public static int deleteTexture(int textureId) {
        return -1;
    }

    public static void deleteTexture(int[] textureIds) {
    }

    public static int createFrameBuffer() {
        return 0;
    }

    public static void bindFrameBufferWidthTexture(int target, int frameBufferId, int textureTarget, int textureId) {
    }

    public static int deleteFrameBuffer(int frameBufferId) {
        return -1;
    }

    /** The part of a source of srcWidth x srcHeight, in fractions, that fills dstWidth x dstHeight centred. */
    public static RectF centerScaleCropRectRatio(int dstWidth, int dstHeight, int srcWidth, int srcHeight) {
        RectF rect = new RectF(0, 0, 1, 1);
        if (dstWidth <= 0 || dstHeight <= 0 || srcWidth <= 0 || srcHeight <= 0) {
            return rect;
        }
        float dstRatio = (float) dstWidth / dstHeight;
        float srcRatio = (float) srcWidth / srcHeight;
        if (srcRatio > dstRatio) {
            float w = dstRatio / srcRatio;
            rect.left = (1 - w) / 2;
            rect.right = rect.left + w;
        } else {
            float h = srcRatio / dstRatio;
            rect.top = (1 - h) / 2;
            rect.bottom = rect.top + h;
        }
        return rect;
    }

    /** A picture of the texture, width x height. There is no GPU here: the picture is blank. */
    public static Bitmap takeShot(FullFrameRect drawer, int textureId, int width, int height, int textureWidth, int textureHeight, RectF cropRect) {
        return Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
    }

    public static FloatBuffer textureBuffer(float left, float top, float right, float bottom) {
        return com.dallevex.anchor.gles.GlHelper.textureBuffer(left, top, right, bottom);
    }

    public static FloatBuffer textureBuffer4TopLeft(float left, float top, float right, float bottom) {
        return textureBuffer(left, top, right, bottom);
    }

    public static FloatBuffer textureBuffer4BottomLeft(float left, float top, float right, float bottom) {
        return textureBuffer(left, 1 - top, right, 1 - bottom);
    }
}
