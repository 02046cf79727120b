/*
 * Process-wide LRU memory cache of decoded animation frame lists keyed by string, with one
 * instance created on first use through a holder class. Entries are weighed in bitmap bytes with a
 * 5 MB cap, and the least recently used lists are dropped once a put goes past it.
 */
package com.duowan.live.webp.animator;

import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

import com.duowan.auk.util.L;
import com.duowan.live.webp.bean.DrawableFrame;

import java.util.List;

public class AnimateFrameCache {

    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes, compared against the byte sums from sizeOf.
     */
    private static final int CACHE_SIZE = 5 * 1024 * 1024;

    private LruCache<String, List<DrawableFrame>> mCache;
    private static final String TAG = "IconBitmapCache";

    private static class AnimateFrameCacheHolder {
        /**
         * The holder class is initialised on the first getInstance call, so creation is lazy and
         * the JVM's class initialisation makes it happen once.
         */
        static AnimateFrameCache sInstance = new AnimateFrameCache();
    }

    public static AnimateFrameCache getInstance() {
        return AnimateFrameCacheHolder.sInstance;
    }

    private AnimateFrameCache() {

        // sizeOf counts the bytes of each frame's bitmap, so CACHE_SIZE caps the bytes held
        // across all keys.
        mCache = new LruCache<String, List<DrawableFrame>>(CACHE_SIZE) {
            @Override
            protected int sizeOf(String key, List<DrawableFrame> value) {
                int size = 0;
                for (DrawableFrame frame : value) {
                    // Frames whose drawable is not a BitmapDrawable add 0 bytes; a 100x100
                    // ARGB_8888 frame adds 40,000.
                    if (frame.drawable instanceof BitmapDrawable) {
                        size += ((BitmapDrawable) frame.drawable).getBitmap().getByteCount();
                    }
                }
                return size;
            }

            @Override
            protected void entryRemoved(boolean evicted, String key, List<DrawableFrame> oldValue, List<DrawableFrame> newValue) {
                L.info("Bitmap clear key = " + key);
            }
        };
    }

    /**
     * The first list stored under a key wins, and later calls with the same key leave it in place.
     * The lookup also marks the key as recently used.
     */
    public void addBitmapToMemory(String key, List<DrawableFrame> frames) {
        List<DrawableFrame> bitmap = getBitmapFromMemCache(key);
        if (bitmap == null) {
            mCache.put(key, frames);
        }
    }

    public List<DrawableFrame> getBitmapFromMemCache(String key) {
        // For this cache size() is the byte total from sizeOf, not the number of keys.
        L.debug(TAG, "mCache size: " + mCache.size());
        List<DrawableFrame> bitmap = mCache.get(key);
        return bitmap;
    }

    public boolean isContain(String key) {
        // get also refreshes the key's recency, so checking counts as a use for eviction.
        return mCache.get(key) != null;
    }

    public void removeBitmapFromMemory(String key) {
        mCache.remove(key);
    }


}
