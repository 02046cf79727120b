/*
 * A single shared instance holds a cache keyed by drawable resource id, and a lookup decodes only
 * on a miss or when the cached bitmap was recycled.
 */
package com.duowan.live.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import com.duowan.auk.ArkValue;

/**
 * Decodes the app's drawable icons once and keeps them for later calls.
 */
public class LocalIconLoader {

    private static final LocalIconLoader sInstance = new LocalIconLoader();
    private final SparseArray<Bitmap> mIcons = new SparseArray<>();

    public static LocalIconLoader instance() {
        return sInstance;
    }

    /**
     * Synchronized because SparseArray is not thread-safe, and two threads asking for the same id
     * would otherwise both decode and write.
     */
    public synchronized Bitmap getIconBitmap(int resId) {
        Bitmap icon = mIcons.get(resId);
        // A recycled bitmap can no longer be drawn, so it is decoded again and replaces the stale
        // entry.
        if (icon == null || icon.isRecycled()) {
            icon = BitmapFactory.decodeResource(ArkValue.gContext.getResources(), resId);
            // A failed decode returns null and is not cached, so the next call tries again.
            if (icon != null) {
                mIcons.put(resId, icon);
            }
        }
        return icon;
    }
}
