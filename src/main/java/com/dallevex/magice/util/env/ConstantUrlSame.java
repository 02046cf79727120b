/*
 * URLs for sign-off, the live agreement, privacy and the license, reachable from both environment
 * subclasses. Where a test variant exists, UrlEnv picks between the pair itself.
 */
package com.dallevex.magice.util.env;

class ConstantUrlSame {
    //注销用URL
    static final String USER_SIGN_OFF_URL = "https://m.app.example/close_account?lUid=LUID";
    static final String USER_SIGN_OFF_URL_TEST = "http://test-m.app.example/close_account?lUid=LUID";

    //新版注销URL
    static final String USER_SIGN_OFF_NEW_URL = "https://aq.app.example/h5/secure/secure_apply_logout.html";
    static final String USER_SIGN_OFF_NEW_URL_TEST = "http://aq-test.app.example/h5/secure/secure_apply_logout.html";

    //直播协议URL
    static final String LIVE_AGREEMENT_URL_FORMAL = "https://www.app.example/startLive";
    /**
     * Plain http; getLiveAgreementUrl returns it in test builds.
     */
    static final String LIVE_AGREEMENT_URL_TEST = "http://test.app.example/startLive";

    //隐私政策URL
    static final String PRIVACY_POLICY_URL = "https://www.app.example/privacy";

    //平台服务协议
    static final String USER_LICENSE_URL= "http://www.app.example/agreement";
}
