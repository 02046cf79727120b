/*
 * Stand-in for the media engine's full-frame texture drawer. There is no GPU here: it draws
 * nothing.
 */
package com.dallevex.mint.common.gles;

import java.nio.FloatBuffer;

public class FullFrameRect {
    private Texture2dProgram mProgram;

    public FullFrameRect(Texture2dProgram program) {
        mProgram = program;
    }

    public void release(boolean doEglCleanup) {
        if (mProgram != null && doEglCleanup) {
            mProgram.release();
        }
        mProgram = null;
    }

    public int createTextureObject() {
        return mProgram.createTextureObject();
    }

    public void drawFrame(int textureId, float[] texMatrix) {
    }

    public void drawFrame(int textureId, float[] texMatrix, int defaultTextureUnit) {
    }

    public void drawFrame(int textureId, float alpha) {
    }

    public void drawFrame(int textureId, FloatBuffer texCoord, float[] texMatrix, int defaultTextureUnit) {
    }

    public void drawFrame(int textureId, float[] mvpMatrix, float[] texMatrix) {
    }

    public void drawFrameWithBlend(int textureId, float alpha) {
    }

    public void drawFrameWithBlend(int textureId, float[] texMatrix, int defaultTextureUnit) {
    }

    public void drawFrameWithBlendSrcAlpha(int textureId, float[] texMatrix) {
    }
}
