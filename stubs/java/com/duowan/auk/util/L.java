/*
 * Stand-in for the Ark framework (com.duowan.auk): its log. Lines go to the logger set with
 * setLogger, else to the system log; a message is formatted only when arguments are given.
 */
package com.duowan.auk.util;

import android.util.Log;

import java.util.Locale;

public class L {

    private static ILogger sLogger;
    private static boolean sEnable = true;
    private static int sLogLevel = Log.VERBOSE;
    private static String sLogPath = "/logs";

    public static void setLogger(ILogger logger) {
        sLogger = logger;
    }

    public static void setEnable(boolean enable) {
        sEnable = enable;
    }

    public static void setLogLevel(int level) {
        sLogLevel = level;
    }

    public static String getLogPath() {
        return sLogPath;
    }

    public static void verbose(Object tag, String format, Object... args) {
        log(Log.VERBOSE, tag, format, args);
    }

    public static void debug(Object tag, String format, Object... args) {
        log(Log.DEBUG, tag, format, args);
    }

    public static void info(Object tag, String format, Object... args) {
        log(Log.INFO, tag, format, args);
    }

    public static void warn(Object tag, String format, Object... args) {
        log(Log.WARN, tag, format, args);
    }

    public static void error(Object tag, String format, Object... args) {
        log(Log.ERROR, tag, format, args);
    }

    public static void error(Object tag, Throwable t) {
        log(Log.ERROR, tag, Log.getStackTraceString(t), null);
    }

    public static void debug(String msg) {
        log(Log.DEBUG, "L", msg, null);
    }

    public static void info(String msg) {
        log(Log.INFO, "L", msg, null);
    }

    public static void error(String msg) {
        log(Log.ERROR, "L", msg, null);
    }

    public static void d(Object tag, String format, Object... args) {
        log(Log.DEBUG, tag, format, args);
    }

    public static void i(Object tag, String format, Object... args) {
        log(Log.INFO, tag, format, args);
    }

    public static void e(Object tag, String format, Object... args) {
        log(Log.ERROR, tag, format, args);
    }

    private static void log(int priority, Object tag, String format, Object[] args) {
        if (!sEnable || priority < sLogLevel) {
            return;
        }
        String msg = format;
        if (format != null && args != null && args.length > 0) {
            try {
                msg = String.format(Locale.US, format, args);
            } catch (RuntimeException e) {
                msg = format;
            }
        }
        String t = tag instanceof String ? (String) tag : tag == null ? "L" : tag.getClass().getSimpleName();
        if (sLogger != null) {
            sLogger.log(priority, t, String.valueOf(msg));
        } else {
            Log.println(priority, t, String.valueOf(msg));
        }
    }
}
