/*
 * Stand-in for the media engine's 3D avatar capture settings.
 */
package com.dallevex.mint.capture.api.video.virtual3d;

import android.content.Context;

import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.common.gles.FullFrameRect;

public class Virtual3DConfig extends IVideoCapture.VideoCaptureConfig {
    public boolean useHardDecode;
    public String defaultBkg;

    public Virtual3DConfig(Context context, int width, int height, boolean useHardDecode, int fps, FullFrameRect drawExt, FullFrameRect draw2d) {
        super(context, width, height, fps, drawExt, draw2d);
        this.useHardDecode = useHardDecode;
    }
}
