/*
 * Receives an incoming intent and forwards its data URI and extras to MagicHomeActivity, then
 * finishes itself once paused. When privacy consent is still needed, it first shows the privacy
 * dialog. Only after the user agrees does it initialize the application, forward the intent and
 * record the consent. Otherwise it forwards at once.
 */
package com.dallevex.magics.link;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dallevex.magice.util.LogUtils;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magics.MagicsApplication;
import com.dallevex.magics.homepage.home.MagicHomeActivity;
import com.dallevex.magics.utils.StartupPrivacyUtil;

public class DeepLinkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The callback runs only on agreement, and this method launches nothing before it.
        if(StartupPrivacyUtil.isNeedShowPrivacyDlg()) {
            StartupPrivacyUtil.showPrivacyAlert(this, () -> {
                LogUtils.info("DeepLinkActivity","PrivacyDialog.onClickAgree!");
                // Initialization comes before startMainActivity so the home screen starts with the
                // application set up. Consent is recorded last, after the launch.
                initApplication();
                startMainActivity();
                StartupPrivacyUtil.setPirvacyAgreed();
            }, "首次安装并打开App");

        } else{
            startMainActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause removes this activity from the back stack once the home screen covers
        // it.
        finish();
    }

    private void initApplication() {
        // Initialization is skipped when the app context is not a MagicsApplication.
        if(RuntimeInfo.getAppContext() instanceof MagicsApplication) {
            ((MagicsApplication) RuntimeInfo.getAppContext()).onApplicationInit();
        }
    }

    private void startMainActivity() {
        Bundle bundle = getIntent().getExtras();
        // An empty bundle keeps putExtras supplied when the intent came with no extras.
        if (bundle == null) {
            bundle = new Bundle();
        }
        Intent intent = new Intent(DeepLinkActivity.this, MagicHomeActivity.class);
        intent.setData(getIntent().getData());
        intent.putExtras(bundle);
        // CLEAR_TOP clears any activities above an existing home activity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP );

        startActivity(intent);
        // Zero resources turn off the transition animation.
        overridePendingTransition(0, 0);
    }
}
