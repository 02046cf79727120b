package com.duowan.live.beauty.config;

import org.json.JSONObject;

/**
 * One beauty item's range in a beauty config: the percent it starts at and the engine values that
 * 0 and 100 percent stand for.
 */
public class BeautyElement {
    public int defaultPercent;
    public float minValue;
    public float maxValue;

    public static BeautyElement createFromJsonObj(JSONObject obj) {
        BeautyElement element = new BeautyElement();
        element.defaultPercent = obj.optInt("default", 0);
        element.minValue = (float) obj.optDouble("min", 0);
        element.maxValue = (float) obj.optDouble("max", 1);
        return element;
    }
}
