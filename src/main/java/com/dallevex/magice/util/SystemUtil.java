/*
 * Reports the device model name and the Android release string, both read directly from
 * android.os.Build.
 */
package com.dallevex.magice.util;

import android.os.Build;

public class SystemUtil {

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
