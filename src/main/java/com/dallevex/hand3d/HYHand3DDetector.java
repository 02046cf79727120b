/*
 * Wraps a native hand attribute extractor to find hands in camera frames and turn its output into
 * 3D hand entries of the shared detection result. init stores the context and clears state.
 * addSubModelFromAssets creates the native extractor on demand and loads a model in video or image
 * mode, after which setDetectParam can tune how many hands are found and how often. Each detect
 * call maps the frame format to a native code and caches the raw HandAttr array, which
 * buildDetectResult later copies field by field into detectInfo.hHands3D. destroy releases the
 * native extractor and drops the reference.
 */
package com.dallevex.hand3d;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYHand3DInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYPoint2f;
import com.dallevex.HYHumanAction.DetectInfo.HYPoint3f;
import com.dallevex.HYHumanAction.DetectInfo.HYRect;
import com.dallevex.HYHumanAction.DetectInfo.HYRect3D;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;
import com.dallevex.ai.sofahand.HandAttr;
import com.dallevex.ai.sofahand.HandAttrExtractorNative;
import com.dallevex.hyai_api.hand3D.IHYHand3D;

import org.json.JSONObject;

public class HYHand3DDetector extends IHYHand3D
{
    /**
     * Native extractor; null until a model is added and again after destroy, and every detection
     * and tuning path checks it before use.
     */
    private HandAttrExtractorNative mHand3DPoseNative;
    /**
     * Raw hands from the last detect call, read by buildDetectResult; null when detection was
     * skipped or the native call returned none.
     */
    private HandAttr[] mHand3DSkeletonInfo;

    @Override
    public void updateDetectConfig() {
    }

    @Override
    public void init(Context context)
    {
        mContext = context;
        // Clearing both fields means detect and setDetectParam do nothing until a model has been
        // loaded.
        mHand3DPoseNative = null;
        mHand3DSkeletonInfo = null;
    }

    @Override
    public void destroy() {
        // Setting the field to null after release stops detect and setDetectParam from using a
        // released extractor, and a second destroy call does nothing.
        if (mHand3DPoseNative != null) {
            mHand3DPoseNative.releaseHandAttrExtractor();
            mHand3DPoseNative = null;
        }
    }

