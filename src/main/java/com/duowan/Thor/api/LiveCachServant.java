/*
 * Declares two live-room lookups on the "tob_liveui" servant, one for a single room and one
 * batched. Each returns an NSCall of its reply type.
 */
package com.duowan.Thor.api;

import com.duowan.Thor.GetLiveRoomBatchReq;
import com.duowan.Thor.GetLiveRoomBatchRsp;
import com.duowan.Thor.GetLiveRoomReq;
import com.duowan.Thor.GetLiveRoomRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("tob_liveui")
public interface LiveCachServant{

    /**
     * Single-room read: takes a GetLiveRoomReq and returns a GetLiveRoomRsp under "tRsp".
     */
    @WupRsp(classes = GetLiveRoomRsp.class, keys = "tRsp")
    NSCall<GetLiveRoomRsp> getLiveRoom(@WupReq("tReq") GetLiveRoomReq tReq);

    /**
     * Batch form of getLiveRoom, with its own request and reply classes.
     */
    @WupRsp(classes = GetLiveRoomBatchRsp.class, keys = "tRsp")
    NSCall<GetLiveRoomBatchRsp> getLiveRoomBatch(@WupReq("tReq") GetLiveRoomBatchReq tReq);

}
