/*
 * Declares the login module's contract. LiveData getters publish user info, the anonymous uid,
 * live privileges and login state to observers. Synchronous getters return the current id and
 * token. The void methods start SMS, quick, passport, SSO or third-party login, logout and profile
 * updates.
 */
package com.dallevex.magics.login.api;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;

import com.duowan.Thor.GetUserInfoRsp;
import com.duowan.Thor.GetUserLivePrivRsp;
import com.duowan.Thor.UserId;
import com.dallevex.magics.login.api.data.LoginState;

/**
 * 登录模块
 */
public interface ILoginModule {
    LiveData<GetUserInfoRsp> getGetUserInfoRsp();
    LiveData<UserId> getAnonymousUid();
    LiveData<GetUserLivePrivRsp> getGetUserLivePrivRsp();
    LiveData<LoginState> getLoginState();
    UserId getUserId();
    String getLiveToken();
    boolean onRspSuccess();
    boolean isLogin();

    void sendSms(String phoneNumber);

    void loginSms(String phoneNumber, String smsCode);

    void quickLogin();

    void prefetchPhoneNum();

    void loginPassport(String loginAccount, String password);

    void logout();

    void loginSso(int loginType, String accessToken);

    void thirdLogin(Activity loginActivity, int step);

    void toLogin(Context context);

    void updateUserInfo(GetUserInfoRsp userInfoRsp);
}
