package com.dallevex.server;

import com.dallevex.hysignal.jce.WSPushMessage;
import com.dallevex.hysignal.jce.WSSyncGroupReq;
import com.dallevex.hysignal.jce.WSSyncGroupRsp;
import com.dallevex.hysignal.jce.WSUNVerifyReq;
import com.dallevex.hysignal.jce.WSVerifyHuyaTokenReq;
import com.dallevex.hysignal.jce.WSVerifyHuyaTokenRsp;
import com.dallevex.hysignal.jce.WebSocketCommand;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The server stand-in's websocket side, on a loopback port of its own (the app's websocket client
 * goes there when the system properties ws.proxyHost/ws.proxyPort name it; the address the app
 * asked for comes in the X-Ws-Target header). Every frame is an int32 length (counting itself)
 * and the payload.
 *
 * FSP sockets (targets "wss://..."): the payload is a WebSocketCommand. 3 a request (vData a
 * UniPacket, answered by the servant handlers as over HTTP, 4 with the same id), 31 the groups the
 * socket is in (answered 32 with them), 12 and 14 verify and unverify a token (13, 15), 20 a
 * heartbeat (21). Pushes to a group the socket is in go as command 7 (a WSPushMessage).
 *
 * Proxy signal sockets (mini programs, every other target): the payload is a WebSocketCommand too.
 * Type 2 is text, relayed to every open proxy socket; any other type carries a WebSocketCommand
 * whose vData is a UniPacket, answered by the servant handlers under the same type.
 */
final class SocketServer extends WebSocketServer {
    /** The pushes' ids, on the FSP sockets and the signal link's long poll alike. */
    static final AtomicLong sMsgId = new AtomicLong(1);

    /** Per FSP socket: the groups it is in. */
    private static final class Fsp {
        final Set<String> groups = new HashSet<>();
    }

    /** A proxy signal socket. */
    private static final class Proxy {
    }

    private final CountDownLatch mStarted = new CountDownLatch(1);

    SocketServer() {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        setReuseAddr(true);
    }

    /** Starts it and waits until it listens; its port. */
    int begin() {
        start();
        try {
            mStarted.await();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return getPort();
    }

    @Override
    public void onStart() {
        mStarted.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String target = handshake.getFieldValue("X-Ws-Target");
        if (target.startsWith("wss://")) {
            conn.setAttachment(new Fsp());
        } else if (CloudGameSocket.serves(target)) {
            conn.setAttachment(new CloudGameSocket.Room());
        } else {
            conn.setAttachment(new Proxy());
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer frame) {
        Object attachment = conn.getAttachment();
        if (attachment instanceof CloudGameSocket.Room) {
            CloudGameSocket.onMessage(conn, frame);
            return;
        }
        int length = frame.getInt();
        byte[] payload = new byte[length - 4];
        frame.get(payload);
        WebSocketCommand command = new WebSocketCommand();
        command.readFrom(new JceInputStream(payload));
        if (attachment instanceof Proxy) {
            proxy(conn, command);
            return;
        }
        byte[] answer = fsp((Fsp) attachment, command);
        if (answer != null) {
            WebSocketCommand reply = new WebSocketCommand();
            reply.iCmdType = command.iCmdType + 1;
            reply.lRequestId = command.lRequestId;
            reply.vData = answer;
            send(conn, reply);
        }
    }

    private byte[] fsp(Fsp socket, WebSocketCommand command) {
        switch (command.iCmdType) {
            case 3:
                byte[] reply = MagicsServer.call(command.vData);
                return reply == null ? new byte[0] : reply;
            case 31:
                WSSyncGroupReq sync = read(command.vData, new WSSyncGroupReq());
                WSSyncGroupRsp synced = new WSSyncGroupRsp();
                synchronized (this) {
                    socket.groups.clear();
                    if (sync.vGroupId != null) {
                        socket.groups.addAll(sync.vGroupId);
                    }
                    synced.vRegisterGroupId = new ArrayList<>(socket.groups);
                }
                return synced.toByteArray();
            case 12:
                WSVerifyHuyaTokenRsp verified = new WSVerifyHuyaTokenRsp();
                WSVerifyHuyaTokenReq verify = read(command.vData, new WSVerifyHuyaTokenReq());
                verified.iValidate = signedIn(verify.tId) ? 0 : 1;
                return verified.toByteArray();
            case 14:
                WSVerifyHuyaTokenRsp unverified = new WSVerifyHuyaTokenRsp();
                WSUNVerifyReq unverify = read(command.vData, new WSUNVerifyReq());
                unverified.iValidate = signedIn(unverify.tId) ? 0 : 1;
                return unverified.toByteArray();
            case 20:
                return new byte[0];
            default:
                return null;
        }
    }

    private void proxy(WebSocket conn, WebSocketCommand command) {
        if (command.iCmdType == 2) {
            for (WebSocket other : getConnections()) {
                if (other.getAttachment() instanceof Proxy) {
                    send(other, command);
                }
            }
            return;
        }
        WebSocketCommand request = read(command.vData, new WebSocketCommand());
        byte[] reply = MagicsServer.call(request.vData);
        WebSocketCommand answer = new WebSocketCommand();
        answer.iCmdType = command.iCmdType;
        answer.vData = reply == null ? new byte[0] : reply;
        send(conn, answer);
    }

    /** Whether the uid holds the token (a session the sign-in service issued). */
    private static boolean signedIn(com.dallevex.hysignal.jce.UserId id) {
        if (id == null) {
            return false;
        }
        synchronized (MagicsServer.state) {
            for (JsonObject session : MagicsServer.state.where("sessions", "lUid", id.lUid)) {
                if (session.get("sToken").getAsString().equals(id.sToken)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Sends the notice to every FSP socket in the group. */
    void push(String group, int uri, byte[] msg) {
        WSPushMessage push = new WSPushMessage();
        push.iUri = uri;
        push.sMsg = msg;
        push.sGroupId = group;
        for (WebSocket conn : getConnections()) {
            Object attachment = conn.getAttachment();
            boolean member;
            synchronized (this) {
                member = attachment instanceof Fsp && ((Fsp) attachment).groups.contains(group);
            }
            if (member) {
                push.lMsgId = sMsgId.getAndIncrement();
                WebSocketCommand command = new WebSocketCommand();
                command.iCmdType = 7;
                command.vData = push.toByteArray();
                send(conn, command);
            }
        }
    }

    private static void send(WebSocket conn, WebSocketCommand command) {
        byte[] payload = command.toByteArray();
        ByteBuffer frame = ByteBuffer.allocate(payload.length + 4);
        frame.putInt(payload.length + 4);
        frame.put(payload);
        if (conn.isOpen()) {
            conn.send(frame.array());
        }
    }

    private static <T extends JceStruct> T read(byte[] data, T struct) {
        struct.readFrom(new JceInputStream(data));
        return struct;
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            ex.printStackTrace();
        }
    }
}
