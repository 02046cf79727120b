/*
 * Stand-in for the renderer's GL helpers: the identity matrix, and a GL error check that has no
 * GL context to check.
 */
package com.dallevex.anchor.gles;

import android.opengl.Matrix;

public class GlUtil {
    public static final float[] IDENTITY_MATRIX = new float[16];

    static {
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
    }

    public static void checkGlError(String op) {
    }
}
