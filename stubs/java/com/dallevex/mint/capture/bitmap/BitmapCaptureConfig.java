/*
 * Stand-in for the media engine's picture capture settings.
 */
package com.dallevex.mint.capture.bitmap;

import android.content.Context;

import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.common.gles.FullFrameRect;

public class BitmapCaptureConfig extends IVideoCapture.VideoCaptureConfig {
    public BitmapCaptureConfig(Context context, int width, int height, int fps, FullFrameRect drawExt, FullFrameRect draw2d) {
        super(context, width, height, fps, drawExt, draw2d);
    }
}
