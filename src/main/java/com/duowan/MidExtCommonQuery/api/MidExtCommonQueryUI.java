package com.duowan.MidExtCommonQuery.api;

import com.duowan.MidExtCommonQuery.CommonQueryReq;
import com.duowan.MidExtCommonQuery.CommonQueryResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * Each method is a call on the "midExtCommonQueryUI" servant over the WUP protocol; the request is sent
 * under "tReq" and the reply read from "tRsp".
 */
@WupServant("midExtCommonQueryUI")
@NSApi(WupProtocol.class)
public interface MidExtCommonQueryUI {
    @WupRsp(keys = { "tRsp" }, classes = { CommonQueryResp.class })
    NSCall<CommonQueryResp> commonBusiness(@WupReq("tReq") CommonQueryReq req);
}
