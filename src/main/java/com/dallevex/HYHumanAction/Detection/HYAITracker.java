/*
 * Implements the detector contract on top of a native human-action engine, where model loading
 * succeeds only for the face functions. A configuration call lazily creates the native instance
 * from an asset or file-system model and records each accepted function as a bit in
 * mDetectConfigIdentity. updateHYAIDecteConfig then turns those bits into enable flags and a
 * detect-option mask. processDetect feeds each frame with that mask and caches the returned
 * HYHumanAction, which getDetectInfo later copies into the caller's HYDetectInfo. init must run
 * first, because asset loading reads through mContext, and releaseDetect drops that context, so
 * init is needed again before reuse.
 */
package com.dallevex.HYHumanAction.Detection;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFace106;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYHandInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYPoint2f;
import com.dallevex.HYHumanAction.DetectInfo.HYRect;
import com.dallevex.HYHumanAction.DetectInfo.HYSegmentInfo;
import com.dallevex.HYHumanAction.utils.FileUtils;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.LogUtils;
import com.dallevex.ai.HYHumanActionNative;
import com.dallevex.ai.model.HYHumanAction;
import com.dallevex.ai.model.HYPoint;

public class HYAITracker extends AbsDetect {

    /**
     * Native engine handle, created lazily by the addSubModel methods and destroyed and nulled by
     * releaseDetect; every native call is guarded by a null check.
     */
    private HYHumanActionNative mHYHumanDetect;
    /**
     * Result of the most recent successful humanActionDetect call; it keeps the previous frame's
     * value when a frame is skipped.
     */
    private HYHumanAction mDetectAction;

    /**
     * Creation flags passed to createInstance and createInstanceFromAssetFile; the logging bit
     * ORed in later stays set for the life of the object.
     */
    private int mHumanActionCreateConfig = 131649;
    /**
     * Option mask sent with every frame, built bit by bit through setEnableConfig and
     * setDisableConfig; for example, enabling 1L on a zero mask gives 1.
     */
    private long mHumanActionDetectConfig = 0L;

    private HYHandInfo mDetectHandInfo;
    private HYSegmentInfo mBodySegment;
    private String[] mFaceMapResult;

    /**
     * Becomes true only when createInstanceFromAssetFile or createInstance succeeds, and is cleared by
     * releaseDetect.
     */
    protected boolean HYFaceInited = false;
    /**
     * These flags are rewritten from mDetectConfigIdentity by updateHYAIDecteConfig; processDetect
     * reads the face and extra-face flags to decide whether to run detection.
     */
    protected boolean mEnableDetectFace = false;
    protected boolean mEnableExtraFacePoints = false;
    protected boolean mEnableHandDetect = false;
    protected boolean mEnableBodySegment = false;
    protected boolean mEnableFaceMap = false;
    protected boolean mEnableExtraFaceMapDetect = false;
    protected boolean mEnablePupilDetect = false;
    protected boolean mEnableFaceMesh = false;
    protected boolean mEnableSpeech2Face = false;

    /**
     * Only stores the context and clears cached results; no native instance is created until a
     * configuration call loads a model.
     */
    @Override
    public void init(Context context) {
        mContext = context;
        mHYHumanDetect = null;
        mDetectAction = null;
        mFaceMapResult = null;
        mBodySegment = null;
        mDetectHandInfo = null;
    }

    /******************************************
     * 算法参数
     *
     *****************************************/
    @Override
    public void setDetectParam(HYDetectParamType type, float param) {
        // Only the face-limit parameter is handled, and only after a model has loaded and when
        // value is at least 1; the float is truncated, so 3.7 sets 3. mMaxFaceNum is not changed
        // here, so getFaceInfo still caps the output at its own value.
        switch (type) {
            case HY_PARAM_FACELIMIT:
                if (HYFaceInited && mHYHumanDetect != null && param >= 1) {
                    // 1: 最大检测人脸数
                    mHYHumanDetect.setParam(1, (int) param);
                }
                break;
        }
    }

