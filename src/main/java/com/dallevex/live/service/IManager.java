package com.dallevex.live.service;

import android.os.Handler;
import android.os.Looper;

/**
 * Base of a live screen's managers (camera, beauty): the screen calls them at its own onCreate,
 * onResume, onPause and onDestroy, and they run delayed work on the main thread, which is
 * dropped when the manager is destroyed.
 */
public abstract class IManager {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    protected void runOnMainThreadDelay(Runnable runnable, long delayMillis) {
        mMainHandler.postDelayed(runnable, delayMillis);
    }

    protected void removeRunnable(Runnable runnable) {
        mMainHandler.removeCallbacks(runnable);
    }
}
