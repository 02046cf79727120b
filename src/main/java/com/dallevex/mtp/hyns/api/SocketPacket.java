package com.dallevex.mtp.hyns.api;

import java.nio.ByteBuffer;

/**
 * A cloud game socket packet: the encoded CloudGamePacket bytes (the socket frames them).
 */
public class SocketPacket implements ISocketPacket {
    public byte[] data;

    @Override
    public int length() {
        return data != null ? data.length : 0;
    }

    @Override
    public ByteBuffer getByteBuffer() {
        ByteBuffer buffer = ByteBuffer.allocate(length());
        if (data != null) {
            buffer.put(data);
        }
        return buffer;
    }

    /** Takes the rest of the buffer. */
    @Override
    public void readFrom(ByteBuffer byteBuffer) {
        data = new byte[byteBuffer.remaining()];
        byteBuffer.get(data);
    }
}
