/*
 * Holds the settings for a detection session: limits on frame caching and result waiting, face
 * counts, which detect modes are enabled, the SDK type for each mode, and the rendering context.
 * Mode values are single bits (1, 2, 4 … 2048, as named by getDetectNameByMode), so they are
 * enabled and tested with bitwise operations on detectEnableFlg. A static table maps detect types
 * to model paths and is shared by every instance. switchDetect copies the detection settings from
 * another config and keeps context, eglContext, the encode size and useAsyncDetect unchanged.
 */
package com.dallevex.mint.aidetect.api;

import android.content.Context;
import android.opengl.EGLContext;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.lang.ref.WeakReference;

public class AiDetectConfig {
    /**
     * This table is static and shared across all configs; lookups for a type that was never set
     * return null.
     */
    private static SparseArray<String> SubModelPathArray = new SparseArray<>();

    public static void setDetectModelPath(int detectType, String path) {
        SubModelPathArray.put(detectType, path);
    }

    public static String getDetectModelPath(int detectType) {
        return SubModelPathArray.get(detectType);
    }

    public int maxFrameCacheSize = 0;// 最大帧缓存，0不限，多出的将丢弃
    public int maxWaitDetectResultTime = 15; // 最长的检测结果等待时间ms, 防止绘制的时候跟不上
    public int maxFaceCount = 1;
    public int maxFace3DCount = 1;
    public boolean enableExtraFace = false;
    public boolean enableExtraExpressionDetect = false;
    /**
     * There is no initializer, so this is false unless it is set.
     */
    public boolean useAsyncDetect;

    /**
     * This stays null until the first setDetectType call creates it.
     */
    public SparseIntArray detectTypeArray; // detect mode,sdkType
    /**
     * This is a bit mask of modes; for example, enabling 1 and 4 gives 5.
     */
    public int detectEnableFlg; // detect mode, enable flg

    public int frequency = -1; // hair, segment detect frequency
    public int faceGestureType;// 0:静态，1：动态
    public int faceGestureIndex = -1;// 选择了那种人脸手势的魔法

    public int faceGestureStopGame = 0;

    /**
     * The Context is held weakly so the config does not keep it alive; callers must handle get()
     * returning null.
     */
    public WeakReference<Context> context; // surface assets for load detect model
    public EGLContext eglContext; // detect thread context

    public int encodeWidth;//SDK 检测概率，需要宽
    public int encodeHeight;//SDK 检测概率，需要高

    public AiDetectConfig() {
    }

    public AiDetectConfig(Context context, EGLContext eglContext, int encodeWidth, int encodeHeight) {
        this.context = new WeakReference<>(context);
        this.eglContext = eglContext;
        this.encodeWidth = encodeWidth;
        this.encodeHeight = encodeHeight;
    }

    public void setDetectType(int detectMode, int detectType) {
        if (detectTypeArray == null) {
            detectTypeArray = new SparseIntArray();
        }
        detectTypeArray.put(detectMode, detectType);
    }

    /**
     * item may contain several bits. Example: the flag is 5, and setDetectEnable(4, false) leaves
     * 5 & ~4 = 1.
     */
    public void setDetectEnable(int item, boolean enable) {
        if (enable) {
            detectEnableFlg |= item;
        } else {
            detectEnableFlg &= ~item;
        }
    }

    /**
     * This returns true if any bit of detectMode is enabled, so a combined mask such as 3 is true
     * when either face or gesture is on.
     */
    public boolean isEnableDetect(int detectMode) {
        return (detectEnableFlg & detectMode) != 0;
    }

    public void switchDetect(AiDetectConfig sourceConfig) {
        if (sourceConfig == null)
            return;
        maxFrameCacheSize = sourceConfig.maxFrameCacheSize;
        maxWaitDetectResultTime = sourceConfig.maxWaitDetectResultTime;
        maxFaceCount = sourceConfig.maxFaceCount;
        maxFace3DCount = sourceConfig.maxFace3DCount;
        enableExtraFace = sourceConfig.enableExtraFace;
        enableExtraExpressionDetect = sourceConfig.enableExtraExpressionDetect;
        // The array is copied by reference, so both configs share one SparseIntArray afterwards,
        // and setDetectType on either one changes both.
        detectTypeArray = sourceConfig.detectTypeArray;
        detectEnableFlg = sourceConfig.detectEnableFlg;
        frequency = sourceConfig.frequency;
        faceGestureType = sourceConfig.faceGestureType;
        faceGestureIndex = sourceConfig.faceGestureIndex;
        faceGestureStopGame = sourceConfig.faceGestureStopGame;
    }

    @Override
    public String toString() {
        // Only the mask is shown, in binary; a flag of 5 prints "detectEnableFlg=101".
        return "detectEnableFlg=" + Integer.toBinaryString(detectEnableFlg);
    }


    /**
     * Only single-bit mode values have names; combined masks and any other value return "unknown".
     */
    public static String getDetectNameByMode(int mode)
    {
        String name = "unknown";
        switch (mode)
        {
            case 1:
                name = "face";
                break;
            case 2:
                name = "gesture";
                break;
            case 4:
                name = "bodySegment";
                break;
            case 8:
                name = "hairSegment";
                break;
            case 16:
                name = "expression";
                break;
            case 32:
                name = "handSegment";
                break;
            case 64:
                name = "bodyKeyPoints";
                break;
            case 128:
                name = "face3d";
                break;
            case 256:
                name = "cartoon";
                break;
            case 512:
                name = "faceSegment";
                break;
            case 1024:
                name = "faceGesture";
                break;
            case 2048:
                name = "tongueState";
                break;
        }
        return name;
    }

}
