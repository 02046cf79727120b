/*
 * Turns a face-tracked camera frame into a cartoon-styled image through a native driver and passes
 * it to the shared detection result. setPresetParam sets mIsCartoonSegment, which picks driver
 * type 10 or 11 in every add, run and remove call, so the preset must be set before a model is
 * loaded. detect sends the frame and 106 face landmarks to that type and caches the returned image
 * and an 8-float rect in mCartoonResult, which buildDetectResult hands over. destroy uninitializes
 * both types.
 */
package com.dallevex.cartoon;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallevex.HYHumanAction.DetectInfo.HYCartoonImageInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYImage;
import com.dallevex.HYHumanAction.DetectInfo.HYPoint2f;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;
import com.dallevex.ai.huyadriver.HYDHuyaDriverNative;
import com.dallevex.ai.huyadriver.HYDImage;
import com.dallevex.ai.huyadriver.HYDInitParam;
import com.dallevex.ai.huyadriver.HYDInitParamAsset;
import com.dallevex.hyai_api.cartoon.IHYCartoon;

import java.io.File;

import org.json.JSONObject;

public class HYCartoonDetector extends IHYCartoon {
    /**
     * Shared by both driver types; created on demand by the add methods and dropped by init and
     * destroy.
     */
    private HYDHuyaDriverNative hydHuyaDriverNative = null;

    /**
     * Output of the last frame; null whenever the function is disabled, the input fails the
     * checks, no driver exists, or the driver returns null.
     */
    private HYCartoonImageInfo mCartoonResult = null;

    /**
     * Read at every add, run and remove call; if it changes after a model is loaded, detect and
     * removeSubModel address the other type than the one that was initialized.
     */
    private boolean mIsCartoonSegment = false;


    @Override
    public void init(Context cx) {
        mContext = cx;
        hydHuyaDriverNative = null;
        mCartoonResult = null;
        mIsCartoonSegment = false;

    }

