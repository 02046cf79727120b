/*
 * A Glide bitmap transformation chosen by an integer type. Type 1 crops to a circle, 2 scales to
 * the target size and 3 adds a reflection; any other value returns the source unchanged. The type
 * is part of the cache key and hash.
 */
package com.dallevex.live.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dallevex.mtp.utils.BitmapUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public class GlideTransform extends BitmapTransformation {
    private static final String ID = "com.dallevex.live.GlideTransform";
    private final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    public int mType = 1;

    public GlideTransform(Context context, int type) {
        mType = type;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int width, int height) {
        Bitmap result = bitmap;

        switch (mType) {
            case 1: {
                result = BitmapUtils.getCircle(bitmap);
                break;
            }
            case 2: {
                int w = width;
                int h = height;
                result = BitmapUtils.scale(bitmap, w, h);
                break;
            }
            case 3: {
                result = BitmapUtils.addReflection(bitmap);
                break;
            }
        }

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The type is appended as four big-endian bytes, so type 2 adds 00 00 00 02. A circle and
        // a scaled copy of the same image therefore get different disk keys.
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putInt(mType).array());
    }

    @Override
    public int hashCode() {
        return 31 * ID.hashCode() + mType;
    }
}
