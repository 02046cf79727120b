package com.dallevex.server;

import com.dallevex.live.virtual3d.bean.HUYA.CloudGameHeartBeatReq;
import com.dallevex.live.virtual3d.bean.HUYA.CloudGameHeartBeatRsp;
import com.dallevex.live.virtual3d.bean.HUYA.StartCloudGameReq;
import com.dallevex.live.virtual3d.bean.HUYA.StartCloudGameRsp;
import com.dallevex.live.virtual3d.bean.HUYA.StopCloudGameReq;
import com.dallevex.live.virtual3d.bean.HUYA.StopCloudGameRsp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;

/**
 * The cloud game servant ("cloudgameui") of the 3D avatar: startCloudGame opens a room in the
 * "cloudGameRooms" rows and answers the address of the room's websocket ({@link CloudGameSocket}
 * on this machine); cloudGameHeartBeat keeps a started room alive and counts the beats;
 * stopCloudGame closes the room, its live stream and its socket. A room of another user, or one stopped, is
 * answered 404.
 */
public class CloudGameUIHandler extends Handler {
    /** Seconds between the app's heartbeats over this servant, as the server asks for them. */
    static final int HEART_BEAT_SECONDS = 5;

    public CloudGameUIHandler() {
        super("cloudgameui");
    }

    public StartCloudGameRsp startCloudGame(StartCloudGameReq req) {
        long uid = req.tId == null ? 0 : req.tId.lUid;
        if (state.find("users", "lUid", uid) == null) {
            throw new Fail(403, "unknown user " + uid);
        }
        JsonObject room = new JsonObject();
        room.addProperty("sRoomId", "cg" + uid + "-" + (state.rows("cloudGameRooms").size() + 1));
        room.addProperty("lUid", uid);
        room.addProperty("sGameId", req.sGameId);
        room.addProperty("iAppId", req.iAppId);
        room.addProperty("sStartupArgs", req.sStartupArgs);
        room.addProperty("iHeartBeats", 0);
        room.addProperty("bStopped", false);
        state.rows("cloudGameRooms").add(room);
        StartCloudGameRsp rsp = new StartCloudGameRsp();
        URI address = URI.create(CloudGameSocket.address());
        rsp.sServerIP = address.getHost();
        rsp.iServerPort = address.getPort();
        rsp.sRoomId = room.get("sRoomId").getAsString();
        rsp.iHeartBeatInterval = HEART_BEAT_SECONDS;
        return rsp;
    }

    public CloudGameHeartBeatRsp cloudGameHeartBeat(CloudGameHeartBeatReq req) {
        JsonObject room = openRoom(req.tId == null ? 0 : req.tId.lUid, req.sRoomId);
        room.addProperty("iHeartBeats", room.get("iHeartBeats").getAsInt() + 1);
        room.addProperty("lLastHeartBeat", System.currentTimeMillis());
        return new CloudGameHeartBeatRsp();
    }

    public StopCloudGameRsp stopCloudGame(StopCloudGameReq req) {
        JsonObject room = openRoom(req.tId == null ? 0 : req.tId.lUid, req.sRoomId);
        room.addProperty("bStopped", true);
        room.addProperty("sStreamName", "");
        CloudGameSocket.closeRoom(req.sRoomId);
        return new StopCloudGameRsp();
    }

    /** The user's room that is still open, else 404. */
    private JsonObject openRoom(long uid, String roomId) {
        JsonObject room = room(state, roomId);
        if (room == null || room.get("lUid").getAsLong() != uid || room.get("bStopped").getAsBoolean()) {
            throw new Fail(404, "no open cloud game room " + roomId);
        }
        return room;
    }

    static JsonObject room(State state, String roomId) {
        for (JsonElement row : state.rows("cloudGameRooms")) {
            if (row.getAsJsonObject().get("sRoomId").getAsString().equals(roomId)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }
}
