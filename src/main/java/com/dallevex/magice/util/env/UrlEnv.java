/*
 * Returns web URLs for the current environment. Each getter calls RuntimeInfo.isTestEnv() on every
 * call, so the choice follows the runtime flag. It then reads the QA or the production constant,
 * and formats the share links with the caller's ids.
 */
package com.dallevex.magice.util.env;

import com.dallevex.magice.util.RuntimeInfo;

public class UrlEnv {
    /**
     * 频道分享链接
     */
    public static String getChannelShareUrl(String gid, String action, long channelid, long taskid, int authType) {
        if (RuntimeInfo.isTestEnv()) {
            // The %d slots need integral arguments. For example, gid "abc", action "join",
            // channelid 7, taskid 9 and authType 1 give a URL ending in
            // share/abc?action=join&channelId=7&taskId=9&authType=1.
            return String.format(ConstantUrlQa.CHANNEL_SHARE_URL, gid, action, channelid, taskid, authType);
        } else {
            return String.format(ConstantUrlOfficial.CHANNEL_SHARE_URL, gid, action, channelid, taskid, authType);
        }
    }

    /**
     * 主题分享链接
     */
    public static String getThemeShareUrl(String gid, String themename, long templateId) {
        if (RuntimeInfo.isTestEnv()) {
            // The template has only two %s slots, so templateId fills the room path and gid fills
            // channelId, and String.format ignores the extra arguments. For example, 42 and "g1"
            // give room/42?...channelId=g1.
            return String.format(ConstantUrlQa.THEME_SHARE_URL, templateId, gid, themename, templateId);
        } else {
            return String.format(ConstantUrlOfficial.THEME_SHARE_URL, templateId, gid, themename, templateId);
        }
    }

    //企业认证
    public static String getCompanyAuthUrl() {
        if (RuntimeInfo.isTestEnv())
            return ConstantUrlQa.COMPANY_AUTH_URL;
        else
            return ConstantUrlOfficial.COMPANY_AUTH_URL;
    }

    //注销URL
    public static String getUserSingOffUrl() {
        if (RuntimeInfo.isTestEnv()) {
            return ConstantUrlSame.USER_SIGN_OFF_NEW_URL_TEST;
        } else {
            return ConstantUrlSame.USER_SIGN_OFF_NEW_URL;
        }
    }

    //直播协议URL
    public static String getLiveAgreementUrl() {
        if (RuntimeInfo.isTestEnv()) {
            return ConstantUrlSame.LIVE_AGREEMENT_URL_TEST;
        } else {
            return ConstantUrlSame.LIVE_AGREEMENT_URL_FORMAL;
        }
    }

    //隐私政策URL
    public static String getPrivacyPolicyUrl() {
        // Privacy and license URLs have no test variant.
        return ConstantUrlSame.PRIVACY_POLICY_URL;
    }

    //平台服务协议
    public static String getUserLicenseUrl() {
        return ConstantUrlSame.USER_LICENSE_URL;
    }
}
