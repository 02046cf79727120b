/*
 * Sets out an abstract detector that, unlike the face-based bases, works on a raw image buffer
 * alone: detect takes bytes, width, height, rotation and format with no face input. The class
 * itself holds only the enabled-function bitmask, a Context for subclasses and a video-default
 * detect mode, and implements only the bitmask query.
 */
package com.dallevex.hyai_api.gesture;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;

import org.json.JSONObject;

public abstract class IHYGesture {

    public long mDetectConfigIdentity;
    public boolean IsEnabled(HYDetectCommonNative.DetectFunction config) {
        // Example: mask 6 (binary 110) with ordinal 0 gives 6 & 1 = 0, so false; ordinal 1 gives 3
        // & 1 = 1, so true.
        return ((mDetectConfigIdentity >> config.ordinal() & 0x1) == 0x1) ? true : false;
    }

    protected Context mContext;
    public abstract void init(Context context);
    public abstract void destroy();

    public HYDetectCommonNative.HYDetectMode mDetectMode = HYDetectCommonNative.HYDetectMode.HY_DETECT_MODE_VIDEO;

    public abstract boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction config, String source);
    public abstract boolean addSubModelConfig(HYDetectCommonNative.DetectFunction config, String subConfig, JSONObject params, boolean enable);
    public abstract boolean removeSubModel(HYDetectCommonNative.DetectFunction config);

    public abstract void updateDetectConfig();

    public abstract void detect(byte[] input,
                                int width,
                                int height,
                                int rotate,
                                HYDetectCommonNative.DataFormatType format);

    public abstract void buildDetectResult(HYDetectInfo detectInfo);

    public abstract void setDetectParam(HYDetectParamType paramType, float value);
    public abstract void reset();
    public abstract void setPresetParam(HYPresetParamType paramType, float value);
}
