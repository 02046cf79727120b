package com.dallevex.server;

import com.dallevex.live.virtual3d.bean.HUYA.GetPushStreamNameReq;
import com.dallevex.live.virtual3d.bean.HUYA.GetPushStreamNameRsp;
import com.google.gson.JsonObject;

/**
 * The media servant ("mediaui"), its getPushStreamName: a new name for a stream the user pushes
 * (the 3D avatar's cloud video), kept in the "pushStreams" rows.
 */
public class PushStreamNameHandler extends Handler {
    public PushStreamNameHandler() {
        super("mediaui");
    }

    public GetPushStreamNameRsp getPushStreamName(GetPushStreamNameReq req) {
        if (state.find("users", "lUid", req.lUid) == null) {
            throw new Fail(403, "unknown user " + req.lUid);
        }
        GetPushStreamNameRsp rsp = new GetPushStreamNameRsp();
        rsp.sStreamName = req.iAppId + "-" + req.lUid + "-" + (state.rows("pushStreams").size() + 1);
        JsonObject row = new JsonObject();
        row.addProperty("lUid", req.lUid);
        row.addProperty("iType", req.iType);
        row.addProperty("sStreamName", rsp.sStreamName);
        state.rows("pushStreams").add(row);
        return rsp;
    }
}
