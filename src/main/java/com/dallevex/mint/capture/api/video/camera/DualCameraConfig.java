/*
 * Pairs a main camera config, sized by bigWidth and bigHeight, with a second CameraConfig held in
 * extraConfig.
 */
package com.dallevex.mint.capture.api.video.camera;

import android.content.Context;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.imagecollect.IImageCollect;

public class DualCameraConfig extends CameraConfig {
    public CameraConfig extraConfig;

    public DualCameraConfig(Context context, int surfaceOrientation, int bigWidth, int bigHeight, int fps, CameraConfig extraConfig, IImageCollect iImageCollect, FullFrameRect drawExt, FullFrameRect draw2d) {
        // surfaceOrientation is stored in the inherited facing field, and the flashlight is fixed
        // to off for the main config.
        super(context, surfaceOrientation, bigWidth, bigHeight, fps, false, iImageCollect, drawExt, draw2d);
        this.extraConfig = extraConfig;
    }
}
