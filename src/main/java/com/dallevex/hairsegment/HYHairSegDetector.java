/*
 * Runs a native hair-segmentation driver on camera frames and keeps the latest mask for the
 * caller. init stores the Android context, and it must come first, because the model-loading
 * methods read assets through it. The first model load creates the driver, from either an asset or
 * a file path, and later calls reuse it. detect wraps each frame in an HYDImage and runs the
 * driver only while hair segmentation is enabled, caching any mask in mHairSegment.
 * buildDetectResult then copies that cached mask into the shared HYDetectInfo.
 */
package com.dallevex.hairsegment;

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
import com.dallevex.hyai_api.hairsegment.IHYHairSegment;

import java.io.File;

import org.json.JSONObject;

/**
 * Every driver call here passes the same id 6, so remove, destroy and detect all act on whichever
 * model the last add call loaded.
 */
public class HYHairSegDetector extends IHYHairSegment {

    @Override
    public void init(Context context) {
        // Clearing both fields means a re-init starts with no driver and no stale mask; the next
        // add call creates a fresh driver.
        mContext = context;

        hydHuyaDriverNative = null;

        mHairSegment = null;
    }

    @Override
    public void destroy() {
        if(hydHuyaDriverNative != null) {

            // Uninit runs whether or not hair detection is enabled now, since a model may have
            // been added while it was disabled; then the driver reference is dropped.
            // 6 is the driver function id for hair segmentation
            hydHuyaDriverNative.uninitDriver(6);

            hydHuyaDriverNative = null;
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction function, String strAssetModelPath) {
        boolean ret = false;

        // Asset lookup goes through the context that init stored, so calling this before init
        // would fail on a null context.
        AssetManager objAssetManager = mContext.getAssets();

        // The driver is created lazily and then kept, so later add calls load into the same
        // instance.
        if(hydHuyaDriverNative == null) {
            hydHuyaDriverNative = new HYDHuyaDriverNative();
        }

        if(hydHuyaDriverNative != null) {
            HYDInitParamAsset initParamAsset = new HYDInitParamAsset();
            initParamAsset.strAssetModelPath = strAssetModelPath;
            initParamAsset.objAssetManager   = objAssetManager;

            // The result is the driver's own success flag.
            ret = hydHuyaDriverNative.initDriverAsset(6, initParamAsset);
        }

        return ret;
    }

    @Override
    public boolean addSubModelConfig(HYDetectCommonNative.DetectFunction function, String rootPath, JSONObject config, boolean isAssert) {
        boolean ret = false;

        // True loads the model from the APK assets through the AssetManager; false treats rootPath
        // as a file-system directory.
        if(isAssert == true) {
            AssetManager objAssetManager = mContext.getAssets();

            if(hydHuyaDriverNative == null) {
                hydHuyaDriverNative = new HYDHuyaDriverNative();
            }

            if(hydHuyaDriverNative != null) {
                HYDInitParamAsset initParamAsset = new HYDInitParamAsset();
                initParamAsset.objAssetManager   = objAssetManager;

                // The model file name comes from the "seg_hair" key, so rootPath "models" and
                // "hair.bin" give "models/hair.bin".
                String strModelPath = config.optString("seg_hair");
                initParamAsset.strAssetModelPath = rootPath + File.separator + strModelPath;

                ret = hydHuyaDriverNative.initDriverAsset(6, initParamAsset);
            }
        }
        else {
            if(hydHuyaDriverNative == null) {
                hydHuyaDriverNative = new HYDHuyaDriverNative();
            }

            if(hydHuyaDriverNative != null) {
                HYDInitParam initParam = new HYDInitParam();

                String strModelPath = config.optString("seg_hair");
                initParam.strModelPath = rootPath + File.separator + strModelPath;

                ret = hydHuyaDriverNative.initDriver(6, initParam);
            }
        }

        return ret;
    }

    @Override
    public boolean removeSubModel(HYDetectCommonNative.DetectFunction function) {
        boolean ret = false;

        if(hydHuyaDriverNative != null) {
            // This returns false when no model was ever added; unlike destroy, it keeps the driver
            // instance for a later add.
            ret = hydHuyaDriverNative.uninitDriver(6);
        }

        return ret;
    }

    @Override
    public void updateDetectConfig() {
    }

    @Override
    public void buildDetectResult(HYDetectInfo detectInfo) {
        // When nothing is cached, detectInfo is left untouched. Otherwise the fields are copied by
        // reference, so the image byte array is shared with the cached mask.
        if(mHairSegment != null) {
            detectInfo.hHairSegImage = new HYSegmentInfo();
            detectInfo.hHairSegImage.hImageData = mHairSegment.hImageData;

            detectInfo.hHairSegImage.hWidth = mHairSegment.hWidth;
            detectInfo.hHairSegImage.hHeight = mHairSegment.hHeight;

            detectInfo.hHairSegImage.hStride = mHairSegment.hStride;
            detectInfo.hHairSegImage.hPixelFormat = mHairSegment.hPixelFormat;
            detectInfo.hHairSegImage.hROIRect = mHairSegment.hROIRect;
        }
    }

    @Override
    public void detect(byte[] input, int imageW, int imageH, int rotate, HYDetectCommonNative.DataFormatType type) {
        // With no driver (no model added yet, or after destroy), the frame is ignored and the
        // cached mask stays as it was.
        if (hydHuyaDriverNative != null) {
            // Prepare image
            HYDImage img = new HYDImage();
            img.bData = input;
            img.nWidth = imageW;
            img.nHeight = imageH;
            img.nRotateType = rotate;
            // This default remains for any data format the switch below does not list.
            img.nColor = 5;

            // Map the data format to the driver's color type
            switch (type) {
                case FORMAT_NV21: {
                    img.nColor = 5;
                }
                break;
                case FORMAT_YUV420P: {
                    img.nColor = 6;
                }
                break;
                case FORMAT_RGB888: {
                    img.nColor = 1;
                }
                break;
                case FORMAT_RGBA8888: {
                    img.nColor = 2;
                }
                break;
                case FORMAT_BGR888: {
                    img.nColor = 3;
                }
                break;
                case FORMAT_BGRA8888: {
                    img.nColor = 4;
                }
                break;
                case FORMAT_GRAY8: {
                    img.nColor = 0;
                }
                break;
            }

            // When hair segmentation is disabled, the driver is not run and the previous mask is
            // kept.
            boolean sHair  = IsEnabled(HYDetectCommonNative.DetectFunction.HAIR_SEGMENT_DETECT);
            if (sHair == true) {
                if (hydHuyaDriverNative != null) {
                    HYDImage result = new HYDImage();
                    long startTime = System.currentTimeMillis();
                    String rte = hydHuyaDriverNative.runDriver(6, img, result);
                    long endTime = System.currentTimeMillis();

                    // A non-empty string from runDriver counts as success. A null or empty one
                    // clears the cache, so buildDetectResult stops reporting a mask.
                    if (rte != null && !rte.isEmpty()) {
                        mHairSegment = new HYSegmentInfo();
                        mHairSegment.hWidth = result.nWidth;
                        mHairSegment.hHeight = result.nHeight;
                        // The mask pixel format is fixed at 0 here, whatever the input frame's
                        // format was.
                        mHairSegment.hPixelFormat = 0;
                        mHairSegment.hImageData = result.bData;

                        // The driver returns origin plus size, and HYRect takes edges: x=10, y=20,
                        // w=100, h=50 gives (10, 20, 110, 70).
                        float l = result.x;
                        float t = result.y;
                        float r = result.x + result.w;
                        float b = result.y + result.h;
                        mHairSegment.hROIRect = new HYRect(l, t, r, b);
                    } else {
                        mHairSegment = null;
                    }
                }
            }
        }
    }

    @Override
    public void setPresetParam(HYPresetParamType type, float param) {
    }

    @Override
    public void setDetectParam(HYDetectParamType type, float param) {
    }

    /**
     * It is null until the first add call and again after destroy; detect, removeSubModel and
     * destroy all check for that.
     */
    private HYDHuyaDriverNative hydHuyaDriverNative = null;

    /**
     * This holds the mask from the last successful detect, and buildDetectResult reads it.
     */
    private HYSegmentInfo mHairSegment = null;
}
