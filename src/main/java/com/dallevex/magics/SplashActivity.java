/*
 * Launch screen that lets the user into MagicHomeActivity only after privacy consent and an
 * optional permission request. On first launch it shows the privacy dialog; agreeing runs the
 * deferred application init and then doDelayInit, which does the onCreate and onResume work on the
 * main thread. Otherwise that work runs directly. doOnCreate decides whether to ask for
 * phone-state and storage permissions, and the three flags it sets decide whether onResume or the
 * permission result goes on to the home screen.
 */
package com.dallevex.magics;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.dallevex.magice.util.LogUtils;
import com.dallevex.magice.util.PermissionUtils;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.SharedPreferenceManager;
import com.dallevex.magics.homepage.home.MagicHomeActivity;
import com.dallevex.magics.report.StatisticsSDKHelper;
import com.dallevex.magics.utils.StartupPrivacyUtil;
import com.dallevex.mtp.utils.ThreadUtils;

public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";
    private static final int RC_REQUIRED_PERMISSIONS = 178;
    private static final String[] IMPORTANT_PERMISSIONS = {
        "android.permission.READ_PHONE_STATE",
        "android.permission.WRITE_EXTERNAL_STORAGE",
    };
    /**
     * 48 * 60 * 60 * 1000 = 172,800,000 ms, computed as an int and well below Integer.MAX_VALUE.
     */
    private static final long PERMISSION_TIME = 48 * 60 * 60 * 1000;//48h

    /**
     * True while a permission request is outstanding; jump2NextActivity will not navigate while it
     * is set.
     */
    private volatile boolean mIsWaitingPermission;
    private boolean mNeedReqImportantPerm;
    private boolean mImportantPermGranted;

    /**
     * onResume has already run before the user agreed, and it did nothing because no flags were
     * set, so doOnResume must be repeated here to navigate.
     */
    public static void doDelayInit(SplashActivity pThis) {
        LogUtils.info(TAG, "xyz- doDelayInit() :" + pThis);
        final SplashActivity activity = pThis;
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                activity.doOnCreate();
                activity.doOnResume();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If an existing task was only brought to the front, this extra splash instance closes at
        // once instead of running the startup flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // While the dialog is up no flags are set, so onResume finds mImportantPermGranted false
        // and stays on this screen.
        if(StartupPrivacyUtil.isNeedShowPrivacyDlg()) {
            StartupPrivacyUtil.showPrivacyAlert(SplashActivity.this, new StartupPrivacyUtil.iClickCallBack() {
                @Override
                public void onClickAgree() {
                    LogUtils.info(TAG, "PrivacyDialog.onClickAgree :" + SplashActivity.this);
                    initApplication();
                    StartupPrivacyUtil.setPirvacyAgreed();
                    doDelayInit(SplashActivity.this);
                    StatisticsSDKHelper.acceptPrivacyAuthority();
                }
            }, "首次安装并打开App");
        } else {
            StatisticsSDKHelper.acceptPrivacyAuthority();
            doOnCreate();
        }
    }

    private void doOnCreate() {
        mIsWaitingPermission = false;
        mNeedReqImportantPerm = requireImportantPermissionsIfNeed();
        // Navigation is allowed at once only when no request was made; after a request it waits
        // for onRequestPermissionsResult.
        mImportantPermGranted = mNeedReqImportantPerm ? false : true;
    }

    private void initApplication() {
        if(RuntimeInfo.getAppContext() instanceof MagicsApplication){
            ((MagicsApplication)RuntimeInfo.getAppContext()).onApplicationInit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        doOnResume();
    }

    private void doOnResume() {
        if (mImportantPermGranted) {
            jump2NextActivity();
        }
    }

    private boolean requireImportantPermissionsIfNeed() {
        final int API = Build.VERSION.SDK_INT;
        // Runtime permissions exist from API 23, so older devices never get a prompt here.
        if (API < 23) {
            return false;
        }
        long lastReqTime = SharedPreferenceManager.getPermissionRequestTime();
        long lastReqTimeDur = System.currentTimeMillis() - lastReqTime;
        // Example: a request 10 hours ago is within the 48-hour window, so there is no prompt; one
        // 50 hours ago lets the check continue.
        if (lastReqTimeDur < PERMISSION_TIME) {
            return false;
        }

        // If the key permissions are already granted, no dialog is needed.
        boolean checkPermOk = PermissionUtils.keyPermissionCheckOkApi23(RuntimeInfo.getAppContext());
        if (checkPermOk) {
            return false;
        }
        // Set before the request so jump2NextActivity holds back until the result arrives.
        mIsWaitingPermission = true;
        ActivityCompat.requestPermissions(this, IMPORTANT_PERMISSIONS, RC_REQUIRED_PERMISSIONS);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Other request codes leave the flags unchanged but still record the time and try to
        // navigate below.
        if (requestCode == RC_REQUIRED_PERMISSIONS) {
            boolean granted = checkGranted(grantResults);
            if (granted) {
                mImportantPermGranted = true;
            } else {
                mImportantPermGranted = false;
            }
            LogUtils.info(TAG, "onRequestPermissionsResult, ret:" + mImportantPermGranted);
            mIsWaitingPermission = false;
        }
        // The time is stored whatever the outcome, which starts the 48-hour wait before the next
        // prompt.
        SharedPreferenceManager.setPermissionRequestTime(System.currentTimeMillis());
        // Both outcomes go on to the home screen, so refusing the permissions does not block
        // entry.
        if (mImportantPermGranted) {
            jump2NextActivity();
        } else {
            jump2NextActivity();
        }
    }


    private boolean checkGranted(int[] grantResults) {
        boolean granted = true;
        // results are only checked when every requested permission has one
        if (grantResults.length == IMPORTANT_PERMISSIONS.length) {
            // A result array of another length, such as an empty one, leaves granted true.
            for (int result : grantResults) {
                granted = granted && result == PackageManager.PERMISSION_GRANTED;
            }
        }
        return granted;
    }

    private void startHomepage() {
        Intent intent = new Intent(this, MagicHomeActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back on the home screen
        // does not return here.
        finish();
    }

    private void jump2NextActivity() {
        if (mIsWaitingPermission) {
            LogUtils.info(TAG, "ignore jumpToActivity cause we are waiting permission ret");
            return;
        }
        startHomepage();
    }

    private void startLogin() {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
