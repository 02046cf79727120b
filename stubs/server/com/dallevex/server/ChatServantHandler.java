package com.dallevex.server;

import com.duowan.Thor.ChatMessageReq;
import com.duowan.Thor.ChatMessageRsp;
import com.duowan.Thor.EURI;
import com.duowan.Thor.GetLiveConfReq;
import com.duowan.Thor.GetLiveConfRsp;
import com.duowan.Thor.IsForbidUserReq;
import com.duowan.Thor.IsForbidUserRsp;
import com.duowan.Thor.MessageInfo;
import com.duowan.Thor.NoticeChatMsg;
import com.google.gson.JsonObject;

/**
 * ChatServant ("tob_liveui"): room chat, kept in the "chats" rows and pushed to the task's group.
 * A user in the task's "forbidden" rows is answered -101 and nothing is sent. An image message
 * carries the address of the picture uploaded under /files/; its thumbnail is that path, shown
 * from getLiveConf's address.
 */
public class ChatServantHandler extends Handler {
    public ChatServantHandler() {
        super("tob_liveui");
    }

    public ChatMessageRsp chatMessage(ChatMessageReq req) {
        JsonObject user = state.find("users", "lUid", req.tId.lUid);
        if (user == null) {
            throw new Fail(403, "unknown user " + req.tId.lUid);
        }
        if (forbidden(req.lTaskId, req.tId.lUid)) {
            return new ChatMessageRsp(-101, req.lRoomId, req.sMessage, req.iType, "", "");
        }
        MessageInfo message = state.as(user, MessageInfo.class);
        message.sMessage = req.sMessage;
        message.iType = req.iType;
        message.iHeight = req.iHeight;
        message.iWidth = req.iWidth;
        message.mExtData = req.mExtData;
        // a picture's address on this server, as a path under getLiveConf's address
        int files = req.sMessage.indexOf("/files/");
        message.sThumbnail = req.iType != 1 ? "" : files < 0 ? req.sMessage : req.sMessage.substring(files + 7);
        message.lTimeStamp = System.currentTimeMillis();
        message.lMessageId = state.rows("chats").size() + 1;
        JsonObject row = state.row(message);
        row.addProperty("lTaskId", req.lTaskId);
        state.rows("chats").add(row);
        push("magics:" + req.lTaskId, EURI._EUriNoticeChatMsg,
                new NoticeChatMsg(message, req.lPresenterUid, req.lRoomId, 0, 0));
        return new ChatMessageRsp(0, req.lRoomId, req.sMessage, req.iType, message.sThumbnail, "");
    }

    public GetLiveConfRsp getLiveConf(GetLiveConfReq req) {
        return new GetLiveConfRsp(0, MagicsServer.filesUrl());
    }

    public IsForbidUserRsp isForbidUser(IsForbidUserReq req) {
        return new IsForbidUserRsp(0, req.lUserUid, forbidden(req.lTaskId, req.lUserUid) ? 1 : 0);
    }

    private boolean forbidden(long taskId, long uid) {
        for (JsonObject row : state.where("forbidden", "lTaskId", taskId)) {
            if (row.get("lUid").getAsLong() == uid) {
                return true;
            }
        }
        return false;
    }
}
