package com.dallevex.server;

import com.duowan.Thor.GetSubChannelListReq;
import com.duowan.Thor.GetSubChannelListRsp;
import com.duowan.Thor.LiveTaskInfo;
import com.duowan.Thor.SetChannelReminderReq;
import com.duowan.Thor.SetChannelReminderRsp;
import com.duowan.Thor.SetChannelSubscribeReq;
import com.duowan.Thor.SetChannelSubscribeRsp;
import com.duowan.Thor.SubChannelInfo;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** RelationServant ("tob_publicui"): channel subscriptions, from the "subscriptions" rows. */
public class RelationServantHandler extends Handler {
    public RelationServantHandler() {
        super("tob_publicui");
    }

    /** iOpt 1 subscribes the channels, 0 unsubscribes them. */
    public SetChannelSubscribeRsp setChannelSubscribe(SetChannelSubscribeReq req) {
        long uid = req.tId.lUid;
        for (long channelId : req.vChannelId) {
            if (state.find("channels", "lChannelId", channelId) == null) {
                throw new Fail(404, "no channel " + channelId);
            }
            JsonObject sub = subscription(uid, channelId);
            if (req.iOpt == 1 && sub == null) {
                JsonObject row = new JsonObject();
                row.addProperty("lUid", uid);
                row.addProperty("lChannelId", channelId);
                row.addProperty("isReminder", 0);
                state.rows("subscriptions").add(row);
            } else if (req.iOpt == 0 && sub != null) {
                state.rows("subscriptions").remove(sub);
            }
        }
        return new SetChannelSubscribeRsp(0, uid, req.vChannelId, req.iOpt);
    }

    /** The user's channels, a page from lPos on; lPos -1 when no more follow. */
    public GetSubChannelListRsp getSubChannelList(GetSubChannelListReq req) {
        List<JsonObject> subs = state.where("subscriptions", "lUid", req.tId.lUid);
        ArrayList<SubChannelInfo> page = new ArrayList<>();
        int end = (int) Math.min(subs.size(), req.lPos + req.iPageSize);
        for (int i = (int) req.lPos; i < end; i++) {
            long channelId = subs.get(i).get("lChannelId").getAsLong();
            SubChannelInfo info = state.as(state.find("channels", "lChannelId", channelId), SubChannelInfo.class);
            info.isReminder = subs.get(i).get("isReminder").getAsInt();
            info.vTaskList = new ArrayList<>();
            for (JsonObject task : state.where("tasks", "lChannelId", channelId)) {
                info.vTaskList.add(state.as(task, LiveTaskInfo.class));
            }
            info.iTotalNum = info.vTaskList.size();
            page.add(info);
        }
        return new GetSubChannelListRsp(0, page, end < subs.size() ? end : -1);
    }

    public SetChannelReminderRsp setChannelReminder(SetChannelReminderReq req) {
        JsonObject sub = subscription(req.tId.lUid, req.lChannelId);
        if (sub == null) {
            throw new Fail(404, "channel " + req.lChannelId + " not subscribed");
        }
        sub.addProperty("isReminder", req.iOpt);
        return new SetChannelReminderRsp(0, req.tId.lUid, req.lChannelId, req.iOpt);
    }

    private JsonObject subscription(long uid, long channelId) {
        for (JsonObject sub : state.where("subscriptions", "lUid", uid)) {
            if (sub.get("lChannelId").getAsLong() == channelId) {
                return sub;
            }
        }
        return null;
    }
}
