package com.dallevex.server;

import com.dallevex.magics.live.LiveRoomConstant;
import com.duowan.Thor.BeginLiveReq;
import com.duowan.Thor.BeginLiveRsp;
import com.duowan.Thor.ChannelOverview;
import com.duowan.Thor.Company;
import com.duowan.Thor.CompanyUser;
import com.duowan.Thor.EURI;
import com.duowan.Thor.EndLiveReq;
import com.duowan.Thor.EndLiveRsp;
import com.duowan.Thor.GetCompanyListReq;
import com.duowan.Thor.GetCompanyListRsp;
import com.duowan.Thor.GetLiveChannelTaskListReq;
import com.duowan.Thor.GetLiveChannelTaskListRsp;
import com.duowan.Thor.GetLiveTaskByChannelV2Req;
import com.duowan.Thor.GetLiveTaskByChannelV2Rsp;
import com.duowan.Thor.GetLiveTaskByTimeV2Req;
import com.duowan.Thor.GetLiveTaskByTimeV2Rsp;
import com.duowan.Thor.LiveTaskInfo;
import com.duowan.Thor.NoticeLiveEnd;
import com.duowan.Thor.NoticeLiveStart;
import com.duowan.Thor.OnLiveHeartBeatReq;
import com.duowan.Thor.OnLiveHeartBeatRsp;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * LiveServant ("tob_liveui"): live tasks (the "tasks" rows; iStatus 1 to come, 2 live, 4 ended).
 * Beginning and ending a task's live push NoticeLiveStart / NoticeLiveEnd to the task's group.
 */
public class LiveServantHandler extends Handler {
    public LiveServantHandler() {
        super("tob_liveui");
    }

