/*
 * Opens the gesture magic panel as a dialog on top of whatever activity the caller passes in. It
 * does this only when that context is a FragmentActivity, and it hands the caller's listener to
 * the panel.
 */
package com.dallevex.live.gesturemagic.utils;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.live.gesture.api.IGestureDismissListener;
import com.dallevex.live.gesturemagic.view.GestureMagicFragment;

public class GestureMagicHelper {
    private GestureMagicHelper() {
    }

    /**
     * 弹出手势魔法面板
     */
    public static void showGestureMagicPanel(Context context, IGestureDismissListener listener) {
        if (context == null) {
            return;
        }

        // Any other kind of Context, such as an application context, does nothing and gives no
        // error.
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            GestureMagicFragment fragment = new GestureMagicFragment();
            fragment.show(activity.getSupportFragmentManager(), GestureMagicFragment.TAG);
            // Setting the listener after show still works because the add is only committed here,
            // not yet run, so the fragment's view has not been created or destroyed yet.
            fragment.setDismissListener(listener);
        }
    }


}
