/*
 * Maps the calls of the remote servant tob_liveui onto Java methods, one request object in and one
 * NSCall out, typed by the response the call expects. Callers build a request, invoke the method
 * and work with the returned NSCall. The wire mapping lives entirely in annotations: @WupReq names
 * the key an argument is bound to, and @WupRsp lists the response class and, where given, its key.
 * Most methods use the pair tReq and tRsp, and the few that differ are marked where they are
 * declared.
 */
package com.duowan.Thor.api;

import com.duowan.Thor.BeginLiveReq;
import com.duowan.Thor.BeginLiveRsp;
import com.duowan.Thor.CdnRecordNotify4MediaReq;
import com.duowan.Thor.CdnRecordNotify4MediaRsp;
import com.duowan.Thor.CdnVerify4PlatformReq;
import com.duowan.Thor.CdnVerify4PlatformRsp;
import com.duowan.Thor.EndLiveReq;
import com.duowan.Thor.EndLiveRsp;
import com.duowan.Thor.GetAnchorTaskListReq;
import com.duowan.Thor.GetAnchorTaskListRsp;
import com.duowan.Thor.GetCompanyListReq;
import com.duowan.Thor.GetCompanyListRsp;
import com.duowan.Thor.GetLiveChannelInfoReq;
import com.duowan.Thor.GetLiveChannelInfoRsp;
import com.duowan.Thor.GetLiveChannelRecordReq;
import com.duowan.Thor.GetLiveChannelRecordRsp;
import com.duowan.Thor.GetLiveChannelStatusReq;
import com.duowan.Thor.GetLiveChannelStatusRsp;
import com.duowan.Thor.GetLiveChannelTaskListReq;
import com.duowan.Thor.GetLiveChannelTaskListRsp;
import com.duowan.Thor.GetLiveRoomInfoReq;
import com.duowan.Thor.GetLiveRoomInfoRsp;
import com.duowan.Thor.GetLiveStatusReq;
import com.duowan.Thor.GetLiveStatusRsp;
import com.duowan.Thor.GetLiveTaskByChannelReq;
import com.duowan.Thor.GetLiveTaskByChannelRsp;
import com.duowan.Thor.GetLiveTaskByChannelV2Req;
import com.duowan.Thor.GetLiveTaskByChannelV2Rsp;
import com.duowan.Thor.GetLiveTaskByCreatorReq;
import com.duowan.Thor.GetLiveTaskByCreatorRsp;
import com.duowan.Thor.GetLiveTaskByTimeReq;
import com.duowan.Thor.GetLiveTaskByTimeRsp;
import com.duowan.Thor.GetLiveTaskByTimeV2Req;
import com.duowan.Thor.GetLiveTaskByTimeV2Rsp;
import com.duowan.Thor.GetOnlineRoomListReq;
import com.duowan.Thor.GetOnlineRoomListRsp;
import com.duowan.Thor.GetSharePageInfoReq;
import com.duowan.Thor.GetSharePageInfoRsp;
import com.duowan.Thor.GetSignUpInfoReq;
import com.duowan.Thor.GetSignUpInfoRsp;
import com.duowan.Thor.MediaRoomStreamInfo;
import com.duowan.Thor.ObsBeginLiveReq;
import com.duowan.Thor.ObsBeginLiveRsp;
import com.duowan.Thor.ObsEndLiveReq;
import com.duowan.Thor.ObsEndLiveRsp;
import com.duowan.Thor.OnLiveHeartBeatReq;
import com.duowan.Thor.OnLiveHeartBeatRsp;
import com.duowan.Thor.PunishStreamReq;
import com.duowan.Thor.PunishStreamRsp;
import com.duowan.Thor.ReportLiveEventReq;
import com.duowan.Thor.SetAnnounceMentReq;
import com.duowan.Thor.SetAnnounceMentRsp;
import com.duowan.Thor.SetLiveTitleReq;
import com.duowan.Thor.SetLiveTitleRsp;
import com.duowan.Thor.SetRoomForbidChatReq;
import com.duowan.Thor.SetRoomForbidChatRsp;
import com.duowan.Thor.VerifyLiveRoomEncryptionReq;
import com.duowan.Thor.VerifyLiveRoomEncryptionRsp;
import com.duowan.Thor.ZxPunishReq;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * NSApi selects WupProtocol for every method below and WupServant fixes the servant name for the
 * whole interface, so each call here targets tob_liveui; a call for another servant has to be
 * declared on an interface carrying that servant's name, as RelationServant and UserServant do for
 * tob_publicui.
 */
