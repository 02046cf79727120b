package com.dallevex.server;

import com.duowan.Thor.EURI;
import com.duowan.Thor.GetOnlineUserListReq;
import com.duowan.Thor.GetOnlineUserListRsp;
import com.duowan.Thor.MessageInfo;
import com.duowan.Thor.NoticeLiveStat;
import com.duowan.Thor.NoticeUserEnterRoom;
import com.duowan.Thor.NoticeUserLeaveRoom;
import com.duowan.Thor.OnUserHeartBeatReq;
import com.duowan.Thor.OnUserHeartBeatRsp;
import com.duowan.Thor.UserEventReq;
import com.duowan.Thor.UserEventRsp;
import com.duowan.Thor.UserInfo;
import com.duowan.Thor.UserOnline;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * LiveOnlineServant ("tob_liveui"): who is in a task's room (the "online" rows); entering and
 * leaving push the user and the new online count to the task's group.
 */
public class LiveOnlineServantHandler extends Handler {
    public LiveOnlineServantHandler() {
        super("tob_liveui");
    }

    /** iOpt 1 enters the room, 0 leaves it; entering answers the room's chat so far. */
    public UserEventRsp onUserEvent(UserEventReq req) {
        long uid = req.tId.lUid;
        JsonObject user = state.find("users", "lUid", uid);
        if (user == null) {
            throw new Fail(403, "unknown user " + uid);
        }
        JsonObject here = presence(req.lTaskId, uid);
        UserInfo info = state.as(user, UserInfo.class);
        info.lRoomId = req.lRoomId;
        ArrayList<UserInfo> users = new ArrayList<>();
        users.add(info);
        String group = "magics:" + req.lTaskId;
        if (req.iOpt == 1 && here == null) {
            JsonObject row = new JsonObject();
            row.addProperty("lTaskId", req.lTaskId);
            row.addProperty("lRoomId", req.lRoomId);
            row.addProperty("lUid", uid);
            state.rows("online").add(row);
            push(group, EURI._EUriUserEnterRoom, new NoticeUserEnterRoom(req.lUid, req.lRoomId, users));
        } else if (req.iOpt == 0 && here != null) {
            state.rows("online").remove(here);
            push(group, EURI._EUriUserLeaveRoom, new NoticeUserLeaveRoom(req.lUid, req.lRoomId, users));
        }
        NoticeLiveStat stat = new NoticeLiveStat();
        stat.lUid = req.lUid;
        stat.lRoomId = req.lRoomId;
        stat.iOnlineCount = state.where("online", "lTaskId", req.lTaskId).size();
        push(group, EURI._EUriNoticeLiveStat, stat);

        UserEventRsp rsp = new UserEventRsp();
        rsp.iOpt = req.iOpt;
        rsp.lPresenterUid = req.lUid;
        rsp.lRoomId = req.lRoomId;
        rsp.lChannelId = req.lChannelId;
        rsp.lTaskId = req.lTaskId;
        rsp.vMsgList = new ArrayList<>();
        if (req.iOpt == 1) {
            for (JsonObject chat : state.where("chats", "lTaskId", req.lTaskId)) {
                rsp.vMsgList.add(state.as(chat, MessageInfo.class));
            }
        }
        return rsp;
    }

    public GetOnlineUserListRsp getOnlineUserList(GetOnlineUserListReq req) {
        ArrayList<UserOnline> list = new ArrayList<>();
        for (JsonObject row : state.where("online", "lTaskId", req.lTaskId)) {
            UserOnline user = state.as(state.find("users", "lUid", row.get("lUid").getAsLong()), UserOnline.class);
            user.lRoomId = req.lRoomId;
            list.add(user);
        }
        GetOnlineUserListRsp rsp = new GetOnlineUserListRsp();
        rsp.lUid = req.lUid;
        rsp.lRoomId = req.lRoomId;
        rsp.vUserList = list;
        rsp.iTotle = list.size();
        return rsp;
    }

    /** Answers 0 while the user is in some room, else an error. */
    public OnUserHeartBeatRsp onUserHeartBeat(OnUserHeartBeatReq req) {
        if (state.find("online", "lUid", req.tId.lUid) == null) {
            throw new Fail(404, "user " + req.tId.lUid + " is in no room");
        }
        return new OnUserHeartBeatRsp(0);
    }

    private JsonObject presence(long taskId, long uid) {
        for (JsonObject row : state.where("online", "lTaskId", taskId)) {
            if (row.get("lUid").getAsLong() == uid) {
                return row;
            }
        }
        return null;
    }
}
