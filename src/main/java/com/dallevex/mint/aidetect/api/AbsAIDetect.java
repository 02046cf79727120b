/*
 * Base for AI detectors built on HYDetectTools, driven by getAIMode, getDetectFunction and getTag,
 * which it calls but does not define. The lifecycle is init, which creates the tools, applies
 * mode-specific presets or a license and adds the main detect option; start and stop, which toggle
 * the flag that gates detection; and release, which destroys the tools so init can run again.
 * Frames go through detect to detectImpl, which runs detection once and hands the same result to
 * the listener for the main mode and for each extra function added with
 * setEnableExtraDetectFunction. Timing is reported only when a subclass enables needLogCost.
 */
package com.dallevex.mint.aidetect.api;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.Detection.HYDetectTools;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;
import com.dallevex.mint.common.apm.ApmTrackerCore;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.capability.FpsCounter;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.common.utils.FileUtil;

/**
 * AI检测抽象基类
 */
public abstract class AbsAIDetect implements IAiDetect {

    protected IAiDetect.Listener mListener;
    protected HYDetectTools mDetectTools;

    /**
     * Set only by start and cleared by stop and release; detectImpl drops frames while it is
     * false.
     */
    protected boolean mHasStart = false;
    protected int mMaxFaceCount;
    protected boolean mEnableExtraFace = false;
    /**
     * Read only in init to choose the face animation landmark preset, so it must be set before
     * init to take effect.
     */
    protected boolean mUseExtraFace = false;
    /**
     * Extra detect functions keyed by DetectFunction ordinal, valued by the AI mode from
     * getAIModelByDetectFunction; created lazily with room for 3 and cleared on release.
     */
    protected SparseIntArray mExtraFunction;

    /**
     * Created on the first logged frame in test mode.
     */
    protected FpsCounter mFpsCounter;

    public AbsAIDetect() {

    }

    @Override
    public void setListener(IAiDetect.Listener listener) {
        mListener = listener;
    }

    @Override
    public HYDetectCommonNative.SDKType getDetectSdkType() {
        return HYDetectCommonNative.SDKType.HYAI_DETECTOR;
    }

    @Override
    public void setFrequency(int frequency) {
        // 默认不处理
    }

    @Override
    public void setMaxFaceCount(int maxCount) {
        mMaxFaceCount = maxCount;
    }

    @Override
    public void setFaceGestureType(int faceGestureType) {
        // 默认不处理
    }

    @Override
    public void setEnableExtraFace(boolean enableExtraFace) {
        // 默认不处理
    }

    @Override
    public void setUseExtraFace(boolean useExtraFace) {
        mUseExtraFace = useExtraFace;
    }

    @Override
    public void setEnableExtraDetectFunction(boolean enable, HYDetectCommonNative.DetectFunction extraDetectFunction, String subModelPath) {
        // Extra functions can only be added or removed after init has created the tools; before
        // that the call is ignored and nothing is recorded.
        if (mDetectTools == null) {
            return;
        }

        if (mExtraFunction == null) {
            mExtraFunction = new SparseIntArray(3);
        }

        if (enable) {
            // Enabling a function already recorded does nothing, so its config is added once per
            // function.
            if (mExtraFunction.indexOfKey(extraDetectFunction.ordinal()) != -1) {
                return;
            }
            if (TextUtils.isEmpty(subModelPath) || !FileUtil.isExists(subModelPath)) {
                MintLog.error(getTag(), "AI detect extraDetectFunction=" + extraDetectFunction + ",subModelPath is not exists：" + subModelPath);
                return;
            }

            // The entry is recorded before the option is added, independent of the returned result
            // code; a function with no mapping is stored as -1, which detectImpl skips when
            // notifying.
            mExtraFunction.put(extraDetectFunction.ordinal(), getAIModelByDetectFunction(extraDetectFunction));
            HYDetectCommonNative.HYResultCode ret = mDetectTools.addDetectOptionFromConfig(subModelPath, false);
            MintLog.info(getTag(), "AI detect init, extraDetectFunction=" + extraDetectFunction
                + ",ret=" + ret
                + ",subModelPath=" + subModelPath);
        } else {
            // Only recorded entries are removed.
            if (mExtraFunction.indexOfKey(extraDetectFunction.ordinal()) < 0) {
                return;
            }

            // Removal passes the enum itself, while enabling added the option from a config file.
            mExtraFunction.delete(extraDetectFunction.ordinal());
            HYDetectCommonNative.HYResultCode ret = mDetectTools.removeDetectOption(extraDetectFunction);
            MintLog.info(getTag(), "AI detect release, extraDetectFunction=" + extraDetectFunction + ",ret=" + ret);
        }
    }

