/*
 * Base of every drawable layer: subclasses take new data, say whether they need redrawing, draw
 * with the two renderers at the frame size, and free their resources.
 */
package com.dallevex.anchor.render;

import com.dallevex.anchor.framerender.GLRenderHandler;
import com.dallevex.anchor.gles.FullFrameRect;

/**
 * A layer that the frame renderer draws on its GL thread.
 */
public abstract class RenderObject {
    /**
     * Null until setHandler is called.
     */
    protected GLRenderHandler mHandler;

    public void setHandler(GLRenderHandler handler) {
        mHandler = handler;
    }

    public abstract void updateData(RenderData renderData);

    public abstract boolean isNeedRefresh();

    public abstract void draw(FullFrameRect textureRender, FullFrameRect effectRender, int width, int height);

    public abstract void release();
}
