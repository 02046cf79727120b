package com.dallevex.server;

import com.duowan.Thor.ChannelOverview;
import com.duowan.Thor.GetTaskByKeyWordReq;
import com.duowan.Thor.GetTaskByKeyWordRsp;
import com.duowan.Thor.LiveTaskInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * ESSearchServant ("tob_publicui"): search by keyword. A channel is found by its name, with all its
 * tasks, or by the names of some of its tasks, with just those.
 */
public class ESSearchServantHandler extends Handler {
    public ESSearchServantHandler() {
        super("tob_publicui");
    }

    public GetTaskByKeyWordRsp getTaskByKeyWord(GetTaskByKeyWordReq req) {
        String keyword = req.sKeyWord == null ? "" : req.sKeyWord.trim().toLowerCase();
        ArrayList<ChannelOverview> found = new ArrayList<>();
        for (JsonElement element : state.rows("channels")) {
            JsonObject channel = element.getAsJsonObject();
            boolean nameMatches = channel.get("sChannelName").getAsString().toLowerCase().contains(keyword);
            ChannelOverview overview = state.as(channel, ChannelOverview.class);
            overview.vTaskList = new ArrayList<>();
            for (JsonObject row : state.where("tasks", "lChannelId", overview.lChannelId)) {
                LiveTaskInfo task = HomeLiveServantHandler.task(state, row);
                if (nameMatches || (task.sTaskName != null && task.sTaskName.toLowerCase().contains(keyword))) {
                    overview.vTaskList.add(task);
                }
            }
            if (!keyword.isEmpty() && (nameMatches || !overview.vTaskList.isEmpty())) {
                found.add(overview);
            }
        }
        int end = Math.min(found.size(), req.iPos + req.iPageSize);
        GetTaskByKeyWordRsp rsp = new GetTaskByKeyWordRsp();
        rsp.vChannelList = new ArrayList<>(found.subList(Math.min(Math.max(0, req.iPos), end), end));
        rsp.iPos = end < found.size() ? end : -1;
        return rsp;
    }
}
