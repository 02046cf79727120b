/*
 * Holds status bar helpers: its height, hiding it, and making it transparent with light or dark
 * icons. Each helper changes window flags on the window it is given and takes effect from then on.
 */
package com.dallevex.magice.util.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusbarUtils {

    public static int getStatusBarHeight(Context context) {
        // Returns 0 when the platform dimension is missing.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setStatusBarVisibility(Window window, boolean visible) {
        if (visible) {
            // Clearing or adding FLAG_FULLSCREEN shows or hides the status bar for this window.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Content is laid out under a transparent status bar. */
    public static void setTransparent(Activity activity) {
        translucentStatusBar(activity, true, false);
    }

    /**
     * @param translucent lay the content out under a transparent status bar
     * @param darkText    dark status bar icons, for a light page
     */
    public static void translucentStatusBar(Activity activity, boolean translucent, boolean darkText) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // Starts from the current UI flags, so bits set elsewhere are kept.
        int flags = decor.getSystemUiVisibility();
        if (translucent) {
            // The translucent flag would override the colour set below, and the
            // system-bar-backgrounds flag is needed for setStatusBarColor to apply.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // These two layout flags let the content extend under the status bar.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        // The icon colour is set or cleared even when translucent is false, and in that case the
        // window flags are left as they are.
        flags = darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
