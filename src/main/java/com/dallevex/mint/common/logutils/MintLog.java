/*
 * Forwards static log calls to one process-wide IMintLogger. Each method reads sLogger once into a
 * local, tests that local for null and calls it. A logger that another thread swaps out or clears
 * in the middle of a call is therefore never dereferenced as null.
 */
package com.dallevex.mint.common.logutils;

/**
 * Mint's log entry: each call goes to the logger set with setLogger. Until one is set, messages
 * are dropped.
 */
public class MintLog {

    /**
     * Volatile, so a logger set on one thread is seen by log calls on any other thread without
     * locking. The starting value is null, which means messages are dropped.
     */
    private static volatile IMintLogger sLogger;

    /**
     * Passing null switches forwarding back off, and the last call wins.
     */
    public static void setLogger(IMintLogger logger) {
        sLogger = logger;
    }

    public static void info(Object tag, String msg) {
        IMintLogger logger = sLogger;
        if (logger != null) {
            logger.info(tag, msg);
        }
    }

    public static void info(Object tag, String format, Object... args) {
        IMintLogger logger = sLogger;
        if (logger != null) {
            logger.info(tag, format, args);
        }
    }

    public static void warn(Object tag, String msg) {
        IMintLogger logger = sLogger;
        if (logger != null) {
            logger.warn(tag, msg);
        }
    }

    public static void warn(Object tag, String format, Object... args) {
        IMintLogger logger = sLogger;
        if (logger != null) {
            logger.warn(tag, format, args);
        }
    }

    public static void error(Object tag, String msg) {
        IMintLogger logger = sLogger;
        if (logger != null) {
            logger.error(tag, msg);
        }
    }

    public static void error(Object tag, String format, Object... args) {
        IMintLogger logger = sLogger;
        if (logger != null) {
            logger.error(tag, format, args);
        }
    }

    public static void error(Object tag, Throwable throwable) {
        IMintLogger logger = sLogger;
        if (logger != null) {
            logger.error(tag, throwable);
        }
    }

    public static void beautyKitLog(int logLevel, String msg) {
        IMintLogger logger = sLogger;
        if (logger != null) {
            logger.beautyKitLog(logLevel, msg);
        }
    }
}
