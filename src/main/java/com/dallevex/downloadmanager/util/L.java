/*
 * Holds one process-wide logger and on/off switch in volatile fields, so a change made on one
 * thread is seen by the next call on any thread. d, i and w check the switch and e does not; all
 * four pass their message through format.
 */
package com.dallevex.downloadmanager.util;

import com.dallevex.downloadmanager.config.DefaultLogger;
import com.dallevex.downloadmanager.config.ILogger;

import java.util.IllegalFormatException;

/**
 * The download manager's log: messages are String.format patterns, written to the installed
 * logger while logging is enabled.
 */
public final class L {
    /**
     * Starts as DefaultLogger, so logging works before setLogger is called.
     */
    private static volatile ILogger sLogger = new DefaultLogger();
    private static volatile boolean sEnable = false;

    private L() {
    }

    public static void setLogger(ILogger logger) {
        // A null logger is ignored and the current one kept, so sLogger is never null.
        if (logger != null) {
            sLogger = logger;
        }
    }

    public static void setEnable(boolean enable) {
        sEnable = enable;
    }

    public static void d(String tag, String format, Object... args) {
        // The switch is checked before formatting, so a disabled call does no String.format work.
        if (sEnable) {
            sLogger.d(tag, format(format, args));
        }
    }

    public static void i(String tag, String format, Object... args) {
        if (sEnable) {
            sLogger.i(tag, format(format, args));
        }
    }

    public static void w(String tag, String format, Object... args) {
        if (sEnable) {
            sLogger.w(tag, format(format, args));
        }
    }

    /**
     * Errors are written even when logging is disabled.
     */
    public static void e(String tag, String format, Object... args) {
        sLogger.e(tag, format(format, args));
    }

    private static String format(String format, Object... args) {
        // With no arguments the pattern is returned as it is, so a literal % in a plain message
        // can't throw.
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(format, args);
        } catch (IllegalFormatException e) {
            return format;
        }
    }
}
