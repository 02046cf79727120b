/*
 * Stand-in for the media engine's front-and-back camera capture. There is no camera here, as for
 * Camera1Capture.
 */
package com.dallevex.mint.capture.camera.dualcamera;

import com.dallevex.mint.capture.camera.Camera1Capture;

public class DualCameraCapture extends Camera1Capture {
    public DualCameraCapture(int sessionId) {
        super(sessionId);
    }

    @Override
    public boolean isDualCapture() {
        return true;
    }
}
