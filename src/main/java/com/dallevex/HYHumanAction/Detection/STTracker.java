/*
 * Wraps a native human-action tracker behind the AbsDetect interface and turns its per-frame
 * results into HYDetectInfo objects. Each updateDetectConfigure variant loads a model, creating
 * the native instance on the first successful load and setting isInited. It then sets the
 * function's bit in mDetectConfigIdentity and rebuilds the native detect mask
 * mHumanActionDetectConfig from those bits. processDetect runs the tracker on one frame and keeps
 * the result in mHumanAction. getDetectInfo then copies the face, hand and segmentation parts
 * selected by the identity bits out of that result. init must run before any asset-based load
 * because those loads read mContext.
 */
package com.dallevex.HYHumanAction.Detection;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFace106;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYHandInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYPoint2f;
import com.dallevex.HYHumanAction.DetectInfo.HYRect;
import com.dallevex.HYHumanAction.DetectInfo.HYSegmentInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.LogUtils;
import com.sensetime.stmobile.STMobileHumanActionNative;
import com.sensetime.stmobile.model.STHumanAction;
import com.sensetime.stmobile.model.STImage;
import com.sensetime.stmobile.model.STPoint;

import java.io.File;

public class STTracker extends AbsDetect{

    /**
     * Created eagerly and set to null by releaseDetect; init recreates the wrapper, but the native
     * instance exists only after a model load succeeds.
     */
    private STMobileHumanActionNative mTracker = new STMobileHumanActionNative();
    /**
     * Latest detection result, replaced on every successful processDetect call; every get*Info
     * method reads from it.
     */
    private STHumanAction mHumanAction = new STHumanAction();
    /**
     * Set by getDetectInfo when identity bits 0 and 2 are both set, cleared only when
     * FACE_EXTRA_DETECT is removed, and read by getFace106Info.
     */
    protected boolean mEnableExtraPoints = false;
    /**
     * Set by getDetectInfo when identity bits 0 and 4 are both set; cleared when
     * EYEBALL_CONTOUR_DETECT is removed.
     */
    protected boolean mEnableEyeBallContourPoints = false;
    /**
     * Set by getDetectInfo when identity bits 0 and 3 are both set; cleared when
     * EYEBALL_CENTER_DETECT is removed.
     */
    protected boolean mEnableEyeBallCenterPoints = false;

    /**
     * Passed unchanged to both native create calls, and used only when the first model creates the
     * instance.
     */
    private int mHumanActionCreateConfig = 131088;
    /**
     * Bitmask passed on every humanActionDetect call; it starts at 0 and only
     * UpdateSenseTimeDetectConfig changes it, through setEnableConfig and setDisableConfig.
     */
    private long mHumanActionDetectConfig = 0;


    @Override
    public void init(Context aContext) {
        // Kept for AddModelFromAssets, which reads the AssetManager from it.
        mContext = aContext;
        // Covers reuse after releaseDetect, which nulls the wrapper.
        if (mTracker == null)
            mTracker = new STMobileHumanActionNative();
    }

    @Override
    public void setDetectParam(HYDetectParamType paramType, float value) {
        // Ignored until a model load has created the native instance.
        if (mTracker == null ||  !isInited)
            return;

        switch (paramType) {
            case HY_PARAM_FACELIMIT:
                // Values below 1 are dropped and the rest are truncated, so 2.7 sets 2; this is
                // the same parameter id that the create paths set from mMaxFaceNum.
                if (value >=1 )
                    mTracker.setParam(3, (int)value);
                break;
            default:
                break;
        }
    }

