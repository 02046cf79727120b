/*
 * Stand-in for the media engine's GPU read-back that scales a frame down for the detectors. There
 * is no GPU here: the RGBA buffer of the detection size stays blank.
 */
package com.dallevex.mint.aidetect.manager;

public class DataTransformer {
    private final int mWidth;
    private final int mHeight;
    private byte[] mRgba;

    public DataTransformer(int outWidth, int outHeight, int encodeWidth, int encodeHeight) {
        mWidth = outWidth;
        mHeight = outHeight;
    }

    public void init() {
        mRgba = new byte[mWidth * mHeight * 4];
    }

    public void destroy() {
        mRgba = null;
    }

    public void onDraw(int textureId) {
    }

    public byte[] rgbaBuffer() {
        return mRgba;
    }

    public int textureWidth() {
        return mWidth;
    }

    public int textureHeight() {
        return mHeight;
    }
}
