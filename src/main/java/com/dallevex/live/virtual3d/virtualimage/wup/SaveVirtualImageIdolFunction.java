/*
 * Binds the saveVirtualIdolInfo function on the presenterui servant, taking a
 * SaveVirtualIdolInfoReq and expecting a SaveVirtualIdolInfoRsp, with both names read from
 * WupConstants.
 */
package com.dallevex.live.virtual3d.virtualimage.wup;

import com.android.volley.VolleyError;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.dallevex.live.virtual3d.bean.HUYA.SaveVirtualIdolInfoReq;
import com.dallevex.live.virtual3d.bean.HUYA.SaveVirtualIdolInfoRsp;

public class SaveVirtualImageIdolFunction extends KiwiWupFunction<SaveVirtualIdolInfoReq, SaveVirtualIdolInfoRsp>{

    public SaveVirtualImageIdolFunction(SaveVirtualIdolInfoReq saveVirtualIdolInfoReq) {
        super(saveVirtualIdolInfoReq);
    }

    @Override
    public SaveVirtualIdolInfoRsp getRspProxy() {
        return new SaveVirtualIdolInfoRsp();
    }

    @Override
    public String getFuncName() {
        return WupConstants.SAVE_VIRTUAL_IDOL_INFO;
    }

    @Override
    public String getServantName() {
        return WupConstants.VIRTUAL_UPDATE_IMAGE;
    }

    /**
     * Does nothing here, and neither does onError; any handling has to come from a subclass.
     */
    @Override
    public void onResponse(SaveVirtualIdolInfoRsp saveVirtualIdolInfoRsp, boolean b) {

    }

    @Override
    public void onError(VolleyError volleyError) {

    }
}
