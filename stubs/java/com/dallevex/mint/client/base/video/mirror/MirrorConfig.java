/*
 * Stand-in for the media engine's mirror settings.
 */
package com.dallevex.mint.client.base.video.mirror;

import com.dallevex.mint.common.gles.FullFrameRect;

public class MirrorConfig {
    public int width;
    public int height;
    public int mirrorType;
    public FullFrameRect drawExt;
    public FullFrameRect draw2d;

    public MirrorConfig(int width, int height, int mirrorType, FullFrameRect drawExt, FullFrameRect draw2d) {
        this.width = width;
        this.height = height;
        this.mirrorType = mirrorType;
        this.drawExt = drawExt;
        this.draw2d = draw2d;
    }
}
