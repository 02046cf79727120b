/*
 * Runs the settings screen. It observes the user info view model and logs out and closes when the
 * account status is 1 or 2. Push settings and logout show only for a signed-in user, and the
 * screen also offers cache clearing, privacy, feedback, account closing and about entries. Tapping
 * the title four times within two seconds unlocks a persisted developer mode that reveals the
 * environment switch and debug page. The push toggle sends the new value to the server and updates
 * the UI and cached user info on success.
 */
package com.dallevex.magics.homepage.setting;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.duowan.Thor.GetUserInfoRsp;
import com.duowan.Thor.SetRecvNotifyReq;
import com.duowan.Thor.SetRecvNotifyRsp;
import com.duowan.Thor.UserId;
import com.duowan.Thor.api.UserServant;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.SharedPreferenceManager;
import com.dallevex.magice.util.ViewUtil;
import com.dallevex.magice.util.env.UrlEnv;
import com.dallevex.magics.commonui.DoubleButtonDialog;
import com.dallevex.magics.commonui.WebActivity;
import com.dallevex.magics.commonui.huyaweb.HuyaWebActivity;
import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.magics.homepage.DebugActivity;
import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.feature.subscribe.manager.SubscribeManagerActivity;
import com.dallevex.magics.homepage.feature.userinfo.UserInfoViewModel;
import com.dallevex.magics.live.api.ILiveModule;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.mtp.furion.core.cache.Warehouse;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.ThreadUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class SettingActivity extends BaseActivity {


    /**
     * When a result arrives with this request code and RESULT_OK, user info is reloaded so the
     * observer in initData can react to the account's new status.
     */
    public static final int REQUEST_CODE_SING_OFF = 100;

    /**
     * The developer mode unlock needs COUNTS taps on the title within DURATION milliseconds.
     */
    static final int COUNTS = 4;
    static final long DURATION = 2000;

    private static final String TAG = "SettingActivity";
    /**
     * Keeps the uptimes of the last COUNTS title taps, with the oldest at index 0.
     */
    long[] mHits = new long[COUNTS];

    @BindView(R.id.top_title)
    TextView topTitle;


    @BindView(R.id.back)
    View mBack;

    @BindView(R.id.layout_clear_cache)
    View mLayoutClearCache;

    @BindView(R.id.layout_privacy)
    View mLayoutPrivacy;

    @BindView(R.id.close_account_layout)
    RelativeLayout mLayoutCloseAccount;

    @BindView(R.id.layout_sett_problem_feedback)
    RelativeLayout mLayoutProblemFeedback;


    @BindView(R.id.logout)
    View mLogout;

    //推送状态切换按钮
    @BindView(R.id.iv_push_switch)
    ImageView mIvPushSwitch;

    @BindView(R.id.layout_push_settings)
    RelativeLayout mLayoutPushSettings;
    //    後台測試頁面入口
    @BindView(R.id.test_page)
    TextView mTestPage;

    @BindView(R.id.tv_change_env)
    TextView mTvChangeEnv;

    @BindView(R.id.tv_push_setting)
    TextView mTvPushSettings;



    /**
     * It is static, so it is read from preferences once per process and shared by every instance;
     * continuousClick sets it together with the stored preference.
     */
    private static boolean showChangeEnv = SharedPreferenceManager.getShowChangeEnvSwitch();

    /**
     * Computed once, when the class is first initialized, from the debug build check or the user
     * id current at that moment.
     */
    private static boolean mCanClick = SettingTestAccount
            .isDebugVersion(RuntimeInfo.getAppContext())
            || SettingTestAccount.contains(ServiceCenter.getService(ILoginModule.class).getUserId().lUid);
    UserInfoViewModel mInfoViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initData();
        initView();
    }


    private void initData() {
        mInfoViewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
        mInfoViewModel.getUserInfoRsp().observe(this, rsp -> {
            // Status 1 or 2 signs the user out and closes the screen; a null response or any other
            // status is ignored.
            if (rsp != null && (rsp.iStatus == 1 || rsp.iStatus == 2)) {
                ServiceCenter.getService(ILoginModule.class).logout();
                finish();
            }
        });
    }

    private void initView() {
        ButterKnife.bind(this);
        topTitle.setOnClickListener(view -> {
           if(mCanClick){
               continuousClick(COUNTS, DURATION);
           }
        });
        boolean login = ServiceCenter.getService(ILoginModule.class).isLogin();
        if (!login) {
            mLogout.setVisibility(View.GONE);
        } else {
            mLayoutPushSettings.setVisibility(View.VISIBLE);
            // The cached response may still be null, in which case the switch and push setting
            // entry keep their layout defaults.
            GetUserInfoRsp userInfoRsp = ServiceCenter.getService(ILoginModule.class).getGetUserInfoRsp().getValue();
            if (userInfoRsp != null) {
                boolean isRecvNotify = userInfoRsp.isRecvNotify == 1;
                mIvPushSwitch.setSelected(isRecvNotify);
                mTvPushSettings.setEnabled(isRecvNotify);
            }
        }
        // The environment switch and test page are visible when the test environment is already on
        // or developer mode was unlocked earlier.
        boolean isOpenEnv = Warehouse.INSTANCE.getTestEnv() || showChangeEnv;
        mTvChangeEnv.setVisibility(isOpenEnv?View.VISIBLE:View.GONE);
        mTestPage.setVisibility(isOpenEnv?View.VISIBLE:View.GONE);
        // The label offers the opposite of the current RuntimeInfo environment: "正式" while in
        // test, "测试" otherwise.
        mTvChangeEnv.setText(getString(R.string.setting_change_env, RuntimeInfo.isTestEnv()?"正式":"测试"));
        mTestPage.setOnClickListener(view ->{
            startActivity(new Intent(this,DebugActivity.class));
        });
    }

    private void continuousClick(int count, long time) {
        // Once the test environment or developer mode is on, further title taps are ignored.
        if (!(Warehouse.INSTANCE.getTestEnv() || showChangeEnv)) {
            //每次点击都更新mHits.
            System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
            mHits[mHits.length - 1] = SystemClock.uptimeMillis();
            //判断是否为连续点击此view.
            if (mHits[0] >= (SystemClock.uptimeMillis() - 2000)) {
                // Clears the history so a later sequence has to start from zero taps.
                mHits = new long[COUNTS];
                Toast.makeText(this, "您已打开开发者模式", Toast.LENGTH_LONG).show();
                mTvChangeEnv.setVisibility(View.VISIBLE);
                mTestPage.setVisibility(View.VISIBLE);
                SharedPreferenceManager.setShowChangeEnvSwitch(true);
                showChangeEnv = true;
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored, whatever the request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SING_OFF:
                    mInfoViewModel.getUserInfo();
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.layout_clear_cache)
    public void onClearCacheClick() {
        DoubleButtonDialog doubleButtonDialog = new DoubleButtonDialog(this);
        doubleButtonDialog.setDialogTitle(R.string.setting_clearcache_dialog_title);
        doubleButtonDialog.setDialogMessage(R.string.setting_clearcache_dialog_msg);
        doubleButtonDialog.setOnNegativeClick(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doubleButtonDialog.dismiss();
            }
        });
        doubleButtonDialog.setOnPositiveClick(R.string.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doubleButtonDialog.dismiss();
                // Glide's disk cache clear must run off the main thread, so it is handed to a
                // background task after the dialog closes.
                ThreadUtils.runAsync(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(RuntimeInfo.getAppContext()).clearDiskCache();
                    }
                });
            }
        });
        doubleButtonDialog.show();
    }

    @OnClick(R.id.layout_privacy)
    public void onPrivacyClick() {
        WebActivity.Companion.launchWithParams(this, "隐私协议", UrlEnv.getPrivacyPolicyUrl());
    }

    @OnClick(R.id.logout)
    public void onLogoutClick() {
        ServiceCenter.getService(ILoginModule.class).logout();
        finish();
    }

    //切测试环境
    @OnClick(R.id.tv_change_env)
    public void onChangeEnv() {
        Warehouse.INSTANCE.setTestEnv(!Warehouse.INSTANCE.getTestEnv());
        // commit() runs synchronously, and its boolean result decides whether the restart below
        // happens at all.
        boolean isPrefStored = getSharedPreferences("Furion-WareHouse", Context.MODE_PRIVATE).edit().commit();
        Toast.makeText(getApplicationContext(), "切换环境需等待 2S 后台杀死进程重启后生效！", Toast.LENGTH_SHORT).show();
        if (isPrefStored) {
            Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
            int mPendingIntentId = 0;
            // The one-shot pending intent relaunches the app's launcher entry.
            PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity, PendingIntent.FLAG_ONE_SHOT);
            AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // The alarm fires one wall-clock second later, after finishAffinity and exit have
            // ended this process, so the relaunch starts in a fresh process.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, mPendingIntent);
            finishAffinity();
            Runtime.getRuntime().exit(0);
        }
    }

    //关于界面
    @OnClick(R.id.tv_about)
    public void onVersionUpdate() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    //问题反馈
    @OnClick(R.id.layout_sett_problem_feedback)
    public void onFeedback() {
        ViewUtil.setClickInterval(mLayoutProblemFeedback);
        ServiceCenter.getService(ILiveModule.class).toProblemFeedbackActivity(this);
    }

    @OnClick(R.id.close_account_layout)
    public void onCloseAccount() {
        ViewUtil.setClickInterval(mLayoutCloseAccount);
        // A signed-out user is sent to login instead of the account sign-off page.
        if (!ServiceCenter.getService(ILoginModule.class).isLogin()) {
            ServiceCenter.getService(ILoginModule.class).toLogin(this);
            return;
        }
       HuyaWebActivity.launchWithParams(this,UrlEnv.getUserSingOffUrl());
    }


    /**
     * Closes the screen on the main thread whenever a SettingCloseEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSettingCloseEvent(SettingCloseEvent event) {
        finish();
    }

    //推送时间段设置
    @OnClick(R.id.tv_push_setting)
    public void onPushSettings() {
        ViewUtil.setClickInterval(mTvPushSettings);
        startActivity(new Intent(this, SubscribeManagerActivity.class));
    }

    //推送总开关
    @OnClick(R.id.iv_push_switch)
    public void onPushSwitchClicked() {
        ViewUtil.setClickInterval(mIvPushSwitch);
        // Nothing is sent while signed out.
        if (!ServiceCenter.getService(ILoginModule.class).isLogin()) {
            return;
        }
        UserId userId = ServiceCenter.getService(ILoginModule.class).getUserId();
        // Requests the opposite of the switch's shown state: selected sends 0 and unselected sends
        // 1. The switch itself is not changed until the response arrives.
        NS.get(UserServant.class).setRecvNotify(new SetRecvNotifyReq(userId, !mIvPushSwitch.isSelected() ? 1 : 0)).enqueue(new NSCallback<SetRecvNotifyRsp>() {
            @Override
            public void onResponse(NSResponse<SetRecvNotifyRsp> response) {
                final SetRecvNotifyRsp data = response.getData();
                KLog.info(TAG, "setRecvNotify onResponse: " + data);
                // Only a successful reply for the same uid is applied, so a reply belonging to
                // another account leaves the UI alone.
                if (data.iRet == 0 && data.getLUid() == userId.getLUid()) {
                    final boolean isRecvNotify = data.getIsRecvNotify() == 1;
                    // The view changes are posted to the main thread, since the callback is not
                    // assumed to run there.
                    RuntimeInfo.runOnMainThread(() -> {
                        mIvPushSwitch.setSelected(isRecvNotify);
                        mTvPushSettings.setEnabled(isRecvNotify);
                    });
                    // Updating the cached user info lets initView show the new state the next time
                    // the screen opens.
                    GetUserInfoRsp cachedInfo = ServiceCenter.getService(ILoginModule.class).getGetUserInfoRsp().getValue();
                    if (cachedInfo != null) {
                        cachedInfo.setIsRecvNotify(data.getIsRecvNotify());
                    }
                }
            }

            @Override
            public void onError(NSException e) {

            }

            @Override
            public void onCancelled() {

            }
        });

    }

}
