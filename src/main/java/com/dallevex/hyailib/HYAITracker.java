/*
 * Bundles up to twelve optional detectors for faces, gestures, segmentation, face maps, face
 * animation, speech-driven faces, 3D hands and cartoon styling behind the one manager interface.
 * init asks the DetectProvider for each detector, and any it returns null for stays null and is
 * skipped by every later call. processDetect caches the current frame and fans it out to the
 * frame-driven detectors. The face-dependent detectors (face map, face animation, face segment,
 * cartoon) instead run in onFaceDetectResult, using the faces the face detector reports and the
 * cached frame. A bitmask of enabled functions is kept in the base class field
 * mDetectConfigIdentity; it is set when models are added and cleared on removal, and getDetectInfo
 * reads it to decide which results to collect.
 */
package com.dallevex.hyailib;

import android.content.Context;
import android.util.Log;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYSegmentInfo;
import com.dallevex.HYHumanAction.utils.FileUtils;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;
import com.dallevex.ai.misc.L;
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

import org.json.JSONObject;

/**
 * Registers itself as the face detector's listener in init, so face results come back through
 * onFaceDetectResult rather than through processDetect's return.
 */
public class HYAITracker extends IHYDetectorManager implements IFaceDetect.Listener{

    /**
     * Each detector field is null either when the provider did not create it or after
     * releaseDetect, and every method checks for null before use, so a missing detector quietly
     * contributes nothing.
     */
    private IFaceDetect mFaceDetector;
    private IHYGesture mGestureDetector;
    private IHYBodySegment mBodySegDetector;
    private IHYFaceSegment mFaceSegDetector;
    private IHYHandSegment mHandSegDetector;
    private IHYHairSegment mHairSegDetector;
    private IHYFaceMap mFaceMapDetector;
    private IHYFaceAnimation mFaceAnimationDetector;
    private IHYFaceGesture mFaceGestureDetector;
    private IHYSpeechFace mSpeechFaceDetector;
    private IHYHand3D mHand3DDetector;
    private IHYCartoon mCartoonDetector;

    /**
     * Latest frame passed to processDetect, kept together with the orientation and pixel format
     * below so that onFaceDetectResult can run the face-dependent detectors on the same frame the
     * faces were found in; width and height are kept in the base class fields mImageWidth and
     * mImageHeight.
     */
    private byte[] mImageData;
    private int mOrientation;
    private HYDetectCommonNative.DataFormatType mPixelFormat;

    /**
     * Must run before any other method, since every other method works only on the detectors
     * created here. It clears the cached frame, so onFaceDetectResult passes null image data until
     * processDetect has stored a frame.
     */
    @Override
    public void init(Context ctx, DetectProvider provider) {
        mContext = ctx;
        mImageData = null;

        // Only the face detector gets this class as its listener; its results trigger the
        // second-stage detectors in onFaceDetectResult.
        mFaceDetector = provider.createFaceDetect();
        if(mFaceDetector != null) {
            mFaceDetector.init(mContext);
            mFaceDetector.setListener(this);
        }

        mGestureDetector = provider.createGestureDetect();
        if(mGestureDetector != null) {
            mGestureDetector.init(mContext);
        }

        mBodySegDetector = provider.createBodySegment();
        if(mBodySegDetector != null) {
            mBodySegDetector.init(mContext);
        }

        mFaceSegDetector = provider.createFaceSegment();
        if(mFaceSegDetector != null) {
            mFaceSegDetector.init(mContext);
        }

        mHandSegDetector = provider.createHandSegment();
        if(mHandSegDetector != null) {
            mHandSegDetector.init(mContext);
        }

        mHairSegDetector = provider.createHairSegment();
        if(mHairSegDetector != null) {
            mHairSegDetector.init(mContext);
        }

        mCartoonDetector = provider.createCartoon();
        if(mCartoonDetector != null) {
            mCartoonDetector.init(mContext);
        }

        mSpeechFaceDetector = provider.createSpeechFace();
        if(mSpeechFaceDetector != null) {
            mSpeechFaceDetector.init(mContext);
        }

        mFaceMapDetector = provider.createFaceMap();
        if(mFaceMapDetector != null) {
            mFaceMapDetector.init(mContext);
        }

        mHand3DDetector = provider.createHand3D();
        if(mHand3DDetector != null) {
            mHand3DDetector.init(mContext);
        }

        mFaceAnimationDetector = provider.createFaceAnimation();
        if(mFaceAnimationDetector != null) {
            mFaceAnimationDetector.init(mContext);
        }

        mFaceGestureDetector = provider.createFaceGesture();
        if(mFaceGestureDetector != null) {
            mFaceGestureDetector.init(mContext);
        }
    }

    /**
     * Preset parameters reach only the cartoon and face animation detectors; the same type and
     * value are sent to both when both exist.
     */
    @Override
    public void setPresetParam(HYPresetParamType presetParamType, float presetParamValue) {
        if(mCartoonDetector != null) {
            mCartoonDetector.setPresetParam(presetParamType, presetParamValue);
        }

        if(mFaceAnimationDetector != null) {
            mFaceAnimationDetector.setPresetParam(presetParamType, presetParamValue);
        }
    }

