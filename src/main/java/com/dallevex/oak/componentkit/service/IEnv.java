/*
 * Lets ServiceCenter ask whether it runs in a debug or snapshot build, and crash only in debug.
 */
package com.dallevex.oak.componentkit.service;

/**
 * The environment ServiceCenter runs in.
 */
public interface IEnv {

    boolean isDebug();

    boolean isSnapshot();

    void crashIfDebug(String format, Object... args);

    void crashIfDebug(Throwable cause, String format, Object... args);
}
