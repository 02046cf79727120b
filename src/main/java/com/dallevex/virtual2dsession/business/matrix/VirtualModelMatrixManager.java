package com.dallevex.virtual2dsession.business.matrix;

/**
 * The display size the 2D model is placed in, and the placement last chosen for it.
 */
public class VirtualModelMatrixManager {

    private static final VirtualModelMatrixManager INSTANCE = new VirtualModelMatrixManager();

    private int mDisplayWidth;
    private int mDisplayHeight;
    private float[] mMatrix;

    public static VirtualModelMatrixManager getInstance() {
        return INSTANCE;
    }

    public void setDisplaySize(int width, int height) {
        mDisplayWidth = width;
        mDisplayHeight = height;
    }

    public int getDisplayWidth() {
        return mDisplayWidth;
    }

    public int getDisplayHeight() {
        return mDisplayHeight;
    }

    /**
     * {scaleX, scaleY, xOffset, yOffset}, or null before a model was placed.
     */
    public float[] getMatrix() {
        return mMatrix;
    }

    void setMatrix(float[] matrix) {
        mMatrix = matrix;
    }
}