    /**
     * Detect parameters reach only the face detector; the other detectors are not told about them
     * here.
     */
    @Override
    public void setDetectParam(HYDetectParamType type, float param) {
        if(mFaceDetector != null) {
            mFaceDetector.setDetectParam(type, param);
        }
    }

    /**
     * Runs one frame through the face, gesture, body segment, hair segment, hand segment and 3D
     * hand detectors, in that order. Face segment, face map, face animation and cartoon are not
     * called here; they run from onFaceDetectResult. Results are read afterwards through
     * getDetectInfo.
     */
    @Override
    public void processDetect(byte[] data, int width, int height, int stride, int orientation, HYDetectCommonNative.DataFormatType dataFmt) {
        // A null frame returns before anything is cached, so the fields keep the previous frame
        // and no detector runs.
        if(null == data) {
            return;
        }
        // These are stored before any detector runs, because onFaceDetectResult reads them and
        // must see this frame rather than the previous one.
        mImageHeight = height;
        mImageWidth = width;
        mImageData = data;
        mOrientation = orientation;
        mPixelFormat = dataFmt;

        // Only the face detector receives the row stride; the others are given width, height,
        // orientation and format only.
        if(mFaceDetector != null) {
            mFaceDetector.detect(data, width, height, stride, orientation, dataFmt);
        }

        if(mGestureDetector != null) {
            mGestureDetector.detect(data, width, height, orientation, dataFmt);
        }

        if(mBodySegDetector != null) {
            mBodySegDetector.detect(data, width, height, orientation, dataFmt);
        }

        if(mHairSegDetector != null) {
            mHairSegDetector.detect(data, width, height, orientation, dataFmt);
        }

        if(mHandSegDetector != null) {
            mHandSegDetector.detect(data, width, height, orientation, dataFmt);
        }

        if(mHand3DDetector != null) {
            mHand3DDetector.detect(data, width, height, orientation, dataFmt);
        }
    }

    /**
     * Runs the face map detector on faces supplied by the caller instead of the ones found in
     * processDetect. It returns null when no face map detector exists; otherwise it returns a new
     * HYDetectInfo that holds only what that detector writes into it.
     */
    @Override
    public HYDetectInfo executeFaceMapDetectWithFaceData(HYFaceInfo[] faces, int width, int height) {
        HYDetectInfo result = null;
        if(mFaceMapDetector != null) {
            mFaceMapDetector.detect(faces, width, height);
            result = new HYDetectInfo();
            mFaceMapDetector.buildDetectResult(result);
        }
        return result;
    }

    /**
     * Passes an audio buffer and its sample rate, sample size and model type to the speech-face
     * detector, then collects its result into a new HYDetectInfo. The return is null when that
     * detector was not created.
     */
    @Override
    public HYDetectInfo executeSpeechDrivenFaceAnimation(byte[] data, boolean is_start, int input_sample_rate, int input_sample_size, HYDetectCommonNative.HYSpeech2FaceModelType model_type) {
        HYDetectInfo result = null;
        if(mSpeechFaceDetector != null) {
            mSpeechFaceDetector.detect(data, is_start, input_sample_rate, input_sample_size, model_type);
            result = new HYDetectInfo();
            mSpeechFaceDetector.buildDetectResult(result);
        }
        return result;
    }

    /**
     * Lets the caller run face animation directly on a chosen face and frame, bypassing the cached
     * frame used by onFaceDetectResult. The return is null when no face animation detector exists.
     */
    @Override
    public HYDetectInfo executeFaceAnimation(HYFaceInfo face, byte[] data, int width, int height, int orientation, HYDetectCommonNative.DataFormatType pixelFormat) {
        HYDetectInfo result = null;
        if(mFaceAnimationDetector != null) {
            mFaceAnimationDetector.detect(face, data, width, height, orientation, pixelFormat);
            result = new HYDetectInfo();
            mFaceAnimationDetector.buildDetectResult(result);
        }
        return result;
    }

    /**
     * Same pattern as executeFaceAnimation, but also passes the gesture value through to the face
     * gesture detector. This is the only path in this class that calls that detector's detect.
     */
    @Override
    public HYDetectInfo executeFaceGesture(HYFaceInfo face, byte[] data, int width, int height, int orientation, HYDetectCommonNative.DataFormatType pixelFormat,HYDetectCommonNative.HYMinigameMotion gesture) {
        HYDetectInfo result = null;
        if(mFaceGestureDetector != null) {
            mFaceGestureDetector.detect(face, data, width, height, orientation,pixelFormat,gesture);
            result = new HYDetectInfo();
            mFaceGestureDetector.buildDetectResult(result);
        }
        return result;
    }

    /**
     * Runs face segmentation on one face and frame and returns a fresh result holding only this
     * detector's output, or null if the detector is absent.
     */
    @Override
    public HYDetectInfo executeFaceSegment(HYFaceInfo face, byte[] data, int width, int height, int orientation, HYDetectCommonNative.DataFormatType pixelFormat) {
        HYDetectInfo result = null;
        if(mFaceSegDetector != null) {
            mFaceSegDetector.detect(face, data, width, height, orientation, pixelFormat);
            result = new HYDetectInfo();
            mFaceSegDetector.buildDetectResult(result);
        }

        return result;
    }


