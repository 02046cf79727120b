/*
 * Defines the shared contract for a detection SDK manager: its lifecycle methods, model
 * configuration, per-frame detection, result extraction and parameter setters, all left to
 * subclasses. It also holds state that subclasses share: an init flag, the detect mode, the
 * Android context, the last image size, a face limit and a config identity. No behaviour is
 * implemented here, so the actual call order and the way each field is used are defined by each
 * subclass.
 */
package com.dallevex.sensetime_api;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;

import org.json.JSONObject;

public abstract class ISTDetectorManager {
    /**
     * Starts false, and nothing here sets it, so each subclass has to set and check it itself.
     */
    protected boolean isInited = false;

    protected HYDetectCommonNative.HYDetectMode mDetectMode;

    protected Context mContext;

    /**
     * processDetect's parameters have the same names as these fields, so an implementation must
     * write this.image_width and this.image_height to store them.
     */
    protected int image_width;

    protected int image_height;

    /**
     * Defaults to five faces and can be changed by subclasses.
     */
    protected int mMaxFaceNum = 5;

    /**
     * Public and never set here, so it stays 0 until a subclass or caller assigns it.
     */
    public long mDetectConfigIdentity;

    /**
     * 初始化算法sdk
     *
     * @param context
     */
    public abstract void init(Context context);

    /**
     * 算法sdk销毁释放资源
     */
    public abstract void releaseDetect();

    /**
     * 算法sdk下一帧检测前，重置部分参数（各种帧数统计，防抖统计等）
     */
    public abstract void resetDetect();

    /**
     * 获取人脸检测，表情检测等结果(各种算法检测结果jni 转换)
     *
     * @param info
     */
    public abstract void getDetectInfo(HYDetectInfo info);


    /**
     * 更新检测算法模型配置（从模型文件夹中读取）
     *
     * @param function
     */
    public abstract HYDetectCommonNative.HYResultCode updateDetectConfigure(HYDetectCommonNative.DetectFunction function);


    /**
     * 更新检测算法模型配置（动态加载模型文件路径）
     *
     * @param function
     */
    public abstract HYDetectCommonNative.HYResultCode updateDetectConfigure(HYDetectCommonNative.DetectFunction function, String strAssetModelPath, JSONObject strModelConfig, boolean isFromAsset);


    /**
     * 删除移除某个模型的配置功能
     *
     * @param function
     */
    public abstract HYDetectCommonNative.HYResultCode removeSubModelAndConfigFunc(HYDetectCommonNative.DetectFunction function);


    /**
     * 算法sdk检测
     *
     * @param image        图像部分
     * @param image_format 图像格式
     * @param image_width  图像宽
     * @param image_height 图像高
     */
    public abstract void processDetect(byte[] image, int image_format, int image_width, int image_height, HYDetectCommonNative.DataFormatType type);

    /**
     * 设置算法检测模式
     *
     * @param detectMode
     */
    public abstract void setDetectMode(HYDetectCommonNative.HYDetectMode detectMode);

    /**
     * 设置检测参数
     *
     * @param type 类型
     */
    public abstract void setDetectParam(HYDetectParamType type, float value);

}
