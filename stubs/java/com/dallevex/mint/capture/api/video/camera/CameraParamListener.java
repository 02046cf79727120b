/*
 * Stand-in for the media engine's camera parameter callback.
 */
package com.dallevex.mint.capture.api.video.camera;

public interface CameraParamListener {
    void onCameraParamsResult(CameraParam param);
}
