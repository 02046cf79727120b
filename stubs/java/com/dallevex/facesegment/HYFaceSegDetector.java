/*
 * Stand-in for the project's on-device face segmentation detector (a native vision model that can't be had
 * here). It keeps its context and the functions it is configured for, loads no model and finds
 * nothing: the detect result it builds stays empty.
 */
package com.dallevex.facesegment;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;
import com.dallevex.hyai_api.facesegment.IHYFaceSegment;

import org.json.JSONObject;

public class HYFaceSegDetector extends IHYFaceSegment {

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction function, String modelPath) {
        return false;
    }

    @Override
    public boolean addSubModelConfig(HYDetectCommonNative.DetectFunction function, String modelName, JSONObject config, boolean isLocalMode) {
        return false;
    }

    @Override
    public boolean removeSubModel(HYDetectCommonNative.DetectFunction function) {
        return true;
    }

    @Override
    public void updateDetectConfig() {
    }

    @Override
    public void detect(HYFaceInfo facePoints, byte[] input, int width, int height, int rotate, HYDetectCommonNative.DataFormatType format) {
    }

    @Override
    public void buildDetectResult(HYDetectInfo detectInfo) {
    }

    @Override
    public void setDetectParam(HYDetectParamType type, float value) {
    }

    @Override
    public void setPresetParam(HYPresetParamType type, float value) {
    }
}
