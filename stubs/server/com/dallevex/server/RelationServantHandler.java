package com.dallevex.server;

import com.duowan.Thor.GetRelationReq;
import com.duowan.Thor.GetRelationRsp;
import com.duowan.Thor.GetSubChannelListReq;
import com.duowan.Thor.GetSubChannelListRsp;
import com.duowan.Thor.GetSubscribedAnchorListReq;
import com.duowan.Thor.GetSubscribedAnchorListRsp;
import com.duowan.Thor.LiveTaskInfo;
import com.duowan.Thor.SetChannelReminderReq;
import com.duowan.Thor.SetChannelReminderRsp;
import com.duowan.Thor.SetChannelSubscribeReq;
import com.duowan.Thor.SetChannelSubscribeRsp;
import com.duowan.Thor.SubChannelInfo;
import com.duowan.Thor.SubUserInfo;
import com.duowan.Thor.SubscribeAnchorReq;
import com.duowan.Thor.SubscribeAnchorRsp;
import com.duowan.Thor.UnsubscribeAnchorReq;
import com.duowan.Thor.UnsubscribeAnchorRsp;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * RelationServant ("tob_publicui"): channel subscriptions (the "subscriptions" rows) and followed
 * anchors (the "follows" rows).
 */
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
        for (int i = (int) Math.max(0, req.lPos); i < end; i++) {
            long channelId = subs.get(i).get("lChannelId").getAsLong();
            SubChannelInfo info = state.as(state.find("channels", "lChannelId", channelId), SubChannelInfo.class);
            info.isReminder = subs.get(i).get("isReminder").getAsInt();
            info.vTaskList = new ArrayList<>();
            for (JsonObject task : state.where("tasks", "lChannelId", channelId)) {
                info.vTaskList.add(HomeLiveServantHandler.task(state, task));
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

    public SubscribeAnchorRsp subscribeAnchor(SubscribeAnchorReq req) {
        if (state.find("users", "lUid", req.lAnchorUid) == null) {
            throw new Fail(404, "no anchor " + req.lAnchorUid);
        }
        if (follow(req.tId.lUid, req.lAnchorUid) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("lUid", req.tId.lUid);
            row.addProperty("lAnchorUid", req.lAnchorUid);
            state.rows("follows").add(row);
        }
        return new SubscribeAnchorRsp(0);
    }

    public UnsubscribeAnchorRsp unsubscriebeAnchor(UnsubscribeAnchorReq req) {
        state.rows("follows").remove(follow(req.tId.lUid, req.lAnchorUid));
        return new UnsubscribeAnchorRsp(0);
    }

    /** iRelation 1 when the first follows the second. */
    public GetRelationRsp getRelation(GetRelationReq req) {
        return new GetRelationRsp(req.lFromObjId, req.lToObjId, follow(req.lFromObjId, req.lToObjId) != null ? 1 : 0, 0);
    }

    /**
     * The followed anchors, with their company's name, their number of followers and their tasks;
     * hasLiveTask 1 keeps only anchors that have some.
     */
    public GetSubscribedAnchorListRsp getSubscribedAnchorList(GetSubscribedAnchorListReq req) {
        ArrayList<SubUserInfo> anchors = new ArrayList<>();
        int live = 0;
        for (JsonObject row : state.where("follows", "lUid", req.tId.lUid)) {
            long anchorUid = row.get("lAnchorUid").getAsLong();
            SubUserInfo anchor = state.as(state.find("users", "lUid", anchorUid), SubUserInfo.class);
            JsonObject company = state.find("companies", "iCompanyId", anchor.iCompanyId);
            anchor.sCompanyName = company == null ? "" : company.get("sCompanyName").getAsString();
            anchor.iFollowerNum = state.where("follows", "lAnchorUid", anchorUid).size();
            anchor.vTaskList = new ArrayList<>();
            for (JsonObject task : state.where("tasks", "lPresenterUid", anchorUid)) {
                anchor.vTaskList.add(HomeLiveServantHandler.task(state, task));
            }
            live += anchor.vTaskList.isEmpty() ? 0 : 1;
            if (req.hasLiveTask != 1 || !anchor.vTaskList.isEmpty()) {
                anchors.add(anchor);
            }
        }
        int end = (int) Math.min(anchors.size(), req.lPos + req.iPageSize);
        ArrayList<SubUserInfo> page = new ArrayList<>(anchors.subList((int) Math.min(req.lPos, end), end));
        return new GetSubscribedAnchorListRsp(0, page, end < anchors.size() ? end : -1, live, anchors.size());
    }

    private JsonObject follow(long uid, long anchorUid) {
        for (JsonObject row : state.where("follows", "lUid", uid)) {
            if (row.get("lAnchorUid").getAsLong() == anchorUid) {
                return row;
            }
        }
        return null;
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
