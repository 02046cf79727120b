/*
 * Defines the abstract base for a detector that combines one face record with a raw image frame,
 * its size, rotation and pixel format. Shared state is the enabled-function bitmask read by
 * IsEnabled, a protected Context for subclasses and a detect mode that begins as video; all
 * lifecycle, sub-model, parameter, reset and result methods are left abstract.
 */
package com.dallevex.hyai_api.facesegment;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;

import org.json.JSONObject;

public abstract class IHYFaceSegment {

    /**
     * Long bitmask; bit i answers IsEnabled for the DetectFunction whose ordinal is i, so up to 64
     * functions fit.
     */
    public long mDetectConfigIdentity;
    public boolean IsEnabled(HYDetectCommonNative.DetectFunction config) {
        return ((mDetectConfigIdentity >> config.ordinal() & 0x1) == 0x1) ? true : false;
    }

    protected Context mContext;
    public abstract void init(Context context);
    public abstract void destroy();

    /**
     * Defaults to video mode for every new instance.
     */
    public HYDetectCommonNative.HYDetectMode mDetectMode = HYDetectCommonNative.HYDetectMode.HY_DETECT_MODE_VIDEO;
    public abstract boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction config, String source);
    public abstract boolean addSubModelConfig(HYDetectCommonNative.DetectFunction config, String subConfig, JSONObject params, boolean enable);
    public abstract boolean removeSubModel(HYDetectCommonNative.DetectFunction config);

    public abstract void updateDetectConfig();

    public abstract void detect(HYFaceInfo facePoints,
                                byte[] input,
                                int width,
                                int height,
                                int rotate,
                                HYDetectCommonNative.DataFormatType format);

    public abstract void buildDetectResult(HYDetectInfo detectInfo);

    public abstract void setDetectParam(HYDetectParamType paramType, float value);
    public abstract void setPresetParam(HYPresetParamType paramType, float value);
    public abstract void reset();
}
