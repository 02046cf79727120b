/*
 * Starts a WeChat login. If the WeChat client is missing, a failed ThirdLoginResult is posted at
 * once. Otherwise the WXSocialStrategy authorization either hands the access token and openId to
 * LoginProxy.loginThird, or posts a failed ThirdLoginResult carrying the SDK's message.
 * toBindPhone only wraps a URL in a ThirdBindEvent, which LoginActivity opens in a web page.
 */
package com.dallevex.magics.login.impl;

import android.app.Activity;

import com.brisaria.social.base.WXSocialStrategy;
import com.brisaria.social.login.listener.OnLoginListener;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magics.login.api.event.ThirdBindEvent;
import com.dallevex.magics.login.api.event.ThirdLoginResult;
import com.dallevex.magics.wxapi.WxSdkUtils;
import com.dallevex.mtp.logwrapper.KLog;
import com.hysdkproxy.LoginProxy;

/**
 * 微信登录：微信授权拿到的 access token 交给 UDB 登录（context 为 WECHAT_LOGIN_CONTEXT），
 * 结果和其他登录方式一样由 LoginModule 处理；UDB 要求绑定手机号时（uiAction 2）打开绑定页面。
 */
class ThirdLogin {
    private static final String TAG = "ThirdLogin";

    void toThirdLogin(Activity activity, int type) {
        // 没有安装微信时由 checkWechatClientExist 提示
        if (!WxSdkUtils.checkWechatClientExist(activity)) {
            // The empty description keeps LoginActivity.onThirdLoginResult from showing a toast of
            // its own.
            EventBusManager.post(new ThirdLoginResult(false, ""));
            return;
        }
        new WXSocialStrategy().login(new OnLoginListener() {
            @Override
            public void onAuthSuccess(String accessToken, String openId, String unionId, String refreshToken, String expiresIn) {
                KLog.info(TAG, "wechat auth success");
                // Nothing is posted on success here. Only accessToken and openId go on, while
                // unionId, refreshToken and expiresIn are dropped.
                LoginProxy.getInstance().loginThird(accessToken, openId, LoginModule.WECHAT_LOGIN_CONTEXT);
            }

            @Override
            public void onAuthFail(OnLoginListener.LoginErrorType errorType, String msg) {
                KLog.error(TAG, "wechat auth failed %s", msg);
                // A non-empty msg becomes a toast in LoginActivity. A null or empty one shows
                // nothing.
                EventBusManager.post(new ThirdLoginResult(false, msg));
            }
        });
    }

    /**
     * @param url 绑定手机号的页面
     */
    void toBindPhone(String url) {
        EventBusManager.post(new ThirdBindEvent(url));
    }
}
