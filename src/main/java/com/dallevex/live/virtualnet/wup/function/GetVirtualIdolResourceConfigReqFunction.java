/*
 * Declares the remote call getVirtualIdolResourceConfig on servant virtualgameui for the
 * KiwiWupFunction base, taking its request in the constructor. Its response type is the one
 * VirtualDataCombineCallBack receives through onResponseConfig.
 */
package com.dallevex.live.virtualnet.wup.function;

import com.android.volley.VolleyError;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolResourceConfigReq;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolResourceConfigRsp;

public class GetVirtualIdolResourceConfigReqFunction extends KiwiWupFunction<GetVirtualIdolResourceConfigReq, GetVirtualIdolResourceConfigRsp> {
    private static final String PRESENTER_SERVER_NAME = "virtualgameui";
    private static final String GET_VIRTUAL_IDOL_RESOURCE = "getVirtualIdolResourceConfig";

    public GetVirtualIdolResourceConfigReqFunction(GetVirtualIdolResourceConfigReq req) {
        super(req);
    }

    /**
     * The response and error hooks are both empty, so this instance takes no action on a result.
     */
    @Override
    public void onResponse(GetVirtualIdolResourceConfigRsp response, boolean fromNet) {

    }

    @Override
    public void onError(VolleyError volleyError) {

    }

    @Override
    public GetVirtualIdolResourceConfigRsp getRspProxy() {
        return new GetVirtualIdolResourceConfigRsp();
    }

    @Override
    public String getFuncName() {
        return GET_VIRTUAL_IDOL_RESOURCE;
    }

    @Override
    public String getServantName() {
        return PRESENTER_SERVER_NAME;
    }
}
