package com.dallevex.anchor.gles;

import java.nio.FloatBuffer;

import static android.opengl.GLES20.GL_TRIANGLE_STRIP;

/**
 * This class essentially represents a viewport-sized sprite that will be rendered with
 * a texture, usually from an external source like the camera or video decoder.
 */
public class FullFrameRect {
    /**
     * One prefab rectangle serves every draw call; the custom-vertex overloads still take its
     * texture-coordinate stride and its default coordinates.
     */
    private final Drawable2d mRectDrawable =
            new Drawable2d(Drawable2d.Prefab.FULL_RECTANGLE);
    private Texture2dProgram mProgram;

    /**
     * Prepares the object.
     *
     * @param program The program to use.  FullFrameRect takes ownership, and can release
     *                the program in release(boolean).
     */
    public FullFrameRect(Texture2dProgram program) {
        mProgram = program;
    }

    /**
     * Releases resources, including the Texture2dProgram.
     * <p>
     * Must be called with the rendering context current.
     * 参数 是否要释放 Texture2dProgram 对象
     */
    public void release(boolean doEglCleanup) {
        if (mProgram != null) {
            if (doEglCleanup) {
                mProgram.release();
            }
            // The reference is cleared even when the program is not released, so afterwards draw
            // and createTextureObject calls throw NullPointerException. When doEglCleanup is
            // false, the caller must release the program itself.
            mProgram = null;
        }
    }

    /**
     * Returns the program currently in use.
     */
    public Texture2dProgram getProgram() {
        return mProgram;
    }

    /**
     * Changes the program.  The previous program will be released.
     * <p>
     * The appropriate EGL context must be current.
     */
    public void changeProgram(Texture2dProgram program) {
        // Must not follow release(), because mProgram is null by then.
        mProgram.release();
        mProgram = program;
    }

    /**
     * Creates a texture object suitable for use with drawFrame().
     */
    public int createTextureObject() {
        return mProgram.createTextureObject();
    }

    /**
     * Draws a viewport-filling rect, texturing it with the specified texture object.
     *
     * @param textureId         The texture to draw.
     * @param texMatrix         A 4x4 transformation matrix to apply to the texture.
     * @param defaultTextureUnit
     */
    public void drawFrame(int textureId, float[] texMatrix, int defaultTextureUnit) {
        // Passing the prefab coordinates gives the same result as passing null to the
        // four-argument overload.
        drawFrame(textureId, mRectDrawable.getTexCoordArray(), texMatrix, defaultTextureUnit);
    }

    /**
     * Draws a viewport-filling rect, texturing it with the specified texture object.
     *
     * @param textureId         The texture to draw.
     * @param texMatrix         A 4x4 transformation matrix to apply to the texture.
     * @param texCoord          Custom texture coordinate
     * @param defaultTextureUnit
     */
    public void drawFrame(int textureId, FloatBuffer texCoord, float[] texMatrix, int defaultTextureUnit) {
        // The identity MVP keeps the prefab rectangle filling the viewport. A null texCoord falls
        // back to the prefab coordinates.
        mProgram.draw(GlUtil.IDENTITY_MATRIX, mRectDrawable.getVertexArray(), 0,
                mRectDrawable.getVertexCount(), mRectDrawable.getCoordsPerVertex(),
                mRectDrawable.getVertexStride(),
                texMatrix,
                (texCoord != null) ? texCoord : mRectDrawable.getTexCoordArray(),
                textureId,
                mRectDrawable.getTexCoordStride(),
                defaultTextureUnit,
                GL_TRIANGLE_STRIP);
    }

    /**
     * Draws the texture with custom vertices and the given draw mode.
     */
    public void drawFrame(int textureId, FloatBuffer vertexArray, int vertexCount, int coordsPerVertex,
                          int vertexStride, FloatBuffer texCoord, float[] texMatrix, int drawMode) {
        // The texture-coordinate stride comes from the prefab, so a custom texCoord must use the
        // same per-vertex layout. The texture unit is fixed at -1.
        mProgram.draw(GlUtil.IDENTITY_MATRIX, vertexArray, 0,
                vertexCount, coordsPerVertex,
                vertexStride,
                texMatrix,
                (texCoord != null) ? texCoord : mRectDrawable.getTexCoordArray(),
                textureId,
                mRectDrawable.getTexCoordStride(),
                -1,
                drawMode);
    }

