/*
 * Adapts the IBeautyStream interface to a BeautyStream supplied at construction. Most methods
 * forward their arguments unchanged. Methods taking LiveBeautyKey or LiveBeautyFilterConfigBean
 * first convert them through BeautyKeyBuilder or BeautyFilterConfigBeanBuilder. Methods taking a
 * map rebuild a new HashMap keyed by the converted keys before forwarding. A few methods answer
 * locally without touching the stream.
 */
package com.dallevex.magics.mint.impl;

import com.dallevex.live.beauty.base.api.IBeautyStream;
import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.magics.mint.builder.BeautyFilterConfigBeanBuilder;
import com.dallevex.magics.mint.builder.BeautyKeyBuilder;
import com.dallevex.magics.mint.utils.AiDetectConfigHelper;
import com.dallevex.mint.client.base.video.BeautyStream;
import com.dallevex.mint.filter.api.beatuty.bean.BeautyFilterConfigBean;
import com.dallevex.mint.filter.api.beatuty.config.BeautyKey;
import com.dallevex.mint.filter.beauty.HBKEffectLevel;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BeautyStreamImpl implements IBeautyStream {

    /**
     * Set only by the constructor and never reassigned; the constructor does not check for null,
     * so a null stream fails with NullPointerException on the first forwarding call.
     */
    private BeautyStream mBeautyStream;

    public BeautyStreamImpl(BeautyStream beautyStream) {
        mBeautyStream = beautyStream;
    }

    @Override
    public void switchAiDetect() {
        // The detection config is fetched from AiDetectConfigHelper on every call, so the stream
        // receives whatever the helper reports at that moment.
        mBeautyStream.switchAiDetect(AiDetectConfigHelper.getAiDetectConfig());
    }

    @Override
    public void setTextSticker(String text, String fontPath, int color) {
    }

    /**
     * Returns the Sticker effect level for every gallery, item and duet value, without asking the
     * stream.
     */
    @Override
    public int getRenderLevel(String galleryName, String itemName, boolean duet) {
        return HBKEffectLevel.Sticker.getLevel();
    }

    @Override
    public void setAIWidget(String packageName, float justifiedWidth, float justifiedHeight, boolean needRender, int gravity) {
        mBeautyStream.setAIWidget(packageName,justifiedWidth,justifiedHeight,needRender,gravity);
    }

    @Override
    public void setExtraAIWidget(String packageName, int affectTarget) {
        mBeautyStream.setExtraAIWidget(packageName,affectTarget);
    }

    @Override
    public void switchFaceDeform(boolean on) {
        mBeautyStream.switchFaceDeform(on);
    }

    @Override
    public void setSingleFilterValue(LiveBeautyFilterConfigBean key, float value) {
        BeautyFilterConfigBean bean = BeautyFilterConfigBeanBuilder.filterConfigBeanBuilder(key);
        mBeautyStream.setSingleFilterValue(bean,value);
    }

    @Override
    public void setFacialAlgorithm(int algorithm) {
        mBeautyStream.setFacialAlgorithm(algorithm);
    }

    /**
     * A null or empty map returns early without calling the stream at all. Each entry is re-keyed;
     * if two LiveBeautyKeys convert to the same BeautyKey, HashMap.put keeps the value from
     * whichever entry the source map iterates last. For example, two entries in give two converted
     * entries and one setBeautyValueMap call out.
     */
    @Override
    public void setBeautyValueMap(Map<LiveBeautyKey, Float> beautyValueMap) {
        if(beautyValueMap != null && beautyValueMap.size() > 0){
            Map<BeautyKey, Float> mapValue = new HashMap<>();
            Set<Map.Entry<LiveBeautyKey, Float>> set = beautyValueMap.entrySet();
            for (Map.Entry<LiveBeautyKey, Float> entry:set ) {
                LiveBeautyKey key = entry.getKey();
                BeautyKey afterKey = BeautyKeyBuilder.beautyKeyBuilder(key);
                mapValue.put(afterKey,entry.getValue());
            }
            mBeautyStream.setBeautyValueMap(mapValue);
        }
    }

    @Override
    public void setBeautyMakeupEffect(String effectName, String color, float level) {
        mBeautyStream.setBeautyMakeupEffect(effectName,color,level);
    }

    @Override
    public void setThinFaceAlgorithm(LiveBeautyKey beautyKey) {
        BeautyKey key = BeautyKeyBuilder.beautyKeyBuilder(beautyKey);
        mBeautyStream.setThinFaceAlgorithm(key);
    }

    @Override
    public void setAiGesture(int gesture, String action, boolean on) {
        mBeautyStream.setAiGesture(gesture,action,on);
    }

    /**
     * Forwards to setAiGesture with gesture fixed at 0 and the message passed in the action slot.
     */
    @Override
    public void setAiGestureNone(String message, boolean on) {
        mBeautyStream.setAiGesture(0,message,on);
    }

    @Override
    public void setSingleBeautyValue(LiveBeautyKey key, float value) {
        BeautyKey beautyKey = BeautyKeyBuilder.beautyKeyBuilder(key);
        mBeautyStream.setSingleBeautyValue(beautyKey,value);
    }

    @Override
    public void setCurrentFilterValue(float value) {
        mBeautyStream.setCurrentFilterValue(value);
    }

    @Override
    public void setBeautyMakeupValueMap(Map<Integer, Float> beautyMakeupValueMap) {
        mBeautyStream.setBeautyMakeupValueMap(beautyMakeupValueMap);
    }

    @Override
    public void switchBeauty(boolean on) {
        mBeautyStream.switchBeauty(on);
    }

    @Override
    public void switchFilter(boolean on, boolean isCallFromAppInit) {
        mBeautyStream.switchFilter(on,isCallFromAppInit);
    }

    @Override
    public void setExposureCompensation(int value) {
        mBeautyStream.setExposureCompensation(value);
    }

    /**
     * Unlike the single-argument overload, nothing reaches the stream when the value map is null
     * or empty, not even the algorithm key. Otherwise the key and every entry are converted, then
     * both are forwarded in one call.
     */
    @Override
    public void setThinFaceAlgorithm(LiveBeautyKey beautyKey, Map<LiveBeautyKey, Float> thinFaceValueMap) {
        if(thinFaceValueMap != null && thinFaceValueMap.size() > 0){
            BeautyKey key = BeautyKeyBuilder.beautyKeyBuilder(beautyKey);
            Map<BeautyKey, Float> mapValue = new HashMap<>();
            Set<Map.Entry<LiveBeautyKey,Float>> entrySet = thinFaceValueMap.entrySet();
            for (Map.Entry<LiveBeautyKey,Float> entry : entrySet) {
                LiveBeautyKey beautyKey1 = entry.getKey();
                Float value = entry.getValue();
                BeautyKey afterkey = BeautyKeyBuilder.beautyKeyBuilder(beautyKey1);
                mapValue.put(afterkey,value);
            }
            mBeautyStream.setThinFaceAlgorithm(key,mapValue);
        }
    }

    @Override
    public void setBeautyLogLevel(int level) {
        mBeautyStream.setBeautyLogLevel(level);
    }


}
