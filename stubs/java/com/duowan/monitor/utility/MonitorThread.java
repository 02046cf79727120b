/*
 * Stand-in for the monitor SDK's worker thread: one background thread for the collectors' work.
 */
package com.duowan.monitor.utility;

import android.os.Handler;
import android.os.HandlerThread;

public class MonitorThread {
    private static Handler sHandler;

    private static synchronized Handler handler() {
        if (sHandler == null) {
            HandlerThread thread = new HandlerThread("MonitorThread");
            thread.start();
            sHandler = new Handler(thread.getLooper());
        }
        return sHandler;
    }

    public static void postDelayed(Runnable task, long delayMs) {
        handler().postDelayed(task, delayMs);
    }
}
