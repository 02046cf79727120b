/*
 * Implements IMintLogger by forwarding each call to the static KLog logger, and routes BeautyKit
 * messages through a lazily built BeautyLogMonitor. init configures KLog and has to run before
 * logging, so that the log directory exists and KLog knows its path. The monitor is created on the
 * first beautyKitLog call, which is also when its handler thread starts.
 */
package com.dallevex.magics.mint.logger;

import android.content.Context;

import com.dallevex.mint.common.logutils.IMintLogger;
import com.dallevex.mint.filter.beauty.BKLogInit;
import com.dallevex.mtp.logwrapper.KLog;

import java.io.File;

public class XLogger implements IMintLogger {

    /**
     * Null until the first BeautyKit message; once created it is reused for every later message
     * and is never released in this class.
     */
    private BeautyLogMonitor mBeautyLogMonitor;

    @Override
    public void init(Context context, String tag, String path, boolean debug) {
        // Creates the whole directory chain if it is missing, before KLog is pointed at it.
        File f = new File(path);
        if (!f.exists()) {
            f.mkdirs();
        }
        KLog.init(context, path);
        KLog.setTag(tag);
        KLog.setSysLogEnabled(debug);
        // Level 3 in debug and 4 otherwise; the same flag turns KLog's system-log echo on or off.
        KLog.setLogLevel(debug ? 3 : 4);
        KLog.setMaxFileCount(50);
        KLog.setLineNumEnabled(true);
        // Sets the BeautyKit-side static enable flag as the last step of init.
        BKLogInit.enable = true;
    }

    @Override
    public String getLogPath() {
        return KLog.getLogPath();
    }

    @Override
    public void setLogLevel(int logLevel) {
        KLog.setLogLevel(logLevel);
    }

    @Override
    public boolean isLogLevelEnabled(int priority) {
        return KLog.isLogLevelEnabled(priority);
    }

    @Override
    public void setSysLogEnabled(boolean enabled) {
        KLog.setSysLogEnabled(enabled);
    }

    @Override
    public boolean isLogEnable() {
        return KLog.isLogEnable();
    }

    @Override
    public void setLogEnable(boolean enable) {
        KLog.setLogEnable(enable);
    }

    @Override
    public void setMaxFileCount(int maxFileCount) {
        KLog.setMaxFileCount(maxFileCount);
    }

    @Override
    public void setMaxFileSize(int maxFileSize) {
        KLog.setMaxFileSize(maxFileSize);
    }

    @Override
    public void flushToDisk() {
        KLog.flushToDisk();
    }

    /**
     * The verbose, debug, info, warn and error overloads below pass their arguments to the
     * matching KLog method unchanged, with warn(String) the one exception.
     */
    @Override
    public void verbose(Object impl, String format, Object... args) {
        KLog.verbose(impl, format, args);
    }

    @Override
    public void verbose(Object impl, String msg) {
        KLog.verbose(impl, msg);
    }

    @Override
    public void verbose(String message) {
        KLog.verbose(message);
    }

    @Override
    public void debug(Object impl, String format, Object... args) {
        KLog.debug(impl, format, args);
    }

    @Override
    public void debug(Object impl, String msg) {
        KLog.debug(impl, msg);
    }

    @Override
    public void debug(Object impl, Throwable throwable) {
        KLog.debug(impl, throwable);
    }

    @Override
    public void debug(String message) {
        KLog.debug(message);
    }

    @Override
    public void debug(String message, Throwable t) {
        KLog.debug(message, t);
    }

    @Override
    public void info(Object impl, String msg) {
        KLog.info(impl, msg);
    }

    @Override
    public void info(Object impl, String format, Object... args) {
        KLog.info(impl, format, args);
    }

    @Override
    public void info(String message) {
        KLog.info(message);
    }

    @Override
    public void warn(Object impl, String format, Object... args) {
        KLog.warn(impl, format, args);
    }

    @Override
    public void warn(Object impl, String msg) {
        KLog.warn(impl, msg);
    }

    /**
     * KLog gets the fixed tag "WARN" here, unlike the other single-string overloads, which pass
     * the message alone.
     */
    @Override
    public void warn(String message) {
        KLog.warn("WARN", message);
    }

    @Override
    public void error(Object impl, String format, Object... args) {
        KLog.error(impl, format, args);
    }

    @Override
    public void error(Object impl, String msg) {
        KLog.error(impl, msg);
    }

    @Override
    public void error(Object impl, Throwable throwable) {
        KLog.error(impl, throwable);
    }

    @Override
    public void error(String message) {
        KLog.error(message);
    }

    @Override
    public void error(String message, Throwable t) {
        KLog.error(message, t);
    }

    /**
     * Creating the monitor sets BeautyKit's level to 4 and starts its 10 s cycle; after that, this
     * message and every later one is forwarded with its level to onBeautyLogCallback.
     */
    @Override
    public void beautyKitLog(int logLevel, String msg) {
        if (mBeautyLogMonitor == null) {
            mBeautyLogMonitor = new BeautyLogMonitor();
        }
        mBeautyLogMonitor.onBeautyLogCallback(msg, logLevel);
    }
}
