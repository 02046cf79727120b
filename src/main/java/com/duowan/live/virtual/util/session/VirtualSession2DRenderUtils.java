package com.duowan.live.virtual.util.session;

/**
 * Which renderer draws the 2D avatar. This app draws it with the beauty kit's Live2D renderer
 * (Virtual2DRender), so backgrounds go to it as file paths.
 */
public class VirtualSession2DRenderUtils {

    public static boolean isUseBkLive2D() {
        return true;
    }
}
