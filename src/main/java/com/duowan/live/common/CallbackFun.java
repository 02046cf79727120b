package com.duowan.live.common;

/**
 * The result of a request: the data on success, or an error code and message.
 */
public interface CallbackFun {

    void onSuccess(Object data);

    void onFail(int errCode, String msg);
}
