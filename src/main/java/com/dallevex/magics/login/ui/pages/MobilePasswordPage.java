/*
 * Runs the password login page: the user types a phone number and password, can pick an area code
 * in a separate activity, and taps login. The tap checks protocol agreement and the network, then
 * passes the area code plus phone and the password to the login module's loginPassport. Text
 * watchers on both fields call refreshBtn, which keeps the button, the delete icons, the loading
 * state and the error text in step with the fields. onLoginResult shows failures inline, or on
 * success saves the phone and area code so onViewCreated can prefill them next time. mAreaCode is
 * shared by the area picker, the login call and the saved state.
 */
package com.dallevex.magics.login.ui.pages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.magice.util.LoginType;
import com.dallevex.magice.util.ReportUtils;
import com.dallevex.magice.util.SharedPreferenceManager;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magics.login.R;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.login.api.event.LoginResult;
import com.dallevex.magics.login.area.AreaSelectActivity;
import com.dallevex.magics.login.ui.LoginActivity;
import com.dallevex.magics.login.ui.util.LoginUdbUtil;
import com.dallevex.magics.login.ui.util.UserLoginPrivacyHelper;
import com.dallevex.magics.login.ui.widget.UserPrivacyStatus;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

/**
 * 密码登录页面
 */

public class MobilePasswordPage extends BaseLoginPage implements UserPrivacyStatus {
    /**
     * Read from the fields when login is tapped; on success the phone is written to preferences.
     */
    String mLastLoginPhone;
    String mLastPassWord;

    /**
     * Kept from onCreateView so onViewCreated can look up child views through it.
     */
    View mRootView;

    EditText mPhoneNum;
    EditText mPassWord;
    TextView mErrorInfo;
    TextView mBtnLogin;
    TextView mMobileLogin;
    ImageView mPhoneDelete;
    ImageView mPasswordDelete;

    TextView mTvArea;

