/*
 * Binds the dress.jce comm-resource request and response types to function
 * getVirtualIdolCommResource on servant virtualgameui. The call's name, servant and a new empty
 * response object are supplied through the three getters.
 */
package com.dallevex.live.virtualnet.wup.function;

import com.android.volley.VolleyError;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolCommResourceReq;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolCommResourceRsp;

public class GetVirtualIdolCommResourceFunction  extends KiwiWupFunction<GetVirtualIdolCommResourceReq, GetVirtualIdolCommResourceRsp> {
    private static final String PRESENTER_SERVER_NAME = "virtualgameui";
    private static final String GET_VIRTUAL_IDOL_RESOURCE = "getVirtualIdolCommResource";

    public GetVirtualIdolCommResourceFunction(GetVirtualIdolCommResourceReq req) {
        super(req);
    }

    /**
     * Neither hook does anything, so results and errors reaching them are dropped.
     */
    @Override
    public void onResponse(GetVirtualIdolCommResourceRsp response, boolean fromNet) {

    }

    @Override
    public void onError(VolleyError volleyError) {

    }

    @Override
    public GetVirtualIdolCommResourceRsp getRspProxy() {
        return new GetVirtualIdolCommResourceRsp();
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
