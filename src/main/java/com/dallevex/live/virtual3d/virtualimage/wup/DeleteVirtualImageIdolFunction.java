/*
 * Binds the deleteVirtualIdolInfo function on the presenterui servant, taking a
 * DeleteVirtualIdolInfoReq and expecting a DeleteVirtualIdolInfoRsp, with both names read from
 * WupConstants.
 */
package com.dallevex.live.virtual3d.virtualimage.wup;

import com.android.volley.VolleyError;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.dallevex.live.virtual3d.bean.HUYA.DeleteVirtualIdolInfoReq;
import com.dallevex.live.virtual3d.bean.HUYA.DeleteVirtualIdolInfoRsp;

/**
 * 删除形象信息
 */

public class DeleteVirtualImageIdolFunction extends KiwiWupFunction<DeleteVirtualIdolInfoReq, DeleteVirtualIdolInfoRsp>{

    public DeleteVirtualImageIdolFunction(DeleteVirtualIdolInfoReq deleteVirtualIdolInfoReq) {
        super(deleteVirtualIdolInfoReq);
    }

    @Override
    public DeleteVirtualIdolInfoRsp getRspProxy() {
        return new DeleteVirtualIdolInfoRsp();
    }

    @Override
    public String getFuncName() {
        return WupConstants.DELETE_VIRTUAL_IDOL_INFO;
    }

    @Override
    public String getServantName() {
        return WupConstants.VIRTUAL_UPDATE_IMAGE;
    }

    /**
     * Does nothing here, and neither does onError; any handling has to come from a subclass.
     */
    @Override
    public void onResponse(DeleteVirtualIdolInfoRsp deleteVirtualIdolInfoRsp, boolean b) {

    }

    @Override
    public void onError(VolleyError volleyError) {

    }
}
