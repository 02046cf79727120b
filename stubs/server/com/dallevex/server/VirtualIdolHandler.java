package com.dallevex.server;

import com.dallevex.live.virtual3d.bean.HUYA.DeleteVirtualIdolInfoReq;
import com.dallevex.live.virtual3d.bean.HUYA.DeleteVirtualIdolInfoRsp;
import com.dallevex.live.virtual3d.bean.HUYA.GetVirtualIdolInfoReq;
import com.dallevex.live.virtual3d.bean.HUYA.GetVirtualIdolInfoRsp;
import com.dallevex.live.virtual3d.bean.HUYA.SaveVirtualIdolInfoReq;
import com.dallevex.live.virtual3d.bean.HUYA.SaveVirtualIdolInfoRsp;
import com.dallevex.live.virtual3d.bean.HUYA.VirtualIdolInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The presenter servant's ("presenterui") saved 3D avatars of the image editor, kept in the
 * "virtualIdols" rows per user: save gives a new id, update replaces the data of one of the
 * user's avatars (404 when it isn't), get answers the ids asked for or, with none, all of them,
 * delete removes the ids given.
 */
public class VirtualIdolHandler extends Handler {
    public VirtualIdolHandler() {
        super("presenterui");
    }

    public GetVirtualIdolInfoRsp getVirtualIdolInfo(GetVirtualIdolInfoReq req) {
        GetVirtualIdolInfoRsp rsp = new GetVirtualIdolInfoRsp();
        rsp.vVirtualIdolInfo = new ArrayList<>();
        for (JsonObject row : state.where("virtualIdols", "lUid", uid(req.tId))) {
            if (req.vId == null || req.vId.isEmpty() || req.vId.contains(row.get("sId").getAsString())) {
                rsp.vVirtualIdolInfo.add(state.as(row, VirtualIdolInfo.class));
            }
        }
        return rsp;
    }

    public SaveVirtualIdolInfoRsp saveVirtualIdolInfo(SaveVirtualIdolInfoReq req) {
        long uid = uid(req.tId);
        if (state.find("users", "lUid", uid) == null) {
            throw new Fail(403, "unknown user " + uid);
        }
        int next = 1;
        for (JsonElement row : state.rows("virtualIdols")) {
            next = Math.max(next, Integer.parseInt(row.getAsJsonObject().get("sId").getAsString().split("-")[1]) + 1);
        }
        VirtualIdolInfo info = req.tInfo == null ? new VirtualIdolInfo() : req.tInfo;
        info.sId = "idol-" + next;
        JsonObject row = state.row(info);
        row.addProperty("lUid", uid);
        state.rows("virtualIdols").add(row);
        SaveVirtualIdolInfoRsp rsp = new SaveVirtualIdolInfoRsp();
        rsp.sId = info.sId;
        return rsp;
    }

    public SaveVirtualIdolInfoRsp updateVirtualIdolInfo(SaveVirtualIdolInfoReq req) {
        String id = req.tInfo == null ? "" : req.tInfo.sId;
        for (JsonObject row : state.where("virtualIdols", "lUid", uid(req.tId))) {
            if (row.get("sId").getAsString().equals(id)) {
                row.add("sData", state.row(req.tInfo).get("sData"));
                SaveVirtualIdolInfoRsp rsp = new SaveVirtualIdolInfoRsp();
                rsp.sId = id;
                return rsp;
            }
        }
        throw new Fail(404, "no avatar " + id);
    }

    public DeleteVirtualIdolInfoRsp deleteVirtualIdolInfo(DeleteVirtualIdolInfoReq req) {
        long uid = uid(req.tId);
        for (Iterator<JsonElement> it = state.rows("virtualIdols").iterator(); it.hasNext(); ) {
            JsonObject row = it.next().getAsJsonObject();
            if (row.get("lUid").getAsLong() == uid && req.vId != null && req.vId.contains(row.get("sId").getAsString())) {
                it.remove();
            }
        }
        return new DeleteVirtualIdolInfoRsp();
    }

    private static long uid(com.duowan.HUYA.UserId id) {
        return id == null ? 0 : id.lUid;
    }
}
