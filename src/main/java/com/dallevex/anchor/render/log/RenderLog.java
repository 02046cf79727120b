/*
 * Static logging facade that forwards tagged messages to a replaceable IRenderLogImpl sink,
 * starting with DefaultLogImpl's default. Each level has a plain overload and a formatting
 * overload, and both read the sink once into a local and drop the message silently when it is
 * null. The debug flag is only stored and read here; callers decide for themselves whether to log
 * based on enableDebug().
 */
package com.dallevex.anchor.render.log;

public class RenderLog {
    /**
     * Passing null to setLogImpl silences every log method, since each one checks for a null sink
     * before forwarding.
     */
    private static IRenderLogImpl mLogImpl = DefaultLogImpl.defaultLogImpl();

    private static volatile boolean sEnableDebug = false;

    public static void setLogImpl(IRenderLogImpl implIface) {
        mLogImpl = implIface;
    }

    public static void setEnableDebug(boolean enableDebug) {
        sEnableDebug = enableDebug;
    }

    public static boolean enableDebug() {
        return sEnableDebug;
    }

    public static void i(String tag, String msg) {
        // Copied into a local so the null check and the call use the same sink even if setLogImpl
        // runs in between.
        IRenderLogImpl logImpl = mLogImpl;
        if (logImpl == null) return;
        logImpl.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        IRenderLogImpl logImpl = mLogImpl;
        if (logImpl == null) return;
        logImpl.e(tag, msg);
    }

    public static void w(String tag, String msg) {
        IRenderLogImpl logImpl = mLogImpl;
        if (logImpl == null) return;
        logImpl.w(tag, msg);
    }

    public static void d(String tag, String msg) {
        IRenderLogImpl logImpl = mLogImpl;
        if (logImpl == null) return;
        logImpl.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        IRenderLogImpl logImpl = mLogImpl;
        if (logImpl == null) return;
        logImpl.v(tag, msg);
    }

    public static void i(String tag, String format, Object... args) {
        IRenderLogImpl logImpl = mLogImpl;
        if (logImpl == null) {
            return;
        }
        // A null args array skips formatting, so the format string is logged as given; otherwise,
        // for example, i(tag, "%d done", 3) logs "3 done".
        if (args != null) {
            format = String.format(format, args);
        }
        // A null format only reaches this check when args was null, and the sink then receives an
        // empty string rather than null.
        if (format == null) {
            format = "";
        }
        logImpl.i(tag, format);
    }

    public static void e(String tag, String format, Object... args) {
        IRenderLogImpl logImpl = mLogImpl;
        if (logImpl == null) {
            return;
        }
        if (args != null) {
            format = String.format(format, args);
        }
        if (format == null) {
            format = "";
        }
        logImpl.e(tag, format);
    }

    public static void w(String tag, String format, Object... args) {
        IRenderLogImpl logImpl = mLogImpl;
        if (logImpl == null) {
            return;
        }
        if (args != null) {
            format = String.format(format, args);
        }
        if (format == null) {
            format = "";
        }
        logImpl.w(tag, format);
    }

    public static void d(String tag, String format, Object... args) {
        IRenderLogImpl logImpl = mLogImpl;
        if (logImpl == null) {
            return;
        }
        if (args != null) {
            format = String.format(format, args);
        }
        if (format == null) {
            format = "";
        }
        logImpl.d(tag, format);
    }

    public static void v(String tag, String format, Object... args) {
        IRenderLogImpl logImpl = mLogImpl;
        if (logImpl == null) return;
        if (args != null) {
            format = String.format(format, args);
        }
        if (format == null) {
            format = "";
        }
        logImpl.v(tag, format);
    }
}