    /**
     * Draws a viewport-filling rect, texturing it with the specified texture object.
     *
     * @param textureId      The texture to draw.
     * @param mvpMatrix      The model-view-projection matrix to use.  Usually
     *                       Android.opengl.Matrix.IDENTITY_MATRIX.
     * @param texMatrix      A 4x4 transformation matrix to apply to the texture
     *                       coordinates.  Usually Android.opengl.Matrix.IDENTITY_MATRIX.
     */
    public void drawFrame(int textureId, float[] mvpMatrix, float[] texMatrix) {
        // Only this overload takes the caller's MVP matrix; all the others pass the identity
        // matrix.
        mProgram.draw(mvpMatrix, mRectDrawable.getVertexArray(), 0,
                mRectDrawable.getVertexCount(), mRectDrawable.getCoordsPerVertex(),
                mRectDrawable.getVertexStride(),
                texMatrix, mRectDrawable.getTexCoordArray(), textureId,
                mRectDrawable.getTexCoordStride(), -1, GL_TRIANGLE_STRIP);
    }


    /**
     * draw frame with alpha
     */
    public void drawFrameWithAlpha(int textureId, float[] texMatrix, int defaultTextureUnit) {
        // Null selects the prefab texture coordinates.
        drawFrameWithAlpha(textureId, null, texMatrix, defaultTextureUnit);
    }

    public void drawFrameWithAlpha(int textureId, FloatBuffer texCoorBuf, float[] texMatrix, int defaultTextureUnit) {
        mProgram.drawWithAlpha(GlUtil.IDENTITY_MATRIX, mRectDrawable.getVertexArray(), 0,
                mRectDrawable.getVertexCount(), mRectDrawable.getCoordsPerVertex(),
                mRectDrawable.getVertexStride(),
                texMatrix,
                (texCoorBuf != null) ? texCoorBuf : mRectDrawable.getTexCoordArray(),
                textureId,
                mRectDrawable.getTexCoordStride(),
                defaultTextureUnit);
    }

    public void drawCoordsFrameWithAlpha(int textureId, FloatBuffer vertexBuffer, FloatBuffer texCoorBuf, float[] texMatrix, int defaultTextureUnit) {
        // Each vertex is an x,y pair of 4-byte floats, so the stride is 2 * 4 = 8 bytes.
        final int COORDS_PER_VERTEX = 2;
        final int vertexStride = COORDS_PER_VERTEX * 4;
        // The vertex count is fixed at 4, so vertexBuffer must hold exactly four 2D vertices. The
        // texture-coordinate stride of 8 likewise means two floats per coordinate. Unlike the
        // other overloads, texCoorBuf has no null fallback.
        mProgram.drawWithAlpha(GlUtil.IDENTITY_MATRIX, vertexBuffer, 0,
                4, COORDS_PER_VERTEX,
                vertexStride,
                texMatrix,
                texCoorBuf,
                textureId,
                8,
                defaultTextureUnit);
    }

    /**
     * draw YUV 裁剪的 texture
     */
    public void drawYUVFrame(int textureY, int textureU, int textureV, float[] texMatrix, FloatBuffer texCoor) {
        // Y, U and V are three separate textures. No texture-unit argument is passed here.
        mProgram.drawYUV(GlUtil.IDENTITY_MATRIX, mRectDrawable.getVertexArray(), 0,
                mRectDrawable.getVertexCount(), mRectDrawable.getCoordsPerVertex(),
                mRectDrawable.getVertexStride(),
                texMatrix,
                (texCoor != null) ? texCoor : mRectDrawable.getTexCoordArray(),
                textureY,
                textureU,
                textureV,
                mRectDrawable.getTexCoordStride()
        );
    }
    /**
     * draw YUV 裁剪的 texture
     */
    public void drawYUVFrame(int textureY, int textureU, int textureV,
                             FloatBuffer vertexArray, int vertexCount, int coordsPerVertex, int vertexStride,
                             FloatBuffer texCoor, float[] texMatrix) {
        mProgram.drawYUV(GlUtil.IDENTITY_MATRIX, vertexArray, 0,
                vertexCount, coordsPerVertex,
                vertexStride,
                texMatrix,
                (texCoor != null) ? texCoor : mRectDrawable.getTexCoordArray(),
                textureY,
                textureU,
                textureV,
                mRectDrawable.getTexCoordStride()
        );
    }

    public void drawYUVFrame(int textureY, int textureU, int textureV, float[] texMatrix) {
        drawYUVFrame(textureY, textureU, textureV, texMatrix, null);
    }

}
