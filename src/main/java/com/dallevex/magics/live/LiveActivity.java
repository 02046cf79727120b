/*
 * Runs a live-room screen. It reads the anchor, channel and task ids from the launch extras and
 * builds the room view model. When a channel-info response arrives, init picks the landscape or
 * portrait layout, and a later response can switch it. The first init creates the player,
 * subtitle, chat-room and mini-app view models and registers their observers. Every init rebinds
 * views and fragments; a repeat call also replays each view model's current value through the same
 * handle* methods the observers use. Player callbacks, LiveData observers and Subscribe-annotated
 * event methods share fields such as isLandscapeLive, mIsFullScreen and mLinkMicPresenter, which
 * are null in the layout that does not use them.
 */
package com.dallevex.magics.live;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.duowan.Custom.OpenMiniAppUrlEvent;
import com.duowan.Thor.AnchorInfo;
import com.duowan.Thor.GetLiveChannelInfoV2Rsp;
import com.duowan.Thor.GetUserInfoRsp;
import com.duowan.Thor.MessageInfo;
import com.duowan.Thor.NoticeExProConfChange;
import com.duowan.Thor.NoticeOpenExProgram;
import com.duowan.kiwi.barrage.BarrageEvent;
import com.duowan.kiwi.barrage.GunPowder;
import com.duowan.kiwi.barrage.config.BarrageConfig;
import com.google.android.material.tabs.TabLayout;
import com.dallevex.live.R;
import com.dallevex.magice.util.BackHandlerHelper;
import com.dallevex.magice.util.BrightnessUtils;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magice.util.UIUtils;
import com.dallevex.magics.barrage.BarrageSurfaceView;
import com.dallevex.magics.barrage.setting.BarrageSettingHelper;
import com.dallevex.magics.base.BaseVideoActivity;
import com.dallevex.magics.base.BaseVideoFragment;
import com.dallevex.magics.base.ChangeVideoScaleEvent;
import com.dallevex.magics.base.CommonUtils;
import com.dallevex.magics.commonui.huyaweb.HuyaWebActivity;
import com.dallevex.magics.commonui.systemui.ISystemUI;
import com.dallevex.magics.commonui.systemui.SystemUiController;
import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.magics.core.view.BaseActivityStackManager;
import com.dallevex.magics.hyvideo.sdk.util.ConfigurationUtils;
import com.dallevex.magics.live.anchor.AnchorFragment;
import com.dallevex.magics.live.audience.AudienceFragment;
import com.dallevex.magics.live.chatroom.ChatRoomFragment;
import com.dallevex.magics.live.chatroom.ChatRoomViewModel;
import com.dallevex.magics.live.emoji.EmojiParser;
import com.dallevex.magics.live.event.HideSignLayoutEvent;
import com.dallevex.magics.live.event.LeaveRoomEvent;
import com.dallevex.magics.live.event.LiveShareEvent;
import com.dallevex.magics.live.event.LiveWebViewLoadEvent;
import com.dallevex.magics.live.event.ShowMiniAppEvent;
import com.dallevex.magics.live.event.StopLiveEvent;
import com.dallevex.magics.live.linkmic.LinkMicPresenter;
import com.dallevex.magics.live.mediaarea.MediaAreaLandFragment;
import com.dallevex.magics.live.mediaarea.MediaAreaPortFragment;
import com.dallevex.magics.live.mediaarea.PortraitMediaAreaFragment;
import com.dallevex.magics.live.miniapp.MiniAppContainerView;
import com.dallevex.magics.live.miniapp.MiniAppViewModel;
import com.dallevex.magics.live.newplayer.NewPlayer;
import com.dallevex.magics.live.newplayer.NewPlayerFragment;
import com.dallevex.magics.live.newplayer.NewReplayFragment;
import com.dallevex.magics.live.newplayer.PlayerViewModel;
import com.dallevex.magics.live.preview.LivePreviewLayout;
import com.dallevex.magics.live.state.LivePreAuthView;
import com.dallevex.magics.live.state.LiveStateView;
import com.dallevex.magics.live.subtitles.SubtitlesViewModel;
import com.dallevex.magics.live.vr.view.LandscapeGuideVrView;
import com.dallevex.magics.live.webview.SignUpWebView;
import com.dallevex.magics.live.widget.BitmapView;
import com.dallevex.magics.live.widget.MediaTouchView;
import com.dallevex.magics.live.widget.SignUpLayoutLogic;
import com.dallevex.magics.live.widget.ValueStateView;
import com.dallevex.magics.live.widget.VideoLinkMicView;
import com.dallevex.magics.live.widget.VoiceLinkView;
import com.dallevex.magics.live.widget.WaterMarkView;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.login.api.data.LoginState;
import com.dallevex.magics.report.MonitorManager;
import com.dallevex.magics.report.StatisticsSDKHelper;
import com.dallevex.magics.widget.AutoAdjustFrameLayout;
import com.dallevex.mtp.furion.core.cache.Warehouse;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.multithreaddownload.util.ListUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.RequestMiniAppListCallback;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the screenshot callback so the player view model can hand back a frame, which is
 * shown as a still image while playback pauses.
 */
public class LiveActivity extends BaseVideoActivity implements HYMediaPlayer.OnScreenshotListener {

    /**
     * Delay step in milliseconds between queued history chat messages: message i is posted 333 *
     * (i + 1) ms later, so the third message of a list arrives after 999 ms.
     */
    private static final int MSG_INTERVAL = 333;
    private static final String TAG = "LiveActivity";

    /**
     * Explicit tags for the two info-area fragments; both go into the same media_info_container,
     * so the default tag taken from the container id could not tell them apart when one layout
     * removes the other's fragment.
     */
    private static final String TAG_PortraitMediaAreaFragment = "TAG_PortraitMediaAreaFragment";
    private static final String TAG_MediaAreaPortFragment = "TAG_MediaAreaPortFragment";

    @BindView(2131427549)
    LivePreviewLayout hyCameraPreViewLayout;

    @BindView(2131427457)
    View mBack;

    @BindView(2131428525)
    TextView mTvTitle;

    @BindView(2131427825)
    ImageView mPauseImageView;

    @BindView(2131428576)
    ValueStateView valueStateView;


    /**
     * Not annotated, so it is filled by findViewById in initView in landscape only and set to null
     * in portrait; the other unannotated view fields below follow the same rule.
     */
    BitmapView mVoiceLinkBitmapView;

