/*
 * Callback pair that returns the sent request with either its response or the error.
 */
package com.dallevex.oak.miniapp.net;

/**
 * <p>请求回调</p>
 */
public interface RequestCallback<R, T> {

    void onResponse(R request, T response);

    void onError(R request, Exception error);

}
