/*
 * Bridges Java to the HuyaDriver native library through one native init, run and uninit method per
 * driver, and routes to them by an integer driver type. initDriver (file paths) and
 * initDriverAsset (AssetManager paths) choose the init call, uninitDriver chooses the release
 * call, and the runDriver overloads choose the run call. Each overload that takes an image falls
 * back to the plain image overload for types it doesn't handle, and that overload serves only hand
 * gestures. Segmentation and cartoon runs hand scratch arrays and rects to native code, copy the
 * sizes it writes back into the caller's HYDImage, and return the run time as a small JSON string.
 */
package com.dallevex.ai.huyadriver;

import android.content.res.AssetManager;

import com.dallevex.ai.misc.Utils;

import java.util.Locale;

public class HYDHuyaDriverNative {

    static {
        // A missing library makes class initialisation throw UnsatisfiedLinkError. MNN is loaded
        // first here, as in HYHumanActionNative.
        System.loadLibrary("MNN");
        System.loadLibrary("HuyaDriver");
    }
    public native boolean initHandGestureDriver(String modelPath, String accuratePath);
    public native boolean initHandGestureDriverEx(AssetManager am, String modelPath, String accuratePath);
    /**
     * Returns the gesture result as a String, which runDriver for type 1 hands back unchanged.
     */
    public native String runHandGestureDriver(byte[] bData, int nWidth, int nHeight, int nColor, int nRotateType);
    public native boolean uninitHandGestureDriver();

    public native String getSegMaskAccuracy(byte[] bTeacherMask, int nWidth, int nHeight, int nTeacherMaskScale);

    public native boolean initFacemapDriver(String modelPath);
    public native boolean initFacemapDriverEx(AssetManager am, String modelPath);
    /**
     * runDriver calls this with a face count of 0 and only the frame's width and height, never its
     * pixels.
     */
    public native String runFacemapDriver(int nFaceCount, float []pLandmark252, int nWidth, int nHeight);
    public native boolean uninitFacemapDriver();

    public native boolean initBodySegmentDriver(String modelPath);
    public native boolean initBodySegmentDriverEx(AssetManager am, String modelPath);
    /**
     * nArrInfo must hold at least eight ints. After the call, the runDriver callers read slots 0
     * to 6 back as mask size, run time and crop box, and nWarpRect is the rect passed to native
     * code.
     */
    public native byte[] runBodySegmentDriverEx(byte[] bData, int nWidth, int nHeight, int nColor, int nRotateType, int[] nArrInfo, HYDRect nWarpRect);
    /**
     * Returns the patch count as text. The tracking runDriver parses it with Integer.parseInt, so
     * anything but a decimal integer throws NumberFormatException there.
     */
    public native String getPatchNumEx(byte[] bData, int nWidth, int nHeight, int nColor, int nRotateType, int[] nArrInfo);
    public native boolean uninitBodySegmentDriver();


    public native boolean initHairSegmentDriver(String modelPath);
    public native boolean initHairSegmentDriverEx(AssetManager am, String modelPath);
    public native byte[] runHairSegmentDriverEx(byte[] bData, int nWidth, int nHeight, int nColor, int nRotateType, int[] nArrInfo, HYDRect nWarpRect);
    public native boolean uninitHairSegmentDriver();

    public native boolean initHandSegmentDriver(String modelPath);
    public native boolean initHandSegmentDriverEx(AssetManager am, String modelPath);
    public native byte[] runHandSegmentDriverEx(byte[] bData, int nWidth, int nHeight, int nColor, int nRotateType, int[] nArrInfo, HYDRect nWarpRect);
    public native boolean uninitHandSegmentDriver();

    public native boolean initFaceSegmentDriver(String modelPath);
    public native boolean initFaceSegmentDriverEx(AssetManager am, String modelPath);
    public native byte[] runFaceSegmentDriverEx(byte[] bSeg, int nWidth, int nHeight, int nChannel, int nSegScale, int[] nArrInfo, HYDRect nBoundingBox, float []pLandmark);
    public native boolean uninitFaceSegmentDriver();

