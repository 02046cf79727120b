/*
 * Callback receiving the outcome of applying a beauty style.
 */
package com.duowan.live.beauty.style;

public interface BeautyStyleSettingCallback {
    void onBeautyStyleSet(BeautyStyleSettingData styleSettingData);
}
