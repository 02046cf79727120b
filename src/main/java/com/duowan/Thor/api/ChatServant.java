/*
 * Declares the chat and live-room calls made to the "tob_liveui" servant over WupProtocol. Two
 * calls notify a live start and a live end, one reads the live configuration, and the rest mute or
 * block users, send chat messages and check the mute and block lists. Each method takes one
 * request object and returns an NSCall typed by its reply class. The two notifications return Void
 * and declare no @WupRsp.
 */
package com.duowan.Thor.api;

import com.duowan.Thor.BlackUserReq;
import com.duowan.Thor.BlackUserRsp;
import com.duowan.Thor.ChatMessageReq;
import com.duowan.Thor.ChatMessageRsp;
import com.duowan.Thor.ForbidUserReq;
import com.duowan.Thor.ForbidUserRsp;
import com.duowan.Thor.GetLiveConfReq;
import com.duowan.Thor.GetLiveConfRsp;
import com.duowan.Thor.IsBlackUserReq;
import com.duowan.Thor.IsBlackUserRsp;
import com.duowan.Thor.IsForbidUserReq;
import com.duowan.Thor.IsForbidUserRsp;
import com.duowan.Thor.OnLiveEndEventReq;
import com.duowan.Thor.OnLiveStartEventReq;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("tob_liveui")
public interface ChatServant {

    /**
     * /brief 通知直播开始事件
     */
    NSCall<Void> onLiveStartEvent(@WupReq("tReq") OnLiveStartEventReq tReq);

    /**
     * /brief 通知直播结束事件
     */
    NSCall<Void> onLiveEndEvent(@WupReq("tReq") OnLiveEndEventReq tReq);

    /**
     * /brief 拉取直播间配置信息
     */
    @WupRsp(classes = GetLiveConfRsp.class)
    NSCall<GetLiveConfRsp> getLiveConf(GetLiveConfReq tReq);

    /**
     * /brief 禁言用户
     */
    @WupRsp(classes = ForbidUserRsp.class, keys = "tRsp")
    NSCall<ForbidUserRsp> forbidUser(@WupReq("tReq") ForbidUserReq tReq);

    /**
     * /brief 屏蔽他人
     */
    @WupRsp(classes = BlackUserRsp.class, keys = "tRsp")
    NSCall<BlackUserRsp> blackUser(@WupReq("tReq") BlackUserReq tReq);

    /**
     * /brief 是否屏蔽某人
     */
    @WupRsp(classes = IsBlackUserRsp.class, keys = "tRsp")
    NSCall<IsBlackUserRsp> isBlackUser(@WupReq("tReq") IsBlackUserReq tReq);


    /**
     * /brief 发送消息
     */
    @WupRsp(classes = ChatMessageRsp.class, keys = "tRsp")
    NSCall<ChatMessageRsp> chatMessage(@WupReq("tReq") ChatMessageReq tReq);

    /**
     * /brief 是否在禁言列表中
     */
    @WupRsp(classes = IsForbidUserRsp.class, keys = "tRsp")
    NSCall<IsForbidUserRsp> isForbidUser(@WupReq("tReq") IsForbidUserReq tReq);

}
