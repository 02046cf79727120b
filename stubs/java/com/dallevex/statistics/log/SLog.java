/*
 * Stand-in for the statistics SDK's log: the system log.
 */
package com.dallevex.statistics.log;

import android.util.Log;

public class SLog {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg, Throwable t) {
        Log.d(tag, msg, t);
    }
}
