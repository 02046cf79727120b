/*
 * Stand-in for the media engine's Camera1 device wrapper. There is no camera here: it never opens,
 * so startCamera answers false and isCameraOpenFailed true.
 */
package com.dallevex.mint.capture.camera.camera1;

import android.hardware.Camera;

import com.dallevex.mint.capture.api.video.camera.CameraConfig;
import com.dallevex.mint.capture.api.video.surface.ISurface;

import java.util.Collections;
import java.util.List;

public class Camera1 {
    private boolean mOpenFailed;

    public boolean startCamera(CameraConfig config) {
        mOpenFailed = true;
        return false;
    }

    public void stopCamera() {
    }

    public boolean isCameraOpenFailed() {
        return mOpenFailed;
    }

    public int getMaxPreviewFps() {
        return 0;
    }

    public Camera.Size getPreviewSize() {
        return null;
    }

    public String currentSceneMode() {
        return null;
    }

    public List<String> sceneModeList() {
        return Collections.emptyList();
    }

    public String currentWhiteBalance() {
        return null;
    }

    public List<String> whiteBalanceList() {
        return Collections.emptyList();
    }

    public float getMaxZoom() {
        return 0;
    }

    public float getZoom() {
        return 0;
    }

    public Object getCameraInfoProvider() {
        return null;
    }

    public void startPreview(ISurface surface, Camera.PreviewCallback callback) {
    }

    public void setZoom(float zoom) {
    }

    public void setFlash(boolean isOn) {
    }

    public void setExposureCompensation(int progress) {
    }

    public void updateDisplayOrientation(int facing) {
    }

    public int getDisplayOrientation() {
        return 0;
    }
}
