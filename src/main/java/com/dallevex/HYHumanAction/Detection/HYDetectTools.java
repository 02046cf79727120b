package com.dallevex.HYHumanAction.Detection;

import android.content.Context;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYSegmentInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.HYHumanAction.utils.HYDetectParamType;
import com.dallevex.HYHumanAction.utils.HYPresetParamType;
import com.dallevex.HYHumanAction.utils.LogUtils;

/**
 * Thin facade over one IHYDetect. Every public method passes its arguments through unchanged and
 * returns the result as is. No null, range or state checks happen here, so validation and error
 * reporting belong to the implementation.
 */
public class HYDetectTools {
    /**
     * Set only in the constructor and never replaced, so every call reaches the same engine
     * object, including calls made after destroyDetectTools.
     */
    private IHYDetect mHYDetect;

    public HYDetectTools(Context context) {
        // The Context is handed only to HYDetect; this class keeps no reference of its own.
        mHYDetect = new HYDetect(context);
    }

    /**
     * 设置所有sdk的证书路径
     *
     * @param sdkType:证书对应的sdk
     * @param licensePath:license路径
     * @param enable:是否启用了证书
     */
    public void setLicensePath(HYDetectCommonNative.SDKType sdkType, String licensePath, boolean enable) {
        // The flag goes into the slot IHYDetect names isDevelopState. Its meaning is set there,
        // not by the name enable.
        mHYDetect.setLicensePath(sdkType, licensePath, enable);
    }

    /**
     * 设置所有sdk的预配置参数
     *
     * @param paramType: 预配置的类型
     * @param param:预配置的参数
     */
    public void setPresetParam(HYPresetParamType paramType, float param) {
        mHYDetect.setPresetParam(paramType, param);
    }

    /**
     * 设置所有sdk的检测参数
     *
     * @param paramType: 检测参数的类型
     * @param param:检测参数的值
     */
    public void setDetectParam(HYDetectParamType paramType, float param) {
        mHYDetect.setDetectParam(paramType, param);
    }

    /**
     * 设置每个sdk的具体检测模式，如每帧检测或者间隔帧检测
     *
     * @param detectMode 检测模式
     */
    public void setDetectMode(HYDetectCommonNative.HYDetectMode detectMode) {
        mHYDetect.setDetectMode(detectMode);
    }

    /**
     * 添加检测功能项
     *
     * @param detectFunction options detail list
     * @param sdkType        具体的sdkType
     */
    public HYDetectCommonNative.HYResultCode addDetectOption(HYDetectCommonNative.DetectFunction detectFunction, HYDetectCommonNative.SDKType sdkType) {
        // Failure comes back as an HYResultCode rather than an exception, so callers must check
        // the returned code.
        return mHYDetect.addDetectOption(detectFunction, sdkType);
    }

    /**
     * 添加检测功能项
     *
     * @param configPath :配置文件路径
     * @param enable  :是否打开对应配置文件
     */
    public HYDetectCommonNative.HYResultCode addDetectOptionFromConfig(String configPath, boolean enable) {
        return mHYDetect.addDetectOptionFromConfig(configPath, enable);
    }

    /**
     * 删除检测功能项
     *
     * @param options detail list
     */
    public HYDetectCommonNative.HYResultCode removeDetectOption(HYDetectCommonNative.DetectFunction options) {
        return mHYDetect.removeDetectOption(options);
    }

    /**
     * 执行像素输入的检测功能/图片/视频等
     *
     * @param data         图像的像素数据，NV21为y,u相邻存储,buff需要合并。BGRA则r,b相反存储
     * @param width        像素数据的宽度
     * @param height       像素数据的高度
     * @param stride       图像的宽度
     * @param orientation  像素数据的方向
     * @param dataFormat   像素数据的格式
     */
    public HYDetectInfo executeDetectOnPixelData(byte[] data, int width, int height, int stride, int orientation, HYDetectCommonNative.DataFormatType dataFormat) {
        // width, height and stride are passed separately and unchanged. Nothing here checks that
        // data is long enough for them.
        return mHYDetect.executeDetectOnPixelData(data, width, height, stride, orientation, dataFormat);
    }

    /**
     * 执行人脸建图功能
     *
     * @param resultArray       faceInfo数据
     * @param width        watermask宽度
     * @param height       watermask高度
     */
    public HYDetectInfo executeFaceMapWithFaceData(HYFaceInfo[] resultArray, int width, int height) {
        // width and height size the watermask, not a camera frame.
        return mHYDetect.executeFaceMapWithFaceData(resultArray, width, height);
    }