    /******************************************
     * 人脸检测接口
     *
     *****************************************/
    @Override
    public void processDetect(byte[] data, int width, int height, int rotation, HYDetectCommonNative.DataFormatType imgType) {

        // A null frame returns early without touching the stored image size or the cached result.
        if (data == null) {
            return;
        }

        // The size is recorded before the enable check, so it reflects the latest frame even when
        // detection is skipped.
        image_height = height;
        image_width = width;
        // Detection runs only when the native instance was created successfully and at least one
        // face function is enabled; otherwise mDetectAction keeps its old result.
        if (HYFaceInited && (mEnableDetectFace || mEnableExtraFacePoints) && mHYHumanDetect != null) {
            // 转换为检测库的像素格式编号
            int pixelFormat;
            // Maps the wrapper's format enum to the native library's numeric pixel-format codes;
            // any format not listed falls through to code 2.
            switch (imgType) {
                case FORMAT_BGRA8888:
                    pixelFormat = 1;
                    break;
                case FORMAT_RGBA8888:
                    pixelFormat = 0;
                    break;
                case FORMAT_BGR888:
                    pixelFormat = 7;
                    break;
                case FORMAT_RGB888:
                    pixelFormat = 5;
                    break;
                case FORMAT_GRAY8:
                    pixelFormat = 9;
                    break;
                case FORMAT_YUV420P:
                    pixelFormat = 8;
                    break;
                default:
                    pixelFormat = 2;
                    break;
            }
            // The option mask built by updateHYAIDecteConfig is passed here, so configuration
            // changes take effect from the next frame.
            mDetectAction = mHYHumanDetect.humanActionDetect(data, pixelFormat, mHumanActionDetectConfig, rotation, width, height);
        }
    }

    @Override
    public void releaseDetect() {
        // HYFaceInited is cleared together with the handle, so a later configuration call creates
        // and loads a fresh instance.
        if (null != mHYHumanDetect) {
            mHYHumanDetect.destroyInstance();
            mHYHumanDetect = null;
            HYFaceInited = false;
        }
        // The context is dropped even when no instance existed, so the asset-based loader needs
        // init to be called again.
        mContext = null;
    }

    @Override
    public void resetDetect() {
        // Does nothing before a model has loaded the native instance.
        if (null != mHYHumanDetect)
            mHYHumanDetect.reset();
    }


    /******************************************
     * 算法配置
     *******************************************************************************************************************/
    /**
     * 添加jar子模型，更新配置(从assets读取)
     *
     * @param function  算法类型
     * @param modelPath 模型路径
     */
    @Override
    public HYDetectCommonNative.HYResultCode updateDetectConfigureFromAssetFile(HYDetectCommonNative.DetectFunction function, String modelPath) {
        // The function's bit is set only when loading succeeds; for example, a function with
        // ordinal 3 ORs in 8. The enable flags are then recomputed only on success.
        HYDetectCommonNative.HYResultCode ret = HYDetectCommonNative.HYResultCode.HY_OK;
        //从assets路径获取对应模型
        if (addSubModelAndConfigFuncFromAssets(function, modelPath)) {
            mDetectConfigIdentity |= (1 << function.ordinal());
        } else {
            ret = HYDetectCommonNative.HYResultCode.HY_ADD_SUB_MODEL_FAILD;
        }

        if (ret == HYDetectCommonNative.HYResultCode.HY_OK) {
            ret = updateHYAIDecteConfig();
        }
        return ret;
    }

