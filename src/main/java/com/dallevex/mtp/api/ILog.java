/*
 * Logging contract for the platform layer. Every level except verbose has an untagged form that
 * takes a finished message and a tagged form that takes a format plus its arguments. Error also
 * has a tagged Throwable form.
 */
package com.dallevex.mtp.api;

/**
 * The logger that the platform layer writes through (MTPApi.LOGGER).
 */
public interface ILog {

    void verbose(Object tag, String format, Object... args);

    void debug(String msg);

    void debug(Object tag, String format, Object... args);

    void info(String msg);

    void info(Object tag, String format, Object... args);

    void warn(String msg);

    void warn(Object tag, String format, Object... args);

    void error(String msg);

    void error(Object tag, String format, Object... args);

    void error(Object tag, Throwable t);
}