    public native boolean initCartoonDriver(String modelPath);
    public native boolean initCartoonDriverEx(AssetManager am, String modelPath);
    public native boolean initCartoonDriverFileTwoStage(String bodyPath, String facePath);
    public native boolean initCartoonDriverBufferTwoStage(AssetManager am, String bodyPath, String facePath);
    public native String runCartoonDriver(HYDImage lkImage, HYDImage drImage);
    /**
     * pOutWandH receives width, height and run time in slots 0 to 2, which is why runDriver
     * allocates three ints.
     */
    public native byte[] runCartoonDriverEx(byte[] bData, int nWidth, int nHeight, int nColor, int nRotateType, float []pLandmark, int [] pOutWandH, float []pBodyParam);
    public native boolean uninitCartoonDriver();

    /// 初始化分析人脸风格模块
    /// \param pModelBuffer [in] 模型的buffer数据
    /// \param nModuleConfig [in] 配置，预留
    /// \return 成功true，失败false
    public native boolean initFaceStyleDriver(String pModelBuffer, int nModuleConfig);
    public native boolean initFaceStyleDriverEx(AssetManager am, String pModelBuffer, int nModuleConfig);
    /// 反初始化分析人脸风格模块
    /// \return 成功true，失败false
    public native boolean uninitFaceStyleDriver();
    /// 运行人脸动作模块, 分析图像
    /// \param pImage [in] 输入图像
    /// \return 成功true，失败false
    public native String runFaceStyleDriver(HYDImage pImage, HYDEulerAngle pEulerAngle, HYDRect pFacePosition);
    /// 初始化3D动画模块
    /// \param pModelBuffer [in] 模型的buffer数据
    /// \param nPicNumber [in] 参与帧平面布局的图片数量
    /// \return 成功true，失败false
    public native boolean initFaceAnimationDriver(String pModelBuffer, int nPicNumber);
    public native boolean initFaceAnimationDriverEx(AssetManager am, String pModelBuffer, int nPicNumber);
    public native boolean uninitFaceAnimationDriver();
    /// 运行3D动画模块, 分析图像
    /// \param pImage [in] 输入图像
    /// \return 成功true，失败false
    public native String runFaceAnimationDriver(HYDImage pImage, float [] landmark, HYDEulerAngle eulerAngle, float [] pViseme);

    /// 初始化音频驱动动画单元
    /// \param pWenetPromptsPath [in] 汉语音素json路径
    /// \param pSpeech2FaceModelPath [in] 模型路径
    /// \return 成功true，失败false
    public native boolean initSpeech2FaceDriver(String pWenetPromptsPath, String pSpeech2FaceModelPath);
    /**
     * Unlike the file variant, this takes no prompts path, so initDriverAsset never passes
     * strAssetConfigPath.
     */
    public native boolean initSpeech2FaceDriverEx(AssetManager am, String pSpeech2FaceModelPath);
    public native boolean uninitSpeech2FaceDriver();
    public native String runSpeech2FaceDriver(byte[] pInBuffer, boolean bIsChinese, int nArrSamplesLen, int nNumChannels, String payload);

    /// 初始化小游戏人脸跟踪驱动动画单元
    /// \param pFaceLandmarkModelPath [in] 人脸模型路径
    /// \return 成功true, 失败false
    public native boolean initMiniGameDriver(String pFaceLandmarkModelPath, int nSpeedLevel);
    public native boolean initMiniGameDriverEx(AssetManager am, String pFaceLandmarkModelPath, int nSpeedLevel);
    public native boolean uninitMiniGameDriver();
    /**
     * Takes the Euler angles and crop rect as separate scalars; runDriver for type 12 unpacks them
     * from HYDEulerAngle and HYDRect.
     */
    public native String runMiniGameDriver(byte[] pData, int nWidth, int nHeight, int nColorType, int nRotateType, float []pLandmark106, double dLandmarkPitch, double dLandmarkRoll, double dLandmarkYaw, float []pLandmark25, float []pBodyPose, int nImgRectX, int nImgRectY, int nImgRectW, int nImgRectH, int eActionMode);

