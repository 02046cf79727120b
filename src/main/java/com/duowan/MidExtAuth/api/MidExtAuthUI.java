package com.duowan.MidExtAuth.api;

import com.duowan.MidExtAuth.GetJWTReq;
import com.duowan.MidExtAuth.GetJWTResp;
import com.duowan.MidExtAuth.GetUserExtAuthorizeReq;
import com.duowan.MidExtAuth.GetUserExtAuthorizeResp;
import com.duowan.MidExtAuth.UserExtAuthorizeReq;
import com.duowan.MidExtAuth.UserExtAuthorizeResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * Each method is a call on the "midExtAuthUI" servant over the WUP protocol; the request is sent
 * under "tReq" and the reply read from "tRsp".
 */
@WupServant("midExtAuthUI")
@NSApi(WupProtocol.class)
public interface MidExtAuthUI {
    @WupRsp(keys = { "tRsp" }, classes = { GetJWTResp.class })
    NSCall<GetJWTResp> getJWT(@WupReq("tReq") GetJWTReq req);

    @WupRsp(keys = { "tRsp" }, classes = { GetUserExtAuthorizeResp.class })
    NSCall<GetUserExtAuthorizeResp> getUserExtAuthorizeInfo(@WupReq("tReq") GetUserExtAuthorizeReq req);

    @WupRsp(keys = { "tRsp" }, classes = { UserExtAuthorizeResp.class })
    NSCall<UserExtAuthorizeResp> userExtAuthorize(@WupReq("tReq") UserExtAuthorizeReq req);
}
