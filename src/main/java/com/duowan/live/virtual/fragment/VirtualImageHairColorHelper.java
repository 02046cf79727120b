package com.duowan.live.virtual.fragment;

/**
 * The 2D model's hair colour choice: the selected colour index (-1 for none) and whether the
 * model offers more than one colour.
 */
public class VirtualImageHairColorHelper {
    private static int sHairColorIndex = -1;
    private static boolean sVirtualHairHasMore;

    public static int getHairColorIndex() {
        return sHairColorIndex;
    }

    public static boolean isVirtualHairHasMore() {
        return sVirtualHairHasMore;
    }

    public static void setVirtualHairHasMore(boolean hasMore) {
        sVirtualHairHasMore = hasMore;
    }
}
