/*
 * Switches an activity between immersive fullscreen and normal display. hideSysBar adds the
 * hide-navigation and sticky-immersive bits to the decor view's current system UI flags, each only
 * on API levels that support it, and sets the window's fullscreen flag. showSysBar clears those
 * same bits and the fullscreen flag. Both start from the existing flag value, so other flags set
 * elsewhere stay untouched, and both do nothing for a null activity.
 */
package com.dallevex.magics.hyvideo.sdk.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * @desc: 系统ui工具
 */
public class SystemUiUtils {

    private SystemUiUtils() {
    }

    public static void hideSysBar(Activity context) {
        if (context == null) {
            return;
        }
        ViewGroup decorView = getDecorView(context);
        int visibility = decorView.getSystemUiVisibility();

        // OR-ing into the value read above keeps any other system UI flags the view already had.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            visibility |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            visibility |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        decorView.setSystemUiVisibility(visibility);
        context.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
    }

    public static void showSysBar(Activity context) {
        if (context == null) {
            return;
        }
        ViewGroup decorView = getDecorView(context);
        int visibility = decorView.getSystemUiVisibility();

        // Clears only the bits that hideSysBar sets, under the same API-level checks, so a hide
        // followed by a show returns the other flags to what they were.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            visibility &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            visibility &= ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        decorView.setSystemUiVisibility(visibility);
        context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Returns null for a null activity; both methods above check for null first, so the value they
     * get here is never null.
     */
    public static ViewGroup getDecorView(Activity context) {
        if (context == null) {
            return null;
        }

        return (ViewGroup) context.getWindow().getDecorView();
    }
}
