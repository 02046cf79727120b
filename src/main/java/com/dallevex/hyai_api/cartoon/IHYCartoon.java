/*
 * Declares the abstract contract for a cartoon module. Unlike the body segmenter, its detect takes
 * a HYFaceInfo together with the image, size, rotation and pixel format. Results are copied into a
 * caller-owned HYDetectInfo through buildDetectResult. Submodels are managed per DetectFunction
 * from a JSON config or from assets, and a bit mask records which features are enabled.
 */
package com.dallevex.hyai_api.cartoon;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;

import org.json.JSONObject;

public abstract class IHYCartoon {
    /**
     * Public and defaulting to video mode; no setter exists here, so callers assign it directly.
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
     * @param faceInfo faceInfo
     * @param image image
     * @param imageWidth imageWidth
     * @param imageHeight imageHeight
     * @param rotateDegree rotate
     * @param format DataFormatType
     */
    public abstract void detect(HYFaceInfo faceInfo, byte[] image, int imageWidth, int imageHeight, int rotateDegree, HYDetectCommonNative.DataFormatType format);
    public abstract void setDetectParam(HYDetectParamType type, float value);
    /**
     * The JSON config and the local-mode flag pass straight through to implementations; the
     * boolean result is the only success signal declared.
     */
    public abstract boolean addSubModelConfig(HYDetectCommonNative.DetectFunction subModelType, String modelName, JSONObject json_config, boolean isLocalMode);
    public abstract boolean removeSubModel(HYDetectCommonNative.DetectFunction subModelType);
    public abstract boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction detectFunction,String modelName);
    public abstract void buildDetectResult(HYDetectInfo detectResult);

    /**
     * Shifts the mask right by the feature's ordinal and keeps the lowest bit. For mask 12 (binary
     * 1100), ordinal 3 gives 12>>3 = 1, so true, and ordinal 1 gives 6 & 1 = 0, so false.
     */
    public boolean IsEnabled(HYDetectCommonNative.DetectFunction feature) {
        return ((mDetectConfigIdentity >> feature.ordinal()) & 1) == 1;
    }
}
