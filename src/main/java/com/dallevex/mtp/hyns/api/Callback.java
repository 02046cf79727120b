package com.dallevex.mtp.hyns.api;

/**
 * The answer of a long link request: the reply bytes, or null with the error type and code.
 */
public interface Callback {
    void onResponse(byte[] bytes, int errType, int errCode);
}
