/*
 * Holds one encoded frame with its type and timestamps. The bytes are kept either as a ByteBuffer
 * or as a byte array, and getData returns an array in both cases.
 */
package com.dallevex.mint.encode.api.video;

import com.dallevex.mint.common.capability.VideoCollect;

import java.nio.ByteBuffer;

public class EncodeData {

    public final int frameType;
    public final ByteBuffer buff;
    private byte[] data;
    public long pts;
    public long dts;
    public final boolean isHardEncode;
    public final VideoCollect videoCollect;

    /**
     * Keeps a reference to the buffer without copying it, so its contents must stay unchanged
     * until getData copies them.
     */
    public EncodeData(int frameType, ByteBuffer buff, long pts, long dts, boolean isHardEncode, VideoCollect videoCollect) {
        this.frameType = frameType;
        this.buff = buff;
        this.data = null;
        this.pts = pts;
        this.dts = dts;
        this.isHardEncode = isHardEncode;
        this.videoCollect = videoCollect;
    }

    public EncodeData(int frameType, byte[] data, long pts, long dts, boolean isHardEncode, VideoCollect videoCollect) {
        this.frameType = frameType;
        this.buff = null;
        this.data = data;
        this.pts = pts;
        this.dts = dts;
        this.isHardEncode = isHardEncode;
        this.videoCollect = videoCollect;
    }

    /**
     * Copies size bytes at once and advances buff's position. If fewer bytes remain,
     * ByteBuffer.get throws BufferUnderflowException. No buffer is kept afterwards.
     */
    public EncodeData(int frameType, ByteBuffer buff, int size, long pts, long dts) {
        this.frameType = frameType;
        this.buff = null;
        this.data = new byte[size];
        buff.get(this.data);
        this.pts = pts;
        this.dts = dts;
        this.isHardEncode = false;
        this.videoCollect = null;
    }

    /**
     * The first call copies the remaining bytes and caches the array, which moves the buffer's
     * position to its limit. Later calls return the cached array instead of reading again.
     */
    public byte[] getData() {
        if (data != null) {
            return data;
        } else {
            data = new byte[buff.remaining()];
            buff.get(data);
            return data;
        }
    }

}
