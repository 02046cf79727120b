/*
 * Stand-in for the face/body detector SDK's log, to android.util.Log under the tag "HYHumanAction".
 */
package com.dallevex.HYHumanAction.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "HYHumanAction";
    private static volatile boolean sLoggable;

    public static void setIsLoggable(boolean loggable) {
        sLoggable = loggable;
    }

    public static boolean isLoggable() {
        return sLoggable;
    }

    public static void d(String message) {
        if (sLoggable) {
            Log.d(TAG, message);
        }
    }

    public static void d(String format, Object... args) {
        if (sLoggable) {
            Log.d(TAG, String.format(format, args));
        }
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
