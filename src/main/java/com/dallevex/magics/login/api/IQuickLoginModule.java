/*
 * Declares carrier-based quick login. Callers prefetch, then request the phone number or a token
 * through listener callbacks, read the prefetched number, and compare getOperatorType against the
 * three carrier constants.
 */
package com.dallevex.magics.login.api;

/**
 * 快速登录模块
 */
public interface IQuickLoginModule {

    //提供给外部监听该回调
    interface GetPhoneInfoListener {
        void onSuccess(String phoneNumber);
        void onFail();
    }

    interface GetPhoneDirectResultListener {
        void onSuccess(int operatorType, String quickToken);
        void onFail();
    }

     void getPhoneInfo(GetPhoneInfoListener getPhoneInfoListener);

     void getToken(GetPhoneDirectResultListener getPhoneDirectResultListener);

    String getPrefetchPhoneNumber();

    void prefetch();

    /**
     * 运营商：移动
     */
    int CHINA_MOBILE = 1;
    /**
     * 运营商：联通
     */
    int CHINA_UNICOM = 2;
    /**
     * 运营商：电信
     */
    int CHINA_TELECOM = 3;

    /**
     * 获取运营商信息
     * @return 运营商信息
     */
    int getOperatorType();

}
