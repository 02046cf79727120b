/*
 * Adapts a VirtualDressDataCallBackLocal so that it can take the protocol callback, converting
 * each answer on whatever thread delivers it.
 */
package com.dallevex.live.virtualnet.wup.callback;

import com.dallevex.live.HUYA.dress.data.GetVirtualIdolSwitchableResourceRspLocalBean;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolSwitchableResourceRsp;
import com.dallevex.live.virtualbase.util.VirtualStringUtils;
import com.google.gson.Gson;

/**
 * Turns the protocol answer into the app's local bean (same field names) for the local callback.
 */
public class VirtualDressDataCallBackWrapper implements VirtualDressDataCallBack {
    private final VirtualDressDataCallBackLocal mLocal;

    public VirtualDressDataCallBackWrapper(VirtualDressDataCallBackLocal local) {
        mLocal = local;
    }

    @Override
    public void onResponse(GetVirtualIdolSwitchableResourceRsp rsp) {
        // With no local callback, both responses and failures are dropped.
        if (mLocal == null) {
            return;
        }
        // A null response is reported to the local side as a failure rather than passed on.
        if (rsp == null) {
            mLocal.onFail();
            return;
        }
        // Converts by writing rsp to JSON and parsing it back with a new Gson, so only fields
        // whose JSON names match reach the local bean; the rest keep their defaults.
        mLocal.onResponse(new Gson().fromJson(VirtualStringUtils.toJson(rsp), GetVirtualIdolSwitchableResourceRspLocalBean.class));
    }

    @Override
    public void onFail() {
        if (mLocal != null) {
            mLocal.onFail();
        }
    }
}
