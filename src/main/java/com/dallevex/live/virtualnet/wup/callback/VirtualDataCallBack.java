package com.dallevex.live.virtualnet.wup.callback;

import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceRsp;

/**
 * Result of the virtual idol resource request.
 */
public interface VirtualDataCallBack {
    void onResponse(GetVirtualIdolResourceRsp rsp);

    void onFail();
}