    @Override
    public void processDetect(byte[] data,  int width, int height, int dir,  HYDetectCommonNative.DataFormatType format) {
        // Returning early leaves mHumanAction untouched, so getDetectInfo keeps reporting the
        // previous frame.
        if (!isInited)
            return;

        if(data==null)
            return;
        if(format==HYDetectCommonNative.DataFormatType.FORMAT_NV21) {
            // NV21 holds a full-size luma plane plus a half-size chroma plane, so a 640x480 frame
            // must be exactly 460800 bytes; other formats get no size check.
            if (data.length != width * height * 3 / 2) {
                LogUtils.d("nv21 data error！！！");
                return;
            }
        }

        // Format code for the tracker; 3 applies to NV21 and to any format not listed below.
        int inputType=3;
        switch (format) {
            case FORMAT_NV12:
                inputType = 2;
                break;
            case FORMAT_GRAY8:
                inputType = 0;
                break;
            case FORMAT_YUV420P:
                inputType = 1;
                break;
            case FORMAT_BGR888:
                inputType = 5;
                break;
            case FORMAT_BGRA8888:
                inputType = 4;
                break;
            case FORMAT_RGBA8888:
                inputType = 6;
                break;
        }
        // The frame size and dir go through unchanged, and the detect mask selects which results
        // the tracker fills.
        mHumanAction = mTracker.humanActionDetect(data, inputType, mHumanActionDetectConfig, dir, width, height);
    }

    @Override
    public void releaseDetect() {
        // Clearing isInited first makes every other method return early; init must run again
        // before models can be loaded.
        isInited = false;
        if (mTracker != null)
            mTracker.destroyInstance();
        mTracker = null;
        mContext = null;
    }

    @Override
    public void resetDetect() {
        // A no-op until the native instance exists.
        reset();
    }

    @Override
    public HYDetectInfo executeFaceMapDetectWithFaceData(HYFaceInfo[] hFaces, int width, int height){
        // Always null here, so callers get no face-map result from this detector.
        return null;
    }

    @Override
    public HYDetectInfo executeSpeechDrivenFaceAnimation(byte[] data,  boolean isPingStart,int dataType,int pos,HYDetectCommonNative.HYSpeech2FaceModelType speech2FaceModelType){
        // Always null here, so callers get no speech-driven animation result from this detector.
        return null;
    }

    public void getFace106Info(HYDetectInfo hHYDetectInfo) {
        // Caps the count at mMaxFaceNum; for example, a limit of 3 with 5 tracked faces copies
        // faces 0 to 2.
        int maxmum = Math.min(mMaxFaceNum, mHumanAction.faceCount);
        hHYDetectInfo.hFaceCount = maxmum;
        hHYDetectInfo.hFaces = new HYFaceInfo[maxmum];

        // With zero faces, hFaceCount is 0 and hFaces ends up null rather than an empty array.
        if (maxmum > 0) {
            if (hHYDetectInfo.hFaces.length == 0) {
                hHYDetectInfo.hFaces = new HYFaceInfo[maxmum];
            }
            for (int i = 0; i < maxmum; i++) {
                HYFaceInfo hface = new HYFaceInfo();
                STPoint[] points = mHumanAction.faces[i].face106.getPointsArray();
                // Each face copies a fixed 106 points and 106 visibility values into new objects,
                // so the output does not share point objects with the tracker result.
                HYPoint2f[] pointArray = new HYPoint2f[106];
                float[] visibility = new float[106];

                for (int j = 0; j < 106; j++) {
                    HYPoint2f point = new HYPoint2f();
                    point.setX(points[j].getX());
                    point.setY(points[j].getY());
                    pointArray[j] = point;
                    visibility[j] = mHumanAction.faces[i].face106.getVisibilityArray()[j];
                }

                HYPoint2f[] extraFacePoints = null;
                // Extra points stay null unless the flag is on and the tracker returned some; when
                // present, exactly 134 are copied.
                if (!mEnableExtraPoints || (mHumanAction.faces[i].extraFacePoints.length <= 0)){
                    extraFacePoints = null;
                }else{
                    extraFacePoints = new HYPoint2f[134];
                    points = mHumanAction.faces[i].extraFacePoints;
                    if (points == null || points.length == 0) {
                        extraFacePoints = null;
                    } else {
                        for (int j = 0; j < 134; j++) {
                            HYPoint2f point = new HYPoint2f();
                            point.setX(points[j].getX());
                            point.setY(points[j].getY());
                            extraFacePoints[j] = point;
                        }
                    }
                }

                // The native rect is converted once per edge, and the four edges become an HYRect
                // in left, top, right, bottom order.
                float left = mHumanAction.faces[i].face106.getRect().convertToRect().left;
                float top = mHumanAction.faces[i].face106.getRect().convertToRect().top;
                float right = mHumanAction.faces[i].face106.getRect().convertToRect().right;
                float bottom = mHumanAction.faces[i].face106.getRect().convertToRect().bottom;
                HYRect hFaceRec = new HYRect(left, top, right, bottom);
                int id = mHumanAction.faces[i].face106.getID();
                float yaw = mHumanAction.faces[i].face106.getYaw();
                float pitch = mHumanAction.faces[i].face106.getPitch();
                float roll = mHumanAction.faces[i].face106.getRoll();

                float score = mHumanAction.faces[i].face106.getScore();
                float eyeDist = mHumanAction.faces[i].face106.getEyeDist();

                HYFace106 mFace106;
                // Pose angles, id, score and eye distance are copied as scalars next to the
                // points.
                mFace106 = new HYFace106(hFaceRec, pointArray, yaw, pitch, roll, id, visibility, score,eyeDist);

                hface.hFace106Array = mFace106;
                hface.hFaceExtraFacePoints = extraFacePoints;
                hHYDetectInfo.hFaces[i] = hface;
            }
        } else hHYDetectInfo.hFaces = null;
    }

