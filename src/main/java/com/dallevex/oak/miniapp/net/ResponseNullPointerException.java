/*
 * A NullPointerException subtype for a null response, so any catch of NullPointerException also
 * takes it.
 */
package com.dallevex.oak.miniapp.net;

public class ResponseNullPointerException extends NullPointerException {
    public ResponseNullPointerException() {
        super("response is null");
    }
}
