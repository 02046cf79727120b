/*
 * Wraps Android SharedPreferences with static read, write, remove and batch helpers for any named
 * file, plus typed getters and setters for fixed keys in the common settings file: environment
 * switch, proxy, resolution, login fields, area code and permission time. Every helper except
 * getProxyIp and getProxyPort, which take a Context, gets its context from
 * RuntimeInfo.getAppContext(), so RuntimeInfo.init must have run first. Files open in
 * MODE_PRIVATE. Single-value writes use apply(), which updates memory at once and writes to disk
 * in the background, while the two batch writes use commit(), which writes synchronously on the
 * calling thread.
 */
package com.dallevex.magice.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Map;

public class SharedPreferenceManager {
    private static final String KEY_CHANGE_ENV = "key_change_env";
    private static final String COMMON_SP = "common_setting_sp";
    private static final String KEY_PROXY_IP = "key_proxy_ip";
    private static final String KEY_PROXY_PORT = "key_proxy_port";
    private static final String KEY_RESOLUTION_TYPE = "key_resolution_type";
    private static final String KEY_LOGIN_SMS = "key_login_sms";
    private static final String KEY_LOGIN_PHONE = "key_login_phone";
    private static final String KEY_LOGIN_PASSWORD = "key_login_password";
    private static final String KEY_AREA_CODE = "key_area_code";
    private static final String KEY_PERMISSION_TIME = "key_permission_time";//授权的时间

    /**
     * Null before RuntimeInfo.init, in which case each helper that calls this throws
     * NullPointerException.
     */
    private static Context getAppContext() {
        return RuntimeInfo.getAppContext();
    }

    /**
     * Each write opens its own editor, so consecutive Write calls are separate apply() operations
     * rather than one transaction.
     */
    public static void WriteFloatPreferences(String fileName, String key, float value) {
        getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .edit().putFloat(key, value).apply();
    }

    public static void WriteStringPreferences(String fileName, String key, String value) {
        getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }

    public static void setShowChangeEnvSwitch(boolean showChangeEnvSwitch) {
        getAppContext().getSharedPreferences(COMMON_SP, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_CHANGE_ENV, showChangeEnvSwitch).apply();
    }

    /**
     * false until setShowChangeEnvSwitch stores a value.
     */
    public static boolean getShowChangeEnvSwitch() {
        return getAppContext().getSharedPreferences(COMMON_SP, Context.MODE_PRIVATE).getBoolean(KEY_CHANGE_ENV, false);
    }

    public static void setProxyIp(String proxyIP) {
        getAppContext().getSharedPreferences(COMMON_SP, Context.MODE_PRIVATE)
                .edit().putString(KEY_PROXY_IP, proxyIP).apply();
    }

    public static String getProxyIp(Context context) {
        // Empty string when no proxy address has been saved; the same holds for the port below.
        return context.getSharedPreferences(COMMON_SP, Context.MODE_PRIVATE).getString(KEY_PROXY_IP, "");
    }

    public static void setProxyPort(String proxyPort) {
        getAppContext().getSharedPreferences(COMMON_SP, Context.MODE_PRIVATE)
                .edit().putString(KEY_PROXY_PORT, proxyPort).apply();
    }

    public static String getProxyPort(Context context) {
        return context.getSharedPreferences(COMMON_SP, Context.MODE_PRIVATE).getString(KEY_PROXY_PORT, "");
    }

    public static void setResolutionType(int resolutionType) {
        getAppContext().getSharedPreferences(COMMON_SP, Context.MODE_PRIVATE)
                .edit().putInt(KEY_RESOLUTION_TYPE, resolutionType).apply();
    }

    public static int getResolutionType() {
        // 4 is returned when no resolution type has been saved.
        return getAppContext().getSharedPreferences(COMMON_SP, Context.MODE_PRIVATE).getInt(KEY_RESOLUTION_TYPE, 4);
    }

    public static void WriteIntPreferences(String fileName, String key, int value) {
        getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .edit().putInt(key, value).apply();
    }

    public static void WriteLongPreferences(String fileName, String key, long value) {
        getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .edit().putLong(key, value).apply();
    }

    public static void removePreferences(String fileName, String key) {
        getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .edit().remove(key).apply();
    }

    /**
     * The overload without a key clears every entry in the named file.
     */
    public static void removePreferences(String fileName) {
        getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .edit().clear().apply();
    }

    /**
     * value is unboxed for putBoolean, so passing null throws NullPointerException.
     */
    public static void WriteBooleanPreferences(String fileName, String key, Boolean value) {
        getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .edit().putBoolean(key, value).apply();
    }

    public static String ReadStringPreferences(String fileName, String key, String defaultValue) {
        return getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .getString(key, defaultValue);
    }

