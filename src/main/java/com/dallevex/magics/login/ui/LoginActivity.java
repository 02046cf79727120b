/*
 * Runs the login screen. showFragment swaps one of three page fragments into a single container
 * and tells the agreement widget which page is shown. The WeChat button starts the third-party
 * login only once the agreement is ticked. The widget reports agreement changes to the activity,
 * which passes each one to every page registered as a UserPrivacyStatus. Pages drive the shared
 * loading dialog through setIsLoading, and key presses reach the current page before the activity.
 * The @Subscribe handlers clear the loading state, fill in the login report and finish the
 * activity on a successful login.
 */
package com.dallevex.magics.login.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dallevex.magice.util.ReportUtils;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magics.commonui.CommonLoadingDialog;
import com.dallevex.magics.commonui.huyaweb.HuyaWebActivity;
import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.magics.login.R;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.login.api.event.LoginResult;
import com.dallevex.magics.login.api.event.LoginSingOffEvent;
import com.dallevex.magics.login.api.event.ThirdBindEvent;
import com.dallevex.magics.login.api.event.ThirdLoginResult;
import com.dallevex.magics.login.ui.pages.BaseLoginPage;
import com.dallevex.magics.login.ui.pages.MobileDirectPage;
import com.dallevex.magics.login.ui.pages.MobileInputPage;
import com.dallevex.magics.login.ui.pages.MobilePasswordPage;
import com.dallevex.magics.login.ui.util.LoginHelper;
import com.dallevex.magics.login.ui.util.UserLoginPrivacyHelper;
import com.dallevex.magics.login.ui.widget.LoginAgreement;
import com.dallevex.magics.login.ui.widget.UserPrivacyStatus;
import com.dallevex.magics.report.MonitorManager;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 登录页：一键登录、短信验证码登录、密码登录三个 page 轮流显示在同一个容器里，下方是协议勾选和微信登录。
 * 先显示一键登录，取不到本机号码时 MobileDirectPage 自己切到密码登录。登录成功后关闭。
 */
public class LoginActivity extends BaseActivity implements UserLoginPrivacyHelper.UserPrivacyDialogCallBack, UserPrivacyStatus {
    private static final String TAG = "LoginActivity";

    public enum LoginPageEnum {
        MOBILE_DIRECT,
        MOBILE_INPUT,
        MOBILE_PASSWORD
    }

