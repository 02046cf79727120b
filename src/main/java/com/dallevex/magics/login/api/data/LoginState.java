/*
 * Carries whether the user is logged in and, when the two-argument constructor is used, whether
 * they are new.
 */
package com.dallevex.magics.login.api.data;

/**
 * 登录状态
 */
public class LoginState {
    public boolean mIsLogin  = false;// 是否登录了


    /**
     * 是否新用户
     */
    public boolean isNewUser;

    public LoginState(boolean isLogin) {
        this.mIsLogin = isLogin;
    }

    public LoginState(boolean isLogin, boolean isNewUser) {
        this.mIsLogin = isLogin;
        this.isNewUser = isNewUser;
    }
}