    /**
     * 添加jar子模型，更新配置（从arr读取）
     * @param function  算法类型
     */
    @Override
    public HYDetectCommonNative.HYResultCode updateDetectConfigure(HYDetectCommonNative.DetectFunction function) {
        HYDetectCommonNative.HYResultCode ret = HYDetectCommonNative.HYResultCode.HY_OK;
        //先更新模型
        String modelPath = "";
        // Chooses the bundled asset path for each function; the 3D mesh and eyeball cases keep
        // modelPath at its initial value and still go on to the asset loader.
        switch (function) {
            case FACE_106_DETECT:
                modelPath = FileUtils.HY_FACE_FULL_MODEL_PATH;
                break;
            case FACE_EXTRA_DETECT:
                modelPath = FileUtils.HY_FACE_FULL_MODEL_PATH;
                break;
            case FACE_3D_MESH_DETECT:
                break;
            case HAND_DETECT:
                modelPath = FileUtils.HY_GESTURE_MODEL_PATH;
                break;
            case SEGMENT_DETECT:
                modelPath = FileUtils.HY_FIGURE_SEGMENT_MODEL_PATH;
                break;
            case FACEMAMP_DETECT:
                modelPath = FileUtils.HY_FACE_MAP_MODEL_PATH;
                break;
            case EYEBALL_CONTOUR_DETECT:
                break;
            case EYEBALL_CENTER_DETECT:
                break;
            case SPEECH_TO_FACE:
                modelPath = FileUtils.HY_SPPECH_DRIVER_FACE_MODEL_PAHT;
                break;
            default:
                ret = HYDetectCommonNative.HYResultCode.HY_FUNC_NOT_EXIST;
                break;
        }

        //添加子模型
        if(ret == HYDetectCommonNative.HYResultCode.HY_OK)
        {
            // Same bit-then-refresh sequence as the asset-path overload, reached only for
            // functions the switch recognised.
            if (addSubModelAndConfigFuncFromAssets(function, modelPath)) {
                mDetectConfigIdentity |= (1 << function.ordinal());
            } else
                ret = HYDetectCommonNative.HYResultCode.HY_ADD_SUB_MODEL_FAILD;
            //配置文件更新
            if (ret == HYDetectCommonNative.HYResultCode.HY_OK)
                ret = updateHYAIDecteConfig();
        }

        return ret;
    }

    /**
     * 添加jar子模型，更新配置
     *
     * @param function  算法类型
     * @param modelPath 模型路径
     */
    @Override
    public HYDetectCommonNative.HYResultCode updateDetectConfigure(HYDetectCommonNative.DetectFunction function, String modelPath) {
        HYDetectCommonNative.HYResultCode ret = HYDetectCommonNative.HYResultCode.HY_OK;
        //从sd卡路径获取对应模型
        if (addSubModelAndConfigFunc(function, modelPath)) {
            // Loads from a file-system path instead of assets; only the two face functions can
            // succeed on this path, so any other function returns HY_ADD_SUB_MODEL_FAILD with its
            // bit left unchanged.
            mDetectConfigIdentity |= (1 << function.ordinal());
        } else {
            ret = HYDetectCommonNative.HYResultCode.HY_ADD_SUB_MODEL_FAILD;
        }

        if (ret == HYDetectCommonNative.HYResultCode.HY_OK) {
            ret = updateHYAIDecteConfig();
        }
        return ret;
    }

    /**
     * 添加jar子模型更新配置文件（从assets路径读取）
     *
     * @param funConfig  算法名称及配置信息
     * @param modelPath 模型路径
     */
    public boolean addSubModelAndConfigFuncFromAssets(HYDetectCommonNative.DetectFunction funConfig, String modelPath) {
        boolean isSucess = true;
        // mContext must already be set by init; after releaseDetect it is null and this line
        // cannot obtain the asset manager.
        AssetManager assetManager = mContext.getAssets();
        switch (funConfig) {
            //人脸检测
            case FACE_106_DETECT:
            case FACE_EXTRA_DETECT:
            case FACE_3D_MESH_DETECT:
            case EYEBALL_CONTOUR_DETECT:
                // All four face-related functions share one native instance, created at most once
                // while the reference is held.
                if (null == mHYHumanDetect)
                    mHYHumanDetect = new HYHumanActionNative();
                // The model loads only on the first successful call; later face functions reuse
                // the loaded instance and ignore their modelPath.
                if (!HYFaceInited) {
                    if (null != mHYHumanDetect) {
                        // When logging is enabled, an extra creation bit is ORed into the
                        // persistent flags before the native instance is created.
                        if (LogUtils.isLoggable())
                            mHumanActionCreateConfig |= 0x10000000;
                        HYFaceInited = mHYHumanDetect.createInstanceFromAssetFile(mContext, modelPath, mHumanActionCreateConfig, assetManager);
                    }
                }
                // The result reflects the shared init state, so a later face function reports
                // success if an earlier one already loaded the model.
                if (!HYFaceInited) {
                    isSucess = false;
                }
                break;
            // These functions have no loader in this class and always report failure, so their
            // identity bits are never set by the add paths.
            case HAND_DETECT:
            case SEGMENT_DETECT:
            case FACEMAMP_DETECT:
            case EYEBALL_CENTER_DETECT:
            case SPEECH_TO_FACE:
            default:
                isSucess = false;
                break;
        }
        return isSucess;
    }


