/*
 * Specifies an abstract detector base that receives a raw image frame with its size, rotation and
 * pixel format, leaving every behaviour but the bitmask check to subclasses. State shared with
 * them is the public enabled-function mask, a protected Context and a public detect mode preset to
 * video. addSubModelConfig carries a JSON params object and an enable flag, while removeSubModel
 * needs only the function.
 */
package com.dallevex.hyai_api.handsegment;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;

import org.json.JSONObject;

public abstract class IHYHandSegment {

    /**
     * Bit positions follow DetectFunction ordinals, so reordering that enum changes which bit each
     * function reads.
     */
    public long mDetectConfigIdentity;
    public boolean IsEnabled(HYDetectCommonNative.DetectFunction config) {
        return ((mDetectConfigIdentity >> config.ordinal() & 0x1) == 0x1) ? true : false;
    }

    protected Context mContext;
    public abstract void init(Context context);
    public abstract void destroy();

    /**
     * Preset to video mode.
     */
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
