package com.dallevex.HYHumanAction.Detection;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYSegmentInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;

/**
 * Contract behind HYDetectTools. The class holds no state or logic, and every method is abstract,
 * so a subclass must supply all of them. Option changes report their outcome as an HYResultCode
 * return value. The execute methods return result objects: HYDetectInfo from all of them except
 * executeSegmentForSplitScreen, which returns HYSegmentInfo. Image calls take width, height and
 * stride as separate values together with a DataFormatType. executeFaceMapWithFaceData takes
 * watermask dimensions instead of a frame. setLicensePath receives its flag as isDevelopState,
 * while HYDetectTools passes the same value in under the name enable. Nothing here says what must
 * happen on null, empty or short input, so each implementation defines that.
 */
public abstract class IHYDetect {
    /**
     * 设置所有sdk的证书路径
     *
     * @param sdkType        :证书对应的sdk
     * @param licensePath    :license路径
     * @param isDevelopState :是否是开发状态,若是开发状态，所有sdk的异常事件全部抛出，否则需要sdk进行过滤
     */
    abstract public void setLicensePath(HYDetectCommonNative.SDKType sdkType, String licensePath, boolean isDevelopState);

    /**
     * 预配置参数，如： graphType
     *
     * @param type  预配置参数类型
     * @param param 参数值
     */
    abstract public void setPresetParam(HYPresetParamType type, float param);

    /**
     * 算法配置参数，engine 或 sdk默认配置文件中没有的参数
     *
     * @param type  算法sdk 参数类型
     * @param param 参数值
     */
    abstract public void setDetectParam(HYDetectParamType type, float param);


    /**
     *  @brief 设置traker算法模式。
     *  @param detectMode 模式类型
     */
    abstract public void setDetectMode(HYDetectCommonNative.HYDetectMode detectMode);

    /**
     *  @brief 添加检测项。
     */
    abstract public HYDetectCommonNative.HYResultCode addDetectOption(HYDetectCommonNative.DetectFunction detectFunction, HYDetectCommonNative.SDKType sdkType);

    /**
     *  @brief 添加检测项。
     */
    abstract public HYDetectCommonNative.HYResultCode addDetectOptionFromConfig(String configPath, boolean enable);




    /**
     *  @brief 删除支持的检测项。
     */
    abstract public HYDetectCommonNative.HYResultCode removeDetectOption(HYDetectCommonNative.DetectFunction detectFunction);


    /**
     *  @brief 执行检测
     *  @param imageData   像素输入
     *  @param width 像素数据的宽度
     *  @param height 像素数据的高度
     *  @return 人脸信息
     */
    abstract public HYDetectInfo executeDetectOnPixelData(byte[] imageData, int width, int height, int stride, int orientation, HYDetectCommonNative.DataFormatType dataFormat);

    /**
     * 执行人脸建图功能
     *
     * @param faceData       faceInfo数据
     * @param watermaskWidth  人脸建图时watermask长度
     * @param watermaskHeight 人脸建图时watermask高度
     */
    abstract public HYDetectInfo executeFaceMapWithFaceData(HYFaceInfo[] faceData, int watermaskWidth, int watermaskHeight);

    /**
     *  @brief 执行语音驱动表情功能
     *  @param audioData pcm格式音频数据
     *  @return 人脸信息
     */
    abstract public HYDetectInfo executeSpeechDrivenFaceAnimation(byte[] audioData, boolean orangeSpecialMode, int size, int mild, HYDetectCommonNative.HYSpeech2FaceModelType modelType);

    /**
     *  @brief 执行AI前后景分割功能
     *  @param imageData   像素输入
     *  @param width 像素数据的宽度
     *  @param height 像素数据的高度
     *  @return 分割信息
     */
    abstract public HYSegmentInfo executeSegmentForSplitScreen(byte[] imageData, int width, int height, int stride, HYDetectCommonNative.DataFormatType dataFormat, boolean isTrueMask);

    /**
     *  @brief 执行检测
     *  @param face 人脸信息
     *  @param imageData   像素输入
     *  @param width 像素数据的宽度
     *  @param height 像素数据的高度
     *  @return 人脸信息
     */
    abstract public HYDetectInfo executeFaceAnimation(HYFaceInfo face, byte[] imageData, int width, int height, int stride, HYDetectCommonNative.DataFormatType dataFormat);

    /**
     *  @brief 执行检测
     *  @param face 人脸信息
     *  @param imageData   像素输入
     *  @param width 像素数据的宽度
     *  @param height 像素数据的高度
     *  @return 人脸信息
     */
    abstract public HYDetectInfo executeFaceGesture(HYFaceInfo face, byte[] imageData, int width, int height, int stride, HYDetectCommonNative.DataFormatType dataFormat, HYDetectCommonNative.HYMinigameMotion motion);

    /**
     *  @brief 执行检测
     *  @param face 人脸信息
     *  @param imageData   像素输入
     *  @param width 像素数据的宽度
     *  @param height 像素数据的高度
     *  @return 人脸信息
     */
    abstract public HYDetectInfo executeCartoonProcess(HYFaceInfo face, byte[] imageData, int width, int height, int stride, HYDetectCommonNative.DataFormatType dataFormat);

    /**
     *  @brief 执行检测
     *  @param face 人脸信息
     *  @param imageData   像素输入
     *  @param width 像素数据的宽度
     *  @param height 像素数据的高度
     *  @return 人脸信息
     */
    abstract public HYDetectInfo executeFaceSegment(HYFaceInfo face, byte[] imageData, int width, int height, int stride, HYDetectCommonNative.DataFormatType dataFormat);

    /**
     * 重置tracker
     */
    abstract public void resetDetectTools();

    /**
     *  @brief 销毁检测tracker
     */
    abstract public void destroyDetectTools();

    /**
     * @param debug 设置是否打开调试
     */
    abstract public void setEnableLogs(boolean debug);
}
