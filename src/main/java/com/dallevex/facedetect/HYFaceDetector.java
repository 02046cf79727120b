/*
 * Wraps a native human-action detector behind the IFaceDetect interface. Either model loader
 * creates the native instance on first use and then adds one model. updateDetectConfig turns the
 * enabled detect functions into a bit mask, and detect runs the native detector on one frame and
 * keeps the raw result. buildDetectResult copies that result into an HYDetectInfo and passes it to
 * the listener. The native handle, the inited flag, both masks and the last raw result are shared
 * across these calls. The working order is init, then a model load, then updateDetectConfig, then
 * detect, then buildDetectResult.
 */
package com.dallevex.facedetect;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.HYHumanAction.DetectInfo.HYBodyInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFace106;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceMesh;
import com.dallevex.HYHumanAction.DetectInfo.HYPoint2f;
import com.dallevex.HYHumanAction.DetectInfo.HYPoint3f;
import com.dallevex.HYHumanAction.DetectInfo.HYRect;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;
import com.dallevex.HYHumanAction.utils.LogUtils;
import com.dallevex.ai.HYHumanActionNative;
import com.dallevex.ai.model.HYHumanAction;
import com.dallevex.ai.model.HYPoint;
import com.dallevex.hyai_api.face.IFaceDetect;

import java.io.File;

import org.json.JSONObject;

/**
 * Uses the inherited mContext, mDetectMode, mListener and IsEnabled, and owns one native detector
 * handle per instance.
 */
public class HYFaceDetector extends IFaceDetect
{
    /**
     * Native detector handle, created lazily by the model loaders and set back to null by destroy;
     * reset, setDetectParam, detect and the mask setters do nothing while it is null.
     */
    private HYHumanActionNative mHYHumanDetect;
    /**
     * Raw result of the last detect that reached the native call, read later by buildDetectResult;
     * when detect returns early, the previous frame's result stays here.
     */
    private HYHumanAction mDetectAction;

    /**
     * Creation flags passed to createInstance: a fixed base value into which the loaders OR a
     * logging bit and a mode bit. Bits are only ever added, so a later re-creation after destroy
     * still carries any bit set earlier.
     */
    private int mHumanActionCreateConfig = 2101825;
    /**
     * Detect mask passed to humanActionDetect; it starts at 0, so a detect before
     * updateDetectConfig runs with no function bits set.
     */
    private long mHumanActionDetectConfig = 0;

    /**
     * True only after createInstance reported success; it gates parameter setting, detection and
     * whether a loader tries to create the instance again.
     */
    protected boolean HYFaceInited = false;

    @Override
    public void init(Context context)
    {
        // Stores the context that the loaders later need for createInstance and for asset access;
        // a loader called before init has no context to use.
        mContext = context;
        mHYHumanDetect = null;
        mDetectAction = null;
    }

    @Override
    public void destroy()
    {
        // Guarded so destroy on a detector that was never loaded, or was already destroyed, does
        // nothing. Clearing the flag makes the next loader call createInstance again.
        if (mHYHumanDetect != null)
        {
            mHYHumanDetect.destroyInstance();
            mHYHumanDetect = null;
            HYFaceInited = false;
        }
    }

    @Override
    public void reset()
    {
        // Forwards to the native reset only when an instance exists; the handle and its loaded
        // models are kept.
        if (mHYHumanDetect != null)
        {
            mHYHumanDetect.reset();
        }
    }

    @Override
    public void setPresetParam(HYPresetParamType type, float value)
    {

    }

    @Override
    public void setDetectParam(HYDetectParamType type, float value)
    {
        // Only these two parameter types are forwarded; any other type is ignored. Out-of-range
        // values and calls made before the instance is created are dropped without an error.
        switch (type)
        {
            case HY_DETECT_PARAM_FACELIMIT:
            {
                if (HYFaceInited && mHYHumanDetect != null)
                {
                    // Values below 1, such as 0.5, are ignored. Accepted values are truncated by
                    // the int cast, so 2.7 is sent as 2.
                    if (value >= 1) // 只支持参数大于等于1的
                    {
                        mHYHumanDetect.setParam(1, (int) value);
                    }
                }
                break;
            }

            case HY_DETECT_FACE_DETECT_THRESHOLD:
            {
                if (HYFaceInited && mHYHumanDetect != null) {
                    // Accepts the closed range 0 to 1, so 0 and 1 are sent unchanged and 1.2 or
                    // -0.1 are dropped.
                    if (0 <= value && value <= 1) {
                        mHYHumanDetect.setParam(9, value);
                    }
                }
                break;
            }
        }
    }

