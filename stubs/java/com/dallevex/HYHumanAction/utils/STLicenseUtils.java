/*
 * Stand-in for the SenseTime tracker's licence activation. The licence service can't be had here,
 * so every check refuses.
 */
package com.dallevex.HYHumanAction.utils;

import android.content.Context;

public class STLicenseUtils {
    public static boolean checkLicense(Context context) {
        return false;
    }

    public static boolean checkLicense(Context context, String licensePath, boolean isFromAssets) {
        return false;
    }
}
