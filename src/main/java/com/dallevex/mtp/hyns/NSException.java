package com.dallevex.mtp.hyns;

/**
 * A failed call: the transport failed, or the servant answered an error (the cause is then a
 * {@link com.dallevex.mtp.hyns.wup.WupError} with its code).
 */
public class NSException extends Exception {
    public NSException(String message, Throwable cause) {
        super(message, cause);
    }
}
