/*
 * Declares one-way event notifications to the "tob_liveui" servant: room-info changes, anchor
 * registration, update, login and logout, users entering and leaving rooms, chat messages, and
 * live start and end. Every method returns NSCall<Void>, and no reply class is declared anywhere
 * in this interface.
 */
package com.duowan.Thor.api;

import com.duowan.Thor.OnChatMsgEventReq;
import com.duowan.Thor.OnLiveEndEventReq;
import com.duowan.Thor.OnLiveStartEventReq;
import com.duowan.Thor.OnLoginEventReq;
import com.duowan.Thor.OnLogoutEventReq;
import com.duowan.Thor.OnRoomInfoChangedEventReq;
import com.duowan.Thor.OnUseSubEventReq;
import com.duowan.Thor.OnUseUnSubEventReq;
import com.duowan.Thor.OnUserEnterRoomEventReq;
import com.duowan.Thor.OnUserLeaveRoomEventReq;
import com.duowan.Thor.OnUserRegistEventReq;
import com.duowan.Thor.OnUserUpdateEventReq;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * Several of these calls share names and request types with ChatServant, LiveHistoryServant and
 * LiveOnlineServant, which use the same servant name.
 */
@NSApi(WupProtocol.class)
@WupServant("tob_liveui")
public interface Event {

    /**
     * Unlike every other method here, its request is tagged "tEvnet" rather than "tReq".
     */
    NSCall<Void> onRoomInfoChangedEvent(@WupReq("tEvnet") OnRoomInfoChangedEventReq tReq);
    /**
     * anchor regist
     */
    NSCall<Void> onUserRegistEvent(@WupReq("tReq") OnUserRegistEventReq tReq);
    /**
     * anchor update
     */
    NSCall<Void> onUserUpdateEvent(@WupReq("tReq") OnUserUpdateEventReq tReq);
    /**
     * anchor login
     */
    NSCall<Void> onLoginEvent(@WupReq("tReq") OnLoginEventReq tReq);
    /**
     * anchor logout
     */
    NSCall<Void> onLogoutEvent(@WupReq("tReq") OnLogoutEventReq tReq);
    /**
     * user enterroom
     */
    NSCall<Void> onUserEnterRoomEvent(@WupReq("tReq") OnUserEnterRoomEventReq tReq);
    /**
     * user leave room
     */
    NSCall<Void> onUserLeaveRoomEvent(@WupReq("tReq") OnUserLeaveRoomEventReq tReq);

    /**
     * Sends an OnUseUnSubEventReq under "tReq" and declares no reply.
     */
    NSCall<Void> onUseUnSubEvent(@WupReq("tReq") OnUseUnSubEventReq tReq);

    /**
     * Counterpart of onUseUnSubEvent, taking an OnUseSubEventReq under the same tag.
     */
    NSCall<Void> onUseSubEvent(@WupReq("tReq") OnUseSubEventReq tReq);

    /**
     * /brief 聊天消息事件
     */
    NSCall<Void> onChatMsgEvent(@WupReq("tReq") OnChatMsgEventReq tReq);

    /**
     * /brief 直播开始事件
     */
    NSCall<Void> onLiveStartEvent(@WupReq("tReq") OnLiveStartEventReq tReq);

    /**
     * /brief 直播结束事件
     */
    NSCall<Void> onLiveEndEvent(@WupReq("tReq") OnLiveEndEventReq tReq);

}
