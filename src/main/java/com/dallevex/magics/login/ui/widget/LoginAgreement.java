/*
 * Renders the login screen's agreement row: links that open the user agreement, the privacy policy
 * and a carrier-specific policy in WebActivity, plus a selectable text whose selected state means
 * the user agreed. Toggling that text, or setting it through setAcceptUserSecret, updates the
 * view, notifies the optional UserPrivacyStatus callback and writes the choice to
 * UserLoginPrivacyHelper. agreedStateMap keeps a separate agreed flag for each LoginPageEnum page,
 * and switchLoginPage swaps the shown state to the one saved for the page being entered.
 * getOperatorType fills the carrier policy label from the quick-login service's operator type.
 */
package com.dallevex.magics.login.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.magice.util.env.UrlEnv;
import com.dallevex.magics.commonui.WebActivity;
import com.dallevex.magics.login.R;
import com.dallevex.magics.login.api.IQuickLoginModule;
import com.dallevex.magics.login.ui.LoginActivity;
import com.dallevex.magics.login.ui.util.UserLoginPrivacyHelper;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.HashMap;
import java.util.Map;

public class LoginAgreement extends LinearLayout {

    public static final String PRIVACY_POLICY_URL = UrlEnv.getPrivacyPolicyUrl();
    public static final String USER_LICENSE_URL = UrlEnv.getUserLicenseUrl();
    public static final String COPYRIGHT_LICENSE_URL = "https://api-m.dallevex.com/content/detail/2574";

    private TextView mTvUserSecret;
    private LinearLayout mMobilePrivacyContainer;

    public static final String MOBILE_POLICY_URL = "https://wap.cmpassport.com/resources/html/contract.html ";
    public static final String CUCC_POLICY_URL = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
    public static final String UNICOM_POLICY_URL = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";

    /**
     * Stays -1 until the quick-login service has been asked; the constructor asks once, and
     * setMobilePrivacyVisibility asks again while the value is -1 or 0.
     */
    private int operatorType = -1;
    /**
     * Page whose agreement state the selectable text currently stands for; it is null until
     * switchLoginPage is first called, and while null no choice is recorded in agreedStateMap.
     */
    private LoginActivity.LoginPageEnum mCurrentTag;
    private UserPrivacyStatus mUserPrivacyStatus;

    private OnAgreementListener mListener;
    /**
     * One agreed flag per login page, so each page keeps its own agreement state across page
     * switches.
     */
    private Map<LoginActivity.LoginPageEnum, Boolean> agreedStateMap = new HashMap<>();

    public interface OnAgreementListener {
        void onAgreementClick();
    }

    public void setListener(OnAgreementListener listener){
        this.mListener = listener;
    }

    public LoginAgreement(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.login_user_agreement, this, true);

