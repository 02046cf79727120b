/*
 * Converts between stored beauty values and seek bar progress. Only keys for which
 * BeautyConfigManager reports a double progress are rescaled between -50..50 and 0..100; any other
 * key passes through unchanged.
 */
package com.duowan.live.beauty.common;

import com.duowan.live.beauty.config.BeautyConfigManager;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

public class BeautySeekBarHelper {
    public static final int MIN_PROGRESS = 0;
    public static final int MAX_PROGRESS = 100;

    public static final int DOUBLE_MIN_PROGRESS = -50;
    public static final int DOUBLE_MAX_PROGRESS = 50;

    /***
     * 将实际的值转为seekbar的进度
     */
    public static int toSingleProgress(LiveBeautyKey beautyKey, int value) {
        if (BeautyConfigManager.getInstance().hasDoubleProgress(beautyKey)) {
            // Example: a value of -20 is shifted to 30, then 30 * 100 / 100 stays 30; the two
            // spans are equal, so the integer division is exact.
            value -= DOUBLE_MIN_PROGRESS;
            //转base 等比 -50,50 -> 0,100
            value = MIN_PROGRESS + value * (MAX_PROGRESS - MIN_PROGRESS) / (DOUBLE_MAX_PROGRESS - DOUBLE_MIN_PROGRESS);
        }
        return value;
    }

    /**
     * 将seekbar的进度转为实际的值
     */
    public static int toDoubleProgress(LiveBeautyKey beautyKey, int progress) {
        if (BeautyConfigManager.getInstance().hasDoubleProgress(beautyKey)) {
            progress += MIN_PROGRESS;
            //转双向等比  0,100 ->-50,50
            progress = DOUBLE_MIN_PROGRESS + progress * (DOUBLE_MAX_PROGRESS - DOUBLE_MIN_PROGRESS) / (MAX_PROGRESS - MIN_PROGRESS);
        }
        return progress;
    }
}
