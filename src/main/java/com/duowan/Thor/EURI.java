/*
 * Maps numeric push-notice codes to named singleton objects, working as a hand-written enum. The
 * private constructor stores each constant's code and name and registers the constant in the
 * __values slot given by its index. convert(int) and convert(String) then scan that table to turn
 * a received code or name back into its constant. The underscored int constants repeat the same 29
 * codes as plain compile-time ints.
 */
package com.duowan.Thor;

public final class EURI
{
    
    public static final int _EUriNoticeLiveStart        = 1009; // 开始直播
    public static final int _EUriNoticeLiveEnd          = 1100; // 结束直播 QuiedLiveReq
    public static final int _EUriNoticeAnnounceMent     = 1101; // 消息通知公告 AnnouceMentRes
    public static final int _EUriUserEnterRoom          = 1102; // 用户进入房间通知 SendEnterRoomNoticeReq
    public static final int _EUriUserLeaveRoom          = 1103; // 用户离开房间通知 SendLeaveRoomNoticReq
    public static final int _EUriNoticeLiveTitle        = 1104; // 当前频道主播修改直播标题通知给频道用户 ChangeLiveTitleRes
    
    public static final int _EUriNoticeLiveStat         = 1105; // 上麦状态变更通知: 主播上麦/下协议 GetMediaServerInfoRes
    public static final int _EUriNoticeForbidChat       = 1106; // 禁言通知: 主播发送禁言请求成功之后,需要通知对应上麦状态人员 ForbidUserReq
    public static final int _EUriNoticeKickUser         = 1107; // 踢人通知: 主播踢人成功之后,需要通知对应上麦状态人员 KickUserReq
    public static final int _EUriNoticeLiveTaskStart    = 1108; // 开播任务启动成功,由逻辑服推送给频道单个用户 CAddLiveTaskReq
    public static final int _EUriNoticeCompanyChange    = 1109; // 签约主播状态通知,当有婶播的时候,通过公聊进行推送 CompanyNoticeInfo
    public static final int _EUriNoticeAnchorPunish     = 1110; // 主播惩罚通知,主播下麦之后,会更新对应上架历史记录的状态,并推送此通知 MediaServer.H
    public static final int _EUriNoticeTaskOptionsChange= 1112; // 广播房间任务字段变更 MChangeOptions

	public static final int _EUriNoticeForbid           = 1113; // 房间被禁播通知

    // 从2100开始递增
    public static final int _EUriNoticeChatMsg          = 2100; // 普通聊天消息(聊天，礼物，进场消息) sendMsg
    public static final int _EUriNoticeUserBan          = 2101; // 禁止用户发消息 cmdBroadcastBanBack
    public static final int _EUriNoticeChatClean        = 2102; // 清理聊天数据
    public static final int _EUriNoticeMsgDelete        = 2103; // 删除评论消息
    
    // 从3001开始递增
    public static final int _EUriNoticeRoomLinkStatus   = 3001; // 房间互动直播信息 LeaveFromHostRoomReq
    public static final int _EUriNoticeLinkInvitation   = 3002; // 收到跨房邀请 AppHostLinkInvitationNotify
    public static final int _EUriNoticeLinkReply        = 3003; // 某一Mc回复跨房连麦广播 AppHostLinkReplyNotify
    public static final int _EUriNoticeStartLink        = 3004; // 收到跨房连麦广播 AppHostStartLinkNotify

    public static final int _EuriNoticeHostStopLink     = 3005; // 主播关闭连麦
    public static final int _EUriNoticeGuestStopLink    = 3006; // 通知Host,嘉宾关闭连麦

    public static final int _EuriNoticeUpMcEvent       =  3007; // 主播上麦下麦通知
    public static final int _EUriNoticeMcUserPrivChange = 3008; // 用户权限变更通知

    // 从40000开始递增
    public static final int _EUriNoticeOpenExProgram      =40000; // 新开播跟新下播
    public static final int _EUriNoticeExProConfChange   =40100; // 推流发现扩程序配置发生变化

    // 从1220000开始递增
    public static final int _MpsDeliverData               =1220000; // MPS透传数据

    /**
     * Scans all 29 slots comparing value(), so it makes up to 29 comparisons. An unlisted code
     * returns null, so callers must null-check before dispatching. For example, 1111 falls in the
     * gap between 1110 and 1112 and returns null, while 3005 matches slot 17 and returns
     * EuriNoticeHostStopLink.
     */
    public static EURI convert(int value)
    {
        for(int i = 0; i < __values.length; ++i)
        {
            if(__values[i].value() == value)
            {
                return __values[i];
            }
        }
        return null;
    }

