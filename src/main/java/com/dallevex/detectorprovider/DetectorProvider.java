/*
 * Implements IDetectTool by forwarding every call to a single DetectorManager built in the
 * constructor. The manager receives the Android context and two factories: mDetectProvider, which
 * creates the top-level trackers, and mHYDetectorProvider, which creates one detector object per
 * detection function. Every override passes its arguments through unchanged and returns the
 * manager's result, so the rules on call order, validation and errors live in DetectorManager. The
 * setDetectMode override also routes the mode to the manager instead of the inherited field.
 */
package com.dallevex.detectorprovider;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYSegmentInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;
import com.dallevex.bodysegment.HYBodySegDetector;
import com.dallevex.cartoon.HYCartoonDetector;
import com.dallevex.detectormanager.DetectorManager;
import com.dallevex.detectormanager.IDetectTool;
import com.dallevex.faceanimation.HYFaceAnimationDetector;
import com.dallevex.facedetect.HYFaceDetector;
import com.dallevex.facegesture.HYFaceGestureDetector;
import com.dallevex.facemap.HYFaceMapDetector;
import com.dallevex.facesegment.HYFaceSegDetector;
import com.dallevex.gesturedetect.HYGestureDetector;
import com.dallevex.hairsegment.HYHairSegDetector;
import com.dallevex.hand3d.HYHand3DDetector;
import com.dallevex.handsegment.HYHandSegDetector;
import com.dallevex.hyai_api.IHYDetectorManager;
import com.dallevex.hyai_api.bodysegment.IHYBodySegment;
import com.dallevex.hyai_api.cartoon.IHYCartoon;
import com.dallevex.hyai_api.face.IFaceDetect;
import com.dallevex.hyai_api.faceanimation.IHYFaceAnimation;
import com.dallevex.hyai_api.facegesture.IHYFaceGesture;
import com.dallevex.hyai_api.facemap.IHYFaceMap;
import com.dallevex.hyai_api.facesegment.IHYFaceSegment;
import com.dallevex.hyai_api.gesture.IHYGesture;
import com.dallevex.hyai_api.hairsegment.IHYHairSegment;
import com.dallevex.hyai_api.hand3D.IHYHand3D;
import com.dallevex.hyai_api.handsegment.IHYHandSegment;
import com.dallevex.hyai_api.speech2face.IHYSpeechFace;
import com.dallevex.hyailib.HYAITracker;
import com.dallevex.sensetime_api.ISTDetectorManager;
import com.dallevex.speechface.HYSpeechFaceDetector;
import com.dallevex.youtu_api.IYTDetectorManager;
import com.dallevex.youtuai.YTAITracker;

public class DetectorProvider extends IDetectTool {

    /**
     * Assigned once in the constructor and never replaced here; every method below dereferences
     * it.
     */
    protected DetectorManager mDetectorManager;


    /**
     * Twelve creators, one per detection function, and each call builds a fresh detector object;
     * nothing is cached here, so any reuse is up to DetectorManager.
     */
    protected IHYDetectorManager.DetectProvider mHYDetectorProvider = new IHYDetectorManager.DetectProvider() {
        @Override
        public IFaceDetect createFaceDetect() {
            return new HYFaceDetector();
        }
        @Override
        public IHYGesture createGestureDetect() {
            return new HYGestureDetector();
        }
        @Override
        public IHYBodySegment createBodySegment() {
            return new HYBodySegDetector();
        }
        @Override
        public IHYHandSegment createHandSegment() {
            return new HYHandSegDetector();
        }
        @Override
        public IHYHairSegment createHairSegment() {
            return new HYHairSegDetector();
        }
        @Override
        public IHYFaceSegment createFaceSegment() {
            return new HYFaceSegDetector();
        }
        @Override
        public IHYCartoon createCartoon() {
            return new HYCartoonDetector();
        }
        @Override
        public IHYFaceAnimation createFaceAnimation() {
            return new HYFaceAnimationDetector();
        }
        @Override
        public IHYFaceGesture createFaceGesture() {
            return new HYFaceGestureDetector();
        }
        @Override
        public IHYFaceMap createFaceMap() {
            return new HYFaceMapDetector();
        }
        @Override
        public IHYSpeechFace createSpeechFace() {
            return new HYSpeechFaceDetector();
        }
        @Override
        public IHYHand3D createHand3D() {
            return new HYHand3DDetector();
        }
    };

    /**
     * createHYDetector and createYTDetector build new trackers on each call, while
     * createSTDetector yields null, so this provider supplies no manager object for that type.
     */
    protected IDetectTool.DetectorProvider mDetectProvider = new IDetectTool.DetectorProvider() {
        @Override
        public IHYDetectorManager createHYDetector() {
            return new HYAITracker();
        }
        @Override
        public IYTDetectorManager createYTDetector() {
            return new YTAITracker();
        }
        @Override
        public ISTDetectorManager createSTDetector() {
            return null;
        }
    };

    /**
     * Field initialisers run before the constructor body, so both anonymous factories already
     * exist when they are handed to DetectorManager.
     */
    public DetectorProvider(Context inContext) {
        mDetectorManager = new DetectorManager(inContext, mDetectProvider, mHYDetectorProvider);
    }

    /**
     * Overrides the base method, so the mode goes to the manager and the inherited mDetectMode
     * field stays unset on this class.
     */
    @Override
    public void setDetectMode(HYDetectCommonNative.HYDetectMode inDetectMode) {
        mDetectorManager.setDetectMode(inDetectMode);
    }

