package com.dallevex.server;

import com.dallevex.magics.live.LiveRoomConstant;
import com.duowan.Thor.AddLiveChannelReq;
import com.duowan.Thor.AddLiveChannelRsp;
import com.duowan.Thor.AddLiveTaskV2Req;
import com.duowan.Thor.AddLiveTaskV2Rsp;
import com.duowan.Thor.GetLiveChannelListReq;
import com.duowan.Thor.GetLiveChannelListRsp;
import com.duowan.Thor.LiveChannel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * LiveManagerServant ("tob_publicui"): a company's channels ("channels" rows) and the live tasks
 * created in them ("tasks" rows, iStatus 1 = to come).
 */
public class LiveManagerServantHandler extends Handler {
    public LiveManagerServantHandler() {
        super("tob_publicui");
    }

    /** The company's channels, iSize from iPos (all of them when iSize is 0). */
    public GetLiveChannelListRsp getLiveChannelList(GetLiveChannelListReq req) {
        List<JsonObject> channels = state.where("channels", "iCompanyId", req.iCompanyId);
        GetLiveChannelListRsp rsp = new GetLiveChannelListRsp();
        rsp.vChannelList = new ArrayList<>();
        int end = req.iSize > 0 ? Math.min(channels.size(), req.iPos + req.iSize) : channels.size();
        for (int i = Math.max(req.iPos, 0); i < end; i++) {
            LiveChannel channel = state.as(channels.get(i), LiveChannel.class);
            channel.iTaskNum = state.where("tasks", "lChannelId", channel.lChannelId).size();
            rsp.vChannelList.add(channel);
        }
        rsp.iPos = end < channels.size() ? end : -1;
        return rsp;
    }

    public AddLiveChannelRsp addLiveChannel(AddLiveChannelReq req) {
        long channelId = nextId("channels", "lChannelId");
        JsonObject row = new JsonObject();
        row.addProperty("iCompanyId", req.iCompanyId);
        row.addProperty("lChannelId", channelId);
        row.addProperty("sChannelName", req.sChannelName);
        row.addProperty("sCoverImageUrl", req.sCoverImageUrl == null ? "" : req.sCoverImageUrl);
        row.addProperty("sIntroduction", req.sIntroduction == null ? "" : req.sIntroduction);
        row.addProperty("lCreatorUid", req.lCreatorId);
        row.addProperty("lPresenterUid", req.lCreatorId);
        row.addProperty("iDefault", req.iDefault);
        row.addProperty("lDateTime", System.currentTimeMillis() / 1000);
        state.rows("channels").add(row);
        return new AddLiveChannelRsp(0, channelId);
    }

    /**
     * A task for lUid in the channel, times in seconds. iRet -1 for no title, no such channel or
     * an end not after the start; -2 when it overlaps another of the presenter's tasks still to
     * come or live, unless isForce is set.
     */
    public AddLiveTaskV2Rsp addLiveTaskV2(AddLiveTaskV2Req req) {
        JsonObject channel = state.find("channels", "lChannelId", req.lChannelId);
        if (channel == null || req.sTaskTitle == null || req.sTaskTitle.isEmpty() || req.lEndTime <= req.lStartTime) {
            return new AddLiveTaskV2Rsp(-1, req.lChannelId, 0);
        }
        if (req.isForce == 0) {
            for (JsonObject task : state.where("tasks", "lPresenterUid", req.lUid)) {
                int status = task.get("iStatus").getAsInt();
                long start = task.has("lStartTime") ? task.get("lStartTime").getAsLong() : 0;
                long end = task.has("lEndTime") ? task.get("lEndTime").getAsLong() : Long.MAX_VALUE;
                if ((status == LiveRoomConstant.LIVE_TASK_NOTSTART || status == LiveRoomConstant.LIVE_TASK_PLAYING) && start < req.lEndTime && req.lStartTime < end) {
                    return new AddLiveTaskV2Rsp(-2, req.lChannelId, 0);
                }
            }
        }
        long taskId = nextId("tasks", "lTaskId");
        JsonObject user = state.find("users", "lUid", req.lUid);
        JsonObject row = new JsonObject();
        row.addProperty("iCompanyId", channel.get("iCompanyId").getAsInt());
        row.addProperty("lChannelId", req.lChannelId);
        row.addProperty("lTaskId", taskId);
        row.addProperty("lRoomId", user != null && user.has("lRoomId") ? user.get("lRoomId").getAsLong() : taskId);
        row.addProperty("lPresenterUid", req.lUid);
        row.addProperty("lCreatorUid", req.lCreatorId);
        row.addProperty("sTitle", req.sTaskTitle);
        row.addProperty("sTaskName", req.sTaskTitle);
        row.addProperty("iStatus", LiveRoomConstant.LIVE_TASK_NOTSTART);
        row.addProperty("iLiveType", req.iLiveType);
        row.addProperty("lStartTime", req.lStartTime);
        row.addProperty("lEndTime", req.lEndTime);
        state.rows("tasks").add(row);
        return new AddLiveTaskV2Rsp(0, req.lChannelId, taskId);
    }

    private long nextId(String table, String field) {
        long max = 0;
        for (JsonElement row : state.rows(table)) {
            max = Math.max(max, row.getAsJsonObject().get(field).getAsLong());
        }
        return max + 1;
    }
}
