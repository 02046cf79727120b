/*
 * Drives the landscape- or portrait-capable live-stream screen through two view sets: the "_pre"
 * views shown before going live and the plain views shown while live. The activity-scoped
 * LiveStreamViewMode supplies state, and its begin-live LiveData flips the two sets, starts or
 * stops the timer and loads the header. LivePresent does the camera, beauty and stream work and
 * must be set through setLivePresent before the view is created. startStream sets up the beauty
 * panel and starts the video stream. switchOrientation only marks a restart and requests the new
 * orientation; the preview restart and layout reflow happen later in onConfigurationChanged.
 */
package com.dallevex.magics.mint.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.helper.BeautyPanelBean;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.helper.LbBeautyPanelHelper;
import com.duowan.live.livevirtual.VirtualServiceImpl;
import com.duowan.live.webp.WebpAnimSurfaceView;
import com.duowan.monitor.utility.StringUtil;
import com.dallevex.live.R;
import com.dallevex.live.R2;
import com.dallevex.live.beauty.provider.manager.LiveBeautyControl;
import com.dallevex.live.webp.utils.WebpPlayer;
import com.dallevex.magice.util.BackHandlerHelper;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.SharedPreferenceManager;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magice.util.ViewUtil;
import com.dallevex.magice.util.env.UrlEnv;
import com.dallevex.magice.util.statusbar.StatusbarUtils;
import com.dallevex.magics.base.CommonUtils;
import com.dallevex.magics.commonui.ShareAdapter;
import com.dallevex.magics.core.view.BaseFragment;
import com.dallevex.magics.live.chatroom.listview.LockRecycleView;
import com.dallevex.magics.live.dynamicres.GetConfig;
import com.dallevex.magics.live.dynamicres.PresenterConfigHelper;
import com.dallevex.magics.live.setting.BaseSettingBoardDialogFragment;
import com.dallevex.magics.live.setting.PortraitSettingBoardDialogFragment;
import com.dallevex.magics.live.setting.SettingBoardDialogFragment;
import com.dallevex.magics.live.setting.SettingBoardListener;
import com.dallevex.magics.live.virtual.virtual2d.IVirtualLiveLiveModeProviderImpl;
import com.dallevex.magics.mint.config.MediaConfigHelper;
import com.dallevex.magics.mint.config.ResolutionOptions;
import com.dallevex.magics.mint.config.ResolutionParam;
import com.dallevex.magics.mint.event.LiveStreamStartEvent;
import com.dallevex.magics.mint.manager.BarrageLayoutLogic;
import com.dallevex.magics.mint.manager.LivePresent;
import com.dallevex.magics.mint.performance.PerformanceParams;
import com.dallevex.magics.mint.speed.IUploadSpeedTestListener;
import com.dallevex.magics.mint.speed.SpeedTestUtil;
import com.dallevex.magics.mint.timer.LiveTimeImpl;
import com.dallevex.magics.mint.timer.LiveTimeUtil;
import com.dallevex.magics.mint.view.LiveEndDialog;
import com.dallevex.magics.mint.view.LiveResolutionDialog;
import com.dallevex.magics.mint.viewmode.LiveStreamViewMode;
import com.dallevex.magics.wxapi.WxSdkUtils;
import com.dallevex.mint.client.base.video.LiveMode;
import com.dallevex.mint.client.base.video.VideoConfig;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.ThreadUtils;
import com.brisaria.social.share.ShareParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

/**
 * All callbacks land on this one instance: share item clicks, timer ticks, resolution choices,
 * upload speed results, settings board switches and back presses.
 */
