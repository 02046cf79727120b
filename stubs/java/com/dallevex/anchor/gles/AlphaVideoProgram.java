/*
 * Stand-in for the renderer's alpha-video shader (colour on one half of the frame, alpha on the
 * other). There is no GPU here: it draws nothing.
 */
package com.dallevex.anchor.gles;

import java.nio.FloatBuffer;

public class AlphaVideoProgram {
    public void draw(int textureId, FloatBuffer textureBuffer, float[] transform) {
    }

    public void release() {
    }
}
