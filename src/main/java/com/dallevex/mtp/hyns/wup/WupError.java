package com.dallevex.mtp.hyns.wup;

/**
 * An error answered by a servant, with its code.
 */
public class WupError extends Exception {
    public final int mCode;

    public WupError(int code, String message) {
        super(message);
        mCode = code;
    }
}
