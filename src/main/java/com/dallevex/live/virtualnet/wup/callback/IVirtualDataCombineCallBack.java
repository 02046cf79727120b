package com.dallevex.live.virtualnet.wup.callback;

import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolCommResourceRsp;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolResourceConfigRsp;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolRandomSwitchableActorRsp;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceRsp;

/**
 * Result of the combined model list requests: old and new resource lists, material config and a
 * random dress-up, delivered together once all have answered.
 */
public interface IVirtualDataCombineCallBack {
    void onResponse(GetVirtualIdolResourceRsp rsp, GetVirtualIdolCommResourceRsp commonRsp,
                    GetVirtualIdolResourceConfigRsp configRsp, GetVirtualIdolRandomSwitchableActorRsp actorRsp);

    void onFail();
}
