package com.dallevex.mtp.data.exception;

/**
 * A reply that does not hold the value asked for, or holds it in another shape.
 */
public class ParseException extends Exception {
    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