    // 驱动类型: 0 人脸关键点, 1 手势, 2 人体分割, 3 人脸风格, 4 语音驱动, 5 人脸动画,
    // 6 头发分割, 7 人脸分割, 9 手部分割, 10 卡通, 11 卡通(两阶段), 12 小游戏
    public boolean initDriver(int eDriverType, HYDInitParam pInitParam)
    {
        // Types are tested one by one, and the first match returns that init call's result. Any
        // type without a branch, such as 8 or a negative value, returns false without calling
        // native code. Only type 11 is warmed up here, while initDriverAsset warms up both 10 and
        // 11.
        if (eDriverType == 1)
        {
            // strTrackerPath becomes the native accuratePath argument.
            return this.initHandGestureDriver(pInitParam.strModelPath, pInitParam.strTrackerPath);
        }

        if (eDriverType == 0)
        {
            return this.initFacemapDriver(pInitParam.strModelPath);
        }

        if (eDriverType == 2)
        {
            return this.initBodySegmentDriver(pInitParam.strModelPath);
        }

        if (eDriverType == 7)
        {
            return this.initFaceSegmentDriver(pInitParam.strModelPath);
        }

        if (eDriverType == 10)
        {
            return this.initCartoonDriver(pInitParam.strModelPath);
        }

        if (eDriverType == 11)
        {
            // If warm-up fails, this returns false and uninitialises the driver that was just set
            // up.
            if (!this.initCartoonDriverFileTwoStage(pInitParam.strModelPath, pInitParam.strTrackerPath))
                return false;

            // Reached only after a successful two-stage init, so a failed init never gets to the
            // warm-up or its uninit.
            return this.warmUpCartoon();
        }

        if (eDriverType == 6)
        {
            return this.initHairSegmentDriver(pInitParam.strModelPath);
        }

        if (eDriverType == 9)
        {
            return this.initHandSegmentDriver(pInitParam.strModelPath);
        }

        if (eDriverType == 3)
        {
            return this.initFaceStyleDriver(pInitParam.strModelPath, pInitParam.intNumThread);
        }

        if (eDriverType == 5)
        {
            return this.initFaceAnimationDriver(pInitParam.strModelPath, pInitParam.intModuleConfig);
        }

        if (eDriverType == 4)
        {
            // strConfigPath fills the prompts-path argument and strModelPath the model argument.
            // Every other type puts strModelPath first.
            return this.initSpeech2FaceDriver( pInitParam.strConfigPath, pInitParam.strModelPath);
        }

        if (eDriverType == 12)
        {
            // intModuleConfig, 0 by default, becomes the speed level.
            return this.initMiniGameDriver( pInitParam.strModelPath, pInitParam.intModuleConfig);
        }

        return false;
    }

    /**
     * Mirrors initDriver, with asset-relative paths and objAssetManager passed to each Ex call,
     * and returns false for unknown types. The branch order differs from initDriver, but each type
     * matches exactly one branch, so the order has no effect.
     */
    public boolean initDriverAsset(int eDriverType, HYDInitParamAsset pInitParam)
    {
        if (eDriverType == 1)
        {
            return this.initHandGestureDriverEx(pInitParam.objAssetManager, pInitParam.strAssetModelPath, pInitParam.strAssetTrackerPath);
        }

        if (eDriverType == 2)
        {
            return this.initBodySegmentDriverEx(pInitParam.objAssetManager, pInitParam.strAssetModelPath);
        }

        if (eDriverType == 7)
        {
            return this.initFaceSegmentDriverEx(pInitParam.objAssetManager, pInitParam.strAssetModelPath);
        }

        if (eDriverType == 6)
        {
            return this.initHairSegmentDriverEx(pInitParam.objAssetManager, pInitParam.strAssetModelPath);
        }

        if (eDriverType == 9)
        {
            return this.initHandSegmentDriverEx(pInitParam.objAssetManager, pInitParam.strAssetModelPath);
        }

        if (eDriverType == 10)
        {

            // Type 10 is warmed up here too, unlike in the file-path initDriver, so an asset init
            // can still return false after the model has loaded.
            if (!this.initCartoonDriverEx(pInitParam.objAssetManager, pInitParam.strAssetModelPath))
                return false;

            return this.warmUpCartoon();
        }

        if (eDriverType == 11)
        {

            if (!this.initCartoonDriverBufferTwoStage(pInitParam.objAssetManager, pInitParam.strAssetModelPath, pInitParam.strAssetTrackerPath))
                return false;

            return this.warmUpCartoon();
        }

        if (eDriverType == 0)
        {
            return this.initFacemapDriverEx(pInitParam.objAssetManager, pInitParam.strAssetModelPath);
        }

        if (eDriverType == 3)
        {
            return this.initFaceStyleDriverEx(pInitParam.objAssetManager, pInitParam.strAssetModelPath, pInitParam.intNumThread);
        }

        if (eDriverType == 5)
        {
            return this.initFaceAnimationDriverEx(pInitParam.objAssetManager, pInitParam.strAssetModelPath, pInitParam.intModuleConfig);
        }

        if (eDriverType == 4)
        {
            return this.initSpeech2FaceDriverEx(pInitParam.objAssetManager, pInitParam.strAssetModelPath);
        }

        if (eDriverType == 12)
        {
            return this.initMiniGameDriverEx( pInitParam.objAssetManager, pInitParam.strAssetModelPath, pInitParam.intModuleConfig);
        }

        return false;
    }