    /**
     * Cartoon styling for one face and frame; it returns null when no cartoon detector was
     * created, so callers must check for null before reading the result.
     */
    @Override
    public HYDetectInfo executeCartoonProcess(HYFaceInfo face, byte[] data, int width, int height, int orientation, HYDetectCommonNative.DataFormatType pixelFormat) {
        HYDetectInfo result = null;
        if(mCartoonDetector != null) {
            mCartoonDetector.detect(face, data, width, height, orientation, pixelFormat);
            result = new HYDetectInfo();
            mCartoonDetector.buildDetectResult(result);
        }

        return result;
    }

    /**
     * Calls reset on every detector that exists, but the detectors stay alive and the
     * enabled-function bitmask is not changed.
     */
    @Override
    public void resetDetect() {
        if(mFaceDetector != null) {
            mFaceDetector.reset();
        }

        if(mGestureDetector != null) {
            mGestureDetector.reset();
        }

        if(mBodySegDetector != null) {
            mBodySegDetector.reset();
        }

        if(mFaceSegDetector != null) {
            mFaceSegDetector.reset();
        }

        if(mHandSegDetector != null) {
            mHandSegDetector.reset();
        }

        if(mHairSegDetector != null) {
            mHairSegDetector.reset();
        }

        if(mFaceMapDetector != null) {
            mFaceMapDetector.reset();
        }

        if(mFaceAnimationDetector != null) {
            mFaceAnimationDetector.reset();
        }

        if(mFaceGestureDetector != null) {
            mFaceGestureDetector.reset();
        }

        if(mSpeechFaceDetector != null) {
            mSpeechFaceDetector.reset();
        }

        if(mHand3DDetector != null) {
            mHand3DDetector.reset();
        }

        if(mCartoonDetector != null) {
            mCartoonDetector.reset();
        }
    }

    /**
     * The mode is stored in the base class and copied into each live detector's own mDetectMode
     * field. Detectors created later by another init do not pick it up unless this is called
     * again.
     */
    @Override
    public void setDetectMode(HYDetectCommonNative.HYDetectMode detectMode){
        mDetectMode = detectMode;
        if(mFaceDetector != null) {
            mFaceDetector.mDetectMode = mDetectMode;
        }

        if(mGestureDetector != null) {
            mGestureDetector.mDetectMode = mDetectMode;
        }

        if(mBodySegDetector != null) {
            mBodySegDetector.mDetectMode = mDetectMode;
        }

        if(mFaceSegDetector != null) {
            mFaceSegDetector.mDetectMode = mDetectMode;
        }

        if(mHandSegDetector != null) {
            mHandSegDetector.mDetectMode = mDetectMode;
        }

        if(mHairSegDetector != null) {
            mHairSegDetector.mDetectMode = mDetectMode;
        }

        if(mCartoonDetector != null) {
            mCartoonDetector.mDetectMode = mDetectMode;
        }

        if(mSpeechFaceDetector != null) {
            mSpeechFaceDetector.mDetectMode = mDetectMode;
        }

        if(mFaceMapDetector != null) {
            mFaceMapDetector.mDetectMode = mDetectMode;
        }

        if(mHand3DDetector != null) {
            mHand3DDetector.mDetectMode = mDetectMode;
        }

        if(mFaceAnimationDetector != null) {
            mFaceAnimationDetector.mDetectMode = mDetectMode;
        }

        if(mFaceGestureDetector != null) {
            mFaceGestureDetector.mDetectMode = mDetectMode;
        }
    }

    /**
     * Each detector is destroyed and then nulled, so any later call on this manager finds no
     * detectors and does nothing until init runs again. The bitmask in mDetectConfigIdentity is
     * not cleared here.
     */
    @Override
    public void releaseDetect() {
        // 需要释放的算法
        if(mFaceDetector != null) {
            mFaceDetector.destroy();
            mFaceDetector = null;
        }

        if(mGestureDetector != null) {
            mGestureDetector.destroy();
            mGestureDetector = null;
        }

        if(mBodySegDetector != null) {
            mBodySegDetector.destroy();
            mBodySegDetector = null;
        }

        if(mFaceSegDetector != null) {
            mFaceSegDetector.destroy();
            mFaceSegDetector = null;
        }

        if(mHandSegDetector != null) {
            mHandSegDetector.destroy();
            mHandSegDetector = null;
        }

        if(mHairSegDetector != null) {
            mHairSegDetector.destroy();
            mHairSegDetector = null;
        }

        if(mFaceMapDetector != null) {
            mFaceMapDetector.destroy();
            mFaceMapDetector = null;
        }

        if(mFaceAnimationDetector != null) {
            mFaceAnimationDetector.destroy();
            mFaceAnimationDetector = null;
        }

        if(mFaceGestureDetector != null) {
            mFaceGestureDetector.destroy();
            mFaceGestureDetector = null;
        }

        if(mSpeechFaceDetector != null) {
            mSpeechFaceDetector.destroy();
            mSpeechFaceDetector = null;
        }

        if(mHand3DDetector != null) {
            mHand3DDetector.destroy();
            mHand3DDetector = null;
        }

        if(mCartoonDetector != null) {
            mCartoonDetector.destroy();
            mCartoonDetector = null;
        }

        // The context is dropped last; init sets it again.
        mContext = null;
    }

