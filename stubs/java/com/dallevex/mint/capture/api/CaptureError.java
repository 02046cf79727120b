/*
 * Stand-in for the media engine's capture error.
 */
package com.dallevex.mint.capture.api;

public class CaptureError {
    public int code;
    public String msg;

    public CaptureError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
