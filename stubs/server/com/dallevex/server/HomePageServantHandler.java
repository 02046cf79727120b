package com.dallevex.server;

import com.duowan.Thor.AnchorInfo;
import com.duowan.Thor.GetLiveChannelInfoV2Req;
import com.duowan.Thor.GetLiveChannelInfoV2Rsp;
import com.duowan.Thor.GetLiveChannelRecordV2Req;
import com.duowan.Thor.GetLiveChannelRecordV2Rsp;
import com.duowan.Thor.LiveRecord;
import com.duowan.Thor.UserInfo;
import com.duowan.Thor.UserId;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * HomePageServant ("tob_publicui"): what a live room and a replay show, from the task's row, its
 * channel, company and presenter, the viewer's subscription and who is in the room. A task with an
 * "sPassWord" answers -109 until the request carries it; an unknown task answers -105 (ended).
 * A replay lists the task's "records", each played from its path under /files/.
 */
public class HomePageServantHandler extends Handler {
    public HomePageServantHandler() {
        super("tob_publicui");
    }

    public GetLiveChannelInfoV2Rsp getLiveChannelInfoV2(GetLiveChannelInfoV2Req req) {
        JsonObject task = task(req.lChannelId, req.lTaskId);
        if (task == null) {
            GetLiveChannelInfoV2Rsp rsp = new GetLiveChannelInfoV2Rsp();
            rsp.iRet = -105;
            return rsp;
        }
        GetLiveChannelInfoV2Rsp rsp = state.as(task, GetLiveChannelInfoV2Rsp.class);
        rsp.iRet = passwordRet(task, req.sPassWord);
        rsp.sCompanyName = companyName(rsp.iCompanyId);
        rsp.sChannelName = channelName(rsp.lChannelId);
        rsp.sLiveTitle = str(task, "sTitle");
        rsp.tAnchor = anchor(task);
        rsp.tHelper = new UserInfo();
        JsonObject subscription = subscription(req.tId, rsp.lChannelId);
        rsp.iRelation = subscription == null ? 0 : 1;
        rsp.iReminder = subscription == null ? 0 : subscription.get("isReminder").getAsInt();
        rsp.iOnlineCount = state.where("online", "lTaskId", rsp.lTaskId).size();
        return rsp;
    }

    public GetLiveChannelRecordV2Rsp getLiveChannelRecordV2(GetLiveChannelRecordV2Req req) {
        JsonObject task = task(req.lChannelId, req.lTaskId);
        if (task == null) {
            GetLiveChannelRecordV2Rsp rsp = new GetLiveChannelRecordV2Rsp();
            rsp.iRet = -105;
            return rsp;
        }
        GetLiveChannelRecordV2Rsp rsp = state.as(task, GetLiveChannelRecordV2Rsp.class);
        rsp.iRet = passwordRet(task, req.sPassWord);
        rsp.sCompanyName = companyName((int) rsp.iCompanyId);
        rsp.sChannelName = channelName(rsp.lChannelId);
        rsp.sLiveTitle = str(task, "sTitle");
        rsp.tAnchor = anchor(task);
        rsp.iRelation = subscription(req.tId, rsp.lChannelId) == null ? 0 : 1;
        rsp.vRecordList = new ArrayList<>();
        if (rsp.iRet == 0) {
            String files = MagicsServer.filesUrl();
            for (JsonObject row : state.where("records", "lTaskId", rsp.lTaskId)) {
                LiveRecord record = state.as(row, LiveRecord.class);
                record.sUrl = files + record.sUrl;
                rsp.vRecordList.add(record);
            }
        }
        rsp.iReplayNum = state.where("history", "lTaskId", rsp.lTaskId).size();
        return rsp;
    }

    /** The task asked for, or the channel's latest task when no task id is given. */
    private JsonObject task(long channelId, long taskId) {
        if (taskId != 0) {
            return state.find("tasks", "lTaskId", taskId);
        }
        JsonObject latest = null;
        for (JsonObject row : state.where("tasks", "lChannelId", channelId)) {
            if (latest == null || row.get("lStartTime").getAsLong() > latest.get("lStartTime").getAsLong()) {
                latest = row;
            }
        }
        return latest;
    }

    private int passwordRet(JsonObject task, String password) {
        String expected = str(task, "sPassWord");
        return expected.isEmpty() || expected.equals(password) ? 0 : -109;
    }

    private AnchorInfo anchor(JsonObject task) {
        return HomeLiveServantHandler.anchor(state, task.get("lPresenterUid").getAsLong());
    }

    private JsonObject subscription(UserId user, long channelId) {
        if (user == null) {
            return null;
        }
        for (JsonObject row : state.where("subscriptions", "lUid", user.lUid)) {
            if (row.get("lChannelId").getAsLong() == channelId) {
                return row;
            }
        }
        return null;
    }

    private String companyName(long companyId) {
        JsonObject company = state.find("companies", "iCompanyId", companyId);
        return company == null ? "" : str(company, "sCompanyName");
    }

    private String channelName(long channelId) {
        JsonObject channel = state.find("channels", "lChannelId", channelId);
        return channel == null ? "" : str(channel, "sChannelName");
    }

    private static String str(JsonObject row, String field) {
        return row.has(field) ? row.get(field).getAsString() : "";
    }
}
