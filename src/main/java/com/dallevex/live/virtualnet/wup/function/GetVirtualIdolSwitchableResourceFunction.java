/*
 * Declares the remote call getVirtualIdolSwitchableResource on servant virtualgameui, built on
 * KiwiWupFunction with dress.jce request and response types. The request is fixed at construction,
 * and getRspProxy yields a fresh empty response on each call.
 */
package com.dallevex.live.virtualnet.wup.function;

import com.android.volley.VolleyError;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolSwitchableResourceReq;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolSwitchableResourceRsp;

public class GetVirtualIdolSwitchableResourceFunction extends KiwiWupFunction<GetVirtualIdolSwitchableResourceReq, GetVirtualIdolSwitchableResourceRsp> {
    private static final String PRESENTER_SERVER_NAME = "virtualgameui";
    private static final String GET_VIRTUAL_IDOL_RESOURCE = "getVirtualIdolSwitchableResource";

    public GetVirtualIdolSwitchableResourceFunction(GetVirtualIdolSwitchableResourceReq req) {
        super(req);
    }

    /**
     * With both hooks empty, this instance leaves unhandled both any response, whether or not
     * fromNet is set, and any Volley error.
     */
    @Override
    public void onResponse(GetVirtualIdolSwitchableResourceRsp response, boolean fromNet) {

    }

    @Override
    public void onError(VolleyError volleyError) {

    }

    @Override
    public GetVirtualIdolSwitchableResourceRsp getRspProxy() {
        return new GetVirtualIdolSwitchableResourceRsp();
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
