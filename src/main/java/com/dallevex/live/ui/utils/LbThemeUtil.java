package com.dallevex.live.ui.utils;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window look of the live screens' dialogs.
 */
public class LbThemeUtil {

    /**
     * Shows or hides the status bar while the window is shown (landscape dialogs hide it).
     */
    public static void setStatusBarVisibility(Window window, boolean visible) {
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        if (visible) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