@NSApi(WupProtocol.class)
@WupServant("tob_liveui")
public interface LiveServant {

    /**
     * This is the shape nearly every method here follows: one response class in classes, paired
     * with the key tRsp, and the single argument bound to tReq. A new method written to the same
     * pattern copies both strings exactly.
     */
    @WupRsp(classes = {GetCompanyListRsp.class}, keys = {"tRsp"})
    NSCall<GetCompanyListRsp> getCompanyList(@WupReq("tReq") GetCompanyListReq request);

    @WupRsp(classes = {GetAnchorTaskListRsp.class}, keys = {"tRsp"})
    NSCall<GetAnchorTaskListRsp> getAnchorTaskList(@WupReq("tReq") GetAnchorTaskListReq request);

    @WupRsp(classes = {GetLiveTaskByCreatorRsp.class}, keys = {"tRsp"})
    NSCall<GetLiveTaskByCreatorRsp> getLiveTaskByCreator(@WupReq("tReq")
                                                 GetLiveTaskByCreatorReq request);

    @WupRsp(classes = {GetLiveChannelTaskListRsp.class}, keys = {"tRsp"})
    NSCall<GetLiveChannelTaskListRsp> getLiveChannelTaskList(@WupReq("tReq")
                                                             GetLiveChannelTaskListReq request);

    @WupRsp(classes = {GetLiveTaskByChannelRsp.class}, keys = {"tRsp"})
    NSCall<GetLiveTaskByChannelRsp> getLiveTaskByChannel(@WupReq("tReq")
                                                 GetLiveTaskByChannelReq request);

    /**
     * The V2 variant sits beside getLiveTaskByChannel with its own request and response classes,
     * so the two calls are not interchangeable and a caller chooses one by the types it builds.
     */
    @WupRsp(classes = {GetLiveTaskByChannelV2Rsp.class}, keys = {"tRsp"})
    NSCall<GetLiveTaskByChannelV2Rsp> getLiveTaskByChannelV2(@WupReq("tReq")
                                                 GetLiveTaskByChannelV2Req request);

    @WupRsp(classes = {GetLiveTaskByTimeRsp.class}, keys = {"tRsp"})
    NSCall<GetLiveTaskByTimeRsp> getLiveTaskByTime(@WupReq("tReq")
                                                   GetLiveTaskByTimeReq request);

    /**
     * As with the channel lookup, the V2 time lookup has separate request and response types from
     * getLiveTaskByTime, and both remain declared side by side.
     */
    @WupRsp(classes = {GetLiveTaskByTimeV2Rsp.class}, keys = {"tRsp"})
    NSCall<GetLiveTaskByTimeV2Rsp> getLiveTaskByTimeV2(@WupReq("tReq")
                                                   GetLiveTaskByTimeV2Req request);

    @WupRsp(classes = {GetSignUpInfoRsp.class})
    NSCall<GetSignUpInfoRsp> getSignUpInfo(GetSignUpInfoReq request);

    @WupRsp(classes = {OnLiveHeartBeatRsp.class}, keys = {"tRsp"})
    NSCall<OnLiveHeartBeatRsp> onLiveHeartBeat(@WupReq("tReq") OnLiveHeartBeatReq req);

    @WupRsp(classes = {GetLiveChannelInfoRsp.class}, keys = {"tRsp"})
    NSCall<GetLiveChannelInfoRsp> getLiveChannelInfo(@WupReq("tReq")
                                                                         GetLiveChannelInfoReq req);

    @WupRsp(classes = {GetSharePageInfoRsp.class}, keys = {"tRsp"})
    NSCall<GetSharePageInfoRsp> getSharePageInfo(@WupReq("tReq")
                                                                             GetSharePageInfoReq req);

    @WupRsp(classes = {GetLiveChannelRecordRsp.class}, keys = {"tRsp"})
    NSCall<GetLiveChannelRecordRsp> getLiveChannelRecord(@WupReq("tReq")
                                                 GetLiveChannelRecordReq request);

    @WupRsp(classes = {GetLiveChannelStatusRsp.class}, keys = {"tRsp"})
    NSCall<GetLiveChannelStatusRsp> getLiveChannelStatus(@WupReq("tReq")
                                                                                 GetLiveChannelStatusReq req);

