/*
 * Declares the abstract contract for a face animation module. detect takes a HYFaceInfo together
 * with an image, its size, rotation and pixel format, and buildDetectResult copies the outcome
 * into a caller-owned HYDetectInfo. Submodels are added or removed per DetectFunction, and enabled
 * features are kept as bits of one long.
 */
package com.dallevex.hyai_api.faceanimation;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;

import org.json.JSONObject;

public abstract class IHYFaceAnimation {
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
     *  @param image image
     * @param imageWidth imageWidth
     */
    public abstract void detect(HYFaceInfo faceInfo, byte[] image, int imageWidth, int imageHeight, int rotateDegree, HYDetectCommonNative.DataFormatType format);
    public abstract void setDetectParam(HYDetectParamType type, float value);
    /**
     * Returns false when the submodel is not added; the assets variant below takes only a function
     * and a model name.
     */
    public abstract boolean addSubModelConfig(HYDetectCommonNative.DetectFunction subModelType, String modelName, JSONObject json_config, boolean isLocalMode);
    public abstract boolean removeSubModel(HYDetectCommonNative.DetectFunction subModelType);
    public abstract boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction detectFunction,String modelName);
    public abstract void buildDetectResult(HYDetectInfo detectResult);

    /**
     * Reads bit feature.ordinal() of the mask. With mask 3 (binary 11), ordinals 0 and 1 are true
     * and ordinal 2 gives 0, so false. Only ordinals below 64 get distinct bits.
     */
    public boolean IsEnabled(HYDetectCommonNative.DetectFunction feature) {
        return ((mDetectConfigIdentity >> feature.ordinal()) & 1) == 1;
    }
}
