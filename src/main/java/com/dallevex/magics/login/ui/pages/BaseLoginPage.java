/*
 * Shared base for the login pages hosted by LoginActivity. It captures the host in onCreate,
 * registers the page for privacy-consent callbacks once its view exists, and unregisters it in
 * onDestroy. Subclasses also get number-prefix formatting, a keyboard helper, and empty hooks for
 * login verification, key presses and LoginResult events, which they override as needed.
 */
package com.dallevex.magics.login.ui.pages;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dallevex.magics.core.view.BaseFragment;
import com.dallevex.magics.login.api.event.LoginResult;
import com.dallevex.magics.login.ui.LoginActivity;
import com.dallevex.magics.login.ui.widget.UserPrivacyStatus;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public abstract class BaseLoginPage extends BaseFragment implements UserPrivacyStatus {

    protected static final String CHINESE_CODE = "86";

    protected LoginActivity mLoginActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to be a LoginActivity; any other host fails here
        // with ClassCastException.
        mLoginActivity = (LoginActivity) getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLoginActivity.registerUserSecretStatus(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLoginActivity.unRegisterUserSecretStatus(this);
    }

    /**
     * Builds the dialling prefix: CHINESE_CODE gets one leading zero and any other code gets two,
     * so "86" gives "086" and "1" gives "001".
     */
    protected String getAreaCode(String areaCode) {
        return CHINESE_CODE.equals(areaCode) ? "0" + areaCode : "00" + areaCode;
    }

    public static void closeSoftKeyboard(View view, Context context) {
        InputMethodManager m = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        m.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void onLoginVerify() {

    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginResult(LoginResult loginResult) {
    }
}
