/*
 * Passes each ALog level straight to the android.util.Log method with the same letter, unchanged.
 */
package com.dallevex.anchor.alphavideo.log;

import android.util.Log;

/**
 * ALog's default backend: android.util.Log.
 */
public class DefaultLogImpl implements ILogImpl {
    /**
     * Each call returns a new instance; the class holds no state, so any instance behaves the
     * same.
     */
    public static ILogImpl defaultLogImpl() {
        return new DefaultLogImpl();
    }

    @Override public void i(String tag, String message) { Log.i(tag, message); }
    @Override public void e(String tag, String message) { Log.e(tag, message); }
    @Override public void w(String tag, String message) { Log.w(tag, message); }
    @Override public void d(String tag, String message) { Log.d(tag, message); }
    @Override public void v(String tag, String message) { Log.v(tag, message); }
}
