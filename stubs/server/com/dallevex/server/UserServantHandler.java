package com.dallevex.server;

import com.duowan.Thor.BindCompanyReq;
import com.duowan.Thor.BindCompanyRsp;
import com.duowan.Thor.GetUserInfoReq;
import com.duowan.Thor.GetUserInfoRsp;
import com.duowan.Thor.GetUserLivePrivReq;
import com.duowan.Thor.GetUserLivePrivRsp;
import com.google.gson.JsonObject;

/**
 * UserServant ("tob_publicui"): the signed-in user, from the "users" rows (and the company's name
 * from "companies"). Each call needs a token that the sign-in service ({@link UdbHandler}) issued.
 */
public class UserServantHandler extends Handler {
    public UserServantHandler() {
        super("tob_publicui");
    }

    public GetUserInfoRsp getUserInfo(GetUserInfoReq req) {
        JsonObject user = user(req.tId);
        GetUserInfoRsp rsp = state.as(user, GetUserInfoRsp.class);
        JsonObject company = state.find("companies", "iCompanyId", rsp.iCompanyId);
        if (company != null) {
            rsp.sCompanyName = company.get("sCompanyName").getAsString();
        }
        rsp.sToken = req.tId.sToken;
        return rsp;
    }

    /** isFreeze and its period come from the user's row; none there means not frozen. */
    public GetUserLivePrivRsp getUserLivePriv(GetUserLivePrivReq req) {
        return state.as(user(req.tId), GetUserLivePrivRsp.class);
    }

    /** Makes the company the user's current one; the user must belong to it ("companyUsers"). */
    public BindCompanyRsp bindCompany(BindCompanyReq req) {
        JsonObject user = user(req.tId);
        for (JsonObject member : state.where("companyUsers", "lUid", req.tId.lUid)) {
            if (member.get("iCompanyId").getAsInt() == req.iCompanyId) {
                user.addProperty("iCompanyId", req.iCompanyId);
                return new BindCompanyRsp(0);
            }
        }
        return new BindCompanyRsp(-1);
    }

    private JsonObject user(com.duowan.Thor.UserId tId) {
        UdbHandler.check(tId);
        JsonObject user = state.find("users", "lUid", tId.lUid);
        if (user == null) {
            throw new Fail(404, "no user " + tId.lUid);
        }
        return user;
    }
}
