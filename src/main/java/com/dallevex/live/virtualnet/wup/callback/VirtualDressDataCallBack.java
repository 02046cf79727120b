package com.dallevex.live.virtualnet.wup.callback;

import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolSwitchableResourceRsp;

/**
 * Result of the switchable (dress-up) resource request of an actor.
 */
public interface VirtualDressDataCallBack {
    void onResponse(GetVirtualIdolSwitchableResourceRsp rsp);

    void onFail();
}
