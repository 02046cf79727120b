/*
 * Stand-in for the live media SDK's publish listener: the states and callbacks of a publisher.
 */
package com.dallevex.sdk.api;

import java.util.Map;

/**
 * All methods are abstract. PublishStatus gives onRtmpPublishStatus its outcomes, while the other
 * publish statuses and errors arrive as plain ints.
 */
public interface IHYLivePublishListener {

    enum PublishStatus {
        kConnectSuccess, kBadUrl, kConnectError, kInvalidStream, kWaitTimeout, kSendError, kNetStateGood, kNetStateBad
    }

    void onUploadTestReport(int result);

    void stopLastmileProbeTest();

    void onRtmpPublishStatus(PublishStatus status);

    void onRtmpNeedReconnection();

    void onVideoPublishReady(int errorCode);

    void onAudioPublishReady(int errorCode);

    void onVideoPublishStatus(int publishStatus);

    void onAudioPublishStatus(int publishStatus);

    void onAudioCaptureVolume(int volume);

    void onReportPublishNetwork(boolean statusComplex, int param1, int param2);

    void onUploadFlow(int bytes);

    void onVideoLinkInfoNotify(int ip, int nBuildConnectTime);

    void onVideoLinkError();

    void onVideoUploadRate(int kbps, int mpts);

    void onAudioUploadRate(int kbps, int mpts);

    void onAudioCaptureRate(int bytes);

    void onEncodeVideoError(int errorCode, String strMediaId);

    void onEncoderVideoStastic(long n64EncoderOpen, long n64EncoderSize, long n64DropFrame);

    void onAudioCaptureError(int errorCode);

    void onSetVpListResult(int status);

    void onVideoLinkState(int linkStatus);

    void onCloudStreamTaskRes(String taskId, int nRes, int errorCode, Map<String, String> context);

    void onBGMPlayEnd();

    void onVideoBitrateChange(int nNewBitrate);
}