    @BindView(2131427982)
    LottieAnimationView loadingView;

    @BindView(2131427934)
    LiveStateView liveStateView;

    @BindView(2131428272)
    SignUpWebView webView;


    @BindView(2131428602)
    WaterMarkView mWaterMarkView;

    @BindView(2131427992)
    FrameLayout mMainPlayerContainer;

    @BindView(2131427892)
    LivePreAuthView mLayoutNoPermission;


    AutoAdjustFrameLayout mMediaAreaContainer;


    LandscapeGuideVrView mGuideView;
    /**
     * Layout mode chosen by the last init call; it decides which view fields are set and which
     * fragment gets share, volume and back handling.
     */
    private boolean isLandscapeLive;

    ViewPager  viewPager;
    TabLayout tabs;
    @BindView(2131428014)
    MiniAppContainerView miniContainer;

    FrameLayout mBarrageContainer;
    BarrageSurfaceView mBarrageSurfaceView;
    /**
     * Weak reference handed to the activity stack manager once, on the first init only.
     */
    WeakReference<BaseActivity> activity;
    PlayerViewModel mPlayerViewModel;
    SubtitlesViewModel mSubtitlesViewModel;
    ChatRoomViewModel mChatRoomViewModel;
    LiveRoomViewModel mLiveRoomViewModel;
    MiniAppViewModel mMiniAppViewModel;

    private LinkMicPresenter mLinkMicPresenter;
    /**
     * Set at the end of the first init; later calls use it to either return early or rebuild for
     * the other mode.
     */
    private boolean isInited;
    /**
     * Kept so the observer registered with observeForever can be removed in onDestroy, since that
     * registration is not tied to this activity's lifecycle.
     */
    private Observer<LoginState> mLoginStateObserver;

    MediaTouchView mediaTouchView;

    VideoLinkMicView mVideoLinkMicView;
    VoiceLinkView mVoiceLinkView;

    /**
     * Ensures the pager's starting tab is chosen only once, on the first auth success that finds a
     * pager; in portrait the pager is null, so the choice waits for a landscape layout.
     */
    boolean firstAdjust = false;
    /**
     * Set once in onStartPlay and never reset in this class, so a layout switch does not hide the
     * watermark again.
     */
    private boolean isFirstPullStreamSuccess; // 记录是否首次拉流成功,（用于显示用户昵称）

    ISystemUI iSystemUI;

    private NewPlayerFragment mLiveFragment;
    private NewReplayFragment mReplayFragment;

    private MediaAreaPortFragment portFragment;
    private PortraitMediaAreaFragment portraitMediaAreaFragment;
    private MediaAreaLandFragment landFragment;
    private ArrayList<Fragment> fragments;
    private ChatRoomFragment chatRoomFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The landscape layout is set here only so ButterKnife has views to bind; init later calls
        // setContentView again with the layout the channel info asks for.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        ButterKnife.bind(this);

