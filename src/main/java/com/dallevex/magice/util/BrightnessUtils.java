/*
 * Reads and sets the screen brightness of an Activity window on a 0 to 1 scale. The last value set
 * is kept in a static field, so later reads return it without consulting the window or the system.
 * Setting posts an OnBrightnessChangedEvent unless the IgnoreCallback variants raised a one-shot
 * ignore flag.
 */
package com.dallevex.magice.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

public class BrightnessUtils {
    /**
     * -1 means no brightness has been set through setAppBrightness yet; once set, it is never
     * cleared back.
     */
    private static float CURRENT_APP_SCREEN_BRIGHTNESS = -1;
    private static boolean ignoreCallback;

    /**
     * 获取App当前亮度，注意，必须由Activity调用
     *
     * @param context 必须传Activity的context
     * @return 当前亮度 范围 0~1.0f
     */
    public static float getAppBrightness(Context context) {
        if (CURRENT_APP_SCREEN_BRIGHTNESS != -1) {//判断是否程序内部的亮度变化
            return CURRENT_APP_SCREEN_BRIGHTNESS;
        }

        float currentAppBrightness = -1;
        if (context instanceof Activity) {
            currentAppBrightness = ((Activity) context).getWindow().getAttributes().screenBrightness;
        }
        //如果不是程序内部的亮度改变则获得当前系统屏幕的亮度。
        if (currentAppBrightness == -1) {
            currentAppBrightness = (float) BrightnessUtils.getSystemBrightness(context)
                    / (float) BrightnessUtils.getMaxBrightness();
        }

        return currentAppBrightness;
    }

    /**
     * 获取系统亮度
     *
     * @return 系统当前亮度
     */
    private static int getSystemBrightness(Context context) {
        // 255 is used when the setting cannot be read.
        return Settings.System.getInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    /***
     * 获取手机最大亮度值
     *
     * @return 最大亮度
     */
    private static int getMaxBrightness() {
        int maxScreenBrightnessValue = 255;
        try {
            Resources system = Resources.getSystem();
            // Looks up the platform's maximum-brightness resource; if it is missing or the lookup
            // throws, 255 stays.
            int resId = system.getIdentifier("config_screenBrightnessSettingMaximum", "integer",
                    "android");
            if (resId != 0) {
                maxScreenBrightnessValue = system.getInteger(resId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxScreenBrightnessValue;
    }

    /**
     * 设置app当前亮度
     *
     * @param context 必须传Activity的context
     * @param value   0~1.0f
     */
    public static void setAppBrightness(Context context, float value) {
        if (context instanceof Activity) {
            // When the context is not an Activity, nothing changes, neither the cached value nor
            // the event.
            CURRENT_APP_SCREEN_BRIGHTNESS = value;
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.screenBrightness = value;
            window.setAttributes(attributes);
            // The flag suppresses exactly one event and is reset here; if the context is not an
            // Activity, it stays raised for the next call.
            if (ignoreCallback) {
                ignoreCallback = false;
            } else {
                EventBusManager.post(new OnBrightnessChangedEvent(value));
            }
        }
    }

    /**
     * 设置app当前亮度，忽略回调
     */
    public static void setAppBrightnessIgnoreCallback(Context context, float value) {
        ignoreCallback = true;
        setAppBrightness(context, value);
    }

    /**
     * Activity 返回后设置为原来的亮度，忽略回调
     */
    public static void setAppBrightnessIgnoreCallback(Activity activity) {
        // Reapplies the cached brightness only if one was set before.
        if (CURRENT_APP_SCREEN_BRIGHTNESS != -1) {
            ignoreCallback = true;
            setAppBrightness(activity, CURRENT_APP_SCREEN_BRIGHTNESS);
        }
    }

    public static class OnBrightnessChangedEvent {
        private float brightness;

        OnBrightnessChangedEvent(float brightness) {
            this.brightness = brightness;
        }

        public float getBrightness() {
            return brightness;
        }
    }


}
