/*
 * Stand-in for the media engine's EGL core. There is no GPU here: like the renderer's stand-in
 * that it extends, it creates no EGL objects.
 */
package com.dallevex.mint.common.gles;

import android.opengl.EGLContext;

public class EglCore extends com.dallevex.anchor.gles.EglCore {
    public EglCore() {
        super();
    }

    public EglCore(EGLContext sharedContext, int flags) {
        super(sharedContext, flags);
    }

    public EglCore(EGLContext sharedContext, int flags, String name) {
        super(sharedContext, flags);
    }
}
