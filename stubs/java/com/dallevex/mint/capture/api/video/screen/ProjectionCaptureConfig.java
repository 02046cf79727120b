/*
 * Stand-in for the media engine's screen capture settings.
 */
package com.dallevex.mint.capture.api.video.screen;

import android.content.Context;
import android.content.Intent;

import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.common.gles.FullFrameRect;

public class ProjectionCaptureConfig extends IVideoCapture.VideoCaptureConfig {
    public int dpi;
    public Intent resultData;

    public ProjectionCaptureConfig(Context context, FullFrameRect drawExt, FullFrameRect draw2d, int width, int height, int fps, int dpi, Intent resultData) {
        super(context, width, height, fps, drawExt, draw2d);
        this.dpi = dpi;
        this.resultData = resultData;
    }
}
