/*
 * Routes all logging of this layer through one swappable ILogger held in a volatile static field.
 * Each static method forwards to whichever logger is current at call time. setLogger with null
 * restores the default, which writes to logcat.
 */
package com.dallevex.hybrid.react;

import android.util.Log;

/**
 * Log of the React layer. Messages are formatted with String.format; the host may install its own
 * logger (OAKReactSDK does, from its config).
 */
public final class ReactLog {
    public interface ILogger {
        void debug(String tag, String format, Object... args);

        void info(String tag, String format, Object... args);

        void error(String tag, String format, Object... args);

        /**
         * Writes the message as given, with no formatting, at an android.util.Log priority.
         */
        void print(int priority, String tag, String message);
    }

    /**
     * The default formats before writing, so a format string whose specifiers lack arguments
     * throws IllegalFormatException in the caller's thread.
     */
    private static final ILogger LOGCAT = new ILogger() {
        @Override
        public void debug(String tag, String format, Object... args) {
            Log.d(tag, String.format(format, args));
        }

        @Override
        public void info(String tag, String format, Object... args) {
            Log.i(tag, String.format(format, args));
        }

        @Override
        public void error(String tag, String format, Object... args) {
            Log.e(tag, String.format(format, args));
        }

        @Override
        public void print(int priority, String tag, String message) {
            Log.println(priority, tag, message);
        }
    };

    /**
     * Volatile so a logger set on one thread is seen by calls on other threads without locking.
     */
    private static volatile ILogger sLogger = LOGCAT;

    private ReactLog() {
    }

    public static void setLogger(ILogger logger) {
        // Null is never stored, so the forwarding methods need no null check.
        sLogger = logger == null ? LOGCAT : logger;
    }

    public static void debug(String tag, String format, Object... args) {
        sLogger.debug(tag, format, args);
    }

    public static void info(String tag, String format, Object... args) {
        sLogger.info(tag, format, args);
    }

    public static void error(String tag, String format, Object... args) {
        sLogger.error(tag, format, args);
    }

    public static void print(int priority, String tag, String message) {
        sLogger.print(priority, tag, message);
    }
}
