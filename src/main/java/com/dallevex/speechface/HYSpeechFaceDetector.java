/*
 * Runs speech-driven face animation through a native driver and hands its output string to the
 * detection result. init stores the context and clears state. addSubModelFromAssets or
 * addSubModelConfig then creates the driver on first use and initialises it from assets or disk
 * paths, so init must run before them because they read mContext. Each detect call sends the audio
 * buffer and a model name chosen from the model type to the driver, and keeps the latest non-empty
 * result, which buildDetectResult copies into HYDetectInfo. Every driver call uses the same id 4,
 * and removeSubModel and destroy uninitialise that id.
 */
package com.dallevex.speechface;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;
import com.dallevex.HYHumanAction.utils.LogUtils;
import com.dallevex.ai.huyadriver.HYDHuyaDriverNative;
import com.dallevex.ai.huyadriver.HYDInitParam;
import com.dallevex.ai.huyadriver.HYDInitParamAsset;
import com.dallevex.hyai_api.speech2face.IHYSpeechFace;

import java.io.File;

import org.json.JSONObject;

public class HYSpeechFaceDetector extends IHYSpeechFace {

    private HYDHuyaDriverNative hydHuyaDriverNative;
    /**
     * Holds the last non-empty driver result. It is kept across frames where detection is skipped
     * or returns nothing, and only init clears it, because reset does nothing.
     */
    private String mSpeech2FaceResult;

    @Override
    public void updateDetectConfig() {

    }

    @Override
    public void detect(byte[] image, boolean bNew_segment, int audio_segment_frame_num, int fps, HYDetectCommonNative.HYSpeech2FaceModelType mModelType) {
        // Any enum value other than the first two falls to the default model name; a null
        // mModelType makes the switch throw NullPointerException.
        String strSpeech2FaceModelType = "";
        switch (mModelType) {
            case HY_SPEECH2FACE_MODEL_ID0:
                strSpeech2FaceModelType = "engine_huya_s52_fps50_ct4_h128";
                break;
            case HY_SPEECH2FACE_MODEL_ID1:
                strSpeech2FaceModelType = "engine_huya_s52_fps50_ct4_h128_td0";
                break;
            default:
                strSpeech2FaceModelType = "engine_huya_s52_fps50_ct4_h128_td1";
                break;
        }

        // The driver only runs when the speech-to-face function is enabled and a buffer is given;
        // otherwise the cached result stays unchanged.
        if (IsEnabled(HYDetectCommonNative.DetectFunction.SPEECH_TO_FACE)) {
            if (image != null) {
                String strSpeech2FaceResult = hydHuyaDriverNative.runDriver(4,
                        image, bNew_segment, audio_segment_frame_num, fps, strSpeech2FaceModelType);
                // A null or empty result does not overwrite the previous one, so buildDetectResult
                // keeps returning the last good animation.
                if (strSpeech2FaceResult != null && !strSpeech2FaceResult.isEmpty()) {
                    mSpeech2FaceResult = strSpeech2FaceResult;
                }
                // Logs the raw result even when it is null or empty.
                LogUtils.d("executeSpeechDrivenFaceAnimation" + strSpeech2FaceResult);
            }
        }
    }

    @Override
    public void buildDetectResult(HYDetectInfo detectInfo) {
        // Copies the cached string, which may be null before the first successful detect or come
        // from an earlier frame.
        detectInfo.hSpeech2FaceAnimation = mSpeech2FaceResult;
    }

    @Override
    public void reset() {

    }

    @Override
    public void init(Context context) {
        this.mContext = context;
        // The driver is built later, when a model is added, not here.
        hydHuyaDriverNative = null;
        mSpeech2FaceResult = null;
    }

    @Override
    public void destroy() {
        // The null check and reset to null let destroy be called more than once.
        if (hydHuyaDriverNative != null) {
            hydHuyaDriverNative.uninitDriver(4);
            hydHuyaDriverNative = null;
        }
    }