    /**
     * Maps a function to its bundled model asset path, loads that model into the detector that
     * owns the function, and on success sets the function's bit and pushes the new mask to the
     * detectors. A function with no case gets HY_E_FUNC_NOT_EXIST and nothing is loaded. A failed
     * load gives HY_E_ADD_SUB_MODEL_FAILED and leaves the mask unchanged.
     */
    @Override
    public HYDetectCommonNative.HYResultCode updateDetectConfigure(HYDetectCommonNative.DetectFunction detectFunction) {
        HYDetectCommonNative.HYResultCode hyResultCode = HYDetectCommonNative.HYResultCode.HY_OK;
        // Stays empty only on the default branch, and that branch skips the load below, so the
        // empty path is never passed on.
        String path = "";
        switch (detectFunction) {
            case FACE_106_DETECT:
                path = FileUtils.HY_106_FACE_MODEL_PATH;
                break;
            case FACE_EXTRA_DETECT:
                path = FileUtils.HY_EXTRA_FACE_MODEL_PATH;
                break;
            case HAND_DETECT:
                path = FileUtils.HY_GESTURE_MODEL_PATH;
                break;
            case PUPIL_DETECT:
                path = FileUtils.HY_PUPIL_MODEL_MODEL_PATH;
                break;
            case BODY_SEGMENT_DETECT:
                path = FileUtils.HY_BODY_SEGMENT_MODEL_PATH;
                break;
            case FACEMAP_DETECT:
                path = FileUtils.HY_FACE_MAP_MODEL_PATH;
                break;
            case HAIR_SEGMENT_DETECT:
                path = FileUtils.HY_HAIR_SEGMENT_MODEL_PATH;
                break;
            case HAND_SEGMENT_DETECT:
                path = FileUtils.HY_HAND_SEGMENT_MODEL_PATH;
                break;
            case FACE_SEGMENT_DETECT:
                path = FileUtils.HY_FACE_SEGMENT_MODEL_PATH;
                break;
            case FACE_3D_MESH_DETECT:
                path = FileUtils.HY_FACE_3D_MODEL_PATH;
                break;
            case FACE_ANIMATION_DETECT:
                path = FileUtils.HY_FACE_ANIMATION_MODEL_PATH;
                break;
            case FACE_GESTURE_DETECT:
                path = FileUtils.HY_FACE_GESTURE_MODEL_PATH;
                break;
            case  TONGUE_STATE_DETECT:
                path = FileUtils.HY_TONGUE_STATE_MODEL_PATH;
                break;
            case SPEECH_TO_FACE:
                path = FileUtils.HY_SPEECH_DRIVER_FACE_MODEL_PATH;
                break;
            case HAND_3D_SKELETON_DETECT:
                path = FileUtils.HY_HAND_3D_SKELETON_MODEL_PATH;
                break;
            case BODY_KEYPOINTS_DETECT:
                path = FileUtils.HY_BODY_KEYPOINTS_MODEL_PATH;
                break;
            case CARTOON_STYLE_PROCESS:
                path = FileUtils.HY_CARTOON_STYLE_MODEL_PATH;
                break;
            case FACE_GAZE_DETECT:
                path = FileUtils.HY_FACE_GAZE_MODEL_PATH;
                break;
            case FORHEAD_DETECT:
                path = FileUtils.HY_FORHEAD_MODEL_PATH;
                break;
            default:
                hyResultCode = HYDetectCommonNative.HYResultCode.HY_E_FUNC_NOT_EXIST;
                break;
        }

        // The load is attempted only when the switch found a path for the function.
        if(hyResultCode == HYDetectCommonNative.HYResultCode.HY_OK) {
            final boolean success = addSubModelAndConfigFuncFromAssets(detectFunction, path);
            if (success) {
                // Sets the bit at the function's ordinal; for example, ordinal 3 gives 1 << 3 = 8,
                // so a mask of 5 (binary 101) becomes 13 (binary 1101). Setting a bit that is
                // already set leaves the mask as it was.
                mDetectConfigIdentity |= (long) (1 << detectFunction.ordinal());
            } else {
                hyResultCode = HYDetectCommonNative.HYResultCode.HY_E_ADD_SUB_MODEL_FAILED;
            }

            // The mask is pushed out only after a successful load, so detectors never see a bit
            // whose model failed to load.
            if(hyResultCode == HYDetectCommonNative.HYResultCode.HY_OK) {
                updateHYAIDecteConfig();
            }
        }

        return hyResultCode;
    }

