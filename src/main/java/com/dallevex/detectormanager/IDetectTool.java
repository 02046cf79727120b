/*
 * Defines the contract for a detection facade, with abstract methods for setup, for registering
 * detection functions and for running them, plus a teardown. Callers configure the licence path,
 * mode, preset and detect parameters and logging, register or remove detection functions per SDK
 * type, and then call the execute methods on pixel data, face data or audio. Each execute method
 * returns a result object rather than throwing. The nested DetectorProvider factory supplies the
 * three detector managers that an implementation can build on.
 */
package com.dallevex.detectormanager;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYSegmentInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;
import com.dallevex.hyai_api.IHYDetectorManager;
import com.dallevex.sensetime_api.ISTDetectorManager;
import com.dallevex.youtu_api.IYTDetectorManager;

public abstract class IDetectTool {

    /**
     * Written only by the default setDetectMode below; a subclass that overrides setDetectMode
     * leaves it unset.
     */
    protected HYDetectCommonNative.HYDetectMode mDetectMode;

    public abstract void setLicensePath(HYDetectCommonNative.SDKType inType, String inLicensePath, boolean inEnableLocal);

    /**
     * Default behaviour just records the mode; nothing in this class reads it back.
     */
    public void setDetectMode(HYDetectCommonNative.HYDetectMode inDetectMode) {
        mDetectMode = inDetectMode;
    }

    public abstract void setPresetParam(HYPresetParamType inParamType, float inParamValue);
    public abstract void setDetectParam(HYDetectParamType inParamType, float inParamValue);

    public abstract void setEnableLogs(boolean isEnable);

    /**
     * Success or failure comes back as a result code, so callers must check it instead of catching
     * exceptions.
     */
    public abstract HYDetectCommonNative.HYResultCode addDetectOption(HYDetectCommonNative.DetectFunction inDetectFunction, HYDetectCommonNative.SDKType inSDKType);

    public abstract HYDetectCommonNative.HYResultCode addDetectOptionFromConfig(String inConfigPath, boolean inEnableLocal);

    public abstract HYDetectCommonNative.HYResultCode removeDetectOption(HYDetectCommonNative.DetectFunction inDetectFunction);

    /**
     * Raw frame entry point, taking the buffer plus its width, height, row stride, rotation and
     * pixel format.
     */
    public abstract HYDetectInfo executeDetectOnPixelData(byte[] inImageData, int inWidth, int inHeight, int inStride,
                                                          int inRotation, HYDetectCommonNative.DataFormatType inDataFormatType);
    /**
     * Works from face infos already produced elsewhere and takes no image buffer, only the frame
     * size they refer to.
     */
    public abstract HYDetectInfo executeFaceMapWithFaceData(HYFaceInfo[] inFaceInfos, int inWidth, int inHeight);
    public abstract HYDetectInfo executeSpeechDrivenFaceAnimation(byte[] inAudioBuffer, boolean inIsEof, int inSampleRate, int inChannelCount, HYDetectCommonNative.HYSpeech2FaceModelType inModelType);
    /**
     * The only execute method that returns HYSegmentInfo instead of HYDetectInfo; inIsEnabled is
     * part of its contract.
     */
    public abstract HYSegmentInfo executeSegmentForSplitScreen(byte[] inImageData, int inWidth, int inHeight, int inStride, HYDetectCommonNative.DataFormatType inDataFormatType, boolean inIsEnabled);
    public abstract HYDetectInfo executeFaceAnimation(HYFaceInfo inInfo, byte[] inImageData, int inWidth, int inHeight, int inStride, HYDetectCommonNative.DataFormatType inDataFormatType);
    public abstract HYDetectInfo executeFaceGesture(HYFaceInfo inFaceInfo, byte[] inImageData, int inWidth, int inHeight, int inStride, HYDetectCommonNative.DataFormatType inDataFormatType, HYDetectCommonNative.HYMinigameMotion inMotion);

    public abstract HYDetectInfo executeCartoonProcess(HYFaceInfo inFaceInfo, byte[] inImageData, int inWidth, int inHeight, int inStride, HYDetectCommonNative.DataFormatType inDataFormatType);


    public abstract HYDetectInfo executeFaceSegment(HYFaceInfo inInfo, byte[] inImageData, int inWidth, int inHeight, int inStride, HYDetectCommonNative.DataFormatType inDataFormatType);


    /**
     * Kept separate from destroyDetectTools, which is the final teardown.
     */
    public abstract void resetDetectTools();

    public abstract void destroyDetectTools();



    /**
     * Factory with one creator per manager type; the implementation in DetectorProvider returns
     * null from createSTDetector.
     */
    public interface DetectorProvider {
        IHYDetectorManager createHYDetector();
        IYTDetectorManager createYTDetector();
        ISTDetectorManager createSTDetector();
    }
}
