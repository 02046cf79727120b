/*
 * Runs a native body-segmentation driver over camera frames and passes the latest mask to the
 * shared detection result. One of the add methods must run first: each creates the
 * HYDHuyaDriverNative on demand and initializes driver type 2, either from an asset or from a
 * filesystem path. detect then feeds each frame to that driver and caches the returned image in
 * mBodySegment, and buildDetectResult copies that cache into the caller's HYDetectInfo.
 * removeSubModel and destroy uninitialize type 2, and destroy also drops the driver reference.
 */
package com.dallevex.bodysegment;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYRect;
import com.dallevex.HYHumanAction.DetectInfo.HYSegmentInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;
import com.dallevex.ai.huyadriver.HYDHuyaDriverNative;
import com.dallevex.ai.huyadriver.HYDImage;
import com.dallevex.ai.huyadriver.HYDInitParam;
import com.dallevex.ai.huyadriver.HYDInitParamAsset;
import com.dallevex.hyai_api.bodysegment.IHYBodySegment;

import java.io.File;

import org.json.JSONObject;

public class HYBodySegDetector extends IHYBodySegment {
    /**
     * Created on demand by the add methods and cleared by init and destroy; while it is null,
     * detect returns at once and removeSubModel reports false.
     */
    private HYDHuyaDriverNative hydHuyaDriverNative = null;
    /**
     * Mask from the most recent run; replaced on each non-empty reply, set to null on a null or
     * empty reply, and read by buildDetectResult.
     */
    private HYSegmentInfo mBodySegment = null;

    @Override
    public void init(Context cx) {
        // Only Java-side state is reset and no native call is made, so no model is loaded until an
        // add method runs.
        mContext=cx;
        hydHuyaDriverNative=null;
        mBodySegment=null;

    }


    @Override
    public void destroy() {
        if(hydHuyaDriverNative!=null)
        {
            // The native side is uninitialized whether or not body segmentation is enabled now,
            // and the reference is dropped, so a later add builds a fresh driver.
            hydHuyaDriverNative.uninitDriver(2);
            hydHuyaDriverNative=null;
        }
    }

    @Override
    public void updateDetectConfig() {

    }

    @Override
    public void setDetectParam(HYDetectParamType type, float value) {

    }

    @Override
    public void setPresetParam(HYPresetParamType type, float value) {

    }

    @Override
    public void reset() {

    }