    /**
     * Instead of loading a bundled asset, it hands a sub-model name, a JSON configuration and an
     * enable flag to the owning detector. The enable flag is passed through, and the function's
     * bit is set whenever the detector reports success, whatever the flag's value.
     */
    @Override
    public HYDetectCommonNative.HYResultCode updateDetectConfigure(HYDetectCommonNative.DetectFunction detectFunction, String subModelName, JSONObject jsonObject, boolean enable) {
        HYDetectCommonNative.HYResultCode hyResultCode = HYDetectCommonNative.HYResultCode.HY_OK;
        // The result is false when the owning detector is null or when the function has no case in
        // addSubModelConfig. In both cases the call returns HY_E_ADD_SUB_MODEL_FAILED.
        final boolean success = addSubModelConfig(detectFunction, subModelName, jsonObject, enable);
        if(success) {
            mDetectConfigIdentity |= (long) (1 << detectFunction.ordinal());
        }else {
            hyResultCode = HYDetectCommonNative.HYResultCode.HY_E_ADD_SUB_MODEL_FAILED;
        }

        if(hyResultCode == HYDetectCommonNative.HYResultCode.HY_OK) {
            updateHYAIDecteConfig();
        }
        return hyResultCode;
    }

    /**
     * Sends the configuration to whichever detector owns the function. The face detector owns the
     * six face and body-keypoint functions listed first. FACE_GAZE_DETECT and FORHEAD_DETECT have
     * no case here, so for them this returns false.
     */
    private boolean addSubModelConfig(HYDetectCommonNative.DetectFunction detectFunction, String subModelName, JSONObject jsonObject, boolean enable) {
        boolean ret = false;
        // A switch on an enum throws NullPointerException for a null function, before any detector
        // is touched.
        switch (detectFunction) {
            case FACE_106_DETECT:
            case FACE_EXTRA_DETECT:
            case PUPIL_DETECT:
            case FACE_3D_MESH_DETECT:
            case  TONGUE_STATE_DETECT:
            case  BODY_KEYPOINTS_DETECT:
                if(mFaceDetector != null) {
                    ret = mFaceDetector.addSubModelConfig(detectFunction, subModelName, jsonObject, enable);
                }
                break;
            case HAND_DETECT:
                if(mGestureDetector != null) {
                    ret = mGestureDetector.addSubModelConfig(detectFunction, subModelName, jsonObject, enable);
                }
                break;
            case BODY_SEGMENT_DETECT:
                if(mBodySegDetector != null) {
                    ret = mBodySegDetector.addSubModelConfig(detectFunction, subModelName, jsonObject, enable);
                }
                break;
            case FACEMAP_DETECT:
                if(mFaceMapDetector != null) {
                    ret = mFaceMapDetector.addSubModelConfig(detectFunction, subModelName, jsonObject, enable);
                }
                break;
            case HAIR_SEGMENT_DETECT:
                if(mHairSegDetector != null) {
                    ret = mHairSegDetector.addSubModelConfig(detectFunction, subModelName, jsonObject, enable);
                }
                break;
            case HAND_SEGMENT_DETECT:
                if(mHandSegDetector != null) {
                    ret = mHandSegDetector.addSubModelConfig(detectFunction, subModelName, jsonObject, enable);
                }
                break;
            case FACE_SEGMENT_DETECT:
                if(mFaceSegDetector != null) {
                    ret = mFaceSegDetector.addSubModelConfig(detectFunction, subModelName, jsonObject, enable);
                }
                break;
            case FACE_ANIMATION_DETECT:
                if(mFaceAnimationDetector != null) {
                    ret = mFaceAnimationDetector.addSubModelConfig(detectFunction, subModelName, jsonObject, enable);
                }
                break;
            case FACE_GESTURE_DETECT:
                if(mFaceGestureDetector != null) {
                    ret = mFaceGestureDetector.addSubModelConfig(detectFunction, subModelName, jsonObject, enable);
                }
                break;
            case SPEECH_TO_FACE:
                if(mSpeechFaceDetector != null) {
                    ret = mSpeechFaceDetector.addSubModelConfig(detectFunction, subModelName, jsonObject, enable);
                }
                break;
            case HAND_3D_SKELETON_DETECT:
                if(mHand3DDetector != null) {
                    ret = mHand3DDetector.addSubModelConfig(detectFunction, subModelName, jsonObject, enable);
                }
                break;
            case CARTOON_STYLE_PROCESS:
                if(mCartoonDetector != null) {
                    ret = mCartoonDetector.addSubModelConfig(detectFunction, subModelName, jsonObject, enable);
                }
                break;
        }
        return ret;
    }

