/*
 * Wraps a local dress-data callback in VirtualDressDataCallBackWrapper and hands it, with the
 * request, to VirtualNetHelper, which performs the actor-info load and reports through the
 * wrapper.
 */
package com.duowan.live.virtualsession.out.dress;

import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolSwitchableResourceReq;
import com.dallevex.live.virtualnet.VirtualNetHelper;
import com.dallevex.live.virtualnet.wup.callback.VirtualDressDataCallBackLocal;
import com.dallevex.live.virtualnet.wup.callback.VirtualDressDataCallBackWrapper;

public class VirtualDressDataService {

    private static final String TAG = "VirtualDressDataService";

    public static void loadVirtualActorInfo(GetVirtualIdolSwitchableResourceReq req, VirtualDressDataCallBackLocal callBackLocal) {
        VirtualDressDataCallBackWrapper callBackWrapper = new VirtualDressDataCallBackWrapper(callBackLocal);

        VirtualNetHelper.loadVirtualActorInfo(req, callBackWrapper);
    }
}
