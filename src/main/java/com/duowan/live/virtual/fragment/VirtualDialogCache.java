package com.duowan.live.virtual.fragment;

/**
 * The tab each avatar panel was on when it last closed, so that it opens there again. Both start
 * on the 2D model tab.
 */
public class VirtualDialogCache {

    private static int sCachePage = 1;
    private static int sCachePageLand = 1;

    public static int getCachePage() {
        return sCachePage;
    }

    public static void setCachePage(int page) {
        sCachePage = page;
    }

    public static int getCachePageLand() {
        return sCachePageLand;
    }

    public static void setCachePageLand(int page) {
        sCachePageLand = page;
    }
}