    /**
     * 添加 subModelType 类型的模型，使用AssetManager加载模型
     *
     * @param subModelType
     * @param strAssetModelPath
     * @return
     */
    @Override
    public boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction subModelType, String strAssetModelPath) {
        // subModelType is not used; calling this again on an existing driver initialises id 4
        // again on the same object.
        AssetManager mgr = mContext.getAssets();

        //驱动库
        if (hydHuyaDriverNative == null) {
            hydHuyaDriverNative = new HYDHuyaDriverNative();
        }

        boolean bDriverInitRet = false;

        if (hydHuyaDriverNative != null) {
            HYDInitParamAsset initParamAsset = new HYDInitParamAsset();
            initParamAsset.objAssetManager = mgr;
            initParamAsset.strAssetModelPath = strAssetModelPath;
            bDriverInitRet = hydHuyaDriverNative.initDriverAsset(4, initParamAsset);
        }
        return bDriverInitRet;
    }

    /**
     * 添加 subModelType 类型的模型，使用AssetManager或磁盘路径加载模型
     *
     * @param subModelType
     * @param strModelPath
     * @param strModelConfigPath
     * @param isFromAssetDir
     * @return
     */
    @Override
    public boolean addSubModelConfig(HYDetectCommonNative.DetectFunction subModelType, String strModelPath, JSONObject strModelConfigPath, boolean isFromAssetDir) {
        boolean bDriverInitRet = false;
        // Asset loading passes the AssetManager plus a relative path, while disk loading passes
        // file paths through HYDInitParam.
        if (isFromAssetDir) {
            AssetManager mgr = mContext.getAssets();
            //S2Face
            if (hydHuyaDriverNative == null) {
                hydHuyaDriverNative = new HYDHuyaDriverNative();
            }
            if (hydHuyaDriverNative != null) {
                HYDInitParamAsset initParamAsset = new HYDInitParamAsset();
                initParamAsset.objAssetManager = mgr;
                // The path joins strModelPath with the "speech2face" entry of the JSON, e.g.
                // "models" and {"speech2face":"s2f"} give "models/s2f". optString returns "" for a
                // missing key, leaving the path ending in a separator.
                initParamAsset.strAssetModelPath = strModelPath + File.separator + strModelConfigPath.optString("speech2face");
                bDriverInitRet = hydHuyaDriverNative.initDriverAsset(4, initParamAsset);
            }
        } else {
            if (hydHuyaDriverNative == null) {
                hydHuyaDriverNative = new HYDHuyaDriverNative();
            }

            if (hydHuyaDriverNative != null) {
                HYDInitParam speech2FaceParams = new HYDInitParam();
                speech2FaceParams.strModelPath = strModelPath + File.separator + strModelConfigPath.optString("speech2face");
                // The config path is built exactly like the model path, so both point to the same
                // file.
                speech2FaceParams.strConfigPath = strModelPath + File.separator + strModelConfigPath.optString("speech2face");

                bDriverInitRet = hydHuyaDriverNative.initDriver(4, speech2FaceParams);
            }
        }
        return bDriverInitRet;
    }

    /**
     * 删除 subModelType 类型模型
     *
     * @param subModelType
     * @return
     */
    @Override
    public boolean removeSubModel(HYDetectCommonNative.DetectFunction subModelType) {
        // Returns false when no driver was ever created. Unlike destroy, it keeps the driver
        // object, so a later add call reuses it.
        boolean bRelRet = false;

        //Driver
        if (hydHuyaDriverNative != null) {
            bRelRet = hydHuyaDriverNative.uninitDriver(4);
        }
        return bRelRet;
    }

    /**
     * Parameters are accepted but ignored by this detector.
     */
    @Override
    public void setDetectParam(HYDetectParamType type, float value) {

    }

    @Override
    public void setPresetParam(HYPresetParamType type, float value) {

    }
}
