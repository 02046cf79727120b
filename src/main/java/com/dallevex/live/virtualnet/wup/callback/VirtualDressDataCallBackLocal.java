package com.dallevex.live.virtualnet.wup.callback;

import com.dallevex.live.HUYA.dress.data.GetVirtualIdolSwitchableResourceRspLocalBean;

/**
 * Result of the switchable (dress-up) resource request, as the app's local bean.
 */
public interface VirtualDressDataCallBackLocal {
    void onResponse(GetVirtualIdolSwitchableResourceRspLocalBean rspLocalBean);

    void onFail();
}
