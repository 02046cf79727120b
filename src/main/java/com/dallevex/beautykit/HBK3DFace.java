package com.dallevex.beautykit;

import android.opengl.Matrix;

/**
 * A 3D face with mesh and animations
 */
public class HBK3DFace {
    /**
     * the vertext array .
     */
    public float[] mVertexs = null;
    /**
     * the count of vertexs .
     */
    public int mVertexCount;
    /**
     * the normal array.
     */
    public float[] mNormals = null;
    /**
     * the texture coordinates array of the vertices.
     */
    public float[] mTextureCoords = null;

    /**
     * the triangle array of the vertices.
     */
    public short[] mTriangleIndices = null;
    /**
     * the count of mTriangleIndices .
     */
    public int mTriangleCount;
    /**
     * the transform matrix of this face.
     */
    private float[] mFaceTransform = new float[16];

    /**
     * the view matrix.
     */
    private float[] mViewM = new float[16];
    /**
     * the projection matrix.
     */
    private float[] mProjM = new float[16];
    /**
     * weight of PCA facial expression.
     */

    public float[] mBlendShapes;

    /**
     * Kept apart from mBlendShapes.length. Nothing in this class keeps the two in step, so set
     * both together.
     */
    public int mBlendshapeCount;
    /**
     * blendShapeStrs of mesh for expression.
     */
    public String sBlendShapes;

    /**
     * Matrices start as identity, so a face whose matrices are never set still holds valid
     * transforms instead of all-zero ones.
     */
    public HBK3DFace() {
        // make an identity matrix
        Matrix.setIdentityM(mFaceTransform, 0);
        Matrix.setIdentityM(mViewM, 0);
        Matrix.setIdentityM(mProjM, 0);
    }

    /**
     * get the vertext array.
     */
    public float[] getVertexs() {
        // Returns the internal array, not a copy. Writing into it changes this face.
        return mVertexs;
    }

    /**
     * set the vertext array.
     * @param mVertexs, array of vertex position
     */
    public void setVertexs(final float[] mVertexs) {
        // Stores the caller's array by reference, and mVertexCount is not updated to match its
        // length.
        this.mVertexs = mVertexs;
    }

    /**
     * get the vertex count of the mesh.
     */
    public int getVertexCount() {
        return mVertexCount;
    }

    /**
     * set the vertex count of the mesh.
     * @param mVertexCount, count of vertex.
     */
    public void setVertexCount(final int mVertexCount) {
        this.mVertexCount = mVertexCount;
    }

    /**
     * get the normal array.
     */
    public float[] getNormals() {
        return mNormals;
    }

    /**
     * set the normal array
     *
     * @param mNormals, array of normal position.
     */
    public void setNormals(final float[] mNormals) {
        this.mNormals = mNormals;
    }

    /**
     * get the texture coordinates array of the vertices.
     */
    public float[] getTextureCoords() {
        return mTextureCoords;
    }

    /**
     * set The texture coordinates array of the vertices.
     *
     * @param mTextureCoords, array of  texture coordinates
     */
    public void setTextureCoords(final float[] mTextureCoords) {
        this.mTextureCoords = mTextureCoords;
    }

    /**
     * get the triangle array of the vertices.
     */
    public short[] getTriangleIndices() {
        return mTriangleIndices;
    }

    /**
     * set the triangle array of the vertices.
     *
     * @param mTriangleIndices
     */
    public void setTriangleIndices(final short[] mTriangleIndices) {
        // A Java short is signed, so indices above 32767 read back negative unless treated as
        // unsigned up to 65535.
        this.mTriangleIndices = mTriangleIndices;
    }

    /**
     * get the triangle count of the vertices.
     */
    public int getTriangleCount() {
        return mTriangleCount;
    }

    /**
     * set the triangle count of the vertices.
     *
     * @param mTriangleCount, set triangle count
     */
    public void setTriangleCount(final int mTriangleCount) {
        // Stored as given and never checked against mTriangleIndices.length.
        this.mTriangleCount = mTriangleCount;
    }

    /**
     * get the projection matrix
     */
    public float[] getProjM() {

        // Returns the live 16-float array, so changing its entries changes this face's projection.
        return mProjM;
    }

    /**
     * set the projection matrix
     * @param mProjM, get project matrix
     */
    public void setProjM(final float[] mProjM) {
        // Replaces the constructor's identity array by reference. Passing null leaves the field
        // null.
        this.mProjM = mProjM;
    }

    /**
     * get the view matrix.
     */
    public float[] getViewM() {

        return mViewM;
    }

    /**
     * set the view matrix.
     * @param mViewM set view matrix.
     */
    public void setViewM(final float[] mViewM) {
        // Stored by reference like the other matrices. Later writes to the caller's array change
        // this face.
        this.mViewM = mViewM;
    }

    /**
     * get the transform matrix of this face.
     */
    public float[] getFaceTransform() {
        return mFaceTransform;
    }

    /**
     * set the transform matrix of this face.
     * @param mFaceTransform, set transform matrix of  face.
     */
    public void setFaceTransform(final float[] mFaceTransform) {
        // Replaces the identity transform by reference. The array is not copied or checked for 16
        // entries.
        this.mFaceTransform = mFaceTransform;
    }

    /**
     * get BlendShapes array of this face.
     */
    public float[] getmBlendShapes() {
        return mBlendShapes;
    }

    /**
     * set BlendShapes array of this face.
     * @param mBlendShapes
     */
    public void setmBlendShapes(final float[] mBlendShapes) {
        // Stored by reference. mBlendshapeCount is not updated to match.
        this.mBlendShapes = mBlendShapes;
    }

    /**
     * get BlendShapes count of this face.
     */
    public int getmBlendshapeCount() {
        return mBlendshapeCount;
    }

    /**
     * set BlendShapes count of this face.
     *
     * @param mBlendshapeCount
     */
    public void setmBlendshapeCount(final int mBlendshapeCount) {
        this.mBlendshapeCount = mBlendshapeCount;
    }

    /**
     * get the string of BlendShapes.
     */
    public String getBlendShapes() {
        return sBlendShapes;
    }

    /**
     * set the string of BlendShapes.
     *
     * @param sBlendShapes
     */
    public void setBlendShapes(final String sBlendShapes) {
        this.sBlendShapes = sBlendShapes;
    }

}