    /**
     * Types 10 and 11 share uninitCartoonDriver, which warmUpCartoon also calls when the warm-up
     * fails, so after a failed cartoon init the driver is already released. Unknown types return
     * false.
     */
    public boolean uninitDriver(int eDriverType)
    {
        if (eDriverType == 1)
        {
            return this.uninitHandGestureDriver();
        }

        if (eDriverType == 0)
        {
            return this.uninitFacemapDriver();
        }

        if (eDriverType == 2)
        {
            return this.uninitBodySegmentDriver();
        }

        if (eDriverType == 6)
        {
            return this.uninitHairSegmentDriver();
        }

        if (eDriverType == 9)
        {
            return this.uninitHandSegmentDriver();
        }

        if (eDriverType == 7)
        {
            return this.uninitFaceSegmentDriver();
        }

        if (eDriverType == 10)
        {
            return this.uninitCartoonDriver();
        }


        if (eDriverType == 11)
        {
            return this.uninitCartoonDriver();
        }

        if (eDriverType == 3)
        {
            return this.uninitFaceStyleDriver();
        }

        if (eDriverType == 5)
        {
            return this.uninitFaceAnimationDriver();
        }

        if (eDriverType == 4)
        {
            return this.uninitSpeech2FaceDriver();
        }

        if (eDriverType == 12)
        {
            return this.uninitMiniGameDriver();
        }

        return false;
    }

    /**
     * Only type 1 has a run path here; every other type returns null. The richer overloads call
     * this for types they don't handle, so a type paired with the wrong overload ends up here.
     */
    public String runDriver(int eDriverType, HYDImage pImage) {
        if (eDriverType == 1) {
            return this.runHandGestureDriver(pImage.bData, pImage.nWidth, pImage.nHeight, pImage.nColor, pImage.nRotateType);
        }

        return null;
    }

    public String runDriver(int eDriverType, HYDImage pImage, float []pLandmark252)
    {
        if (eDriverType == 0)
        {
            return this.runFacemapDriver(0, pLandmark252, pImage.nWidth, pImage.nHeight);
        }

        return this.runDriver(eDriverType, pImage);
    }

