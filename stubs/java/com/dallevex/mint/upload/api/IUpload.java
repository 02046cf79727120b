/*
 * Stand-in for the media engine's publisher: it sends the encoded audio and video to the stream
 * server.
 */
package com.dallevex.mint.upload.api;

import com.dallevex.mint.common.capability.VideoCollect;

import java.util.Map;

public interface IUpload {
    interface Listener {
        void onStartResult(int result);

        void onPublishSuccess();

        void onStopResult(int result);

        void onVideoRequireAnIFrame();

        void onLinkBreak(int serverType);

        void onVpLinkError();

        void onVpLinkSuccess();

        void onVideoBitrateChange(int currentBitrate);

        void onFrameRateChange(int frameRate);

        void onHuyaQualityInfo(int sendUs, int linkSize, boolean isBadSending, int audioNeteqSize);

        void onRtmpQualityInfo(int sendMs, int allBytes, int buffSize);

        void onCloudStreamTaskRes(Map<String, String> stsResult);
    }

    void setListener(Listener listener);

    void start(UploadConfig config);

    void stop();

    void updateConfig(UploadConfig config);

    void sendAudio(byte[] data, int size, long timeStamp);

    void sendVideo(byte[] data, int size, long timestamp, long ptsMills, int seiSize, VideoCollect videoCollect);

    void modifyCloudStreamTask(String name, Map<String, String> property);

    void setOnlyAudioPush(boolean isOnlyAudioPush);
}