        // The listener is notified before the agreement page is launched, so it runs on every tap
        // of this link.
        findViewById(R.id.tv_login_agreement).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.onAgreementClick();
                }
                WebActivity.Companion.launchWithParams(getContext(), "用户服务协议", USER_LICENSE_URL);
            }
        });
        findViewById(R.id.tv_login_privacy_policy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.Companion.launchWithParams(getContext(), "隐私政策", PRIVACY_POLICY_URL);

            }
        });

        mMobilePrivacyContainer = findViewById(R.id.ll_login_mobile_policy);
        getOperatorType();
        mTvUserSecret = findViewById(R.id.tv_user_secret);
        // Starts unagreed; a page's saved state is applied later through switchLoginPage.
        mTvUserSecret.setSelected(false);
        mTvUserSecret.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the state before flipping it, so !isSelected is the new value used for the
                // view, the callback, the global flag and the current page's entry.
                boolean isSelected = mTvUserSecret.isSelected();
                mTvUserSecret.setSelected(!isSelected);
                if (mUserPrivacyStatus != null) {
                    mUserPrivacyStatus.onPrivacyStatusChange(!isSelected);
                }
                UserLoginPrivacyHelper.setUserAgreeLoginPolicy(!isSelected);

                if (mCurrentTag != null) {
                    agreedStateMap.put(mCurrentTag, !isSelected);
                }
            }
        });
        if (mUserPrivacyStatus != null) {
            mUserPrivacyStatus.onPrivacyStatusChange(mTvUserSecret.isSelected());
        }
    }

    public void setMobilePrivacyVisibility(boolean visible) {
        if (visible) {
            // A stored type of -1 or 0 triggers a fresh query so the label can be filled once the
            // service reports a type; any other stored type is reused as is.
            if (operatorType == -1 || operatorType == 0) {
                getOperatorType();
            }
            mMobilePrivacyContainer.setVisibility(VISIBLE);
        } else {
            mMobilePrivacyContainer.setVisibility(GONE);
        }
    }

    /**
     * acceptUserSecret is always applied to the view, the callback and the global flag; state only
     * decides whether it is also saved for the current page. switchLoginPage passes false because
     * the value it applies was just read from the map.
     */
    public void setAcceptUserSecret(boolean acceptUserSecret, boolean state) {
        findViewById(R.id.tv_user_secret).setSelected(acceptUserSecret);
        if (mUserPrivacyStatus != null) {
            mUserPrivacyStatus.onPrivacyStatusChange(acceptUserSecret);
        }
        UserLoginPrivacyHelper.setUserAgreeLoginPolicy(acceptUserSecret);

        if (state && mCurrentTag != null) {
            agreedStateMap.put(mCurrentTag, acceptUserSecret);
        }
    }

    /**
     * Types 1, 2 and 3 each select a string resource for the label, and any other value blanks it.
     */
    private void getOperatorType() {
        final TextView mTvMobilePolicy = findViewById(R.id.tv_login_mobile_policy);
        operatorType = ServiceCenter.getService(IQuickLoginModule.class).getOperatorType();
        switch (operatorType) {
            case 1:
                mTvMobilePolicy.setText(getResources().getString(R.string.login_mobile_policy));
                break;
            case 2:
                mTvMobilePolicy.setText(getResources().getString(R.string.login_unicom_policy));
                break;
            case 3:
                mTvMobilePolicy.setText(getResources().getString(R.string.login_telecom_policy));
                break;
            default:
                mTvMobilePolicy.setText("");
                break;
        }
        // The listener reads operatorType when tapped, not when registered, so a later re-query
        // changes the URL it opens.
        mTvMobilePolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = mTvMobilePolicy.getText().toString();
                // Drops the first and last character of the label to form the page title; a
                // 6-character label yields its middle 4 characters.
                title = title.substring(1, title.length() - 1);
                String url = "";
                switch (operatorType) {
                    case 1:
                        url = MOBILE_POLICY_URL;
                        break;
                    case 2:
                        url = UNICOM_POLICY_URL;
                        break;
                    case 3:
                        url = CUCC_POLICY_URL;
                        break;
                    // An unrecognised type leaves url as "", which is still passed to WebActivity.
                    default:
                        break;
                }
                WebActivity.Companion.launchWithParams(getContext(), title, url);
            }
        });
    }

    public void setUserPrivacyStatus(UserPrivacyStatus userPrivacyStatus) {
        mUserPrivacyStatus = userPrivacyStatus;
    }

    /**
     * Reflects only what the view shows now, which switchLoginPage keeps in step with the current
     * page's saved flag.
     */
    public boolean isAgreedProtocol() {
        return mTvUserSecret.isSelected();
    }

    /**
     * A first visit seeds the page with false. Example: agree on page A, switch to B and the text
     * shows unselected; switch back to A and it is selected again, with the global flag rewritten
     * on each switch.
     */
    public void switchLoginPage(LoginActivity.LoginPageEnum tag) {
        if (agreedStateMap.get(tag) == null) {
            agreedStateMap.put(tag, false);
        }
        mCurrentTag = tag;
        setAcceptUserSecret(agreedStateMap.get(tag), false);
    }
}
