/*
 * Stand-in for the media engine's camera abilities and state as reported after the camera starts.
 */
package com.dallevex.mint.capture.api.video.camera;

public class CameraParam {
    public enum SetType { SCENE_MODE, WHITE_BALANCE }

    public float[] zoomRange;
    public float zoom;
    public boolean isSupportWideAngle;
}
