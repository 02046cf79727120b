/*
 * Names one remote call for the KiwiWupFunction base: function getMobileVirtualIdolCommResource on
 * servant virtualgameui. The request is given to the constructor, and getRspProxy returns a fresh
 * empty response of the matching type each time.
 */
package com.dallevex.live.virtualnet.wup.function;

import com.android.volley.VolleyError;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.dallevex.live.HUYA.virtualbean.GetMobileVirtualIdolCommResourceReq;
import com.dallevex.live.HUYA.virtualbean.GetMobileVirtualIdolCommResourceRsp;

public class GetMobileVirtualIdolCommResourceFunction extends KiwiWupFunction<GetMobileVirtualIdolCommResourceReq, GetMobileVirtualIdolCommResourceRsp> {
    private static final String PRESENTER_SERVER_NAME = "virtualgameui";
    private static final String GET_VIRTUAL_IDOL_RESOURCE = "getMobileVirtualIdolCommResource";

    public GetMobileVirtualIdolCommResourceFunction(GetMobileVirtualIdolCommResourceReq req) {
        super(req);
    }

    /**
     * Both result hooks are empty, so a response or Volley error passed to this instance is
     * ignored here.
     */
    @Override
    public void onResponse(GetMobileVirtualIdolCommResourceRsp response, boolean fromNet) {

    }

    @Override
    public void onError(VolleyError volleyError) {

    }

    @Override
    public GetMobileVirtualIdolCommResourceRsp getRspProxy() {
        return new GetMobileVirtualIdolCommResourceRsp();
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
