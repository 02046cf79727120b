package com.dallevex.mint.capture.api.video.surface;

/**
 * Makes the camera's surface: type 0 a SurfaceTexture that gives texture frames, any other an
 * empty surface texture.
 */
public class SurfaceFactory {
    public static final int TYPE_SURFACE_TEXTURE = 0;

    public static ISurface createSurface(int type) {
        return type == TYPE_SURFACE_TEXTURE ? new SurfaceTextureImpl() : new EmptySurfaceTexture();
    }
}
