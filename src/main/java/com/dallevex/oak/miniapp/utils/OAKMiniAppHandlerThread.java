/*
 * Starts a new HandlerThread with the given name and returns a Handler bound to its looper, so
 * posted work runs one task at a time on that thread.
 */
package com.dallevex.oak.miniapp.utils;

import android.os.Handler;
import android.os.HandlerThread;

public class OAKMiniAppHandlerThread {

    public static Handler newThreadHandler(String threadName) {
        HandlerThread handlerThread = new HandlerThread(threadName);
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }
}
