/*
 * Binds the cloudGameHeartBeat function on the cloudgameui servant, sending a
 * CloudGameHeartBeatReq and expecting a CloudGameHeartBeatRsp, with both names taken from
 * WupConstants.
 */
package com.dallevex.live.virtual3d.virtualimage.wup;

import com.android.volley.VolleyError;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.dallevex.live.virtual3d.bean.HUYA.CloudGameHeartBeatReq;
import com.dallevex.live.virtual3d.bean.HUYA.CloudGameHeartBeatRsp;

public class CloudGameHeartBeatFunction extends KiwiWupFunction<CloudGameHeartBeatReq, CloudGameHeartBeatRsp> {
    public CloudGameHeartBeatFunction(CloudGameHeartBeatReq req) {
        super(req);
    }

    @Override
    public CloudGameHeartBeatRsp getRspProxy() {
        return new CloudGameHeartBeatRsp();
    }

    @Override
    public String getFuncName() {
        return  WupConstants.CLOUD_GAME_HEART_BEAT;
    }

    @Override
    public String getServantName() {
        return WupConstants.CLOUDGAMEUI;
    }

    /**
     * Does nothing here; any handling has to come from a subclass overriding it.
     */
    @Override
    public void onResponse(CloudGameHeartBeatRsp cloudGameHeartBeatRsp, boolean b) {

    }

    @Override
    public void onError(VolleyError volleyError) {

    }
}
