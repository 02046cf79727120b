/*
 * Stand-in for the media engine's camera facing: Camera.CameraInfo's back and front.
 */
package com.dallevex.mint.capture.api.video.camera;

import android.hardware.Camera;

public class CameraFaceType {
    public static final int BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    public static int switchType(int facing) {
        return facing == FRONT ? BACK : FRONT;
    }
}
