/*
 * Stand-in for the media engine's dual camera settings.
 */
package com.dallevex.mint.client.base.video.dualcamera;

import com.dallevex.mint.common.gles.FullFrameRect;

public class DualCameraManagerConfig {
    public int encodeWidth;
    public int encodeHeight;
    public FullFrameRect drawExt;
    public FullFrameRect draw2d;

    public DualCameraManagerConfig(int encodeWidth, int encodeHeight, FullFrameRect drawExt, FullFrameRect draw2d) {
        this.encodeWidth = encodeWidth;
        this.encodeHeight = encodeHeight;
        this.drawExt = drawExt;
        this.draw2d = draw2d;
    }
}
