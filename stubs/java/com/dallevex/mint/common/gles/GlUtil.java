/*
 * Stand-in for the media engine's GL helpers: the identity matrix, and a GL error check that has
 * no GL context to check.
 */
package com.dallevex.mint.common.gles;

public class GlUtil {
    public static final float[] IDENTITY_MATRIX = com.dallevex.anchor.gles.GlUtil.IDENTITY_MATRIX;

    public static void checkGlError(String op) {
    }
}
