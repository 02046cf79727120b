/*
 * Adapts ILog to KLog by passing each call straight to the KLog method of the same name with the
 * same arguments, so level filtering, formatting and file output are all KLog's. The plain String
 * overloads reach KLog's one-argument methods, which log under the default tag without formatting.
 * The tag-and-format overloads format only when arguments are given.
 */
package com.dallevex.mtp.logwrapper;

import com.dallevex.mtp.api.ILog;

/**
 * MTPApi's logger on top of KLog.
 */
public class KLogImpl implements ILog {

    @Override
    public void verbose(Object tag, String format, Object... args) {
        KLog.verbose(tag, format, args);
    }

    @Override
    public void debug(String msg) {
        KLog.debug(msg);
    }

    @Override
    public void debug(Object tag, String format, Object... args) {
        KLog.debug(tag, format, args);
    }

    @Override
    public void info(String msg) {
        KLog.info(msg);
    }

    @Override
    public void info(Object tag, String format, Object... args) {
        KLog.info(tag, format, args);
    }

    @Override
    public void warn(String msg) {
        KLog.warn(msg);
    }

    @Override
    public void warn(Object tag, String format, Object... args) {
        KLog.warn(tag, format, args);
    }

    @Override
    public void error(String msg) {
        KLog.error(msg);
    }

    @Override
    public void error(Object tag, String format, Object... args) {
        KLog.error(tag, format, args);
    }

    @Override
    public void error(Object tag, Throwable t) {
        KLog.error(tag, t);
    }
}