    /**
     * 添加jar子模型更新配置文件（从指定路径读取）
     *
     * @param funConfig  算法名称及配置信息
     */
    public boolean addSubModelAndConfigFunc(HYDetectCommonNative.DetectFunction funConfig, String modelPath) {
        boolean isSucess = true;
        switch (funConfig) {
            //人脸检测
            case FACE_106_DETECT:
            case FACE_EXTRA_DETECT:
                if (null == mHYHumanDetect)
                    mHYHumanDetect = new HYHumanActionNative();
                // File-system counterpart of the asset branch, limited to the 106-point and
                // extra-face functions; it also loads the model only once per instance.
                if (!HYFaceInited) {
                    if (null != mHYHumanDetect) {
                        if (LogUtils.isLoggable())
                            mHumanActionCreateConfig |= 0x10000000;
                        HYFaceInited = mHYHumanDetect.createInstance(mContext, modelPath, mHumanActionCreateConfig);
                    }
                }
                if (!HYFaceInited) {
                    isSucess = false;
                }
                break;
            case HAND_DETECT:
            case SEGMENT_DETECT:
            case FACEMAMP_DETECT:
            case FACE_3D_MESH_DETECT:
            case EYEBALL_CENTER_DETECT:
            case EYEBALL_CONTOUR_DETECT:
            case SPEECH_TO_FACE:
            default:
                isSucess = false;
                break;
        }
        return isSucess;
    }

    /**
     * 删除子模型
     *
     * @param funConfig 算法类型
     */
    @Override
    public HYDetectCommonNative.HYResultCode removeSubModelAndConfigFunc(HYDetectCommonNative.DetectFunction funConfig) {
        HYDetectCommonNative.HYResultCode ret = HYDetectCommonNative.HYResultCode.HY_OK;
        switch (funConfig) {
            case FACE_106_DETECT:
            case FACE_EXTRA_DETECT:
            case HAND_DETECT:
            case SEGMENT_DETECT:
            case FACEMAMP_DETECT:
            case FACE_3D_MESH_DETECT:
            case EYEBALL_CENTER_DETECT:
            case EYEBALL_CONTOUR_DETECT:
            case SPEECH_TO_FACE:
                // The bit is cleared before removeSubModelByConfig is checked, so a function whose
                // removal then reports failure still has its bit off.
                int currentPosition = funConfig.ordinal();
                // Clears only this function's bit; for example, ordinal 3 ANDs with ~8 and leaves
                // the other bits as they were.
                mDetectConfigIdentity &= (~(1 << currentPosition));
                break;
            default:
                break;
        }
        if (ret == HYDetectCommonNative.HYResultCode.HY_OK) {
            // The flags and option mask are recomputed only when removal succeeds; the native
            // instance itself is never destroyed here.
            if (removeSubModelByConfig(funConfig))
                ret = updateHYAIDecteConfig();
            else
                ret = HYDetectCommonNative.HYResultCode.HY_REMOVE_SUB_MODEL_FAILD;
        }
        return ret;
    }

    /**
     * Reports success only for the two face functions and does no native work, so their removal
     * just changes configuration bits.
     */
    boolean removeSubModelByConfig(HYDetectCommonNative.DetectFunction funConfig) {
        boolean isSucess = true;
        switch (funConfig) {
            case FACE_106_DETECT:
            case FACE_EXTRA_DETECT:
                break;
            default:
                isSucess = false;
                break;
        }
        return isSucess;
    }

