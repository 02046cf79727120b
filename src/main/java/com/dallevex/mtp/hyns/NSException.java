package com.dallevex.mtp.hyns;

/**
 * A failed call: the transport failed, or the servant answered an error (the cause is then a
 * {@link com.dallevex.mtp.hyns.wup.WupError} with its code).
 */
public class NSException extends Exception {
    /** A link failure's error type and code (see HySignalLink); 0 when the link answered. */
    public final int mErrType;
    public final int mErrCode;

    public NSException(String message, Throwable cause) {
        this(message, cause, 0, 0);
    }

    public NSException(String message, Throwable cause, int errType, int errCode) {
        super(message, cause);
        mErrType = errType;
        mErrCode = errCode;
    }
}