    @Override
    public void destroy() {
        if (hydHuyaDriverNative != null) {
            // Both types are uninitialized here, regardless of the flag and of whether the
            // cartoon function is enabled.
            // driver types 10 (cartoon) and 11 (cartoon with segmentation)
            hydHuyaDriverNative.uninitDriver(10);
            hydHuyaDriverNative.uninitDriver(11);

            hydHuyaDriverNative = null;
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

        switch (type) {
            case HY_PRESET_PARAM_CARTOON_PROCESS_WITH_SEGMENT:
                // Only a value of exactly 1 turns the flag on; any other value, such as 0.5 or 2,
                // turns it off.
                if (value == 1) {
                    mIsCartoonSegment = true;
                } else {
                    mIsCartoonSegment = false;
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void reset() {

    }


    @Override
    public boolean addSubModelFromAssets(HYDetectCommonNative.DetectFunction function, String model_path) {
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
                    // Both file names are fixed and joined under model_path; the second goes into
                    // the tracker path slot next to the cartoon model.
                    String cartoonName = "douyin2anime5_ngf16_nblock4_f2_dn3k3_320_zero_eye_tflitepre_gaosen.onnx.tflite";
                    String segmentName = "portrait_128.tflite";
                    paramInit.strAssetModelPath = model_path + File.separator + cartoonName;
                    paramInit.strAssetTrackerPath = model_path + File.separator + segmentName;
                    if (mIsCartoonSegment) {
                        fRet = hydHuyaDriverNative.initDriverAsset(11, paramInit);
                    } else {
                        fRet = hydHuyaDriverNative.initDriverAsset(10, paramInit);

                    }
                }

            }

        }
        return fRet;
    }

    @Override
    public boolean addSubModelConfig(HYDetectCommonNative.DetectFunction function, String modelRootDir, JSONObject config, boolean isAssets) {
        boolean fRet = false;

        if (isAssets) {
            AssetManager mgr = mContext.getAssets();
            if (hydHuyaDriverNative == null)
                hydHuyaDriverNative = new HYDHuyaDriverNative();

            if (hydHuyaDriverNative != null) {

                {
                    HYDInitParamAsset paramInit = new HYDInitParamAsset();
                    paramInit.objAssetManager = mgr;
                    // optString yields an empty name for a missing cartoon or segment key;
                    // modelRootDir "m" with cartoon "a.tflite" gives the path "m/a.tflite".
                    String cartoonName = config.optString("cartoon");
                    String segmentName = config.optString("segment");
                    paramInit.strAssetModelPath = modelRootDir + File.separator + cartoonName;
                    paramInit.strAssetTrackerPath = modelRootDir + File.separator + segmentName;

                    if (mIsCartoonSegment) {
                        fRet = hydHuyaDriverNative.initDriverAsset(11, paramInit);
                    } else {
                        fRet = hydHuyaDriverNative.initDriverAsset(10, paramInit);

                    }

                }

            }

        } else {
            if (hydHuyaDriverNative == null)
                hydHuyaDriverNative = new HYDHuyaDriverNative();

            if (hydHuyaDriverNative != null) {

                {
                    // The filesystem branch fills strModelPath and strTrackerPath instead of their
                    // asset counterparts and calls initDriver rather than initDriverAsset.
                    HYDInitParam paramInit = new HYDInitParam();
                    String cartoonName = config.optString("cartoon");
                    String segmentName = config.optString("segment");

                    paramInit.strModelPath = modelRootDir + File.separator + cartoonName;
                    paramInit.strTrackerPath = modelRootDir + File.separator + segmentName;

                    if (mIsCartoonSegment) {
                        fRet = hydHuyaDriverNative.initDriver(11, paramInit);
                    } else {
                        fRet = hydHuyaDriverNative.initDriver(10, paramInit);

                    }

                }

            }

        }
        return fRet;
    }

    @Override
    public boolean removeSubModel(HYDetectCommonNative.DetectFunction function) {
        boolean fRet = false;
        // While the cartoon function is disabled nothing is uninitialized and false is returned,
        // even if a model is loaded; the function argument is not consulted.
        if (IsEnabled(HYDetectCommonNative.DetectFunction.CARTOON_STYLE_PROCESS) && hydHuyaDriverNative != null) {
            if (mIsCartoonSegment) {
                fRet = hydHuyaDriverNative.uninitDriver(11);
            } else {
                fRet = hydHuyaDriverNative.uninitDriver(10);

            }

        }
        return fRet;
    }

    @Override
    public void buildDetectResult(HYDetectInfo pDetectInfo) {
        // The cached object itself is handed over, so a null cache clears hCartoonStyleInfo and
        // the caller shares the arrays inside it.
        pDetectInfo.hCartoonStyleInfo = mCartoonResult;
    }


    @Override
    public void detect( HYFaceInfo faceinfo, byte[] pImage, int nWidth, int nHeight, int nRotateType, HYDetectCommonNative.DataFormatType format) {

        if (!IsEnabled(HYDetectCommonNative.DetectFunction.CARTOON_STYLE_PROCESS)) {
            mCartoonResult = null;
            return;
        }
        // Invalid input clears the cache, so a stale cartoon from an earlier frame is never
        // reported for this one.
        if (faceinfo == null || pImage == null || nWidth <= 0 || nHeight <= 0) {
            mCartoonResult = null;
            return;
        }
        HYPoint2f[] face106Points = faceinfo.getFace106Info().hFacePoints;
        // Landmarks are flattened as x0, y0, x1, y1, ... into 212 floats, so point 3 lands at
        // indices 6 and 7; hFacePoints needs at least 106 entries or the loop throws.
        float[] points = new float[106 * 2];
        for (int i = 0; i < 106; i++) {
            points[2 * i] = face106Points[i].getX();
            points[2 * i + 1] = face106Points[i].getY();
        }

        HYDImage image_result = new HYDImage();
        // The driver writes 8 floats here, which are later copied into hCarRect.
        float[] rectOut = new float[8];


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

        if (hydHuyaDriverNative != null) {

            String str = null;
            if (mIsCartoonSegment) {
                str = hydHuyaDriverNative.runDriver(11, image_input, points, image_result, rectOut);

            } else {
                str = hydHuyaDriverNative.runDriver(10, image_input, points, image_result, rectOut);
            }
            // Unlike body segmentation, an empty reply counts as success. A null reply clears
            // mCartoonResult so the previous frame's image is not reported again.
            if (str == null) {
                mCartoonResult = null;
            } else {

                mCartoonResult = new HYCartoonImageInfo();
                mCartoonResult.hCartoonImage = new HYImage();


                mCartoonResult.hCartoonImage.hImageData = image_result.bData;
                mCartoonResult.hCartoonImage.hWidth = image_result.nWidth;
                mCartoonResult.hCartoonImage.hHeight = image_result.nHeight;

                // Reverses the input mapping for codes 0 to 4 and stores the enum ordinal, which
                // depends on the declaration order of DataFormatType; for any other code,
                // hPixelFormat is not set here.
                if (image_result.nColor == 0) {
                    mCartoonResult.hCartoonImage.hPixelFormat = HYDetectCommonNative.DataFormatType.FORMAT_GRAY8.ordinal();
                } else if (image_result.nColor == 1) {
                    mCartoonResult.hCartoonImage.hPixelFormat = HYDetectCommonNative.DataFormatType.FORMAT_RGB888.ordinal();
                } else if (image_result.nColor == 2) {
                    mCartoonResult.hCartoonImage.hPixelFormat = HYDetectCommonNative.DataFormatType.FORMAT_RGBA8888.ordinal();
                } else if (image_result.nColor == 3) {
                    mCartoonResult.hCartoonImage.hPixelFormat = HYDetectCommonNative.DataFormatType.FORMAT_BGR888.ordinal();
                } else if (image_result.nColor == 4) {
                    mCartoonResult.hCartoonImage.hPixelFormat = HYDetectCommonNative.DataFormatType.FORMAT_BGRA8888.ordinal();
                }

                // A new array is filled so the cached result does not share rectOut, which is
                // allocated again on every call.
                mCartoonResult.hCarRect = new float[8];
                for (int i = 0; i < 8; i++) {
                    mCartoonResult.hCarRect[i] = rectOut[i];

                }
            }

        } else {

            // With no driver loaded, the cache is cleared rather than keeping the previous frame's
            // image.
            mCartoonResult = null;

        }


    }

}
