/*
 * Stores per-user AI widget effect settings in the Config returned by LoginApi.config(). These are
 * makeup and filter strength per sub-effect, a Gson-serialized extension bean per sub-effect, the
 * chosen text effect id, custom text and one flag. Each getter rebuilds the exact key its setter
 * writes, so both must keep the same key layout. Every key carries a build suffix, -1 when
 * ArkValue.debuggable() is true and -2 otherwise, so debuggable and non-debuggable builds keep
 * separate values.
 */
package com.duowan.live.aiwidget.config;

import android.text.TextUtils;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.Config;
import com.google.gson.Gson;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean;
import com.dallevex.live.common.api.BaseApi;

public class AiwidgetConfig {
    private static final String KEY_EFFECT_BEAUTY_MAKEUP = "key_effect_beauty_makeup";
    private static final String KEY_EFFECT_BEAUTY_FLITER = "key_effect_beauty_fliter";
    private static final String KEY_AI_WIDGET_EXTENSION = "key_ai_widget_extension";
    private static final String KEY_TEXT_EFFECT_EXTENSION = "key_text_effect_extension";
    private static final String KEY_CUSTOM_TEXT = "key_custom_text";
    private static final String KEY_AI_WIDGET_DISK = "key_ai_widget_diskv2";


    /**
     * Returned by the makeup getter when nothing is stored under the key; the filter default below
     * plays the same role for filters.
     */
    public static final int EFFECT_BEAUTY_MAKEUP_DEFAULT_VALUE = 50;
    public static final int EFFECT_BEAUTY_FILTER_DEFAULT_VALUE = 70;

    /**
     * Looked up on every call rather than cached, so each read and write goes to whatever
     * LoginApi.config() returns at that moment.
     */
    private static Config config() {
        return LoginApi.config();
    }

    //美妆选中进度
    public static void setEffectBeautyMakeupProgress(String subEffectId, int progress) {
        int index = ArkValue.debuggable() ? -1 : -2;
        // The key is prefix + lUid + suffix + subEffectId with no separator. For lUid 123, a
        // non-debuggable build and sub-effect "7" it is key_effect_beauty_makeup123-27, and the
        // getter must build the same string to read it back.
        config().setInt(KEY_EFFECT_BEAUTY_MAKEUP + BaseApi.getUserId().lUid + index + subEffectId, progress);
    }

    public static int getEffectBeautyMakeupProgress(String subEffectId) {
        int index = ArkValue.debuggable() ? -1 : -2;
        return config().getInt(KEY_EFFECT_BEAUTY_MAKEUP + BaseApi.getUserId().lUid + index + subEffectId, EFFECT_BEAUTY_MAKEUP_DEFAULT_VALUE);
    }

    //美妆滤镜选中进度
    public static void setEffectBeautyFilterProgress(String subEffectId, int progress) {
        int index = ArkValue.debuggable() ? -1 : -2;
        config().setInt(KEY_EFFECT_BEAUTY_FLITER + BaseApi.getUserId().lUid + index + subEffectId, progress);
    }

    public static int getEffectBeautyFilterProgress(String subEffectId) {
        int index = ArkValue.debuggable() ? -1 : -2;
        return config().getInt(KEY_EFFECT_BEAUTY_FLITER + BaseApi.getUserId().lUid + index + subEffectId, EFFECT_BEAUTY_FILTER_DEFAULT_VALUE);
    }


    public static void setAiWidgetExtensionBean(String subEffectId, AiWidgetExtensionBean bean) {
        int index = ArkValue.debuggable() ? -1 : -2;
        String beanStr;
        // A null bean is stored as an empty string, which the getter turns back into a fresh
        // default bean rather than null.
        if (bean == null) {
            beanStr = "";
        } else {
            beanStr = new Gson().toJson(bean);
        }
        config().setString(KEY_AI_WIDGET_EXTENSION + BaseApi.getUserId().lUid + index + subEffectId, beanStr);
    }

    public static AiWidgetExtensionBean getAiWidgetExtensionBean(String subEffectId) {
        int index = ArkValue.debuggable() ? -1 : -2;
        String beanStr = config().getString(KEY_AI_WIDGET_EXTENSION + BaseApi.getUserId().lUid + index + subEffectId, "");
        // An unset or cleared key yields a new empty bean, so this branch never returns null; any
        // non-empty value is parsed as JSON by Gson.
        if (TextUtils.isEmpty(beanStr)) {
            return new AiWidgetExtensionBean();
        }
        return new Gson().fromJson(beanStr, AiWidgetExtensionBean.class);
    }

    public static void setUsingTextEffectId(int id) {
        int index = ArkValue.debuggable() ? -1 : -2;
        config().setInt(KEY_TEXT_EFFECT_EXTENSION + BaseApi.getUserId().lUid + index, id);
    }

    public static int getUsingTextEffectId() {
        int index = ArkValue.debuggable() ? -1 : -2;
        // -1 comes back when no text effect id was ever stored for this user and build type.
        return config().getInt(KEY_TEXT_EFFECT_EXTENSION + BaseApi.getUserId().lUid + index, -1);
    }

    public static void setCustomText(String customText) {
        int index = ArkValue.debuggable() ? -1 : -2;
        config().setString(KEY_CUSTOM_TEXT + BaseApi.getUserId().lUid + index, customText);
    }

    public static String getCustomText() {
        int index = ArkValue.debuggable() ? -1 : -2;
        return config().getString(KEY_CUSTOM_TEXT + BaseApi.getUserId().lUid + index, "");
    }

    public static void setKeyAiWidgetDisk(boolean show) {
        int index = ArkValue.debuggable() ? -1 : -2;
        // This key has no user id, so the flag is shared by all users of this Config for the same
        // build type.
        config().setBoolean(KEY_AI_WIDGET_DISK + index, show);
    }

    public static boolean getKeyAiWidgetDisk() {
        int index = ArkValue.debuggable() ? -1 : -2;
        return config().getBoolean(KEY_AI_WIDGET_DISK + index, false);
    }
}
