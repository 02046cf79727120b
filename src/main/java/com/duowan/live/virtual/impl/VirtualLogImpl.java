/*
 * Routes the virtual engine's logging calls to the host's L logger, one to one by level and
 * overload: debug, info and error each accept a tag with format parameters, a tag with a message,
 * or a bare message, and pass their arguments on unchanged.
 */
package com.duowan.live.virtual.impl;

import com.duowan.auk.util.L;
import com.dallevex.live.virtualbase.delegate.IVirtualLog;

public class VirtualLogImpl implements IVirtualLog {
    @Override
    public void debug(Object tag, String msg, Object... params) {
        L.debug(tag, msg, params);
    }

    @Override
    public void debug(Object tag, String msg) {
        L.debug(tag, msg);
    }

    @Override
    public void debug(String msg) {
        L.debug(msg);
    }

    @Override
    public void info(Object tag, String msg, Object... params) {
        L.info(tag, msg, params);
    }

    @Override
    public void info(Object tag, String msg) {
        L.info(tag, msg);
    }

    @Override
    public void info(String msg) {
        L.info(msg);
    }

    @Override
    public void error(Object tag, String msg, Object... params) {
        L.error(tag, msg, params);
    }

    @Override
    public void error(Object tag, String msg) {
        L.error(tag, msg);
    }

    @Override
    public void error(String msg) {
        L.error(msg);
    }
}
