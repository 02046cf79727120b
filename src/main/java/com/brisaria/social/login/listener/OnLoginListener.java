/*
 * Login result callback: token fields on success, or an error type with a message on failure.
 */
package com.brisaria.social.login.listener;

public interface OnLoginListener {

    enum LoginErrorType {
        NORMAL_CANCEL, NORMAL_ERROE, RUNTIME_ERROE
    }

    void onAuthSuccess(String access_token, String openid, String userId, String refresh_token, String expires_time);

    void onAuthFail(LoginErrorType errorType, String errorMessage);
}