    /**
     * Picks the detector that owns the function and asks it to load the model from the asset path.
     * This routing matches removeSubModelByConfig, so the same detector is used to add and to
     * remove a function's model. It returns false when the owner is null or the function has no
     * case.
     */
    public boolean addSubModelAndConfigFuncFromAssets(HYDetectCommonNative.DetectFunction detectFunction, String assetPath) {
        boolean ret = false;
        switch (detectFunction) {
            case FACE_106_DETECT:
            case FACE_EXTRA_DETECT:
            case PUPIL_DETECT:
            case FACE_3D_MESH_DETECT:
            case  TONGUE_STATE_DETECT:
            case  BODY_KEYPOINTS_DETECT:
            case FACE_GAZE_DETECT:
            case FORHEAD_DETECT:
                // The face detector serves all eight face-related functions, including gaze and
                // forehead, from one instance.
                if(mFaceDetector != null) {
                    ret = mFaceDetector.addSubModelFromAssets(detectFunction, assetPath);
                }
                break;
            case HAND_DETECT:
                if(mGestureDetector != null) {
                    ret = mGestureDetector.addSubModelFromAssets(detectFunction, assetPath);
                }
                break;
            case BODY_SEGMENT_DETECT:
                if(mBodySegDetector != null) {
                    ret = mBodySegDetector.addSubModelFromAssets(detectFunction, assetPath);
                }
                break;
            case FACEMAP_DETECT:
                if(mFaceMapDetector != null) {
                    ret = mFaceMapDetector.addSubModelFromAssets(detectFunction, assetPath);
                }
                break;
            case HAIR_SEGMENT_DETECT:
                if(mHairSegDetector != null) {
                    ret = mHairSegDetector.addSubModelFromAssets(detectFunction, assetPath);
                }
                break;
            case HAND_SEGMENT_DETECT:
                if(mHandSegDetector != null) {
                    ret = mHandSegDetector.addSubModelFromAssets(detectFunction, assetPath);
                }
                break;
            case FACE_SEGMENT_DETECT:
                if(mFaceSegDetector != null) {
                    ret = mFaceSegDetector.addSubModelFromAssets(detectFunction, assetPath);
                }
                break;
            case FACE_ANIMATION_DETECT:
                if(mFaceAnimationDetector != null) {
                    ret = mFaceAnimationDetector.addSubModelFromAssets(detectFunction, assetPath);
                }
                break;
            case FACE_GESTURE_DETECT:
                if(mFaceGestureDetector != null) {
                    ret = mFaceGestureDetector.addSubModelFromAssets(detectFunction, assetPath);
                }
                break;
            case SPEECH_TO_FACE:
                if(mSpeechFaceDetector != null) {
                    ret = mSpeechFaceDetector.addSubModelFromAssets(detectFunction, assetPath);
                }
                break;
            case HAND_3D_SKELETON_DETECT:
                if(mHand3DDetector != null) {
                    ret = mHand3DDetector.addSubModelFromAssets(detectFunction, assetPath);
                }
                break;
            case CARTOON_STYLE_PROCESS:
                if(mCartoonDetector != null) {
                    ret = mCartoonDetector.addSubModelFromAssets(detectFunction, assetPath);
                }
                break;
        }
        return ret;
    }

    /**
     * Copies the shared bitmask into every live detector. Only the face detector is also told to
     * apply it through updateDetectConfig; the others just store the new value.
     */
    private void updateHYAIDecteConfig() {

        if(mFaceDetector != null) {
            mFaceDetector.mDetectConfigIdentity = mDetectConfigIdentity;
            mFaceDetector.updateDetectConfig();
        }

        if(mGestureDetector != null) {
            mGestureDetector.mDetectConfigIdentity = mDetectConfigIdentity;
        }

        if(mBodySegDetector != null) {
            mBodySegDetector.mDetectConfigIdentity = mDetectConfigIdentity;
        }

        if(mFaceSegDetector != null) {
            mFaceSegDetector.mDetectConfigIdentity = mDetectConfigIdentity;
        }

        if(mHandSegDetector != null) {
            mHandSegDetector.mDetectConfigIdentity = mDetectConfigIdentity;
        }

        if(mHairSegDetector != null) {
            mHairSegDetector.mDetectConfigIdentity = mDetectConfigIdentity;
        }

        if(mFaceMapDetector != null) {
            mFaceMapDetector.mDetectConfigIdentity = mDetectConfigIdentity;
        }

        if(mFaceAnimationDetector != null) {
            mFaceAnimationDetector.mDetectConfigIdentity = mDetectConfigIdentity;
        }

        if(mFaceGestureDetector != null) {
            mFaceGestureDetector.mDetectConfigIdentity = mDetectConfigIdentity;
        }

        if(mSpeechFaceDetector != null) {
            mSpeechFaceDetector.mDetectConfigIdentity = mDetectConfigIdentity;
        }

        if(mHand3DDetector != null) {
            mHand3DDetector.mDetectConfigIdentity = mDetectConfigIdentity;
        }

        if(mCartoonDetector != null) {
            mCartoonDetector.mDetectConfigIdentity = mDetectConfigIdentity;
        }
    }

