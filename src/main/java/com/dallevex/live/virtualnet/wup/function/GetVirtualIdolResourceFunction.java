/*
 * Declares the remote call getVirtualIdolResource as a KiwiWupFunction. Its response type is the
 * one VirtualDataCallBackWrapper forwards and VirtualDataCombineCallBack keeps via onResponseOld.
 */
package com.dallevex.live.virtualnet.wup.function;

import com.android.volley.VolleyError;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceReq;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceRsp;

public class GetVirtualIdolResourceFunction extends KiwiWupFunction<GetVirtualIdolResourceReq, GetVirtualIdolResourceRsp> {
    /**
     * Unlike the other calls here, this one goes to servant presenterui rather than virtualgameui.
     */
    private static final String PRESENTER_SERVER_NAME = "presenterui";
    private static final String GET_VIRTUAL_IDOL_RESOURCE = "getVirtualIdolResource";

    public GetVirtualIdolResourceFunction(GetVirtualIdolResourceReq req) {
        super(req);
    }

    /**
     * Both result hooks are empty and ignore what they receive.
     */
    @Override
    public void onResponse(GetVirtualIdolResourceRsp response, boolean fromNet) {

    }

    @Override
    public void onError(VolleyError volleyError) {

    }

    @Override
    public GetVirtualIdolResourceRsp getRspProxy() {
        return new GetVirtualIdolResourceRsp();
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
