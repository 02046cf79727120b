/*
 * Stores per-user player settings, a background playback switch and a video scale mode, in the
 * "Configuration" shared-preference file. Every key is prefixed with the serialized id of the
 * logged-in user, or with the tourist marker when nobody is logged in, so each account and the
 * guest state keep separate values. The getters fall back to playback off and the AspectFit scale
 * mode when nothing has been stored under the current prefix.
 */
package com.dallevex.magics.hyvideo.sdk.util;

import com.dallevex.magice.util.GsonHelper;
import com.dallevex.magice.util.SharedPreferenceManager;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.sdk.api.HYConstant;

public class ConfigurationUtils {
    private final static String SP_NAME = "Configuration";
    private final static String BACKSTAGE_PLAYBACK = "BackstagePlayback";
    private final static String VIDEO_SCALE_MODE = "VideoScaleMode";
    private final static String TOURIST_IDENTITY = "TOURIST_IDENTITY";

    /**
     * Defaults returned when the current user or guest has never written a value; a write made
     * under one login is not seen after switching to another.
     */
    private final static boolean DEFAULT_BACKSTAGE_PLAYBACK_STATE = false;
    private final static int DEFAULT_VIDEO_SCALE_MODE = HYConstant.ScaleMode.AspectFit.value;

    /**
     * 设置后台播放开关
     */
    public static void setBackstagePlaybackState(boolean visible) {
        SharedPreferenceManager.WriteBooleanPreferences(SP_NAME, getKey(BACKSTAGE_PLAYBACK), visible);
    }

    /**
     * 返回后台播放开关
     */
    public static boolean getBackstagePlaybackState() {
        return SharedPreferenceManager.ReadBooleanPreferences(SP_NAME, getKey(BACKSTAGE_PLAYBACK), DEFAULT_BACKSTAGE_PLAYBACK_STATE);
    }

    /**
     * 设置画面比例
     */
    public static void setVideoScaleMode(int mode) {
        SharedPreferenceManager.WriteIntPreferences(SP_NAME, getKey(VIDEO_SCALE_MODE), mode);
    }

    /**
     * 返回画面比例
     */
    public static int getVideoScaleMode() {
        return SharedPreferenceManager.ReadIntPreferences(SP_NAME, getKey(VIDEO_SCALE_MODE), DEFAULT_VIDEO_SCALE_MODE);
    }

    /**
     * Builds the stored key as "<user>_<name>", where the user part is whatever getUserId
     * serializes; for example, a logged-in id followed by "_VideoScaleMode" for the scale setting.
     */
    private static String getKey(String key) {
        return getUserId() + "_" + key;
    }

    /**
     * The login service is looked up on every call, so a login or logout between a write and a
     * read changes which keys are used. A logged-in user's numeric id is boxed into an Object so
     * that it and the tourist string go through the same GsonHelper.toJson call.
     */
    private static String getUserId() {
        Object id;
        ILoginModule loginModule = ServiceCenter.getService(ILoginModule.class);
        id = loginModule.isLogin() ? Long.valueOf(loginModule.getUserId().getLUid()) : TOURIST_IDENTITY;

        return GsonHelper.toJson(id);
    }
}
