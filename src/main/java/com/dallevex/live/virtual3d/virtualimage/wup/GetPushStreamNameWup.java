/*
 * Binds the getPushStreamName function on the mediaui servant, taking a GetPushStreamNameReq and
 * expecting a GetPushStreamNameRsp. Unlike most calls here, the names are class constants rather
 * than entries in WupConstants.
 */
package com.dallevex.live.virtual3d.virtualimage.wup;

import com.android.volley.VolleyError;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.dallevex.live.virtual3d.bean.HUYA.GetPushStreamNameReq;
import com.dallevex.live.virtual3d.bean.HUYA.GetPushStreamNameRsp;

public class GetPushStreamNameWup extends KiwiWupFunction<GetPushStreamNameReq, GetPushStreamNameRsp> {
    private final static String MEDIAUI_SERVANT_NAME = "mediaui";
    private final static String GET_PUSH_STREAM_NAME = "getPushStreamName";
    public GetPushStreamNameWup(GetPushStreamNameReq getPushStreamNameReq) {
        super(getPushStreamNameReq);
    }

    @Override
    public GetPushStreamNameRsp getRspProxy() {
        return new GetPushStreamNameRsp();
    }

    @Override
    public String getFuncName() {
        return GET_PUSH_STREAM_NAME;
    }

    @Override
    public String getServantName() {
        return  MEDIAUI_SERVANT_NAME;
    }

    /**
     * Does nothing here, and neither does onError; any handling has to come from a subclass.
     */
    @Override
    public void onResponse(GetPushStreamNameRsp getPushStreamNameRsp, boolean b) {

    }

    @Override
    public void onError(VolleyError volleyError) {

    }
}
