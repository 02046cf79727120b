/*
 * Contract for the engine that an IVideoEncoder obtains from Listener.onCreateEncodeCore. It takes
 * raw frame buffers with a timestamp and capture details. It returns encoded data and hands
 * ByteBuffers back through its own Listener.
 */
package com.dallevex.mint.encode.api.video.core;

import com.dallevex.mint.common.capability.VideoCollect;
import com.dallevex.mint.encode.api.video.EncodeConfig;
import com.dallevex.mint.encode.api.video.EncodeData;

import java.nio.ByteBuffer;

public interface IEncodeCore {
    public interface Listener {
        void onEncodeResult(EncodeData encodeData);

        void freeBuffer(ByteBuffer buffer);
    }

    void preEncode();

    void start(EncodeConfig encodeConfig);

    boolean isReady();

    void setListener(Listener listener);

    void encode(ByteBuffer yuvBuffer, long pts, VideoCollect videoCollect);

    void afterEncode(long pts);

    void adjustBitRate(int bitRate);

    void requireAnVideoIFrame();

    void stop();

}
