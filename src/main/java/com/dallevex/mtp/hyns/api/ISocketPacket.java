package com.dallevex.mtp.hyns.api;

import java.nio.ByteBuffer;

/**
 * A packet sent or received over a business socket.
 */
public interface ISocketPacket {
    int length();

    ByteBuffer getByteBuffer();

    void readFrom(ByteBuffer byteBuffer);
}
