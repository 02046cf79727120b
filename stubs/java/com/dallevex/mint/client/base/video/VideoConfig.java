/*
 * Stand-in for the media engine's video settings: sizes, rate, source, preview and virtual avatar.
 */
package com.dallevex.mint.client.base.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.dallevex.mint.common.draw.DrawData;
import com.dallevex.mint.common.imagecollect.IImageCollect;

public class VideoConfig {
    public Context context;
    public VideoHandler.Listener listener;
    public int liveMode;
    public String cameraType;
    public int cameraFacing;
    public int encodeWidth;
    public int encodeHeight;
    public int previewWidth;
    public int previewHeight;
    public int extraPreviewWidth;
    public int extraPreviewHeight;
    public int frameRate;
    public int bitRate;
    public int frameRatePolicy;
    public int mirrorType;
    public int dpi;
    public Intent resultData;
    public DrawData previewDrawData;
    public DrawData encodeDrawData;
    public IImageCollect iImageCollect;
    public int bgColor;
    public Bitmap bgBitmap;
    public float previewAlpha = 1f;
    public Bitmap showBitmap;
    public String defaultBitmapPath;
    public String pictureLivePath;
    public boolean captureBitmapWhenCameraNotCall;
    public boolean captureBitmapInBackground;
    public boolean ignoreFrameWhenOpenCamera;
    public boolean enableCameraFaceDetection;
    public boolean enableFilterManager;
    public boolean enableCameraDropFrame;
    public boolean isFlashlight;
    public boolean lookupPreviewFps;
    public boolean enableHDR;
    public boolean enableSetRecordingHint;
    public boolean enableStabilization;
    public boolean mHardDecode;
    public String virtualModeName;
    public String[] virtualTextureArray;
    public String virtualBkgKey;
    public int virtualModeIndex;
    public boolean virtualHairHasMore;
    public int virtualHairColorIndex;
    public String virtualEffectPath;
    public boolean virtualUseHardDecode;
    public String virtualDefaultBkg;

    public void release() {
        showBitmap = null;
        bgBitmap = null;
        listener = null;
    }
}
