/*
 * Test-environment versions of the production templates, with the same placeholder order. UrlEnv
 * reads them when RuntimeInfo.isTestEnv() returns true.
 */
package com.dallevex.magice.util.env;

class ConstantUrlQa extends ConstantUrlSame {
    //频道分享链接
    static final String CHANNEL_SHARE_URL = "https://test-m.app.example/share/%s?action=%s&channelId=%d&taskId=%d&authType=%d";

    //主题分享链接
    static final String THEME_SHARE_URL = "https://test-m.app.example/room/%s?action=open&authType=-1&channelId=%s&utm_source=android";

    // 企业认证URL
    static final String COMPANY_AUTH_URL = "http://test.others.app.example/magics-authentication/";
}
