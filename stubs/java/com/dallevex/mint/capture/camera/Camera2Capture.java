/*
 * Stand-in for the media engine's Camera2 capture. There is no camera here, as for Camera1Capture.
 */
package com.dallevex.mint.capture.camera;

public class Camera2Capture extends Camera1Capture {
    public Camera2Capture(int sessionId) {
        super(sessionId);
    }
}
