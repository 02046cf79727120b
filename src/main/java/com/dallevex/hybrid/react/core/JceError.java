/*
 * Holds an error's code, message and cause in three final fields, all set once by the constructor.
 */
package com.dallevex.hybrid.react.core;

public class JceError {
    public final int code;
    public final String msg;
    public final Throwable throwable;

    public JceError(int code, String msg, Throwable throwable) {
        this.code = code;
        this.msg = msg;
        this.throwable = throwable;
    }
}
