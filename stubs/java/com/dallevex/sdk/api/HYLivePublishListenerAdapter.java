/*
 * Stand-in for the live media SDK's publish listener adapter: every callback has an empty body.
 */
package com.dallevex.sdk.api;

import java.util.Map;

/**
 * Every IHYLivePublishListener callback here has an empty body, so a subclass overrides only the
 * callbacks it needs and any it leaves alone has no effect.
 */
public class HYLivePublishListenerAdapter implements IHYLivePublishListener {

    @Override
    public void onUploadTestReport(int result) {
    }

    @Override
    public void stopLastmileProbeTest() {
    }

    @Override
    public void onRtmpPublishStatus(PublishStatus status) {
    }

    @Override
    public void onRtmpNeedReconnection() {
    }

    @Override
    public void onVideoPublishReady(int errorCode) {
    }

    @Override
    public void onAudioPublishReady(int errorCode) {
    }

    @Override
    public void onVideoPublishStatus(int publishStatus) {
    }

    @Override
    public void onAudioPublishStatus(int publishStatus) {
    }

    @Override
    public void onAudioCaptureVolume(int volume) {
    }

    @Override
    public void onReportPublishNetwork(boolean statusComplex, int param1, int param2) {
    }

    @Override
    public void onUploadFlow(int bytes) {
    }

    @Override
    public void onVideoLinkInfoNotify(int ip, int nBuildConnectTime) {
    }

    @Override
    public void onVideoLinkError() {
    }

    @Override
    public void onVideoUploadRate(int kbps, int mpts) {
    }

    @Override
    public void onAudioUploadRate(int kbps, int mpts) {
    }

    @Override
    public void onAudioCaptureRate(int bytes) {
    }

    @Override
    public void onEncodeVideoError(int errorCode, String strMediaId) {
    }

    @Override
    public void onEncoderVideoStastic(long n64EncoderOpen, long n64EncoderSize, long n64DropFrame) {
    }

    @Override
    public void onAudioCaptureError(int errorCode) {
    }

    @Override
    public void onSetVpListResult(int status) {
    }

    @Override
    public void onVideoLinkState(int linkStatus) {
    }

    @Override
    public void onCloudStreamTaskRes(String taskId, int nRes, int errorCode, Map<String, String> context) {
    }

    @Override
    public void onBGMPlayEnd() {
    }

    @Override
    public void onVideoBitrateChange(int nNewBitrate) {
    }
}
