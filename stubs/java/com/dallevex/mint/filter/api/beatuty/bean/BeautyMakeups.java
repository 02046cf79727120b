/*
 * Stand-in for the media engine's makeup parts: keys 0 to 8 (blush, eye shadow, eye liner,
 * eyelashes, ..., teeth whitening, lip colour, ...).
 */
package com.dallevex.mint.filter.api.beatuty.bean;

import java.util.Arrays;
import java.util.List;

public class BeautyMakeups {
    private static final List<Integer> MAKEUP_LIST = Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8);

    public static List<Integer> getBeautyMakeupList() {
        return MAKEUP_LIST;
    }
}
