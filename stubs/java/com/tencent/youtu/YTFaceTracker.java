/*
 * Stand-in for the Youtu face tracker SDK (a native device-level detector). It is not rebuilt:
 * it keeps its parameters and finds no faces.
 */
package com.tencent.youtu;

import android.content.res.AssetManager;

public class YTFaceTracker {
    public static class Param {
        public int biggerFaceMode;
        public int detInterval;
        public int minFaceSize;
    }

    public static class TrackedFace {
        public float[] densePoints;
        public float[][] projection;
        public float[][] transform;
        public float[][] view;
    }

    private Param mParam = new Param();

    public YTFaceTracker(AssetManager assetManager, String modelDir, String configName) {
    }

    public YTFaceTracker(String modelDir, String configName) {
    }

    public static String getVersion() {
        return "stand-in";
    }

    public Param getParam() {
        return mParam;
    }

    public void setParam(Param param) {
        mParam = param;
    }

    public TrackedFace[] track(byte[] data, int width, int height, int rotate) {
        return new TrackedFace[0];
    }

    public void reset() {
    }

    public void destroy() {
    }
}
