/*
 * Runs tasks on a shared cached thread pool or on the main thread's looper.
 */
package com.dallevex.mtp.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    public static void runAsync(Runnable r) {
        sExecutor.execute(r);
    }

    public static void runOnMainThread(Runnable r) {
        // On the main thread the task runs at once, before this returns; the delayed overload
        // always posts, even from the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            sMainHandler.post(r);
        }
    }

    public static void runOnMainThread(Runnable r, long delayMillis) {
        sMainHandler.postDelayed(r, delayMillis);
    }
}
