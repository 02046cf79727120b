/*
 * Runs a landscape camera broadcast screen. It wires a LivePresent presenter to a
 * LiveStreamViewMode, and the view model's LiveData results drive the stream. A
 * LiveStreamStartEvent leads to startLive, then a begin-live request; a checked response goes to
 * the presenter, and startUpload runs once the view model reports success. Punish notices and end
 * notices stop the live and open LiveEndActivity. Preview follows the surface and the lifecycle:
 * onStart and surfaceCreated start it, and onStop or surfaceDestroyed stop it once through the
 * mHasStopPreview guard. Camera permission is checked on each onStart, and audio is asked for only
 * after camera is held.
 */
package com.dallevex.magics.mint.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.Thor.GetUserInfoRsp;
import com.duowan.Thor.LiveTaskInfo;
import com.duowan.Thor.NoticeAnchorPunish;
import com.duowan.live.aimodule.AimoduleManager;
import com.duowan.live.livevirtual.VirtualInteractProviderContext;
import com.duowan.live.virtual.helper.VirtualChoosePhotoHelper;
import com.duowan.live.textwidget.LivingStickerView;
import com.duowan.live.textwidget.TextWidgetManager;
import com.duowan.monitor.utility.StringUtil;
import com.dallevex.live.R;
import com.dallevex.magice.util.BackHandlerHelper;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magice.util.statusbar.StatusbarUtils;
import com.dallevex.magics.commonui.PermissionDialog;
import com.dallevex.magics.commonui.PunishDialog;
import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.magics.live.chatroom.ChatRoomViewModel;
import com.dallevex.magics.live.setting.LiveConfigManger;
import com.dallevex.magics.live.widget.ZoomSeekBar;
import com.dallevex.magics.mint.data.LiveConfig;
import com.dallevex.magics.mint.data.LivingParams;
import com.dallevex.magics.mint.event.LiveStreamStartEvent;
import com.dallevex.magics.mint.impl.StickerVideoStreamImpl;
import com.dallevex.magics.mint.manager.CameraLiveApiImpl;
import com.dallevex.magics.mint.manager.CameraOption;
import com.dallevex.magics.mint.manager.ICameraLiveApi;
import com.dallevex.magics.mint.manager.LivePresent;
import com.dallevex.magics.mint.viewmode.LiveStreamViewMode;
import com.dallevex.mint.client.base.video.VideoConfig;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.permissions.Action;
import com.dallevex.permissions.AndPermissions;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;

/**
 * Surface callbacks drive the preview, onClick does nothing, and the camera callback lets
 * CameraLiveApiImpl ask whether zoom is allowed and pass the zoom scale to the presenter.
 */
