/*
 * Declares an abstract detector base whose detect hook takes one face record plus a raw image
 * frame, its size, rotation, format and a motion value. The base holds only shared state: a
 * bitmask of enabled detect functions, a Context and a detect mode. IsEnabled is the only method
 * with a body; every other member is an abstract hook for lifecycle, sub-model, parameter and
 * result handling.
 */
package com.dallevex.hyai_api.facegesture;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;

import org.json.JSONObject;

public abstract class IHYFaceGesture {

    /**
     * Bit n set means the DetectFunction with ordinal n is on; nothing in this class writes it.
     */
    public long mDetectConfigIdentity;
    public boolean IsEnabled(HYDetectCommonNative.DetectFunction config) {
        // Shift binds tighter than &, so this tests the bit at the ordinal's position: with mask 5
        // (binary 101) and ordinal 2, 5 >> 2 is 1, giving true.
        return ((mDetectConfigIdentity >> config.ordinal() & 0x1) == 0x1) ? true : false;
    }

    protected Context mContext;
    public abstract void init(Context context);
    public abstract void destroy();

    /**
     * Starts as video mode and is public, so any caller can replace it.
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
                                HYDetectCommonNative.DataFormatType format,
                                HYDetectCommonNative.HYMinigameMotion motion);

    public abstract void buildDetectResult(HYDetectInfo detectInfo);

    public abstract void setDetectParam(HYDetectParamType paramType, float value);
    public abstract void reset();
    public abstract void setPresetParam(HYPresetParamType paramType, float value);
}
