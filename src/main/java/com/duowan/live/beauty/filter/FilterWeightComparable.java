/*
 * Sorts filter beans so that larger weights come first, as the comparator handed to a sort.
 */
package com.duowan.live.beauty.filter;

import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;

import java.util.Comparator;

/**
 * Orders filters by weight, the heaviest first.
 */
public class FilterWeightComparable implements Comparator<LiveBeautyFilterConfigBean> {

    @Override
    public int compare(LiveBeautyFilterConfigBean o1, LiveBeautyFilterConfigBean o2) {
        // The arguments are swapped to get descending order: weights 3 and 7 give a positive
        // result, placing 7 first.
        return Integer.compare(o2.getWeight(), o1.getWeight());
    }
}
