package com.dallevex.server;

import com.dallevex.magics.live.LiveRoomConstant;
import com.duowan.Thor.CancelUpMcReq;
import com.duowan.Thor.CancelUpMcRsp;
import com.duowan.Thor.EURI;
import com.duowan.Thor.GetRoomLinkInfoReq;
import com.duowan.Thor.GetRoomLinkInfoRsp;
import com.duowan.Thor.LinkHeartBeatReq;
import com.duowan.Thor.LinkHeartBeatRsp;
import com.duowan.Thor.McSeat;
import com.duowan.Thor.McUser;
import com.duowan.Thor.NoticeStartLink;
import com.duowan.Thor.NoticeUpMcEvent;
import com.duowan.Thor.ReplyLinkInvitationReq;
import com.duowan.Thor.ReplyLinkInvitationRsp;
import com.duowan.Thor.ReportMcUserEventReq;
import com.duowan.Thor.ReportMcUserEventRsp;
import com.duowan.Thor.RequestUpMcReq;
import com.duowan.Thor.RequestUpMcRsp;
import com.duowan.Thor.StopLinkReq;
import com.duowan.Thor.StopLinkRsp;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * LiveLinkServant ("tob_liveui"): linking a viewer's mic or camera into a live room. A task's row
 * says whether the room links ("iLinkStatus": 0 off, 1 video, 2 voice); the up-mic queue is the
 * "upMc" rows, the anchor's invitations the "linkInvites" rows and the running links the "links"
 * rows, each keyed by lTaskId and lUid. Accepting an invitation starts the link and pushes
 * NoticeStartLink and NoticeUpMcEvent (up) to the task's group.
 */
public class LiveLinkServantHandler extends Handler {
    /** How many viewers may wait in a room's up-mic queue. */
    private static final int MAX_WAIT = 5;

    public LiveLinkServantHandler() {
        super("tob_liveui");
    }

    /** 0 queued, -1 the room doesn't link, 1 the queue is full, -1001 the live has ended. */
    public RequestUpMcRsp requestUpMc(RequestUpMcReq req) {
        JsonObject task = task(req.lTaskId);
        RequestUpMcRsp rsp = new RequestUpMcRsp();
        if (task.get("iStatus").getAsInt() != LiveRoomConstant.LIVE_TASK_PLAYING) {
            rsp.iRet = -1001;
        } else if (linkStatus(task) == 0) {
            rsp.iRet = -1;
        } else if (entry("upMc", req.lTaskId, req.tId.lUid) == null) {
            if (state.where("upMc", "lTaskId", req.lTaskId).size() >= MAX_WAIT) {
                rsp.iRet = 1;
            } else {
                state.rows("upMc").add(key(req.lTaskId, req.tId.lUid));
            }
        }
        return rsp;
    }

    /** Leaves the queue; -1 when the user was not in it. */
    public CancelUpMcRsp cancelUpMc(CancelUpMcReq req) {
        return new CancelUpMcRsp(remove("upMc", req.lTaskId, req.tId.lUid) ? 0 : -1);
    }

    /** Whether the room links, of which kind, who is linked and who waits. */
    public GetRoomLinkInfoRsp getRoomLinkInfo(GetRoomLinkInfoReq req) {
        JsonObject task = task(req.lTaskId);
        GetRoomLinkInfoRsp rsp = new GetRoomLinkInfoRsp();
        rsp.lUid = task.get("lPresenterUid").getAsLong();
        rsp.lRoomId = task.get("lRoomId").getAsLong();
        rsp.lTaskId = req.lTaskId;
        rsp.lChannelId = task.get("lChannelId").getAsLong();
        rsp.isLinkMc = linkStatus(task) == 0 ? 0 : 1;
        rsp.iLinkType = linkStatus(task);
        rsp.vMcList = seats("links", req.lTaskId);
        rsp.vWaitList = seats("upMc", req.lTaskId);
        rsp.iMaxSeat = 1;
        rsp.iMaxWaitCount = MAX_WAIT;
        rsp.iWidth = task.has("iWidth") ? task.get("iWidth").getAsInt() : 1920;
        rsp.iHeight = task.has("iHeight") ? task.get("iHeight").getAsInt() : 1080;
        return rsp;
    }

