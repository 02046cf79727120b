package com.dallevex.server;

import com.duowan.Thor.GetUserModifyPrivReq;
import com.duowan.Thor.GetUserModifyPrivRsp;
import com.duowan.Thor.ModifyUserInfoReq;
import com.duowan.Thor.ModifyUserInfoRsp;
import com.duowan.Thor.SetRecvNotifyReq;
import com.duowan.Thor.SetRecvNotifyRsp;
import com.duowan.Thor.UserId;
import com.google.gson.JsonObject;

/**
 * UserServant ("tob_publicui"), editing the profile: the signed-in user's row of "users" takes the
 * new nickname, avatar, gender, birthday, signature and area, and the push switch. A user whose row
 * has "isModifyNick" (or ...AvatarUrl, ...Signature) 0 may not change that field.
 */
public class UserProfileHandler extends Handler {
    public UserProfileHandler() {
        super("tob_publicui");
    }

    public ModifyUserInfoRsp modifyUserInfo(ModifyUserInfoReq req) {
        JsonObject user = user(req.tId);
        if (!same(user, "sNick", req.sNick) && !allowed(user, "isModifyNick")
                || !same(user, "sAvatarUrl", req.sAvatarUrl) && !allowed(user, "isModifyAvatarUrl")
                || !same(user, "sSignature", req.sSignature) && !allowed(user, "isModifySignature")) {
            throw new Fail(403, "user " + req.tId.lUid + " may not change this");
        }
        user.addProperty("eGender", req.eGender);
        user.addProperty("sNick", req.sNick);
        user.addProperty("sAvatarUrl", req.sAvatarUrl);
        user.addProperty("iAge", req.iAge);
        user.addProperty("sSignature", req.sSignature);
        user.addProperty("lBirthday", req.lBirthday);
        if (req.sRegion != null && !req.sRegion.isEmpty()) {
            user.addProperty("sRegion", req.sRegion);
        }
        return new ModifyUserInfoRsp(0);
    }

    public GetUserModifyPrivRsp getUserModifyPriv(GetUserModifyPrivReq req) {
        JsonObject user = user(req.tId);
        GetUserModifyPrivRsp rsp = new GetUserModifyPrivRsp();
        rsp.lUid = req.tId.lUid;
        rsp.isModifyNick = allowed(user, "isModifyNick") ? 1 : 0;
        rsp.isModifyAvatarUrl = allowed(user, "isModifyAvatarUrl") ? 1 : 0;
        rsp.isModifySignature = allowed(user, "isModifySignature") ? 1 : 0;
        return rsp;
    }

    public SetRecvNotifyRsp setRecvNotify(SetRecvNotifyReq req) {
        user(req.tId).addProperty("isRecvNotify", req.isRecvNotify);
        return new SetRecvNotifyRsp(0, req.tId.lUid, req.isRecvNotify);
    }

    private JsonObject user(UserId tId) {
        UdbHandler.check(tId);
        JsonObject user = state.find("users", "lUid", tId.lUid);
        if (user == null) {
            throw new Fail(404, "no user " + tId.lUid);
        }
        return user;
    }

    private static boolean allowed(JsonObject user, String field) {
        return !user.has(field) || user.get(field).getAsInt() != 0;
    }

    private static boolean same(JsonObject user, String field, String value) {
        String old = user.has(field) ? user.get(field).getAsString() : "";
        return old.equals(value == null ? "" : value);
    }
}
