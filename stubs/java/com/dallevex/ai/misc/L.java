/*
 * Stand-in for the AI driver SDK's log switch: it keeps the level and the logger that the app
 * registers; the native driver that would write through them is not here.
 */
package com.dallevex.ai.misc;

public class L {
    public interface ILog {
        void verbose(String tag, String msg);

        void debug(String tag, String msg);

        void info(String tag, String msg);

        void warn(String tag, String msg);

        void error(String tag, String msg);

        void error(String tag, String msg, Throwable throwable);
    }

    private static int sLevel;
    private static ILog sLogger;

    public static void setLogLevel(int level) {
        sLevel = level;
    }

    public static void registerLogger(ILog logger) {
        sLogger = logger;
    }
}
