/*
 * Static logging front end: each level method forwards a tag and message to one shared ILogImpl
 * backend, which callers can replace with setLogImpl or set to null to silence output. Each of the
 * five levels has a plain overload that passes the message as given and a varargs overload that
 * formats it first. The debug flag is only stored and read back; no level method here consults it.
 */
package com.dallevex.anchor.gles.log;

public class GLog {
    /**
     * Shared by every level method; starts as the backend returned by
     * DefaultLogImpl.defaultLogImpl().
     */
    private static ILogImpl mLogImpl = DefaultLogImpl.defaultLogImpl();
    /**
     * Volatile, so a change made on one thread is seen by reads on other threads.
     */
    private static volatile boolean sEnableDebug = false;

    public static void setLogImpl(ILogImpl logImpl) {
        GLog.mLogImpl = logImpl;
    }

    public static void setEnableDebug(boolean enableDebug) {
        GLog.sEnableDebug = enableDebug;
    }

    public static boolean enableDebug() {
        return sEnableDebug;
    }


    /**
     * A call with only a tag and message binds to this overload rather than the varargs one, so
     * text such as "100%" is passed unchanged and never parsed as a format.
     */
    public static void i(String inTag, String inMessage) {
        // A null backend turns the call into a quiet no-op.
        if (mLogImpl == null) {
            return;
        }
        mLogImpl.i(inTag, inMessage);
    }

    public static void e(String inTag, String inMessage) {
        if (mLogImpl == null) {
            return;
        }
        mLogImpl.e(inTag, inMessage);
    }

    public static void w(String inTag, String inMessage) {
        if (mLogImpl == null) {
            return;
        }
        mLogImpl.w(inTag, inMessage);
    }

    public static void d(String inTag, String inMessage) {
        if (mLogImpl == null) {
            return;
        }
        mLogImpl.d(inTag, inMessage);
    }

    public static void v(String inTag, String inMessage) {
        if (mLogImpl == null) {
            return;
        }
        mLogImpl.v(inTag, inMessage);
    }

    public static void i(String inTag, String inMessageFormat, Object... params) {
        if (mLogImpl == null) {
            return;
        }
        String inMessage = inMessageFormat;
        // Params is null only when a caller passes null explicitly, and then the format string is
        // sent raw; otherwise i("T", "%d frames", 3) logs "3 frames".
        if (params != null) {
            inMessage = String.format(inMessageFormat, params);
        }
        // The message can only be null here when both the format and params were null, and the
        // backend then receives an empty string.
        inMessage = inMessage == null ? "" : inMessage;
        mLogImpl.i(inTag, inMessage);
    }

    public static void e(String inTag, String inMessageFormat, Object... params) {
        if (mLogImpl == null) {
            return;
        }
        String inMessage = inMessageFormat;
        if (params != null) {
            inMessage = String.format(inMessageFormat, params);
        }
        inMessage = inMessage == null ? "" : inMessage;
        mLogImpl.e(inTag, inMessage);
    }

    public static void w(String inTag, String inMessageFormat, Object... params) {
        if (mLogImpl == null) {
            return;
        }
        String inMessage = inMessageFormat;
        if (params != null) {
            inMessage = String.format(inMessageFormat, params);
        }
        inMessage = inMessage == null ? "" : inMessage;
        mLogImpl.w(inTag, inMessage);
    }

    public static void d(String inTag, String inMessageFormat, Object... params) {
        if (mLogImpl == null) {
            return;
        }
        String inMessage = inMessageFormat;
        if (params != null) {
            inMessage = String.format(inMessageFormat, params);
        }
        inMessage = inMessage == null ? "" : inMessage;
        mLogImpl.d(inTag, inMessage);
    }

    public static void v(String inTag, String inMessageFormat, Object... params) {
        if (mLogImpl == null) {
            return;
        }
        String inMessage = inMessageFormat;
        if (params != null) {
            inMessage = String.format(inMessageFormat, params);
        }
        inMessage = inMessage == null ? "" : inMessage;
        mLogImpl.v(inTag, inMessage);
    }
}
