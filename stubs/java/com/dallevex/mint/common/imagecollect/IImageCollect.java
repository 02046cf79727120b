/*
 * Stand-in for the media engine's image collection (sample frames sent for analysis).
 */
package com.dallevex.mint.common.imagecollect;

import com.dallevex.mint.common.gles.FullFrameRect;

public interface IImageCollect {
    void setBeautyInfoProvider(BeautyInfoProvider provider);

    void setCameraInfoProvider(Object cameraInfoProvider);

    boolean isStarted();

    void start();

    void stop();

    void drainFrame(FullFrameRect drawer, int originTextureId, int beautyTextureId, int width, int height);
}