    /** Answers the anchor's invitation: accepting starts the link, refusing drops the invitation. */
    public ReplyLinkInvitationRsp replyLinkInvitation(ReplyLinkInvitationReq req) {
        JsonObject invite = entry("linkInvites", req.lTaskId, req.tId.lUid);
        if (invite == null) {
            return new ReplyLinkInvitationRsp(-1, "连麦邀请已失效");
        }
        state.rows("linkInvites").remove(invite);
        remove("upMc", req.lTaskId, req.tId.lUid);
        if (req.iAccept == 1) {
            JsonObject task = task(req.lTaskId);
            state.rows("links").add(key(req.lTaskId, req.tId.lUid));
            String group = "magics:" + req.lTaskId;
            long host = task.get("lPresenterUid").getAsLong();
            long channel = task.get("lChannelId").getAsLong();
            int type = invite.has("iLinkType") ? invite.get("iLinkType").getAsInt() : linkStatus(task);
            NoticeStartLink start = new NoticeStartLink();
            start.lHostId = host;
            start.lChannelId = channel;
            start.lTaskId = req.lTaskId;
            start.iType = type;
            start.iStatus = 1;
            push(group, EURI._EUriNoticeStartLink, start);
            push(group, EURI._EuriNoticeUpMcEvent, new NoticeUpMcEvent(host, channel, req.lTaskId, 1, user(req.tId.lUid), 0));
        }
        return new ReplyLinkInvitationRsp(0, "");
    }

    /** iStatus 1 while the user links or waits in the task's room, 0 once neither. */
    public LinkHeartBeatRsp linkHeartBeat(LinkHeartBeatReq req) {
        boolean in = entry("links", req.lTaskId, req.tId.lUid) != null || entry("upMc", req.lTaskId, req.tId.lUid) != null;
        return new LinkHeartBeatRsp(in ? 1 : 0, "", 0);
    }

    /** Ends the audience's link; -1 when it wasn't linked. */
    public StopLinkRsp stopLink(StopLinkReq req) {
        return remove("links", req.lTaskId, req.lAudienceId) ? new StopLinkRsp(0, "") : new StopLinkRsp(-1, "未在连麦");
    }

    /** Keeps the linked user's mic (type 1) or camera (type 2) state on the link's row. */
    public ReportMcUserEventRsp reportMcUserEvent(ReportMcUserEventReq req) {
        JsonObject link = entry("links", req.lTaskId, req.tId.lUid);
        if (link == null) {
            return new ReportMcUserEventRsp(-1);
        }
        link.addProperty(req.iEventType == 1 ? "iMic" : "iCamera", req.iOpt);
        return new ReportMcUserEventRsp(0);
    }

    private JsonObject task(long taskId) {
        JsonObject task = state.find("tasks", "lTaskId", taskId);
        if (task == null) {
            throw new Fail(404, "no task " + taskId);
        }
        return task;
    }

    private static int linkStatus(JsonObject task) {
        return task.has("iLinkStatus") ? task.get("iLinkStatus").getAsInt() : 0;
    }

    private JsonObject entry(String table, long taskId, long uid) {
        for (JsonObject row : state.where(table, "lTaskId", taskId)) {
            if (row.get("lUid").getAsLong() == uid) {
                return row;
            }
        }
        return null;
    }

    private boolean remove(String table, long taskId, long uid) {
        JsonObject row = entry(table, taskId, uid);
        return row != null && state.rows(table).remove(row);
    }

    private static JsonObject key(long taskId, long uid) {
        JsonObject row = new JsonObject();
        row.addProperty("lTaskId", taskId);
        row.addProperty("lUid", uid);
        return row;
    }

    private McUser user(long uid) {
        JsonObject user = state.find("users", "lUid", uid);
        return user == null ? new McUser(uid, 0, "", "") : state.as(user, McUser.class);
    }

    private ArrayList<McSeat> seats(String table, long taskId) {
        ArrayList<McSeat> seats = new ArrayList<>();
        for (JsonObject row : state.where(table, "lTaskId", taskId)) {
            McUser user = user(row.get("lUid").getAsLong());
            McSeat seat = new McSeat();
            seat.lUid = user.lUid;
            seat.sNick = user.sNick;
            seat.sAvatarUrl = user.sAvatarUrl;
            seat.iIndex = seats.size();
            seats.add(seat);
        }
        return seats;
    }
}
