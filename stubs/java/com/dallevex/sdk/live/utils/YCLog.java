/*
 * Stand-in for the live media SDK's logger: formats the message (printf style when arguments are
 * given) and writes it to android.util.Log.
 */
package com.dallevex.sdk.live.utils;

import android.util.Log;

public class YCLog {

    private static String format(String msg, Object... args) {
        if (args == null || args.length == 0 || msg == null) {
            return msg;
        }
        try {
            return String.format(msg, args);
        } catch (RuntimeException e) {
            return msg;
        }
    }

    public static void info(Object tag, String msg, Object... args) {
        Log.i(String.valueOf(tag), format(msg, args));
    }

    public static void warn(Object tag, String msg, Object... args) {
        Log.w(String.valueOf(tag), format(msg, args));
    }

    public static void error(Object tag, String msg, Object... args) {
        Log.e(String.valueOf(tag), format(msg, args));
    }

    public static void debug(Object tag, String msg, Object... args) {
        Log.d(String.valueOf(tag), format(msg, args));
    }
}