    /**
     * Matches the exact, case-sensitive name from toString(), not the underscored int constant's
     * name. "EuriNoticeHostStopLink" finds slot 17, while "EUriNoticeHostStopLink" returns null. A
     * null argument also returns null, since equals(null) is false.
     */
    public static EURI convert(String value)
    {
        for(int i = 0; i < __values.length; ++i)
        {
            if(__values[i].toString().equals(value))
            {
                return __values[i];
            }
        }
        return null;
    }
    public int value()
    {
        return __value;
    }
    public String toString()
    {
        return __T;
    }
    /**
     * index is only the slot in __values and is unrelated to the code. Each index from 0 to 28
     * must be used exactly once: a reused index overwrites an earlier constant and leaves some
     * slot null, and convert then throws NullPointerException when its scan reaches that slot.
     */
    private EURI(int index, int value, String str)
    {
        __T = str;
        __value = value;
        __values[index] = this;
    }
    private String __T = new String();
    private int __value;

    /**
     * Static initializers run in textual order, so this array must be declared above the
     * constants; below them, the first constructor call would throw. Its length of 29 must equal
     * the number of constants, which is the largest index plus one.
     */
    private static EURI[] __values = new EURI[29];
    public static final EURI EUriNoticeLiveStart = new EURI(0,1009, "EUriNoticeLiveStart");
    public static final EURI EUriNoticeLiveEnd = new EURI(1,1100, "EUriNoticeLiveEnd");
    public static final EURI EUriNoticeAnnounceMent = new EURI(2,1101, "EUriNoticeAnnounceMent");
    public static final EURI EUriUserEnterRoom = new EURI(3,1102, "EUriUserEnterRoom");
    public static final EURI EUriUserLeaveRoom = new EURI(4,1103, "EUriUserLeaveRoom");
    public static final EURI EUriNoticeLiveTitle = new EURI(5,1104, "EUriNoticeLiveTitle");
    public static final EURI EUriNoticeLiveStat = new EURI(6,1105, "EUriNoticeLiveStat");
    public static final EURI EUriNoticeForbidChat = new EURI(7,1106, "EUriNoticeForbidChat");
    public static final EURI EUriNoticeKickUser = new EURI(8,1107, "EUriNoticeKickUser");
    public static final EURI EUriNoticeLiveTaskStart = new EURI(9,1108, "EUriNoticeLiveTaskStart");
    public static final EURI EUriNoticeCompanyChange = new EURI(10,1109, "EUriNoticeCompanyChange");
    /**
     * Slot indices are not in code order, for example 19 here and 23, 25 and 27 later. A new code
     * takes the next free index, 29, together with a larger array, rather than a renumbering.
     */
    public static final EURI EUriNoticeAnchorPunish = new EURI(19,1110, "EUriNoticeAnchorPunish");
    public static final EURI EUriNoticeTaskOptionsChange = new EURI(23,1112, "EUriNoticeTaskOptionsChange");
	public static final EURI EUriNoticeForbid = new EURI(25,1113, "EUriNoticeForbid");
    public static final EURI EUriNoticeExProConfChange = new EURI(27,40100, "EUriNoticeExProConfChange");

    public static final EURI EUriNoticeChatMsg = new EURI(11,2100, "EUriNoticeChatMsg");
    public static final EURI EUriNoticeUserBan = new EURI(12,2101, "EUriNoticeUserBan");
    public static final EURI EUriNoticeChatClean = new EURI(24,2102, "EUriNoticeChatClean");
    public static final EURI EUriNoticeMsgDelete = new EURI(26,2103, "EUriNoticeMsgDelete");

    public static final EURI EUriNoticeRoomLinkStatus = new EURI(13,3001, "EUriNoticeRoomLinkStatus");
    public static final EURI EUriNoticeLinkInvitation = new EURI(14,3002, "EUriNoticeLinkInvitation");
    public static final EURI EUriNoticeLinkReply = new EURI(15,3003, "EUriNoticeLinkReply");
    public static final EURI EUriNoticeStartLink = new EURI(16,3004, "EUriNoticeStartLink");
    public static final EURI EuriNoticeHostStopLink = new EURI(17,3005, "EuriNoticeHostStopLink");
    public static final EURI EUriNoticeGuestStopLink = new EURI(18,3006,"EUriNoticeGuestStopLink");
    public static final EURI EuriNoticeUpMcEvent     = new EURI(20,3007, "EuriNoticeUpMcEvent");
    public static final EURI EUriNoticeMcUserPrivChange = new EURI(21, 3008, "EUriNoticeMcUserPrivChange");
    public static final EURI EUriNoticeOpenExProgram = new EURI(22, 40000, "EUriNoticeOpenExProgram");

    public static final EURI MpsDeliverData = new EURI(28, 1220000, "MpsDeliverData");
    
    
}
