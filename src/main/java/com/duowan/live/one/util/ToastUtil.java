package com.duowan.live.one.util;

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
     * length, so both are taken and not used.
     */
    public static class Toaster {

        public Toaster setType(int type) {
            return this;
        }

        public Toaster setDuration(int duration) {
            return this;
        }

        public void showToast(String text) {
            com.dallevex.magice.util.ToastUtil.showToast(text);
        }
    }
}