    /**
     * Fills the caller's HYDetectInfo from each detector whose function bit is set, in a fixed
     * order. Detectors that are enabled but null are skipped, and bits for functions not listed
     * here (such as pupil or gaze) add nothing by themselves.
     */
    @Override
    public void getDetectInfo(HYDetectInfo info) {

        // The face detector's result is collected only under FACE_106_DETECT or
        // BODY_KEYPOINTS_DETECT, not under the other face functions it also serves.
        if(IsEnabled(HYDetectCommonNative.DetectFunction.FACE_106_DETECT)) {
            if(mFaceDetector != null) {
                mFaceDetector.buildDetectResult(info);
            }
        }

        if(IsEnabled(HYDetectCommonNative.DetectFunction.HAND_DETECT)) {
            if(mGestureDetector != null) {
                mGestureDetector.buildDetectResult(info);
            }
        }

        IsEnabled(HYDetectCommonNative.DetectFunction.FACE_EXTRA_DETECT);

        if(IsEnabled(HYDetectCommonNative.DetectFunction.BODY_SEGMENT_DETECT)) {
            if(mBodySegDetector != null) {
                mBodySegDetector.buildDetectResult(info);
            }
        }

        if(IsEnabled(HYDetectCommonNative.DetectFunction.FACEMAP_DETECT)) {
            if(mFaceMapDetector != null) {
                mFaceMapDetector.buildDetectResult(info);
            }
        }

        if(IsEnabled(HYDetectCommonNative.DetectFunction.HAIR_SEGMENT_DETECT)) {
            if(mHairSegDetector != null) {
                mHairSegDetector.buildDetectResult(info);
            }
        }

        if(IsEnabled(HYDetectCommonNative.DetectFunction.FACE_SEGMENT_DETECT)) {
            if(mFaceSegDetector != null) {
                mFaceSegDetector.buildDetectResult(info);
            }
        }

        if(IsEnabled(HYDetectCommonNative.DetectFunction.HAND_SEGMENT_DETECT)) {
            if(mHandSegDetector != null) {
                mHandSegDetector.buildDetectResult(info);
            }
        }

        if(IsEnabled(HYDetectCommonNative.DetectFunction.FACE_ANIMATION_DETECT)) {
            if(mFaceAnimationDetector != null) {
                mFaceAnimationDetector.buildDetectResult(info);
            }
        }

        if(IsEnabled(HYDetectCommonNative.DetectFunction.FACE_GESTURE_DETECT)) {
            if(mFaceGestureDetector != null) {
                mFaceGestureDetector.buildDetectResult(info);
            }
        }

        if(IsEnabled(HYDetectCommonNative.DetectFunction.HAND_3D_SKELETON_DETECT)) {
            if(mHand3DDetector != null) {
                mHand3DDetector.buildDetectResult(info);
            }
        }

        if(IsEnabled(HYDetectCommonNative.DetectFunction.CARTOON_STYLE_PROCESS)) {
            if(mCartoonDetector != null) {
                mCartoonDetector.buildDetectResult(info);
            }
        }

        // This calls the same face detector's buildDetectResult as the FACE_106_DETECT branch, so
        // when both bits are set it is called twice on the same info.
        if(IsEnabled(HYDetectCommonNative.DetectFunction.BODY_KEYPOINTS_DETECT)) {
            if(mFaceDetector != null) {
                mFaceDetector.buildDetectResult(info);
            }
        }
    }

    /**
     * Clears the function's bit first and then asks the owning detector to drop its sub-model. On
     * success only the face detector is given the new mask and told to apply it. On failure the
     * bit stays cleared anyway, and HY_E_REMOVE_SUB_MODEL_FAILED is returned.
     */
    @Override
    public HYDetectCommonNative.HYResultCode removeSubModelAndConfigFunc(HYDetectCommonNative.DetectFunction function) {

        HYDetectCommonNative.HYResultCode hyResultCode = HYDetectCommonNative.HYResultCode.HY_OK;
        //先从配置里面删除掉
        long configIdentity = 1 << function.ordinal();
        configIdentity = ~configIdentity;

        // The bit is cleared before the removal is tried, so getDetectInfo stops collecting this
        // function's result even if the removal fails.
        mDetectConfigIdentity = mDetectConfigIdentity & configIdentity;

        boolean success = removeSubModelByConfig(function);
        if(success) {
            // Other detectors keep their old copy of the mask until the next
            // updateHYAIDecteConfig, which runs on a successful updateDetectConfigure.
            if(mFaceDetector != null) {
                mFaceDetector.mDetectConfigIdentity = mDetectConfigIdentity;
                mFaceDetector.updateDetectConfig();
            }
        } else {
            hyResultCode = HYDetectCommonNative.HYResultCode.HY_E_REMOVE_SUB_MODEL_FAILED;
        }

        return hyResultCode;
    }

