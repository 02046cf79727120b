/*
 * Null-tolerant get and clear for weak and soft references. A null reference yields null or does
 * nothing instead of throwing.
 */
package com.duowan.live.textwidget.utils;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

public class ReferenceSafeHelper {

    public static <T> T get(WeakReference<T> reference) {
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    public static <T> T get(SoftReference<T> reference) {
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    public static <T> void clear(WeakReference<T> reference) {
        if(reference != null) {
            reference.clear();
        }
    }

    public static <T> void clear(SoftReference<T> reference) {
        if(reference != null) {
            reference.clear();
        }
    }
}
