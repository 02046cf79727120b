package com.dallevex.mtp.hyns;

/**
 * A call's answer: the decoded reply and the transport's status code.
 */
public class NSResponse<T> {
    private final T mData;
    private final int mCode;

    public NSResponse(T data, int code) {
        mData = data;
        mCode = code;
    }

    public T getData() {
        return mData;
    }

    public int getCode() {
        return mCode;
    }
}
