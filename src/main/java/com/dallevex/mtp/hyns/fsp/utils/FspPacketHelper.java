/*
 * Helpers for a packet format whose 4-byte length prefix counts its own four bytes: they wrap a
 * payload into FspSocketData, strip the prefix and compute the framed size.
 */
package com.dallevex.mtp.hyns.fsp.utils;

import com.dallevex.mtp.hyns.fsp.data.FspSocketData;

import java.nio.ByteBuffer;

public class FspPacketHelper {

    // 获取可供发送的WebSocket数据包（fsp）
    public static FspSocketData getCommonPacket(byte[] data, int serial) {
        FspSocketData packet = new FspSocketData();
        packet.data = data;
        return packet;
    }

    @Deprecated
    public static byte[] getContentByte(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        // ByteBuffer reads the prefix big-endian, and it includes itself, so a prefix of 10 yields
        // a 6-byte body.
        byte[] mData = new byte[buffer.getInt() - 4];
        buffer.get(mData);
        return mData;
    }

    public static int addSizeLength(byte[] data) {
        int dataLenth = 0;
        // A null payload counts as empty, giving a size of 4.
        if (data != null) {
            dataLenth = data.length;
        }
        return dataLenth + 4;
    }
}
