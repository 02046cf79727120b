package com.dallevex.server;

import com.duowan.HUYA.GetBeautyCamParamReq;
import com.duowan.HUYA.GetBeautyCamParamRsp;
import com.duowan.HUYA.SetBeautyCamParamReq;
import com.duowan.HUYA.SetBeautyCamParamRsp;
import com.google.gson.JsonObject;

/**
 * BeautyWupApi ("huyaliveui"): the camera beauty parameters a user saved, one row of
 * "beautyCamParams" ({lUid, sValue}) per user; sValue is the JSON the app uploads.
 */
public class BeautyWupApiHandler extends Handler {
    public BeautyWupApiHandler() {
        super("huyaliveui");
    }

    public GetBeautyCamParamRsp getBeautyCamParam(GetBeautyCamParamReq req) {
        JsonObject row = state.find("beautyCamParams", "lUid", uid(req.tId));
        GetBeautyCamParamRsp rsp = new GetBeautyCamParamRsp();
        rsp.sValue = row == null ? "" : row.get("sValue").getAsString();
        return rsp;
    }

    public SetBeautyCamParamRsp setBeautyCamParam(SetBeautyCamParamReq req) {
        long uid = uid(req.tId);
        JsonObject row = state.find("beautyCamParams", "lUid", uid);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("lUid", uid);
            state.rows("beautyCamParams").add(row);
        }
        row.addProperty("sValue", req.sValue == null ? "" : req.sValue);
        SetBeautyCamParamRsp rsp = new SetBeautyCamParamRsp();
        rsp.iRet = 0;
        return rsp;
    }

    private static long uid(com.duowan.HUYA.UserId id) {
        return id == null ? 0 : id.lUid;
    }
}
