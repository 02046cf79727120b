/*
 * Binds the startCloudGame function on the cloudgameui servant, taking a StartCloudGameReq and
 * expecting a StartCloudGameRsp, with both names read from WupConstants.
 */
package com.dallevex.live.virtual3d.virtualimage.wup;

import com.android.volley.VolleyError;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.dallevex.live.virtual3d.bean.HUYA.StartCloudGameReq;
import com.dallevex.live.virtual3d.bean.HUYA.StartCloudGameRsp;

public class StartCloudGameFunction extends KiwiWupFunction<StartCloudGameReq, StartCloudGameRsp>{

    public StartCloudGameFunction(StartCloudGameReq startCloudGameReq) {
        super(startCloudGameReq);
    }

    @Override
    public StartCloudGameRsp getRspProxy() {
        return new StartCloudGameRsp();
    }

    @Override
    public String getFuncName() {
        return WupConstants.START_CLOUD_GAME;
    }

    @Override
    public String getServantName() {
        return WupConstants.CLOUDGAMEUI;
    }

    /**
     * Does nothing here, and neither does onError; any handling has to come from a subclass.
     */
    @Override
    public void onResponse(StartCloudGameRsp startCloudGameRsp, boolean b) {

    }

    @Override
    public void onError(VolleyError volleyError) {

    }
}
