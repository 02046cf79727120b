/*
 * Treats a call as a fast click when less than delayTime ms have passed since the previous call,
 * using one static timestamp shared by all callers.
 */
package com.dallevex.live.ui.utils;

public class ClickUtil {

    private static final int FAST_CLICK_DELAY_TIME = 800;  // 快速点击间隔
    private static long lastClickTime;

    /**
     * @return true 认为当前是快速点击，false 不认为当前是快速点击
     */
    public static boolean isFastClick(long delayTime){
        long currentClickTime = System.currentTimeMillis();
        boolean isFastClick = false;
        if ((currentClickTime - lastClickTime) < delayTime){   //认为当前是快速点击
            isFastClick =  true;
        }
        // Updated on every call, fast or not, so taps 500 ms apart with delayTime 800 all count as
        // fast.
        lastClickTime = currentClickTime;
        return isFastClick;
    }


}
