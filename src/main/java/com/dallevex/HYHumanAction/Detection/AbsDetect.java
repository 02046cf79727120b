package com.dallevex.HYHumanAction.Detection;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;

/**
 * Base for detection backends. A function is enabled through updateDetectConfigure, frames go
 * through processDetect, and getDetectInfo copies the latest result into a caller's HYDetectInfo.
 */
public abstract class AbsDetect {

    protected Context mContext;
    protected boolean isInited = false;
    /**
     * Set from every non-null frame passed to processDetect, even when detection itself is
     * skipped.
     */
    protected int image_height;
    protected int image_width;
    /**
     * Bit n is set when the DetectFunction with ordinal n has been added, and cleared on removal.
     * For example, ordinals 0 and 2 enabled gives 0b101 = 5.
     */
    protected long mDetectConfigIdentity;//最多支持64位的算法类型
    /**
     * Upper bound on faces copied into HYDetectInfo, whatever count the native detector reports.
     */
    protected int mMaxFaceNum = 5;

    /******************************************
     * 抽象类基础接口
     *
     *****************************************/
    /**
     * 初始化
     */
    public abstract void init(Context mContext);

    /**
     * 设置算法参数
     */
    public abstract void setDetectParam(HYDetectParamType type, float value);

    /**
     * 图像流检测
     *
     * @param data    image数据
     * @param imgType image数据格式
     */
    public abstract void processDetect(byte[] data, int width, int height, int rotation, HYDetectCommonNative.DataFormatType imgType);

    /**
     * 释放算法
     */
    public abstract void releaseDetect();

    /**
     * 重置算法
     */
    public abstract void resetDetect();

    /******************************************
     * 算法配置
     *
     *****************************************/
    /**
     * 更新配置（从assets路径读取）
     * @param function  配置项
     */
    public abstract HYDetectCommonNative.HYResultCode updateDetectConfigureFromAssetFile(HYDetectCommonNative.DetectFunction function, String modelPath);

    /**
     * 更新配置（从SD卡读取）
     * @param function  配置项
     * @param modelPath 模型路径
     */
    public abstract HYDetectCommonNative.HYResultCode updateDetectConfigure(HYDetectCommonNative.DetectFunction function, String modelPath);

    /**
     * 更新配置（从assets读取）
     * @param function  配置项
     */
    public abstract HYDetectCommonNative.HYResultCode updateDetectConfigure(HYDetectCommonNative.DetectFunction function);

    /**
     * 删除配置
     * @param function  配置项
     */
    public abstract HYDetectCommonNative.HYResultCode removeSubModelAndConfigFunc(HYDetectCommonNative.DetectFunction function);

    /******************************************
     * 算法结果获取
     *
     *****************************************/
    /**
     * 获取人脸结果
     */
    public abstract void getDetectInfo(HYDetectInfo info);


    /******************************************
     * 新增应用，仅HyDetect支持
     *          1. 人脸增强 HYFaceMapDetectWithFaceData
     *          2. 语音驱动表情 HYSpeechDrivenFaceAnimation
     *******************************************************************************************************************/

    /**
     * FaceMap Detect (result img data or skes)
     *
     * (HY human action could not support this feature)
     */
	public abstract HYDetectInfo executeFaceMapDetectWithFaceData(HYFaceInfo[] faceInfo, int ldmarkLen, int faceNum);

	/**
     * speech driven face animation (result blendshapes)
     *
     * (HY human action could not support this feature)
     */

	public abstract HYDetectInfo executeSpeechDrivenFaceAnimation(byte[] audioData, boolean isEnd, int audioDataLen, int format, HYDetectCommonNative.HYSpeech2FaceModelType modelType);
}
