/*
 * Owns a started HandlerThread at maximum priority and a Handler on its looper, so posted
 * Runnables run one after another on that thread; FspSocketManager uses it for lookups and
 * connects requested from the main thread. quit stops the looper.
 */
package com.dallevex.mtp.hyns.fsp.socket;

import android.os.Handler;
import android.os.HandlerThread;

class FspThreadWrapper {
    public static final String TAG = "FspThreadWrapper";
    private HandlerThread mThread;
    private Handler mHandler;

    FspThreadWrapper(String name) {
        this(name, null);
    }

    FspThreadWrapper(String name, Handler.Callback callback) {
        HandlerThread thread = new HandlerThread("FspThreadWrapper" + name);
        // The thread is named "FspThreadWrapper" plus the suffix, e.g. "FspThreadWrapper-Backgroud".
        thread.setPriority(Thread.MAX_PRIORITY);
        this.mThread = thread;
        this.mThread.start();
        this.mHandler = new Handler(this.mThread.getLooper(), callback);
    }

    Handler getHandler() {
        return this.mHandler;
    }

    Thread getThread() {
        return this.mThread;
    }

    void quit() {
        this.mThread.quit();
    }
}
