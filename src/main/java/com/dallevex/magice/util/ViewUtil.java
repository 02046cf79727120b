/*
 * Holds view and screen helpers: screen position, screen and status bar height, detaching a view,
 * and briefly disabling a view after a click.
 */
package com.dallevex.magice.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtil {

    /**
     * The default pause, in milliseconds, before a view accepts clicks again.
     */
    private static final long DEFAULT_CLICK_INTERVAL = 500;

    /** Where the view is on the screen. */
    public static RectF calcViewScreenLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Combines the screen offset of the top-left corner with the view's current size; before
        // layout the size is 0.
        return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's dimension by name and returns 0 when the resource is missing.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void removeSelfFromParent(View view) {
        // A null view, or one whose parent is not a ViewGroup, is left as it is.
        ViewParent parent = view == null ? null : view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /** Takes clicks off the view for a moment, so that a quick second tap does nothing. */
    public static void setClickInterval(View view) {
        setClickInterval(view, DEFAULT_CLICK_INTERVAL);
    }

    public static void setClickInterval(final View view, long intervalMillis) {
        if (view == null) {
            return;
        }
        // Both flags are cleared, so the view neither takes clicks nor shows as enabled until the
        // posted task sets both back to true.
        view.setClickable(false);
        view.setEnabled(false);
        // The re-enable task runs on the view's UI thread after the interval.
        view.postDelayed(() -> {
            view.setClickable(true);
            view.setEnabled(true);
        }, intervalMillis);
    }
}