    /**
     * Calling code without the plus sign; replaced by the saved area in onViewCreated and by the
     * area picker result.
     */
    private String mAreaCode = "86";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_mobile_password, container, false);
        mRootView = view;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mPhoneNum = mRootView.findViewById(R.id.user_name);
        mPassWord = mRootView.findViewById(R.id.password);
        mErrorInfo = mRootView.findViewById(R.id.mTvErrorInfo);
        mBtnLogin = mRootView.findViewById(R.id.mBtnLogin);
        mMobileLogin = mRootView.findViewById(R.id.mobile_login);
        mPhoneDelete = mRootView.findViewById(R.id.user_name_delete);
        mPasswordDelete = mRootView.findViewById(R.id.password_delete);
        mTvArea = mRootView.findViewById(R.id.mTvArea);

        // The chosen code comes back through onActivityResult, matched by REQUEST_SELECT_AREA.
        mTvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AreaSelectActivity.class);
                startActivityForResult(intent, AreaSelectActivity.REQUEST_SELECT_AREA);
            }
        });

        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs before any check, so the keyboard closes even when the tap is rejected.
                closeSoftKeyboard(mPassWord, getContext());

                // Guards the cast below, since the page may be detached by the time the click
                // arrives.
                if (getActivity() == null) return;

                // Without protocol agreement the privacy alert is shown instead; the login
                // activity is both the dialog host and the callback for accept or cancel.
                if (!((LoginActivity) getActivity()).isAgreedProtocol()) {
                    UserLoginPrivacyHelper.showAlert(mLoginActivity, mLoginActivity,
                            getActivity().getResources().getString(R.string.app_login_sms));
                    return;
                }

                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtil.showToast(getString(R.string.no_network));
                } else {
                    // Cleared again by refreshBtn or onLoginResult.
                    mLoginActivity.setIsLoading(true);
                    mLastLoginPhone = mPhoneNum.getText().toString();
                    mLastPassWord = mPassWord.getText().toString();

                    // Records the login type and start time on the shared report singleton before
                    // the request is sent.
                    ReportUtils.getInstance().mLoginType = LoginType.TYPE_PASSPORT.value;
                    ReportUtils.getInstance().mLoginStart = System.currentTimeMillis();

                    ILoginModule module = ServiceCenter.getService(ILoginModule.class);
                    // The account string is getAreaCode's result for mAreaCode joined directly to
                    // the typed phone, with no separator.
                    module.loginPassport(getAreaCode(mAreaCode) + mLastLoginPhone, mLastPassWord);
                }
            }
        });

        mMobileLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 切换到手机号登录
                mLoginActivity.showFragment(LoginActivity.LoginPageEnum.MOBILE_INPUT);
            }
        });

        // Clearing the text fires the watcher, so refreshBtn hides this icon and disables login.
        mPhoneDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhoneNum.setText("");
            }
        });

        mPasswordDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPassWord.setText("");
            }
        });

        mPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit re-runs refreshBtn, which also clears an earlier error and the loading
                // state.
                refreshBtn();
            }
        });

        mPassWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshBtn();
            }
        });

        // The watchers are already attached, so the setText calls below run refreshBtn too. The
        // phone and area are restored, while the password field starts empty and the stored
        // password is set to an empty string.
        mLastLoginPhone = SharedPreferenceManager.getLoginPhone();
        mLastPassWord = "";
        SharedPreferenceManager.setLoginPassWord("");
        mAreaCode = SharedPreferenceManager.getLoginArea("86");
        mPhoneNum.setText(mLastLoginPhone);
        mPassWord.setText(mLastPassWord);

        mTvArea.setText("+" + mAreaCode);

        // Brings the button and icons in line with the prefilled values.
        refreshBtn();
    }

    /**
     * Login is enabled only when both fields have text, and each delete icon shows only while its
     * field has text. For example, a phone with an empty password leaves the button disabled and
     * only the phone icon visible. Error text is emptied without changing its visibility.
     */
    private void refreshBtn() {
        String phoneNum = mPhoneNum.getText().toString();
        String password = mPassWord.getText().toString();
        mBtnLogin.setEnabled(!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(password));
        mPhoneDelete.setVisibility(TextUtils.isEmpty(phoneNum) ? View.GONE : View.VISIBLE);
        mPasswordDelete.setVisibility(TextUtils.isEmpty(password) ? View.GONE : View.VISIBLE);

        mLoginActivity.setIsLoading(false);
        mErrorInfo.setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or missing data keeps the current code.
        if (requestCode == AreaSelectActivity.REQUEST_SELECT_AREA && resultCode == Activity.RESULT_OK && data != null) {
            mAreaCode = data.getStringExtra(AreaSelectActivity.KEY_CODE);
            mTvArea.setText("+" + mAreaCode);
        }
    }


    @Override
    public void onLoginResult(LoginResult result) {
        // Loading is cleared for every result. A failure whose description matches the HTML alert
        // pattern returns without inline text. Other failures show their description. Success
        // stores the phone, an empty password and the area code, falling back to "86" when the
        // code is empty.
        mLoginActivity.setIsLoading(false);
        if (!result.result && LoginUdbUtil.isHtmlAlert(result.description)) {
            return;
        }
        if (!result.result) {
            showErrorInfo(result.description);
        }

        if (result.result) {
            SharedPreferenceManager.setLoginPhone(mLastLoginPhone);
            SharedPreferenceManager.setLoginPassWord("");
            SharedPreferenceManager.setLoginArea(TextUtils.isEmpty(mAreaCode) ? "86" : mAreaCode);
        }
    }


    /**
     * INVISIBLE hides empty or null info but keeps its layout space.
     */
    private void showErrorInfo(final String info) {
        if (TextUtils.isEmpty(info)) {
            mErrorInfo.setVisibility(View.INVISIBLE);
        } else {
            mErrorInfo.setVisibility(View.VISIBLE);
            mErrorInfo.setText(info);
        }
    }

    @Override
    public void onPrivacyStatusChange(boolean isSelect) {
        // The status can change before onViewCreated binds the button, hence the null check.
        if (mBtnLogin != null) {
            mBtnLogin.setSelected(isSelect);
        }
    }
}
