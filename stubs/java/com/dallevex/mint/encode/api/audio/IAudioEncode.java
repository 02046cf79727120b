/*
 * Stand-in for the media engine's audio encoder.
 */
package com.dallevex.mint.encode.api.audio;

public interface IAudioEncode {
    interface Listener {
        void onEncodeData(byte[] data, int size, long timeStamp, boolean isKeyFrame);
    }

    void setListener(Listener listener);

    void start(int bitrateInbps);

    void stop();

    void pushPcmData(byte[] data, int size, long timeStampNs);
}
