/*
 * Declares the abstract contract for a face detection module. It offers the same init,
 * configuration and submodel methods as the other modules. Its detect also takes a camera
 * position, and it can push results to a registered Listener, besides copying them into a
 * caller-owned HYDetectInfo through buildDetectResult. A bit mask records which features are
 * enabled.
 */
package com.dallevex.hyai_api.face;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;

import org.json.JSONObject;

public abstract class IFaceDetect {
    /**
     * Defaults to image mode, unlike the video default of the other module classes and of the
     * manager.
     */
    public HYDetectCommonNative.HYDetectMode mDetectMode = HYDetectCommonNative.HYDetectMode.HY_DETECT_MODE_IMAGE;
    public long mDetectConfigIdentity;
    protected Context mContext;
    /**
     * Null until setListener is called; this class only stores it, so implementations must handle
     * it being null.
     */
    protected Listener mListener;

    /**
     * Callback receiving one HYDetectInfo per result delivered by an implementation.
     */
    public interface Listener {
        void onFaceDetectResult(HYDetectInfo faceDetectResult);
    }

    public abstract void init(Context context);
    public abstract void updateDetectConfig();
    public abstract void destroy();
    public abstract void setPresetParam(HYPresetParamType type, float value);
    public abstract void reset();
    /**
     * engine detect
     *  @param image image
     * @param imageWidth imageWidth
     * @param imageHeight imageHeight
     * @param rotateDegree rotate
     * @param format DataFormatType
     */
    public abstract void detect(byte[] image, int imageWidth, int imageHeight, int rotateDegree, int cameraPosition, HYDetectCommonNative.DataFormatType format);
    public abstract void setDetectParam(HYDetectParamType type, float value);
    public abstract boolean addSubModelConfig(HYDetectCommonNative.DetectFunction subModelType, String modelName, JSONObject json_config, boolean isLocalMode);
    public abstract boolean removeSubModel(HYDetectCommonNative.DetectFunction subModelType);
    public abstract boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction detectFunction,String modelName);
    public abstract void buildDetectResult(HYDetectInfo detectResult);

    /**
     * Returns true only if bit feature.ordinal() is set. For mask 9 (binary 1001), ordinal 0 gives
     * 9 & 1 = 1, so true, and ordinal 1 gives 4 & 1 = 0, so false.
     */
    public boolean IsEnabled(HYDetectCommonNative.DetectFunction feature) {
        return ((mDetectConfigIdentity >> feature.ordinal()) & 1) == 1;
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setListener(Listener listener) {
        mListener = listener;
    }

}
