// Stand-in for the comet resource SDK (downloads and caches files by md5), which is not served.
package com.velvator.android.comet.slf4j;

import android.util.Log;

/** The SDK logs through the installed provider, or to logcat before one is installed. */
public final class LoggerFactory {
    private static final Logger LOGCAT = new Logger() {
        @Override
        public int println(int priority, String tag, String msg, Object... args) {
            return Log.println(priority, tag, args == null || args.length == 0 ? msg : String.format(msg, args));
        }
    };
    private static volatile LoggerProvider sProvider;

    public static void install(LoggerProvider provider) {
        sProvider = provider;
    }

    public static Logger getLogger() {
        LoggerProvider provider = sProvider;
        return provider != null ? provider.getLogger() : LOGCAT;
    }
}