    @Override
    public boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction function, String model_path) {
        // The function argument is not consulted and model_path is passed on unchanged as the
        // asset path; the result is whatever initDriverAsset reports.
        boolean fRet = false;
        {
            // mContext must already be set by init, or getAssets throws a NullPointerException
            // here.
            AssetManager mgr = mContext.getAssets();
            if (hydHuyaDriverNative == null)
                hydHuyaDriverNative = new HYDHuyaDriverNative();

            if (hydHuyaDriverNative != null) {

                {
                    HYDInitParamAsset paramInit = new HYDInitParamAsset();
                    paramInit.objAssetManager = mgr;
                    paramInit.strAssetModelPath = model_path;
                    // driver type 2: body segmentation
                    fRet = hydHuyaDriverNative.initDriverAsset(2, paramInit);
                }

            }

        }
        return fRet;
    }

    @Override
    public boolean addSubModelConfig( HYDetectCommonNative.DetectFunction function, String modelRootDir,JSONObject config, boolean isAssets) {
        boolean fRet = false;

        // isAssets chooses between loading through the AssetManager and loading from a filesystem
        // path; in both branches the file name comes from the seg_body key of config.
        if (isAssets) {
            AssetManager mgr = mContext.getAssets();
            if (hydHuyaDriverNative == null)
                hydHuyaDriverNative = new HYDHuyaDriverNative();

            if (hydHuyaDriverNative != null) {

                {
                    HYDInitParamAsset paramInit = new HYDInitParamAsset();
                    paramInit.objAssetManager = mgr;
                    String segmentName = config.optString("seg_body");
                    // optString returns an empty string when seg_body is missing; for modelRootDir
                    // "models" and seg_body "seg.tflite", the path is "models/seg.tflite" on
                    // Android.
                    paramInit.strAssetModelPath = modelRootDir + File.separator + segmentName;
                    fRet = hydHuyaDriverNative.initDriverAsset(2, paramInit);
                }

            }

        } else {
            if (hydHuyaDriverNative == null)
                hydHuyaDriverNative = new HYDHuyaDriverNative();

            if (hydHuyaDriverNative != null) {

                {
                    HYDInitParam paramInit = new HYDInitParam();
                    String segmentName = config.optString("seg_body");

                    paramInit.strModelPath = modelRootDir + File.separator + segmentName;
                    fRet = hydHuyaDriverNative.initDriver(2, paramInit);
                }

            }

        }
        return fRet;
    }

    @Override
    public boolean removeSubModel(HYDetectCommonNative.DetectFunction function) {
        // Always targets type 2 whatever function is passed; the driver reference is kept, so a
        // later add initializes the same object again.
        boolean fRet = false;
        if (hydHuyaDriverNative != null) {
            fRet = hydHuyaDriverNative.uninitDriver(2);
        }
        return fRet;
    }

    @Override
    public void buildDetectResult(HYDetectInfo pDetectInfo) {
        // With no cached mask nothing is written, and hBodySegImage keeps whatever the caller
        // already had in it.
        if (mBodySegment != null) {
            // A fresh HYSegmentInfo is filled field by field, but the pixel array and ROI rect are
            // the same objects as in the cache.
            pDetectInfo.hBodySegImage = new HYSegmentInfo();
            pDetectInfo.hBodySegImage.hImageData = mBodySegment.hImageData;
            pDetectInfo.hBodySegImage.hWidth = mBodySegment.hWidth;
            pDetectInfo.hBodySegImage.hHeight = mBodySegment.hHeight;
            pDetectInfo.hBodySegImage.hStride = mBodySegment.hStride;
            pDetectInfo.hBodySegImage.hPixelFormat = mBodySegment.hPixelFormat;
            pDetectInfo.hBodySegImage.hROIRect = mBodySegment.hROIRect;

        }
    }


    @Override
    public void detect( byte[] pImage, int nWidth, int nHeight, int nRotateType, HYDetectCommonNative.DataFormatType format) {

        if (hydHuyaDriverNative == null) {
            return;
        }
        HYDImage image_input = new HYDImage();
        image_input.bData = pImage;
        image_input.nWidth = nWidth;
        image_input.nHeight = nHeight;
        image_input.nRotateType = nRotateType;
        // 5 is the code the switch gives NV21, so any format the switch does not list is sent as
        // NV21.
        image_input.nColor = 5;

        // map the frame format to the driver's color code
        switch (format) {
            case FORMAT_GRAY8:
                image_input.nColor = 0;
                break;
            case  FORMAT_YUV420P:
                image_input.nColor = 6;
                break;
            case  FORMAT_NV21:
                image_input.nColor = 5;
                break;
            case  FORMAT_BGRA8888:
                image_input.nColor = 4;
                break;
            case  FORMAT_BGR888:
                image_input.nColor = 3;
                break;
            case  FORMAT_RGBA8888:
                image_input.nColor = 2;
                break;
            case  FORMAT_RGB888:
                image_input.nColor = 1;
                break;
            default:
                break;
        }

        // While the function is disabled the frame is skipped without touching mBodySegment, so
        // the last mask stays cached and buildDetectResult keeps reporting it.
        if (IsEnabled(HYDetectCommonNative.DetectFunction.BODY_SEGMENT_DETECT)) {

            if (hydHuyaDriverNative != null) {

                HYDImage image_result = new HYDImage();

                long t1 = System.currentTimeMillis();

                String str = hydHuyaDriverNative.runDriver(2, image_input, image_result);

                long t2 = System.currentTimeMillis();

                if (str != null && !str.isEmpty()) {
                    mBodySegment = new HYSegmentInfo();
                    mBodySegment.hWidth = image_result.nWidth;
                    mBodySegment.hHeight = image_result.nHeight;
                    mBodySegment.hPixelFormat = 0;
                    mBodySegment.hImageData = image_result.bData;

                    // The driver reports origin plus size, but HYRect takes edges: x=10, y=20,
                    // w=100, h=50 gives left 10, top 20, right 110, bottom 70.
                    float left = (float) image_result.x;
                    float top = (float) image_result.y;
                    float right = (float) (image_result.x + image_result.w);
                    float bottom = (float) (image_result.y + image_result.h);

                    mBodySegment.hROIRect = new HYRect(left, top, right, bottom);
                } else {
                    mBodySegment = null;
                }

            }

        }

    }

}
