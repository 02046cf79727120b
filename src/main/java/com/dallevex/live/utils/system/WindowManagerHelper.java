/*
 * Builds WindowManager.LayoutParams for floating overlay windows, choosing the overlay window type
 * once from the running Android version. The overloads chain down to the three-argument form. The
 * first supplies wrap-content size, the next a default flag set, and the last fills in a
 * translucent format, top-left gravity, cutout handling and the soft-input mode.
 */
package com.dallevex.live.utils.system;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

public class WindowManagerHelper {

    /**
     * Android O and later use TYPE_APPLICATION_OVERLAY; M through N use TYPE_SYSTEM_ERROR; older
     * releases use TYPE_TOAST.
     */
    private static int OVERLAY_TYPE =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? WindowManager.LayoutParams.TYPE_SYSTEM_ERROR :
                            WindowManager.LayoutParams.TYPE_TOAST;


    public static WindowManager.LayoutParams getDefaultSystemWindowParams() {
        return getDefaultSystemWindowParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public static WindowManager.LayoutParams getDefaultSystemWindowParams(int width, int height) {
        // The default flags keep the window from taking focus, let touches outside it reach the
        // windows beneath, keep the screen on, and lay it out across the full screen.
        return getDefaultSystemWindowParams(width, height, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static WindowManager.LayoutParams getDefaultSystemWindowParams(int width, int height, int flags) {
        final WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams(
                width, height,
                OVERLAY_TYPE,
                flags,
                PixelFormat.TRANSLUCENT);
        //可以让view支持部分透明
        wmParams.format = PixelFormat.TRANSLUCENT;
        // With START|TOP gravity, the x and y fields of the params act as offsets from the
        // top-left corner.
        wmParams.gravity = Gravity.START | Gravity.TOP;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 支持刘海屏或水滴屏异形屏手机
            wmParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // ADJUST_NOTHING stops the window from being resized or moved when the soft keyboard
        // appears.
        wmParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        return wmParams;
    }
}
