/*
 * Binds the getVirtualIdolInfo function on the presenterui servant, taking a GetVirtualIdolInfoReq
 * and expecting a GetVirtualIdolInfoRsp, with both names read from WupConstants.
 */
package com.dallevex.live.virtual3d.virtualimage.wup;

import com.android.volley.VolleyError;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.dallevex.live.virtual3d.bean.HUYA.GetVirtualIdolInfoReq;
import com.dallevex.live.virtual3d.bean.HUYA.GetVirtualIdolInfoRsp;

public class GetVirtualImageIdolFunction extends KiwiWupFunction<GetVirtualIdolInfoReq, GetVirtualIdolInfoRsp> {

    public GetVirtualImageIdolFunction(GetVirtualIdolInfoReq getVirtualIdolInfoReq) {
        super(getVirtualIdolInfoReq);
    }

    @Override
    public GetVirtualIdolInfoRsp getRspProxy() {
        return new GetVirtualIdolInfoRsp();
    }

    @Override
    public String getFuncName() {
        return WupConstants.GET_VIRTUAL_IDOL_INFO;
    }

    @Override
    public String getServantName() {
        return WupConstants.VIRTUAL_UPDATE_IMAGE;
    }

    /**
     * Does nothing here, and neither does onError; any handling has to come from a subclass.
     */
    @Override
    public void onResponse(GetVirtualIdolInfoRsp getVirtualIdolInfoRsp, boolean b) {

    }

    @Override
    public void onError(VolleyError volleyError) {

    }
}
