package com.dallevex.server;

import com.duowan.Thor.BeginLiveReq;
import com.duowan.Thor.BeginLiveRsp;
import com.duowan.Thor.EURI;
import com.duowan.Thor.EndLiveReq;
import com.duowan.Thor.EndLiveRsp;
import com.duowan.Thor.NoticeLiveEnd;
import com.duowan.Thor.NoticeLiveStart;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * LiveServant ("tob_liveui"): live tasks (the "tasks" rows; iStatus 1 to come, 2 live, 4 ended).
 * Beginning and ending a task's live push NoticeLiveStart / NoticeLiveEnd to the task's group.
 */
public class LiveServantHandler extends Handler {
    public LiveServantHandler() {
        super("tob_liveui");
    }

    /** Only the task's presenter begins it; the answer carries the stream the publisher pushes to. */
    public BeginLiveRsp beginLive(BeginLiveReq req) {
        JsonObject task = ownTask(req.tId.lUid, req.lTaskId);
        long liveId = System.currentTimeMillis();
        task.addProperty("iStatus", 2);
        task.addProperty("lLiveId", liveId);
        task.addProperty("lLiveStartTime", liveId);
        BeginLiveRsp rsp = new BeginLiveRsp();
        rsp.lUid = req.tId.lUid;
        rsp.lRoomId = task.get("lRoomId").getAsLong();
        rsp.iCompanyId = task.get("iCompanyId").getAsInt();
        rsp.sStreamCode = "task-" + req.lTaskId + "-" + liveId;
        rsp.sToken = UUID.randomUUID().toString();
        rsp.lLiveId = liveId;
        task.addProperty("sStreamCode", rsp.sStreamCode);
        NoticeLiveStart notice = new NoticeLiveStart();
        notice.lUid = rsp.lUid;
        notice.lRoomId = rsp.lRoomId;
        notice.lLiveId = liveId;
        notice.lChannelId = task.get("lChannelId").getAsLong();
        notice.lTaskId = req.lTaskId;
        push("magics:" + req.lTaskId, EURI._EUriNoticeLiveStart, notice);
        return rsp;
    }

    /** Ends the task's live; the notice sums it up from the room's state. */
    public EndLiveRsp endLive(EndLiveReq req) {
        JsonObject task = ownTask(req.tId.lUid, req.lTaskId);
        if (task.get("iStatus").getAsInt() != 2) {
            throw new Fail(409, "task " + req.lTaskId + " is not live");
        }
        task.addProperty("iStatus", 4);
        NoticeLiveEnd notice = new NoticeLiveEnd();
        notice.lUid = req.tId.lUid;
        notice.lRoomId = task.get("lRoomId").getAsLong();
        notice.lLiveId = task.get("lLiveId").getAsLong();
        notice.lLiveDurTime = (System.currentTimeMillis() - task.get("lLiveStartTime").getAsLong()) / 1000;
        notice.iUserCount = state.where("online", "lTaskId", req.lTaskId).size();
        notice.iChatCount = state.where("chats", "lTaskId", req.lTaskId).size();
        notice.iSubCount = state.where("subscriptions", "lChannelId", task.get("lChannelId").getAsLong()).size();
        push("magics:" + req.lTaskId, EURI._EUriNoticeLiveEnd, notice);
        return new EndLiveRsp(0);
    }

    private JsonObject ownTask(long uid, long taskId) {
        JsonObject task = state.find("tasks", "lTaskId", taskId);
        if (task == null) {
            throw new Fail(404, "no task " + taskId);
        }
        if (task.get("lPresenterUid").getAsLong() != uid) {
            throw new Fail(403, "user " + uid + " does not present task " + taskId);
        }
        return task;
    }
}