    /**
     * 更新配置文件
     */
    public HYDetectCommonNative.HYResultCode updateHYAIDecteConfig() {
        // Derives each enable flag from its function's bit in mDetectConfigIdentity; always
        // returns HY_OK.
        HYDetectCommonNative.HYResultCode ret = HYDetectCommonNative.HYResultCode.HY_OK;
        //人脸检测
        if ((((mDetectConfigIdentity >> (HYDetectCommonNative.DetectFunction.FACE_106_DETECT.ordinal())) & 1) == 1)) {
            mEnableDetectFace = true;
            // Only the face and extra-face functions also change the per-frame option mask; hand,
            // segment, face-map and speech set only their Java flags.
            setEnableConfig(1L);
        } else {
            mEnableDetectFace = false;
            setDisableConfig(1L);
        }
        //手势检测
        if ((((mDetectConfigIdentity >> (HYDetectCommonNative.DetectFunction.HAND_DETECT.ordinal())) & 1) == 1)) {
            mEnableHandDetect = true;
        } else {
            mEnableHandDetect = false;
        }
        //人脸额外点检测
        if ((((mDetectConfigIdentity >> (HYDetectCommonNative.DetectFunction.FACE_EXTRA_DETECT.ordinal())) & 1) == 1)) {
            mEnableExtraFacePoints = true;
            // The extra-face option mask bit is toggled the same way as the face bit above, and is
            // ignored while no native instance exists.
            setEnableConfig(16777216L);
        } else {
            mEnableExtraFacePoints = false;
            setDisableConfig(16777216L);
        }
        //人物分割检测
        if ((((mDetectConfigIdentity >> (HYDetectCommonNative.DetectFunction.SEGMENT_DETECT.ordinal())) & 1) == 1)) {
            mEnableBodySegment = true;
        } else {
            mEnableBodySegment = false;
        }
        //人脸增强检测
        if ((((mDetectConfigIdentity >> (HYDetectCommonNative.DetectFunction.FACEMAMP_DETECT.ordinal())) & 1) == 1)) {
            mEnableFaceMap = true;
        } else {
            mEnableFaceMap = false;
        }
        // Speech-to-face has its flag tracked here, but executeSpeechDrivenFaceAnimation does not
        // read it.
        if ((((mDetectConfigIdentity >> (HYDetectCommonNative.DetectFunction.SPEECH_TO_FACE.ordinal())) & 1) == 1)) {
            mEnableSpeech2Face = true;
        } else {
            mEnableSpeech2Face = false;
        }
        // Reached on every path, so callers only see a failure from the earlier add or remove
        // step.
        return ret;
    }
    /**
     * set enable config
     */
    public void setEnableConfig(long option) {
        // Mask changes are dropped while the native handle is null, so configuring before a model
        // loads leaves the mask unchanged.
        if (null != mHYHumanDetect)
            mHumanActionDetectConfig = (mHumanActionDetectConfig | option);
    }

    /**
     * Clears the given bits; for example, a mask of 16777217 with option 1 becomes 16777216.
     */
    public void setDisableConfig(long option) {
        if (null != mHYHumanDetect)
            mHumanActionDetectConfig = (mHumanActionDetectConfig & ~option);
    }

    /******************************************
     * 算法反馈结果取值
     *******************************************************************************************************************/
    @Override
    public void getDetectInfo(HYDetectInfo info) {
        //获取人脸检测结果
        if (((mDetectConfigIdentity & 1) == 1)) {
            // Uses fixed bit positions of mDetectConfigIdentity rather than enum ordinals to
            // choose which results to copy.
            getFaceInfo(info);
        }
        //获取手势检测结果
        if ((((mDetectConfigIdentity >> 1) & 1) == 1)) {
            getHandInfo(info);
        }
        // This bit turns the extra-point flag on as a side effect of reading results; it is never
        // turned off here.
        if ((((mDetectConfigIdentity >> 2) & 1) == 1)) {
            mEnableExtraFacePoints = true;
        }
        // The segment and face-map fillers only copy data that is already cached, and the face-map
        // filler has no body.
        if ((((mDetectConfigIdentity >> 5) & 1) == 1)) {
            getSegmentInfo(info);
        }
        if ((((mDetectConfigIdentity >> 6) & 1) == 1)) {
            getDetectFaceMapInfo(info);
        }
    }

