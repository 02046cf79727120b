/*
 * Computes a text size in pixels from the screen size and the encoder's video size. It compares
 * their aspect ratios, with both sizes put into short-side by long-side order, so rotation does
 * not change the result.
 */
package com.duowan.live.textwidget.utils;

import android.graphics.Point;
import android.util.DisplayMetrics;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.IStickerSetting;
import com.duowan.live.textwidget.manager.StickerSdkManager;

public class TextSizeUtils {
    private static final String TAG = "TextSizeUtils";

    private static final int STANDARD_WIDTH = 1080;
    private static final int STANDARD_DENSITY = 3;
    private static final int STANDARD_SIZE = 17;
    private static final float SIZE_RATIO = 0.047222223F;
    // 原理 当前屏幕缩放比例 / 标准屏幕缩放比例 ＝ 当前缩放文字大小 / 标准缩放文字大小 = 当前文字大小 / 当前屏幕尺寸
    // currentScale * 标准屏幕尺寸 / 标准比例 =  当前缩放文字大小
    // 1. 比例都是为了求出相对于整体尺寸（屏幕尺寸）固定大小的文本。
    // 2. 固定大小文字相对于当前屏幕尺寸占比
    public static int getTextSizePx() {
        Point currentResolution = screenSize();
        Point standardResolution = encodeSize();

        // Aspect ratios as short side over long side.
        float currentScaleValue = (currentResolution.x * 1.0f) / (currentResolution.y);
        float standardScaleValue = (standardResolution.x * 1.0f) / (standardResolution.y);
        // scaleValue rescales one encode side onto the screen's proportions, and scaleRatio
        // divides by it. The net result is scaleRatio equal to the larger aspect ratio over the
        // smaller, so it is never below 1.
        float scaleValue = (standardScaleValue > currentScaleValue) ?
                (currentResolution.x * standardResolution.y * 1.0f / currentResolution.y) :
                (currentResolution.y * standardResolution.x * 1.0f / currentResolution.x);
        float scaleRatio = (standardScaleValue > currentScaleValue) ?
                (standardResolution.x / scaleValue) : (standardResolution.y / scaleValue);
        // Example: screen 1080x2340 and encode 720x1280 give ratios 0.4615 and 0.5625 and
        // scaleRatio 1.21875. That gives 1080 × 0.047222223 × 1.21875 ≈ 62.16, truncated to 62.
        return (int) (currentResolution.x * SIZE_RATIO * scaleRatio);
    }

    private static Point encodeSize() {
        IStickerSetting iStickerSetting = StickerSdkManager.getInstance().getIStickerSetting();
        int encodeWidth = iStickerSetting.getVideoWidth();
        int encodeHeight = iStickerSetting.getVideoHeight();
        // Width and height are ordered by size, so landscape and portrait encode settings compare
        // the same way.
        int max = Math.max(encodeWidth, encodeHeight);
        int min = Math.min(encodeWidth, encodeHeight);
        return new Point(min, max);
    }

    private static Point screenSize() {
        DisplayMetrics dm = ArkValue.gContext.getResources().getDisplayMetrics();
        L.info(TAG, "getTextSizePx: " + dm);
        // Screen sides are ordered the same way as the encode size, so device rotation does not
        // affect the ratio.
        int max = Math.max(dm.widthPixels, dm.heightPixels);
        int min = Math.min(dm.widthPixels, dm.heightPixels);
        return new Point(min, max);
    }

}
