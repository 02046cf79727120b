package com.dallevex.live.virtualnet.wup.callback;

/**
 * Result of one virtual data request, typed by its response.
 */
public interface VirtualDataCommonCallBack<T> {
    void onResponse(T rsp);

    void onFail();
}
