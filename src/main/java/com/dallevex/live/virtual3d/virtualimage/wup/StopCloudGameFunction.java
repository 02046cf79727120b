/*
 * Binds the stopCloudGame function on the cloudgameui servant, taking a StopCloudGameReq and
 * expecting a StopCloudGameRsp, with both names read from WupConstants.
 */
package com.dallevex.live.virtual3d.virtualimage.wup;

import com.android.volley.VolleyError;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.dallevex.live.virtual3d.bean.HUYA.StopCloudGameReq;
import com.dallevex.live.virtual3d.bean.HUYA.StopCloudGameRsp;

public class StopCloudGameFunction extends KiwiWupFunction<StopCloudGameReq, StopCloudGameRsp>{

    public StopCloudGameFunction(StopCloudGameReq stopCloudGameReq) {
        super(stopCloudGameReq);
    }

    @Override
    public StopCloudGameRsp getRspProxy() {
        return new StopCloudGameRsp();
    }

    @Override
    public String getFuncName() {
        return WupConstants.STOP_CLOUD_GAME;
    }

    @Override
    public String getServantName() {
        return WupConstants.CLOUDGAMEUI;
    }

    /**
     * Does nothing here, and neither does onError; any handling has to come from a subclass.
     */
    @Override
    public void onResponse(StopCloudGameRsp stopCloudGameRsp, boolean b) {

    }

    @Override
    public void onError(VolleyError volleyError) {

    }
}
