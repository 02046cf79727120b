/*
 * One-tap login page that shows the masked number from the quick-login service and logs in with
 * it. When the view is created it binds the widgets, asks IQuickLoginModule for phone info and
 * wires the buttons. A failed lookup or the other-account button switches the host to the
 * mobile-password page. The login button needs the host's protocol-agreement flag and a network
 * before it records the report type and start time and calls quickLogin. Consent changes arrive
 * through onPrivacyStatusChange and show up as the login button's selected state.
 */
package com.dallevex.magics.login.ui.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.magice.util.LoginType;
import com.dallevex.magice.util.ReportUtils;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magics.login.R;
import com.dallevex.magics.login.R2;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.login.api.IQuickLoginModule;
import com.dallevex.magics.login.api.event.LoginResult;
import com.dallevex.magics.login.ui.LoginActivity;
import com.dallevex.magics.login.ui.util.UserLoginPrivacyHelper;
import com.dallevex.magics.login.ui.widget.UserPrivacyStatus;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class MobileDirectPage extends BaseLoginPage implements UserPrivacyStatus {

    @BindView(R2.id.mTvMobileMask)
    TextView mTvMobileMask;
    @BindView(R2.id.mBtnLogin)
    View mBtnLogin;
    @BindView(R2.id.mBtnOtherAccount)
    View mBtnOtherAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mobile_direct, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to follow super.onViewCreated and come before the listeners below, which
        // dereference the bound fields.
        ButterKnife.bind(this, view);

        ServiceCenter.getService(IQuickLoginModule.class).getPhoneInfo(new IQuickLoginModule.GetPhoneInfoListener() {
            @Override
            public void onSuccess(String phoneInfo) {
                mTvMobileMask.setText(phoneInfo);
            }

            @Override
            public void onFail() {
                // A failed lookup leaves no number to show, so the page hands over to the password
                // login.
                mLoginActivity.showFragment(LoginActivity.LoginPageEnum.MOBILE_PASSWORD);
            }
        });

        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click can arrive after the fragment is detached, when getActivity() returns
                // null and the cast below would fail.
                if (getActivity() == null) {
                    return;
                }
                if (!((LoginActivity) getActivity()).isAgreedProtocol()) {
                    UserLoginPrivacyHelper.showAlert(mLoginActivity, mLoginActivity, getActivity().getResources().getString(R.string.login_mobile_direct));
                } else {
                    if (NetworkUtils.isNetworkAvailable()) {
                        // The login type and start time are written before quickLogin, so they are
                        // already in place when the request begins.
                        ReportUtils.getInstance().mLoginType = LoginType.TYPE_DIRECT.value;
                        ReportUtils.getInstance().mLoginStart = System.currentTimeMillis();
                        ServiceCenter.getService(ILoginModule.class).quickLogin();
                    } else {
                        ToastUtil.showToast(R.string.no_network);
                    }
                }
            }
        });

        mBtnOtherAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoginActivity.showFragment(LoginActivity.LoginPageEnum.MOBILE_PASSWORD);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLoginActivity.unRegisterUserSecretStatus(this);
    }

    @Override
    public void onPrivacyStatusChange(boolean isAgreedPrivacy) {
        // super.onViewCreated registers this listener before ButterKnife.bind runs, so a callback
        // in that window finds mBtnLogin still null.
        if (mBtnLogin != null) {
            mBtnLogin.setSelected(isAgreedPrivacy);
        }
    }

    @Override
    public void onLoginResult(LoginResult loginResult) {

    }
}