public class LiveStreamLandFragment extends BaseFragment implements
        ShareAdapter.OnItemClickListener, LiveTimeImpl.TimerUpdateListener,
        LiveResolutionDialog.ResolutionSelectListener, IUploadSpeedTestListener, SettingBoardListener,
        BackHandlerHelper.FragmentBackHandler {
    private static final String TAG = "LiveStreamLandFragment";

    /**
     * ButterKnife binds these in onCreateView; views ending in "Pre" are visible only before going
     * live, the others only while live.
     */
    @BindView(R2.id.pull_tips)
    View pullTips;
    @BindView(R2.id.btn_layout_pre)
    View mBtnLayoutPre;
    @BindView(R2.id.btn_layout)
    View mBtnLayout;
    @BindView(R2.id.live_head_pre)
    CircleImageView mLiveHeadPre;
    @BindView(R2.id.live_nick_pre)
    TextView mLiveNickPre;
    @BindView(R2.id.live_head)
    CircleImageView mLiveHead;
    @BindView(R2.id.live_nick)
    TextView mLiveNick;
    @BindView(R2.id.live_user)
    TextView mLiveUser;
    @BindView(R2.id.avatar_layout_pre)
    View mAvatarLayoutPre;
    @BindView(R2.id.close_pre)
    ImageView mClosePre;
    @BindView(R2.id.beauty_pre)
    ImageView mBeautyPre;
    @BindView(R2.id.camera_pre)
    ImageView mCameraPre;
    @BindView(R2.id.camera)
    ImageView mCamera;
    @BindView(R2.id.share_pre)
    ImageView mSharePre;
    @BindView(R2.id.share)
    ImageView mShare;
    @BindView(R2.id.beauty)
    ImageView mBeauty;
    @BindView(R2.id.camera_more)
    ImageView mCameraMore;
    @BindView(R2.id.resolution)
    ImageView mResolution;
    @BindView(R2.id.live_stop)
    ImageView mLiveStop;
    @BindView(R2.id.live_time)
    TextView mLiveTime;
    @BindView(R2.id.lock_recycle_view)
    LockRecycleView mRecyclerView;
    @BindView(R2.id.switch_orientation)
    TextView mSwitchOrientation;
    @BindView(R2.id.start_live)
    TextView mStartLive;
    /**
     * Not bound by ButterKnife: adjustStatusBarStyle looks them up, and it runs from initView
     * before initData registers the observer that toggles them.
     */
    RelativeLayout topBar;
    RelativeLayout topBarPre;


    /**
     * Given the activity in startStream and then handed to the presenter along with the fragment
     * manager.
     */
    private LiveBeautyControl mLiveBeautyControl = new LiveBeautyControl();
    /**
     * Counts live duration from the start time set in startTimer and reports each tick through
     * setLiveTime.
     */
    private LiveTimeImpl mTimeImpl = new LiveTimeImpl();

    /**
     * Copy of the latest begin-live value; it picks the header branch in updateLiveStatus, gates
     * timer text and blocks auto resolution changes once live.
     */
    private boolean mLiving = false;
    private final static String PROJECT_NAME = "magics";

    /**
     * Assigned only by setLivePresent; initView reads its isLandscape flag, so it has to be set
     * before onCreateView.
     */
    LivePresent mLivePresent;
    /**
     * Created once on first use by showDialog and reused afterwards.
     */
    LiveEndDialog mDialog;
    /**
     * Built with the orientation at construction time, so switchOrientation rebuilds it after
     * flipping isLandscape.
     */
    private LiveResolutionDialog mResolutionDialog;

    protected View mRootView;
    private BarrageLayoutLogic barrageLayoutLogic;

    /**
     * Lets the first onConfigurationChanged after creation skip resetView.
     */
    private boolean isFirstEnter = true;
    /**
     * Raised by switchOrientation and cleared by onConfigurationChanged once the preview has been
     * restarted.
     */
    private boolean mNeedRestartPreview;

    /**
     * Obtained from the activity's ViewModelProvider, so the host activity and other fragments of
     * that activity see the same instance.
     */
    private LiveStreamViewMode streamViewMode;

    /**
     * Assigned in startStream; the beauty buttons, onSwitchMirror and switchOrientation all work
     * on this same object.
     */
    private BeautyPanelBean mBeautyPanelBean;
    /**
     * Kept so the begin-live observer shows the barrage list only if the settings board has not
     * switched it off.
     */
    private boolean needShowBarrage = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Order matters: initView needs the bound views and mRootView, and initData needs topBar and
     * topBarPre, which initView assigns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.activity_live_stream_fragment, container, false);
        ButterKnife.bind(this, mRootView);
        initView();
        initData();
        return mRootView;
    }

    /**
     * Wires every button to the presenter, dialogs or ViewModel and sets up the barrage list; runs
     * once per view creation.
     */
    private void initView() {
        adjustStatusBarStyle();
        mStartLive.setOnClickListener(view -> {
            // A second tap while a live request is pending does nothing; without network a toast
            // is shown instead of posting the start event.
            if (!streamViewMode.isRequestLiving()) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtil.showToast(R.string.no_network);
                } else {
                    EventBusManager.post(new LiveStreamStartEvent());
                }
            }
        });
        initResolutionDialog();
        // Before going live, close simply finishes the host activity.
        mClosePre.setOnClickListener(view -> getActivity().finish());
        // The pre-live and live beauty buttons share one action: open the beauty panel with the
        // current panel bean.
        mBeautyPre.setOnClickListener(view -> {
            if (this.mLivePresent != null) {
                this.mLivePresent.openBeautyFragment(mBeautyPanelBean);
            }
        });
        mBeauty.setOnClickListener(view -> {
            if (this.mLivePresent != null) {
                this.mLivePresent.openBeautyFragment(mBeautyPanelBean);
            }
        });

        // Picks the landscape or portrait settings board by the presenter's current orientation
        // and registers this fragment as its listener.
        mCameraMore.setOnClickListener(view -> {
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            BaseSettingBoardDialogFragment instance;
            if (mLivePresent.isLandscape) {
                instance = SettingBoardDialogFragment.getInstance(supportFragmentManager, null);
            } else {
                instance = PortraitSettingBoardDialogFragment.getInstance(supportFragmentManager, null);
            }
            instance.setListener(this);
            instance.show(supportFragmentManager);
        });
        // Stop reuses the back-press path, so it shows the end dialog only while live.
        mLiveStop.setOnClickListener(view1 -> {
            handleBackPressedEvent();
        });

        mSharePre.setOnClickListener(view -> {
            showShareDialog();
        });
        mShare.setOnClickListener(view -> {
            showShareDialog();
        });
        mCameraPre.setOnClickListener(view -> {
            mLivePresent.switchCamera();
        });
        mCamera.setOnClickListener(view -> {
            mLivePresent.switchCamera();
        });
        mResolution.setOnClickListener(view -> {
            // The dialog's current choice is -1 when auto resolution is on, otherwise the selected
            // resolution value.
            mResolutionDialog.setSelectResolution(streamViewMode.isAutoResolution ? -1 : streamViewMode.mSelectParam.getResolution());
            mResolutionDialog.show();
        });
        // The barrage logic works on the whole root view; its event bus registration is released
        // in onDestroy.
        barrageLayoutLogic = new BarrageLayoutLogic(getActivity(), mRootView);
        barrageLayoutLogic.insertSystemMessage();
    }

    private void initResolutionDialog() {
        // The dialog's layout depends on the orientation passed here, which is why this is called
        // again after every orientation switch.
        mResolutionDialog = new LiveResolutionDialog(getActivity(), this.mLivePresent.isLandscape);
        mResolutionDialog.setSelectListener(this);
    }

    /**
     * Passes this fragment as the click listener, so a tapped share item comes back through
     * onItemClick.
     */
    private void showShareDialog() {
        CommonUtils.showShareDialog(getActivity(), this, mLivePresent.isLandscape);
    }

    /**
     * Pushes both top bars and both button rows below the status bar by the same margin.
     */
    private void adjustStatusBarStyle() {
        int topBarMarginTop = getTopBarMarginTop();
        topBar = mRootView.findViewById(R.id.top_bar);
        // Top bars are adjusted only if found and their params allow margins; the two button rows
        // are cast without a check, so their parents must use margin layout params.
        if (topBar != null) {
            ViewGroup.LayoutParams layoutParams = topBar.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = topBarMarginTop;
                topBar.setLayoutParams(layoutParams);
            }
        }

        topBarPre = mRootView.findViewById(R.id.top_bar_pre);
        if (topBarPre != null) {
            ViewGroup.LayoutParams layoutParams = topBarPre.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = topBarMarginTop;
                topBarPre.setLayoutParams(layoutParams);
            }
        }
        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) mBtnLayoutPre.getLayoutParams();
        layoutParams2.topMargin = topBarMarginTop;
        mBtnLayoutPre.setLayoutParams(layoutParams2);
        ViewGroup.MarginLayoutParams layoutParams3 = (ViewGroup.MarginLayoutParams) mBtnLayout.getLayoutParams();
        layoutParams3.topMargin = topBarMarginTop;
        mBtnLayout.setLayoutParams(layoutParams3);
    }

    private int getTopBarMarginTop() {
        // Status bar height plus sw_5dp; for example a 72 px status bar and a 15 px sw_5dp give a
        // top margin of 87 px.
        return StatusbarUtils.getStatusBarHeight(getContext()) + getResources().getDimensionPixelSize(R.dimen.sw_5dp);
    }

    /**
     * Hooks the view to the shared ViewModel and sets the initial resolution icon, starting a
     * speed test when auto resolution is on.
     */
    private void initData() {
        streamViewMode = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(LiveStreamViewMode.class);
        streamViewMode.getBeginLive().observe(Objects.requireNonNull(getActivity()), living -> {
            // mLiving has to be updated first because updateLiveStatus and setLiveTime branch on
            // it.
            mLiving = living;
            mStartLive.setText(R.string.start_live);
            mStartLive.setVisibility(living ? View.GONE : View.VISIBLE);
            mSwitchOrientation.setVisibility(living ? View.GONE : View.VISIBLE);
            topBarPre.setVisibility(living ? View.GONE : View.VISIBLE);
            mBtnLayoutPre.setVisibility(living ? View.GONE : View.VISIBLE);
            mBtnLayout.setVisibility(living ? View.VISIBLE : View.GONE);
            // The barrage list needs both conditions: live and not switched off in settings.
            mRecyclerView.setVisibility(living && needShowBarrage ? View.VISIBLE : View.GONE);
            topBar.setVisibility(living ? View.VISIBLE : View.GONE);
            mLiveTime.setVisibility(living ? View.VISIBLE : View.GONE);
            updateLiveStatus();
            // A false value stops the timer; a true value restarts it from the current time, so
            // each new live counts from zero.
            startTimer(living);
            // The start animation plays only when entering the live state, not when leaving it.
            if (living) {
                startTimeAnimation();
            }
        });
        streamViewMode.getTotalUserNum().observe(getActivity(), integer -> {
            mLiveUser.setText("人气:" + integer);
        });
        // Uses -1 for auto, which setResolutionIcon matches against AutoParam or otherwise falls
        // back to its default icon.
        setResolutionIcon(streamViewMode.isAutoResolution ? -1 : streamViewMode.mSelectParam.getResolution());
        if (streamViewMode.isAutoResolution) {
            // The speed test reports back through onSpeedTestStatus, which may pick a resolution
            // automatically.
            SpeedTestUtil speedTestUtil = new SpeedTestUtil();
            speedTestUtil.setSpeedStateImpl(this);
            speedTestUtil.startUploadSpeedTest();
        }
    }

    /**
     * Public entry for the host to begin streaming: the beauty panel bean is configured and
     * fetched first, then the presenter receives the activity and beauty control before
     * startVideoStream.
     */
    public void startStream() {
        mLiveBeautyControl.setActivity(getActivity());

        mBeautyPanelBean = LbBeautyPanelHelper.getBeautyPanelBean();
        // Mirror starts off and contrast is hidden; landscape follows the presenter's current
        // orientation.
        mBeautyPanelBean.setMirror(false);
        mBeautyPanelBean.setLandscape(mLivePresent.isLandscape);
        mBeautyPanelBean.setHideContrast(true);
        mBeautyPanelBean.setProjectName(PROJECT_NAME);
        mLiveBeautyControl.fetchLiveBeauty(mBeautyPanelBean);
        // The beauty values saved to the user's account come back when they differ from this device's.
        BeautyConfigManager.getInstance().syncBeautyData(getActivity(), BeautyPanelManager.getInstance().isLiving(),
                () -> isAdded());

        // Without a presenter the beauty setup still runs but no stream is started.
        if (mLivePresent != null) {
            this.mLivePresent.setActivity(getActivity());
            this.mLivePresent.setLiveBeauty(mLiveBeautyControl, this.getFragmentManager());
            this.mLivePresent.startVideoStream();
        }

        // Fetches the presenter config on a background thread so startStream does not block the
        // caller.
        ThreadUtils.runAsync(() -> PresenterConfigHelper.getPresenterConfig(new GetConfig(0, false, false, BeautyPanelManager.getInstance().getGameId())));
    }

    /**
     * Plays a bundled WebP animation over the root view in a 225 dp square and removes its views
     * when it finishes; skipped if the fragment has no activity.
     */
    private void startTimeAnimation() {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            WebpPlayer webpPlayer = new WebpPlayer();
            WebpAnimSurfaceView surfaceView = new WebpAnimSurfaceView(activity);
            webpPlayer.setWebpAnimView(surfaceView);
            // mRootView is cast to ViewGroup, so the inflated layout root must be a ViewGroup for
            // the animation views to be added.
            webpPlayer.play(activity, (ViewGroup) mRootView, DensityUtil.dip2px(activity, 225),
                    DensityUtil.dip2px(activity, 225),
                    View.MeasureSpec.EXACTLY,
                    "file:///android_asset/animation.webp",
                    (root, firstView, lastView) -> {
                        KLog.info(TAG, "startTimeAnimation playFinish root:" + root);
                        // View removal is posted to the main thread because views may only be
                        // changed there.
                        ThreadUtils.runOnMainThread(() -> {
                            if (root != null) {
                                root.removeView(firstView);
                                root.removeView(lastView);
                            }
                        });
                    });

        }

    }

    /**
     * Uses elapsedRealtime, which keeps counting through sleep and ignores wall-clock changes, so
     * the shown duration is not shifted by clock updates.
     */
    private void startTimer(boolean isStart) {
        if (isStart) {
            mTimeImpl.setListener(this);
            mTimeImpl.setStartTime(SystemClock.elapsedRealtime());
            mTimeImpl.startLiveTimer();
        } else {
            mTimeImpl.stopLiveTimer();
        }
    }

    @Override
    public void setLiveTime(long liveTime) {
        // Ticks that arrive when not live leave the time label unchanged.
        if (mLiving) {
            mLiveTime.setText(LiveTimeUtil.toDataFormat(liveTime));
        }
    }

    /**
     * Fills the live header or the pre-live header depending on mLiving, so it must run after
     * mLiving is updated.
     */
    public void updateLiveStatus() {
        if (mLiving) {
            mLiveNick.setText(streamViewMode.userInfoRsp.sNick);
            // With an empty avatar URL no load starts and the avatar view keeps its current image.
            if (!TextUtils.isEmpty(streamViewMode.userInfoRsp.sAvatarUrl)) {
                // Memory and disk caches are both skipped, so each call fetches the avatar again
                // from its URL.
                Glide.with(mLiveHead).load(streamViewMode.userInfoRsp.sAvatarUrl)
                        .placeholder(R.drawable.default_avatar)
                        .skipMemoryCache(true)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//直接放弃硬盘缓存。
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                mLiveHead.setImageDrawable(resource);
                            }
                        });
            }
        } else {
            mLiveNickPre.setText(streamViewMode.userInfoRsp.sNick);
            if (!TextUtils.isEmpty(streamViewMode.userInfoRsp.sAvatarUrl)) {
                Glide.with(mLiveHeadPre).load(streamViewMode.userInfoRsp.sAvatarUrl)
                        .placeholder(R.drawable.default_avatar)
                        .skipMemoryCache(true)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)//直接放弃硬盘缓存。
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                mLiveHeadPre.setImageDrawable(resource);
                            }
                        });
            }
        }
    }

    /**
     * Must be called before onCreateView, since initView and initResolutionDialog read the
     * presenter's orientation.
     */
    public void setLivePresent(LivePresent livePresent, FragmentManager fragmentManager) {
        mLivePresent = livePresent;
    }


    /**
     * Listeners are set again on every show; confirm asks the ViewModel to stop the live and
     * closes the dialog, cancel only closes it.
     */
    private void showDialog() {
        if (mDialog == null) {
            mDialog = new LiveEndDialog(getActivity());
        }
        mDialog.setOnConfirmClick(view -> {
            streamViewMode.stopLive();
            mDialog.dismiss();
        });
        mDialog.setOnCancelClick(view -> mDialog.dismiss());
        mDialog.show();
    }

    @Override
    public void onProcess(long time, int progress) {
    }

    /**
     * Only status 0 received before going live applies the speed-derived resolution, marked as an
     * automatic choice.
     */
    @Override
    public void onSpeedTestStatus(int status, int speedKbps) {
        KLog.info(TAG, "onSpeedTestStatus state:" + status + ", speed:" + speedKbps + ", mLiving:" + mLiving);
        if (!mLiving && status == 0) {
            onSelectResolution(ResolutionOptions.getAutoSelectResolution(speedKbps), true);
        }
    }


    /**
     * Manual picks update the auto flag, icon, saved preference and selected param; automatic
     * picks change none of these and only restart the preview.
     */
    @Override
    public void onSelectResolution(ResolutionParam param, boolean autoSelect) {
        KLog.info(TAG, "onSelectResolution param:[" + param.getVideoHeight() + "*" + param.getVideoWidth() + "]");
        mResolutionDialog.dismiss();
        if (!autoSelect) {
            // Picking Auto by hand sets the flag but keeps the last concrete mSelectParam.
            streamViewMode.isAutoResolution = param.getResolution() == ResolutionOptions.AutoParam.getResolution();
            setResolutionIcon(streamViewMode.isAutoResolution ? -1 : param.getResolution());
            SharedPreferenceManager.setResolutionType(param.getResolution());
            if (param.getResolution() != ResolutionOptions.AutoParam.getResolution()) {
                streamViewMode.mSelectParam = ResolutionOptions.getResolutionByType(param.getResolution());
            }
        }
        // Example: a manual High pick gives true and restarts; a manual Auto pick gives false and
        // waits; any automatic pick gives true.
        boolean needRestart = autoSelect || param.getResolution() != ResolutionOptions.AutoParam.getResolution();
        FragmentActivity activity = getActivity();
        // The restart is only requested when the host is a LiveStreamActivity.
        if (activity instanceof LiveStreamActivity && needRestart) {
            ((LiveStreamActivity) activity).restartPreview();
        }
    }

    /**
     * Maps a resolution value to its icon; a value matching no option, such as -1 when AutoParam
     * does not use it, keeps the default live_resolution_4, which Super also uses.
     */
    private void setResolutionIcon(int param) {
        int resId = R.drawable.live_resolution_4;
        if (param == ResolutionOptions.LowParam.getResolution()) {
            resId = R.drawable.live_resolution_1;
        } else if (param == ResolutionOptions.HighParam.getResolution()) {
            resId = R.drawable.live_resolution_2;
        } else if (param == ResolutionOptions.SuperParam.getResolution()) {
            resId = R.drawable.live_resolution_4;
        } else if (param == ResolutionOptions.Blue3mParam.getResolution()) {
            resId = R.drawable.live_resolution_8;
        } else if (param == ResolutionOptions.Blue4mParam.getResolution()) {
            resId = R.drawable.live_resolution_16;
        } else if (param == ResolutionOptions.AutoParam.getResolution()) {
            resId = R.drawable.live_resolution_auto;
        }
        mResolution.setImageResource(resId);
    }

    /**
     * Chooses the share action by the tapped item's name resource; ids matching none of the three
     * are ignored.
     */
    @Override
    public void onItemClick(int position, int nameResId) {
        if (nameResId == R.string.share_tab_text_1) {//微信
            shareWeiXin(ShareParams.Type.WeiXin);
        } else if (nameResId == R.string.share_tab_text_2) {//朋友圈
            shareWeiXin(ShareParams.Type.Circle);
        } else if (nameResId == R.string.share_tab_text_3) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies whatever getShareUrl returns and then confirms with a centered toast.
            ClipData clip = ClipData.newPlainText("LiveLabel", getShareUrl());
            clipboard.setPrimaryClip(clip);
            ToastUtil.showToastCenter("直播间链接已复制");
        }
    }

    /**
     * Returns silently when the chat client is not installed; title and message come from the
     * current task when present.
     */
    private void shareWeiXin(ShareParams.Type type) {
        if (!WxSdkUtils.checkWechatClientExist(getActivity())) {
            return;
        }
        String imageUrl = streamViewMode.mCurrentTaskInfo != null ? streamViewMode.mCurrentTaskInfo.sImageUrl : null;
        ShareParams shareParams = new ShareParams(type);
        shareParams.url = getShareUrl();
        if (streamViewMode.mCurrentTaskInfo != null) {
            shareParams.title = streamViewMode.mCurrentTaskInfo.sTaskName;
            shareParams.message = streamViewMode.mCurrentTaskInfo.sChannelName;
        }
        // A remote image URL is preferred; without one a bundled background bitmap is decoded and
        // used as the thumbnail.
        if (!StringUtil.isEmpty(imageUrl)) {
            shareParams.imageUrl = imageUrl;
        } else {
            shareParams.thumb = BitmapFactory.decodeResource(getResources(), R.drawable.live_default_bg);
        }
        WxSdkUtils.share(getActivity(), shareParams);
    }

    private String getShareUrl() {
        // The link is built from the current task's channel id, task id and live type; with no
        // task info it returns an empty string.
        if (streamViewMode.mCurrentTaskInfo != null) {
            return UrlEnv.getChannelShareUrl("live", "open", streamViewMode.mCurrentTaskInfo.lChannelId,
                    streamViewMode.mCurrentTaskInfo.lTaskId, streamViewMode.mCurrentTaskInfo.iLiveType);
        }
        return "";
    }

    /**
     * 是否镜像
     */
    @Override
    public void onSwitchMirror(boolean needMirror) {
        // Changes the shared panel bean and then asks the presenter to reapply mirroring; without
        // a presenter nothing changes.
        if (mLivePresent != null) {
            mBeautyPanelBean.setMirror(needMirror);
            mLivePresent.onUpdateMirror();
        }
    }

    @Override
    public PerformanceParams getPerformanceParams() {
        // Hands the presenter's performance params to the settings board.
        return mLivePresent.performanceParams;
    }

    /**
     * 是否显示弹幕
     */
    @Override
    public void onSwitchBarrage(boolean needShowBarrage) {
        // Stored so the next begin-live change also respects it, and applied to the barrage list
        // right away.
        this.needShowBarrage = needShowBarrage;
        barrageLayoutLogic.setShowBarrage(this.needShowBarrage);
    }

    private boolean handleBackPressedEvent() {
        // Back is consumed only while live, where it opens the end dialog; otherwise false lets
        // normal back handling run.
        if (streamViewMode.getBeginLive() != null && streamViewMode.getBeginLive().getValue()) {
            showDialog();
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Called by BackHandlerHelper; returning true stops the back press from going further.
        return handleBackPressedEvent();
    }

    @OnClick({R2.id.switch_orientation})
    public void switchOrientation() {
        // Throttles repeated taps on the switch button.
        ViewUtil.setClickInterval(mSwitchOrientation);
        if (mLivePresent != null && getActivity() != null) {
            // Flips orientation on the presenter and the beauty bean first, so the rebuilt
            // resolution dialog and later restarts see the new value.
            this.mLivePresent.isLandscape = !this.mLivePresent.isLandscape;
            mBeautyPanelBean.setLandscape(mLivePresent.isLandscape);
            // Set before requesting the new orientation so onConfigurationChanged knows to restart
            // the preview.
            this.mNeedRestartPreview = true;
            initResolutionDialog();
            ((LiveStreamActivity) getActivity()).getSurfaceView().setVisibility(View.INVISIBLE);
            // For virtual 2D mode the model state is saved and closed now and flagged for restart,
            // so onConfigurationChanged restarts with a virtual config.
            if(LiveMode.isVirtual2D(mLivePresent.getLiveStreamMgr().getLiveMode())){
                VirtualServiceImpl.getInstance().saveLiveModeStatusBeforScreenChange();
                VirtualServiceImpl.getInstance().closeVirtualModelLivingForRestart();
                VirtualServiceImpl.getInstance().setNeedReStartVirtual(true);
            }
            getActivity().setRequestedOrientation(mLivePresent.isLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The label always names the other orientation: after switching to landscape it offers
            // portrait, and the reverse.
            mSwitchOrientation.setText(mLivePresent.isLandscape ? "竖屏直播" : "横屏直播");
        }
    }

    /**
     * Returns a config only when the live mode is 1 or 2, carrying the restart model name, texture
     * array and background key; every other mode gives null.
     */
    private VideoConfig getRestartConfig() {
        VirtualServiceImpl virtualServiceImpl = VirtualServiceImpl.getInstance();
        int liveMode = mLivePresent.getLiveStreamMgr().getLiveMode();
        if (virtualServiceImpl.isNeedReStartVirtual() || liveMode == 1
                || liveMode == 2) {
            if (liveMode == 1) {
                return MediaConfigHelper.createVideoConfig(1,
                        getRestartVirtual2DModelName(), getRestartVirtual2DModelTexArray(),
                        virtualServiceImpl.getVirtual2DBkgKey());
            } else if (liveMode == 2) {
                return MediaConfigHelper.createVideoConfig(2,
                        getRestartVirtual2DModelName(), getRestartVirtual2DModelTexArray(),
                        virtualServiceImpl.getVirtual2DBkgKey());
            }
        }
        return null;
    }

    /**
     * Read from the virtual 2D live-mode consumer when a restart config is built.
     */
    public String getRestartVirtual2DModelName() {
        return IVirtualLiveLiveModeProviderImpl.getInstance().getVirtual2DLiveModeConsumer().modelNameEng;
    }

    public String[] getRestartVirtual2DModelTexArray() {
        return IVirtualLiveLiveModeProviderImpl.getInstance().getVirtual2DLiveModeConsumer().virtualTextureArray;
    }

    /**
     * True from an orientation switch until the next configuration change has restarted the
     * preview.
     */
    public boolean isNeedRestartPreview() {
        return mNeedRestartPreview;
    }

    /**
     * Android calls this only when the host activity handles orientation changes itself instead of
     * being recreated.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getActivity() == null) {
            return;
        }
        if (mNeedRestartPreview) {
            ((LiveStreamActivity) getActivity()).getSurfaceView().setVisibility(View.VISIBLE);
            // Virtual mode restarts the preview with the rebuilt config, then restarts the virtual
            // model and clears its flag; other modes use a plain restart.
            if (VirtualServiceImpl.getInstance().isNeedReStartVirtual()) {
                ((LiveStreamActivity) getActivity()).restartPreview(getRestartConfig());
                VirtualServiceImpl.getInstance().reStartVirtualForScreenChange();
                VirtualServiceImpl.getInstance().setNeedReStartVirtual(false);
            } else {
                ((LiveStreamActivity) getActivity()).restartPreview();
            }
            ((LiveStreamActivity) getActivity()).setHasStopPreview(false);
            // Cleared last so later configuration changes without a switch do not restart the
            // preview.
            mNeedRestartPreview = false;
        }
        // The first call after creation only clears isFirstEnter; every later call reflows the
        // layout for the current orientation.
        if (isFirstEnter) {
            isFirstEnter = false;
        } else {
            resetView();
        }
    }

    /**
     * Reflows margins and alignment for the presenter's orientation; every cast assumes these
     * views sit in a RelativeLayout.
     */
    private void resetView() {
        final boolean landscape = mLivePresent.isLandscape;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSwitchOrientation.getLayoutParams();
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(landscape ? R.dimen.sw_39dp : R.dimen.sw_134dp);
        mSwitchOrientation.setLayoutParams(layoutParams);
        int topBarMarginTop = getTopBarMarginTop();
        layoutParams = (RelativeLayout.LayoutParams) topBarPre.getLayoutParams();
        layoutParams.leftMargin = getResources().getDimensionPixelSize(landscape ? R.dimen.sw_40dp : R.dimen.sw_12dp);
        layoutParams.rightMargin = layoutParams.leftMargin;
        // Landscape keeps the status-bar offset; portrait uses a fixed sw_50dp top margin.
        layoutParams.topMargin = landscape ? topBarMarginTop : getResources().getDimensionPixelSize(R.dimen.sw_50dp);
        topBarPre.setLayoutParams(layoutParams);
        layoutParams = (RelativeLayout.LayoutParams) topBar.getLayoutParams();
        layoutParams.leftMargin = getResources().getDimensionPixelSize(landscape ? R.dimen.sw_40dp : R.dimen.sw_12dp);
        layoutParams.rightMargin = layoutParams.leftMargin;
        layoutParams.topMargin = landscape ? topBarMarginTop : getResources().getDimensionPixelSize(R.dimen.sw_50dp);
        topBar.setLayoutParams(layoutParams);
        layoutParams = (RelativeLayout.LayoutParams) mBtnLayoutPre.getLayoutParams();
        layoutParams.topMargin = landscape ? topBarMarginTop : getResources().getDimensionPixelSize(R.dimen.sw_50dp);
        layoutParams.rightMargin = landscape ? getResources().getDimensionPixelSize(R.dimen.sw_88dp) : 0;
        // Each branch removes the rules the other adds; keeping both top and bottom alignment, for
        // example, would stretch the view between them.
        if (landscape) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
        mBtnLayoutPre.setLayoutParams(layoutParams);
        layoutParams = (RelativeLayout.LayoutParams) mBtnLayout.getLayoutParams();
        layoutParams.topMargin = landscape ? topBarMarginTop : getResources().getDimensionPixelSize(R.dimen.sw_50dp);
        layoutParams.rightMargin = landscape ? getResources().getDimensionPixelSize(R.dimen.sw_100dp) : 0;
        // While live the button row goes to the top end in landscape and to the bottom in
        // portrait.
        if (landscape) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
        }
        mBtnLayout.setLayoutParams(layoutParams);
        layoutParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
        layoutParams.leftMargin = getResources().getDimensionPixelSize(landscape ? R.dimen.sw_40dp : R.dimen.sw_12dp);
        // The barrage list and pull tips share the same left and bottom margins.
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(landscape ? R.dimen.sw_12dp : R.dimen.sw_95dp);
        mRecyclerView.setLayoutParams(layoutParams);
        layoutParams = (RelativeLayout.LayoutParams) pullTips.getLayoutParams();
        layoutParams.leftMargin = getResources().getDimensionPixelSize(landscape ? R.dimen.sw_40dp : R.dimen.sw_12dp);
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(landscape ? R.dimen.sw_12dp : R.dimen.sw_95dp);
        pullTips.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the barrage logic's event bus registration made alongside its creation in
        // initView.
        barrageLayoutLogic.unRegisterEventBus();
    }

    @Override
    protected boolean needRegisterEventBus() {
        // Answers BaseFragment's registration hook with false for this fragment.
        return false;
    }
}
