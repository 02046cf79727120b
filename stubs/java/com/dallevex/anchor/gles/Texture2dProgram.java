/*
 * Stand-in for the renderer's texture shader program. There is no GPU here: it compiles no
 * shader and draws nothing.
 */
package com.dallevex.anchor.gles;

import java.nio.FloatBuffer;

public class Texture2dProgram {
    public enum ProgramType { TEXTURE_2D, TEXTURE_EXT }

    private final ProgramType mProgramType;

    public Texture2dProgram(ProgramType programType) {
        mProgramType = programType;
    }

    public ProgramType getProgramType() {
        return mProgramType;
    }

    public void release() {
    }

    public int createTextureObject() {
        return 0;
    }

    public void draw(float[] mvpMatrix, FloatBuffer vertexBuffer, int firstVertex, int vertexCount, int coordsPerVertex,
                     int vertexStride, float[] texMatrix, FloatBuffer texBuffer, int textureId, int texStride,
                     int defaultTextureUnit, int drawMode) {
    }

    public void drawWithAlpha(float[] mvpMatrix, FloatBuffer vertexBuffer, int firstVertex, int vertexCount, int coordsPerVertex,
                              int vertexStride, float[] texMatrix, FloatBuffer texBuffer, int textureId, int texStride,
                              int defaultTextureUnit) {
    }

    public void drawYUV(float[] mvpMatrix, FloatBuffer vertexBuffer, int firstVertex, int vertexCount, int coordsPerVertex,
                        int vertexStride, float[] texMatrix, FloatBuffer texBuffer, int textureY, int textureU,
                        int textureV, int texStride) {
    }
}
