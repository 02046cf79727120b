package com.dallevex.server;

import com.duowan.Thor.AnchorInfo;
import com.duowan.Thor.GetAnchorTaskListReq;
import com.duowan.Thor.GetAnchorTaskListRsp;
import com.duowan.Thor.GetLiveChannelStatusReq;
import com.duowan.Thor.GetLiveChannelStatusRsp;
import com.duowan.Thor.GetLiveChannelTaskListReq;
import com.duowan.Thor.GetLiveChannelTaskListRsp;
import com.duowan.Thor.LiveTaskInfo;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * LiveServant ("tob_liveui"), the lists of the home screens: a channel's tasks (channel detail),
 * an anchor's tasks (profile) and a task's status (deep links), from the "tasks", "channels" and
 * "users" rows.
 */
public class HomeLiveServantHandler extends Handler {
    public HomeLiveServantHandler() {
        super("tob_liveui");
    }

    /** A task row as the app reads it: with its presenter as tAnchorInfo and its channel's name. */
    static LiveTaskInfo task(State state, JsonObject row) {
        LiveTaskInfo task = state.as(row, LiveTaskInfo.class);
        task.tAnchorInfo = anchor(state, row.get("lPresenterUid").getAsLong());
        JsonObject channel = state.find("channels", "lChannelId", task.lChannelId);
        if (channel != null) {
            task.sChannelName = channel.get("sChannelName").getAsString();
        }
        return task;
    }

    /** The user as an anchor, with the company's name and the number of followers. */
    static AnchorInfo anchor(State state, long uid) {
        JsonObject user = state.find("users", "lUid", uid);
        if (user == null) {
            return new AnchorInfo();
        }
        AnchorInfo anchor = state.as(user, AnchorInfo.class);
        JsonObject company = state.find("companies", "iCompanyId", anchor.iCompanyId);
        anchor.sCompanyName = company == null ? "" : company.get("sCompanyName").getAsString();
        anchor.iFollowerNum = state.where("follows", "lAnchorUid", uid).size();
        return anchor;
    }

    public GetLiveChannelTaskListRsp getLiveChannelTaskList(GetLiveChannelTaskListReq req) {
        JsonObject channel = state.find("channels", "lChannelId", req.lChannelId);
        if (channel == null) {
            throw new Fail(404, "no channel " + req.lChannelId);
        }
        GetLiveChannelTaskListRsp rsp = new GetLiveChannelTaskListRsp();
        List<JsonObject> rows = state.where("tasks", "lChannelId", req.lChannelId);
        rsp.vTaskList = page(rows, req.iPos, req.iPageSize);
        rsp.iTotal = rows.size();
        rsp.iPos = next(rows, req.iPos, req.iPageSize);
        rsp.sChannelName = channel.get("sChannelName").getAsString();
        rsp.sChannelCoverUrl = channel.has("sCoverImageUrl") ? channel.get("sCoverImageUrl").getAsString() : "";
        rsp.sChannelIntro = channel.has("sIntroduction") ? channel.get("sIntroduction").getAsString() : "";
        return rsp;
    }

    /** iStatus 0 lists every task of the anchor, another value only the tasks in that state. */
    public GetAnchorTaskListRsp getAnchorTaskList(GetAnchorTaskListReq req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : state.where("tasks", "lPresenterUid", req.lAnchorId)) {
            if (req.iStatus == 0 || row.get("iStatus").getAsInt() == req.iStatus) {
                rows.add(row);
            }
        }
        GetAnchorTaskListRsp rsp = new GetAnchorTaskListRsp();
        rsp.vTaskList = page(rows, req.iPos, req.iPageSize);
        rsp.iTotal = rows.size();
        rsp.iPos = next(rows, req.iPos, req.iPageSize);
        rsp.tAnchor = anchor(state, req.lAnchorId);
        return rsp;
    }

    public GetLiveChannelStatusRsp getLiveChannelStatus(GetLiveChannelStatusReq req) {
        JsonObject row = state.find("tasks", "lTaskId", req.lTaskId);
        if (row == null || row.get("lChannelId").getAsLong() != req.lChannelId) {
            throw new Fail(404, "no task " + req.lTaskId + " in channel " + req.lChannelId);
        }
        LiveTaskInfo task = task(state, row);
        GetLiveChannelStatusRsp rsp = new GetLiveChannelStatusRsp();
        rsp.lChannelId = task.lChannelId;
        rsp.lTaskId = task.lTaskId;
        rsp.iStatus = task.iStatus;
        rsp.lUid = task.tAnchorInfo.lUid;
        rsp.eAuthType = task.iAuthType;
        rsp.tAnchor = task.tAnchorInfo;
        return rsp;
    }

    private ArrayList<LiveTaskInfo> page(List<JsonObject> rows, int pos, int size) {
        ArrayList<LiveTaskInfo> tasks = new ArrayList<>();
        for (int i = Math.max(0, pos); i < Math.min(rows.size(), pos + size); i++) {
            tasks.add(task(state, rows.get(i)));
        }
        return tasks;
    }

    /** The position of the next page, -1 when this one was the last. */
    private static int next(List<JsonObject> rows, int pos, int size) {
        return pos + size < rows.size() ? pos + size : -1;
    }
}
