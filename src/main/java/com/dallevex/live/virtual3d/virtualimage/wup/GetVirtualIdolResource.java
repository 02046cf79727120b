/*
 * Binds the getVirtualIdolResource function on the presenterui servant, taking a
 * GetVirtualIdolResourceReq and expecting a GetVirtualIdolResourceRsp, with names held in this
 * class's own static fields.
 */
package com.dallevex.live.virtual3d.virtualimage.wup;

import com.android.volley.VolleyError;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceReq;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceRsp;

public class GetVirtualIdolResource extends KiwiWupFunction<GetVirtualIdolResourceReq, GetVirtualIdolResourceRsp> {
    /**
     * Same value as WupConstants.VIRTUAL_UPDATE_IMAGE; this field is not final, so a reassignment
     * elsewhere would change the servant.
     */
    private static String PRESENTER_SERVER_NAME = "presenterui";
    private static String GET_VIRTUAL_IDOL_RESOURCE = "getVirtualIdolResource";
    public GetVirtualIdolResource(GetVirtualIdolResourceReq getVirtualIdolResourceReq) {
        super(getVirtualIdolResourceReq);
    }

    @Override
    public String getFuncName() {
        return GET_VIRTUAL_IDOL_RESOURCE;
    }

    @Override
    public String getServantName() {
        return PRESENTER_SERVER_NAME;
    }

    @Override
    public GetVirtualIdolResourceRsp getRspProxy() {
        return new GetVirtualIdolResourceRsp();
    }

    /**
     * Does nothing here, and neither does onError; any handling has to come from a subclass.
     */
    @Override
    public void onResponse(GetVirtualIdolResourceRsp getVirtualIdolResourceRsp, boolean b) {

    }

    @Override
    public void onError(VolleyError volleyError) {

    }
}
