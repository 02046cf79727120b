/*
 * Places overlay windows through the system WindowManager: a reusable toast text view and a
 * one-shot alert dialog view. Each method that adds or shows a window first checks overlay
 * permission and returns early, with null or nothing, when it is missing. initFloatingToast adds
 * the toast once and leaves it hidden. showFloatingToast then makes it visible, sets its text and
 * schedules a runnable from the caller on the main handler, so that runnable decides what happens
 * after the delay. The alert view is created and added on each call, and either of its buttons
 * removes it from the window manager before the caller's listener runs.
 */
package com.dallevex.live.livefloating.helper;

import android.app.Service;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.live.livefloating.R;
import com.dallevex.live.livefloating.floating.FloatingActionButton;
import com.dallevex.live.livefloating.view.LiveAlertView;
import com.dallevex.live.utils.system.WindowManagerHelper;
import com.dallevex.permissions.AndPermissions;

import java.lang.ref.WeakReference;

public class FloatingViewHelper {
    private static final String TAG = "FloatingViewHelper";
    /* *********************************************************************************************
     * Toast
     ***********************************************************************************************/
    public static TextView initFloatingToast(WindowManager windowManager){
        // Without overlay permission nothing is inflated or added, and callers get null instead of
        // a view.
        if (!AndPermissions.get().overlay().check()) {
            L.error(TAG, "没有悬浮窗权限");
            return null;
        }
        if (windowManager == null) {
            L.error(TAG, "windowManager == null");
            return null;
        }
        // The view is inflated with no parent because the window manager becomes its parent
        // through addView.
        TextView mFloatingToast = (TextView)LayoutInflater.from(ArkValue.gContext).inflate(R.layout.service_toast_view, null);
        mFloatingToast.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams params = FloatingActionButton.Builder.getDefaultSystemWindowParams(ArkValue.gContext);
        params.gravity = Gravity.CENTER;
        // The view is added to the window and then hidden, so it stays attached and later calls
        // only toggle its visibility instead of adding it again.
        windowManager.addView(mFloatingToast, params);
        mFloatingToast.setVisibility(View.GONE);
        return mFloatingToast;
    }

    public static void showFloatingToast(TextView FloatingToast, String text, Runnable runnable, int delay) {
        if (!AndPermissions.get().overlay().check()) {
            L.error(TAG, "没有悬浮窗权限");
            return;
        }
        if (null == FloatingToast) {
            return;
        }
        WeakReference<TextView> mFloatingToast = new WeakReference<>(FloatingToast);
        if (null == mFloatingToast.get()) {
            return;
        }
        mFloatingToast.get().setVisibility(View.VISIBLE);
        mFloatingToast.get().setText(text);
        // Removing before posting keeps at most one pending run, so a repeated show restarts the
        // delay. For example, a show at 0 ms and another at 1500 ms, both with delay 2000, run the
        // runnable once, at 3500 ms.
        ArkValue.gMainHandler.removeCallbacks(runnable);
        ArkValue.gMainHandler.postDelayed(runnable, delay);
    }

    /**
     * Cancels a runnable posted by showFloatingToast, so its delayed action does not happen.
     */
    public static void removeToastCallback(Runnable runnable) {
        ArkValue.gMainHandler.removeCallbacks(runnable);
    }

    /* *********************************************************************************************
     * Alert
    ***********************************************************************************************/

    public static void showFloatingLiveAlert(String title, String message, String positiveTitle, String negativeTitle,
                                             boolean cancelable,
                                             LiveAlertView.OnButtonClickListener listener) {
        if (!AndPermissions.get().overlay().check()) {
            L.error(TAG, "没有悬浮窗权限");
            return;
        }
        WindowManager windowManager = (WindowManager) ArkValue.gContext.getSystemService(Service.WINDOW_SERVICE);
        if (windowManager == null) {
            L.error(TAG, "windowManager == null");
            return;
        }
        final LiveAlertView liveAlertView = new LiveAlertView(ArkValue.gContext);
        // MATCH_PARENT in both directions makes the alert window cover the whole screen.
        WindowManager.LayoutParams params = WindowManagerHelper.getDefaultSystemWindowParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // An addView failure is printed and passed to crashIfDebug rather than thrown.
        try {
            windowManager.addView(liveAlertView, params);
        } catch (Exception e) {
            e.printStackTrace();
            ArkUtils.crashIfDebug("addLiveAlertView", e);
        }
        liveAlertView.setVisibility(View.VISIBLE);
        liveAlertView.setTitle(title);
        liveAlertView.setMessage(message);
        liveAlertView.setPositiveTitle(positiveTitle);
        liveAlertView.setNegativeTitle(negativeTitle);
        liveAlertView.setCancelable(cancelable);
        // Each button removes the alert window first and only then calls the caller's listener,
        // which may be null.
        liveAlertView.setOnButtonClickListener(new LiveAlertView.OnButtonClickListener() {
            @Override
            public void onPositiveButtonClick(View v) {
                removeLiveAlertView(liveAlertView);
                if (listener != null) {
                    listener.onPositiveButtonClick(v);
                }
            }

            @Override
            public void onNegativeButtonClick(View v) {
                removeLiveAlertView(liveAlertView);
                if (listener != null) {
                    listener.onNegativeButtonClick(v);
                }
            }
        });

        liveAlertView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the view and calls removeView only when it still has a parent, so passing a view that
     * is already removed or was never added does not call removeView.
     */
    private static void removeLiveAlertView(LiveAlertView liveAlertView) {
        WindowManager windowManager = (WindowManager) ArkValue.gContext.getSystemService(Service.WINDOW_SERVICE);
        if (windowManager == null) {
            L.error(TAG, "windowManager == null");
            return;
        }
        if (liveAlertView != null) {
            liveAlertView.setVisibility(View.GONE);
            if (liveAlertView.getParent() != null) {
                windowManager.removeView(liveAlertView);
            }
        }
    }
}