    public String runDriver(int eDriverType, HYDImage pImage, HYDImage pImageBody)
    {
        // Only body (2), hair (6) and hand (9) segmentation are handled; any other type drops to
        // the gesture-only overload.
        if (eDriverType != 2 && eDriverType != 6 && eDriverType != 9)
        {
            return this.runDriver(eDriverType, pImage);
        }

        // Native code writes mask width, height, run time and crop x, y, w, h into slots 0 to 6;
        // slot 7 is never read here.
        int [] nArrInfo = new int[8];
        nArrInfo[0] = 0; // 掩膜宽度
        nArrInfo[1] = 0; // 掩膜高度
        nArrInfo[2] = 0; // 耗时
        nArrInfo[3] = 0; // 裁剪偏移X
        nArrInfo[4] = 0; // 裁剪偏移Y
        nArrInfo[5] = 0; // 裁剪掩膜宽度
        nArrInfo[6] = 0; // 裁剪掩膜高度
        nArrInfo[7] = 0;

        // An all-zero rect is sent on every call. The tracking overload below sends either the
        // caller's rect or all -2 instead.
        HYDRect pRect = new HYDRect();
        pRect.h = 0;
        pRect.w = 0;
        pRect.y = 0;
        pRect.x = 0;

        if (eDriverType == 2)
        {
            pImageBody.bData = this.runBodySegmentDriverEx(pImage.bData, pImage.nWidth, pImage.nHeight, pImage.nColor, pImage.nRotateType, nArrInfo, pRect);
        }

        if (eDriverType == 6)
        {
            pImageBody.bData = this.runHairSegmentDriverEx(pImage.bData, pImage.nWidth, pImage.nHeight, pImage.nColor, pImage.nRotateType, nArrInfo, pRect);
        }

        if (eDriverType == 9)
        {
            pImageBody.bData = this.runHandSegmentDriverEx(pImage.bData, pImage.nWidth, pImage.nHeight, pImage.nColor, pImage.nRotateType, nArrInfo, pRect);
        }

        // The native result replaces pImageBody.bData even when it is null, so on failure bData
        // becomes null and the size fields keep their earlier values.
        if (pImageBody.bData != null)
        {
            pImageBody.nWidth       = nArrInfo[0];
            pImageBody.nHeight      = nArrInfo[1];
            pImageBody.nChannels    = 1; // 单通道
            pImageBody.nColor       = 0; // 保留字段
            pImageBody.nPatchNum    = 1; // 处理同步

            pImageBody.x = nArrInfo[3];
            pImageBody.y = nArrInfo[4];
            pImageBody.w = nArrInfo[5];
            pImageBody.h = nArrInfo[6];

            // These use integer division: with x=100, y=40, w=201, h=300 this gives cx=200, cy=190
            // and nRadius=100.
            pImageBody.cx = pImageBody.x + pImageBody.w / 2;
            pImageBody.cy = pImageBody.y + pImageBody.h / 2;
            pImageBody.nRadius = pImageBody.w / 2;

            // A run time of 12 gives {"code":0,"data":{"RunTime":12}}. Locale.ENGLISH keeps the
            // digits ASCII whatever the device locale.
            return String.format(Locale.ENGLISH, "{\"code\":0,\"data\":{\"RunTime\":%d}}", nArrInfo[2]);
        }

        return null;
    }

    public String runDriver(int eDriverType, HYDImage pImage, HYDImage pImageBody, HYDRect pRect, float []pLandMark106)
    {
        // Face segmentation also needs the face rect and landmark array; other types fall back to
        // the gesture-only overload.
        if (eDriverType == 7)
        {
            // 0: 掩膜宽度, 1: 掩膜高度, 2: 耗时, 3~10: 仿射矩形
            int [] nArrInfo = new int[20];

            // Allocated before the native call, so even when the result is null, pImageBody holds
            // a fresh zeroed eight-int nWarpRect.
            pImageBody.nWarpRect = new int [8];

            pImageBody.bData = this.runFaceSegmentDriverEx(pImage.bData, pImage.nWidth, pImage.nHeight, pImage.nColor, pImage.nRotateType, nArrInfo, pRect, pLandMark106);
            if (pImageBody.bData != null) {
                pImageBody.nWidth = nArrInfo[0];
                pImageBody.nHeight = nArrInfo[1];
                pImageBody.nChannels = 1; // 单通道
                pImageBody.nColor = 0; // 保留字段


                for (int i = 0; i < pImageBody.nWarpRect.length; i++) {
                    // Copies nArrInfo slots 3 through 10 into nWarpRect 0 through 7; slots 11 to
                    // 19 are never read.
                    pImageBody.nWarpRect[i] =  nArrInfo[i + 3];
                }

                int nRunTime =  nArrInfo[2];
                return String.format(Locale.ENGLISH, "{\"code\":0,\"data\":{\"RunTime\":%d}}",nRunTime);
            }
            return null;
        }

        return this.runDriver(eDriverType, pImage);
    }

