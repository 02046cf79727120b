/*
 * Stand-in for the media engine's 2D avatar capture settings.
 */
package com.dallevex.mint.capture.api.video.virtual2d;

import android.content.Context;

import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.common.gles.FullFrameRect;

public class Virtual2DConfig extends IVideoCapture.VideoCaptureConfig {
    public int modeIndex;
    public String bgKey;
    public boolean hairHasMore;
    public int hairColorIndex;
    public String virtualModeName;
    public String[] virtualTextureArray;
    public String effectPath;

    public Virtual2DConfig(Context context, int width, int height, FullFrameRect drawExt, FullFrameRect draw2d, int fps,
                           int modeIndex, String bgKey, boolean hairHasMore, int hairColorIndex) {
        super(context, width, height, fps, drawExt, draw2d);
        this.modeIndex = modeIndex;
        this.bgKey = bgKey;
        this.hairHasMore = hairHasMore;
        this.hairColorIndex = hairColorIndex;
    }
}
