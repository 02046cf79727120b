/*
 * Maps a beauty key, given directly or by ordinal, to a filter resource path; only FILTER_NONE has
 * a path, and every other key yields null.
 */
package com.duowan.live.beauty.process;

import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

public class BeautyFilterFactory {

    private static final String TAG = "BeautyFilterFactory";

    public static String beautyTypeToBKFilterType(LiveBeautyKey beautyType) {
        switch (beautyType) {
            case FILTER_NONE:
                return "filter/" + "yuanhua";
            default:
                return null;
        }
    }

    public static String beautyTypeToBKFilterType(int beautyTypeValue) {
        // Turns the ordinal into a key first, so both overloads share one mapping.
        LiveBeautyKey beautyKey = LiveBeautyKey.fromOrdinal(beautyTypeValue);
        return beautyTypeToBKFilterType(beautyKey);
    }
}
