/*
 * Shares one Handler bound to the main looper, for posting work to the UI thread.
 */
package com.dallevex.hybrid.react.utils;

import android.os.Handler;
import android.os.Looper;

public final class ThreadCenter {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Handler mainHandler() {
        return MAIN;
    }
}
