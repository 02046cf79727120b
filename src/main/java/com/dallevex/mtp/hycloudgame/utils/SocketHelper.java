package com.dallevex.mtp.hycloudgame.utils;

import com.dallevex.mtp.hyns.api.SocketPacket;
import com.duowan.HUYA.CloudGamePacket;
import com.duowan.taf.jce.JceStruct;

/**
 * Packs a message for the cloud game socket: a CloudGamePacket of the command and the encoded
 * struct (none for a bare command such as the heartbeat).
 */
public class SocketHelper {
    public static SocketPacket getCommonPacket(JceStruct request, String command) {
        CloudGamePacket cloudGamePacket = new CloudGamePacket();
        cloudGamePacket.sCommand = command;
        if (request != null) {
            cloudGamePacket.packetBytes = request.toByteArray();
        }
        SocketPacket packet = new SocketPacket();
        packet.data = cloudGamePacket.toByteArray();
        return packet;
    }
}