    public String runDriver(int eDriverType, HYDImage pImage, float []pLandmark106, HYDImage pImageCartoon, float []pBodyParam) {
        if (eDriverType == 10 || eDriverType == 11) {
            // Both cartoon types share this run path, which is also the one warmUpCartoon uses.
            int []pOutWandH = new int[3];
            pImageCartoon.bData = this.runCartoonDriverEx(pImage.bData, pImage.nWidth, pImage.nHeight, pImage.nColor, pImage.nRotateType, pLandmark106, pOutWandH, pBodyParam);

            if (pImageCartoon.bData != null) {
                pImageCartoon.nWidth    = pOutWandH[0];
                pImageCartoon.nHeight   = pOutWandH[1];
                // On success the output is labelled colour 2 with four channels. On failure bData
                // is null and the other fields are left untouched.
                pImageCartoon.nColor    = 2;
                pImageCartoon.nChannels = 4;

                return String.format(Locale.ENGLISH,"{\"code\":0,\"data\":{\"RunTime\":%d}}", pOutWandH[2]);
            }
            return null;
        }

        return this.runDriver(eDriverType, pImage);
    }

    public String runDriver(int eDriverType, HYDImage pImage, HYDEulerAngle pEulerAngle, HYDRect pFacePosition)
    {
        if (eDriverType == 3)
        {
            return this.runFaceStyleDriver(pImage, pEulerAngle, pFacePosition);
        }

        return this.runDriver(eDriverType, pImage);
    }

    public String runDriver(int eDriverType, HYDImage pImage, float [] landmark, HYDEulerAngle eulerAngle, float [] pViseme)
    {
        if (eDriverType == 5)
        {
            return this.runFaceAnimationDriver(pImage, landmark, eulerAngle, pViseme);
        }

        return this.runDriver(eDriverType, pImage);
    }

    public String runDriver(int eDriverType, byte [] bInBuf, boolean bIsChinese, int nArrSamplesLen, int nNumChannels, String payload)
    {
        if (eDriverType == 4)
        {
            return this.runSpeech2FaceDriver(bInBuf, bIsChinese, nArrSamplesLen, nNumChannels, payload);
        }

        // Audio input has no image, so types other than 4 return null directly instead of falling
        // back.
        return null;
    }

