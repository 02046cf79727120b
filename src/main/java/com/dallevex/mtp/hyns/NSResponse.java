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

    /** The link's answer code (200: answered). */
    public int getCode() {
        return mCode;
    }

    public T getData() {
        return mData;
    }
}
