package com.dallevex.anchor.alphavideo.cover;

import com.dallevex.anchor.gles.FullFrameRect;

/**
 * A layer drawn over the alpha video on the render thread.
 */
public abstract class IVideoCover {
    public abstract void updateData(CoverData coverData);

    public abstract void draw(FullFrameRect fullFrameRect, FullFrameRect alphaMaskFullFrameRect, int frameWidth, int frameHeight);

    public abstract void release();
}
