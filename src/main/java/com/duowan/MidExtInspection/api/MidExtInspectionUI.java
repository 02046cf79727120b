package com.duowan.MidExtInspection.api;

import com.duowan.MidExtInspection.TextReportSDKFormExtReq;
import com.duowan.MidExtInspection.TextReportSDKFormExtResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * Each method is a call on the "midExtInspectionUI" servant over the WUP protocol; the request is sent
 * under "tReq" and the reply read from "tRsp".
 */
@WupServant("midExtInspectionUI")
@NSApi(WupProtocol.class)
public interface MidExtInspectionUI {
    @WupRsp(keys = { "tRsp" }, classes = { TextReportSDKFormExtResp.class })
    NSCall<TextReportSDKFormExtResp> textReportSDKFormExt(@WupReq("tReq") TextReportSDKFormExtReq req);
}
