package com.dallevex.mtp.data.exception;

/**
 * The error an Rx network call ends with; its cause is what failed.
 */
public class DataException extends Exception {
    public DataException(Throwable cause) {
        super(cause);
    }
}
