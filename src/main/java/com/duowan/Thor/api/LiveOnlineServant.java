/*
 * Declares online-presence calls on the "tob_liveui" servant: a live-start notification, the
 * online user list, a room check, user heartbeats and user online/offline events.
 */
package com.duowan.Thor.api;

import com.duowan.Thor.GetOnlineUserListReq;
import com.duowan.Thor.GetOnlineUserListRsp;
import com.duowan.Thor.OnLiveStartEventReq;
import com.duowan.Thor.OnUserHeartBeatReq;
import com.duowan.Thor.OnUserHeartBeatRsp;
import com.duowan.Thor.UserEventReq;
import com.duowan.Thor.UserEventRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("tob_liveui")
public interface LiveOnlineServant{

    /**
     * The parameter is named tStartEvent but tagged "tReq", like the same call in ChatServant,
     * Event and LiveHistoryServant.
     */
    NSCall<Void> onLiveStartEvent(@WupReq("tReq") OnLiveStartEventReq tStartEvent);

    @WupRsp(classes = GetOnlineUserListRsp.class, keys = "tRsp")
    NSCall<GetOnlineUserListRsp> getOnlineUserList(@WupReq("tReq") GetOnlineUserListReq tReq);

    /**
     * The only call in these interfaces that takes a primitive instead of a request object: a long
     * tagged "lId", with a Void result.
     */
    NSCall<Void> checkRoom(@WupReq("lId") long lRoomId);

    /**
     * 用户心跳上报
     */
    @WupRsp(classes = OnUserHeartBeatRsp.class, keys = "tRsp")
    NSCall<OnUserHeartBeatRsp> onUserHeartBeat(@WupReq("tReq") OnUserHeartBeatReq tReq);
    /**
     * 用户上下线事件
     */
    @WupRsp(classes = UserEventRsp.class, keys = "tRsp")
    NSCall<UserEventRsp> onUserEvent(@WupReq("tReq") UserEventReq req);

}
