/*
 * Stand-in for the media engine's Camera1 capture. There is no camera here: start fails and the
 * camera counts as failed to open.
 */
package com.dallevex.mint.capture.camera;

import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.capture.api.video.camera.ICameraCapture;

import java.util.Map;

public class Camera1Capture extends ICameraCapture {
    protected final int mSessionId;

    public Camera1Capture(int sessionId) {
        mSessionId = sessionId;
    }

    @Override
    public boolean start(VideoCaptureConfig config) {
        return false;
    }

    @Override
    public void stop() {
    }

    @Override
    public void updateDisplayOrientation() {
    }

    @Override
    protected CameraParam getCameraParams() {
        return new CameraParam();
    }

    @Override
    public void setCameraParams(Map<CameraParam.SetType, String> params) {
    }

    @Override
    public void setZoom(float currentZoom) {
    }

    @Override
    public void switchCamera() {
    }

    @Override
    public void setFlash(boolean open) {
    }

    @Override
    public void restartCamera() {
    }

    @Override
    public void setCameraFaceType(int faceType) {
    }

    @Override
    public void setExposureCompensation(int value) {
    }

    @Override
    public boolean isCameraOpenFailed() {
        return true;
    }
}