    public void getHandInfo(HYDetectInfo hHYDetectInfo) {
        // Only the first hand is reported, whatever handCount is, so hHands has length 1 or is
        // null.
        if (mHumanAction.handCount > 0) {
            hHYDetectInfo.hHands = new HYHandInfo[1];
            for (int i = 0; i < 1; i++) {
                HYHandInfo hHandInfo = new HYHandInfo();

                float left = mHumanAction.hands[i].handRect.convertToRect().left;
                float top = mHumanAction.hands[i].handRect.convertToRect().top;
                float right = mHumanAction.hands[i].handRect.convertToRect().right;
                float bottom = mHumanAction.hands[i].handRect.convertToRect().bottom;
                HYRect hHandRect = new HYRect(left, top, right, bottom);

                long handAction = mHumanAction.hands[0].handAction;
                // Maps single tracker action flags to small style codes: 1024 gives 1, 131072
                // gives 2, 32768 gives 3, 262144 gives 4 and 16384 gives 5; any other value,
                // including a combination of flags, gives 0.
                int mStyle = 0;
                if (handAction == 1024L)
                    mStyle = 1;
                else if (handAction == 131072L)
                    mStyle = 2;
                else if (handAction == 262144L)
                    mStyle = 4;
                else if (handAction == 32768L)
                    mStyle = 3;
                else if (handAction == 16384L)
                    mStyle = 5;
                else mStyle = 0;

                HYPoint2f[] hKeyPoints = null;

                // Copies only the first key point, so hKeyPoints has length 1 or is null.
                if (mHumanAction.hands[i].keyPoints.length > 0) {
                    hKeyPoints = new HYPoint2f[1];
                    HYPoint2f point = new HYPoint2f();
                    point.setX(mHumanAction.hands[0].keyPoints[0].getX());
                    point.setY(mHumanAction.hands[0].keyPoints[0].getY());
                    hKeyPoints[0] = point;
                }

                // Never filled, so hExtra2DKeyPoints is always null.
                HYPoint2f[] hExtraKeyPoints = null;

                hHandInfo.hHandRect = hHandRect;
                hHandInfo.hKeyPoints = hKeyPoints;
                hHandInfo.hExtra2DKeyPoints = hExtraKeyPoints;
                hHandInfo.hHandAction = mStyle;
                hHYDetectInfo.hHands[0] = hHandInfo;
            }
        } else hHYDetectInfo.hHands = null;
    }

