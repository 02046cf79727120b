/*
 * Stand-in for the media engine's EGL window surface, on the renderer's window surface.
 */
package com.dallevex.mint.common.gles;

import android.view.Surface;

public class WindowSurface extends com.dallevex.anchor.gles.WindowSurface {
    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        super(eglCore, surface, releaseSurface);
    }
}
