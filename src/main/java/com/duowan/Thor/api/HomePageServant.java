/*
 * Declares the two home-page reads against the "tob_publicui" servant: V2 live-channel info and V2
 * live-channel records. Each takes one request tagged "tReq" and returns an NSCall of its reply
 * class under the key "tRsp".
 */
package com.duowan.Thor.api;

import com.duowan.Thor.GetLiveChannelInfoV2Req;
import com.duowan.Thor.GetLiveChannelInfoV2Rsp;
import com.duowan.Thor.GetLiveChannelRecordV2Req;
import com.duowan.Thor.GetLiveChannelRecordV2Rsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * Both methods use the V2 request and reply types.
 */
@NSApi(WupProtocol.class)
@WupServant("tob_publicui")
public interface HomePageServant{

    /**
     * 获取直播间信息V2
     */
    @WupRsp(classes = GetLiveChannelInfoV2Rsp.class, keys = "tRsp")
    NSCall<GetLiveChannelInfoV2Rsp> getLiveChannelInfoV2(@WupReq("tReq") GetLiveChannelInfoV2Req tReq);


    /**
     * 获取直播间记录V2
     */
    @WupRsp(classes = GetLiveChannelRecordV2Rsp.class, keys = "tRsp")
    NSCall<GetLiveChannelRecordV2Rsp> getLiveChannelRecordV2(@WupReq("tReq") GetLiveChannelRecordV2Req tReq);

}
