/*
 * Static logging front end that forwards every call to one replaceable ILogImpl, starting with the
 * one DefaultLogImpl.defaultLogImpl() returns. Each level has a plain overload and a format
 * overload, and all of them return silently while no implementation is set, so setLogImpl(null)
 * mutes logging. A separate volatile flag records whether debug output is wanted; callers read it
 * through enableDebug() and decide for themselves whether to log.
 */
package com.dallevex.anchor.alphavideo.log;

/**
 * 日志工具类，可以通过setLogImpl设置成自定义的日志回调
 */
public class ALog {
    /**
     * Null means every log call is dropped.
     */
    private static ILogImpl mLogImpl = DefaultLogImpl.defaultLogImpl();
    /**
     * Only stored here; RenderHandler copies it into a constant when its class loads, so it must
     * be set before then to take effect there.
     */
    private static volatile boolean sEnableDebug = false;

    public static void setLogImpl(ILogImpl logImpl) {
        ALog.mLogImpl = logImpl;
    }

    // 设置是否开启debug
    public static void setEnableDebug(boolean enable) {
        ALog.sEnableDebug = enable;
    }

    public static boolean enableDebug() {
        return sEnableDebug;
    }

    public static void i(String tag, String message) {
        if (mLogImpl == null) {
            return;
        }
        mLogImpl.i(tag, message);
    }

    public static void e(String tag, String message) {
        if (mLogImpl == null) {
            return;
        }
        mLogImpl.e(tag, message);
    }

    public static void w(String tag, String message) {
        if (mLogImpl == null) {
            return;
        }
        mLogImpl.w(tag, message);
    }

    public static void d(String tag, String message) {
        if (mLogImpl == null) {
            return;
        }
        mLogImpl.d(tag, message);
    }

    public static void v(String tag, String message) {
        if (mLogImpl == null) {
            return;
        }
        mLogImpl.v(tag, message);
    }

    /**
     * Formatting runs only when args is non-null, e.g. i(tag, "w=%d", 720) sends "w=720"; with a
     * null args array the format string passes through unchanged and a null string becomes empty.
     * A call with just tag and message binds to the two-String overload above instead.
     */
    public static void i(String tag, String format, Object... args) {
        if (mLogImpl == null) {
            return;
        }
        if (args != null) {
            format = String.format(format, args);
        }
        if (format == null) {
            format = "";
        }
        mLogImpl.i(tag, format);
    }

    public static void e(String tag, String format, Object... args) {
        if (mLogImpl == null) {
            return;
        }
        if (args != null) {
            format = String.format(format, args);
        }
        if (format == null) {
            format = "";
        }
        mLogImpl.e(tag, format);
    }

    public static void w(String tag, String format, Object... args) {
        if (mLogImpl == null) {
            return;
        }
        if (args != null) {
            format = String.format(format, args);
        }
        if (format == null) {
            format = "";
        }
        mLogImpl.w(tag, format);
    }

    public static void d(String tag, String format, Object... args) {
        if (mLogImpl == null) {
            return;
        }
        if (args != null) {
            format = String.format(format, args);
        }
        if (format == null) {
            format = "";
        }
        mLogImpl.d(tag, format);
    }

    public static void v(String tag, String format, Object... args) {
        if (mLogImpl == null) {
            return;
        }
        if (args != null) {
            format = String.format(format, args);
        }
        if (format == null) {
            format = "";
        }
        mLogImpl.v(tag, format);
    }

}