    /******************************************
     * 人脸数据转化接口
     *
     *****************************************/
    /**
     * convert data format face data HY to PT
     */
    private void getFaceInfo(HYDetectInfo info) {
        if (mDetectAction != null) {
            // Output is capped at mMaxFaceNum, so 7 detected faces with the default of 5 yield 5
            // entries; hFaceCount is updated only when a detection result exists.
            int hFaceCount = Math.min(mMaxFaceNum, mDetectAction.faceCount);
            info.hFaceCount = hFaceCount;
            if (hFaceCount > 0) {
                info.hFaces = new HYFaceInfo[hFaceCount];
                if (info.hFaces.length == 0)
                    info.hFaces = new HYFaceInfo[hFaceCount];
                for (int i = 0; i < hFaceCount; i++) {
                    HYFaceInfo mPTFaceInfo = new HYFaceInfo();
                    //face106
                    HYPoint[] ptsArray = mDetectAction.faces[i].face106.getPointsArray();
                    // The 106 landmarks are interleaved as x,y pairs, so point j sits at indices
                    // 2j and 2j+1; the visibility mask keeps one value per point.
                    float[] preFacePoints = new float[212];
                    float[] preMask = new float[106];
                    for (int j = 0; j < preMask.length; j++) {
                        // Assumes the native result supplies at least 106 points and 106
                        // visibility values for each face.
                        preFacePoints[2 * j] = ptsArray[j].getX();
                        preFacePoints[2 * j + 1] = ptsArray[j].getY();
                        preMask[j] = mDetectAction.faces[i].face106.getVisibilityArray()[j];
                    }
                    HYPoint2f[] fit1FacePoints = new HYPoint2f[106];
                    for (int j = 0; j < fit1FacePoints.length; j++) {
                        fit1FacePoints[j] = new HYPoint2f();
                        fit1FacePoints[j].setX(preFacePoints[2 * j]);
                        fit1FacePoints[j].setY(preFacePoints[2 * j + 1]);
                    }
                    float left = mDetectAction.faces[i].face106.getRect().convertToRect().left;
                    float top = mDetectAction.faces[i].face106.getRect().convertToRect().top;
                    float right = mDetectAction.faces[i].face106.getRect().convertToRect().right;
                    float bottom = mDetectAction.faces[i].face106.getRect().convertToRect().bottom;
                    HYRect rect = new HYRect(left, top, right, bottom);
                    float yaw = mDetectAction.faces[i].face106.getYaw();
                    float pitch = mDetectAction.faces[i].face106.getPitch();
                    float roll = mDetectAction.faces[i].face106.getRoll();
                    LogUtils.d("Yaw  : %f", yaw);
                    LogUtils.d("Pitch: %f", pitch);
                    LogUtils.d("Roll : %f", roll);
                    float score = mDetectAction.faces[i].face106.getScore();
                    // 瞳距：第74点与第77点之间的距离
                    float pupilDistance;
                    {
                        // Indices 148-149 and 154-155 are points 74 and 77, since 2×74 = 148 and
                        // 2×77 = 154. Their Euclidean distance, for example from (100,200) to
                        // (160,200), is 60.
                        float iseyeLeftRightLeftx = preFacePoints[148];
                        float iseyeLeftRightLefty = preFacePoints[149];
                        float iseyeLeftRightRightx = preFacePoints[154];
                        float iseyeLeftRightRighty = preFacePoints[155];
                        pupilDistance = (float) Math.sqrt((iseyeLeftRightLeftx - iseyeLeftRightRightx) * (iseyeLeftRightLeftx - iseyeLeftRightRightx)
                                + (iseyeLeftRightLefty - iseyeLeftRightRighty) * (iseyeLeftRightLefty - iseyeLeftRightRighty));
                    }
                    // The face index i is stored with the landmarks, so entries keep the native
                    // result's face order.
                    HYFace106 hFace106 = new HYFace106(rect, fit1FacePoints, yaw, pitch, roll, i, preMask, score, pupilDistance);


                    HYPoint2f[] extraFacePoint = null;

                    // Extra points are copied only when enabled and present; exactly 134 points
                    // are read, so the native array must hold at least that many.
                    if (mEnableExtraFacePoints && mDetectAction.faces[i].extraFacePoints.length > 0) {
                        extraFacePoint = new HYPoint2f[134];
                        float[] fitMouthpoints = new float[268];

                        HYPoint[] extraFacePoints = mDetectAction.faces[i].extraFacePoints;
                        if (extraFacePoints != null && extraFacePoints.length != 0) {
                            for (int j = 0; j < 134; j++) {
                                fitMouthpoints[2 * j] = extraFacePoints[j].getX();
                                fitMouthpoints[2 * j + 1] = extraFacePoints[j].getY();
                            }
                            for (int j = 0; j < fitMouthpoints.length / 2; j++) {
                                extraFacePoint[j] = new HYPoint2f();
                                extraFacePoint[j].setX(fitMouthpoints[2 * j]);
                                extraFacePoint[j].setY(fitMouthpoints[2 * j + 1]);
                            }
                        } else {
                            extraFacePoint = null;
                        }

                    }

                    mPTFaceInfo.hFace106Array = hFace106;
                    mPTFaceInfo.hFaceExtraFacePoints = extraFacePoint;
                    //add for eyeball
                    mPTFaceInfo.hEyeBallContourPoints = null;
                    // The eyeball and 3D mesh fields are always null here, because this engine
                    // fills only the 106-point and extra-point data.
                    mPTFaceInfo.hEyeBallCenterPoints = null;
                    //add for 3D mesh
                    mPTFaceInfo.hFace3DMesh = null;
                    //填充值
                    info.hFaces[i] = mPTFaceInfo;
                }
            } else {
                // Zero faces, or no result at all, leaves hFaces null rather than an empty array.
                info.hFaces = null;
            }
        } else
            info.hFaces = null;
    }

