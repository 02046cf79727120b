/*
 * Binds the updateVirtualIdolInfo function on the presenterui servant. It reuses the save request
 * and response types, so only the function name tells it apart from SaveVirtualImageIdolFunction.
 */
package com.dallevex.live.virtual3d.virtualimage.wup;

import com.android.volley.VolleyError;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.dallevex.live.virtual3d.bean.HUYA.SaveVirtualIdolInfoReq;
import com.dallevex.live.virtual3d.bean.HUYA.SaveVirtualIdolInfoRsp;

public class UpdateVirtualImageIdolFunction extends KiwiWupFunction<SaveVirtualIdolInfoReq, SaveVirtualIdolInfoRsp>{

    public UpdateVirtualImageIdolFunction(SaveVirtualIdolInfoReq saveVirtualIdolInfoReq) {
        super(saveVirtualIdolInfoReq);
    }

    @Override
    public SaveVirtualIdolInfoRsp getRspProxy() {
        return new SaveVirtualIdolInfoRsp();
    }

    @Override
    public String getFuncName() {
        return WupConstants.UPDATE_VIRTUAL_IDOL_INFO;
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