    public int getAIModelByDetectFunction(HYDetectCommonNative.DetectFunction extraDetectFunction) {
        int aiMode = -1;
        // Only three functions have a mode, for example FACE_SEGMENT_DETECT gives 512; any other
        // function falls through and returns -1.
        switch (extraDetectFunction) {
            case FACE_ANIMATION_DETECT:
                aiMode = 16;
                break;
            case FACE_3D_MESH_DETECT:
                aiMode = 128;
                break;
            case FACE_SEGMENT_DETECT:
                aiMode = 512;
                break;
        }
        return aiMode;
    }

    @Override
    public boolean isStarted() {
        return mHasStart;
    }

    @Override
    public void init(Context context, HYDetectCommonNative.HYDetectMode mode, String subModelPath) {
        if (context == null) {
            MintLog.error(getTag(), "AI detect start, context is null");
            return;
        }

        // A second init is refused while the tools exist; release clears them so init can run
        // again.
        if (mDetectTools != null) {
            MintLog.error(getTag(), "AI detect has init");
            return;
        }

        long startTime = SystemClock.uptimeMillis();
        mDetectTools = new HYDetectTools(context);
        mDetectTools.setDetectMode(mode);

        // Presets depend on the subclass mode; modes not listed go straight to adding options.
        switch (getAIMode()) {
            case 1: {
                // getDetectSdkType returns HYAI_DETECTOR in this class, so this branch runs only
                // in a subclass that overrides it; the config flag picks between two bundled
                // license files.
                if (getDetectSdkType() == HYDetectCommonNative.SDKType.ST_DETECTOR) {
                    String licPath = MintConfig.getInstance().isUserTestLicensePath() ?
                        "SenseModel/SenseAR_v7.2.0_20201020.lic" : "SenseModel/SenseME_new.lic";
                    mDetectTools.setLicensePath(HYDetectCommonNative.SDKType.ST_DETECTOR, licPath, true);
                }

                // 根据是否使用扩展人脸关键点设置关键点类型
                mDetectTools.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_FACE_ANIMATION_LANDMARK_TYPE,
                    mUseExtraFace ? 1.f : 0.f);
                break;
            }
            case 16: {
                mDetectTools.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_FACE_ANIMATION_LANDMARK_TYPE,
                    mUseExtraFace ? 1.f : 0.f);
                break;
            }
            case 256: {
                mDetectTools.setPresetParam(HYPresetParamType.HY_PRESET_PARAM_CARTOON_PROCESS_WITH_SEGMENT, 1.f);
                break;
            }
            case 128: {
                mDetectTools.setLicensePath(HYDetectCommonNative.SDKType.YTAI_DETECTOR,
                        "YTAIModel/rel_huyalive_2022-01-29.lic1.4.1", true);
                break;
            }
        }

        HYDetectCommonNative.HYResultCode ret = null;
        // An existing subModelPath always wins; without one, mode 256 loads the bundled cartoon
        // config and other modes add the subclass's detect function for the current SDK type.
        if (!TextUtils.isEmpty(subModelPath) && FileUtil.isExists(subModelPath)) {
            ret = mDetectTools.addDetectOptionFromConfig(subModelPath, false);
        } else {
            if (getAIMode() == 256) {
                ret = mDetectTools.addDetectOptionFromConfig("HYAIModel/cartoon", true);
            } else {
                ret = mDetectTools.addDetectOption(getDetectFunction(), getDetectSdkType());
            }
        }
        // The time covers tool creation, presets and option loading, and is reported with the mode
        // and result code.
        long spendTime = SystemClock.uptimeMillis() - startTime;
        ApmTrackerCore.getInstance().detectLoadResult(getAIMode(), ret.getResultCode(), spendTime);
        MintLog.info(getTag(), "AI detect init, ret=" + ret + ",subModelPath=" + subModelPath + ",cost=" + spendTime);
    }

    @Override
    public void release() {
        // Only the main detect function is removed explicitly before destroyDetectTools;
        // extra-function records are cleared so a later init starts with none.
        if (mDetectTools != null) {
            HYDetectCommonNative.HYResultCode ret = mDetectTools.removeDetectOption(getDetectFunction());
            mDetectTools.destroyDetectTools();
            mDetectTools = null;
            mHasStart = false;
            mEnableExtraFace = false;
            if (mExtraFunction != null) {
                mExtraFunction.clear();
            }
            MintLog.info(getTag(), "AI detect release DetectTools, ret=" + ret);
        }
    }

    @Override
    public void start() {
        // Does not check that init has run; detectImpl checks both this flag and the tools.
        mHasStart = true;
        MintLog.info(getTag(), "AI detect start");
    }

    @Override
    public void stop() {
        mHasStart = false;
        MintLog.info(getTag(), "AI detect stop");
    }

    @Override
    public void detect(int frameId, HYFaceInfo[] faceInfos, byte[] data, HYDetectCommonNative.DataFormatType cvImageFormat,
                       int rotation, int dw, int dh) {
        // For a 720 px wide frame, RGBA8888 gives a row stride of 2880 bytes and any other format
        // 720.
        int simpleRowPadding = dw; // RGBA每个像素占四个字节，其余格式行跨度按宽度计算
        if (cvImageFormat == HYDetectCommonNative.DataFormatType.FORMAT_RGBA8888) {
            simpleRowPadding = dw * 4;
        }

        detectImpl(frameId, faceInfos, data, cvImageFormat, rotation, dw, simpleRowPadding, dh);
    }

    @Override
    public void detect(DetectInputInfo inputInfo) {
        // This path takes the row stride from the input as given.
        detectImpl(inputInfo.frameId, inputInfo.faces, inputInfo.data, inputInfo.formatType, inputInfo.orientation,
                inputInfo.width, inputInfo.bytesPerRow, inputInfo.height);
    }

    protected void detectImpl(int frameId, HYFaceInfo[] faceInfos, byte[] data, HYDetectCommonNative.DataFormatType cvImageFormat,
              int rotation, int dw, int simpleRowPadding, int dh) {
        // The field is read once, so the rest of the call uses the same instance even if release
        // sets the field to null meanwhile.
        HYDetectTools detectTools = mDetectTools;
        if (!mHasStart || detectTools == null) {
            MintLog.error(getTag(), "has no init or no start");
            return;
        }

        // A start time of 0 tells logCost to skip timing.
        long startTime = needCalculateCostTime() ? SystemClock.uptimeMillis() : 0;

        if (MintConfig.getInstance().isTestMode()) {
            Log.i(getTag(), "AI detectImpl: " + frameId);
        }
        HYDetectInfo hyDetectInfo = detectTools.executeDetectOnPixelData(data, dw, dh, simpleRowPadding, rotation, cvImageFormat);
        logCost(hyDetectInfo, startTime);
        if (mListener != null) {
            // The listener first gets the result under the main mode, then again for each recorded
            // extra function with a non-negative mode, all sharing one detect info and frame
            // buffer.
            mListener.onDetectResult(frameId, getAIMode(), data, rotation, hyDetectInfo);

            if (mExtraFunction != null) {
                for (int i = 0; i < mExtraFunction.size(); i++) {
                    if (mExtraFunction.valueAt(i) >= 0) {
                        mListener.onDetectResult(frameId, mExtraFunction.valueAt(i), data, rotation, hyDetectInfo);
                    }
                }
            }
        }
    }

    /**
     * Subclasses override these two hooks; with both defaults the time is measured but never
     * reported, because needLogCost returns false.
     */
    protected boolean needCalculateCostTime() {
        return true;
    }

    protected boolean needLogCost(HYDetectInfo detectInfo) {
        return false;
    }

    @Override
    public boolean isNeedFaceDataInput() {
        return false;
    }

    protected void logCost(HYDetectInfo detectInfo, long startTime) {
        long cost = 0;

        if (startTime != 0) {
            cost = SystemClock.uptimeMillis()-startTime;
        }
        // A cost of 0, whether timing was off or detection took under a millisecond, is not
        // reported.
        if (cost != 0 && needLogCost(detectInfo)) {
            String collectName = AiDetectConfig.getDetectNameByMode(getAIMode());
            ApmTrackerCore.getInstance().getMediaProcessStatistics().collectCost(collectName, cost);
            if (MintConfig.getInstance().isTestMode()) {
                if (mFpsCounter == null) {
                    mFpsCounter = new FpsCounter(getTag());
                    // The counter is built once with a default duration of 5000 and then fed every
                    // logged cost.
                    mFpsCounter.setDefaultDuration(5000);
                }
                mFpsCounter.addFrame(cost);

                String msg = "detect cost time: " + cost;
                // The extra detail depends on mode: face count for mode 1, the first hand's action
                // for mode 2, and the gesture result for mode 1024.
                if (getAIMode() == 1) {
                    msg = msg + ",face.length=" + detectInfo.hFaces.length;
                } else if (getAIMode() == 2) {
                    msg = msg + ",hHandAction=" + (detectInfo.hHands[0] == null ? 0 : detectInfo.hHands[0].hHandAction);
                } else if (getAIMode() == 1024) {
                    msg = msg + ",result=" + detectInfo.hFaceGestureResult;
                }

                Log.i(getTag(), msg);
            }
        }
    }
}
