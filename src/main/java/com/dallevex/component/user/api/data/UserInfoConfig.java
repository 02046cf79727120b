/*
 * Keeps user settings in Config: the last nickname and avatar URL, the first-run flag and the
 * privacy-policy flag. The privacy-policy flag is kept in three stores: Config, the
 * PrivacyPolicyInfo marker directory and SPHelper. isShowPrivacyPolicy reads them in that order
 * and returns false as soon as any one says so. setIsCoverInstall derives the cached
 * isCoverInstall flag from that result and isFirstRun, so it must run before isCoverInstall is
 * read.
 */
package com.dallevex.component.user.api.data;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.Config;
import com.dallevex.component.user.helper.SPHelper;

public class UserInfoConfig {
    private final static String TAG = "LGS_";
    private final static String KEY_FIRST_RUN = "first_run";//第一次进入
    private final static String KEY_SHOW_PRIVACY_POLICY = "key_show_privacy_policy";// 保存是否显示过隐私协议
    /**
     * Stays false until setIsCoverInstall runs.
     */
    private static boolean isCoverInstall = false;

    interface KEY {
        String LAST_NICK_NAME = TAG + "LAST_NICK_NAME";
        String LAST_AVATAR_URL = TAG + "LAST_AVATAR_URL";

    }

    protected static Config config() {
        return Config.getInstance(ArkValue.gContext);
    }

    public static String getLastNickName() {
        return config().getString(KEY.LAST_NICK_NAME, "");
    }

    public static void setLastNickName(String name) {
        config().setStringAsync(KEY.LAST_NICK_NAME, name);
    }

    public static String getLastAvatarUrl() {
        return config().getString(KEY.LAST_AVATAR_URL, "");
    }

    public static void setLastAvatarUrl(String url) {
        config().setStringAsync(KEY.LAST_AVATAR_URL, url);
    }

    public static void setShowPrivacyPolicy(boolean isShow) {
        config().setBooleanAsync(KEY_SHOW_PRIVACY_POLICY, isShow);
        // Creates the marker directory whatever isShow is, so after any call
        // PrivacyPolicyInfo.getPrivacyPolicy returns false and isShowPrivacyPolicy reports false.
        PrivacyPolicyInfo.setPrivacyPolicy();
        SPHelper.save(KEY_SHOW_PRIVACY_POLICY, isShow);
    }

    public static boolean isShowPrivacyPolicy() {
        // Each store defaults to true when unset, so a fresh install shows the policy; for
        // example, Config true, marker absent and SPHelper false gives false.
        boolean showPrivacyPolicy = config().getBoolean(KEY_SHOW_PRIVACY_POLICY, true);
        if (!showPrivacyPolicy) {
            return showPrivacyPolicy;
        } else {
            boolean isPrivacyPolicy = PrivacyPolicyInfo.getPrivacyPolicy();
            if (!isPrivacyPolicy) {
                return isPrivacyPolicy;
            } else {
                return SPHelper.getBoolean(KEY_SHOW_PRIVACY_POLICY, true);
            }
        }
    }

    /**
     * 是否为覆盖安装
     * @return true：覆盖安装
     *         false: 首次安装
     */
    public static boolean isCoverInstall() {
        return isCoverInstall;
    }

    // 不需要显示隐私策略或不是首次运行时视为覆盖安装
    public static void setIsCoverInstall() {
        isCoverInstall = true;
        // It counts as a first install only when the policy still needs showing and the first-run
        // flag is still true; any other case stays a cover install.
        if (isShowPrivacyPolicy() && isFirstRun()) {
            isCoverInstall = false;
        }
    }

    // 保存首次运行的方法
    public static void setFirstRun(boolean isFirstRun) {
        config().setBooleanAsync(KEY_FIRST_RUN, isFirstRun);
    }

    // 读取是否第一次运行
    public static boolean isFirstRun() {
        return config().getBoolean(KEY_FIRST_RUN, true);
    }
}
