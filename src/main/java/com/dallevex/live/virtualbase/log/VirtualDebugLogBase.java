/*
 * Logging gate for debug messages: the shorter overloads pass an empty tag and no force flag down
 * to the three-argument form. That form writes at info level under one fixed tag, and only when
 * the app is debuggable or the caller forces it.
 */
package com.dallevex.live.virtualbase.log;

import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualLog;

public class VirtualDebugLogBase {

    private static final String TAG = "VirtualDebugLog";

    public static void logDebugMsg(String msg) {
        logDebugMsg("", msg);
    }

    public static void logDebugMsg(String tag, String msg) {
        logDebugMsg(tag, msg, false);
    }

    public static void logDebugMsg(String tag, String msg, boolean forceToShow) {
        if (VirtualContextDelegate.debuggable() || forceToShow) {
            VirtualLog.info(TAG, tag + msg);
        }
    }

    public static boolean debuggable() {
        return VirtualContextDelegate.debuggable();
    }
}
