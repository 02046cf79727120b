/*
 * Stand-in for the renderer's texture helpers. There is no GPU here: no texture is made, ids are 0
 * and a deleted texture reads -1.
 */
package com.dallevex.anchor.gles;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GlHelper {
    public static final float[] Y_FLIP_TRANSFORM = {1, 0, 0, 0, 0, -1, 0, 0, 0, 0, 1, 0, 0, 1, 0, 1};

    public static int createOESTextureId() {
        return 0;
    }

    public static int deleteTexture(int textureId) {
        return -1;
    }

    public static FloatBuffer textureBuffer(float left, float top, float right, float bottom) {
        float[] coords = {left, top, right, top, left, bottom, right, bottom};
        FloatBuffer fb = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        fb.put(coords).position(0);
        return fb;
    }
}
