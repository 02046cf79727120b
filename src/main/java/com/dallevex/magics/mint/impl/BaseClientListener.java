/*
 * Implements BaseClient.Listener and forwards two kinds of client callback onto the app event bus
 * through EventBusManager. Camera start is wrapped, with its CameraParam, in a CameraStartEvent.
 * One specific action result is turned into a SwitchCameraEvent. Every other callback has an empty
 * body, so those notifications are dropped unless a subclass overrides them.
 */
package com.dallevex.magics.mint.impl;

import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magics.mint.event.CameraStartEvent;
import com.dallevex.magics.mint.event.SwitchCameraEvent;
import com.dallevex.mint.aidetect.api.facedetect.STFaceData;
import com.dallevex.mint.capture.api.CaptureError;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.client.base.BaseClient;

import java.util.Map;

public class BaseClientListener implements BaseClient.Listener {
    @Override
    public void onStreamTaskChange(Map<String, String> map) {

    }

    @Override
    public void onUploadBreak(int i) {

    }

    @Override
    public void onUploadVideo(long l) {

    }

    @Override
    public void onCaptureError(CaptureError captureError) {

    }

    @Override
    public void onCaptureVolume(int i) {

    }

    @Override
    public void onAudioCaptureError(int i) {

    }

    @Override
    public void onAudioCaptureSuccess() {

    }

    @Override
    public void onAudioCapture(byte[] bytes, int i) {

    }

    @Override
    public void onCloudStreamTaskRes(Map<String, String> map) {

    }

    @Override
    public void onPublishSuccess() {

    }

    @Override
    public void onRtmpQualityInfo(int i, int i1, int i2) {

    }

    @Override
    public void onHuyaQualityInfo(int i, int i1, boolean b, int i2) {

    }

    /**
     * The CameraParam is passed through as received, so subscribers get the same reference inside
     * the event.
     */
    @Override
    public void onCameraStart(CameraParam cameraParam) {
        CameraStartEvent event = new CameraStartEvent(cameraParam);
        EventBusManager.post(event);
    }

    @Override
    public void onStickerEventCallback(String s, String s1, int i, Map<String, String> map) {

    }

    @Override
    public void onEglContextResult(long l) {

    }

    /**
     * Only optType 0 with errCode 1003 produces an event; any other optType, any other errCode,
     * and errMsg are ignored.
     */
    @Override
    public void onActionCallback(int optType, int errCode, String errMsg) {
        if (optType == 0) {
            switch (errCode) {
                case 1003:
                    // A new fieldless event is created for each matching callback, so subscribers
                    // learn only that the case occurred, not its message.
                    SwitchCameraEvent event = new SwitchCameraEvent();
                    EventBusManager.post(event);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onVpLinkError() {

    }

    @Override
    public void onVpLinkSuccess() {

    }

    @Override
    public void onFaceGestureResult(boolean b, int i, int i1) {

    }

    @Override
    public void onFaceResult(STFaceData stFaceData) {

    }

    @Override
    public void onGestureResult(int i) {

    }

    @Override
    public void onCartoonResult(boolean b) {

    }

    @Override
    public void onStartPushResult(int i) {

    }

    @Override
    public void onStopPublishResult(int i) {

    }
}