    /**
     * The SDK type, path and local flag pass through as given; how the licence is checked is left
     * to the manager.
     */
    @Override
    public void setLicensePath(HYDetectCommonNative.SDKType inType, String inLicensePath, boolean inEnableLocal) {
        mDetectorManager.setLicensePath(inType, inLicensePath, inEnableLocal);
    }

    /**
     * Preset and detect parameters are separate calls that use different enum types, both
     * forwarded as floats.
     */
    @Override
    public void setPresetParam(HYPresetParamType inParamType, float inParamValue) {
        mDetectorManager.setPresetParam(inParamType, inParamValue);
    }


    @Override
    public void setDetectParam(HYDetectParamType inParamType, float inParamValue) {
        mDetectorManager.setDetectParam(inParamType, inParamValue);
    }

    @Override
    public void setEnableLogs(boolean isEnable) {
        mDetectorManager.setEnableLogs(isEnable);
    }



    /**
     * The manager's result code comes back unchanged, including any failure.
     */
    @Override
    public HYDetectCommonNative.HYResultCode addDetectOption(HYDetectCommonNative.DetectFunction inDetectFunction, HYDetectCommonNative.SDKType inSDKType) {
        return mDetectorManager.addDetectOption(inDetectFunction, inSDKType);
    }

    /**
     * Registers functions from a config file instead of one function and SDK pair at a time.
     */
    @Override
    public HYDetectCommonNative.HYResultCode addDetectOptionFromConfig(String inConfigPath, boolean inEnableLocal) {
        return mDetectorManager.addDetectOptionFromConfig(inConfigPath, inEnableLocal);
    }

    /**
     * Takes only the function and not an SDK type, unlike addDetectOption.
     */
    @Override
    public HYDetectCommonNative.HYResultCode removeDetectOption(HYDetectCommonNative.DetectFunction inDetectFunction) {
        return mDetectorManager.removeDetectOption(inDetectFunction);
    }


    /**
     * The frame buffer and its geometry go to the manager as given; nothing is validated or
     * converted here.
     */
    @Override
    public HYDetectInfo executeDetectOnPixelData(byte[] inImageData, int inWidth, int inHeight, int inStride,
                                                 int inRotation, HYDetectCommonNative.DataFormatType inDataFormatType) {
        return mDetectorManager.executeDetectOnPixelData(inImageData, inWidth, inHeight, inStride, inRotation, inDataFormatType);
    }

    /**
     * Uses face infos from an earlier detection rather than an image.
     */
    @Override
    public HYDetectInfo executeFaceMapWithFaceData(HYFaceInfo[] inFaceInfos, int inWidth, int inHeight) {
        return mDetectorManager.executeFaceMapWithFaceData(inFaceInfos, inWidth, inHeight);
    }

    /**
     * Streams audio chunks; inIsEof marks the last buffer of the stream.
     */
    @Override
    public HYDetectInfo executeSpeechDrivenFaceAnimation(byte[] inAudioBuffer, boolean inIsEof, int inSampleRate,
                                                         int inChannelCount, HYDetectCommonNative.HYSpeech2FaceModelType inModelType) {
        return mDetectorManager.executeSpeechDrivenFaceAnimation(inAudioBuffer, inIsEof, inSampleRate,
                inChannelCount, inModelType);
    }

    /**
     * The split-screen flag passes through with the frame and drives the returned segment info.
     */
    @Override
    public HYSegmentInfo executeSegmentForSplitScreen(byte[] inImageData, int inWidth, int inHeight, int inStride, HYDetectCommonNative.DataFormatType inDataFormatType, boolean inIsEnabled) {
        return mDetectorManager.executeSegmentForSplitScreen(inImageData, inWidth,  inHeight,  inStride,  inDataFormatType,  inIsEnabled);
    }

    @Override
    public HYDetectInfo executeFaceAnimation(HYFaceInfo inInfo, byte[] inImageData, int inWidth, int inHeight, int inStride, HYDetectCommonNative.DataFormatType inDataFormatType) {
        return mDetectorManager.executeFaceAnimation(inInfo, inImageData, inWidth, inHeight, inStride, inDataFormatType);
    }

    @Override
    public HYDetectInfo executeFaceGesture(HYFaceInfo inFaceInfo, byte[] inImageData, int inWidth, int inHeight, int inStride, HYDetectCommonNative.DataFormatType inDataFormatType, HYDetectCommonNative.HYMinigameMotion inMotion) {
        // The motion argument selects what the face gesture step checks for; it is forwarded
        // untouched.
        return mDetectorManager.executeFaceGesture(inFaceInfo, inImageData, inWidth, inHeight, inStride, inDataFormatType, inMotion);
    }

    @Override
    public HYDetectInfo executeCartoonProcess(HYFaceInfo inFaceInfo, byte[] inImageData, int inWidth, int inHeight, int inStride, HYDetectCommonNative.DataFormatType inDataFormatType) {
        return mDetectorManager.executeCartoonProcess(inFaceInfo, inImageData, inWidth, inHeight, inStride, inDataFormatType);
    }

    @Override
    public HYDetectInfo executeFaceSegment(HYFaceInfo inInfo, byte[] inImageData, int inWidth, int inHeight, int inStride, HYDetectCommonNative.DataFormatType inDataFormatType) {
        return mDetectorManager.executeFaceSegment(inInfo, inImageData, inWidth, inHeight, inStride, inDataFormatType);
    }

    /**
     * Reset and destroy are separate calls; whether the object can be used after
     * destroyDetectTools depends on the manager.
     */
    @Override
    public void resetDetectTools() {
        mDetectorManager.resetDetectTools();
    }

    @Override
    public void destroyDetectTools() {
        mDetectorManager.destroyDetectTools();
    }
}
