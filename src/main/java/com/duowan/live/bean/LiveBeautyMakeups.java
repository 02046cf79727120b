package com.duowan.live.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The makeup parts the beauty kit takes a strength for, by key: 0 blusher, 1 eye shadows, 2 eye
 * lines, 3 eyelashes, 4 contour, 5 teeth whitening, 6 lip colour, 7 shadow, 8 eyebrows.
 */
public class LiveBeautyMakeups {

    private static final int MAKEUP_PART_COUNT = 9;

    public static List<Integer> getBeautyMakeupList() {
        List<Integer> list = new ArrayList<>(MAKEUP_PART_COUNT);
        for (int key = 0; key < MAKEUP_PART_COUNT; key++) {
            list.add(key);
        }
        return list;
    }
}
