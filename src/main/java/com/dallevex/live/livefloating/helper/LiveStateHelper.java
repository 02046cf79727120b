/*
 * Shows, updates and removes a floating status view that displays frame rate, resolution and
 * bitrate. showLiveState adds the view to the window manager and returns it. The caller keeps that
 * view and passes it back to setLiveSateView for updates and to removeLiveState to take it down.
 * showLiveState returns null without overlay permission or a window manager, and both other
 * methods accept a null view.
 */
package com.dallevex.live.livefloating.helper;

import android.app.Service;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.live.livefloating.view.LiveStateView;
import com.dallevex.live.utils.system.WindowManagerHelper;
import com.dallevex.permissions.AndPermissions;

public class LiveStateHelper {

    private static final String TAG = "LiveStateHelper";
    public static LiveStateView showLiveState(int frameRate,int width,int height) {
        if (!AndPermissions.get().overlay().check()) {
            L.error(TAG, "没有悬浮窗权限");
            return null;
        }
        WindowManager windowManager = (WindowManager) ArkValue.gContext.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            L.error(TAG, "windowManager == null");
            return null;
        }
        final LiveStateView liveStateView = new LiveStateView(ArkValue.gContext);
        WindowManager.LayoutParams params = WindowManagerHelper.getDefaultSystemWindowParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Places the status window on the left edge, centred vertically.
        params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        windowManager.addView(liveStateView, params);
        liveStateView.setFrameRate(frameRate);
        liveStateView.setResolution(new Point(width,height));
        return liveStateView;
    }

    public static void removeLiveState(LiveStateView liveStateView) {
        WindowManager windowManager = (WindowManager) ArkValue.gContext.getSystemService(Service.WINDOW_SERVICE);
        if (windowManager == null) {
            L.error(TAG, "windowManager == null");
            return;
        }
        if (liveStateView != null) {
            liveStateView.setVisibility(View.GONE);
            // removeView is called only while the view is attached, so removing twice does not
            // call it a second time.
            if (liveStateView.getParent() != null) {
                windowManager.removeView(liveStateView);
            }
        }
    }

    public static void setLiveSateView(LiveStateView liveStateView, int bitrate, Point point) {
        if (liveStateView == null) {
            return;
        }
        // A non-null point wins: only the resolution changes and the bitrate is ignored. For
        // example, (view, 1500, null) sets bitrate 1500, while (view, 1500, new Point(1280, 720))
        // only sets the resolution.
        if (point != null) {
            liveStateView.setResolution(point);
        }else {
            liveStateView.setBitRate(bitrate);
        }
    }
}
