/*
 * Declares the abstract contract for a body segmentation module. init takes a Context, detect
 * takes one image with its size, rotation and pixel format, and buildDetectResult copies results
 * into a caller-owned HYDetectInfo. Submodels are added or removed per DetectFunction, and a bit
 * mask records which features are on.
 */
package com.dallevex.hyai_api.bodysegment;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;

import org.json.JSONObject;

public abstract class IHYBodySegment {
    /**
     * Public and defaulting to video mode; no setter is declared, so callers assign it directly.
     */
    public HYDetectCommonNative.HYDetectMode mDetectMode = HYDetectCommonNative.HYDetectMode.HY_DETECT_MODE_VIDEO;
    public long mDetectConfigIdentity;

    protected Context mContext;

    public abstract void init(Context context);
    public abstract void updateDetectConfig();
    public abstract void destroy();
    public abstract void setPresetParam(HYPresetParamType type, float value);
    public abstract void reset();
    /**
     * engine detect
     *
     * @param image image
     * @param imageWidth imageWidth
     * @param imageHeight imageHeight
     * @param rotateDegree rotate
     * @param format DataFormatType
     */
    public abstract void detect(byte[] image, int imageWidth, int imageHeight, int rotateDegree, HYDetectCommonNative.DataFormatType format);
    public abstract void setDetectParam(HYDetectParamType type, float value);
    /**
     * Reports success as a boolean. removeSubModel and addSubModelFromAssets report the same way.
     */
    public abstract boolean addSubModelConfig(HYDetectCommonNative.DetectFunction subModelType, String modelName, JSONObject json_config, boolean isLocalMode);
    public abstract boolean removeSubModel(HYDetectCommonNative.DetectFunction subModelType);
    public abstract boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction detectFunction,String modelName);
    public abstract void buildDetectResult(HYDetectInfo detectResult);

    /**
     * True when bit feature.ordinal() of mDetectConfigIdentity is set. For example, with mask 5
     * (binary 101), ordinal 2 gives 5>>2 = 1, so true, and ordinal 1 gives 2 & 1 = 0, so false.
     */
    public boolean IsEnabled(HYDetectCommonNative.DetectFunction feature) {
        return ((mDetectConfigIdentity >> feature.ordinal()) & 1) == 1;
    }
}
