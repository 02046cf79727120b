/*
 * Stand-in for the renderer's EGL core (display, context and surfaces). There is no GPU here: it
 * creates no EGL objects, every surface is EGL_NO_SURFACE and nothing is ever current.
 */
package com.dallevex.anchor.gles;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;

import java.lang.reflect.Constructor;

public class EglCore {
    public EglCore() {
        this(null, 0);
    }

    public EglCore(EGLContext sharedContext, int flags) {
    }

    public void release() {
    }

    public EGLContext getContext() {
        return NO_CONTEXT;
    }

    /** EGL_NO_CONTEXT, a context of handle 0: the platform fills EGL14's field only from its native library. */
    private static final EGLContext NO_CONTEXT = noContext();

    private static EGLContext noContext() {
        if (EGL14.EGL_NO_CONTEXT != null) {
            return EGL14.EGL_NO_CONTEXT;
        }
        try {
            Constructor<EGLContext> constructor = EGLContext.class.getDeclaredConstructor(long.class);
            constructor.setAccessible(true);
            return constructor.newInstance(0L);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public EGLSurface createWindowSurface(Object surface) {
        return EGL14.EGL_NO_SURFACE;
    }

    public EGLSurface createOffscreenSurface(int width, int height) {
        return EGL14.EGL_NO_SURFACE;
    }

    public void releaseSurface(EGLSurface eglSurface) {
    }

    public void makeCurrent(EGLSurface eglSurface) {
    }

    public void makeCurrent(EGLSurface drawSurface, EGLSurface readSurface) {
    }

    public void makeNothingCurrent() {
    }

    public boolean swapBuffers(EGLSurface eglSurface) {
        return true;
    }

    public void setPresentationTime(EGLSurface eglSurface, long nsecs) {
    }

    public boolean isCurrent(EGLSurface eglSurface) {
        return false;
    }

    public int querySurface(EGLSurface eglSurface, int what) {
        return 0;
    }
}