    public String runDriver(int eDriverType, HYDImage pImage, HYDImage pImageMaskBuffer,HYDSegRunParam segParam)
    {
        if (eDriverType == 2)
        {
            int [] nArrInfo = new int[8];
            nArrInfo[0] = 0; // 掩膜宽度
            nArrInfo[1] = 0; // 掩膜高度
            nArrInfo[2] = 0; // 耗时
            nArrInfo[3] = 0; // 裁剪偏移X
            nArrInfo[4] = 0; // 裁剪偏移Y
            nArrInfo[5] = 0; // 裁剪掩膜宽度
            nArrInfo[6] = 0; // 裁剪掩膜高度
            nArrInfo[7] = 0;

            //各种重置
            int prePart=1;
            // boundingBox is the caller's segParam.segRect object itself, so every change below,
            // including the rect native code receives, stays visible to the caller.
            HYDRect boundingBox = segParam.segRect;
            if(segParam.getPatchNum)
            {
                //正常计算prePart
                //boundingBox传入time-1(当前)时刻的(x,y),和time-1时刻后处理warpRect的(w,h)
                //realbbox传出time时刻的realbbox
                boundingBox.y = 0;
                boundingBox.x=0;

                // prePart must parse to a non-zero integer, since 0 makes the divisions below
                // throw ArithmeticException. A 1280x720 frame with 2 patches gives w=640, h=720
                // unrotated, or w=1280, h=360 when rotated 90 or 270.
                prePart=Integer.parseInt(this.getPatchNumEx(pImage.bData, pImage.nWidth, pImage.nHeight, pImage.nColor, pImage.nRotateType, nArrInfo));
                // 顺时针旋转90或270度
                if( pImage.nRotateType== 1 | pImage.nRotateType==3)
                {
                    // Reached for rotate types 1 and 3; the single | evaluates both comparisons
                    // but gives the same result as ||. A rotate type outside 0 to 3 matches
                    // neither branch and leaves w and h as the caller set them.
                    boundingBox.h = pImage.nHeight / prePart;
                    boundingBox.w = pImage.nWidth;
                }
                // 不旋转或旋转180度
                if(pImage.nRotateType==0|pImage.nRotateType==2)
                {
                    boundingBox.h=pImage.nHeight;
                    boundingBox.w=pImage.nWidth/prePart;
                }

            }else
            {
                // Without a patch request, boundingBox reaches native code exactly as the caller
                // left it.
                prePart=1;
            }

            // Checked after the patch step, so a reset overrides the rect just computed, and the
            // -2 values also stay in the caller's segRect.
            if(segParam.resetTracker)
            {
                //点重置
                boundingBox.h=-2;
                boundingBox.w=-2;
                boundingBox.y=-2;
                boundingBox.x=-2;
            }

            pImageMaskBuffer.bData = this.runBodySegmentDriverEx(pImage.bData, pImage.nWidth, pImage.nHeight, pImage.nColor, pImage.nRotateType, nArrInfo, boundingBox);
            if (pImageMaskBuffer.bData != null)
            {
                pImageMaskBuffer.nWidth     = nArrInfo[0];
                pImageMaskBuffer.nHeight    = nArrInfo[1];
                pImageMaskBuffer.nChannels  = 1; // 单通道
                pImageMaskBuffer.nColor     = 0; // 保留字段
                // The untracked overload always reports 1, while this one passes on the patch
                // count computed above.
                pImageMaskBuffer.nPatchNum  = prePart; // 处理同步

                pImageMaskBuffer.x = nArrInfo[3];
                pImageMaskBuffer.y = nArrInfo[4];
                pImageMaskBuffer.w = nArrInfo[5];
                pImageMaskBuffer.h = nArrInfo[6];

                pImageMaskBuffer.cx = pImageMaskBuffer.x + pImageMaskBuffer.w / 2;
                pImageMaskBuffer.cy = pImageMaskBuffer.y + pImageMaskBuffer.h / 2;
                pImageMaskBuffer.nRadius = pImageMaskBuffer.w / 2;

                return String.format(Locale.ENGLISH, "{\"code\":0,\"data\":{\"RunTime\":%d}}", nArrInfo[2]);
            }
            return null;
        }

        return this.runDriver(eDriverType, pImage);
    }

    public String runDriver(int eDriverType, HYDImage pImage, float []pLandmark106, HYDEulerAngle eulerAngle, float []pLandmark25, float []pBodyPose, HYDRect pRect, int eActionMode)
    {
        if (eDriverType == 12)
        {
            // eulerAngle and pRect must be non-null, since their fields are read directly. The
            // landmark and body pose arrays go through as given.
            return this.runMiniGameDriver(pImage.bData, pImage.nWidth, pImage.nHeight, pImage.nColor, pImage.nRotateType, pLandmark106, eulerAngle.Pitch, eulerAngle.Roll, eulerAngle.Yaw, pLandmark25, pBodyPose, pRect.x, pRect.y, pRect.w, pRect.h, eActionMode);
        }

        return this.runDriver(eDriverType, pImage);
    }

    // 用模拟图像跑一次卡通驱动进行预热
    private boolean warmUpCartoon()
    {
        // CartoonFakeLmk gets the same 768x1024 size as the mock frame built below, and its values
        // serve as the landmark array.
        CartoonFakeLmk.resize(768, 1024);

        HYDImage lkImage = new HYDImage();
        // Utils.mockYUV builds the frame data with fill byte 0; the frame is marked colour 5 with
        // no rotation.
        lkImage.bData = Utils.mockYUV(768, 1024, (byte) 0x00);
        lkImage.nWidth = 768;
        lkImage.nHeight = 1024;
        lkImage.nColor = 5;
        lkImage.nRotateType = 0;

        HYDImage drImage = new HYDImage();

        // Always runs as type 10, which takes the same cartoon path as 11, with an all-zero
        // eight-float body parameter array. drImage only receives an output that is then thrown
        // away.
        String strResult = runDriver(10, lkImage, CartoonFakeLmk.values, drImage, new float[8]);

        // A null or empty result counts as failure and uninitialises the driver that was just set
        // up. The cartoon output image is discarded.
        if (strResult == null || strResult.isEmpty()) {
            this.uninitCartoonDriver();
            return false;
        }

        return true;
    }

}