    /**
     * Reading a key that was stored under a different type throws ClassCastException from
     * SharedPreferences; this holds for every typed Read helper.
     */
    public static int ReadIntPreferences(String fileName, String key, int defaultValue) {
        return getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .getInt(key, defaultValue);
    }

    public static long ReadLongPreferences(String fileName, String key, long defaultValue) {
        return getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .getLong(key, defaultValue);
    }

    public static float ReadFloatPreferences(String fileName, String key, float defaultValue) {
        return getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .getFloat(key, defaultValue);
    }

    /**
     * defaultValue is unboxed when passed, so a null default throws even if the key exists.
     */
    public static boolean ReadBooleanPreferences(String fileName, String key, Boolean defaultValue) {
        return getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .getBoolean(key, defaultValue);
    }

    public static boolean containsKey(String fileName, String key) {
        return getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE).contains(key);
    }

    public static Map<String, Object> getAll(String fileName) {
        // Unchecked cast from Map<String, ?>; values keep their stored types, such as String,
        // Integer, Long, Float, Boolean or Set<String>.
        return (Map<String, Object>) getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE).getAll();
    }

    /**
     * Puts every entry into one editor and commits synchronously; a null or empty map writes
     * nothing, and a null Boolean value throws when unboxed.
     */
    public static void WriteBatchBoolean(String fileName, Map<String, Boolean> map) {
        SharedPreferences.Editor edit = getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .edit();
        if (map != null && map.size() > 0) {
            for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                edit.putBoolean(entry.getKey(), entry.getValue());
            }
            edit.commit();
        }
    }

    /**
     * Pairs keys and values by index and stores both through toString(). Nothing is written unless
     * both lists are non-empty and equal in size. Example: keys [a, b] with values [1, true] store
     * "a" as "1" and "b" as "true". A null element throws on toString().
     */
    public static void WriteBatchObject(String fileName, ArrayList<? extends Object> keyList,
                                        ArrayList<? extends Object> valueList) {
        SharedPreferences.Editor edit = getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .edit();
        if (keyList != null && valueList != null && keyList.size() > 0 && valueList.size() > 0
                && keyList.size() == valueList.size()) {
            for (int i = 0; i < keyList.size(); i++) {
                edit.putString(keyList.get(i).toString(), valueList.get(i).toString());
            }
            edit.commit();
        }
    }

    public static void setLoginSMS(String phone) {
        getAppContext().getSharedPreferences(COMMON_SP, Context.MODE_PRIVATE)
                .edit().putString(KEY_LOGIN_SMS, phone).apply();
    }

    /**
     * Empty string when nothing has been saved; the phone and password getters below behave the
     * same.
     */
    public static String getLoginSMS() {
        return getAppContext().getSharedPreferences(COMMON_SP, Context.MODE_PRIVATE).getString(KEY_LOGIN_SMS, "");
    }

    public static void setLoginPhone(String phone) {
        getAppContext().getSharedPreferences(COMMON_SP, Context.MODE_PRIVATE)
                .edit().putString(KEY_LOGIN_PHONE, phone).apply();
    }

    public static String getLoginPhone() {
        return getAppContext().getSharedPreferences(COMMON_SP, Context.MODE_PRIVATE).getString(KEY_LOGIN_PHONE, "");
    }

    public static void setLoginPassWord(String passWord) {
        getAppContext().getSharedPreferences(COMMON_SP, Context.MODE_PRIVATE)
                .edit().putString(KEY_LOGIN_PASSWORD, passWord).apply();
    }

    public static String getLoginPassWord() {
        return getAppContext().getSharedPreferences(COMMON_SP, Context.MODE_PRIVATE).getString(KEY_LOGIN_PASSWORD, "");
    }

    public static void setLoginArea(String area) {
        getAppContext().getSharedPreferences(COMMON_SP, Context.MODE_PRIVATE)
                .edit().putString(KEY_AREA_CODE, area).apply();
    }

    /**
     * The caller's defaultArea is returned when no area code has been saved.
     */
    public static String getLoginArea(String defaultArea) {
        return getAppContext().getSharedPreferences(COMMON_SP, Context.MODE_PRIVATE).getString(KEY_AREA_CODE, defaultArea);
    }

    public static void setPermissionRequestTime(long defaultArea) {
        getAppContext().getSharedPreferences(COMMON_SP, Context.MODE_PRIVATE)
                .edit().putLong(KEY_PERMISSION_TIME, defaultArea).apply();
    }

    /**
     * Returns 0 when nothing has been saved, so a stored 0 and a missing entry read the same.
     */
    public static long getPermissionRequestTime() {
        return getAppContext().getSharedPreferences(COMMON_SP, Context.MODE_PRIVATE).getLong(KEY_PERMISSION_TIME, 0);
    }

}
