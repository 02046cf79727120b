/*
 * Describes an abstract detector base whose detect call takes a byte buffer, an isUpdate flag,
 * width, height and a speech-to-face model type instead of rotation and pixel format. Like the
 * other detector bases it keeps an enabled-function bitmask, a Context and a video-default detect
 * mode, and implements only IsEnabled.
 */
package com.dallevex.hyai_api.speech2face;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;

import org.json.JSONObject;

public abstract class IHYSpeechFace {

    /**
     * Bit n of this long enables the DetectFunction with ordinal n; IsEnabled is its only reader
     * here.
     */
    public long mDetectConfigIdentity;
    public boolean IsEnabled(HYDetectCommonNative.DetectFunction config) {
        // With mask 9 (binary 1001), ordinals 0 and 3 report true and ordinals 1 and 2 report
        // false.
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
                                boolean isUpdate,
                                int width,
                                int height,
                                HYDetectCommonNative.HYSpeech2FaceModelType modelType);

    public abstract void buildDetectResult(HYDetectInfo detectInfo);

    public abstract void setDetectParam(HYDetectParamType paramType, float value);
    public abstract void reset();
    public abstract void setPresetParam(HYPresetParamType paramType, float value);
}
