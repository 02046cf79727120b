/*
 * A Glide bitmap transformation that rounds a bitmap's corners by a fixed radius in pixels.
 * equals, hashCode and updateDiskCacheKey all combine a fixed ID with the radius. Glide therefore
 * treats transforms with the same radius as one and keeps the results of different radii apart in
 * its caches.
 */
package com.dallevex.live.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds a picture's corners with the given radius in pixels.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.dallevex.live.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int mRadius;

    public GlideRoundTransform(Context context, int radius) {
        mRadius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, mRadius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        // For radius 10 the hash is ID.hashCode() * 31 + 10, which matches equals, as that
        // compares only the radius.
        return ID.hashCode() * 31 + mRadius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius goes in as four big-endian bytes after the ID bytes, so radii 8 and 16 give
        // different disk cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(mRadius).array());
    }
}
