package com.dallevex.mtp.hyns;

/**
 * A call's answer: the decoded reply and the code the link answered with.
 */
public class NSResponse<T> {
    private final T mData;
    private final int mCode;

    public NSResponse(T data, int code) {
        mData = data;
        mCode = code;
    }

    /** A response made locally (no reply packet, no headers): the data and its code. */
    public NSResponse(T data, Object rawResponse, int code, Object headers) {
        this(data, code);
    }

    /** The link's answer code (200: answered). */
    public int getCode() {
        return mCode;
    }

    public T getData() {
        return mData;
    }
}
