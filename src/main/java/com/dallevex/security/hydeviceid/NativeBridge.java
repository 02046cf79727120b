package com.dallevex.security.hydeviceid;

import android.content.Context;

import com.duowan.auk.ArkValue;

/**
 * The application context for code that runs outside an activity.
 */
public class NativeBridge {

    public static Context getContext() {
        return ArkValue.gContext;
    }
}
