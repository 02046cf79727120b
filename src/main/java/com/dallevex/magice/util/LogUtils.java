package com.dallevex.magice.util;

import com.dallevex.mtp.logwrapper.KLog;

/**
 * The app's log calls, written to KLog's file.
 */
public class LogUtils {

    public static void info(String tag, String msg) {
        KLog.info(tag, msg);
    }

    public static void error(String tag, String msg) {
        KLog.error(tag, msg);
    }
}