    /**
     * Creates the handle and the native instance if needed, then adds one model by asset path. It
     * returns true only when the native add returns 0.
     */
    @Override
    public boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction function, String filePath)
    {
        if (mHYHumanDetect == null)
        {
            mHYHumanDetect = new HYHumanActionNative();
        }

        // Depends on init having stored mContext; the asset manager is fetched even when creation
        // later fails.
        AssetManager assetManager = mContext.getAssets();

        // Creation runs once. After a success, later calls go straight to adding the model, and
        // after a failure, each later call tries to create the instance again.
        if (!HYFaceInited && mHYHumanDetect != null)
        {
            // enable logging
            if (LogUtils.isLoggable())
            {
                // ORing the same bit again on a retry leaves the flags unchanged.
                mHumanActionCreateConfig |= 0x10000000;
            }

            // A null mode adds no mode bit, so the instance is created with only the base and
            // logging bits.
            if (mDetectMode != null)
            {
                switch (mDetectMode)
                {
                    case HY_DETECT_MODE_VIDEO:
                        mHumanActionCreateConfig |= 0x20000;
                        break;

                    case HY_DETECT_MODE_IMAGE:
                        mHumanActionCreateConfig |= 0x40000;
                        break;

                    default:
                        break;
                }
            }

            // The result of creation becomes the inited flag that every later step checks.
            HYFaceInited = mHYHumanDetect.createInstance(mContext, mHumanActionCreateConfig);
        }

        // Starting at -1 makes a failed creation return false without calling the native loader.
        int ret = -1;
        if (HYFaceInited) {
            ret = mHYHumanDetect.addSubModelFromAssetFile(filePath, assetManager);
        }

        return ret == 0;
    }

    /**
     * Creates the handle and instance like addSubModelFromAssets. It then reads a model file name
     * from the JSON under the key for the given function and joins it to modelDir. bFromAssets
     * chooses between loading through the asset manager and loading by plain path with
     * addSubModel. It returns false on failed creation or a nonzero native result.
     */
    @Override
    public boolean addSubModelConfig(HYDetectCommonNative.DetectFunction function, String modelDir, JSONObject object, boolean bFromAssets)
    {
        int ret = -1;
        // For a function none of the four branches match, this initial value reaches the native
        // loader as the model path.
        String strModelFile = "";
        if (bFromAssets)
        {
            if (mHYHumanDetect == null)
            {
                mHYHumanDetect = new HYHumanActionNative();
            }

            if (!HYFaceInited && mHYHumanDetect != null)
            {
                // enable logging
                if (LogUtils.isLoggable())
                {
                    mHumanActionCreateConfig |= 0x10000000;
                }

                // Adds the same mode bits as addSubModelFromAssets.
                switch (mDetectMode)
                {
                    case HY_DETECT_MODE_VIDEO:
                        mHumanActionCreateConfig |= 0x20000;
                        break;

                    case HY_DETECT_MODE_IMAGE:
                        mHumanActionCreateConfig |= 0x40000;
                        break;

                    default:
                        break;
                }
                HYFaceInited = mHYHumanDetect.createInstance(mContext, mHumanActionCreateConfig);
            }

            // Stops here when creation failed, so this returns false.
            if (!HYFaceInited)
            {
                return HYFaceInited;
            }

            // pick the model file for the function from the config
            if (function == HYDetectCommonNative.DetectFunction.FACE_106_DETECT)
            {
                // optString gives an empty value for a missing key, so the path then ends with the
                // separator. With modelDir "models" and a key value "a.model", the path is
                // "models/a.model" on Android.
                String strModelFileTemp = object.optString("face_106");
                strModelFile = modelDir + File.separator + strModelFileTemp;
            }
            else if (function == HYDetectCommonNative.DetectFunction.FACE_EXTRA_DETECT)
            {
                String strModelFileTemp = object.optString("face_extra");
                strModelFile = modelDir + File.separator + strModelFileTemp;
            }
            else if (function == HYDetectCommonNative.DetectFunction.BODY_KEYPOINTS_DETECT)
            {
                String strModelFileTemp = object.optString("body_keypoints");
                strModelFile = modelDir + File.separator + strModelFileTemp;
            }
            else if(function == HYDetectCommonNative.DetectFunction.TONGUE_STATE_DETECT)
            {
                String strModelFileTemp = object.optString("tongue_state");
                strModelFile = modelDir + File.separator + strModelFileTemp;
            }
            // The asset manager is taken from the stored context at the moment of the call.
            ret = mHYHumanDetect.addSubModelFromAssetFile(strModelFile, mContext.getAssets());
            if (ret != 0)
            {
                return false;
            }
        }
        else
        {
            // Path branch: the same lazy creation as the asset branch, but the model is then
            // loaded by path through addSubModel.
            if (mHYHumanDetect == null)
            {
                mHYHumanDetect = new HYHumanActionNative();
            }
            if (!HYFaceInited && mHYHumanDetect != null)
            {
                // enable logging
                if (LogUtils.isLoggable())
                {
                    mHumanActionCreateConfig |= 0x10000000;
                }

                switch (mDetectMode)
                {
                    case HY_DETECT_MODE_VIDEO:
                        mHumanActionCreateConfig |= 0x20000;
                        break;

                    case HY_DETECT_MODE_IMAGE:
                        mHumanActionCreateConfig |= 0x40000;
                        break;

                    default:
                        break;
                }
                HYFaceInited = mHYHumanDetect.createInstance(mContext, mHumanActionCreateConfig);
            }

            if (!HYFaceInited)
            {
                return HYFaceInited;
            }

            // pick the model file for the function from the config
            if (function == HYDetectCommonNative.DetectFunction.FACE_106_DETECT)
            {
                String strModelFileTemp = object.optString("face_106");
                strModelFile = modelDir + File.separator + strModelFileTemp;
            }
            else if (function == HYDetectCommonNative.DetectFunction.FACE_EXTRA_DETECT)
            {
                String strModelFileTemp = object.optString("face_extra");
                strModelFile = modelDir + File.separator + strModelFileTemp;
            }
            else if (function == HYDetectCommonNative.DetectFunction.BODY_KEYPOINTS_DETECT)
            {
                String strModelFileTemp = object.optString("body_keypoints");
                strModelFile = modelDir + File.separator + strModelFileTemp;
            }
            else if(function == HYDetectCommonNative.DetectFunction.TONGUE_STATE_DETECT)
            {
                String strModelFileTemp = object.optString("tongue_state");
                strModelFile = modelDir + File.separator + strModelFileTemp;
            }
            // The joined path is passed to addSubModel as it is, with no asset manager.
            ret = mHYHumanDetect.addSubModel(strModelFile);
            if (ret != 0)
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Reports success without calling the native instance, so models that were added stay loaded.
     */
    @Override
    public boolean removeSubModel(HYDetectCommonNative.DetectFunction function)
    {
        return true;
    }

    /**
     * Sets or clears one fixed bit in the detect mask for each of five detect functions, chosen by
     * IsEnabled. With only FACE_106_DETECT and BODY_KEYPOINTS_DETECT enabled, the mask becomes 1 |
     * 134217728 = 134217729. Both setters do nothing while the handle is null, so calling this
     * before any model load leaves the mask at its old value.
     */
    @Override
    public void updateDetectConfig()
    {
        if (IsEnabled(HYDetectCommonNative.DetectFunction.FACE_106_DETECT))
        {
            setEnableConfig(1L);
        }
        else
        {
            setDisableConfig(1L);
        }

        if (IsEnabled(HYDetectCommonNative.DetectFunction.FACE_EXTRA_DETECT))
        {
            setEnableConfig(16777216L);
        }
        else
        {
            setDisableConfig(16777216L);
        }

        if (IsEnabled(HYDetectCommonNative.DetectFunction.FACE_3D_MESH_DETECT))
        {
            setEnableConfig(8L);
        }
        else
        {
            setDisableConfig(8L);
        }

        if (IsEnabled(HYDetectCommonNative.DetectFunction.BODY_KEYPOINTS_DETECT))
        {
            setEnableConfig(134217728L);
        }
        else
        {
            setDisableConfig(134217728L);
        }

        if(IsEnabled(HYDetectCommonNative.DetectFunction.TONGUE_STATE_DETECT))
        {
            setEnableConfig(2097152L);
        }
        else
        {
            setDisableConfig(2097152L);
        }
    }

    /**
     * ORs the bit into the detect mask, so enabling a bit that is already set changes nothing.
     */
    private void setEnableConfig(long config)
    {
        if (mHYHumanDetect != null)
        {
            mHumanActionDetectConfig |= config;
        }

    }

    /**
     * Clears only the given bit: a mask of 9 (1 | 8) with 8 disabled becomes 1, and the other bits
     * stay as they were.
     */
    private void setDisableConfig(long config)
    {
        if (mHYHumanDetect != null)
        {
            mHumanActionDetectConfig &= (~config);
        }
    }

    /**
     * Runs the native detector on one frame and stores the raw result for buildDetectResult. The
     * frame is passed unchanged together with its width, height, stride and clockwise rotation.
     */
    @Override
    public void detect(byte[] data, int imgWidth, int imgHeight,
                       int imgStride, int rotation_clock_wise, HYDetectCommonNative.DataFormatType format)
    {
        // A null frame returns at once and keeps the previous raw result.
        if (data == null)
        {
            return;
        }

        // 人脸检测
        if (HYFaceInited && mHYHumanDetect != null)
        {
            // GRAY8,BGR888,BGRA8888,RGB888, RGBA, YUV420P
            int img_format = 2; // default
            // Each of the six listed formats maps to its native format code; any other format
            // keeps the default code set just above.
            switch (format)
            {
                case FORMAT_BGR888:
                    img_format = 7;
                    break;

                case FORMAT_BGRA8888:
                    img_format = 1;
                    break;

                case FORMAT_GRAY8:
                    img_format = 9;
                    break;

                case FORMAT_RGB888:
                    img_format = 5;
                    break;

                case FORMAT_RGBA8888:
                    img_format = 0;
                    break;

                case FORMAT_YUV420P:
                    img_format = 8;
                    break;
            }
            // Replaces the stored result with whatever this call returns, using the detect mask
            // built by updateDetectConfig.
            mDetectAction = mHYHumanDetect.humanActionDetect(data, img_format, mHumanActionDetectConfig,
                    rotation_clock_wise,
                    imgWidth, imgHeight,
                    imgStride);// 人脸检测
        }
    }

    /**
     * Builds a fresh HYFaceInfo for each detected face from the stored raw result. Body data is
     * filled in only when body keypoints are enabled, and the same detectInfo object, filled in
     * place, is then passed to the listener.
     */
    @Override
    public void buildDetectResult(HYDetectInfo detectInfo)
    {
        if (mDetectAction != null)
        {
            // The face count is copied even when it is 0.
            int faces_count = mDetectAction.faceCount;
            detectInfo.hFaceCount = faces_count;

            if (faces_count > 0)
            {
                // A new array is made on each call, sized exactly to the face count.
                detectInfo.hFaces = new HYFaceInfo[faces_count];

                if (detectInfo.hFaces.length == 0)
                {
                    detectInfo.hFaces = new HYFaceInfo[faces_count];
                }

                // normal_faces
                for (int i = 0; i < faces_count; ++i)
                {
                    // Each face's fields are first collected into locals and assigned to this
                    // object together at the end of the loop.
                    HYFaceInfo faceInfo = new HYFaceInfo();

                    // build face106 points
                    HYPoint[] face106Array = mDetectAction.faces[i].face106.getPointsArray();

                    // The 106 points are flattened into 212 floats with x and y interleaved, so
                    // point k sits at 2k and 2k+1; for example, point 74 sits at 148 and 149. The
                    // native point and visibility arrays must each hold at least 106 entries.
                    float[] hface_points = new float[212];
                    float[] hface_points_visibility = new float[106];
                    // Exactly three tongue-state values are copied, so the native array must hold
                    // at least three.
                    float[] hface_tongue_state = new float[3];
                    for (int tt = 0; tt < 106; ++tt)
                    {
                        hface_points[tt * 2] = face106Array[tt].getX();
                        hface_points[tt * 2 + 1] = face106Array[tt].getY();
                        hface_points_visibility[tt] = mDetectAction.faces[i].face106.getVisibilityArray()[tt];
                    }
                    for(int tt = 0; tt < hface_tongue_state.length; ++tt)
                    {
                        hface_tongue_state[tt] = mDetectAction.faces[i].tongueState[tt];
                    }

                    // The point objects are rebuilt from the flat array, so face106pts and the
                    // flat array hold the same coordinates.
                    HYPoint2f[] face106pts = new HYPoint2f[106];
                    for (int tt = 0; tt < 106; ++tt)
                    {
                        HYPoint2f p = new HYPoint2f();
                        p.setX(hface_points[tt * 2]);
                        p.setY(hface_points[tt * 2 + 1]);
                        face106pts[tt] = p;
                    }

                    // Each edge is read through its own convertToRect call and then copied into an
                    // HYRect.
                    float rect_left = mDetectAction.faces[i].face106.getRect().convertToRect().left;
                    float rect_top = mDetectAction.faces[i].face106.getRect().convertToRect().top;
                    float rect_right = mDetectAction.faces[i].face106.getRect().convertToRect().right;
                    float rect_bottom = mDetectAction.faces[i].face106.getRect().convertToRect().bottom;

                    HYRect rect = new HYRect(rect_left, rect_top, rect_right, rect_bottom);

                    // 获取三维自由度
                    float face_yaw = mDetectAction.faces[i].face106.getYaw();
                    float face_pitch = mDetectAction.faces[i].face106.getPitch();
                    float face_roll = mDetectAction.faces[i].face106.getRoll();

                    LogUtils.d("Yaw  : %f", face_yaw);
                    LogUtils.d("Pitch: %f", face_pitch);
                    LogUtils.d("Roll : %f", face_roll);

                    // Score and the eye distance below go into HYFace106 together with the pose
                    // angles.
                    float face_score = mDetectAction.faces[i].face106.getScore();
                    // distance between the eye points 74 and 77
                    float face_distance = 0;
                    {
                        float left_eye_x = hface_points[74 * 2];
                        float left_eye_y = hface_points[74 * 2 + 1];
                        float right_eye_x = hface_points[77 * 2];
                        float right_eye_y = hface_points[77 * 2 + 1];
                        float x_distance = right_eye_x - left_eye_x;
                        float y_distance = right_eye_y - left_eye_y;
                        // Euclidean distance: with left (100,200) and right (160,280), dx is 60
                        // and dy is 80, so the distance is 100.
                        face_distance = (float) Math.sqrt(x_distance * x_distance + y_distance * y_distance);
                    }

                    // The loop index i is passed as the face's index in this frame.
                    HYFace106 hface106 = new HYFace106(rect, face106pts, face_yaw, face_pitch, face_roll,
                            i, hface_points_visibility, face_score, face_distance);

                    // build face extra points
                    // 需要在 options 中打开才有初始值
                    HYPoint2f[] faceExtraPointsArray = null;
                    // The extra points stay null unless that function is enabled and the native
                    // array is non-empty.
                    if (IsEnabled(HYDetectCommonNative.DetectFunction.FACE_EXTRA_DETECT))
                    {
                        if(mDetectAction.faces[i].extraFacePoints.length > 0)
                        {
                            // Exactly 134 points are copied, so the native array must hold at
                            // least 134 entries.
                            faceExtraPointsArray = new HYPoint2f[134];
                            float[] hface_extra_points = new float[134 * 2];
                            HYPoint[] facesExtraPointsTmp = mDetectAction.faces[i].extraFacePoints;
                            if (facesExtraPointsTmp != null && facesExtraPointsTmp.length != 0)
                            {
                                for (int tt = 0; tt < 134; ++tt)
                                {
                                    hface_extra_points[tt * 2] = facesExtraPointsTmp[tt].getX();
                                    hface_extra_points[tt * 2 + 1] = facesExtraPointsTmp[tt].getY();
                                }
                                for (int j = 0; j < 134; ++j)
                                {
                                    HYPoint2f p = new HYPoint2f();
                                    p.setX(hface_extra_points[j * 2]);
                                    p.setY(hface_extra_points[j * 2 + 1]);
                                    faceExtraPointsArray[j] = p;
                                }
                            }
                            else
                            {
                                faceExtraPointsArray = null;
                            }
                        }
                    }

                    // Both eye arrays stay null when both pupil counts are 0.
                    HYPoint2f[] eyeBallPoints = null;
                    HYPoint2f[] eyeBallCenterPoints = null;
                    int left_pupil_count = mDetectAction.faces[i].leftPupilPointsCount;
                    int right_pupil_count = mDetectAction.faces[i].rightPupilPointsCount;
                    // If either count is positive, both eyes are filled. Center index 0 is the
                    // left eye and 1 the right, contour slots 0..18 are the left eye and 19..37
                    // the right.
                    if (left_pupil_count > 0 || right_pupil_count > 0)
                    {

                        HYPoint[] left_eyeball_points = mDetectAction.faces[i].leftPupilPoints;
                        HYPoint[] right_eyeball_points = mDetectAction.faces[i].rightPupilPoints;
                        eyeBallCenterPoints = new HYPoint2f[2];
                        // 19 contour points per eye
                        eyeBallPoints = new HYPoint2f[38];

                        if (left_eyeball_points != null)
                        {
                            HYPoint2f p = new HYPoint2f();
                            // Source element 19 is taken as the center and elements 0..18 as the
                            // contour, so each native pupil array needs at least 20 points.
                            p.setX(left_eyeball_points[19].getX());
                            p.setY(left_eyeball_points[19].getY());
                            eyeBallCenterPoints[0] = p;
                            for (int j = 0; j < 19; ++j)
                            {
                                p = new HYPoint2f();
                                p.setX(left_eyeball_points[j].getX());
                                p.setY(left_eyeball_points[j].getY());
                                eyeBallPoints[j] = p;
                            }
                        }
                        else
                        {
                            // An eye with no native points gets -1,-1 in its center and in all 19
                            // contour slots, so the arrays never contain null entries.
                            HYPoint2f p = new HYPoint2f();
                            p.setX(-1);
                            p.setY(-1);
                            eyeBallCenterPoints[0] = p;
                            for (int j = 0; j < 19; ++j)
                            {
                                p = new HYPoint2f();
                                p.setX(-1);
                                p.setY(-1);
                                eyeBallPoints[j] = p;
                            }
                        }
                        if (right_eyeball_points != null)
                        {
                            HYPoint2f p = new HYPoint2f();
                            p.setX(right_eyeball_points[19].getX());
                            p.setY(right_eyeball_points[19].getY());
                            eyeBallCenterPoints[1] = p;
                            for (int j = 0; j < 19; ++j)
                            {
                                p = new HYPoint2f();
                                p.setX(right_eyeball_points[j].getX());
                                p.setY(right_eyeball_points[j].getY());
                                // Right contour points are offset by 19; right point 5 lands in
                                // slot 24.
                                eyeBallPoints[j + 19] = p;
                            }
                        }
                        else
                        {
                            HYPoint2f p = new HYPoint2f();
                            p.setX(-1);
                            p.setY(-1);
                            eyeBallCenterPoints[1] = p;
                            for (int j = 0; j < 19; ++j)
                            {
                                p = new HYPoint2f();
                                p.setX(-1);
                                p.setY(-1);
                                eyeBallPoints[j + 19] = p;
                            }
                        }
                    }

                    // The mesh stays null unless the 3D mesh function is enabled, face3D is
                    // present, and both the point and triangle counts are positive.
                    HYFaceMesh faceMesh = null;
                    if (IsEnabled(HYDetectCommonNative.DetectFunction.FACE_3D_MESH_DETECT))
                    {
                        // face 3d
                        if (mDetectAction.faces[i].face3D != null)
                        {
                            if (mDetectAction.faces[i].face3D.pointsCount > 0
                                    && mDetectAction.faces[i].face3D.triangleCount > 0)
                            {
                                // build face 3d
                                faceMesh = new HYFaceMesh();

                                int nPontCount = mDetectAction.faces[i].face3D.pointsCount;
                                // The vertex count also sizes both the vertex and texture arrays
                                // below.
                                faceMesh.hVertexCount = nPontCount;

                                // face matrix
                                if (mDetectAction.faces[i].face3D.affineMatrix != null)
                                {
                                    // Each matrix holds 16 floats and is copied only when the
                                    // native array exists; a missing one leaves that field at its
                                    // default in the new mesh.
                                    faceMesh.hFaceTransM = new float[16];
                                    for (int tt = 0; tt < 16; ++tt)
                                    {
                                        faceMesh.hFaceTransM[tt] = mDetectAction.faces[i].face3D.affineMatrix[tt];
                                    }
                                }
                                if (mDetectAction.faces[i].face3D.projM != null)
                                {
                                    faceMesh.hProjectM = new float[16];
                                    for (int tt = 0; tt < 16; ++tt)
                                    {
                                        faceMesh.hProjectM[tt] = mDetectAction.faces[i].face3D.projM[tt];
                                    }
                                }
                                if (mDetectAction.faces[i].face3D.viewM != null)
                                {
                                    faceMesh.hViewM = new float[16];
                                    for (int tt = 0; tt < 16; ++tt)
                                    {
                                        faceMesh.hViewM[tt] = mDetectAction.faces[i].face3D.viewM[tt];
                                    }
                                }

                                // Vertices come as flat x,y,z triples, so vertex k uses elements
                                // 3k, 3k+1 and 3k+2; for example, vertex 2 uses 6, 7 and 8.
                                faceMesh.hVertexs = new HYPoint3f[nPontCount];
                                for (int tt = 0; tt < nPontCount; ++tt)
                                {
                                    HYPoint3f point3f = new HYPoint3f();
                                    point3f.x = mDetectAction.faces[i].face3D.vertices[tt * 3];
                                    point3f.y = mDetectAction.faces[i].face3D.vertices[tt * 3 + 1];
                                    point3f.z = mDetectAction.faces[i].face3D.vertices[tt * 3 + 2];
                                    faceMesh.hVertexs[tt] = point3f;
                                }
                                // Texture coordinates come as flat u,v pairs, so vertex k uses
                                // elements 2k and 2k+1.
                                faceMesh.hTextureCoords = new HYPoint2f[nPontCount];
                                for (int tt = 0; tt < nPontCount; ++tt)
                                {
                                    HYPoint2f point2f = new HYPoint2f();
                                    point2f.x = mDetectAction.faces[i].face3D.textureCoordinates[tt * 2];
                                    point2f.y = mDetectAction.faces[i].face3D.textureCoordinates[tt * 2 + 1];
                                    faceMesh.hTextureCoords[tt] = point2f;
                                }
                                faceMesh.hTriangleCount = mDetectAction.faces[i].face3D.triangleCount;
                                // Each triangle's three vertex indices are stored in the x, y and
                                // z fields of an HYPoint3f, read from the flat array at 3t, 3t+1
                                // and 3t+2.
                                faceMesh.hTriangleIndices = new HYPoint3f[faceMesh.hTriangleCount];
                                for (int tt = 0; tt < mDetectAction.faces[i].face3D.triangleCount; ++tt)
                                {
                                    HYPoint3f point3f = new HYPoint3f();
                                    point3f.x = mDetectAction.faces[i].face3D.triangleIndices[tt * 3];
                                    point3f.y = mDetectAction.faces[i].face3D.triangleIndices[tt * 3 + 1];
                                    point3f.z = mDetectAction.faces[i].face3D.triangleIndices[tt * 3 + 2];
                                    faceMesh.hTriangleIndices[tt] = point3f;
                                }
                            }
                        }
                    }

                    // face info
                    faceInfo.hFace106Array = hface106;
                    // Null when extra points were disabled or the native array was empty.
                    faceInfo.hFaceExtraFacePoints = faceExtraPointsArray;
                    // Null when neither eye reported pupil points.
                    faceInfo.hEyeBallContourPoints = eyeBallPoints;
                    faceInfo.hEyeBallCenterPoints = eyeBallCenterPoints;
                    faceInfo.hFace3DMesh = faceMesh;
                    faceInfo.hTongueState = hface_tongue_state;


                    // normal faces
                    detectInfo.hFaces[i] = faceInfo;

                }
            }
            else
            {
                // With no faces the array is null, and the face count set above is 0.
                detectInfo.hFaces = null;
            }

            // When body keypoints are disabled, hBodyCount and hBody are not written, so they keep
            // whatever the caller's object already held.
            if (IsEnabled(HYDetectCommonNative.DetectFunction.BODY_KEYPOINTS_DETECT))
            {
                int bodys_count = mDetectAction.bodyCount;
                detectInfo.hBodyCount = bodys_count;
                if (bodys_count > 0)
                {
                    // A new array is made sized exactly to the body count; with 0 bodies the count
                    // is still copied but the array is not touched.
                    detectInfo.hBody = new HYBodyInfo[bodys_count];

                    for (int i = 0; i < bodys_count; ++i)
                    {
                        HYBodyInfo hBodyInfo = new HYBodyInfo();

                        int keypointsCount = mDetectAction.bodys[i].keyPointsCount;
                        hBodyInfo.hkeyPointsCount = keypointsCount;
                        // The point and score arrays share the per-body keypoint count, so the
                        // native points and scores must each hold at least that many entries.
                        hBodyInfo.hBodyKeyPoints = new HYPoint2f[keypointsCount];
                        hBodyInfo.hKeyPointsScore = new float[keypointsCount];
                        for (int j = 0; j < keypointsCount; ++j)
                        {
                            HYPoint2f p = new HYPoint2f();
                            p.x = mDetectAction.bodys[i].keyPoints[j].getX();
                            p.y = mDetectAction.bodys[i].keyPoints[j].getY();
                            hBodyInfo.hBodyKeyPoints[j] = p;
                            hBodyInfo.hKeyPointsScore[j] = mDetectAction.bodys[i].keyPointsScore[j];
                        }

                        // left, top, right, bottom
                        float rect_left = mDetectAction.bodys[i].getRect().convertToRect().left;
                        float rect_top = mDetectAction.bodys[i].getRect().convertToRect().top;
                        float rect_right = mDetectAction.bodys[i].getRect().convertToRect().right;
                        float rect_bottom = mDetectAction.bodys[i].getRect().convertToRect().bottom;
                        // The body rect is built the same way as the face rect, with each edge
                        // read through its own convertToRect call.
                        hBodyInfo.hBodyRect = new HYRect(rect_left, rect_top, rect_right, rect_bottom);

                        // known body actions are 1..3, anything else is 0
                        if (mDetectAction.bodys[i].bodyAction == 1)
                        {
                            hBodyInfo.hBodyAction = 1;
                        }
                        else if (mDetectAction.bodys[i].bodyAction == 2)
                        {
                            hBodyInfo.hBodyAction = 2;
                        }
                        else if (mDetectAction.bodys[i].bodyAction == 3)
                        {
                            hBodyInfo.hBodyAction = 3;
                        }
                        else
                        {
                            // A raw action of 5 or -1, for example, is reported as 0.
                            hBodyInfo.hBodyAction = 0;
                        }
                        // Each slot is filled in index order, so every entry up to the body count
                        // is set.
                        detectInfo.hBody[i] = hBodyInfo;
                    }
                }
            }
        }
        else
        {
            // Without any raw result the face array is cleared, but the counts are left as the
            // caller's object had them.
            detectInfo.hFaces = null;
        }


        // 回调检测结果
        if (mListener != null)
        {
            // Called on every build, including when there was no raw result, and receives the same
            // detectInfo object the caller passed in.
            mListener.onFaceDetectResult(detectInfo);
        }
    }
}
