/*
 * Builds WindowManager.LayoutParams for overlay windows by delegating to WindowManagerHelper, each
 * variant differing only in the size and flags it passes.
 */
package com.dallevex.live.livefloating.utils;

import android.os.Build;
import android.view.WindowManager;

import com.dallevex.live.utils.system.WindowManagerHelper;

public class SystemUtils {

    /**
     * Android O and later use TYPE_APPLICATION_OVERLAY and older releases use TYPE_SYSTEM_ERROR.
     * The field is public and non-final, so it can be reassigned.
     */
    public static int OVERLAY_TYPE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;

    public static WindowManager.LayoutParams getDefaultSystemWindowParams() {
        // Wrap-content in both dimensions with WindowManagerHelper's default flags.
        return getDefaultSystemWindowParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public static WindowManager.LayoutParams getDefaultSystemWindowParams(int w, int h) {
        return WindowManagerHelper.getDefaultSystemWindowParams(w, h);
    }

    public static WindowManager.LayoutParams getUntouchableSystemWindowParams(int w, int h) {
        // Not focusable and not touchable, so the window takes no input and touches reach what
        // lies beneath; the screen is kept on.
        return getDefaultSystemWindowParams(w,h,WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    public static WindowManager.LayoutParams getFocusableWindowParams(int w, int h) {
        // Focusable, but FLAG_NOT_TOUCH_MODAL sends touches outside the window to the windows
        // behind it.
        return getDefaultSystemWindowParams(w,h,WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL|WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static WindowManager.LayoutParams getInputWindowParams(int w, int h) {
        return getDefaultSystemWindowParams(w,h,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    public static WindowManager.LayoutParams getDefaultSystemWindowParams(int w, int h, int flags) {
        return WindowManagerHelper.getDefaultSystemWindowParams(w, h, flags);
    }
}
