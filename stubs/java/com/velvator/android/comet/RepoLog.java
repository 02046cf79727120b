// Stand-in for the comet resource SDK (downloads and caches files by md5), which is not served.
package com.velvator.android.comet;

import android.util.Log;

import com.velvator.android.comet.slf4j.LoggerFactory;

public final class RepoLog {
    public static void d(String tag, String msg, Object... args) {
        LoggerFactory.getLogger().println(Log.DEBUG, tag, msg, args);
    }

    public static void i(String tag, String msg, Object... args) {
        LoggerFactory.getLogger().println(Log.INFO, tag, msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        LoggerFactory.getLogger().println(Log.ERROR, tag, msg, args);
    }
}
