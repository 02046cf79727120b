/*
 * Declares the watch-history calls on the "tob_liveui" servant. Three calls return a reply under
 * "tRsp": deleting a user's watch history, reading it, and fetching live history by task id. The
 * remaining seven methods are notifications for task start and end, live start and end, user room
 * entry and exit, and live recording. These return NSCall<Void> and declare no reply class.
 */
package com.duowan.Thor.api;

import com.duowan.Thor.DeleteUserWatchHistoryReq;
import com.duowan.Thor.DeleteUserWatchHistoryRsp;
import com.duowan.Thor.GetLiveHistoryByTaskIdReq;
import com.duowan.Thor.GetLiveHistoryByTaskIdRsp;
import com.duowan.Thor.GetUserWatchHistoryReq;
import com.duowan.Thor.GetUserWatchHistoryRsp;
import com.duowan.Thor.OnLiveEndEventReq;
import com.duowan.Thor.OnLiveRecordEventReq;
import com.duowan.Thor.OnLiveStartEventReq;
import com.duowan.Thor.OnTaskEndEventReq;
import com.duowan.Thor.OnTaskStartEventReq;
import com.duowan.Thor.OnUserEnterRoomEventReq;
import com.duowan.Thor.OnUserLeaveRoomEventReq;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * Every parameter is tagged "tReq", including those of the Void notifications.
 */
@NSApi(WupProtocol.class)
@WupServant("tob_liveui")
public interface LiveHistoryServant{

    /**
     * 删除用户观看历史
     */
    @WupRsp(classes = DeleteUserWatchHistoryRsp.class, keys = "tRsp")
    NSCall<DeleteUserWatchHistoryRsp> deleteUserWatchHistory(@WupReq("tReq") DeleteUserWatchHistoryReq tReq);


    /**
     * 获取用户观看历史
     */
    @WupRsp(classes = GetUserWatchHistoryRsp.class, keys = "tRsp")
    NSCall<GetUserWatchHistoryRsp> getUserWatchHistory(@WupReq("tReq") GetUserWatchHistoryReq tReq);

    /**
     * 根据任务id返回对应直播历史
     */
    @WupRsp(classes = GetLiveHistoryByTaskIdRsp.class, keys = "tRsp")
    NSCall<GetLiveHistoryByTaskIdRsp> getLiveHistoryByTaskId(@WupReq("tReq") GetLiveHistoryByTaskIdReq tReq);

    /**
     * Task-level start event, paired with onTaskEndEvent below; neither declares a reply.
     */
    NSCall<Void> onTaskStartEvent(@WupReq("tReq") OnTaskStartEventReq tReq);

    NSCall<Void> onTaskEndEvent(@WupReq("tReq") OnTaskEndEventReq tReq);


    /**
     * Same name and OnLiveStartEventReq type as the start notification in ChatServant, Event and
     * LiveOnlineServant.
     */
    NSCall<Void> onLiveStartEvent(@WupReq("tReq") OnLiveStartEventReq tReq);

    NSCall<Void> onLiveEndEvent(@WupReq("tReq") OnLiveEndEventReq tReq);

    /**
     * user enterroom
     */
    NSCall<Void> onUserEnterRoomEvent(@WupReq("tReq") OnUserEnterRoomEventReq tReq);
    /**
     * user leave room
     */
    NSCall<Void> onUserLeaveRoomEvent(@WupReq("tReq") OnUserLeaveRoomEventReq tReq);

    /**
     * The only interface among these that declares a live-record notification.
     */
    NSCall<Void> onLiveRecordEvent(@WupReq("tReq") OnLiveRecordEventReq tReq);

}