    /**
     * Routes the removal to the same detector that addSubModelAndConfigFuncFromAssets used for the
     * load. It returns false when that detector is null or the function has no case.
     */
    boolean removeSubModelByConfig(HYDetectCommonNative.DetectFunction function) {
        boolean ret = false;
        switch (function) {
            case FACE_106_DETECT:
            case FACE_EXTRA_DETECT:
            case PUPIL_DETECT:
            case FACE_3D_MESH_DETECT:
            case  TONGUE_STATE_DETECT:
            case  BODY_KEYPOINTS_DETECT:
            case FACE_GAZE_DETECT:
            case FORHEAD_DETECT:
                if(mFaceDetector != null) {
                    ret = mFaceDetector.removeSubModel(function);
                }
                break;
            case HAND_DETECT:
                if(mGestureDetector != null) {
                    ret = mGestureDetector.removeSubModel(function);
                }
                break;
            case BODY_SEGMENT_DETECT:
                if(mBodySegDetector != null) {
                    ret = mBodySegDetector.removeSubModel(function);
                }
                break;
            case FACEMAP_DETECT:
                if(mFaceMapDetector != null) {
                    ret = mFaceMapDetector.removeSubModel(function);
                }
                break;
            case HAIR_SEGMENT_DETECT:
                if(mHairSegDetector != null) {
                    ret = mHairSegDetector.removeSubModel(function);
                }
                break;
            case HAND_SEGMENT_DETECT:
                if(mHandSegDetector != null) {
                    ret = mHandSegDetector.removeSubModel(function);
                }
                break;
            case FACE_SEGMENT_DETECT:
                if(mFaceSegDetector != null) {
                    ret = mFaceSegDetector.removeSubModel(function);
                }
                break;
            case FACE_ANIMATION_DETECT:
                if(mFaceAnimationDetector != null) {
                    ret = mFaceAnimationDetector.removeSubModel(function);
                }
                break;

            case FACE_GESTURE_DETECT:
                if(mFaceGestureDetector != null) {
                    ret = mFaceGestureDetector.removeSubModel(function);
                }
                break;
            case SPEECH_TO_FACE:
                if(mSpeechFaceDetector != null) {
                    ret = mSpeechFaceDetector.removeSubModel(function);
                }
                break;
            case HAND_3D_SKELETON_DETECT:
                if(mHand3DDetector != null) {
                   ret = mHand3DDetector.removeSubModel(function);
                }
                break;
            case CARTOON_STYLE_PROCESS:
                if(mCartoonDetector != null) {
                    ret = mCartoonDetector.removeSubModel(function);
                }
                break;
        }
        return ret;
    }

    /**
     * Tests the bit at the function's ordinal. For example, with a mask of 10 (binary 1010),
     * ordinal 1 gives (10 >> 1) & 1 = 1, so it is enabled; ordinal 2 gives (10 >> 2) & 1 = 0, so
     * it is not.
     */
    private boolean IsEnabled(HYDetectCommonNative.DetectFunction detectFunction) {
        long value = (mDetectConfigIdentity >> detectFunction.ordinal()) & 1L;
        return  value == 1L;
    }

    /**
     * Called through the listener set in init when the face detector has a result. It feeds the
     * four face-dependent detectors using the frame and size cached by the latest processDetect.
     * Face map gets every face; face animation, face segment and cartoon get only the first face.
     */
    @Override
    public void onFaceDetectResult(HYDetectInfo detectInfo) {
        // A null detectInfo is treated the same as a result with no faces.
        HYFaceInfo[] hFaces = (detectInfo != null) ? detectInfo.hFaces : null;
        // A non-null but empty array also falls through to the no-face branch, so hFaces[0] is
        // read only when at least one face exists.
        if(hFaces != null && hFaces.length > 0) {
           if(mFaceMapDetector != null) {
                mFaceMapDetector.detect(hFaces, mImageWidth, mImageHeight);
            }

            if(mFaceAnimationDetector != null) {
                mFaceAnimationDetector.detect(hFaces[0], mImageData, mImageWidth, mImageHeight, mOrientation, mPixelFormat);
            }

            if(mFaceSegDetector != null) {
                mFaceSegDetector.detect(hFaces[0], mImageData, mImageWidth, mImageHeight, mOrientation, mPixelFormat);
            }

            if(mCartoonDetector != null) {
                mCartoonDetector.detect(hFaces[0], mImageData, mImageWidth, mImageHeight, mOrientation, mPixelFormat);
            }

        } else {
            if(mFaceMapDetector != null) {
                mFaceMapDetector.detect(null, mImageWidth, mImageHeight);
            }

            if(mFaceAnimationDetector != null) {
                mFaceAnimationDetector.detect(null, mImageData, mImageWidth, mImageHeight, mOrientation, mPixelFormat);
            }

            if(mFaceSegDetector != null) {
                mFaceSegDetector.detect(null, mImageData, mImageWidth, mImageHeight, mOrientation, mPixelFormat);
            }

            if(mCartoonDetector != null) {
                mCartoonDetector.detect(null, mImageData, mImageWidth, mImageHeight, mOrientation, mPixelFormat);
            }
        }
    }

    /**
     * Passing true sets the debug log level and sends L's output to Android Log at the matching
     * level. Passing false does nothing: it neither lowers the level nor removes a logger added by
     * an earlier call.
     */
    @Override
    public void setEnableLogs(boolean enableLogs) {
        if(enableLogs) {
            L.setLogLevel(Log.DEBUG);
            // A new logger object is registered on every call with true.
            L.registerLogger(new L.ILog() {
                @Override
                public void verbose(String TAG, String str) {
                    Log.v(TAG, str);
                }

                @Override
                public void debug(String TAG, String str) {
                    Log.d(TAG, str);
                }

                @Override
                public void info(String TAG, String str) {
                    Log.i(TAG, str);
                }

                @Override
                public void warn(String TAG, String str) {
                    Log.w(TAG, str);
                }

                @Override
                public void error(String TAG, String str) {
                    Log.e(TAG, str);
                }

                @Override
                public void error(String TAG, String str, Throwable throwable) {
                    Log.e(TAG, str, throwable);
                }
            });
        }
    }

    @Override
    public HYSegmentInfo executeSegmentForSplitScreen(byte[] data, int width, int height, int rotation, HYDetectCommonNative.DataFormatType dataFormatType, boolean isFront) {
        return null;
    }
}
