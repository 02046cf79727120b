package com.dallevex.magics.live.emoji;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen sizes that the emoji keyboard needs to tell the soft keyboard's height.
 */
public class ScreenUtils {

    /**
     * The height apps may use: the display without the navigation bar.
     */
    public static int getAvailableScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
