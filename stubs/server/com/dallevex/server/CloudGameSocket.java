package com.dallevex.server;

import com.dallevex.live.virtual3d.bean.HUYA.CloudHeartBeat;
import com.dallevex.live.virtual3d.bean.HUYA.GameStartNotice;
import com.dallevex.live.virtual3d.bean.HUYA.GameStartNoticeRes;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorMaterials;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorMaterialsAll;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorOperateInfos;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorPacket;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorSelect;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorThumbnail;
import com.dallevex.live.virtual3d.bean.HUYA.StartGameLive;
import com.dallevex.live.virtual3d.bean.HUYA.StartGameLiveRes;
import com.dallevex.live.virtual3d.bean.HUYA.StopGameLive;
import com.dallevex.live.virtual3d.bean.HUYA.UpStreamStatusNotice;
import com.dallevex.live.virtual3d.bean.HUYA.VirtualActorPacket;
import com.duowan.HUYA.CloudGamePacket;
import com.duowan.HUYA.ProtocolPacket;
import com.duowan.HUYA.UserLogin;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Stand-in for the cloud game's room server that renders the 3D avatar (not rebuilt: no video is
 * made). Its websockets ("ws://" targets) come to the server stand-in's {@link SocketServer},
 * which hands their frames here: a 4-byte length and a CloudGamePacket. "userlogin" joins a room
 * that cloudgameui opened (else the socket is closed) and is answered with the login and the game
 * start notice (command 2) for the room's preview stream; over "proxy" (protocol 1004) the start
 * ack (3) gets the avatar materials of the "virtualActors" rows, start live (4) the live result
 * (5) and the stream's status (8), each heartbeat (7) is counted and answered, stop live (9) ends
 * the live; the avatar commands (1) select an actor (6), answered with the materials, or show an
 * edited avatar (8, to keep it or not), answered with the materials and its thumbnail (10).
 */
final class CloudGameSocket {

    /** A cloud game socket: the room it joined, once logged in. */
    static final class Room {
        String roomId;
    }

    /** The address of the rooms' websocket that cloudgameui hands out. */
    static String address() {
        return "ws://127.0.0.1:" + MagicsServer.sockets().getPort();
    }

    /** Whether a websocket to the target is a cloud game's. */
    static boolean serves(String target) {
        return target.equals(address());
    }

    /** Closes the sockets joined to the room. */
    static void closeRoom(String roomId) {
        for (WebSocket conn : MagicsServer.sockets().getConnections()) {
            Object room = conn.getAttachment();
            if (room instanceof Room && roomId.equals(((Room) room).roomId)) {
                conn.close();
            }
        }
    }

    static void onMessage(WebSocket conn, ByteBuffer frame) {
        int length = frame.getInt();
        byte[] data = new byte[length - 4];
        frame.get(data);
        CloudGamePacket packet = read(data, new CloudGamePacket());
        Room joined = conn.getAttachment();
        State state = MagicsServer.state;
        synchronized (state) {
            if ("userlogin".equals(packet.sCommand)) {
                login(conn, joined, state, read(packet.packetBytes, new UserLogin()));
                return;
            }
            JsonObject room = joined.roomId == null ? null : CloudGameUIHandler.room(state, joined.roomId);
            if (room == null) {
                conn.close();
            } else if ("heartbeat".equals(packet.sCommand)) {
                count(room, "iSocketBeats");
            } else if ("proxy".equals(packet.sCommand)) {
                ProtocolPacket protocol = read(packet.packetBytes, new ProtocolPacket());
                if (protocol.protocolId == 1004) {
                    command(conn, state, room, read(protocol.packetBytes, new VirtualActorPacket()));
                }
            }
        }
    }

    private static void login(WebSocket conn, Room joined, State state, UserLogin login) {
        JsonObject room = CloudGameUIHandler.room(state, login.sRoomId);
        if (room == null || room.get("bStopped").getAsBoolean()) {
            conn.close();
            return;
        }
        joined.roomId = login.sRoomId;
        send(conn, "userlogin", login);
        GameStartNotice notice = new GameStartNotice();
        notice.sServerIp = "127.0.0.1";
        notice.iHeartbeatInterval = CloudGameUIHandler.HEART_BEAT_SECONDS * 1000;
        notice.streamName = "preview-" + login.sRoomId;
        notice.lUid = room.get("lUid").getAsLong();
        notice.lServerTimestamp = System.currentTimeMillis();
        sendActor(conn, 2, notice);
    }

