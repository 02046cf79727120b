/*
 * Runs the replay room screen. On creation it reads the channel and task ids from the launching
 * intent and hands them to the room view model. From then on, the record, anchor, user-info and
 * play-index streams drive the title, the authorised-only sign-up page, the watermark and the
 * previous/next buttons. Full-screen state flows from configuration changes through setScreenMode
 * into the player view model, whose observers toggle system UI, the back button, the sign-up
 * controls and the VR guide. Gesture, volume and event-bus progress callbacks go to the landscape
 * area fragment in full screen and the portrait one otherwise.
 */
package com.dallevex.magics.replay;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.Thor.GetLiveChannelRecordV2Rsp;
import com.duowan.Thor.GetUserInfoRsp;
import com.google.android.material.tabs.TabLayout;
import com.dallevex.live.R;
import com.dallevex.live.R2;
import com.dallevex.magice.util.BrightnessUtils;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magics.base.BaseVideoActivity;
import com.dallevex.magics.commonui.systemui.ISystemUI;
import com.dallevex.magics.commonui.systemui.SystemUiController;
import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.magics.core.view.BaseActivityStackManager;
import com.dallevex.magics.live.LiveUtils;
import com.dallevex.magics.live.api.ILiveModule;
import com.dallevex.magics.live.event.LiveWebViewLoadEvent;
import com.dallevex.magics.live.event.ToLiveRoomPageEvent;
import com.dallevex.magics.live.event.ToProblemFeedbackPageEvent;
import com.dallevex.magics.live.event.ToReplayRoomPageEvent;
import com.dallevex.magics.live.feedback.ProblemFeedbackActivity;
import com.dallevex.magics.live.miniapp.MiniAppViewModel;
import com.dallevex.magics.live.vr.view.LandscapeGuideVrView;
import com.dallevex.magics.live.webview.SignUpWebView;
import com.dallevex.magics.live.widget.MediaTouchView;
import com.dallevex.magics.live.widget.SignUpLayoutLogic;
import com.dallevex.magics.live.widget.ValueStateView;
import com.dallevex.magics.live.widget.WaterMarkView;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.replay.event.SwitchPlayUrlEvent;
import com.dallevex.magics.replay.event.VideoProgressChangedEvent;
import com.dallevex.magics.replay.event.VideoProgressSeekEndEvent;
import com.dallevex.magics.replay.mediaarea.BaseReplayAreaFragment;
import com.dallevex.magics.replay.mediaarea.ReplayAreaLandFragment;
import com.dallevex.magics.replay.mediaarea.ReplayAreaPortFragment;
import com.dallevex.magics.replay.player.ReplayerFragment;
import com.dallevex.magics.replay.player.ReplayerViewModel;
import com.dallevex.magics.replay.speed.ReplaySpeed;
import com.dallevex.magics.replay.state.ReplayPreAuthView;
import com.dallevex.magics.widget.AutoAdjustFrameLayout;
import com.dallevex.mtp.furion.core.cache.Warehouse;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;

public class ReplayActivity extends BaseVideoActivity implements MediaTouchView.VideoProgressGestureListener {
    private static final String TAG = "ReplayActivity";
    // 为true时拦截所有触摸事件
    boolean isNotAllowClick = false;
    /**
     * Scoped to this activity through ViewModelProvider, so the same instance survives rotation
     * and is shared with any fragment that asks for it by the activity.
     */
    ReplayRoomViewModel mLiveRoomViewModel;
    ReplayerViewModel mPlayerViewModel;
    MiniAppViewModel mMiniAppViewModel;
    @BindView(R2.id.tv_replay_title_replay_room)
    TextView mTvTitle;
    @BindView(R2.id.replay_back)
    View mBack;
    @BindView(R2.id.fl_player_container_replay)
    FrameLayout mPlayerAreaContainer;
    @BindView(R2.id.media_container_replay)
    AutoAdjustFrameLayout mMediaAreaContainer;
    @BindView(R2.id.sign_up_title)
    ImageView mCompanySign;
    @BindView(R2.id.network_vr_guide)
    LandscapeGuideVrView mGuideView;
    @BindView(R2.id.water_mark_view)
    WaterMarkView mWaterMarkView;
    @BindView(R2.id.tv_last_replay_activity)
    TextView mTvLastVideo;
    @BindView(R2.id.tv_next_replay_activity)
    TextView mTvNextVideo;
    @BindView(R2.id.fl_main_content_player_replay)
    FrameLayout mMainPlayerContainer;