        mLayoutNoPermission.switchAuthType(0);
        // Must run before anything else uses the room view model, since the channel-info observer
        // it registers is what triggers init.
        initLiveRoomViewModel();


    }


    /**
     * Builds the screen for one orientation mode. A repeat call with the same mode does nothing. A
     * call with the other mode leaves the current stream, swaps the layout and replays the cached
     * state. It runs from the channel-info observer on each response.
     */
    public void init(boolean isLandscape) {
        if (isInited) {
            if (this.isLandscapeLive == isLandscape) {
                return;
            }
            // The observer that called init joins again right after init returns when the task is
            // playing, so the stream is rebuilt against the new layout's player fragment.
            leaveRoom();
        }

        this.isLandscapeLive = isLandscape;
        setContentView(isLandscape ? R.layout.activity_live : R.layout.activity_live_portrait);

        // Only landscape mode lets the sensor rotate the screen; portrait mode stays fixed.
        setOrientationSensorEnabled(isLandscape);

        // Portrait mode entered while the device is currently landscape is forced back to
        // portrait.
        if (!isLandscape && getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            fixPortrait();
        }

        initView();

        // LiveData observers do not fire again for a value they already delivered, so on a layout
        // switch each handler is called directly with the current value to bring the new views up
        // to date. Chat auth is reset here; onPersonAuthSuccess sets it again in the same observer
        // callback when the response passes auth.
        if (isInited) {
            mChatRoomViewModel.setAuthSuccess(false);
            handleShowVrGuide(mLiveRoomViewModel.getShowVrGuide().getValue());
            handleBarrageType(mChatRoomViewModel.getBarrageType().getValue());
            handleNoticeOpenExProgram(mLiveRoomViewModel.getNoticeOpenExProgram().getValue());
            handleBarrageStream(mChatRoomViewModel.getBarrageStream().getValue());
            handleisReplayModeLiveData(mPlayerViewModel.isReplayModeLiveData().getValue());
            handleLockLiveData(mPlayerViewModel.isLockLiveData().getValue());
            handleLoginState(ServiceCenter.getService(ILoginModule.class).getLoginState().getValue());

        } else {
            // First init only: these view models are activity-scoped, so they survive later layout
            // switches and must not be re-observed.
            initOtherViewModel();

            EmojiParser.getInstance().init(RuntimeInfo.getAppContext());
            activity = new WeakReference<>(this);
            BaseActivityStackManager.getInstance().addActivity(activity);
        }

        // The link-mic presenter is rebuilt after initView because it takes landFragment,
        // chatRoomFragment, tabs and the link views that initView has just created. Portrait has
        // no link-mic views, so an existing presenter is destroyed and detached from the player
        // view model.
        if (isLandscape) {
            // Landscape uses the saved scale mode; portrait always uses AspectFit.
            EventBusManager.post(new ChangeVideoScaleEvent(CommonUtils.convert2VideoScaleMode(ConfigurationUtils.getVideoScaleMode())));
            mLinkMicPresenter = new LinkMicPresenter();
            mLinkMicPresenter.init(this, landFragment, chatRoomFragment, liveStateView, hyCameraPreViewLayout
                    , mVoiceLinkView, mVideoLinkMicView, mVoiceLinkBitmapView, tabs, mPlayerViewModel, mChatRoomViewModel, mLiveRoomViewModel);
            mPlayerViewModel.setLinkMicPresenter(mLinkMicPresenter);
        } else {
            // Portrait is never full screen, so the flag is cleared and pushed to the player view
            // model.
            setScreenMode(false);
            EventBusManager.post(new ChangeVideoScaleEvent(HYConstant.ScaleMode.AspectFit));
            if (mLinkMicPresenter != null) {
                mLinkMicPresenter.onDestroy();
                mPlayerViewModel.setLinkMicPresenter(null);
                mLinkMicPresenter = null;
            }
        }

        // Set last so the replay branch above runs only on calls after the first.
        isInited = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resume();
    }

    /**
     * Shared by onResume and the end of initView, so a rebuilt layout restarts barrage drawing and
     * the watermark without waiting for the next resume. Barrage drawing restarts only when the
     * chat view model reports barrage open.
     */
    private void resume() {
        if (mBarrageSurfaceView != null && mChatRoomViewModel != null && mChatRoomViewModel.isBarrageOpen()) {
            mBarrageSurfaceView.switchRender(true);
        }

        if (mWaterMarkView != null) {
            mWaterMarkView.resume();
        }
    }

    @Override
    protected void onPause() {

        // Zero animations remove the transition when this activity is paused or left.
        overridePendingTransition(0, 0);
        super.onPause();

        // Barrage drawing is stopped while the screen is not in front and restarted in resume.
        if (mBarrageSurfaceView != null) {
            mBarrageSurfaceView.switchRender(false);
        }
        if (mWaterMarkView != null) {
            mWaterMarkView.pause();
        }
    }

    /**
     * Reads AnchorInfo, ChannelId and TaskId from the launch extras and starts the room view model
     * with them. Each channel-info response runs init first, then acts on iRet and iStatus. For
     * example, a success response with a playing task joins the stream with lTaskId and the anchor
     * uid, unless link-mic is active. A finished task or a finished channel leaves the stream.
     */
    private void initLiveRoomViewModel() {
        mLiveRoomViewModel = new ViewModelProvider(this).get(LiveRoomViewModel.class);

        Bundle b = getIntent().getExtras();
        AnchorInfo anchorInfo = b.getParcelable("AnchorInfo");
        long channelId = b.getLong("ChannelId");
        long taskId = b.getLong("TaskId");

        mLiveRoomViewModel.init(anchorInfo, channelId, taskId);
        mLiveRoomViewModel.getLiveChannelInfoLiveDataV2().observe(this, rsp -> {
            init(mLiveRoomViewModel.isLandscapeLive());
            KLog.info(TAG, "ret:" + rsp.iRet + ", status:" + rsp.iStatus + ", step:" + rsp.iAuthStep);
            switch (rsp.iRet) {
                case LiveRoomConstant.CHANNEL_STATE_SUCCESS:
                    if (rsp.iStatus == LiveRoomConstant.LIVE_TASK_PLAYING) {
                        if (!isLinkMicState()) {
                            mPlayerViewModel.join(rsp.lTaskId, rsp.tAnchor.lUid);
                        }

                        // Room link info is fetched only in landscape, where the presenter exists.
                        if (mLinkMicPresenter != null) {
                            mLinkMicPresenter.getRoomLinkInfo(mChatRoomViewModel);
                        }
                    }

                    if (rsp.iStatus == LiveRoomConstant.LIVE_TASK_FINISH) {
                        mPlayerViewModel.leave();
                    }
                    break;
                case LiveRoomConstant.CHANNEL_STATE_FINISH:
                    mPlayerViewModel.leave();
                    break;
            }

            mTvTitle.setText(rsp.sTaskName);

            // Auth steps 0 and 2, or a return code of 0, all count as passed, so
            // onPersonAuthSuccess can run on every matching response and not only the first.
            if (rsp.iAuthStep == 0
                    || rsp.iAuthStep == 2 || rsp.iRet == 0) {
                onPersonAuthSuccess(rsp);
            }

        });
    }

    /**
     * Each ViewModelProvider(this) call returns the activity-scoped instance. The subtitle view
     * model is given the player view model's live player, so the player view model must be created
     * first.
     */
    private void initOtherViewModel() {

        mPlayerViewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
        mPlayerViewModel.setOnScreenshotListener(this);

        mSubtitlesViewModel = new ViewModelProvider(this).get(SubtitlesViewModel.class);
        mSubtitlesViewModel.init(mPlayerViewModel.getLivePlayer());

        mChatRoomViewModel = new ViewModelProvider(this).get(ChatRoomViewModel.class);
        mMiniAppViewModel = new ViewModelProvider(this).get(MiniAppViewModel.class);

        mLiveRoomViewModel.getGetUserInfoRsp().observe(this, rsp -> handleGetUserInfoRsp());
        mLiveRoomViewModel.getNoticeOpenExProgram().observe(this, rsp -> handleNoticeOpenExProgram(rsp));
        // Replays a history message list through the chat view model's handler, one message per
        // step with what = 100. For example, three messages are posted at 333, 666 and 999 ms. The
        // loop stops if the activity is finishing or destroyed. After a full pass the callback is
        // cleared, so only the first delivered list is replayed.
        mLiveRoomViewModel.setMsgListCallback(new LiveRoomViewModel.MsgListCallback() {
            @Override
            public void onGetMsgList(List<MessageInfo> msgList) {
                Handler mainHandler = mChatRoomViewModel.getMainHandler();
                if (mainHandler != null && msgList != null && msgList.size() > 0) {
                    for (int i = 0; i < msgList.size(); i++) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        Message msg = new Message();
                        msg.what = 100;
                        msg.obj = msgList.get(i);
                        mainHandler.sendMessageDelayed(msg, MSG_INTERVAL * (i + 1));
                    }
                }

                mLiveRoomViewModel.setMsgListCallback(null);
            }
        });

        mLoginStateObserver = rsp -> handleLoginState(rsp);
        ServiceCenter.getService(ILoginModule.class).getLoginState().observeForever(mLoginStateObserver);

        // The same extras as in initLiveRoomViewModel also start the chat view model.
        Bundle b = getIntent().getExtras();
        AnchorInfo anchorInfo = b.getParcelable("AnchorInfo");
        long channelId = b.getLong("ChannelId");
        long taskId = b.getLong("TaskId");
        mChatRoomViewModel.init(anchorInfo, channelId, taskId);

        mPlayerViewModel.isLockLiveData().observe(this, rsp -> handleLockLiveData(rsp));

        // Player events drive the loading spinner and pause still: onStart shows the spinner, and
        // success or stream error hides both. Success and error each report the outcome, and the
        // first success also sets the watermark. onPlayLineInfo asks for subtitle broadcast config
        // only when the channel info has an anchor and iSubtitles is not 0.
        mPlayerViewModel.getLivePlayer().setPlayerListener(new NewPlayer.PlayerListener() {
            @Override
            public void onStart() {
                showLoadingView();
            }

            @Override
            public void onSuccess(long presenterUid) {
                KLog.info("LiveActivity", "onSuccess :");
                hideLoadingView();
                hidePauseImageView();
                onStartPlay();
                // The enter report uses the anchor uid and task id from the launch extras plus
                // lTaskId from the channel info, and is skipped while either source is missing.
                if (anchorInfo != null && mLiveRoomViewModel.getLiveChannelInfoLiveDataV2().getValue() != null) {
                    StatisticsSDKHelper.enterLiveRoom(anchorInfo.lUid, taskId, mLiveRoomViewModel.getLiveChannelInfoLiveDataV2().getValue().lTaskId);
                }
                reportLiveEvent(true, presenterUid, null);
            }

            @Override
            public void onStreamError(long presenterUid, int errorCode) {
                hideLoadingView();
                hidePauseImageView();
                reportLiveEvent(false, presenterUid, String.valueOf(errorCode));
            }

            @Override
            public void onPlayLineInfo() {
                GetLiveChannelInfoV2Rsp channelInfo = mLiveRoomViewModel.getLiveChannelInfoLiveDataV2().getValue();
                if (channelInfo != null && channelInfo.tAnchor != null
                        && channelInfo.iSubtitles != 0) {
                    getOrderBroadcastConfig(channelInfo);
                }
            }
        });

        mPlayerViewModel.getShowFullView().observe(this, rsp -> {
            iSystemUI.toggleSystemUiVisible(rsp, false);
        });


        // In landscape the back button hides in full screen and shows otherwise; portrait leaves
        // it alone. When the VR guide is showing, its layout follows the full-screen state.
        mPlayerViewModel.isFullScreenLiveData().observe(this, isFull -> {
            iSystemUI.setFullScreen(isFull);
            if (isLandscapeLive) {
                mBack.setVisibility(isFull ? View.GONE : View.VISIBLE);
            }

            if (mLiveRoomViewModel.getShowVrGuide().getValue()) {
                if (mGuideView != null) {
                    mGuideView.setLandGuideView(isFull);
                }
            }
        });

        mPlayerViewModel.isReplayModeLiveData().observe(this, isReplayModeLiveData -> handleisReplayModeLiveData(isReplayModeLiveData));

        mLiveRoomViewModel.getStartSingNotice().observe(this, rsp -> handleStartSingNotice());

        mChatRoomViewModel.getBarrageStream().observe(this, rsp -> handleBarrageStream(rsp));

        mChatRoomViewModel.getBarrageType().observe(this, rsp -> handleBarrageType(rsp));

        mLiveRoomViewModel.getShowVrGuide().observe(this, rsp -> handleShowVrGuide(rsp));

    }

    /**
     * A null value leaves the guide as it is; the guide exists only in landscape.
     */
    private void handleShowVrGuide(Boolean rsp) {
        if (mGuideView != null && rsp != null) {
            if (rsp) {
                mGuideView.setLandGuideView(mIsFullScreen);
                mGuideView.setVisibility(View.VISIBLE);
            } else {
                mGuideView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the barrage model when it differs from the saved one, then tells the barrage view.
     * Drawing stays on only for type 0, so any other value stops drawing. Portrait has no barrage
     * view, so only the saved model changes there.
     */
    private void handleBarrageType(Integer rsp) {
        if (rsp == null) {
            return;
        }

        if (BarrageConfig.readBarrageModel() != rsp) {
            BarrageConfig.saveBarrageModel(rsp.intValue());
        }

        if (mBarrageSurfaceView != null) {
            mBarrageSurfaceView.onBarrageModelChanged(new BarrageEvent.BarrageModelChanged(rsp));
            KLog.info(TAG, "barrageType" + rsp);
            mBarrageSurfaceView.switchRender(rsp == 0);
        }
    }

    /**
     * Runs when the user info response arrives: it retries the watermark, which needs both user
     * info and a started stream, and loads the sign-up page when the channel calls for it.
     */
    private void handleGetUserInfoRsp() {
        setWaterMarkText();
        GetLiveChannelInfoV2Rsp channelInfo = mLiveRoomViewModel.getLiveChannelInfoLiveDataV2().getValue();
        if (channelInfo != null && SignUpLayoutLogic.needShowSignUpBtnOnLive(channelInfo)) {
            loadSignUpUrl();
        }
    }

    /**
     * Finds the position of the mini app whose extUuid equals the notice's sAppId and posts that
     * index. For example, with apps [a, b, c] and sAppId matching b, it posts ShowMiniAppEvent(1).
     * With no match or an empty or missing list, nothing is posted.
     */
    private void handleNoticeOpenExProgram(NoticeOpenExProgram rsp) {
        if (rsp == null) {
            return;
        }

        List<MiniAppInfo> miniAppInfos = mMiniAppViewModel.getMiniAppList().getValue();
        if (ListUtils.isEmpty(miniAppInfos)) return;

        for (int i = 0; i < miniAppInfos.size(); i++) {
            MiniAppInfo miniAppInfo = miniAppInfos.get(i);
            if (miniAppInfo.oExtMain.extUuid.equals(rsp.sAppId)) {
                EventBusManager.post(new ShowMiniAppEvent(i));
                break;
            }
        }
    }

    /**
     * A barrage message is drawn only when barrage is open, the room is live and a barrage view
     * exists; in portrait every message is dropped here.
     */
    private void handleBarrageStream(MessageInfo rsp) {
        if (rsp == null) {
            return;
        }
        if (mChatRoomViewModel.isBarrageOpen()) {
            if (mLiveRoomViewModel.isLiving() && mBarrageSurfaceView != null) {
                mBarrageSurfaceView.offerGunPowder(getGunPowder(rsp), 1);
            }
        }
    }

    private void handleStartSingNotice() {
        if (mMiniAppViewModel.showMiniAppEntrance()) {
            mLiveRoomViewModel.querySingStatus();
        }
    }

    /**
     * Shows exactly one of the live and replay player fragments: replay mode hides the live one
     * and shows the replay one.
     */
    private void handleisReplayModeLiveData(Boolean rsp) {
        if (rsp == null) {
            return;
        }

        mLiveFragment.setVisible(rsp ? View.GONE : View.VISIBLE);

        if (mReplayFragment != null) {
            mReplayFragment.setVisible(rsp ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Locking hides the landscape back button and turns off touch handling. Unlocking turns touch
     * back on but shows the back button only outside full screen. A null value changes nothing.
     */
    private void handleLockLiveData(Boolean rsp) {
        if (rsp == null) {
            return;
        }

        if (isLandscapeLive) {
            if (rsp) {
                mBack.setVisibility(View.GONE);
            } else if (!mPlayerViewModel.isFullScreen()) {
                mBack.setVisibility(View.VISIBLE);
            }
        }

        if (mediaTouchView != null) {
            mediaTouchView.setEnableTouch(!rsp);
        }
    }

    /**
     * Acts only on a logged-in state once channel info exists: it refreshes the mini-app list and,
     * when link-mic is open, pushes true to the presenter's flag. A logout changes nothing here.
     */
    private void handleLoginState(LoginState rsp) {
        if (rsp == null) {
            return;
        }

        if (rsp.mIsLogin && mLiveRoomViewModel.getLiveChannelInfoLiveDataV2().getValue() != null) {
            mMiniAppViewModel.queryMiniAppList(miniAppRequestListener);

            if (isOpenLinkMic()) {
                if (mLinkMicPresenter != null) {
                    mLinkMicPresenter.getIsOpenLinkMic().setValue(true);
                }
            }
        }
    }

    /**
     * Uses the current stream name and the anchor uid; the caller has already checked that tAnchor
     * is set.
     */
    private void getOrderBroadcastConfig(GetLiveChannelInfoV2Rsp channelInfo) {
        mLiveRoomViewModel.getOrderBroadcastConfig(mPlayerViewModel.getLivePlayer().getStreamName(), channelInfo.tAnchor.lUid);
    }

    /**
     * Marks room and chat as authorised and applies the room's forbid-chat flag. It loads the
     * mini-app list and the helper uid, and loads the sign-up page with user info when logged in
     * or with the device guid otherwise.
     */
    private void onPersonAuthSuccess(GetLiveChannelInfoV2Rsp rsp) {
        mLiveRoomViewModel.onAuthSuccess();
        mChatRoomViewModel.onAuthSuccess();
        if (rsp.isForbidChat == 1) {
            mChatRoomViewModel.setChatState(0x03);
        }

        if (ServiceCenter.getService(ILoginModule.class).isLogin()) {
            mMiniAppViewModel.queryMiniAppList(miniAppRequestListener);
        }

        if (rsp.tHelper != null) {
            mChatRoomViewModel.settHelperInfolUid(rsp.tHelper.lUid);
        }

        if (SignUpLayoutLogic.needShowSignUpBtnOnLive(rsp)) {
            if (ServiceCenter.getService(ILoginModule.class).isLogin()) {
                loadSignUpUrl();
            } else {
                loadSignUpUrlWhenNotLogin(rsp);
            }
        }

        if (!firstAdjust && viewPager != null) {
            firstAdjust = true;

            // A playing task opens on page 0 (chat); any other status opens on page 1, which
            // initTabsFragments fills with the anchor page.
            int nextItem = (rsp.iStatus == LiveRoomConstant.LIVE_TASK_PLAYING) ? 0 : 1;
            if (viewPager.getCurrentItem() != nextItem) {
                viewPager.setCurrentItem(nextItem);
            }
        }
    }

    /**
     * Builds one barrage item from the message text. It is marked as the user's own only when
     * someone is logged in and the sender uid equals that user's uid, so with no login nothing is
     * marked as own.
     */
    private GunPowder getGunPowder(MessageInfo messageInfo) {
        GunPowder fishGunPowder = new GunPowder(messageInfo.sMessage, 1, -1, 0, BarrageConfig.DEFAULT_DURATION);
        if (!ServiceCenter.getService(ILoginModule.class).isLogin()) {
            fishGunPowder.mIsOwnBarrage = false;
        } else {
            fishGunPowder.mIsOwnBarrage = (messageInfo.lUid == ServiceCenter.getService(ILoginModule.class).getUserId().lUid);
        }
        return fishGunPowder;
    }

    /**
     * Sends both monitor reports from the current channel info; before any channel info arrives
     * nothing is reported.
     */
    private void reportLiveEvent(boolean isPlaySuccessed, long presenterUid, String errorString) {
        GetLiveChannelInfoV2Rsp success = mLiveRoomViewModel.getLiveChannelInfoLiveDataV2().getValue();
        if (success != null) {
            MonitorManager.getInstance().reportLiveEvent(success.lChannelId, success.iCompanyId,
                    success.sTaskName, success.sChannelName, success.sCompanyName,
                    isPlaySuccessed, presenterUid, errorString);
            MonitorManager.reportPlayEvent(
                    1,
                    isPlaySuccessed,
                    errorString, String.valueOf(success.lTaskId), String.valueOf(success.lChannelId),
                    String.valueOf(success.iCompanyId), presenterUid);
        }
    }

    /**
     * Rebinds ButterKnife after each setContentView, since the annotated fields still point at the
     * old layout's views. Landscape looks up the extra views. Portrait nulls them, so the
     * handlers' null checks skip the missing views.
     */
    private void initView() {
        // 绑定注解
        ButterKnife.bind(this);

        if (isLandscapeLive) {

            mMediaAreaContainer = findViewById(R.id.media_area_container);

            mGuideView = findViewById(R.id.vr_guide_view);

            mBarrageContainer = findViewById(R.id.media_barrage_container);

            mBarrageSurfaceView = findViewById(R.id.media_barrage_view);

            mGuideView.setOnClickListener(v -> {
                mGuideView.setVisibility(View.GONE);
                mLiveRoomViewModel.setShowVrGuide(false);
            });

            mVoiceLinkView = (VoiceLinkView) findViewById(R.id.voice_link_view);
            mVideoLinkMicView = (VideoLinkMicView) findViewById(R.id.video_link_mic_view);
            mediaTouchView = (MediaTouchView) findViewById(R.id.media_touch_container);
            mVoiceLinkBitmapView = (BitmapView) findViewById(R.id.voice_link_bitmap_view);
            tabs = (TabLayout) findViewById(R.id.tabs);
        } else {
            mMediaAreaContainer = null;
            if (mGuideView != null) {
                mGuideView.setOnClickListener(null);
                mGuideView = null;
            }

            mBarrageContainer = null;
            mBarrageSurfaceView = null;
            mVoiceLinkView = null;
            mVideoLinkMicView = null;
            mediaTouchView = null;
            mVoiceLinkBitmapView = null;
            tabs = null;
            viewPager = null;
        }

        mBack.setOnClickListener(view -> {
            onBackPressed();
        });

        // Fragments come before initRelation and initTabsFragments; the link-mic presenter built
        // later in init needs landFragment from here.
        initMediaFragments();

        if (isLandscapeLive) {

            initRelation();

            initTabsFragments();

        }

        iSystemUI = new SystemUiController(this);

        // When a state view is added, the back button is shown in portrait or full screen, the
        // link-mic view is dismissed and the spinner is hidden. Once all state views are removed,
        // the back button is hidden again under the same condition.
        liveStateView.setStateViewListener(new LiveStateView.StateViewListener() {
            @Override
            public void onAddStateView() {
                if (!isLandscapeLive || mPlayerViewModel.isFullScreen()) {
                    mBack.setVisibility(View.VISIBLE);
                }

                if (mLinkMicPresenter != null) {
                    mLinkMicPresenter.dismissLinkMicView();
                }

                hideLoadingView();
            }

            @Override
            public void onRemoveAllStateViews() {
                if (!isLandscapeLive || mPlayerViewModel.isFullScreen()) {
                    mBack.setVisibility(View.GONE);
                }
            }
        });

        // Resumes barrage and watermark for the new views; see resume.
        resume();

    }

    /**
     * The live player fragment always replaces any fragment tagged with its container id, so a
     * layout switch never leaves two players. Landscape removes the portrait info fragment and
     * adds the replay, port and land fragments. Portrait removes those three by tag and adds the
     * portrait info fragment.
     */
    private void initMediaFragments() {
        mLiveFragment = new NewPlayerFragment();
        mLiveFragment.setLandscape(isLandscapeLive);
        if (findFragmentByTag(R.id.media_player_area) != null) {
            replaceFragment(R.id.media_player_area, mLiveFragment);
        } else {
            addFragment(R.id.media_player_area, mLiveFragment);
        }
        if (isLandscapeLive) {
            removeFragment(TAG_PortraitMediaAreaFragment);

            mReplayFragment = new NewReplayFragment();
            addFragment(R.id.media_replay_area, mReplayFragment);

            portFragment = new MediaAreaPortFragment();
            addFragment(R.id.media_info_container, portFragment, TAG_MediaAreaPortFragment);

            landFragment = new MediaAreaLandFragment();
            addFragment(R.id.landscape_area_root_container, landFragment);
        } else {
            removeFragment(R.id.media_replay_area);
            removeFragment(TAG_MediaAreaPortFragment);
            removeFragment(R.id.landscape_area_root_container);

            portraitMediaAreaFragment = new PortraitMediaAreaFragment();
            addFragment(R.id.media_info_container, portraitMediaAreaFragment, TAG_PortraitMediaAreaFragment);
        }
    }

    /**
     * Builds three pages (chat, anchor, audience). An offscreen limit of 2 keeps all three alive
     * while any page is shown. The selected or reselected tab's label turns bold and an unselected
     * one returns to normal.
     */
    private void initTabsFragments() {
        if (fragments != null) {
            fragments.clear();
        }
        fragments = new ArrayList<>();

        chatRoomFragment = ChatRoomFragment.newInstance(0);
        fragments.add(chatRoomFragment);
        fragments.add(AnchorFragment.newInstance(1));
        fragments.add(AudienceFragment.newInstance(2));
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager(), fragments);


        viewPager = findViewById(R.id.view_pager);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(sectionsPagerAdapter);

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = getTabTextView(tab);
                if (textView != null) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = getTabTextView(tab);
                if (textView != null) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TextView textView = getTabTextView(tab);
                if (textView != null) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        });
        tabs.setupWithViewPager(viewPager);
    }


    /**
     * Returns the first TextView child of the tab's view, or null when the tab has none, in which
     * case the typeface is left unchanged.
     */
    private TextView getTabTextView(TabLayout.Tab tab) {
        for (int j = 0; j < tab.view.getChildCount(); j++) {
            View textView = tab.view.getChildAt(j);
            if (textView instanceof TextView) {
                return (TextView) textView;
            }
        }
        return null;
    }

    /**
     * The subscribe button asks a logged-out user to log in first; otherwise it toggles the
     * relation. A relation value of 0 shows the subscribe style and 1 shows the subscribed style
     * in grey. Any other value leaves the button as it is.
     */
    private void initRelation() {
        Button button = (Button) findViewById(R.id.btn_subscrition);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ServiceCenter.getService(ILoginModule.class).isLogin()) {
                    ToastUtil.showToast("请先登录");
                    ServiceCenter.getService(ILoginModule.class).toLogin(LiveActivity.this);
                } else {
                    mLiveRoomViewModel.changeRelation();
                }
            }
        });

        mLiveRoomViewModel.getRelation().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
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

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        KLog.info(TAG, "onConfigurationChanged orientation = %d", newConfig.orientation);
        // Full-screen state comes from the new configuration, not from the mode chosen in init.
        setScreenMode(LiveUtils.isFullScreen(newConfig));
        if (mBarrageSurfaceView != null) {

            // Full screen uses the normal barrage size and the non-full-screen view uses the
            // vertical size.
            int size = mIsFullScreen ? BarrageConfig.getBarrageSize() : BarrageConfig.getVerticalBarrageSize();
            mBarrageSurfaceView.onBarrageSizeChanged(new BarrageEvent.BarrageSizeChanged(size));
        }

        // Entering full screen hides the mini-app container and sign-up web view if they are
        // showing; leaving full screen does not bring them back.
        if (LiveUtils.isFullScreen(newConfig)) {
            if (miniContainer != null && miniContainer.isShown()) {
                miniContainer.setVisibility(View.GONE);
            }
            if (webView != null && webView.isShown()) {
                webView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The default tag is the container id as a string, which is how findFragmentByTag(int) and
     * removeFragment(int) find these fragments later.
     */
    private void addFragment(int containerId, Fragment fragment) {
        addFragment(containerId, fragment, String.valueOf(containerId));
    }

    /**
     * Adds nothing when a fragment already holds the tag. The commit is allowed after state is
     * saved, so the change can be lost if the activity is later restored.
     */
    private void addFragment(int containerId, Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment oldFragment = fragmentManager.findFragmentByTag(tag);
        if (oldFragment != null) {
            KLog.info(TAG, "addFragment fragment :" + fragment.getClass().getCanonicalName() + " 已存在");
            return;
        }

        fragmentManager.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
    }

    private void replaceFragment(int containerId, Fragment fragment) {
        replaceFragment(containerId, fragment, String.valueOf(containerId));
    }

    private void replaceFragment(int containerId, Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }

    private boolean removeFragment(int containerId) {
        return removeFragment(String.valueOf(containerId));
    }

    /**
     * Returns false when no fragment holds the tag, so removing a fragment that was never added is
     * harmless.
     */
    private boolean removeFragment(String fragmentTag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            return false;
        }
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        return true;
    }

    private Fragment findFragmentByTag(int containerId) {
        String tag = String.valueOf(containerId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        return fragmentManager.findFragmentByTag(tag);
    }

    /**
     * Stores the flag for this class and the base class and pushes it to the player view model,
     * which is still null before the first init. Auto-adjust of the media area is turned off in
     * full screen and the keyboard is hidden on every change.
     */
    private void setScreenMode(boolean isFullScreen) {
        mIsFullScreen = isFullScreen;
        if (mPlayerViewModel != null) {
            mPlayerViewModel.setIsFullScreen(mIsFullScreen);
        }

        if (mMediaAreaContainer != null) {
            UIUtils.hideKeyboard(mMediaAreaContainer);
            mMediaAreaContainer.setAutoAdjust(!isFullScreen);
        }
    }

    /**
     * Clears the player listener, message callback, group registration and forever observer before
     * super, so nothing calls back into this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        KLog.info(TAG, "onDestroy");

        if (mPlayerViewModel != null) {
            mPlayerViewModel.getLivePlayer().setPlayerListener(null);
        }

        mLiveRoomViewModel.setMsgListCallback(null);
        mLiveRoomViewModel.unRegisterGroup();

        if (mLoginStateObserver != null) {
            ServiceCenter.getService(ILoginModule.class).getLoginState().removeObserver(mLoginStateObserver);
            mLoginStateObserver = null;
        }

        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Each back press is used by the first step that applies. The steps, in order: a child back
     * handler, closing a visible mini-app container, ignoring the press while locked, closing a
     * landscape panel or link-mic layout in full screen, then leaving full screen. Outside full
     * screen an active link-mic session shows an exit dialog; otherwise the activity closes.
     */
    @Override
    public void onBackPressed() {
        if (BackHandlerHelper.handleBackPress(this)) {
            return;
        }

        if (miniContainer != null && miniContainer.getVisibility() == View.VISIBLE) {
            miniContainer.setVisibility(View.GONE);
            return;
        }

        if (mPlayerViewModel != null && mPlayerViewModel.isLock()) {
            return;
        }

        if (mIsFullScreen) {
            if (landFragment != null && (landFragment.hideSettingsPanelView() || landFragment.getLinkMicLayoutLogic().hideLinkMicLayout())) {
                return;
            }
            fixPortrait();
        } else {
            if (isLinkMicState() && mLinkMicPresenter != null) {
                mLinkMicPresenter.showExitLinkMicDialog(true);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public MediaTouchView getMediaTouchView() {
        return mediaTouchView;
    }

    public MiniAppContainerView getMiniAppContainer() {
        return miniContainer;
    }

    /**
     * Portrait always uses the portrait info fragment. Landscape uses the land fragment in full
     * screen and the port fragment otherwise; before the player view model exists it returns null.
     */
    private BaseVideoFragment getCurFragment() {
        if (!isLandscapeLive) {
            return portraitMediaAreaFragment;
        } else {
            if (mPlayerViewModel == null) {
                return null;
            } else {
                return (mPlayerViewModel.isFullScreen()) ? landFragment : portFragment;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBrightnessChanged(BrightnessUtils.OnBrightnessChangedEvent event) {
        float brightness = event.getBrightness();
        valueStateView.showBrightnessState(brightness);
    }

    @Override
    protected void onVolumeChanged(int streamType, float currentVolume) {
        // The volume overlay is shown only while the current fragment's settings panel is hidden,
        // but the fragment is told about the change either way.
        BaseVideoFragment baseVideoFragment = getCurFragment();
        if (baseVideoFragment != null) {
            if (!baseVideoFragment.isSettingsPanelViewShown()) {
                valueStateView.showVolumeState(currentVolume);
            }
            baseVideoFragment.onVolumeChanged(streamType, currentVolume);
        }
    }

    /**
     * A non-null frame is shown as a still over the player, then playback is paused on the main
     * thread; a null frame changes nothing.
     */
    @Override
    public void onScreenshot(Bitmap bitmap) {
        if (bitmap != null) {
            showPauseImageView(bitmap);
            RuntimeInfo.runOnMainThread(() -> {
                mPlayerViewModel.pause();
            });
        }
    }

    public void showPauseImageView(Bitmap bm) {
        mPauseImageView.setImageBitmap(bm);
        mPauseImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the image keeps its layout space.
     */
    public void hidePauseImageView() {
        if (mPauseImageView != null && mPauseImageView.getVisibility() != View.INVISIBLE) {
            mPauseImageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The spinner is shown only while the state view reports the video playing state, so a start
     * event under an error or no-auth view shows nothing.
     */
    public void showLoadingView() {
        if (!liveStateView.isVideoPlayingState()) {
            return;
        }

        if (loadingView != null) {
            if (!loadingView.isAnimating()) {
                loadingView.playAnimation();
            }
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoadingView() {
        if (loadingView != null) {
            if (loadingView.isAnimating()) {
                loadingView.pauseAnimation();
            }
            loadingView.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBarrageSizeChangeEvent(BarrageSettingHelper.BarrageSizeChangeEvent event) {
        if (mBarrageSurfaceView != null) {
            mBarrageSurfaceView.onBarrageSizeChanged(new BarrageEvent.BarrageSizeChanged(event.pixSize));
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBarrageAlphaChangeEvent(BarrageSettingHelper.BarrageAlphaChangeEvent event) {
        if (mBarrageSurfaceView != null) {
            mBarrageSurfaceView.onBarrageAlphaChanged(new BarrageEvent.BarrageAlphaChanged(event.alpha));
        }
    }


    /**
     * The share view opens on the fragment that is on screen: portrait info, land in full screen,
     * or port.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLiveShareEvent(LiveShareEvent event) {

        if (!isLandscapeLive) {
            portraitMediaAreaFragment.showShareView();
            return;
        }

        if (mIsFullScreen) {
            landFragment.showShareView();
        } else {
            portFragment.showShareView();
        }
    }


    /**
     * Needs the user info response; without it the page is not loaded, and handleGetUserInfoRsp
     * retries when the response arrives.
     */
    private void loadSignUpUrl() {
        GetUserInfoRsp getUserInfo = ServiceCenter.getService(ILoginModule.class).getGetUserInfoRsp().getValue();
        if (getUserInfo == null) {
            return;
        }

        GetLiveChannelInfoV2Rsp channelInfo = mLiveRoomViewModel.getLiveChannelInfoLiveDataV2().getValue();
        webView.onLiveWebViewLoadEvent(new LiveWebViewLoadEvent(channelInfo.lTaskId, (int) channelInfo.iCompanyId, channelInfo.lChannelId,
                getUserInfo.sNick, getUserInfo.lUid, getUserInfo.lZid));
    }

    /**
     * For a logged-out user the page gets the device guid and the anchor's company id instead of
     * user details.
     */
    private void loadSignUpUrlWhenNotLogin(GetLiveChannelInfoV2Rsp info) {
        webView.onLiveWebViewLoadEvent(new LiveWebViewLoadEvent(info.lTaskId, info.tAnchor.iCompanyId, info.lChannelId,
                Warehouse.INSTANCE.getGuid()));
    }

    public void onStartPlay() {
        if (!isFirstPullStreamSuccess) {//第一次拉流时设置
            isFirstPullStreamSuccess = true;
            setWaterMarkText();
        }
    }

    /**
     * Called after the first stream success and after the user info response; it acts only once
     * both have happened and the channel info is known. For example, nick "abc" and zid 123 give
     * "abc123". A channel whose isWatermark is not 1 hides the watermark.
     */
    private void setWaterMarkText() {

        GetLiveChannelInfoV2Rsp channelInfo = mLiveRoomViewModel.getLiveChannelInfoLiveDataV2().getValue();
        GetUserInfoRsp userInfo = ServiceCenter.getService(ILoginModule.class).getGetUserInfoRsp().getValue();

        if (isFirstPullStreamSuccess && channelInfo != null && userInfo != null && mWaterMarkView != null) {
            if (channelInfo.isWatermark == 1) {
                String watermarkText = String.format("%s%s", userInfo.sNick, userInfo.lZid);
                mWaterMarkView.setText(watermarkText);
            } else {
                mWaterMarkView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Always false in portrait, where no presenter exists.
     */
    public boolean isLinkMicState() {
        return mLinkMicPresenter != null && mLinkMicPresenter.isLinkMicState();
    }

    public void setNeedStop() {
        mPlayerViewModel.setNeedStop(true);
    }


    public boolean isOpenLinkMic() {
        return mLinkMicPresenter != null && mLinkMicPresenter.isOpenLinkMic();
    }

    /**
     * Returns null in portrait, so callers must check before observing or setting the flag.
     */
    public MutableLiveData<Boolean> getIsOpenLinkMic() {
        if (mLinkMicPresenter == null) {
            return null;
        }

        return mLinkMicPresenter.getIsOpenLinkMic();
    }

    public boolean isLandscapeLive() {
        return isLandscapeLive;
    }

    /**
     * Bound click handler that behaves exactly like the back key.
     */
    @OnClick(2131427455)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * On a non-empty list it queries the sing status once if any app's extUuid equals the fixed id
     * that onNoticeExProConfChange also checks; a failure is only logged.
     */
    private RequestMiniAppListCallback miniAppRequestListener = new RequestMiniAppListCallback() {
        @Override
        public void onSuccess(List<MiniAppInfo> miniAppInfos) {
            KLog.info(TAG, "RequestMiniAppListCallback success:" + (miniAppInfos != null ? miniAppInfos.size() : 0));
            if (miniAppInfos != null && miniAppInfos.size() > 0) {
                for (MiniAppInfo info : miniAppInfos) {
                    if (TextUtils.equals(info.oExtMain.extUuid, "wofsjre9")) {
                        mLiveRoomViewModel.querySingStatus();
                        break;
                    }
                }
            }
        }

        @Override
        public void onFailed() {
            KLog.info(TAG, "RequestMiniAppListCallback failed!");
        }
    };

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeExProConfChange(NoticeExProConfChange notice) {
        KLog.info(TAG, "NoticeExProConfChange :" + notice);
        // A config change for that same app with iType 0 and value "0" hides the sign layout.
        if (TextUtils.equals(notice.extUuid, "wofsjre9") && notice.iType == 0 && TextUtils.equals(notice.sValue, "0")) {
            EventBusManager.post(new HideSignLayoutEvent());
        }

        // Refreshes the mini-app list after any config change, but only once view models exist,
        // the user is logged in and channel info is known.
        if (mMiniAppViewModel != null && ServiceCenter.getService(ILoginModule.class).isLogin() && mLiveRoomViewModel != null && mLiveRoomViewModel.getLiveChannelInfoLiveDataV2().getValue() != null) {
            mMiniAppViewModel.queryMiniAppList(miniAppRequestListener);
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOpenMiniAppUrlEvent(OpenMiniAppUrlEvent event) {
        HuyaWebActivity.launchWithParams(this, event.url);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onStopLiveEvent(StopLiveEvent event) {
        KLog.info(TAG, "onStopLiveEvent type:" + event.mType);
        if (mPlayerViewModel != null) {
            mPlayerViewModel.stopLivePlay();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLeaveRoomEvent(LeaveRoomEvent event) {
        leaveRoom();
    }

    /**
     * Leaves only when the player holds play info, so it does nothing before any stream has been
     * joined.
     */
    private void leaveRoom() {
        if (mPlayerViewModel != null && mPlayerViewModel.getPlayInfo() != null && mPlayerViewModel.getPlayInfo().getValue() != null) {
            mPlayerViewModel.leave();
        }
    }

}
