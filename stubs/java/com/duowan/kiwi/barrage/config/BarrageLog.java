/*
 * Stand-in for the barrage renderer's log hook: the logger that the app hands in.
 */
package com.duowan.kiwi.barrage.config;

public class BarrageLog {

    private static IBarrageLog sLog;

    public static void setLog(IBarrageLog log) {
        sLog = log;
    }

    public interface IBarrageLog {
        void debug(String tag, String msg);

        void debug(String tag, String format, Object... args);

        void info(String tag, String msg);

        void info(String tag, String format, Object... args);

        void error(String tag, String msg);

        void error(String tag, String format, Object... args);

        void error(String tag, String msg, Throwable throwable);
    }
}
