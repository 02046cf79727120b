package com.duowan.live.one.util;

import android.graphics.Point;
import android.util.DisplayMetrics;

import com.duowan.auk.ArkValue;

/**
 * Sizes for the floating tool windows: dp to px and the screen size in px.
 */
public class UiUtil {

    public static int dpToPx(float dp) {
        return SystemUI.dpToPx(dp);
    }

    public static Point screenSize() {
        DisplayMetrics metrics = ArkValue.gContext.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
