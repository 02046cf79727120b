/*
 * Extends the generic capture config with camera-only choices: the facing to open, the flashlight,
 * an image collector, and flags that force exposure, HDR, stabilization, face detection and the
 * recording hint. CameraType holds the string identifiers used to pick a capture implementation.
 */
package com.dallevex.mint.capture.api.video.camera;

import android.content.Context;

import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.imagecollect.IImageCollect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CameraConfig extends IVideoCapture.VideoCaptureConfig {
    public int facing;
    public boolean isFlashlight;
    public IImageCollect iImageCollect;
    public boolean lookupPreviewFps;
    public int exposureCompensation = 50;//强制设置曝光
    public boolean enableHDR;//强制设置HDR
    public boolean enableStabilization;//强制开启视频防抖
    public static final int PROGRESS_MAX = 100;
    public boolean enableCameraFaceDetection;//强制设置脸部检测
    public boolean enableSetRecordingHint;//强制设置recordingHint

    /**
     * Source retention means the annotation is dropped at compile time, while its string constants
     * remain usable as ordinary compile-time constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CameraType {
        String Camera1 = "Camera1Capture";
        String Camera2 = "Camera2Capture";
        /**
         * 异步Camera1接口
         */
        String AsyncCamera1 = "AsynCamera1Capture";
        String OppoCamera = "CameraUnitCapture";
        String HuweiKit = "CameraHwKitCapture";
        String DualCamera = "DualCameraCapture";
    }

    /**
     * drawExt and draw2d go straight to the base config; the force flags keep their field defaults
     * until they are set on the instance afterwards.
     */
    public CameraConfig(Context context, int cameraFacing, int width, int height, int fps, boolean isFlashlight, IImageCollect iImageCollect, FullFrameRect drawExt, FullFrameRect draw2d) {
        super(context, width, height, fps, drawExt, draw2d);
        this.facing = cameraFacing;
        this.iImageCollect = iImageCollect;
        this.isFlashlight = isFlashlight;
    }

}
