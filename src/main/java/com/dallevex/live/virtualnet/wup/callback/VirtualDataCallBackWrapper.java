/*
 * Forwards each onResponse and onFail call to an inner VirtualDataCallBack, which setWrapper can
 * replace or clear at any time; while that target is null, the call is silently dropped.
 */
package com.dallevex.live.virtualnet.wup.callback;

import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceRsp;

public class VirtualDataCallBackWrapper implements VirtualDataCallBack {
    private VirtualDataCallBack wrapper;

    public VirtualDataCallBackWrapper(VirtualDataCallBack wrapper) {
        this.wrapper = wrapper;
    }

    public void setWrapper(VirtualDataCallBack callBack) {
        this.wrapper = callBack;
    }

    /**
     * Only stored and returned for callers; neither forwarding method reads it, so setting it does
     * not stop delivery.
     */
    private boolean hasCallBack = false;

    public void setHasCallBack(boolean hasCallBack) {
        this.hasCallBack = hasCallBack;
    }

    public boolean isHasCallBack() {
        return hasCallBack;
    }

    @Override
    public void onResponse(GetVirtualIdolResourceRsp rsp) {
        if (wrapper != null) {
            wrapper.onResponse(rsp);
        }
    }

    @Override
    public void onFail() {
        if (wrapper != null) {
            wrapper.onFail();
        }
    }
}