    @BindView(R2.id.play_rotate_replay)
    MediaTouchView mediaTouchView;

    @BindView(R2.id.fl_empty_container_replay)
    LinearLayout mEmptyLayout;

    @BindView(R2.id.rtmo_pre_auth_replay)
    ReplayPreAuthView mPreAuthView;

    @BindView(R2.id.value_state_container)
    ValueStateView valueStateView;

    @BindView(R2.id.webview)
    SignUpWebView webView;

    ReplayAreaPortFragment portFragment;

    ReplayAreaLandFragment landFragment;

    ISystemUI iSystemUI;

    /**
     * One-way flag set by the first onStartPlay call; setWaterMarkText does nothing until it is
     * true, so the watermark waits for playback to start.
     */
    private boolean isFirstPullStreamSuccess;

    /**
     * The same reference object is passed to addActivity in onCreate and removeActivity in
     * onDestroy, so removal matches the entry that was added.
     */
    WeakReference<BaseActivity> activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replay);
        // initViewModel must run before initView because initView hands mLiveRoomViewModel to
        // SignUpLayoutLogic. The observers registered there use views and iSystemUI that only
        // exist after initView, which works because LiveData delivers to an owner only once it is
        // started, after onCreate returns.
        initViewModel();
        initView();
        activity = new WeakReference<>(this);
        BaseActivityStackManager.getInstance().addActivity(activity);
    }

    private void initViewModel() {
        mPlayerViewModel = new ViewModelProvider(this).get(ReplayerViewModel.class);
        mLiveRoomViewModel = new ViewModelProvider(this).get(ReplayRoomViewModel.class);
        mMiniAppViewModel = new ViewModelProvider(this).get(MiniAppViewModel.class);

        mLiveRoomViewModel.getAnchorInfo().observe(this, anchorInfo -> {
            if(anchorInfo != null) {
                // Mini-app data is only requested once an anchor is known; a null anchor value is
                // ignored.
                mMiniAppViewModel.queryMiniAppList(null);
            }
        });
        mLiveRoomViewModel.getRecordInfo().observe(this, recordInfo -> {
            mTvTitle.setText(recordInfo.sChannelName);
            // A record counts as authorised when iRet is 0 or iAuthStep is 0 or 2; the same test
            // is repeated in the user-info observer below and must be kept in step with it.
            if (recordInfo.iRet == 0 || recordInfo.iAuthStep == 0 || recordInfo.iAuthStep == 2) {
                //鉴权成功
                mLiveRoomViewModel.onAuthSuccess();
                // A logged-in user gets a sign-up page carrying their identity, while a guest gets
                // one keyed by the device guid instead.
                if (SignUpLayoutLogic.isOpenSignUpType(recordInfo.isOpenSignUp)) {
                    if (ServiceCenter.getService(ILoginModule.class).isLogin()) {
                        loadSignUpUrl();
                    } else {
                        loadSignUpUrlWhenNotLogin(recordInfo);
                    }
                }
                setWaterMarkText();
            }
        });
        // User info can arrive after the record, for example after logging in. The watermark and
        // sign-up page are then rebuilt with the user's identity, but only once the record is
        // known and authorised.
        ServiceCenter.getService(ILoginModule.class).getGetUserInfoRsp().observe(this, getUserInfoRsp -> {
            // Reads the latest record directly, because user info and record arrive independently
            // and either one may come first.
            GetLiveChannelRecordV2Rsp recordInfo = mLiveRoomViewModel.getRecordInfo().getValue();
            if (recordInfo != null && getUserInfoRsp != null
                    && (recordInfo.iRet == 0 || recordInfo.iAuthStep == 0 || recordInfo.iAuthStep == 2)) {
                setWaterMarkText();
                if (SignUpLayoutLogic.isOpenSignUpType(recordInfo.isOpenSignUp)) {
                    loadSignUpUrl();
                }
            }
        });
        // Each change of the play index re-checks whether previous/next entries exist, so the
        // switch buttons track the current position.
        mLiveRoomViewModel.getPlayIndex().observe(this, integer -> {
            KLog.info(TAG, "onChanged:" + integer);
            initPlaySwitch();
        });
        Bundle bundle = getIntent().getExtras();
        // getLong returns 0 for a missing key, so an intent without these extras initialises the
        // room with id 0.
        long channelId = bundle.getLong("ChannelId");
        long taskId = bundle.getLong("TaskId");
        mLiveRoomViewModel.init(channelId, taskId);
        mPlayerViewModel.getShowFullView().observe(this, aBoolean ->
                iSystemUI.toggleSystemUiVisible(aBoolean ,false));
        mPlayerViewModel.isFullScreenLiveData().observe(this, isFull -> {
            iSystemUI.setFullScreen(isFull);
            mBack.setVisibility(isFull ? View.GONE : View.VISIBLE);
            if (isFull) {
                mCompanySign.setVisibility(View.GONE);
                if (webView != null && webView.isShown()) {
                    webView.setVisibility(View.GONE);
                }
            } else {
                // Leaving full screen lets SignUpLayoutLogic decide from the record whether the
                // sign-up button comes back, instead of simply showing it.
                SignUpLayoutLogic.setReplaySignUpBtnVisibility(mLiveRoomViewModel.getRecordInfo().getValue(), mCompanySign);
            }
            // The guide is only re-laid out for the new orientation while it is meant to be
            // visible.
            if (mLiveRoomViewModel.getShowVrGuide().getValue()) {
                mGuideView.setLandGuideView(isFull);
            }
        });
        mLiveRoomViewModel.getShowVrGuide().observe(this, show -> {
            if (show) {
                // mIsFullScreen comes from the base activity and is kept current by setScreenMode,
                // so the guide matches the orientation at the moment it appears.
                mGuideView.setLandGuideView(mIsFullScreen);
                mGuideView.setVisibility(View.VISIBLE);
            } else {
                mGuideView.setVisibility(View.GONE);
            }
        });
    }

    private void initView() {
        ButterKnife.bind(this);
        initMediaFragments();
        initTabsFragments();
        iSystemUI = new SystemUiController(this);
        // Back from the title bar goes through onBackPressed so it obeys the same lock and panel
        // rules as the system back key.
        mBack.setOnClickListener(v -> {
            onBackPressed();
        });
        // playLast and playNext move the view model's position and their result is posted as a
        // SwitchPlayUrlEvent, leaving the actual switch to whoever handles that event.
        mTvLastVideo.setOnClickListener(view -> EventBusManager.post(new SwitchPlayUrlEvent(mLiveRoomViewModel.playLast())));
        mTvNextVideo.setOnClickListener(view -> EventBusManager.post(new SwitchPlayUrlEvent(mLiveRoomViewModel.playNext())));
        mediaTouchView.setVideoProgressGestureListener(this);

        new SignUpLayoutLogic(ReplayActivity.this, getWindow().getDecorView(), mLiveRoomViewModel);
        mPreAuthView.switchAuthType(0);
        mGuideView.setOnClickListener(v -> {
            mGuideView.setVisibility(View.GONE);
            // Storing false in the view model makes the guide observer hide it too and stops the
            // full-screen observer from re-showing it.
            mLiveRoomViewModel.setShowVrGuide(false);
        });
    }

    private void initMediaFragments() {
        addFragment(R.id.media_player_area, new ReplayerFragment());
        // After the activity is recreated, fragments restored by the FragmentManager are found
        // under their container-id tag and reused, so portFragment and landFragment point at the
        // live instances rather than detached new ones.
        Fragment existingPort = getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.media_info_container));
        portFragment = existingPort instanceof ReplayAreaPortFragment
                ? (ReplayAreaPortFragment) existingPort : new ReplayAreaPortFragment();
        // When a fragment already sits under this tag, addFragment adds nothing, so the reused
        // instance stays in place.
        addFragment(R.id.media_info_container, portFragment);

        Fragment existingLand = getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.landscape_area_root_container));
        landFragment = existingLand instanceof ReplayAreaLandFragment
                ? (ReplayAreaLandFragment) existingLand : new ReplayAreaLandFragment();
        addFragment(R.id.landscape_area_root_container, landFragment);
    }

    private void initTabsFragments() {
        initRelation();
        ReplayPagerAdapter adapter = new ReplayPagerAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);
        TabLayout tabs = findViewById(R.id.tabs);
        // The listener is attached before setupWithViewPager so it also sees the selection made
        // while tabs are populated, and the first tab starts bold.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabTextView = getTabTextView(tab);
                if (tabTextView != null)
                    tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabTextView = getTabTextView(tab);
                if (tabTextView != null)
                    tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TextView tabTextView = getTabTextView(tab);
                if (tabTextView != null)
                    tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        });
        tabs.setupWithViewPager(viewPager);
    }

    private TextView getTabTextView(TabLayout.Tab tab) {
        // Scans only the direct children of the tab view and returns the first TextView, or null
        // when the tab has none, which the callbacks above treat as nothing to style.
        for (int i = 0; i < tab.view.getChildCount(); i++) {
            View tabChildAt = tab.view.getChildAt(i);
            if (tabChildAt instanceof TextView) {
                return (TextView) tabChildAt;
            }
        }
        return null;
    }

    private void initRelation() {
        Button button = findViewById(R.id.btn_subscrition);
        ReplayActivity a = this;
        // A guest is sent to log in instead of changing the relation; changeRelation only runs for
        // a logged-in user.
        button.setOnClickListener(v -> {
            if (!ServiceCenter.getService(ILoginModule.class).isLogin()) {
                ToastUtil.showToast("请先登录");
                ServiceCenter.getService(ILoginModule.class).toLogin(a);
            } else {
                mLiveRoomViewModel.changeRelation();
            }
        });
        mLiveRoomViewModel.getRelation().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Relation 0 shows the unsubscribed style and 1 the subscribed grey style; any
                // other value leaves the button as it was.
                if (integer == 0) {
                    button.setBackground(getDrawable(R.drawable.layer_subscription0));
                    button.setText("订阅");
                    button.setTextColor(Color.WHITE);
                } else if (integer == 1) {
                    button.setBackground(getDrawable(R.drawable.layer_subscription1));
                    button.setText("已订阅");
                    button.setTextColor(Color.rgb(153, 153, 153));
                }
            }
        });
    }

    private void initPlaySwitch() {
        boolean hasNext = mLiveRoomViewModel.hasNextUrl();
        boolean hasLast = mLiveRoomViewModel.hasLastUrl();
        // Enabled states are updated on every call, but visibility is only ever set to VISIBLE
        // here, so once either neighbour existed both buttons stay shown and just become disabled.
        mTvNextVideo.setEnabled(hasNext);
        mTvLastVideo.setEnabled(hasLast);
        if(hasNext || hasLast){
            KLog.info(TAG, "initPlaySwitch shiw");
            mTvLastVideo.setVisibility(View.VISIBLE);
            mTvNextVideo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWaterMarkView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWaterMarkView.pause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        KLog.info(TAG, "onConfigurationChanged orientation = %d", newConfig.orientation);
        // The new configuration decides full screen through LiveUtils, so rotating the device is
        // what switches between the portrait and landscape areas.
        setScreenMode(LiveUtils.isFullScreen(newConfig), "onConfigurationChanged");
    }

    private void addFragment(int id, Fragment fragment){
        // The container id doubles as the fragment tag, which is how initMediaFragments finds
        // restored fragments again.
        String tag = String.valueOf(id);
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragmentByTag = fm.findFragmentByTag(tag);
        // Returning early keeps a second copy out of a container that was restored after
        // recreation; the fragment passed in is then simply discarded.
        if (fragmentByTag != null) {
            KLog.info(TAG, "addFragment fragment :" + fragment.getClass().getCanonicalName() + " 已存在");
            return;
        }
        // commitAllowingStateLoss lets the add go through even if state has already been saved, at
        // the cost of the add not being kept in that saved state.
        fm.beginTransaction().add(id, fragment, tag).commitAllowingStateLoss();
    }

    private void setScreenMode(boolean isFullscreen, String reason) {
        mIsFullScreen = isFullscreen;
        // The player view model's full-screen LiveData is what the observers in initViewModel and
        // getCurFragment react to, so this one call drives the whole layout switch.
        mPlayerViewModel.setIsFullScreen(mIsFullScreen);
        // Auto-adjusting the media area is only wanted in portrait; in full screen the container
        // keeps its own size.
        mMediaAreaContainer.setAutoAdjust(!isFullscreen);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public MediaTouchView getMediaTouchView() {
        return mediaTouchView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseActivityStackManager.getInstance().removeActivity(activity);
        // Resets the speed index held by the shared ReplaySpeed singleton when this screen is
        // destroyed.
        ReplaySpeed.getInstance().resetSpeedIndex();
    }


    @Override
    public void onBackPressed() {
        // While the player is locked, back is swallowed entirely, both in full screen and in
        // portrait.
        if(mPlayerViewModel.isLock()){
            return;
        }
        if (mIsFullScreen) {
            // The || chain stops at the first panel that reports it was hidden, so one back press
            // closes at most one of the settings, speed or part panels; only when none was open
            // does it return to portrait.
            if(landFragment != null && (
                    landFragment.hideSettingsPanelView()
                    || landFragment.hideSpeedSelectView()
                    || landFragment.hidePartSelectView())){
                return;
            }
            fixPortrait();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBrightnessChanged(BrightnessUtils.OnBrightnessChangedEvent event) {
        float percent = event.getBrightness();
        valueStateView.showBrightnessState(percent);
    }

    @Override
    protected void onVolumeChanged(int type, float volPercentage) {
        BaseReplayAreaFragment curFragment = getCurFragment();
        if (curFragment != null) {
            // The volume overlay is skipped while the settings panel is open, but the fragment is
            // still told about the change either way.
            if(!curFragment.isSettingsPanelViewShown()){
                valueStateView.showVolumeState(volPercentage);
            }
            curFragment.onVolumeChanged(type, volPercentage);
        }
    }

    @Override
    public void onVideoProgressGesture(float percentage) {
        BaseReplayAreaFragment curFragment = getCurFragment();
        if(curFragment != null){
            // Hides any brightness or volume overlay so it does not sit on top of the progress
            // display the fragment is about to show.
            valueStateView.hide();
            curFragment.onVideoProgressGesture(percentage);
        }
    }

    @Override
    public void onVideoProgressGestureEnd() {
        BaseReplayAreaFragment curFragment = getCurFragment();
        if (curFragment != null) {
            curFragment.onVideoProgressGestureEnd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onVideoProgressChanged(VideoProgressChangedEvent event) {
        BaseReplayAreaFragment curFragment = getCurFragment();
        if(curFragment != null){
            valueStateView.hide();
            curFragment.showVideoProgressStateView(event.getProgress(), event.getDuration());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onVideoProgressSeekEnd(VideoProgressSeekEndEvent event) {
        BaseReplayAreaFragment curFragment = getCurFragment();
        if(curFragment != null){
            curFragment.hideVideoProgressStateView();
        }
    }


    private BaseReplayAreaFragment getCurFragment(){
        // Returns null before initViewModel has set the player view model, so early callbacks are
        // dropped instead of failing.
        if(mPlayerViewModel == null){
            return null;
        }
        return mPlayerViewModel.isFullScreen() ? landFragment : portFragment;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(isNotAllowClick){
            // Returning true marks the event as consumed, so while the flag is set no view in the
            // window receives any touch.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }


    private void disableAllClick() {
        isNotAllowClick = true;
    }

    private void enableAllClick() {
        isNotAllowClick = false;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void toLiveRoomPage(ToLiveRoomPageEvent event){
        // Handed to the live module together with the channel, task and anchor carried by the
        // event; this screen stays on the back stack.
        ServiceCenter.getService(ILiveModule.class).toLiveRoom(this, event.lChannelId, event.lTaskId, event.tAnchorInfo);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void toReplayRoomPage(ToReplayRoomPageEvent event){
        ServiceCenter.getService(ILiveModule.class).toReplayRoom(this , event.lChannelId , event.lTaskId);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void toProblemFeedbackPage(ToProblemFeedbackPageEvent event){
        startActivity(new Intent(this, ProblemFeedbackActivity.class));
    }

    @OnClick(R2.id.replay_back)
    public void onViewClicked() {
        onBackPressed();
    }

    private void loadSignUpUrl() {
        GetUserInfoRsp rsp = ServiceCenter.getService(ILoginModule.class).getGetUserInfoRsp().getValue();
        GetLiveChannelRecordV2Rsp recordInfo = mLiveRoomViewModel.getRecordInfo().getValue();
        // Nothing loads until both the user info and the record exist; the user-info observer
        // calls this again when the missing half arrives.
        if (rsp != null && recordInfo != null) {
            webView.onLiveWebViewLoadEvent(new LiveWebViewLoadEvent(
                            recordInfo.lTaskId,
                            recordInfo.tAnchor.iCompanyId,
                            recordInfo.lChannelId,
                            rsp.sNick,
                            rsp.lUid,
                            rsp.lZid));
        }
    }

    private void loadSignUpUrlWhenNotLogin(GetLiveChannelRecordV2Rsp rsp){
        // Carries the device guid from Warehouse in place of the user's nick, uid and zid, since a
        // guest has no user info.
        webView.onLiveWebViewLoadEvent(new LiveWebViewLoadEvent(
                rsp.lTaskId,
                rsp.tAnchor.iCompanyId,
                rsp.lChannelId,
                Warehouse.INSTANCE.getGuid()));
    }

    public void onStartPlay() {
        // Only the first call sets the flag and tries the watermark; every later call does
        // nothing.
        if (!isFirstPullStreamSuccess) {
            isFirstPullStreamSuccess = true;
            setWaterMarkText();
        }
    }

    private void setWaterMarkText() {
        GetLiveChannelRecordV2Rsp recordInfo = mLiveRoomViewModel.getRecordInfo().getValue();
        GetUserInfoRsp rsp = ServiceCenter.getService(ILoginModule.class).getGetUserInfoRsp().getValue();
        // Called from the record observer, the user-info observer and onStartPlay; because all
        // three conditions are needed, whichever of those arrives last is the call that applies
        // the watermark.
        if (isFirstPullStreamSuccess && recordInfo != null && rsp != null && mWaterMarkView != null) {
            if (recordInfo.isWatermark == 1) {
                // The text is the nick followed directly by the zid, so nick "Ann" with zid 42
                // shows "Ann42".
                mWaterMarkView.setText(rsp.sNick + rsp.lZid);
            } else {
                mWaterMarkView.setVisibility(View.GONE);
            }
        }
    }
}
