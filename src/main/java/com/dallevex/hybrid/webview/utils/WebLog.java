/*
 * Thin wrappers over android.util.Log. The message is formatted with String.format only when
 * arguments are given.
 */
package com.dallevex.hybrid.webview.utils;

import android.util.Log;

public final class WebLog {
    private static String format(String format, Object... args) {
        // Without arguments, the format string is logged as-is, so a stray % cannot throw.
        return args == null || args.length == 0 ? format : String.format(format, args);
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void error(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }

    /**
     * When the only extra argument is a Throwable, the overload above is chosen instead, and the
     * stack trace gets logged.
     */
    public static void error(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }
}
