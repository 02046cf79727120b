/*
 * Defines the remote call getVirtualIdolRandomSwitchableActor on servant virtualgameui as a
 * KiwiWupFunction carrying the request passed to the constructor. Its result type matches what
 * VirtualDataCombineCallBack stores through setRandomImageRsp.
 */
package com.dallevex.live.virtualnet.wup.function;

import com.android.volley.VolleyError;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolRandomSwitchableActorReq;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolRandomSwitchableActorRsp;

public class GetVirtualIdolRandomSwitchableActorFunction extends KiwiWupFunction<GetVirtualIdolRandomSwitchableActorReq, GetVirtualIdolRandomSwitchableActorRsp> {
    private static final String PRESENTER_SERVER_NAME = "virtualgameui";
    private static final String FUNCTION_NAME = "getVirtualIdolRandomSwitchableActor";

    public GetVirtualIdolRandomSwitchableActorFunction(GetVirtualIdolRandomSwitchableActorReq req) {
        super(req);
    }

    /**
     * This hook and onError have empty bodies, so nothing is done with a response, whether or not
     * fromNet is true, or with a Volley error.
     */
    @Override
    public void onResponse(GetVirtualIdolRandomSwitchableActorRsp response, boolean fromNet) {

    }

    @Override
    public void onError(VolleyError volleyError) {

    }

    @Override
    public GetVirtualIdolRandomSwitchableActorRsp getRspProxy() {
        return new GetVirtualIdolRandomSwitchableActorRsp();
    }

    @Override
    public String getFuncName() {
        return FUNCTION_NAME;
    }

    @Override
    public String getServantName() {
        return PRESENTER_SERVER_NAME;
    }
}
