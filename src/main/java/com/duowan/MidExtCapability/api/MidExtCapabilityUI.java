package com.duowan.MidExtCapability.api;

import com.duowan.MidExtCapability.GetStorageKeyReq;
import com.duowan.MidExtCapability.GetStorageKeyResp;
import com.duowan.MidExtCapability.GetPicUploadPolicyReq;
import com.duowan.MidExtCapability.GetPicUploadPolicyResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * Each method is a call on the "midExtCapabilityUI" servant over the WUP protocol; the request is sent
 * under "tReq" and the reply read from "tRsp".
 */
@WupServant("midExtCapabilityUI")
@NSApi(WupProtocol.class)
public interface MidExtCapabilityUI {
    @WupRsp(keys = { "tRsp" }, classes = { GetStorageKeyResp.class })
    NSCall<GetStorageKeyResp> getStorageKey(@WupReq("tReq") GetStorageKeyReq req);

    @WupRsp(keys = { "tRsp" }, classes = { GetPicUploadPolicyResp.class })
    NSCall<GetPicUploadPolicyResp> getPicUploadPolicy(@WupReq("tReq") GetPicUploadPolicyReq req);
}
