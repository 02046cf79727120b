package com.dallevex.mtp.hyns;

/**
 * A call's answer: the decoded reply.
 */
public class NSResponse<T> {
    private final T mData;

    public NSResponse(T data) {
        mData = data;
    }

    public T getData() {
        return mData;
    }
}
