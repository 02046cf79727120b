/*
 * Stand-in for the Youtu tracker's licence activation. The licence service can't be had here, so
 * every check refuses.
 */
package com.dallevex.HYHumanAction.utils;

import android.content.Context;

public class YTLicenseUtils {
    public static boolean checkLicenseFromAssets(Context context, String licensePath) {
        return false;
    }
}