    public void getSegmentInfo(HYDetectInfo hHYDetectInfo){
        // Without a mask image, hBodySegImage is set to null.
        if(mHumanAction.getImage()!=null) {
            hHYDetectInfo.hBodySegImage = new HYSegmentInfo();
            STImage image = mHumanAction.getImage();
            // invert every mask byte in place
            for(int i=0; i < image.imageData.length; i++){
                // As unsigned bytes, v becomes 255 - v, so 0 becomes 255 and 100 becomes 155.
                // Because this edits the result buffer, a second call on the same frame flips the
                // mask back.
                image.imageData[i] = (byte) (-image.imageData[i] - 1);
            }
            // The inverted buffer is handed over as is, so the output shares the array with
            // mHumanAction.
            hHYDetectInfo.hBodySegImage.hImageData = mHumanAction.getImage().imageData;
            hHYDetectInfo.hBodySegImage.hWidth = mHumanAction.getImage().width;
            hHYDetectInfo.hBodySegImage.hHeight = mHumanAction.getImage().height;
            hHYDetectInfo.hBodySegImage.hStride = mHumanAction.getImage().stride;
            // Only source formats 0 and 6 are mapped; any other format leaves hPixelFormat as it
            // was.
            switch (mHumanAction.getImage().pixelFormat){
                case 0:
                    hHYDetectInfo.hBodySegImage.hPixelFormat = 0;
                    break;
                case 6:
                    hHYDetectInfo.hBodySegImage.hPixelFormat = 2;
                    break;
                default:break;
            }
        }else {
            hHYDetectInfo.hBodySegImage = null;
        }
    }

    @Override
    public void getDetectInfo(HYDetectInfo hHYDetectInfo) {

        // Bit 0 selects faces; bit n is the one set from the DetectFunction whose ordinal is n.
        if ((mDetectConfigIdentity & 1L) == 1L) {
            getFace106Info(hHYDetectInfo);
        }

        // 手势点
        if ((mDetectConfigIdentity >> 1 & 1L) == 1L) {
            getHandInfo(hHYDetectInfo);
        }

        // 获取额外点
        if ((mDetectConfigIdentity & 1L) == 1L && (mDetectConfigIdentity >> 2 & 1L) == 1L) {
            // This flag is set after getFace106Info has already run in this call, so extra points
            // appear from the next call on.
            mEnableExtraPoints = true;
        }

        // 获取瞳孔点
        if ((mDetectConfigIdentity & 1L) == 1L && (mDetectConfigIdentity >> 3 & 1L) == 1L) {
            mEnableEyeBallCenterPoints = true;
        }

        // 获取眼球点
        if ((mDetectConfigIdentity & 1L) == 1L && (mDetectConfigIdentity >> 4 & 1L) == 1L) {
            mEnableEyeBallContourPoints = true;
        }


        // Segmentation does not depend on the face bit.
        if ((mDetectConfigIdentity >> 5 & 1L) == 1L){
            getSegmentInfo(hHYDetectInfo);
        }
    }

    @Override
    public HYDetectCommonNative.HYResultCode updateDetectConfigureFromAssetFile(HYDetectCommonNative.DetectFunction detectFunction , String sensetimeParameter) {
        HYDetectCommonNative.HYResultCode code = HYDetectCommonNative.HYResultCode.HY_OK;


        // The first successful load creates the native instance from this same asset.
        code = AddModelFromAssets(sensetimeParameter);
        if (code == HYDetectCommonNative.HYResultCode.HY_OK) {
            // The bit is set only on success, so a failed load leaves the identity and the detect
            // mask unchanged.
            mDetectConfigIdentity |= (1 << detectFunction.ordinal());
            code = UpdateSenseTimeDetectConfig();
        }else{
            // Any failure, including a failed instance creation, is reported here as an
            // add-sub-model failure.
            code = HYDetectCommonNative.HYResultCode.HY_ADD_SUB_MODEL_FAILD;
        }

        return code;
    }

    @Override
    public HYDetectCommonNative.HYResultCode updateDetectConfigure(HYDetectCommonNative.DetectFunction detectFunction , String modelPath ) {
        HYDetectCommonNative.HYResultCode code = HYDetectCommonNative.HYResultCode.HY_OK;


        code = addSubModelAndConfigFunc(modelPath);
        if (code == HYDetectCommonNative.HYResultCode.HY_OK) {
            mDetectConfigIdentity |= (1 << detectFunction.ordinal());
            code = UpdateSenseTimeDetectConfig();
        }
        return code;
    }

