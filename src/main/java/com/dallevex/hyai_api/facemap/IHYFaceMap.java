/*
 * Holds the common state of an abstract detector that works from already-found faces rather than
 * pixels: its detect hook receives an array of face records and the frame width and height, with
 * no image buffer. The base supplies the enabled-function bitmask check, a Context slot and a
 * detect mode defaulting to video; subclasses implement everything else.
 */
package com.dallevex.hyai_api.facemap;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;

import org.json.JSONObject;

public abstract class IHYFaceMap {
    /**
     * Per-function enable bits, indexed by DetectFunction ordinal.
     */
    public long mDetectConfigIdentity;

    public boolean IsEnabled(HYDetectCommonNative.DetectFunction config) {
        // Java masks a long shift count to its low six bits, so only ordinals 0 to 63 map to
        // distinct bits; ordinal 64 would read bit 0 again.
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

    public abstract void detect(HYFaceInfo[] facePoints,
                                int width,
                                int height);

    public abstract void buildDetectResult(HYDetectInfo detectInfo);

    public abstract void setDetectParam(HYDetectParamType paramType, float value);
    public abstract void reset();
    public abstract void setPresetParam(HYPresetParamType paramType, float value);
}
