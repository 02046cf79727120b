/*
 * Checked exception carrying only a message, with no cause attached.
 */
package com.dallevex.mtp.hycloudgame.base.exception;

/**
 * A websocket failure.
 */
public class WSBaseException extends Exception {
    public WSBaseException(String message) {
        super(message);
    }
}
