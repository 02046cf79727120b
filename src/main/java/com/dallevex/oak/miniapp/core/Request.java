/*
 * Holds a request code, parameters and a React Native promise, and hands all three back to its
 * Callback together with the outcome. success and failed do nothing when no callback was given.
 */
package com.dallevex.oak.miniapp.core;

import com.facebook.react.bridge.Promise;
import com.dallevex.oak.miniapp.MiniAppInfo;

public class Request {
    private Integer mRequestCode;
    private Object mParams;
    private Promise mPromise;
    private Callback mCallback;

    public Request(Integer requestCode, Object params, Promise promise, Callback callback) {
        mRequestCode = requestCode;
        mParams = params;
        mPromise = promise;
        mCallback = callback;
    }

    public void success(MiniAppInfo miniAppInfo) {
        if (mCallback != null) {
            mCallback.success(mRequestCode, mParams, mPromise, miniAppInfo);
        }
    }

    public void failed(int code, String msg) {
        if (mCallback != null) {
            mCallback.failed(mRequestCode, mParams, mPromise, code, msg);
        }
    }

    /**
     * Package-private, so only classes in this package can supply a callback.
     */
    interface Callback {
        void success(Integer requestCode, Object params, Promise promise, MiniAppInfo miniAppInfo);

        void failed(Integer requestCode, Object params, Promise promise, int code, String msg);
    }
}
