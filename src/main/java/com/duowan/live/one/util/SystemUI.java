/*
 * Converts dp to pixels with the system density, tells portrait from landscape, and reads the
 * display's full pixel size from an activity's window.
 */
package com.duowan.live.one.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen helpers: dp to pixels, orientation, and the real size of the screen.
 */
public class SystemUI {

    /**
     * Uses the system's density, not an activity's, and rounds to the nearest pixel: 10dp at
     * density 2.75 gives 27.5, which rounds to 28.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Any orientation other than landscape, including undefined, counts as portrait.
     */
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int getScreenRealWidth(Activity activity) {
        return getRealMetrics(activity).widthPixels;
    }

    public static int getScreenRealHeight(Activity activity) {
        return getRealMetrics(activity).heightPixels;
    }

    /**
     * getRealMetrics fills in the whole display, including areas the system bars take, so these
     * sizes can be larger than the app's window.
     */
    private static DisplayMetrics getRealMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
