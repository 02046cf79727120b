package com.dallevex.server;

import com.duowan.HUYA.GetPresenterRedDotCfgReq;
import com.duowan.HUYA.GetPresenterRedDotCfgRsp;
import com.duowan.HUYA.PresenterRedDotCfg;
import com.google.gson.JsonElement;

import java.util.ArrayList;

/**
 * RedDotWupApi ("huyaliveui"): the presenter's red dot tree, the "redDots" rows.
 */
public class RedDotHandler extends Handler {
    public RedDotHandler() {
        super("huyaliveui");
    }

    public GetPresenterRedDotCfgRsp getPresenterRedDotCfg(GetPresenterRedDotCfgReq req) {
        ArrayList<PresenterRedDotCfg> cfg = new ArrayList<>();
        for (JsonElement row : state.rows("redDots")) {
            cfg.add(state.as(row, PresenterRedDotCfg.class));
        }
        return new GetPresenterRedDotCfgRsp(cfg);
    }
}
