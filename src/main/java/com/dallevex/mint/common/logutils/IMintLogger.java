/*
 * Defines the log sink behind MintLog, covering set-up, level and file limits, flushing, and one
 * method group per level. MintLog calls only the info, warn and error methods and beautyKitLog,
 * and passes their arguments on untouched. Every other member is for whoever holds the logger
 * directly.
 */
package com.dallevex.mint.common.logutils;

import android.content.Context;

/**
 * The log sink that Mint writes to. The app hands one in with MintLog.setLogger.
 */
public interface IMintLogger {

    void init(Context context, String tag, String path, boolean debug);

    String getLogPath();

    void setLogLevel(int logLevel);

    boolean isLogLevelEnabled(int priority);

    void setSysLogEnabled(boolean enabled);

    boolean isLogEnable();

    void setLogEnable(boolean enable);

    void setMaxFileCount(int maxFileCount);

    void setMaxFileSize(int maxFileSize);

    void flushToDisk();

    void verbose(Object impl, String format, Object... args);

    void verbose(Object impl, String msg);

    void verbose(String message);

    void debug(Object impl, String format, Object... args);

    void debug(Object impl, String msg);

    void debug(Object impl, Throwable throwable);

    void debug(String message);

    void debug(String message, Throwable t);

    void info(Object impl, String msg);

    /**
     * The format and its argument array arrive unformatted from MintLog, so applying the format is
     * left to the implementation.
     */
    void info(Object impl, String format, Object... args);

    void info(String message);

    void warn(Object impl, String format, Object... args);

    void warn(Object impl, String msg);

    void warn(String message);

    void error(Object impl, String format, Object... args);

    void error(Object impl, String msg);

    void error(Object impl, Throwable throwable);

    void error(String message);

    void error(String message, Throwable t);

    /**
     * Takes a bare int level instead of a tag object, and MintLog forwards both values as given.
     */
    void beautyKitLog(int logLevel, String msg);
}