    @Override
    public HYDetectCommonNative.HYResultCode updateDetectConfigure(HYDetectCommonNative.DetectFunction detectFunction) {
        HYDetectCommonNative.HYResultCode code = HYDetectCommonNative.HYResultCode.HY_OK;
        // Builds a relative asset path under the SenseModel folder.
        String modelName = "SenseModel" + File.separator;
        switch (detectFunction) {
            case FACE_106_DETECT:
                modelName += "M_SenseME_Face_Video_5.0.0.model";
                break;
            case HAND_DETECT:
                modelName += "M_SenseME_Hand_5.4.0.model";
                break;
            case FACE_EXTRA_DETECT:
                modelName += "M_SenseME_Face_Extra_5.6.0.model";
                break;
            case EYEBALL_CENTER_DETECT:
                modelName += "M_SenseME_Iris_1.11.1.model";
                break;
            // Both eyeball functions load the same model file.
            case EYEBALL_CONTOUR_DETECT:
                modelName += "M_SenseME_Iris_1.11.1.model";
                break;
            case SEGMENT_DETECT:
                modelName += "M_SenseME_Segment_1.5.0.model";
                break;
            default:
                // For an unknown function nothing is loaded and no identity bit is set.
                code = HYDetectCommonNative.HYResultCode.HY_FUNC_NOT_EXIST;
                break;
        }
        if (code == HYDetectCommonNative.HYResultCode.HY_OK) {
            code = AddModelFromAssets(modelName);
            if (code == HYDetectCommonNative.HYResultCode.HY_OK) {
                mDetectConfigIdentity |= (1 << detectFunction.ordinal());
                code = UpdateSenseTimeDetectConfig();
            }

            else{
                code = HYDetectCommonNative.HYResultCode.HY_ADD_SUB_MODEL_FAILD;
            }
        }
        return code;
    }

    /**
     * Rebuilds the whole detect mask from the identity bits, so a removed function's flags are
     * cleared too. It always returns HY_OK, and before init it changes nothing because the setters
     * return early.
     */
    public HYDetectCommonNative.HYResultCode UpdateSenseTimeDetectConfig() {
        HYDetectCommonNative.HYResultCode code = HYDetectCommonNative.HYResultCode.HY_OK;
        if ((mDetectConfigIdentity & 1L) == 1L) {
            setEnableConfig(1L);
        } else {
            setDisableConfig(1L);
        }

        //手势
        if ((mDetectConfigIdentity >> 1 & 1L) == 1L) {
            // The five hand flags are the same values that getHandInfo maps to style codes.
            setEnableConfig(1024L | 131072L | 262144L | 32768L | 16384L);
        } else {
            setDisableConfig(1024L | 131072L | 262144L | 32768L | 16384L);
        }

        //额外面部点
        if ((mDetectConfigIdentity >> 2 & 1L) == 1L) {
            setEnableConfig(16777216L);
        } else {
            setDisableConfig(16777216L);
        }

        //瞳孔点
        if ((mDetectConfigIdentity >> 3 & 1L) == 1L) {
            setEnableConfig(33554432L);
        } else {
            setDisableConfig(33554432L);
        }

        //眼球点
        if ((mDetectConfigIdentity >> 4 & 1L) == 1L) {
            setEnableConfig(67108864L);
        } else {
            setDisableConfig(67108864L);
        }

        //分割
        if ((mDetectConfigIdentity >> 5 & 1L) == 1L) {
            setEnableConfig(65536L);
        } else {
            setDisableConfig(65536L);
        }


        return code;
    }

    /**
     * On the first call, modelPath both creates the instance and is then added as a sub-model.
     */
    public HYDetectCommonNative.HYResultCode addSubModelAndConfigFunc(String modelPath) {


        HYDetectCommonNative.HYResultCode result = HYDetectCommonNative.HYResultCode.HY_OK;
        if (!isInited) {
            int status = mTracker.createInstance(modelPath, mHumanActionCreateConfig);
            // The native call returns 0 on success.
            isInited = (status == 0);
            if (isInited && mTracker != null) {
                // Applies the current face limit as soon as the instance exists.
                mTracker.setParam(3, mMaxFaceNum);
            }
        }

        // Runs even when creation just happened, so a creation failure lands in the HY_INIT_FAILD
        // branch.
        if (isInited && mTracker != null) {
            boolean status = mTracker.addSubModel(modelPath)==0;
            if (!status)
                result = HYDetectCommonNative.HYResultCode.HY_ADD_SUB_MODEL_FAILD;

        } else {
            result = HYDetectCommonNative.HYResultCode.HY_INIT_FAILD;
        }

        return result;
    }