    /**
     * 获取手势检测数据 add for gesture detect
     */
    private void getHandInfo(HYDetectInfo info) {
        // The hand result's fields are shared by reference rather than copied; when no hand data
        // is cached, info.hHands is left as it was.
        if (mDetectHandInfo != null) {
            info.hHands = new HYHandInfo[1];
            info.hHands[0] = new HYHandInfo();
            //获取手势kind
            info.hHands[0].hHandAction = mDetectHandInfo.hHandAction;
            //获取手势rect
            info.hHands[0].hHandRect = mDetectHandInfo.hHandRect;
            //获取21个关键点
            info.hHands[0].hKeyPoints = mDetectHandInfo.hKeyPoints;
            info.hHands[0].hExtra2DKeyPoints = mDetectHandInfo.hExtra2DKeyPoints;
        }
    }

    /**
     * 获取人物分割数据
     */
    private void getSegmentInfo(HYDetectInfo info) {
        // Builds a new HYSegmentInfo but shares the image data reference with the cached segment.
        if (mBodySegment != null) {
            info.hBodySegImage = new HYSegmentInfo();
            info.hBodySegImage.hImageData = mBodySegment.hImageData;
            info.hBodySegImage.hWidth = mBodySegment.hWidth;
            info.hBodySegImage.hHeight = mBodySegment.hHeight;
            info.hBodySegImage.hStride = mBodySegment.hStride;
            info.hBodySegImage.hPixelFormat = mBodySegment.hPixelFormat;
        }
    }

    /**
     * 获取人脸增强数据
     */
    private void getDetectFaceMapInfo(HYDetectInfo info) {
    }

    /******************************************
     * 表情模块接口
     *
     *****************************************/

    /**
     * executeFaceMapDetectWithFaceData
     *
     * @param faceInfo 人脸信息
     * @param ldmarkLen 106点长度
     * @param faceNum 人脸数目
     */
    @Override
    public HYDetectInfo executeFaceMapDetectWithFaceData(HYFaceInfo[] faceInfo, int ldmarkLen, int faceNum) {
        // Face-map detection is not provided by this engine and always returns null.
        return null;
    }

    /**
     * executeSpeechDrivenFaceAnimation
     * 语音驱动表情：输入语音信号，返回表情
     */
    @Override
    public HYDetectInfo executeSpeechDrivenFaceAnimation(byte[] audioData, boolean isFinish, int audioDataLen, int format, HYDetectCommonNative.HYSpeech2FaceModelType modelType) {
        // Speech-driven animation is not provided here; callers always get null and must handle
        // it.
        return null;
    }


}
