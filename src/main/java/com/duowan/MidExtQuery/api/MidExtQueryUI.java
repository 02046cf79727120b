/*
 * Declares the remote calls of the servant named midExtQueryUI and has no logic of its own. Each
 * method takes one request struct and returns an NSCall typed to the matching response struct.
 */
package com.duowan.MidExtQuery.api;

import com.duowan.MidExtQuery.CheckExtCanUseReq;
import com.duowan.MidExtQuery.CheckExtCanUseResp;
import com.duowan.MidExtQuery.GetAnchorExtFeeChangeListReq;
import com.duowan.MidExtQuery.GetAnchorExtFeeChangeListResp;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceReq;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceResp;
import com.duowan.MidExtQuery.GetProfileExtListReq;
import com.duowan.MidExtQuery.GetProfileExtListResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@WupServant("midExtQueryUI")
@NSApi(WupProtocol.class)
public interface MidExtQueryUI {
    /**
     * Every method has the same shape. The request is sent under the key tReq, and the reply is
     * read from key tRsp as the class listed in WupRsp. When adding a call, the WupRsp class and
     * the NSCall type argument must name the same response struct.
     */
    @WupRsp(keys = { "tRsp" }, classes = { CheckExtCanUseResp.class })
    NSCall<CheckExtCanUseResp> checkExtCanUse(@WupReq("tReq") CheckExtCanUseReq checkextcanusereq);

    @WupRsp(keys = { "tRsp" }, classes = { GetAnchorExtFeeChangeListResp.class })
    NSCall<GetAnchorExtFeeChangeListResp> getAnchorExtFeeChangeList(@WupReq("tReq") GetAnchorExtFeeChangeListReq getanchorextfeechangelistreq);

    @WupRsp(keys = { "tRsp" }, classes = { GetIncrementalUpdateSourceResp.class })
    NSCall<GetIncrementalUpdateSourceResp> getIncrementalUpdateSource(@WupReq("tReq") GetIncrementalUpdateSourceReq getincrementalupdatesourcereq);

    @WupRsp(keys = { "tRsp" }, classes = { GetProfileExtListResp.class })
    NSCall<GetProfileExtListResp> getProfileExtList(@WupReq("tReq") GetProfileExtListReq getprofileextlistreq);
}