    private static void command(WebSocket conn, State state, JsonObject room, VirtualActorPacket packet) {
        switch (packet.iCmd) {
            case 3: // the app took the start notice: the avatar's materials follow
                room.addProperty("lStartAckUid", read(packet.packetBytes, new GameStartNoticeRes()).lUid);
                sendAvatar(conn, 9, materials(state));
                break;
            case 4: // live on a stream name: the room pushes it
                StartGameLive live = read(packet.packetBytes, new StartGameLive());
                room.addProperty("sStreamName", live.streamName);
                StartGameLiveRes res = new StartGameLiveRes();
                res.iResultCode = live.streamName.isEmpty() ? 1 : 0;
                sendActor(conn, 5, res);
                UpStreamStatusNotice status = new UpStreamStatusNotice();
                status.streamName = live.streamName;
                status.iStatus = res.iResultCode;
                status.iWidth = live.params == null ? 0 : live.params.iWidth;
                status.iHeight = live.params == null ? 0 : live.params.iHeight;
                sendActor(conn, 8, status);
                break;
            case 7: // heartbeat: counted and answered with the server's time
                CloudHeartBeat beat = read(packet.packetBytes, new CloudHeartBeat());
                count(room, "iGameBeats");
                beat.lAppTimestamp = System.currentTimeMillis();
                sendActor(conn, 7, beat);
                break;
            case 9: // stop live
                StopGameLive stop = read(packet.packetBytes, new StopGameLive());
                if (stop.sRoomId.equals(room.get("sRoomId").getAsString())) {
                    room.addProperty("sStreamName", "");
                }
                break;
            case 1: // avatar commands
                HuyaVirtualActorPacket avatar = read(packet.packetBytes, new HuyaVirtualActorPacket());
                if (avatar.type == 6) {
                    room.addProperty("sActorId", read(avatar.data, new HuyaVirtualActorSelect()).actorId);
                    sendAvatar(conn, 9, materials(state));
                } else if (avatar.type == 8) {
                    HuyaVirtualActorOperateInfos save = read(avatar.data, new HuyaVirtualActorOperateInfos());
                    room.addProperty("sActorId", save.actorId);
                    sendAvatar(conn, 9, materials(state));
                    HuyaVirtualActorThumbnail thumbnail = new HuyaVirtualActorThumbnail();
                    thumbnail.actorId = save.actorId;
                    thumbnail.contextId = save.contextId;
                    sendAvatar(conn, 10, thumbnail);
                }
                break;
            default:
                break;
        }
    }

    private static HuyaVirtualActorMaterialsAll materials(State state) {
        HuyaVirtualActorMaterialsAll all = new HuyaVirtualActorMaterialsAll();
        all.vecMaterials = new ArrayList<>();
        for (JsonElement actor : state.rows("virtualActors")) {
            all.vecMaterials.add(state.as(actor, HuyaVirtualActorMaterials.class));
        }
        return all;
    }

    private static void count(JsonObject room, String field) {
        room.addProperty(field, room.has(field) ? room.get(field).getAsInt() + 1 : 1);
    }

    /** A message of the avatar (command 10) with its type. */
    private static void sendAvatar(WebSocket conn, int type, JceStruct body) {
        HuyaVirtualActorPacket avatar = new HuyaVirtualActorPacket();
        avatar.type = type;
        avatar.data = body.toByteArray();
        sendActor(conn, 10, avatar);
    }

    private static void sendActor(WebSocket conn, int cmd, JceStruct body) {
        VirtualActorPacket actor = new VirtualActorPacket();
        actor.iCmd = cmd;
        actor.packetBytes = body.toByteArray();
        ProtocolPacket protocol = new ProtocolPacket();
        protocol.protocolId = 1004;
        protocol.packetBytes = actor.toByteArray();
        send(conn, "proxy", protocol);
    }

    private static void send(WebSocket conn, String command, JceStruct body) {
        CloudGamePacket packet = new CloudGamePacket();
        packet.sCommand = command;
        packet.packetBytes = body.toByteArray();
        JceOutputStream os = new JceOutputStream(0);
        packet.writeTo(os);
        byte[] data = os.toByteArray();
        ByteBuffer frame = ByteBuffer.allocate(data.length + 4);
        frame.putInt(data.length + 4);
        frame.put(data);
        if (conn.isOpen()) {
            conn.send(frame.array());
        }
    }

    private static <T extends JceStruct> T read(byte[] data, T struct) {
        if (data != null) {
            struct.readFrom(new JceInputStream(data));
        }
        return struct;
    }
}
