package com.dallevex.server;

import com.duowan.Thor.DeleteUserWatchHistoryReq;
import com.duowan.Thor.DeleteUserWatchHistoryRsp;
import com.duowan.Thor.GetUserWatchHistoryReq;
import com.duowan.Thor.GetUserWatchHistoryRsp;
import com.duowan.Thor.LiveChannel;
import com.duowan.Thor.LiveHistory;
import com.duowan.Thor.LiveTaskInfo;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * LiveHistoryServant ("tob_liveui"): what a user watched, the "history" rows (lUid, lTaskId and
 * lWatchTime in seconds), newest first, keyed by the watch time.
 */
public class LiveHistoryServantHandler extends Handler {
    public LiveHistoryServantHandler() {
        super("tob_liveui");
    }

    public GetUserWatchHistoryRsp getUserWatchHistory(GetUserWatchHistoryReq req) {
        UdbHandler.check(req.tId);
        List<JsonObject> rows = state.where("history", "lUid", req.tId.lUid);
        rows.sort((a, b) -> Long.compare(b.get("lWatchTime").getAsLong(), a.get("lWatchTime").getAsLong()));
        LinkedHashMap<Long, LiveHistory> page = new LinkedHashMap<>();
        int end = Math.min(rows.size(), req.iPos + req.iPageSize);
        for (int i = Math.max(0, req.iPos); i < end; i++) {
            JsonObject task = state.find("tasks", "lTaskId", rows.get(i).get("lTaskId").getAsLong());
            if (task != null) {
                page.put(rows.get(i).get("lWatchTime").getAsLong(), history(task));
            }
        }
        return new GetUserWatchHistoryRsp(0, end < rows.size() ? end : -1, page);
    }

    public DeleteUserWatchHistoryRsp deleteUserWatchHistory(DeleteUserWatchHistoryReq req) {
        UdbHandler.check(req.tId);
        ArrayList<Long> missing = new ArrayList<>();
        for (LiveHistory history : req.vTaskList) {
            boolean found = false;
            for (JsonObject row : state.where("history", "lUid", req.tId.lUid)) {
                if (row.get("lTaskId").getAsLong() == history.lTaskId) {
                    state.rows("history").remove(row);
                    found = true;
                }
            }
            if (!found) {
                missing.add(history.lTaskId);
            }
        }
        return new DeleteUserWatchHistoryRsp(missing.isEmpty() ? 0 : 404, missing);
    }

    private LiveHistory history(JsonObject row) {
        LiveTaskInfo task = HomeLiveServantHandler.task(state, row);
        LiveHistory history = new LiveHistory();
        history.lTaskId = task.lTaskId;
        history.sTaskTitle = task.sTaskName;
        JsonObject channel = state.find("channels", "lChannelId", task.lChannelId);
        history.tChannel = channel == null ? new LiveChannel() : state.as(channel, LiveChannel.class);
        history.iCompanyId = task.iCompanyId;
        history.lRoomId = task.tAnchorInfo.lRoomId;
        history.tAnchor = task.tAnchorInfo;
        history.lStartTime = task.lStartTime;
        history.lEndTime = task.lEndTime;
        history.sImageUrl = task.sImageUrl;
        history.iStatus = task.iStatus;
        history.mReplayUrl = new HashMap<>();
        return history;
    }
}
