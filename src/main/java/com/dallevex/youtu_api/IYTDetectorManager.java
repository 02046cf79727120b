/*
 * Defines the contract for a face-detection backend: init with a Context, configure functions,
 * feed frames through processDetect, copy results out with getDetectInfo, then reset or release.
 * Subclasses share the fields declared here. YTAITracker uses mDetectConfigIdentity as a bit mask
 * with one bit per DetectFunction ordinal, and tests it before tracking or reporting.
 */
package com.dallevex.youtu_api;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;

import org.json.JSONObject;

public abstract class IYTDetectorManager {

    public abstract void init(Context ctx);
    public abstract void setPresetParam(HYPresetParamType presetKey, float presetValue);
    public abstract void setDetectParam(HYDetectParamType detectKey, float detectValue);
    public abstract void processDetect(byte[] yuvdata,int width,int height,int rotate,HYDetectCommonNative.DataFormatType formatType);
    public abstract void releaseDetect();
    public abstract void resetDetect();
    public abstract void setDetectMode(HYDetectCommonNative.HYDetectMode detectMode);
    public abstract void getDetectInfo(HYDetectInfo detectInfo);
    public abstract HYDetectCommonNative.HYResultCode updateDetectConfigure(HYDetectCommonNative.DetectFunction targetFunc);
    public abstract HYDetectCommonNative.HYResultCode updateDetectConfigure(HYDetectCommonNative.DetectFunction targetFunc, String configFile, JSONObject config, boolean fromassets);
    public abstract HYDetectCommonNative.HYResultCode removeSubModelAndConfigFunc(HYDetectCommonNative.DetectFunction targetFunc);

    /**
     * Public, so callers can read it; in YTAITracker bit n set means the function with ordinal n
     * is enabled.
     */
    public long mDetectConfigIdentity;
    protected Context mContext;
    protected int image_width;
    protected int image_height;
    protected boolean isInited = false;
    /**
     * Default cap of five faces.
     */
    protected int mMaxFaceNum = 5;
    protected HYDetectCommonNative.HYDetectMode mDetectMode;
}
