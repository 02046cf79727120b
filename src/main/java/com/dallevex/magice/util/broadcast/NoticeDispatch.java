/*
 * Resolves a push URI to the Jce message class its payload decodes into. A static table, filled
 * once when the class loads, maps EURI constant names to classes. Both lookups convert the URI
 * with EURI.convert and look up the resulting name, returning null when conversion yields null or
 * the name has no entry. The int overload, which BroadcastHandler uses, first answers the two
 * audience-receive URIs directly.
 */
package com.dallevex.magice.util.broadcast;

import com.duowan.HUYA.MpsDeliverData;
import com.duowan.Thor.EURI;
import com.duowan.Thor.NoticeAnchorPunish;
import com.duowan.Thor.NoticeAnnounceMent;
import com.duowan.Thor.NoticeChatClean;
import com.duowan.Thor.NoticeChatMsg;
import com.duowan.Thor.NoticeCompanyChange;
import com.duowan.Thor.NoticeExProConfChange;
import com.duowan.Thor.NoticeForbidChat;
import com.duowan.Thor.NoticeGuestStopLink;
import com.duowan.Thor.NoticeHostStopLink;
import com.duowan.Thor.NoticeKickUser;
import com.duowan.Thor.NoticeLinkInvitation;
import com.duowan.Thor.NoticeLinkReply;
import com.duowan.Thor.NoticeLiveEnd;
import com.duowan.Thor.NoticeLiveStart;
import com.duowan.Thor.NoticeLiveStat;
import com.duowan.Thor.NoticeLiveTaskStart;
import com.duowan.Thor.NoticeLiveTitle;
import com.duowan.Thor.NoticeMcUserPrivChange;
import com.duowan.Thor.NoticeMsgDelete;
import com.duowan.Thor.NoticeOpenExProgram;
import com.duowan.Thor.NoticeRoomLinkStatus;
import com.duowan.Thor.NoticeStartLink;
import com.duowan.Thor.NoticeTaskOptionsChange;
import com.duowan.Thor.NoticeUpMcEvent;
import com.duowan.Thor.NoticeUserBan;
import com.duowan.Thor.NoticeUserEnterRoom;
import com.duowan.Thor.NoticeUserLeaveRoom;
import com.duowan.ZX.AudienceReceiveFinishMsg;
import com.duowan.ZX.AudienceReceiveStartMsg;
import com.duowan.taf.jce.JceStruct;

import java.util.HashMap;

public class NoticeDispatch {
    /**
     * Keys must equal the EURI.toString() output exactly, case included; a key spelled differently
     * from its constant is never matched.
     */
    private static HashMap<String, Class<? extends JceStruct>> map = new HashMap<>();

    static {
        map.put("EUriUserEnterRoom", NoticeUserEnterRoom.class);

        map.put("EUriUserLeaveRoom", NoticeUserLeaveRoom.class);

        map.put("EUriNoticeLiveEnd", NoticeLiveEnd.class);

        map.put("EUriNoticeAnnounceMent", NoticeAnnounceMent.class);

        map.put("EUriNoticeLiveTitle", NoticeLiveTitle.class);

        map.put("EUriNoticeLiveStat", NoticeLiveStat.class);

        map.put("EUriNoticeChatMsg", NoticeChatMsg.class);

        map.put("EUriNoticeUserBan", NoticeUserBan.class);

        map.put("EUriNoticeChatClean", NoticeChatClean.class);

        map.put("EUriNoticeForbidChat", NoticeForbidChat.class);

        map.put("EUriNoticeMsgDelete", NoticeMsgDelete.class);

        // Shares its class with the EUriNoticeForbidChat entry, so both URIs decode to
        // NoticeForbidChat.
        map.put("EUriNoticeForbid", NoticeForbidChat.class);

        map.put("EUriNoticeKickUser", NoticeKickUser.class);

        map.put("EUriNoticeLiveTaskStart", NoticeLiveTaskStart.class);

        map.put("EUriNoticeLiveStart", NoticeLiveStart.class);

        map.put("EUriNoticeCompanyChange", NoticeCompanyChange.class);

        //推流平台 9001 start推流 9003 结束推流
        map.put("EUriAudienceReceiveStartMsg", AudienceReceiveStartMsg.class);

        map.put("EUriNoticeRoomLinkStatus", NoticeRoomLinkStatus.class);

        map.put("EUriNoticeLinkInvitation", NoticeLinkInvitation.class);

        map.put("EUriNoticeLinkReply", NoticeLinkReply.class);

        map.put("EUriNoticeStartLink", NoticeStartLink.class);

        map.put("EuriNoticeHostStopLink", NoticeHostStopLink.class);

        map.put("EUriNoticeGuestStopLink", NoticeGuestStopLink.class);

        map.put("EUriNoticeAnchorPunish", NoticeAnchorPunish.class);

        map.put("EuriNoticeUpMcEvent", NoticeUpMcEvent.class); //上麦通知
        map.put("EUriNoticeMcUserPrivChange", NoticeMcUserPrivChange.class);

        map.put("EUriNoticeOpenExProgram", NoticeOpenExProgram.class);
        map.put("EUriNoticeTaskOptionsChange", NoticeTaskOptionsChange.class);
        map.put("EUriNoticeExProConfChange", NoticeExProConfChange.class);

        map.put("MpsDeliverData", MpsDeliverData.class);
    }

    /**
     * Has no special case for the audience-receive URIs, and the table has no finish-message key,
     * so that message resolves only through the int overload.
     */
    public static Class<? extends JceStruct> getClassFromUri(String uri) {
        EURI euri = EURI.convert(uri);
        return euri == null ? null : map.get(euri.toString());
    }

    /**
     * BroadcastHandler also uses these two values as case labels, so changing one here changes
     * which pushes it forwards.
     */
    public static final int _EUriAudienceReceiveStartMsg = 9001;
    public static final int _EUriAudienceReceiveFinishMsg = 9003;
    /**
     * For 9001 and 9003 the class is returned without consulting EURI or the table. Any other
     * value goes through EURI.convert, so a value with no constant, or a constant with no table
     * entry, yields null and onPush drops the push.
     */
    public static Class<? extends JceStruct> getClassFromUri(int uri) {
        if (uri == _EUriAudienceReceiveStartMsg) {
            return AudienceReceiveStartMsg.class;
        }
        if (uri == _EUriAudienceReceiveFinishMsg) {
            return AudienceReceiveFinishMsg.class;
        }
        EURI euri = EURI.convert(uri);
        return euri == null ? null : map.get(euri.toString());
    }
}
