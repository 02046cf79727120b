/*
 * Maps a capture class name to a camera capture implementation bound to the session id. A null or
 * empty name and "AsynCamera1Capture" both give AsyncCamera1Capture. "Camera2Capture" and
 * "DualCameraCapture" map to their own classes, and any other string gives Camera1Capture.
 */
package com.dallevex.mint.client.camera;

import android.text.TextUtils;

import com.dallevex.mint.capture.api.video.camera.ICameraCapture;
import com.dallevex.mint.capture.camera.Camera1Capture;
import com.dallevex.mint.capture.camera.Camera2Capture;
import com.dallevex.mint.capture.camera.asyncamera1.AsyncCamera1Capture;
import com.dallevex.mint.capture.camera.dualcamera.DualCameraCapture;
import com.dallevex.mint.common.logutils.MintLog;

public class CameraCaptureFactory {
    private static final String TAG = "CameraCaptureFactory";

    public static ICameraCapture createCameraCapture(String captureClass, int sessionId) {
        MintLog.info(TAG, "createCameraCapture, cameraType=" + captureClass);
        if (TextUtils.isEmpty(captureClass)) {
            return new AsyncCamera1Capture(sessionId);
        }

        switch (captureClass) {
            case "Camera2Capture":
                return new Camera2Capture(sessionId);

            case "AsynCamera1Capture":
                return new AsyncCamera1Capture(sessionId);

            case "DualCameraCapture":
                return new DualCameraCapture(sessionId);
        }

        // A switch on String compares with equals, so unmatched names, including case variants
        // such as "camera2capture", fall back here.
        return new Camera1Capture(sessionId);
    }
}
