/*
 * Static logging facade that formats a message with String.format and passes it, with an Android
 * log level and a sub-tag, to the logger returned by MiniAppProxy. Each of the four levels has two
 * overloads: one takes the sub-tag as a string, the other derives it from the class of a passed
 * object.
 */
package com.dallevex.oak.miniapp.logger;

import android.util.Log;

import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

/**
 * <p>外部日志代理</p>
 */
public final class HyExtLogger {

    /**
     * The message is formatted before the logger is reached, so a format string whose placeholders
     * do not match args throws IllegalFormatException here, in the caller's thread.
     */
    public static void error(String subTag, String format, Object... args) {
        MiniAppProxy.getLogger().logWithLevel(Log.ERROR, subTag, String.format(format, args));
    }

    /**
     * The sub-tag is obj's simple class name, e.g. an instance of class Foo gives tag "Foo"; an
     * anonymous class yields an empty name, and a null obj throws NullPointerException.
     */
    public static void error(Object obj, String format, Object... args) {
        MiniAppProxy.getLogger().logWithLevel(Log.ERROR, obj.getClass().getSimpleName(), String.format(format, args));
    }

    public static void warn(String subTag, String format, Object... args) {
        MiniAppProxy.getLogger().logWithLevel(Log.WARN, subTag, String.format(format, args));
    }

    public static void warn(Object obj, String format, Object... args) {
        MiniAppProxy.getLogger().logWithLevel(Log.WARN, obj.getClass().getSimpleName(), String.format(format, args));
    }

    public static void info(String subTag, String format, Object... args) {
        MiniAppProxy.getLogger().logWithLevel(Log.INFO, subTag, String.format(format, args));
    }

    public static void info(Object obj, String format, Object... args) {
        MiniAppProxy.getLogger().logWithLevel(Log.INFO, obj.getClass().getSimpleName(), String.format(format, args));
    }

    public static void debug(String subTag, String format, Object... args) {
        MiniAppProxy.getLogger().logWithLevel(Log.DEBUG, subTag, String.format(format, args));
    }

    public static void debug(Object obj, String format, Object... args) {
        MiniAppProxy.getLogger().logWithLevel(Log.DEBUG, obj.getClass().getSimpleName(), String.format(format, args));
    }
}
