/*
 * Defines the abstract contract for a detector that coordinates per-feature modules. init receives
 * a Context and a DetectProvider, whose factory methods each return one abstract module, such as
 * face detection, a segmenter, gesture or cartoon. Whole frames go in through processDetect. The
 * execute methods instead run a single feature on given face data, audio or an image and return
 * its result at once. Mode, parameters and submodel configuration are changed through setters, and
 * the protected fields hold state for subclasses.
 */
package com.dallevex.hyai_api;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYSegmentInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;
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

public abstract class IHYDetectorManager {
    /**
     * The module classes read a field of this same name as a bit mask, one bit per DetectFunction
     * ordinal. It is public, so code outside subclasses can change it directly.
     */
    public long mDetectConfigIdentity;
    protected Context mContext;
    /**
     * Set through init and holds the factory for feature modules; this class never calls it, so
     * subclasses decide which create methods are used and when.
     */
    protected DetectProvider mDetectProvider;

    /**
     * Starts false, and only subclasses change it.
     */
    protected boolean isInited = false;
    /**
     * Defaults to five faces; no setter is declared here, so only subclasses change it.
     */
    protected int mMaxFaceNum = 5;
    /**
     * Defaults to video mode, while IFaceDetect defaults to image mode; setDetectMode is the
     * declared way to change it.
     */
    protected HYDetectCommonNative.HYDetectMode mDetectMode = HYDetectCommonNative.HYDetectMode.HY_DETECT_MODE_VIDEO;
    /**
     * Stays zero until a subclass assigns it; processDetect receives the frame size with every
     * call.
     */
    protected int mImageWidth;
    protected int mImageHeight;

    public abstract void init(Context context, DetectProvider detectProvider);
    public abstract void setEnableLogs(boolean enable);
    public abstract void releaseDetect();
    /**
     * Takes one frame with its size, rotation, frame index and pixel format and returns nothing.
     * getDetectInfo is declared to fill a HYDetectInfo that the caller owns.
     */
    public abstract void processDetect(byte[] image, int imageWidth, int imageHeight, int rotateDegree, int frameIndex, HYDetectCommonNative.DataFormatType format);
    public abstract HYDetectCommonNative.HYResultCode updateDetectConfigure(HYDetectCommonNative.DetectFunction subModelType);
    /**
     * This overload adds a model name, a JSON config and a local-mode flag to the one above, which
     * names only the DetectFunction. Both overloads return a HYResultCode.
     */
    public abstract HYDetectCommonNative.HYResultCode updateDetectConfigure(HYDetectCommonNative.DetectFunction subModelType, String modelName, JSONObject json_config, boolean isLocalMode);
    public abstract HYDetectCommonNative. HYResultCode removeSubModelAndConfigFunc(HYDetectCommonNative.DetectFunction subModelType);
    public abstract void resetDetect();
    public abstract void setDetectMode(HYDetectCommonNative.HYDetectMode mode);
    public abstract void setDetectParam(HYDetectParamType type, float value);
    public abstract void setPresetParam(HYPresetParamType type, float value);
    public abstract void getDetectInfo(HYDetectInfo detectResult);
    /**
     * Unlike processDetect, each execute method returns its result object directly.
     */
    public abstract HYDetectInfo executeFaceMapDetectWithFaceData(HYFaceInfo[] faces, int orientation, int callbackType);
    public abstract HYDetectInfo executeSpeechDrivenFaceAnimation(byte[] audioData, boolean isFinished, int sampleRate, int channels, HYDetectCommonNative.HYSpeech2FaceModelType inferType);
    public abstract HYSegmentInfo executeSegmentForSplitScreen(byte[] image, int imageWidth, int imageHeight, int rotateDegree, HYDetectCommonNative.DataFormatType format, boolean isMirror);
    public abstract HYDetectInfo executeFaceSegment(HYFaceInfo face, byte[] raw, int width, int height, int rotateDegree, HYDetectCommonNative.DataFormatType format);
    public abstract HYDetectInfo executeFaceGesture(HYFaceInfo face, byte[] raw, int width, int height, int rotateDegree, HYDetectCommonNative.DataFormatType format, HYDetectCommonNative.HYMinigameMotion previousAction);
    public abstract HYDetectInfo executeFaceAnimation(HYFaceInfo face, byte[] raw, int width, int height, int rotateDegree, HYDetectCommonNative.DataFormatType format);
    public abstract  HYDetectInfo executeCartoonProcess(HYFaceInfo face, byte[] raw, int width, int height, int rotateDegree, HYDetectCommonNative.DataFormatType format);

    /**
     * Holds twelve factory methods, one per feature module, and each returns an abstract module
     * type.
     */
    public interface DetectProvider {
        public IHYHandSegment createHandSegment();
        public IHYFaceSegment createFaceSegment();
        public IHYBodySegment createBodySegment();
        public IHYHairSegment createHairSegment();
        public IHYFaceGesture createFaceGesture();
        public IFaceDetect createFaceDetect();
        public IHYGesture createGestureDetect();
        public IHYFaceAnimation createFaceAnimation();
        public IHYCartoon createCartoon();
        public IHYSpeechFace createSpeechFace();
        public IHYFaceMap createFaceMap();
        public IHYHand3D createHand3D();
    }
}
