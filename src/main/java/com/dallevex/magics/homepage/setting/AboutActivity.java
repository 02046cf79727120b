/*
 * Shows the About screen. After the layout is set, ButterKnife binds the text views and click
 * handlers, and the version label is filled from the package manager. Clicks close the screen, run
 * a version check that toasts only when its result is 0, or open the user agreement and privacy
 * policy in the web screen. The screen opts out of event bus registration.
 */
package com.dallevex.magics.homepage.setting;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magice.util.env.UrlEnv;
import com.dallevex.magics.commonui.WebActivity;
import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.versionupdate.VersionCheck;
import com.dallevex.mtp.logwrapper.KLog;

public class AboutActivity extends BaseActivity {

    private static final String TAG = AboutActivity.class.getName();

    @BindView(R.id.user_service_license)
    TextView mUserServiceProtocol;

    @BindView(R.id.privacy_policy)
    TextView mPrivacyPolicy;

    @BindView(R.id.version_info)
    TextView mVersionInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initView();
    }

    private void initView() {
        // Binding must follow setContentView, since ButterKnife looks the views up in the already
        // inflated layout.
        ButterKnife.bind(this);
        mVersionInfo.setText("当前版本 " + getAppVersionName());
    }

    @Override
    protected boolean needRegisterEventBus() {
        return false;
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.version_check)
    public void onVersionUpdate() {
        new VersionCheck().doCheck(this, true, new VersionCheck.UpgradeCheckCallBack() {
            @Override
            public void onResult(int result) {
                // Only result 0 produces feedback here; any other result shows no toast from this
                // callback.
                if (result == 0) {
                    ToastUtil.showToast("已是最新版本");
                }
            }
        });
    }

    @OnClick(R.id.user_service_license)
    public void onUserLicenseUrl() {
        WebActivity.Companion.launchWithParams(this, "用户服务协议", UrlEnv.getUserLicenseUrl());
    }

    @OnClick(R.id.privacy_policy)
    public void UserLicenseUrl() {
        WebActivity.Companion.launchWithParams(this, "准心直播直播隐私政策", UrlEnv.getPrivacyPolicyUrl());
    }

    /**
     * 获取app 版本号
     *
     * @return appVersionName
     */
    private String getAppVersionName() {
        // Falls back to an empty string when versionName is null or empty or the lookup throws, so
        // the label then reads just "当前版本 ".
        String appVersionName = "";
        try {
            Context ctx = this.getBaseContext();
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            appVersionName = packageInfo.versionName;
            if (appVersionName != null && appVersionName.length() > 0) {
                return appVersionName;
            }
            return "";
        } catch (Exception e) {
            // A failed package lookup is only logged, and the method still returns the initial
            // empty value.
            KLog.error(TAG, e.getMessage());
        }
        return appVersionName;
    }
}
