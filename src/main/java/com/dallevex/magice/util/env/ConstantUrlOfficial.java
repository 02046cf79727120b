/*
 * Production URL templates for the share and company-auth pages. UrlEnv reads them when
 * RuntimeInfo.isTestEnv() is false and fills the share templates with String.format.
 */
package com.dallevex.magice.util.env;

class ConstantUrlOfficial extends ConstantUrlSame {
    //频道分享链接
    static final String CHANNEL_SHARE_URL = "https://m.app.example/share/%s?action=%s&channelId=%d&taskId=%d&authType=%d";

    //主题分享链接
    static final String THEME_SHARE_URL = "https://m.app.example/room/%s?action=open&authType=-1&channelId=%s&utm_source=android";

    // 企业认证URL
    static final String COMPANY_AUTH_URL = "https://others.app.example/magics-authentication/";
}
