/*
 * Adds camera controls to the video capture contract: parameter reads and writes, zoom, flash,
 * switching, restarting, face type and exposure. queryCameraParams reads parameters synchronously
 * through getCameraParams and hands them to the caller's listener. Dual-camera support stays off
 * unless a subclass overrides isDualCapture and switchDualCamera.
 */
package com.dallevex.mint.capture.api.video.camera;

import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.Map;

public abstract class ICameraCapture extends IVideoCapture {
    private static final String TAG = "ICameraCapture";

    /**
     * 同步方法，直接返回参数
     */
    protected abstract CameraParam getCameraParams();

    /**
     * 传入参数，最终作用到相机端
     */
    public abstract void setCameraParams(Map<CameraParam.SetType, String> params);

    public abstract void setZoom(float currentZoom);

    public abstract void switchCamera();

    public abstract void setFlash(boolean open);

    public abstract void restartCamera();

    /**
     * 拉取相机参数
     */
    public void queryCameraParams(CameraParamListener cameraParamListener) {
        if (cameraParamListener == null) {
            MintLog.error(TAG, "queryCameraParams, cameraParamListener is null");
            return;
        }
        CameraParam cameraParam = getCameraParams();
        cameraParamListener.onCameraParamsResult(cameraParam);
    }

    public abstract void setCameraFaceType(int faceType);

    public abstract void setExposureCompensation(int value);

    public abstract boolean isCameraOpenFailed();

    public boolean isDualCapture() {
        return false;
    }

    public void switchDualCamera(CameraConfig cameraConfig, boolean start) {

    }
}
