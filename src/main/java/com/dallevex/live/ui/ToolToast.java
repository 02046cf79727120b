/*
 * Shows a short message app-wide through static calls. It first tries a TopSnackBar and falls back
 * to a centered system Toast when the bar cannot be shown. A lazily created singleton keeps weak
 * references to the last bar and the last toast. A new message can then replace the previous bar
 * at once, and the toast object is reused while it is still reachable.
 */
package com.dallevex.live.ui;

import android.view.Gravity;
import android.widget.Toast;

import com.duowan.auk.ArkValue;

import java.lang.ref.WeakReference;

public class ToolToast {

    private static final int DEFAULT_DURATION = 3000;

    private WeakReference<TopSnackBar> mTopSnackBar;
    private WeakReference<Toast> mToast;

    /**
     * Holder idiom: the instance is created during class initialization on the first getInstance
     * call.
     */
    private static class ToastHolder {
        private static ToolToast instance = new ToolToast();
    }

    private static ToolToast getInstance() {
        return ToastHolder.instance;
    }

    public static void show(int resId, boolean isNeedInBackground) {
        show(ArkValue.gContext.getString(resId), isNeedInBackground);
    }

    public static void show(String content, boolean isNeedInBackground) {
        ToolToast toastCompat = ToolToast.getInstance();
        // The hide animation is turned off so the previous bar is removed at once rather than
        // sliding out under the new one.
        if (toastCompat.mTopSnackBar != null && toastCompat.mTopSnackBar.get() != null) {
            toastCompat.mTopSnackBar.get().enableHideAnim(false);
            toastCompat.mTopSnackBar.get().hideToast();
        }

        TopSnackBar topSnackBar = TopSnackBar.make(isNeedInBackground, content, DEFAULT_DURATION);

        // showToast returns false when the bar cannot be shown, for example off the main thread,
        // with no usable activity or without overlay permission; the system Toast then carries the
        // message.
        if (topSnackBar.showToast()) {
            toastCompat.mTopSnackBar = new WeakReference<>(topSnackBar);
        } else {
            Toast toast;
            if (toastCompat.mToast != null && toastCompat.mToast.get() != null) {
                toast = toastCompat.mToast.get();
                toast.setText(content);
            } else {
                toast = Toast.makeText(ArkValue.gContext, content, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toastCompat.mToast = new WeakReference<>(toast);
            }

            toast.show();
        }
    }
}