    /**
     * Pages listening for agreement changes. registerUserSecretStatus keeps this list free of
     * duplicates.
     */
    private final List<UserPrivacyStatus> mUserSecretStatuses = new ArrayList<>();
    private LoginAgreement mLoginAgreement;
    /**
     * The page last handed to the fragment transaction. onKeyDown gives it key events before the
     * activity handles them.
     */
    private BaseLoginPage mCurrentPage;
    private CommonLoadingDialog mLoadingDialog;
    /**
     * The flag from the last setIsLoading call, which pages read through isLoading.
     */
    private boolean mIsLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mLoginAgreement = findViewById(R.id.login_agreement);
        // The activity hears agreement changes first and passes them on in onPrivacyStatusChange.
        mLoginAgreement.setUserPrivacyStatus(this);
        findViewById(R.id.login_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.login_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAgreedProtocol()) {
                    // While the agreement is not ticked, the login does not start.
                    // UserLoginPrivacyHelper shows its alert for WeChat login instead, with this
                    // activity as its callback.
                    UserLoginPrivacyHelper.showAlert(LoginActivity.this, LoginActivity.this, getString(R.string.login_wechat));
                } else {
                    ServiceCenter.getService(ILoginModule.class).thirdLogin(LoginActivity.this, 0);
                }
            }
        });
        // Every new activity opens on the one-key page.
        showFragment(LoginPageEnum.MOBILE_DIRECT);
    }

    public void showFragment(LoginPageEnum tag) {
        KLog.info(TAG, "showFragment %s", tag);
        BaseLoginPage page;
        switch (tag) {
            case MOBILE_DIRECT:
                page = new MobileDirectPage();
                break;
            case MOBILE_INPUT:
                page = new MobileInputPage();
                break;
            default:
                page = new MobilePasswordPage();
                break;
        }
        mCurrentPage = page;
        // Each call builds a new page instance, so nothing carries over from an earlier visit to
        // the same page. replace drops the previous page, and commitAllowingStateLoss lets the
        // switch happen even after the activity state was saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.login_page_container, page, tag.name())
                .commitAllowingStateLoss();
        // 每个 page 各自记录是否勾选了协议
        mLoginAgreement.switchLoginPage(tag);
        // The mobile privacy line shows only on the one-key page.
        mLoginAgreement.setMobilePrivacyVisibility(tag == LoginPageEnum.MOBILE_DIRECT);
    }

    public void registerUserSecretStatus(UserPrivacyStatus status) {
        // The contains check means registering twice still leaves one entry, so a listener never
        // gets the same change twice.
        if (!mUserSecretStatuses.contains(status)) {
            mUserSecretStatuses.add(status);
        }
    }

    public void unRegisterUserSecretStatus(UserPrivacyStatus status) {
        mUserSecretStatuses.remove(status);
    }

    @Override
    public void onPrivacyStatusChange(boolean select) {
        // Looping over a copy lets a listener register or unregister during its callback without a
        // ConcurrentModificationException.
        for (UserPrivacyStatus status : new ArrayList<>(mUserSecretStatuses)) {
            status.onPrivacyStatusChange(select);
        }
    }

    @Override
    public void setAcceptUserSecret(boolean acceptUserSecret) {
        mLoginAgreement.setAcceptUserSecret(acceptUserSecret, true);
    }

    public boolean isAgreedProtocol() {
        return mLoginAgreement.isAgreedProtocol();
    }

    public boolean isCurrentUserPrivacyStatus() {
        return mLoginAgreement.isAgreedProtocol();
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    public void setIsLoading(boolean isLoading) {
        setIsLoading(isLoading, null);
    }

    public void setIsLoading(boolean isLoading, String text) {
        mIsLoading = isLoading;
        if (isLoading) {
            // The dialog is created on the first use and reused after that.
            if (mLoadingDialog == null) {
                mLoadingDialog = new CommonLoadingDialog(this);
            }
            mLoadingDialog.show();
            // A null text falls back to the login_loading string. For example, setIsLoading(true)
            // shows that default.
            mLoadingDialog.setText(text == null ? getString(R.string.login_loading) : text);
        } else if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A page that returns true consumes the key. Otherwise the activity's default key handling
        // runs.
        if (mCurrentPage != null && mCurrentPage.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginResult(LoginResult loginResult) {
        // Loading is cleared for both success and failure.
        setIsLoading(false);
        ReportUtils.getInstance().mLoginEnd = System.currentTimeMillis();
        // An empty errMsg on success stops an earlier failure's message from being reported with a
        // later success. Both fields are set before reportLoginResult is called.
        ReportUtils.getInstance().errMsg = loginResult.result ? "" : loginResult.description;
        MonitorManager.reportLoginResult();
        if (loginResult.result) {
            // Only a successful login closes the screen. After a failure the user stays on the
            // current page.
            finish();
        }
    }

    /**
     * 失败原因是网页提示（如账号异常）时弹框显示
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginSingOff(LoginSingOffEvent event) {
        LoginHelper.showLoginExtraInfo(event.description, this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onThirdLoginResult(ThirdLoginResult result) {
        // Only failures with a non-empty description show a toast. ThirdLogin's missing-client
        // case posts "", so nothing shows here.
        if (!result.result && result.description != null && !result.description.isEmpty()) {
            ToastUtil.showToast(result.description);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onThirdBind(ThirdBindEvent event) {
        HuyaWebActivity.launchWithParams(this, event.mBindUrl);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing so it does not outlive the activity's window.
        setIsLoading(false);
        super.onDestroy();
    }
}
