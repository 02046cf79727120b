/*
 * Wraps a raw byte array as an ISocketPacket. A null array is treated as an empty packet of length
 * 0 everywhere.
 */
package com.dallevex.mtp.hyns.fsp.data;

import com.dallevex.mtp.hyns.api.ISocketPacket;

import java.nio.ByteBuffer;

/**
 * FspSocketData
 * Fsp协议结构下的Socket请求包
 */
public class FspSocketData implements ISocketPacket {
    // 包数据
    public byte[] data;


    /**
     * 包数据长度
     * @return
     */
    @Override
    public int length() {
        return data != null ? data.length : 0;
    }

    /**
     * 返回byteBuffer
     * @return
     */
    @Override
    public ByteBuffer getByteBuffer() {
        // After put(), the buffer's position sits at its capacity, so a reader must call flip() or
        // rewind() before reading from it.
        ByteBuffer byteBuffer = ByteBuffer.allocate(length());
        if (data != null) {
            byteBuffer.put(data);
        }
        return byteBuffer;
    }

    /**
     * 从包中获取相关信息
     * @param byteBuffer
     */
    @Override
    public void readFrom(final ByteBuffer byteBuffer) {
        // array() returns the whole backing array and ignores position and limit. It shares that
        // array instead of copying it, and it throws if the buffer has no accessible array.
        data = byteBuffer.array();
    }
}
