package com.dallevex.mtp.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtils {

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The device's id; the Android id, as the phone's own ids are not readable by apps. */
    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }
}
