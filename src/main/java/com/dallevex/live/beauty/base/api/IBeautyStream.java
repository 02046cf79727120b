package com.dallevex.live.beauty.base.api;

import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

import java.util.Map;

/**
 * 处理美颜相关的实现接口
 */
public interface IBeautyStream {

    /**
     * 设置美颜开关
     * @param isOpen    开关
     */
    void switchBeauty(boolean isOpen);

    /**
     * 设置是否使用算法大眼瘦脸
     * @param isOpen
     */
    void switchFaceDeform(boolean isOpen);

    /**
     * 设置美颜的数值
     * @param beautyValueMap
     */
    void setBeautyValueMap(Map<LiveBeautyKey, Float> beautyValueMap);

    /**
     * Single-key counterpart of setBeautyValueMap.
     */
    void setSingleBeautyValue(LiveBeautyKey key, float value);

    /**
     * 设置切割算法的美颜功能
     * @param key
     */
    void setThinFaceAlgorithm(LiveBeautyKey key);

    /**
     * 设置切割算法的瘦脸美颜
     * @param key
     * @param beautyValueMap
     */
    void setThinFaceAlgorithm(LiveBeautyKey key, Map<LiveBeautyKey, Float> beautyValueMap);

    /**
     * 设置素材以及分割
     */
    void switchAiDetect();

    /**
     * 设置素材存储路径
     * @param path  素材路径
     * @param clearLast 清除上个素材
     */
    void setAIWidget(String path, float canvasWidth, float canvasHeight, boolean clearLast, int rotateDegree);

    /**
     * 设置素材存储路径
     *
     * @param path   素材路径
     */
    void setExtraAIWidget(String path, int rotateDegree);

    /**
     * 设置素材手势
     * @param id        资源id
     * @param detail    详情,手势枚举
     * @param isFront   是否是前置摄像头
     */
    void setAiGesture(int id, String detail, boolean isFront);

    /**
     * 设置素材手势,恢复为None
     * @param detail    详情,手势枚举
     * @param isFront   是否是前置摄像头
     */
    void setAiGestureNone(String detail, boolean isFront);

    /**
     * isFront selects the front or the rear camera, as in setAiGesture.
     */
    void switchFilter(boolean isOpen, boolean isFront);

    /**
     * 设置当前滤镜
     * @param value
     */
    void setCurrentFilterValue(float value);

    /**
     * 设置当前滤镜
     * @param filterConfigBean 滤镜资源，显示在view里面的
     * @param value
     */
    void setSingleFilterValue(LiveBeautyFilterConfigBean filterConfigBean, float value);

    /**
     * 获取渲染数值值
     * @param hashId
     * @param packId
     * @param isFront 是否是前置摄像头
     * @return
     */
    int getRenderLevel(String hashId, String packId, boolean isFront);

    void setFacialAlgorithm(int facialPayload);

    void setBeautyMakeupEffect(String type, String content, float value);

    /**
     * Makeup values are keyed by Integer here, unlike the LiveBeautyKey map used for beauty
     * values.
     */
    void setBeautyMakeupValueMap(Map<Integer, Float> beautyMakeupValueMap);

    /**
     * 开启SDK 曝光
     * @param value
     */
    void setExposureCompensation(int value);

    void setBeautyLogLevel(int value);

    /**
     * 设置文字贴纸
     * @param path      素材路径
     * @param text      文字内容
     * @param renderLevel 渲染层级
     */
    void setTextSticker(String path, String text, int renderLevel);
}
