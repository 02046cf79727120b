/*
 * Stand-in for the SenseTime human action tracker (a native vision SDK that can't be had here).
 * It loads no model (every create and add answers a non-zero status) and finds nothing: each
 * detect hands back an empty result.
 */
package com.sensetime.stmobile;

import android.content.res.AssetManager;

import com.sensetime.stmobile.model.STHumanAction;

public class STMobileHumanActionNative {
    /** The SDK's status for a model that could not be loaded. */
    private static final int ERROR_MODEL_NOT_LOADED = -8;

    public int createInstance(String modelPath, int config) {
        return ERROR_MODEL_NOT_LOADED;
    }

    public int createInstanceFromAssetFile(String modelPath, int config, AssetManager assetManager) {
        return ERROR_MODEL_NOT_LOADED;
    }

    public int addSubModel(String modelPath) {
        return ERROR_MODEL_NOT_LOADED;
    }

    public int addSubModelFromAssetFile(String modelPath, AssetManager assetManager) {
        return ERROR_MODEL_NOT_LOADED;
    }

    public int removeSubModelByConfig(int config) {
        return 0;
    }

    public int setParam(int type, float value) {
        return 0;
    }

    public STHumanAction humanActionDetect(byte[] data, int format, long config, int rotate, int width, int height) {
        return new STHumanAction();
    }

    public void reset() {
    }

    public void destroyInstance() {
    }
}
