/*
 * Reads the status bar height in pixels from Android's own status_bar_height dimension, using the
 * mini-app application context.
 */
package com.dallevex.oak.miniapp.utils;

import android.content.res.Resources;

import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

public final class SystemUiUtils {
    public static int getStatusBarHeight() {
        Resources resources = MiniAppProxy.getApplicationContext().getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Gives 0 when the system defines no such resource.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
