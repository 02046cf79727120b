/*
 * Stand-in for the renderer's shape holder: the full rectangle as a triangle strip, two floats a
 * vertex, with its texture coordinates.
 */
package com.dallevex.anchor.gles;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Drawable2d {
    public enum Prefab { FULL_RECTANGLE }

    private static final int SIZEOF_FLOAT = 4;
    private static final float[] FULL_RECTANGLE_COORDS = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    private static final float[] FULL_RECTANGLE_TEX_COORDS = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};

    private final FloatBuffer mVertexArray;
    private final FloatBuffer mTexCoordArray;
    private final int mCoordsPerVertex = 2;

    public Drawable2d(Prefab shape) {
        mVertexArray = floatBuffer(FULL_RECTANGLE_COORDS);
        mTexCoordArray = floatBuffer(FULL_RECTANGLE_TEX_COORDS);
    }

    private static FloatBuffer floatBuffer(float[] coords) {
        FloatBuffer fb = ByteBuffer.allocateDirect(coords.length * SIZEOF_FLOAT).order(ByteOrder.nativeOrder()).asFloatBuffer();
        fb.put(coords).position(0);
        return fb;
    }

    public FloatBuffer getVertexArray() {
        return mVertexArray;
    }

    public FloatBuffer getTexCoordArray() {
        return mTexCoordArray;
    }

    public int getVertexCount() {
        return FULL_RECTANGLE_COORDS.length / mCoordsPerVertex;
    }

    public int getVertexStride() {
        return mCoordsPerVertex * SIZEOF_FLOAT;
    }

    public int getTexCoordStride() {
        return 2 * SIZEOF_FLOAT;
    }

    public int getCoordsPerVertex() {
        return mCoordsPerVertex;
    }
}
