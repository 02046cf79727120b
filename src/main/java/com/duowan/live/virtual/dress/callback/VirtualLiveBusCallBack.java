package com.duowan.live.virtual.dress.callback;

/**
 * The answer of a dress job: a result object or a failure.
 */
public class VirtualLiveBusCallBack {

    public void onResponse(Object obj) {
    }

    public void onFail() {
    }
}
