/*
 * Holds, with no setters, a map from each beauty key to an integer level together with the key
 * that names the chosen thin-face type; the map is kept by reference, not copied.
 */
package com.duowan.live.beauty.style;

import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

import java.util.Map;

public class BeautyStyleSettingData {


    private Map<LiveBeautyKey, Integer> beautyMap;

    private LiveBeautyKey thinFaceType;

    public BeautyStyleSettingData(Map<LiveBeautyKey, Integer> beautyMap, LiveBeautyKey thinFaceType) {
        this.beautyMap = beautyMap;
        this.thinFaceType = thinFaceType;
    }

    public Map<LiveBeautyKey, Integer> getBeautyMap() {
        return beautyMap;
    }

    public
    LiveBeautyKey getThinFaceType() {
        return thinFaceType;
    }
}
