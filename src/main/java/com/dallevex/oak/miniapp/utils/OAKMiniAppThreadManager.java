/*
 * Provides one shared main-thread Handler, created when the class loads, and creates new dedicated
 * background-thread handlers by delegating to OAKMiniAppHandlerThread.
 */
package com.dallevex.oak.miniapp.utils;

import android.os.Handler;
import android.os.Looper;

public class OAKMiniAppThreadManager {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static Handler newThreadHandler(String threadName) {
        return OAKMiniAppHandlerThread.newThreadHandler(threadName);
    }

    public static Handler getMainHandler() {
        return sMainHandler;
    }
}
