/*
 * Declares the mic-link calls on the "tob_liveui" servant. They cover requesting and cancelling
 * going on mic, reading a room's link state, answering an invitation or application, reporting
 * link-user events, sending heartbeats and stopping a link. Each takes one request object and
 * returns an NSCall typed by its reply class.
 */
package com.duowan.Thor.api;

import com.duowan.Thor.CancelUpMcReq;
import com.duowan.Thor.CancelUpMcRsp;
import com.duowan.Thor.GetRoomLinkInfoReq;
import com.duowan.Thor.GetRoomLinkInfoRsp;
import com.duowan.Thor.LinkHeartBeatReq;
import com.duowan.Thor.LinkHeartBeatRsp;
import com.duowan.Thor.ReplyLinkInvitationReq;
import com.duowan.Thor.ReplyLinkInvitationRsp;
import com.duowan.Thor.ReportMcUserEventReq;
import com.duowan.Thor.ReportMcUserEventRsp;
import com.duowan.Thor.RequestUpMcReq;
import com.duowan.Thor.RequestUpMcRsp;
import com.duowan.Thor.StopLinkReq;
import com.duowan.Thor.StopLinkRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("tob_liveui")
public interface LiveLinkServant{

    /**
     * 请求上麦
     */
    @WupRsp(classes = RequestUpMcRsp.class)
    NSCall<RequestUpMcRsp> requestUpMc(RequestUpMcReq resq);

    /**
     * 取消上麦
     */
    @WupRsp(classes = CancelUpMcRsp.class)
    NSCall<CancelUpMcRsp> cancelUpMc(CancelUpMcReq resq);

    /**
     * 获取房间连麦信息
     */
    @WupRsp(classes = GetRoomLinkInfoRsp.class)
    NSCall<GetRoomLinkInfoRsp> getRoomLinkInfo(GetRoomLinkInfoReq resq);

    /**
     * 邀请/申请上麦回复
     */
    @WupRsp(classes = ReplyLinkInvitationRsp.class, keys = "tRsp")
    NSCall<ReplyLinkInvitationRsp> replyLinkInvitation(@WupReq("tReq") ReplyLinkInvitationReq resq);

    /**
     * 上报连麦用户事件
     */
    @WupRsp(classes = ReportMcUserEventRsp.class)
    NSCall<ReportMcUserEventRsp> reportMcUserEvent(ReportMcUserEventReq resq);

    /**
     * 连麦心跳
     */
    @WupRsp(classes = LinkHeartBeatRsp.class, keys = "tRsp")
    NSCall<LinkHeartBeatRsp> linkHeartBeat(@WupReq("tReq") LinkHeartBeatReq resq);

    /**
     * 停止连麦
     */
    @WupRsp(classes = StopLinkRsp.class, keys = "tRsp")
    NSCall<StopLinkRsp> stopLink(@WupReq("tReq") StopLinkReq resq);

}
