/*
 * Wraps a command name and an optional JCE request into a CloudGamePacket, serializes it and sends
 * it through the shared WebSocketChannel.
 */
package com.dallevex.live.virtual3d.virtualimage.virtualwwebsocket;

import com.duowan.HUYA.CloudGamePacket;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import tv.master.websocket.WebSocketChannel;
import tv.master.websocket.WebsocketPacket;

public class WebSocketHelper {
    
    public static void subscribeMessageServer(JceStruct request, String command) {
        sendTubeRequest(request, command);
    }

    private static void sendTubeRequest(JceStruct request, String sCommand) {
        WebsocketPacket webSocketPacket = new WebsocketPacket();
        CloudGamePacket cloudGamePacket = new CloudGamePacket();
        cloudGamePacket.sCommand = sCommand;
        // With a null request, as the heartbeat sends, only the command is set and packetBytes
        // stays unset.
        if (request != null) {
            JceOutputStream _os = new JceOutputStream(0);
            request.writeTo(_os);
            cloudGamePacket.packetBytes = _os.toByteArray();
        }
        // The envelope is written to a fresh stream, separate from the one holding the inner
        // request bytes.
        JceOutputStream _os = new JceOutputStream(0);
        cloudGamePacket.writeTo(_os);
        webSocketPacket.data = _os.toByteArray();
        WebSocketChannel.getInstance().sendTubeRequest(webSocketPacket);
    }

}