    @Override
    public HYDetectCommonNative.HYResultCode removeSubModelAndConfigFunc(HYDetectCommonNative.DetectFunction detectFunction) {
        // Each function has its own removal code passed to the tracker; for an unlisted function
        // the code stays 0 and no identity bit is cleared.
        int config = 0;
        boolean status;
        HYDetectCommonNative.HYResultCode result = HYDetectCommonNative.HYResultCode.HY_OK;
        switch (detectFunction) {
            case FACE_106_DETECT:
                config = 64;
                // Clears bit 0, the same bit that 1 << ordinal clears in the other cases.
                mDetectConfigIdentity &= ~1L;
                break;
            case HAND_DETECT:
                config = 128;
                mDetectConfigIdentity &= ~(1 << detectFunction.ordinal());
                break;
            case FACE_EXTRA_DETECT:
                mDetectConfigIdentity &= ~(1 << detectFunction.ordinal());
                mEnableExtraPoints = false;
                config = 512;
                break;
            case EYEBALL_CENTER_DETECT:
                mDetectConfigIdentity &= ~(1 << detectFunction.ordinal());
                mEnableEyeBallCenterPoints = false;
                config = 1024;
                break;
            case EYEBALL_CONTOUR_DETECT:
                mDetectConfigIdentity &= ~(1 << detectFunction.ordinal());
                mEnableEyeBallContourPoints = false;
                config = 2048;
                break;
            case SEGMENT_DETECT:
                config = 256;
                mDetectConfigIdentity &= ~(1 << detectFunction.ordinal());
                break;
            default:
                break;
        }

        // The identity bit is already cleared here, so if native removal fails getDetectInfo stops
        // reporting that function while the detect mask keeps its flags until the next rebuild.
        status = removeSubModelByConfig(config);
        if (status) UpdateSenseTimeDetectConfig();
        else result = HYDetectCommonNative.HYResultCode.HY_REMOVE_SUB_MODEL_FAILD;

        return result;
    }

    /**
     * Same steps as addSubModelAndConfigFunc, but it reads the model through mContext's
     * AssetManager, so init must have run.
     */
    public HYDetectCommonNative.HYResultCode AddModelFromAssets(String modelPath) {
        HYDetectCommonNative.HYResultCode result = HYDetectCommonNative.HYResultCode.HY_OK;
        if (!isInited) {
            int status = mTracker.createInstanceFromAssetFile(modelPath, mHumanActionCreateConfig, mContext.getAssets());
            isInited = (status == 0);

            if (isInited && mTracker != null) {
                mTracker.setParam(3, mMaxFaceNum);
            }
        }
        if (isInited && mTracker != null) {
            boolean status = mTracker.addSubModelFromAssetFile(modelPath, mContext.getAssets())==0;

            if (!status)
                result = HYDetectCommonNative.HYResultCode.HY_ADD_SUB_MODEL_FAILD;

        } else {
            result = HYDetectCommonNative.HYResultCode.HY_INIT_FAILD;
        }

        return result;
    }

    public boolean removeSubModelByConfig(int config) {
        boolean status = true;

        if (isInited && mTracker != null) {
            // A native result of 0 counts as success.
            status = mTracker.removeSubModelByConfig(config)==0;

        } else {
            // Reports failure when no native instance exists.
            status = false;
        }
        return status;
    }

    public void setEnableConfig(long config) {
        // Before init, mask changes are dropped, not queued.
        if (isInited && mTracker != null) {
            mHumanActionDetectConfig |= config;
        }
    }

    public void setDisableConfig(long config) {
        if (isInited && mTracker != null) {
            // Before init, mask changes are dropped, not queued.
            mHumanActionDetectConfig &= ~config;
        }
    }

    public void setParam(int type, float value) {
        // Unlike setDetectParam, this forwards any type and value without a range check.
        if (!isInited || mTracker == null)
            return;
        mTracker.setParam(type, value);
    }

    public void reset() {
        if (!isInited || mTracker == null)
            return;
        // Clears the native tracker's state; returns early before init or after release.
        mTracker.reset();
    }


}
