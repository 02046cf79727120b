/*
 * Event object carrying the CameraParam that BaseClientListener.onCameraStart posts on the event
 * bus.
 */
package com.dallevex.magics.mint.event;

import com.dallevex.mint.capture.api.video.camera.CameraParam;

public class CameraStartEvent {
    public CameraParam cameraParam;
    public CameraStartEvent(CameraParam cameraParam){
        this.cameraParam = cameraParam;
    }
}