public class LiveStreamActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener,
        ICameraLiveApi.Callback {


    private static final String TAG = "LiveStreamActivity";
    /**
     * Scoped to this activity and filled in initData from the anchor, channel and task ids of the
     * intent's task info.
     */
    ChatRoomViewModel mChatRoomViewModel;
    /**
     * Read from the "extra_user_info" extra; its lRoomId becomes the live id in initDefaultConfig.
     */
    GetUserInfoRsp userInfoRsp;
    private SurfaceView mSurfaceView;
    /**
     * Stays null when initData finishes early on missing extras, which is why onDestroy checks it.
     */
    private LivePresent mLivePresent;
    public static final String EXTRA_INFO = "extra_info";

    /**
     * Reused from the fragment manager after recreation, because it is tagged with its container
     * id.
     */
    LiveStreamLandFragment mLandFragment;
    private LivingStickerView mLivingStickerView;
    private TextWidgetManager mTextWidgetManager;

    /**
     * Created in initView, before initData, so onCreate, onResume and onDestroy reach it even when
     * initData bails out.
     */
    private CameraLiveApiImpl mCameraLiveApi;
    @BindView(R.id.sb_zoom)
    ZoomSeekBar mZoomSeekBar;

    private LiveStreamViewMode streamViewMode;

    /**
     * Empty until a punish notice arrives while live or starting; it then picks the punish variant
     * of LiveEndActivity.
     */
    private String punishEndTime;

    /**
     * Makes the fragment's startStream run at most once per activity instance; onDestroy clears
     * it.
     */
    private boolean hasStartStream;

    private LiveTaskInfo info;

    /**
     * The extras are cast to Parcelable and read back by initData under the same two keys, so the
     * keys must stay in step.
     */
    public static void startLiveStreamActivity(Context context, LiveTaskInfo info, final GetUserInfoRsp rsp) {
        Intent intent = new Intent(context, LiveStreamActivity.class);
        intent.putExtra(EXTRA_INFO, (Parcelable) info);
        intent.putExtra("extra_user_info", (Parcelable) rsp);
        context.startActivity(intent);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is locked before the layout is set, so the layout inflates already in
        // landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_live_stream);
        StatusbarUtils.translucentStatusBar(this, true, false);

        mChatRoomViewModel = new ViewModelProvider(this).get(ChatRoomViewModel.class);
        // initView must run first: initData uses the fragment and sticker view that initView
        // creates.
        initView();
        initData();
        mCameraLiveApi.onCreate();
    }

    private void initData() {
        // A missing extra leaves both fields unusable: the activity shows a toast, finishes, and
        // skips every presenter and observer setup below.
        info = getIntent().<LiveTaskInfo>getParcelableExtra(EXTRA_INFO);
        userInfoRsp = getIntent().getParcelableExtra("extra_user_info");
        if (info == null || userInfoRsp == null) {
            ToastUtil.showToast(R.string.live_exception);
            finish();
            return;
        }
        mChatRoomViewModel.init(info.tAnchorInfo, info.lChannelId, info.lTaskId);
        mLivePresent = new LivePresent();
        mLivePresent.setDeNoise(true, 2);

        mLivePresent.setLiveTaskInfo(info);
        // The same view model is handed to the presenter, so both sides see one live state.
        streamViewMode = new ViewModelProvider(this).get(LiveStreamViewMode.class);
        streamViewMode.init(info, userInfoRsp);
        mLivePresent.setViewMode(streamViewMode);

        // Only a response whose iRet matches neither checked code and whose token, args and stream
        // code are all non-empty reaches the presenter. For example, iRet 0 with an empty sToken
        // only toasts and logs.
        streamViewMode.getBeginLiveRsp().observe(this, beginLiveRsp -> {
            if (beginLiveRsp.iRet == -1005) {
                new PunishDialog(this, R.string.can_not_start_live_without_time, null).show();
            }
            // 余额不足
            else if (beginLiveRsp.iRet == -1007) {
                ToastUtil.showToast("余额不足");
            } else if (TextUtils.isEmpty(beginLiveRsp.sToken) || TextUtils.isEmpty(beginLiveRsp.sArgs) || TextUtils.isEmpty(beginLiveRsp.sStreamCode)) {
                ToastUtil.showToast(R.string.live_exception);
                KLog.info(TAG, "getBeginLiveRsp :" + beginLiveRsp.toString());
            } else {
                mLivePresent.setBeginLiveRsp(beginLiveRsp);
            }
        });

        // Both branches are safe to repeat, because startUpload and stopUpload check isLiveIng
        // first.
        streamViewMode.getBeginLive().observe(this, amImBroadcastSuccess -> {
            if (amImBroadcastSuccess) {
                startUpload();
            } else {
                stopUpload();
            }
        });

        // A non-empty punishEndTime carries the punish end time to the end screen. The finish is
        // delayed 300 ms on the view model's handler, whose callbacks onDestroy clears.
        streamViewMode.getLiveEndNotice().observe(this, noticeLiveEnd -> {
            if (noticeLiveEnd != null) {
                if (StringUtil.isEmpty(punishEndTime)) {
                    LiveEndActivity.startLiveEndActivity(LiveStreamActivity.this, noticeLiveEnd);
                } else {
                    LiveEndActivity.startLiveEndActivityWhenPunish(LiveStreamActivity.this, noticeLiveEnd, punishEndTime);
                }
                streamViewMode.mMainHandler.postDelayed(this::finish, 300);

            }
        });

        // Only false stops the live here; the true value posted by onNoticeAnchorPunish is ignored
        // by this observer.
        streamViewMode.getReceiveStopLivePunish().observe(this, it -> {
            if (!it) {
                punishStopLive();
            }
        });

        // The fragment gets the presenter before the config and stickers are set up, since its
        // controls act through it.
        mLandFragment.setLivePresent(mLivePresent, getSupportFragmentManager());
        // Needs userInfoRsp, so it can only run after the null check above.
        initDefaultConfig();
        // The saved stickers over the preview, handed to the stream as covers.
        mTextWidgetManager = new TextWidgetManager(new StickerVideoStreamImpl(mLivePresent.getLiveStreamMgr().client().videoStream()), mLivingStickerView);
        // The manager is created before the widgets are initialised; initTextWidget runs last,
        // once both the manager and the view are created.
        mTextWidgetManager.onCreate();
        mLivingStickerView.onCreate();
        mTextWidgetManager.initTextWidget();
    }

    private void initView() {
        ButterKnife.bind(this);
        mSurfaceView = findViewById(R.id.surface_view);
        mLivingStickerView = findViewById(R.id.living_sticker_view);
        mSurfaceView.getHolder().addCallback(this);
        // Touches are consumed for pinch zoom only while the presenter is in camera live mode;
        // otherwise false lets them pass on.
        mSurfaceView.setOnTouchListener((view, event) -> {
            if (mCameraLiveApi != null && enableZoom()) {
                mCameraLiveApi.onTouchEvent(event);
                return true;
            }

            return false;
        });
        // The lookup uses the same tag that addFragment gives, the container id as a string, so a
        // fragment restored by the system is reused instead of duplicated.
        Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.live_stream_frag));
        mLandFragment = restored instanceof LiveStreamLandFragment
                ? (LiveStreamLandFragment) restored : new LiveStreamLandFragment();
        addFragment(R.id.live_stream_frag, mLandFragment);
        // true gives the landscape margin, matching the orientation locked in onCreate.
        initZoomSeekBar(true);
        CameraOption option = new CameraOption();
        option.setZoomSeekBar(mZoomSeekBar);
        // The option carries the seek bar, and the callback set next supplies enableZoom and
        // setZoom.
        mCameraLiveApi = new CameraLiveApiImpl(option, null);
        mCameraLiveApi.setCallback(this);
    }

    private void initZoomSeekBar(boolean landscape) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mZoomSeekBar.getLayoutParams();
        // In landscape the bar is inset from the right by the sw_50dp dimension; otherwise it sits
        // flush.
        layoutParams.rightMargin = landscape ? getResources().getDimensionPixelSize(R.dimen.sw_50dp) : 0;
        mZoomSeekBar.setLayoutParams(layoutParams);
    }

    @Override
    public boolean enableZoom() {
        // Delegates to the presenter, so this needs initData to have created it.
        return mLivePresent.isCameraLiveMode();
    }

    @Override
    public void setZoom(float scale) {
        mLivePresent.setZoom(scale);
    }

    /**
     * Adds the fragment under its container id as tag, or only logs when any fragment already
     * holds that tag. commitAllowingStateLoss lets the add go through even after state has been
     * saved.
     */
    private void addFragment(int containerViewId, Fragment fragment) {
        String tag = String.valueOf(containerViewId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment f = fragmentManager.findFragmentByTag(tag);
        if (f != null) {
            KLog.info(TAG, "addFragment fragment :" + fragment.getClass().getCanonicalName() + " 已存在");
            return;
        }
        fragmentManager.beginTransaction()
                .add(containerViewId, fragment, tag)
                .commitAllowingStateLoss();
    }

    private void initDefaultConfig() {
        LiveConfig liveConfig = new LiveConfig();
        // Landscape with transStrategy 0, stored in the shared LiveConfigManger singleton along
        // with the room id.
        liveConfig.setLivingParams(new LivingParams.Builder().
                isLandscape(true).
                transStrategy(0).
                build());

        liveConfig.setLiveId(userInfoRsp.lRoomId);
        LiveConfigManger.getInstance().setConfig(liveConfig);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        KLog.info(TAG, "surfaceCreated!");
        // The preview is started here only when the fragment does not report that a restart is
        // needed.
        if(!mLandFragment.isNeedRestartPreview()){
            mLivePresent.startVideoPreview(holder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        KLog.info(TAG, "surfaceChanged, width:" + width + ", height:" + height);
        // The presenter is told each new surface size, in pixels as given by the callback.
        mLivePresent.surfaceChanged(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        KLog.info(TAG, "surfaceDestroyed!");
        // Goes through the guard, so stopping here and in onStop calls the presenter once.
        stopPreview();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        KLog.info(TAG, "onConfigurationChanged orientation:" + newConfig.orientation);
        // Passes the new orientation constant on to the presenter.
        mLivePresent.onOrientationChanged(newConfig.orientation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the avatar panel's custom background: the picked photo, then its crop
        if (VirtualInteractProviderContext.getCropImageProvider() != null) {
            VirtualChoosePhotoHelper.onActivityResult(requestCode, resultCode, data, this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start; with camera already granted, it goes straight on to startStream and
        // the audio check.
        requestPermissions();
        KLog.info(TAG, "onStart");
        // On first launch the surface is usually not created yet, so surfaceCreated starts the
        // preview instead. After a stop with the surface still valid, the preview is restarted
        // here.
        if (surfaceValid()) {
            startPreviewStart();
        }
        // Re-arms the guard so the next onStop or surfaceDestroyed stops the preview again.
        mHasStopPreview = false;
        AimoduleManager.getInstance().fetchAimoduleRes(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen stays on only between onResume and onPause.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mCameraLiveApi.onResume();
        mLivingStickerView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mCameraLiveApi.onPause();
        mLivingStickerView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        KLog.info(TAG, "onStop mHasStopPreview:" + mHasStopPreview);
        // Uses the same guarded stop as surfaceDestroyed.
        stopPreview();
    }

    @Override
    protected void onDestroy() {
        // A destroyed instance must not count as streaming.
        hasStartStream = false;
        // initData may have finished early without creating the presenter
        if (mLivePresent != null) {
            if (mLivePresent.isLiveIng()) {
                streamViewMode.stopLive();//发送关播请求
            }
            mLivePresent.stop(true);
            // Drops any pending delayed finish from the end notice, so it cannot run after
            // destruction.
            streamViewMode.mMainHandler.removeCallbacksAndMessages(null);
            mTextWidgetManager.onDestroy();
            mLivingStickerView.onDestroy();
        }
        mCameraLiveApi.onDestroy();
        super.onDestroy();
    }

    /**
     * True from the first stop until onStart or setHasStopPreview resets it. For example, after
     * onStop followed by surfaceDestroyed, only the first call reaches stopVideoPreview.
     */
    private boolean mHasStopPreview;

    private void stopPreview() {
        if (!mHasStopPreview) {
            mHasStopPreview = true;


            mLivePresent.stopVideoPreview();
        }
    }

    /**
     * Lets outside code re-arm or suppress the guarded stop.
     */
    public void setHasStopPreview(boolean hasStopPreview) {
        this.mHasStopPreview = hasStopPreview;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Sends a begin request only while not live; the answer comes back through the beginLiveRsp
     * and beginLive observers.
     */
    private void startLive() {
        if (!mLivePresent.isLiveIng()) {
            streamViewMode.beginLive(mLivePresent.isLandscape);
        }
    }

    /**
     * Upload and sticker covers start together, and only when not already live.
     */
    private void startUpload() {
        if (!mLivePresent.isLiveIng()) {
            mLivePresent.startUpload();
            mTextWidgetManager.onStartLive();
        }
    }

    /**
     * The reverse of startUpload, acting only while live.
     */
    private void stopUpload() {
        if (mLivePresent.isLiveIng()) {
            mLivePresent.stopUpload();
            mTextWidgetManager.onStopLive();
        }
    }

    /**
     * Restarts the preview on the current surface and re-sends its size, because surfaceChanged
     * does not fire again for a surface that survived the stop.
     */
    private void startPreviewStart() {
        Surface surface = mSurfaceView.getHolder().getSurface();
        mLivePresent.startVideoPreview(surface);
        int w = mSurfaceView.getWidth();
        int h = mSurfaceView.getHeight();
        mLivePresent.surfaceChanged(w, h);
        KLog.info(TAG, "startPreviewByOnStart startPreview: w=" + w + ",h=" + h);
    }

    /**
     * @return true if the preview surface exists and is valid
     */
    private boolean surfaceValid() {
        // A view without a holder counts as invalid, the same as a missing or released surface.
        if (mSurfaceView == null || mSurfaceView.getHolder() == null) {
            KLog.info(TAG, "surface null!");
            return false;
        }

        Surface surface = mSurfaceView.getHolder().getSurface();

        if (surface == null || !surface.isValid()) {
            KLog.info(TAG, "surface not valid!");

            return false;
        }

        return true;
    }

    /**
     * The first call hands off to the fragment; later calls do nothing until onDestroy resets the
     * flag.
     */
    public void startStream() {
        if (mLandFragment != null && !hasStartStream) {
            hasStartStream = true;
            mLandFragment.startStream();
        }
    }

    private void startVideoPreview() {
        // Checks only that the surface is non-null, not that it is valid.
        if (mSurfaceView.getHolder().getSurface() != null) {
            mLivePresent.startVideoPreview(mSurfaceView.getHolder().getSurface());
            mLivePresent.surfaceChanged(mSurfaceView.getWidth(), mSurfaceView.getHeight());
            // A restarted stream starts with no covers; this orientation's stickers go again.
            mTextWidgetManager.initTextWidget();
            KLog.info(TAG, "restartPreview w:" + mSurfaceView.getWidth() + ", h:" + mSurfaceView.getHeight());
        }
    }

    /**
     * The stream is restarted first so that the preview attaches to the new stream.
     */
    public void restartPreview() {
        mLivePresent.restartVideoStream();
        startVideoPreview();
    }

    /**
     * Same as restartPreview(), but the stream is rebuilt with the given video config.
     */
    public void restartPreview(VideoConfig config) {
        mLivePresent.restartVideoStream(config);
        startVideoPreview();
    }

    public SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    /**
     * Delivered on the main thread; the actual start only happens when startLive finds the
     * presenter not yet live.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLiveStreamStartEvent(LiveStreamStartEvent event) {
        KLog.info(TAG, "onLiveStreamStartEvent status:" + mLivePresent.isLiveIng());
        startLive();
    }

    private void requestPermissions() {
        requestCameraPermission();
    }

    /**
     * Already granted: start the stream and move on to audio. Granted now: also start the preview,
     * which could not start without camera access. Denied: show dialog source 0 and never ask for
     * audio.
     */
    private void requestCameraPermission() {
        if (hasRequiredCameraPermissions()) {
            KLog.info(TAG, "requestCameraPermission!");
            startStream();
            requestRecordAudioPermission();
            return;
        }

        AndPermissions.with(this)
                .runtime()
                .request(Manifest.permission.CAMERA)
                .strict(false)
                .onGranted(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {
                        KLog.info(TAG, "requestCameraPermission onGranted!");
                        startStream();
                        startVideoPreview();
                        requestRecordAudioPermission();
                    }
                })
                .onDenied(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {
                        KLog.info(TAG, "requestCameraPermission onDenied!");
                        showPermissionDialog(0);
                    }
                }).start();
    }

    /**
     * A grant needs no action; a denial shows dialog source 1.
     */
    private void requestRecordAudioPermission() {
        if (hasRequiredRecordPermissions()) {
            KLog.info(TAG, "requestRecordAudioPermission!");
            return;
        }

        AndPermissions.with(this)
                .runtime()
                .request(Manifest.permission.RECORD_AUDIO)
                .strict(false)
                .onGranted(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {
                        KLog.info(TAG, "requestRecordAudioPermission onGranted!");
                    }
                })
                .onDenied(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {
                        KLog.info(TAG, "requestRecordAudioPermission onDenied!");
                        showPermissionDialog(1);
                    }
                }).start();
    }

    private boolean hasRequiredCameraPermissions() {
        String[] permission = new String[]{Manifest.permission.CAMERA};
        return AndPermissions.with(this).runtime().check(false, permission);
    }

    private boolean hasRequiredRecordPermissions() {
        String[] permission = new String[]{Manifest.permission.RECORD_AUDIO};
        return AndPermissions.with(this).runtime().check(false, permission);
    }

    /**
     * Callers pass 0 for camera and 1 for audio.
     */
    private void showPermissionDialog(int source) {
        PermissionDialog permissionDialog = new PermissionDialog(this, source);
        permissionDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeAnchorPunish(NoticeAnchorPunish noticeAnchorPunish) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String tempStr = sdf.format(noticeAnchorPunish.lStartTime + noticeAnchorPunish.lInterval);
        if (streamViewMode.isRequestLiving()) {
            punishEndTime = tempStr;
            streamViewMode.setReceiveStopLivePunish(true);
        } else if (mLivePresent.isLiveIng()) {
            punishEndTime = tempStr;
            punishStopLive();
        }
    }

    private void punishStopLive() {
        streamViewMode.stopLive();
    }

    @Override
    public void onBackPressed() {
        // A handler claimed through BackHandlerHelper takes precedence over the default back
        // action.
        if (BackHandlerHelper.handleBackPress(this)) {
            return;
        }

        super.onBackPressed();
    }
}