    /**
     * Only the task's presenter begins it; the answer carries the stream the publisher pushes to.
     * A presenter within a freeze period (the user row's isFreeze, lStartTime to lEndTime in
     * seconds) is refused as punished: iRet -1005.
     */
    public BeginLiveRsp beginLive(BeginLiveReq req) {
        JsonObject task = ownTask(req.tId.lUid, req.lTaskId);
        JsonObject user = state.find("users", "lUid", req.tId.lUid);
        long now = System.currentTimeMillis() / 1000;
        if (user != null && user.has("isFreeze") && user.get("isFreeze").getAsInt() == 1
                && user.get("lStartTime").getAsLong() <= now && now < user.get("lEndTime").getAsLong()) {
            BeginLiveRsp refused = new BeginLiveRsp();
            refused.iRet = -1005;
            return refused;
        }
        long liveId = System.currentTimeMillis();
        task.addProperty("iStatus", LiveRoomConstant.LIVE_TASK_PLAYING);
        task.addProperty("lLiveId", liveId);
        task.addProperty("lLiveStartTime", liveId);
        task.addProperty("iScreenStyle", req.iScreenStyle);
        BeginLiveRsp rsp = new BeginLiveRsp();
        rsp.lUid = req.tId.lUid;
        rsp.lRoomId = task.get("lRoomId").getAsLong();
        rsp.iCompanyId = task.get("iCompanyId").getAsInt();
        rsp.sStreamCode = "task-" + req.lTaskId + "-" + liveId;
        rsp.sToken = UUID.randomUUID().toString();
        rsp.lLiveId = liveId;
        // the query the publisher appends to its push address
        rsp.sArgs = "liveId=" + liveId + "&token=" + rsp.sToken;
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
        if (task.get("iStatus").getAsInt() != LiveRoomConstant.LIVE_TASK_PLAYING) {
            throw new Fail(409, "task " + req.lTaskId + " is not live");
        }
        task.addProperty("iStatus", LiveRoomConstant.LIVE_TASK_FINISH);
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

    /**
     * The presenter's heartbeat (every 10 s): while live (iStatus 2) it names the live that
     * beginLive answered, whose task keeps the time and bit rate of the last beat; iRet -1 when
     * that live isn't the presenter's or has ended.
     */
    public OnLiveHeartBeatRsp onLiveHeartBeat(OnLiveHeartBeatReq req) {
        if (req.iStatus != 2) {
            return new OnLiveHeartBeatRsp(0);
        }
        JsonObject task = state.find("tasks", "lLiveId", req.lLiveId);
        if (task == null || task.get("iStatus").getAsInt() != LiveRoomConstant.LIVE_TASK_PLAYING || task.get("lPresenterUid").getAsLong() != req.tId.lUid) {
            return new OnLiveHeartBeatRsp(-1);
        }
        task.addProperty("lLastHeartBeat", System.currentTimeMillis());
        task.addProperty("iBitRate", req.iBitRate);
        return new OnLiveHeartBeatRsp(0);
    }

    /** The broadcaster's own tasks (and those they help with), latest start first, a page at a time. */
    public GetLiveTaskByTimeV2Rsp getLiveTaskByTimeV2(GetLiveTaskByTimeV2Req req) {
        GetLiveTaskByTimeV2Rsp rsp = new GetLiveTaskByTimeV2Rsp();
        List<JsonObject> own = byStatus(state.where("tasks", "lPresenterUid", req.tId.lUid), req.iStatus);
        own.sort(Comparator.comparingLong((JsonObject t) -> t.has("lStartTime") ? t.get("lStartTime").getAsLong() : 0).reversed());
        rsp.vTaskInfos = page(own, req.iStartPos, req.iPageSize);
        rsp.iTaskCount = own.size();
        rsp.iEndPos = endPos(req.iStartPos, rsp.vTaskInfos.size(), own.size());
        List<JsonObject> helped = byStatus(state.where("tasks", "lHelperUid", req.tId.lUid), req.iStatus);
        int helperPos = Math.max(req.iHelperStartPos, 0);
        rsp.vHelperTaskInfos = page(helped, helperPos, req.iPageSize);
        rsp.iHelperTaskCount = helped.size();
        rsp.iHelperEndPos = endPos(helperPos, rsp.vHelperTaskInfos.size(), helped.size());
        return rsp;
    }

    /** The channels of the user's company, iNum a page, each with its first iSize tasks. */
    public GetLiveTaskByChannelV2Rsp getLiveTaskByChannelV2(GetLiveTaskByChannelV2Req req) {
        JsonObject user = state.find("users", "lUid", req.tId.lUid);
        if (user == null) {
            throw new Fail(404, "no user " + req.tId.lUid);
        }
        List<JsonObject> channels = state.where("channels", "iCompanyId", user.get("iCompanyId").getAsLong());
        GetLiveTaskByChannelV2Rsp rsp = new GetLiveTaskByChannelV2Rsp();
        rsp.vChannelTasks = new ArrayList<>();
        int end = Math.min(channels.size(), req.iPos + req.iNum);
        for (JsonObject channel : channels.subList(Math.min(req.iPos, end), end)) {
            ChannelOverview overview = state.as(channel, ChannelOverview.class);
            overview.sCompanyName = companyName(overview.iCompanyId);
            overview.vTaskList = page(byStatus(state.where("tasks", "lChannelId", overview.lChannelId), req.iStatus), 0, req.iSize);
            rsp.vChannelTasks.add(overview);
        }
        rsp.iChannelCount = channels.size();
        rsp.iEndPos = endPos(req.iPos, rsp.vChannelTasks.size(), channels.size());
        rsp.vHelperChannelTasks = new ArrayList<>();
        rsp.iHelperEndPos = -1;
        return rsp;
    }

    /** One channel's tasks, a page at a time, with the channel's name, cover and introduction. */
    public GetLiveChannelTaskListRsp getLiveChannelTaskList(GetLiveChannelTaskListReq req) {
        JsonObject channel = state.find("channels", "lChannelId", req.lChannelId);
        if (channel == null) {
            throw new Fail(404, "no channel " + req.lChannelId);
        }
        List<JsonObject> tasks = state.where("tasks", "lChannelId", req.lChannelId);
        GetLiveChannelTaskListRsp rsp = state.as(channel, GetLiveChannelTaskListRsp.class);
        rsp.sChannelCoverUrl = channel.has("sCoverImageUrl") ? channel.get("sCoverImageUrl").getAsString() : "";
        rsp.sChannelIntro = channel.has("sIntroduction") ? channel.get("sIntroduction").getAsString() : "";
        rsp.vTaskList = page(tasks, req.iPos, req.iPageSize);
        rsp.iTotal = tasks.size();
        rsp.iPos = endPos(req.iPos, rsp.vTaskList.size(), tasks.size());
        return rsp;
    }

    /** The companies the user belongs to ("companyUsers" rows) and the user's roles in each (3 = manager). */
    public GetCompanyListRsp getCompanyList(GetCompanyListReq req) {
        GetCompanyListRsp rsp = new GetCompanyListRsp();
        rsp.lUid = req.tId.lUid;
        rsp.vCompanyList = new ArrayList<>();
        rsp.vCompanyUserList = new ArrayList<>();
        for (JsonObject member : state.where("companyUsers", "lUid", req.tId.lUid)) {
            CompanyUser companyUser = state.as(member, CompanyUser.class);
            companyUser.sName = companyName(companyUser.iCompanyId);
            rsp.vCompanyUserList.add(companyUser);
            Company company = new Company();
            company.iCompanyId = companyUser.iCompanyId;
            company.sName = companyUser.sName;
            rsp.vCompanyList.add(company);
        }
        return rsp;
    }

    private List<JsonObject> byStatus(List<JsonObject> tasks, int status) {
        if (status != 0) {
            tasks.removeIf(t -> t.get("iStatus").getAsInt() != status);
        }
        return tasks;
    }

    private ArrayList<LiveTaskInfo> page(List<JsonObject> tasks, int pos, int size) {
        ArrayList<LiveTaskInfo> infos = new ArrayList<>();
        for (int i = Math.max(pos, 0); i < tasks.size() && infos.size() < size; i++) {
            LiveTaskInfo info = HomeLiveServantHandler.task(state, tasks.get(i));
            JsonObject channel = state.find("channels", "lChannelId", info.lChannelId);
            info.sChannelName = channel == null ? "" : channel.get("sChannelName").getAsString();
            info.sCompanyName = companyName(info.iCompanyId);
            infos.add(info);
        }
        return infos;
    }

    /** The position of the next page, or -1 when this page was the last. */
    private static int endPos(int pos, int count, int total) {
        int next = Math.max(pos, 0) + count;
        return next < total ? next : -1;
    }

    private String companyName(int companyId) {
        JsonObject company = state.find("companies", "iCompanyId", companyId);
        return company == null ? "" : company.get("sCompanyName").getAsString();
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
