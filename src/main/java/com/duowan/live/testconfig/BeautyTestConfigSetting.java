/*
 * Stores two beauty test switches as booleans in the login component's config store, both false
 * until set. Each key gets a numeric suffix, -1 in debuggable builds and -2 otherwise. For
 * example, a debug build reads the log switch from key_open_beauty_log-1, so the two build types
 * never share a value.
 */
package com.duowan.live.testconfig;

import com.duowan.auk.ArkValue;
import com.dallevex.component.login.api.LoginApi;

public class BeautyTestConfigSetting {
    private static final String KEY_FACE_BEAUTY_POSTPOSITION = "key_face_beauty_postposition";
    private static final String KEY_OPEN_BEAUTY_LOG = "key_open_beauty_log";

    public static boolean getFaceBeautyPostposition() {
        int uidSuffix = ArkValue.debuggable() ? -1 : -2;
        return LoginApi.config().getBoolean(KEY_FACE_BEAUTY_POSTPOSITION + uidSuffix, false);
    }

    public static void setFaceBeautyPostposition(boolean open) {
        int uidSuffix = ArkValue.debuggable() ? -1 : -2;
        LoginApi.config().setBoolean(KEY_FACE_BEAUTY_POSTPOSITION + uidSuffix, open);
    }

    public static boolean getOpenBeautyLog() {
        int uidSuffix = ArkValue.debuggable() ? -1 : -2;
        return LoginApi.config().getBoolean(KEY_OPEN_BEAUTY_LOG + uidSuffix, false);
    }

    public static void setOpenBeautyLog(boolean open) {
        int uidSuffix = ArkValue.debuggable() ? -1 : -2;
        LoginApi.config().setBoolean(KEY_OPEN_BEAUTY_LOG + uidSuffix, open);
    }
}