    /**
     * 执行语音驱动表情功能
     *
     * @param data        音频pcm数据
     */
    public HYDetectInfo executeSpeechDrivenFaceAnimation(byte[] data, boolean orangeSpecialMode, int size, int mild, HYDetectCommonNative.HYSpeech2FaceModelType modelType) {
        // orangeSpecialMode, size, mild and modelType are passed through unchanged; this method
        // neither inspects nor clamps them.
        return mHYDetect.executeSpeechDrivenFaceAnimation(data, orangeSpecialMode, size, mild, modelType);
    }

    /**
     * 执行ai背景前后景分割
     *
     * @param data        图像的像素数据
     * @param width       像素数据的宽度
     * @param height      像素数据的高度
     * @param stride      图像的宽度
     * @param dataFormat  像素数据的格式
     * @param isTrueMask  当前是否使用拖尾
     */
    public HYSegmentInfo executeSegmentForSplitScreen(byte[]  data, int width, int height, int stride, HYDetectCommonNative.DataFormatType dataFormat, boolean isTrueMask) {
        // Unlike the other execute calls, this one returns an HYSegmentInfo instead of an
        // HYDetectInfo.
        return mHYDetect.executeSegmentForSplitScreen(data, width, height, stride, dataFormat, isTrueMask);
    }

    /**
     * 执行全局渲染特效功能（美颜、美妆、滤镜、美型、趋势等功能）
     *
     * @param face         默认人脸数据
     * @param data         图像的像素数据
     * @param width        像素数据的宽度
     * @param height       像素数据的高度
     * @param stride       图像的宽度
     * @param dataFormat   像素数据的格式
     */
    public HYDetectInfo executeFaceAnimation(HYFaceInfo face, byte[] data, int width, int height, int stride, HYDetectCommonNative.DataFormatType dataFormat) {
        return mHYDetect.executeFaceAnimation(face, data, width, height, stride, dataFormat);
    }

    /**
     * 执行小游戏模式（人脸识别动作、手势识别等功能）
     *
     * @param face         默认人脸数据
     * @param data         图像的像素数据
     * @param width        像素数据的宽度
     * @param height       像素数据的高度
     * @param stride       图像的宽度
     * @param dataFormat   像素数据的格式
     * @param motions      待检测的动作
     */
    public HYDetectInfo executeFaceGesture(HYFaceInfo face, byte[] data, int width, int height, int stride, HYDetectCommonNative.DataFormatType dataFormat, HYDetectCommonNative.HYMinigameMotion motions) {
        return mHYDetect.executeFaceGesture(face, data, width, height, stride, dataFormat, motions);
    }

    /**
     * 执行人像卡通化(漫画）功能
     *
     * @param face         默认人脸数据
     * @param data         图像的像素数据
     * @param width        像素数据的宽度
     * @param height       像素数据的高度
     * @param stride       图像的宽度
     * @param dataFormat   像素数据的格式
     */
    public HYDetectInfo executeCartoonProcess(HYFaceInfo face, byte[] data, int width, int height, int stride, HYDetectCommonNative.DataFormatType dataFormat) {
        return mHYDetect.executeCartoonProcess(face, data, width, height, stride, dataFormat);
    }

    /**
     * 执行人脸分割功能
     *
     * @param face         默认人脸数据
     * @param data         图像的像素数据
     * @param width        像素数据的宽度
     * @param height       像素数据的高度
     * @param stride       图像的宽度
     * @param dataFormat   像素数据的格式
     */
    public HYDetectInfo executeFaceSegment(HYFaceInfo face, byte[] data, int width, int height, int stride, HYDetectCommonNative.DataFormatType dataFormat) {
        return mHYDetect.executeFaceSegment(face, data, width, height, stride, dataFormat);
    }

    /**
     * 重置tracker
     */
    public void resetDetectTools() {
        mHYDetect.resetDetectTools();
    }

    /**
     * 销毁DetectTools内所有sdk的检测引擎
     */
    public void destroyDetectTools() {
        // After this call the same mHYDetect is still referenced, and later calls are still
        // forwarded to it.
        mHYDetect.destroyDetectTools();
    }

    /**
     * @param debug 设置是否打开调试
     */
    public void setEnableLogs(boolean debug) {
        // LogUtils is switched through a static call, so the setting applies class-wide, not just
        // to this instance. Because it is set before the engine is told, any LogUtils output from
        // inside the engine call already follows the new value.
        LogUtils.setIsLoggable(debug);
        mHYDetect.setEnableLogs(debug);
    }
}
