package com.duowan.live.one.util;

import android.view.View;

import com.dallevex.live.common.api.ui.ToastApi;

/**
 * Toasts of the live tools: a plain one, or one set up through get(). Both are shown by the
 * app's toast (com.dallevex.magice.util.ToastUtil).
 */
public class ToastUtil {

    public static void showToast(String text) {
        com.dallevex.magice.util.ToastUtil.showToast(text);
    }

    public static void showToast(int resId) {
        com.dallevex.magice.util.ToastUtil.showToast(resId);
    }

    public static void showToast(String text, boolean inCenter) {
        com.dallevex.magice.util.ToastUtil.showToast(text, inCenter);
    }

    public static void showToast(int resId, boolean inCenter) {
        com.dallevex.magice.util.ToastUtil.showToast(resId, inCenter);
    }

    public static Toaster get() {
        return new Toaster();
    }

    /**
     * A toast that callers give a type and a duration. The app's toast has one look and one
     * length and no action, so these are taken and not used.
     */
    public static class Toaster implements ToastApi {

        public Toaster setType(int type) {
            return this;
        }

        public Toaster setDuration(int duration) {
            return this;
        }

        public Toaster setAction(String actionText, View.OnClickListener onClickListener) {
            return this;
        }

        public Toaster setAlwaysShow(boolean alwaysShow) {
            return this;
        }

        public boolean showToast(String text) {
            com.dallevex.magice.util.ToastUtil.showToast(text);
            return true;
        }

        /**
         * The app's toast goes away by itself.
         */
        public boolean hideToast() {
            return false;
        }
    }
}