    @WupRsp(classes = {SetAnnounceMentRsp.class}, keys = {"tRsp"})
    NSCall<SetAnnounceMentRsp> setAnnounceMent(@WupReq("tReq") SetAnnounceMentReq request);
    
    @WupRsp(classes = {BeginLiveRsp.class}, keys = {"tRsp"})
    NSCall<BeginLiveRsp> beginLive(@WupReq("tReq") BeginLiveReq request);

    /**
     * classes is written here as a single class instead of a braced array; Java accepts that form
     * for a one-element array member, so the mapping matches the braced declarations above.
     */
    @WupRsp(classes = GetLiveStatusRsp.class, keys = { "tRsp" })
    NSCall<GetLiveStatusRsp> getLiveStatus(@WupReq("tReq") GetLiveStatusReq req);

    @WupRsp(classes = GetOnlineRoomListRsp.class, keys = { "tRsp" })
    NSCall<GetOnlineRoomListRsp> getOnlineRoomList(@WupReq("tReq") GetOnlineRoomListReq req);

    @WupRsp(classes = EndLiveRsp.class, keys = {"tRsp"})
    NSCall<EndLiveRsp> endLive(@WupReq("tReq") EndLiveReq request);

    @WupRsp(classes = GetLiveRoomInfoRsp.class, keys = {"tRsp"})
    NSCall<GetLiveRoomInfoRsp> getLiveRoomInfo(@WupReq("tReq") GetLiveRoomInfoReq req);

    NSCall<Void> checkRoom(@WupReq("lUid") long uid);

    /**
     * onStreamChange shares the Void shape of checkRoom but binds an object request to tReq;
     * zxPunish and reportLiveEvent below follow the same pattern.
     */
    NSCall<Void> onStreamChange(@WupReq("tReq") MediaRoomStreamInfo req);

    /**
     * UserServant declares zxPunish with this same signature; because the servant name comes from
     * the interface, the interface a caller goes through decides whether the call reaches
     * tob_liveui or tob_publicui.
     */
    NSCall<Void> zxPunish(@WupReq("tReq") ZxPunishReq req);

    NSCall<Void> reportLiveEvent(@WupReq("tReq") ReportLiveEventReq req);

    @WupRsp(classes = {PunishStreamRsp.class}, keys = {"tRsp"})
    NSCall<PunishStreamRsp> punishStream(@WupReq("tReq") PunishStreamReq req);

    /**
     * obsBeginLive and obsEndLive form their own begin and end pair with request and response
     * types separate from beginLive and endLive, so values from one pair cannot be passed to the
     * other.
     */
    @WupRsp(classes = {ObsBeginLiveRsp.class}, keys = {"tRsp"})
    NSCall<ObsBeginLiveRsp> obsBeginLive(@WupReq("tReq") ObsBeginLiveReq request);

    @WupRsp(classes = {ObsEndLiveRsp.class}, keys = {"tRsp"})
    NSCall<ObsEndLiveRsp> obsEndLive(@WupReq("tReq") ObsEndLiveReq request);

    @WupRsp(classes = {VerifyLiveRoomEncryptionRsp.class}, keys = {"tRsp"})
    NSCall<VerifyLiveRoomEncryptionRsp> verifyLiveRoomEncryption(@WupReq("tReq") VerifyLiveRoomEncryptionReq request);

    @WupRsp(classes = {SetRoomForbidChatRsp.class}, keys = {"tRsp"})
    NSCall<SetRoomForbidChatRsp> setRoomForbidChat(@WupReq("tReq") SetRoomForbidChatReq request);

    @WupRsp(classes = {SetLiveTitleRsp.class}, keys = {"tRsp"})
    NSCall<SetLiveTitleRsp> setLiveTitle(@WupReq("tReq") SetLiveTitleReq request);

    @WupRsp(classes = {CdnRecordNotify4MediaRsp.class}, keys = {"tRsp"})
    NSCall<CdnRecordNotify4MediaRsp> cdnRecordNotify4Media(@WupReq("tReq") CdnRecordNotify4MediaReq request);

    @WupRsp(classes = {CdnVerify4PlatformRsp.class}, keys = {"tRsp"})
    NSCall<CdnVerify4PlatformRsp> cdnVerify4Platform(@WupReq("tReq") CdnVerify4PlatformReq request);
    
}