    @Override
    public void setDetectParam(HYDetectParamType paramType, float paramValue)
    {
        switch (paramType)
        {
            case HY_DETECT_PARAM_3D_HAND_LIMIT:
            {
                // The value is ignored when the 3D skeleton function is off, no model has been
                // loaded, or it is below 1; otherwise the float is truncated, so 2.7 sets a limit
                // of 2 hands.
                if (!IsEnabled(HYDetectCommonNative.DetectFunction.HAND_3D_SKELETON_DETECT)
                        || mHand3DPoseNative == null || paramValue < 1)
                {
                    break;
                }

                mHand3DPoseNative.setMaxDetNum((int)paramValue);
            }
            break;
            case HY_DETECT_PARAM_3D_HAND_INTERVAL:
            {
                // Same guards as the hand limit; a value of 3.0 sets an interval of 3.
                if (!IsEnabled(HYDetectCommonNative.DetectFunction.HAND_3D_SKELETON_DETECT)
                        || mHand3DPoseNative == null || paramValue < 1)
                {
                    break;
                }

                mHand3DPoseNative.setDetInterval((int)paramValue);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void setPresetParam(HYPresetParamType paramType, float paramValue) {
    }

    @Override
    public void reset()
    {
    }

    @Override
    public boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction funcType, String strAssetModelPath)
    {
        // Needs mContext from init. The funcType argument is not used; the model is always loaded
        // into this one extractor.
        AssetManager assetManager = mContext.getAssets();
        boolean bRet = false;

        // The extractor is created lazily, so a second call reuses it and loads another model into
        // the same instance.
        if(mHand3DPoseNative == null)
        {
            mHand3DPoseNative = new HandAttrExtractorNative();
        }

        if (mHand3DPoseNative != null)
        {
            // The mode argument is 1 in video detect mode and 0 in every other mode.
            if(mDetectMode == HYDetectCommonNative.HYDetectMode.HY_DETECT_MODE_VIDEO)
            {
                bRet = mHand3DPoseNative.initHandAttrExtractorAssets(strAssetModelPath,1, assetManager);
            }
            else
            {
                bRet = mHand3DPoseNative.initHandAttrExtractorAssets(strAssetModelPath,0, assetManager);
            }
        }

        return bRet;
    }

    @Override
    public boolean addSubModelConfig(HYDetectCommonNative.DetectFunction function, String modeDir, JSONObject jsonObject, boolean isAssetMode) {
        // Configuration-based loading is not handled here; callers always get false.
        return false;
    }

    @Override
    public boolean removeSubModel(HYDetectCommonNative.DetectFunction function)
    {
        // Models cannot be removed one at a time here; only destroy releases the extractor.
        return false;
    }

    @Override
    public void buildDetectResult(HYDetectInfo detectInfo)
    {
        // A disabled function or no cached detection gives a null hand list rather than an empty
        // array.
        if(!IsEnabled(HYDetectCommonNative.DetectFunction.HAND_3D_SKELETON_DETECT) || mHand3DSkeletonInfo == null)
        {
            detectInfo.hHands3D = null;
            return;
        }

        int nHYHand3DCount = mHand3DSkeletonInfo.length;
        // One output entry per detected hand in the native order, so index i of hHands3D matches
        // index i of the cached array.
        detectInfo.hHands3D = new HYHand3DInfo[nHYHand3DCount];

        if (nHYHand3DCount > 0)
        {
            for (int i = 0; i < nHYHand3DCount; i++)
            {
                HYHand3DInfo hyHand3DInfo = new HYHand3DInfo();
                hyHand3DInfo.hID = mHand3DSkeletonInfo[i].id;
                hyHand3DInfo.hScore = mHand3DSkeletonInfo[i].id;
                float x = mHand3DSkeletonInfo[i].rect.x;
                float y = mHand3DSkeletonInfo[i].rect.y;
                float w = mHand3DSkeletonInfo[i].rect.w;
                float h = mHand3DSkeletonInfo[i].rect.h;
                // The 2D rectangle keeps the native x, y, width and height values unchanged.
                hyHand3DInfo.hRect = new HYRect(x, y, w, h);

                // Each optional part below is copied only when the native array or object is
                // present, and arrays also need at least one element; otherwise the matching field
                // of HYHand3DInfo keeps its default.
                if (mHand3DSkeletonInfo[i].pts_2d != null)
                {
                    int nkeyPointNum2D = mHand3DSkeletonInfo[i].pts_2d.length;
                    if (nkeyPointNum2D > 0)
                    {
                        hyHand3DInfo.hKeyPoints2D = new HYPoint2f[nkeyPointNum2D];
                        for (int j = 0; j < nkeyPointNum2D; j++)
                        {
                            HYPoint2f hyPoint2f = new HYPoint2f();
                            hyPoint2f.x = mHand3DSkeletonInfo[i].pts_2d[j].x;
                            hyPoint2f.y = mHand3DSkeletonInfo[i].pts_2d[j].y;
                            hyHand3DInfo.hKeyPoints2D[j] = hyPoint2f;
                        }
                    }
                }

                if (mHand3DSkeletonInfo[i].pts_conf != null)
                {
                    int npointConfidenceNum = mHand3DSkeletonInfo[i].pts_conf.length;
                    if (npointConfidenceNum > 0)
                    {
                        hyHand3DInfo.hKeyPointsConf = new float[npointConfidenceNum];
                        for (int j = 0; j < npointConfidenceNum; j++)
                        {
                            hyHand3DInfo.hKeyPointsConf[j] = mHand3DSkeletonInfo[i].pts_conf[j];
                        }
                    }
                }

                if (mHand3DSkeletonInfo[i].rect_3d != null)
                {
                    // The 3D box carries a position x, y, z and the sizes h, w, d.
                    hyHand3DInfo.hRect3D = new HYRect3D();
                    hyHand3DInfo.hRect3D.hX = mHand3DSkeletonInfo[i].rect_3d.x;
                    hyHand3DInfo.hRect3D.hY = mHand3DSkeletonInfo[i].rect_3d.y;
                    hyHand3DInfo.hRect3D.hZ = mHand3DSkeletonInfo[i].rect_3d.z;
                    hyHand3DInfo.hRect3D.hH = mHand3DSkeletonInfo[i].rect_3d.h;
                    hyHand3DInfo.hRect3D.hW = mHand3DSkeletonInfo[i].rect_3d.w;
                    hyHand3DInfo.hRect3D.hD = mHand3DSkeletonInfo[i].rect_3d.d;
                }

                if (mHand3DSkeletonInfo[i].pts_3d != null)
                {
                    int npoint3DNum = mHand3DSkeletonInfo[i].pts_3d.length;
                    if (npoint3DNum > 0)
                    {
                        hyHand3DInfo.hKeyPoints3D = new HYPoint3f[npoint3DNum];
                        for (int j = 0; j < npoint3DNum; j++)
                        {
                            float tempX = mHand3DSkeletonInfo[i].pts_3d[j].x;
                            float tempY = mHand3DSkeletonInfo[i].pts_3d[j].y;
                            float tempZ = mHand3DSkeletonInfo[i].pts_3d[j].z;
                            HYPoint3f hyPoint3f = new HYPoint3f(tempX, tempY, tempZ);
                            hyHand3DInfo.hKeyPoints3D[j] = hyPoint3f;
                        }
                    }
                }

                if (mHand3DSkeletonInfo[i].palm_center != null)
                {
                    float tempX = mHand3DSkeletonInfo[i].palm_center.x;
                    float tempY = mHand3DSkeletonInfo[i].palm_center.y;
                    float tempZ = mHand3DSkeletonInfo[i].palm_center.z;
                    hyHand3DInfo.hPalmCenter = new HYPoint3f(tempX, tempY, tempZ);
                }

                if (mHand3DSkeletonInfo[i].palm_oritation != null)
                {
                    float tempX = mHand3DSkeletonInfo[i].palm_oritation.x;
                    float tempY = mHand3DSkeletonInfo[i].palm_oritation.y;
                    float tempZ = mHand3DSkeletonInfo[i].palm_oritation.z;
                    hyHand3DInfo.hPalmOritation = new HYPoint3f(tempX, tempY, tempZ);
                }

                detectInfo.hHands3D[i] = hyHand3DInfo;
            }
        }
        else
        {
            // Zero hands replaces the just-allocated empty array with null, so callers see null
            // both when nothing was found and when detection was skipped.
            detectInfo.hHands3D = null;
        }
    }

    @Override
    public void detect(byte[] imageData, int imageWidth, int imageHeight, int imageRotateType, HYDetectCommonNative.DataFormatType imageFormat)
    {
        // Clearing the cache here keeps buildDetectResult from reporting hands from an earlier
        // frame while the function is off or no model is loaded.
        if (!IsEnabled(HYDetectCommonNative.DetectFunction.HAND_3D_SKELETON_DETECT) || mHand3DPoseNative == null)
        {
            mHand3DSkeletonInfo = null;
            return;
        }

        // Native color format code; formats without a case use 11
        int irotateType = 11;
        switch (imageFormat)
        {
            // Example: an NV12 frame is passed with code 12, an RGBA8888 frame with 0, and an NV21
            // frame falls to the default 11.
            case FORMAT_NV12:
                irotateType = 12;
                break;
            case FORMAT_YUV420P:
                irotateType = 13;
                break;
            case FORMAT_RGBA8888:
                irotateType = 0;
                break;
            case FORMAT_RGB888:
                irotateType = 1;
                break;
            case FORMAT_BGRA8888:
                irotateType = 4;
                break;
            case FORMAT_BGR888:
                irotateType = 2;
                break;
            case FORMAT_GRAY8:
                irotateType = 3;
                break;
            default:
                break;
        }

        // Only the data, size and format code reach the extractor; imageRotateType is not passed
        // on. The returned array replaces the previous cache.
        mHand3DSkeletonInfo = mHand3DPoseNative.runHandAttrExtractor(imageData, imageWidth, imageHeight, irotateType);
    }
}
