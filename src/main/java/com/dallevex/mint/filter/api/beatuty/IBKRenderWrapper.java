/*
 * Declares the control surface for the beauty render wrapper: setup and teardown, log level,
 * beauty and makeup values set as whole maps or one key at a time, filters, AI face, gesture and
 * sticker effects, mirroring, rendering a texture and game touch input. Starting settings arrive
 * as a BeautyFilterConfig in initBKBeauty, and stopBKBeauty is its counterpart.
 */
package com.dallevex.mint.filter.api.beatuty;

import android.content.Context;

import com.dallevex.mint.common.imagecollect.BeautyInfoProvider;
import com.dallevex.mint.filter.api.beatuty.bean.BeautyFilterConfigBean;
import com.dallevex.mint.filter.api.beatuty.config.BeautyFilterConfig;
import com.dallevex.mint.filter.api.beatuty.config.BeautyKey;
import com.dallevex.mint.filter.api.beatuty.game.IGameControl;

import java.util.Map;

/**
 * BKRenderWrapper对外提供的统一设置接口
 *
 */
public interface IBKRenderWrapper {

    /**
     * Takes the Android context and the BeautyFilterConfig holding output size, mirror flag,
     * thin-face key, and resource and config paths.
     */
    void initBKBeauty(final Context context, final BeautyFilterConfig config);

    void stopBKBeauty();

    //设置log等级
    void setBeautyLogLevel(int level);

    //获取BKRenderWrapper中的BeautyInfo对象
    BeautyInfoProvider getBeautyInfoProvider();

    //设置美颜的入口
    void setBeautyValueMap(Map<BeautyKey, Float> beautyValueMap);

    //设置美妆的入口
    void setBeautyMakeupEffect(String type, String filePath, float level);

    //设置美妆参数全集
    void setBeautyMakeupValueMap(Map<Integer, Float> beautyMuValueMap);

    //设置美颜参数的入口
    void setSingleBeautyValue(BeautyKey beautyKey,float value);

    //设置某个美妆
    void setSingleBeautyMakeupValue(int type,float value);

    //设置美颜AI人脸大小
    void setFacialAlgorithm(int faceUSize);

    //设置变脸
    void setAiFaceUEffect(String path,int  updateId);

    //设置额外的AI挂件
    void setExtraAIWidget(String path,int  updateId);

    //设置AI人脸
    boolean setAIWidget(String extraWidgetName,float faceU_size,float face_size,boolean isTailHead,int  faceSize);

    //设置AI手势识别
    void setHandGestureInfo(int isShowHandGestureInfo);

    //设置对应的手势Ai特效
    void setAiGesture(int gestureId,String path,boolean isLoop);

    //设置顶级美颜接口
    void switchBeauty(boolean status);

    //设置切脸接口
    void switchFaceDeform(boolean status);

    //设置AI手势音效
    void setAiMusicEffect(String path);

    //设置文字贴纸的切换
    void setTextSticker(String stickerType, String text, int deformId);

    //设置滤镜级别
    void setCurrentFilterValue(float currentFilterValue);

    //具体某个滤镜的切换
    void setSingleFilterValue(BeautyFilterConfigBean value, float param);

    //打开或者关闭滤镜
    void switchFilter(boolean status, boolean userBeautyFilter);

    /**
     * Sticker arguments come here as string-to-string pairs, unlike the typed Object values that
     * BeautyUIWrapper.updateSticker accepts.
     */
    void updateSticker(Map<String, String> args);

    /**
     * Takes a deform id plus a string map named as rich text config; setTextSticker above also
     * takes a deform id.
     */
    void loadSticker(String macroDeformID, Map<String, String> richTextConfig);

    //贴纸的事件回调
    void setListener(BeautyKitListener listener);

    //设置瘦脸算法
    void setThinFaceAlgorithm(BeautyKey beautyKey);

    //设置瘦脸算法2
    void setThinFaceAlgorithm(BeautyKey beautyKey, final Map<BeautyKey,Float> beautyValueMap);

    /**
     * A boolean switch between two beauty modes; BeautyFilterConfig carries a matching
     * isNewBeautyMode flag for startup.
     */
    void switchNewOldVersion(boolean isNewVersion);

    //设置镜像
    void setMirror(boolean isMirror);

    /**
     * Takes an input texture id and returns an int, the same shape as
     * BeautyUIWrapper.requestRender, which returns an output texture name or -1.
     */
    int requestRender(int textureId);

    IGameControl getGameControl();

    /**
     * Same argument shape as ISmartAssistantMgr.onTouch and BeautyUIWrapper.onTouch: action id, x,
     * y and orientation.
     */
    void doGameTouch(int actionId,float x,float y,int orientation);
}
