/*
 * Declares the lifecycle and configuration contract for a generic AI feature module. Submodels are
 * added from a JSON config or from assets and removed by DetectFunction, and results are copied
 * into a caller-supplied HYDetectInfo. The one concrete method reads enabled features from a bit
 * mask.
 */
package com.dallevex.hyai_api;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;

import org.json.JSONObject;

public abstract class IHyAiFun {
    public long mDetectConfigIdentity;

    protected Context mContext;
    public abstract void init(Context context);
    public abstract void updateDetectConfig();
    public abstract void setPresetParam(HYPresetParamType type, float value);
    public abstract void destroy();
    public abstract void reset();
    public abstract void setDetectParam(HYDetectParamType type, float value);
    public abstract boolean addSubModelConfig(HYDetectCommonNative.DetectFunction subModelType, String modelName, JSONObject json_config, boolean isLocalMode);
    public abstract boolean removeSubModel(HYDetectCommonNative.DetectFunction subModelType);
    public abstract boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction detectFunction,String modelName);
    public abstract void buildDetectResult(HYDetectInfo detectResult);

    /**
     * Tests bit feature.ordinal() of the mask. For mask 6 (binary 110), ordinal 1 gives 6>>1 = 3
     * and 3 & 1 = 1, so true. Ordinal 0 gives 6 & 1 = 0, so false. Only ordinals 0 to 63 map to
     * distinct bits.
     */
    public boolean IsEnabled(HYDetectCommonNative.DetectFunction feature) {
        return ((mDetectConfigIdentity >> feature.ordinal()) & 1) == 1;
    }
}
