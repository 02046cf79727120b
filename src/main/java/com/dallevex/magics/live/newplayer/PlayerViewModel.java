/*
 * Holds the UI-facing state of one live room's player as LiveData and forwards user actions to a
 * NewPlayer instance and, in replay mode, to a HyVodView. Live playback runs through join,
 * refresh, line and bit-rate switching, and pause/resume; each of these re-binds the stored
 * Context and HYMVideoLayout before the player restarts. Replay starts in getLiveVodUrl: a record
 * request returns an HLS URL, live play is stopped, replay mode is set, and a seek target is
 * published for observers. While replay mode is on, join and refresh do nothing, so the live and
 * replay paths stay apart.
 */
package com.dallevex.magics.live.newplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.duowan.HUYA.GetLiveRecordHlsReq;
import com.duowan.HUYA.GetLiveRecordHlsRsp;
import com.duowan.HUYA.RecordInfo;
import com.duowan.Thor.api.MediaUI;
import com.dallevex.live.R;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magics.base.CommonUtils;
import com.dallevex.magics.hyvideo.sdk.player.HyVodView;
import com.dallevex.magics.hyvideo.sdk.util.ConfigurationUtils;
import com.dallevex.magics.live.LiveUtils;
import com.dallevex.magics.live.linkmic.LinkMicPresenter;
import com.dallevex.magics.report.StatisticsSDKHelper;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.wrapper.HYLivePlayerProxy;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PlayerViewModel extends ViewModel {

    private static final String TAG = "PlayerViewModel";
    /**
     * Main-looper handler used to move network callbacks back onto the UI thread before
     * LiveData.setValue and view calls, which must run there.
     */
    private Handler mainHandler;
    Context mContext;
    HYMVideoLayout mVideoLayout;
    /**
     * Every LiveData below is created in the constructor, so getters never return null objects,
     * though some start without a value.
     */
    @NonNull
    MutableLiveData<PlayInfo> mPlayInfo;
    @NonNull
    MutableLiveData<Boolean> mIsFullScreen;
    @NonNull
    MutableLiveData<PlayState> mPlayState;
    @NonNull
    MutableLiveData<Boolean> mIsLock;

    @NonNull
    MutableLiveData<Boolean> mShowFullView;
    @NonNull
    MutableLiveData<Boolean> mIsReplayMode;
    @NonNull
    MutableLiveData<PlaySeekInfo> mSeekInfo;
    @NonNull
    MutableLiveData<PlayState> mReplayState;
    @NonNull
    MutableLiveData<Boolean> mNeedScreenShot;

    @NonNull
    MutableLiveData<Boolean> mLinkMicStart;

    @NonNull
    MutableLiveData<Integer> mProgress;

    @NonNull
    MutableLiveData<Boolean> mShowTimeLabel;

    @NonNull
    MutableLiveData<Boolean> mIniteTimeLabel;

    @NonNull
    MutableLiveData<String> mTimeLabelValue;

    /**
     * Last URL returned by getLiveVodUrl; overwritten on every response, including with an empty
     * string.
     */
    String mLiveVodUrl;
    HyVodView mHyVodView;
    private int vrType = 0;
    /**
     * Plain flags exposed through getters and setters; nothing in this class reads them besides
     * those accessors.
     */
    public AtomicBoolean needBackgroundPlay = new AtomicBoolean(false);
    public AtomicBoolean needStop = new AtomicBoolean(false);

    /**
     * Ids from the last join, reused by refresh and by getLiveVodUrl as the request uid; both stay
     * 0 until join runs outside replay mode.
     */
    long mTaskId;
    long mAnchorUid;
    NewPlayer mLivePlayer;

    public static final int LIVE_APPEND = 600;
    public static final int LIVE_FULL = 7200;

    HYMediaPlayer.OnScreenshotListener onScreenshotListener;

    LinkMicPresenter linkMicPresenter;
    /**
     * Bit rate the user last asked for; the player callback uses it to re-request that gear when
     * the player reports a different one.
     */
    HYLivePlayerProxy.Resolution resolution;

    public PlayerViewModel() {
        mainHandler = new Handler(Looper.getMainLooper());
        mPlayInfo = new MutableLiveData<>();
        mIsFullScreen = new MutableLiveData<>();
        mPlayState = new MutableLiveData<>();
        mIsLock = new MutableLiveData<>();
        mShowFullView = new MutableLiveData<>();
        mIsReplayMode = new MutableLiveData<>();
        mSeekInfo = new MutableLiveData<>();
        mReplayState = new MutableLiveData<>();
        mNeedScreenShot = new MutableLiveData<>();
        mLinkMicStart = new MutableLiveData<>();
        mProgress = new MutableLiveData<>();
        mShowTimeLabel = new MutableLiveData<>();
        mIniteTimeLabel = new MutableLiveData<>();
        mTimeLabelValue = new MutableLiveData<>();

        mLivePlayer = new NewPlayer();
        mLivePlayer.setVideoScaleMode(CommonUtils.convert2VideoScaleMode(ConfigurationUtils.getVideoScaleMode()));
        mLivePlayer.setPlayerCallback(new IPlayerCallback() {
            @Override
            public void onPlayInfo(PlayInfo info) {
                mPlayInfo.setValue(info);
                if (info.getLineId() != 4 && resolution != null && resolution.biteRate != info.getResolution().biteRate) {
                    startPlayWithBitRateInfo(resolution);
                }
            }
        });

        // Seeds the values that isLock and isReplayMode unbox, so they cannot throw before a
        // setter runs; the setters take primitives, so they stay non-null.
        mIsFullScreen.setValue(false);
        mPlayInfo.setValue(null);
        mPlayState.setValue(PlayState.PLAY);
        mIsLock.setValue(false);
        mIsReplayMode.setValue(false);
        mReplayState.setValue(PlayState.PLAY);
        // A replay progress of 100 maps to a start offset of 0 in getLiveVodUrl's formula.
        setReplayProgress(100);
    }

    /**
     * Ignored in replay mode, so a live join cannot start under a replay. VR parameters and the
     * layout are pushed before join so the player starts with them.
     */
    public void join(long taskId, long anchorUid) {
        KLog.info(TAG, "join taskId: " + taskId + " anchorUid: " + anchorUid + ", isReplayOn:" + isReplayMode());
        if (isReplayMode()) {
            return;
        }
        mTaskId = taskId;
        mAnchorUid = anchorUid;
        setVrParams();
        mLivePlayer.setVideoLayout(mContext, mVideoLayout);
        mLivePlayer.join(mTaskId, mAnchorUid);
    }

    /**
     * Remembers the context and layout for later restarts. The VideoLayoutCallback fires once and
     * is then cleared, so it only sees the first layout set after it was registered.
     */
    public void setVideoLayout(Context context, HYMVideoLayout videoLayout) {
        this.mContext = context;
        this.mVideoLayout = videoLayout;
        mLivePlayer.setVideoLayout(mContext, mVideoLayout);

        if (videoLayoutCallback != null) {
            videoLayoutCallback.onSetVideoLayout(videoLayout);
            videoLayoutCallback = null;
        }
    }

    /**
     * Besides stopping the player, reports leaving the room to the statistics helper; stopLivePlay
     * goes through here as well.
     */
    public void leave() {
        mLivePlayer.leave();
        StatisticsSDKHelper.leaveLiveRoom();
    }

    public boolean isPlaying() {
        return mLivePlayer != null && mLivePlayer.isPlaying();
    }

    @NonNull
    public LiveData<PlayInfo> getPlayInfo() {
        return mPlayInfo;
    }

    public void startPlayWithLineInfo(int lineId) {
        if (mPlayState.getValue() == PlayState.PAUSE) {
            setVideoLayout(mContext, mVideoLayout);
            mPlayState.setValue(PlayState.PLAY);
        }

        if (lineId == 4) {
            PlayInfo playInfo = mPlayInfo.getValue();
            if (playInfo == null) {
                return;
            }
            HYLivePlayerProxy.Resolution resolution1 = playInfo.getResolution();
            if (resolution1 == null) {
                return;
            }
            if (!TextUtils.equals(resolution1.busiGearIndex, "origin")) {
                ToastUtil.showToastCenter("无延时直播中，已自动切换到原画清晰度");
            }
            HYLivePlayerProxy.Resolution resolution = playInfo.getOriginResolution();
            if (resolution == null) {
                resolution = resolution1;
            }
            this.resolution = resolution;
            mLivePlayer.startPlayWithLineInfo(lineId, resolution);
        } else {
            mLivePlayer.startPlayWithLineInfo(lineId);
        }
    }

    /**
     * Stores the chosen resolution before restarting so a later onPlayInfo with another bit rate
     * is corrected back to it.
     */
    public void startPlayWithBitRateInfo(HYLivePlayerProxy.Resolution resolution) {
        this.resolution = resolution;
        if (mPlayState.getValue() == PlayState.PAUSE) {
            setVideoLayout(mContext, mVideoLayout);
            mPlayState.setValue(PlayState.PLAY);
        }

        mLivePlayer.startPlayWithBitRateInfo(resolution);
    }

    public HYMVideoLayout getVideoLayout() {
        return mVideoLayout;
    }

    public boolean isFullScreen() {
        return mIsFullScreen.getValue() != null && mIsFullScreen.getValue();
    }

    public void setIsFullScreen(boolean isFullScreen) {
        mIsFullScreen.setValue(isFullScreen);
    }

    public LiveData<Boolean> isFullScreenLiveData() {
        return mIsFullScreen;
    }

    public LiveData<Boolean> isLockLiveData() {
        return mIsLock;
    }

    public boolean isLock() {
        return mIsLock.getValue();
    }

    public void setIsLock(boolean isLock) {
        mIsLock.setValue(isLock);
    }

    public LiveData<Boolean> getShowFullView() {
        return mShowFullView;
    }

    public void setShowFullView(boolean showView) {
        mShowFullView.setValue(showView);
    }

    /**
     * Restarts the stream with the ids from the last join by leaving, re-binding the layout and
     * joining again; skipped in replay mode. The state is forced to PLAY afterward even if it was
     * paused.
     */
    public void refresh() {
        KLog.info(TAG, "refresh isReplayOn:" + isReplayMode());
        if (isReplayMode()) {
            return;
        }

        mLivePlayer.leave();
        setVideoLayout(mContext, mVideoLayout);
        mLivePlayer.join(mTaskId, mAnchorUid);

        mPlayState.setValue(PlayState.PLAY);
    }

    @NonNull
    public LiveData<PlayState> getPlayState() {
        return mPlayState;
    }

    /**
     * Unlike setVideoLayout, only forwards stored values and skips the call while either is still
     * null.
     */
    public void setLayout() {
        if (mContext != null && mVideoLayout != null) {
            mLivePlayer.setVideoLayout(mContext, mVideoLayout);
        }
    }

    /**
     * In the PLAY state a tap does not pause: it is refused with a toast during link mic,
     * otherwise it grabs the current frame and delivers it on the main thread when a screenshot
     * listener is set. In PAUSE it restarts on the last play info's line; with no play info the
     * state still flips to PLAY but nothing is restarted.
     */
    public void onClickPlayStateEvent() {
        switch (mPlayState.getValue()) {
            case PLAY:
                if (linkMicPresenter != null && linkMicPresenter.isLinkMicState()) {
                    ToastUtil.showToastCenter(mContext.getResources().getString(R.string.please_exit_link_mic_first));
                    break;
                }
                if (onScreenshotListener != null) {
                    // 获取当前帧截图处理
                    mLivePlayer.getScreenshot(bitmap -> RuntimeInfo.runOnMainThread(() -> {
                        onScreenshotListener.onScreenshot(bitmap);
                    }));
                }
                break;
            case PAUSE:
                mPlayState.setValue(PlayState.PLAY);
                PlayInfo playInfo = mPlayInfo.getValue();
                if (playInfo != null) {
                    setVideoLayout(mContext, mVideoLayout);
                    mLivePlayer.startPlayWithLineInfo(playInfo.getLineId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the live stream is paused here; the replay view is driven by onClickReplayStateEvent.
     */
    public void pause() {
        mPlayState.setValue(PlayState.PAUSE);
        mLivePlayer.pauseStream();
    }

    public NewPlayer getLivePlayer() {
        return mLivePlayer;
    }

    /**
     * Drops the context and layout so the ViewModel does not keep them past its owner, and
     * unregisters the player from its event bus.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        mContext = null;
        mVideoLayout = null;
        mLivePlayer.unRegisterEventBus();
    }

    public void setOnScreenshotListener(HYMediaPlayer.OnScreenshotListener listener) {
        this.onScreenshotListener = listener;
    }

    public void setLinkMicPresenter(LinkMicPresenter linkMicPresenter) {
        this.linkMicPresenter = linkMicPresenter;
    }

    public boolean isLinkMicStatus() {
        if (linkMicPresenter != null) {
            return linkMicPresenter.isLinkMicState();
        } else {
            return false;
        }
    }

    public void setBackgroundPlay(boolean need) {
        needBackgroundPlay.set(need);
    }

    public boolean getBackgroundPlay() {
        return needBackgroundPlay.get();
    }

    public void setNeedStop(boolean need) {
        needStop.set(need);
    }

    public boolean getNeedStop() {
        return needStop.get();
    }

    public void setVrType(int vrType) {
        this.vrType = vrType;
    }

    /**
     * A vrType of 0 skips VR setup entirely; any other value is mapped through
     * CommonUtils.getRealVrStyle and applied as master VR.
     */
    public void setVrParams() {
        if (vrType != 0) {
            setHYLivePlayerVRParam(true, CommonUtils.getRealVrStyle(vrType));
        }
    }

    public void setHYLivePlayerVRParam(boolean masterVr, HYConstant.VRStyle vrStyle) {
        mLivePlayer.setHYLivePlayerVRParam(masterVr, vrStyle);
    }

    public void setUseDoubleScreen(boolean useDoubleScreen) {
        mLivePlayer.setUseDoubleScreen(useDoubleScreen);
    }

    public void setUseAsteroid(boolean useAsteroid) {
        mLivePlayer.setUseAsteroid(useAsteroid);
    }

    public void setRotate(float x, float y, float z) {
        mLivePlayer.setRotate(x, y, z);
    }

    public void setScale(float scale) {
        mLivePlayer.setScale(scale);
    }

    /**
     * Null checks here guard the player field, though the constructor always creates it.
     */
    public void addPlayerEventListener(NewPlayer.PlayerEventListener listener) {
        if (mLivePlayer != null) {
            mLivePlayer.addPlayerEventListener(listener);
        }
    }

    public void removePlayerEventListener(NewPlayer.PlayerEventListener listener) {
        if (mLivePlayer != null) {
            mLivePlayer.removePlayerEventListener(listener);
        }
    }

    public boolean isReplayMode() {
        return mIsReplayMode.getValue();
    }

    public void setReplayMode(boolean isReplayOn) {
        mIsReplayMode.setValue(isReplayOn);
    }

    public LiveData<Boolean> isReplayModeLiveData() {
        return mIsReplayMode;
    }

    public LiveData<PlaySeekInfo> getSeekLiveData() {
        return mSeekInfo;
    }

    public void setSeekLiveData(PlaySeekInfo replayUrl) {
        mSeekInfo.setValue(replayUrl);
    }

    public void setNeedScreenShot(boolean isscreenshot) {
        mNeedScreenShot.setValue(isscreenshot);
    }

    public LiveData<Boolean> getNeedScreenShot() {
        return mNeedScreenShot;
    }

    public LiveData<Integer> getReplayProgress() {
        return mProgress;
    }

    public void setReplayProgress(int progress) {
        mProgress.setValue(progress);
    }

    public LiveData<Boolean> getLinkStartStatus() {
        return mLinkMicStart;
    }

    public void setLinkStartStatus(boolean isStart) {
        mLinkMicStart.setValue(isStart);
    }

    public LiveData<Boolean> getShowTimeLabelLiveData() {
        return mShowTimeLabel;
    }

    public void setShowTimeLabel(boolean show) {
        mShowTimeLabel.setValue(show);
    }

    public LiveData<Boolean> getTimeLabelIniteLiveData() {
        return mIniteTimeLabel;
    }

    public void setIniteLabel(boolean show) {
        mIniteTimeLabel.setValue(show);
    }

    public LiveData<String> getTimeLabelValue() {
        return mTimeLabelValue;
    }

    public void setTimeLabelValue(String value) {
        mTimeLabelValue.setValue(value);
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public void stopLivePlay() {
        KLog.info(TAG, "stopLivePlay!");
        leave();
    }

    public void setHyVodView(HyVodView view) {
        mHyVodView = view;
    }

    public HyVodView getHyVodView() {
        return mHyVodView;
    }

    public String getPlayBackUrl() {
        return mLiveVodUrl;
    }

    public LiveData<PlayState> getReplayState() {
        return mReplayState;
    }

    /**
     * Toggles the replay state and forwards pause or resume to the replay view. The state flips
     * even when no view is set, so the UI toggles without any playback change.
     */
    public void onClickReplayStateEvent() {
        switch (mReplayState.getValue()) {
            case PLAY:
                mReplayState.setValue(PlayState.PAUSE);
                if (mHyVodView != null) {
                    mHyVodView.pause();
                }
                break;
            case PAUSE:
                mReplayState.setValue(PlayState.PLAY);
                if (mHyVodView != null) {
                    mHyVodView.resume();
                }
                break;
            default:
                break;
        }
    }

    /**
     * @param seekBar        seekBar，仅当needUpdateUrl为false时使用
     */
    public void getLiveVodUrl(long interval, boolean needUpdateUrl, final SeekBar seekBar) {
        // Builds a record-HLS request for the current anchor uid, using app id 173 or 174
        // depending on the test environment and a bit rate of 0. Empty or missing record lists end
        // the call silently.
        KLog.info(TAG, "getLiveVodUrl  start: " + interval + ", needUpdateUrl:" +
                needUpdateUrl + ", progress:" + (seekBar != null ? seekBar.getProgress() : -1));
        GetLiveRecordHlsReq req = new GetLiveRecordHlsReq();
        req.iAppId = RuntimeInfo.isTestEnv() ? 173 : 174;
        req.lUid = mAnchorUid;
        req.iBitRate = 0;
        req.iInterval = (int) interval;
        NS.get(MediaUI.class).getLiveRecordHls(req).enqueue(new NSCallback<GetLiveRecordHlsRsp>() {
            @Override
            public void onResponse(NSResponse<GetLiveRecordHlsRsp> response) {
                if (response.getData() == null || response.getData().vInfo == null || response.getData().vInfo.isEmpty()) {
                    return;
                }
                final List<RecordInfo> vInfo = response.getData().vInfo;
                KLog.info(TAG, "getLiveVodUrl rsp url: " +
                        vInfo.get(0).sUrl + ", duration:" + vInfo.get(0).fDuration / 60);
                // The rest runs on the main thread because it sets LiveData values and touches
                // views and the seek bar.
                mainHandler.post(() -> {
                    mLiveVodUrl = vInfo.get(0).sUrl;
                    // With needUpdateUrl only the replay view's URL is swapped and the seek bar is
                    // not read; an empty URL is ignored.
                    if (needUpdateUrl) {
                        if (!TextUtils.isEmpty(mLiveVodUrl) && mHyVodView != null) {
                            mHyVodView.updateLiveVodUrl(mLiveVodUrl);
                        }
                    } else {
                        try {
                            if (TextUtils.isEmpty(mLiveVodUrl)) {
                                // On an empty URL the seek bar is reset to 100 and the user is
                                // told the replay URL could not be fetched; live play continues.
                                seekBar.setProgress(100);
                                Toast.makeText(RuntimeInfo.getAppContext(), "获取回放url失败！", Toast.LENGTH_LONG).show();
                            } else {
                                // Live play is stopped before replay mode is turned on, and that
                                // order matters: with replay mode set first, live join and refresh
                                // become no-ops while leave still runs.
                                stopLivePlay();
                                setReplayMode(true);
                                // The start offset counts back from the end of the recording: with
                                // a duration of 3600 and a seek bar at 75, (100 - 75) / 100 * 3600
                                // gives 900, in the same unit as fDuration. At 100 the offset is
                                // 0, and at 0 it is the full duration.
                                long playStartTime = (long) (vInfo.get(0).fDuration * (100 - seekBar.getProgress()) / 100f);
                                setSeekLiveData(new PlaySeekInfo(mLiveVodUrl, playStartTime));
                                setTimeLabelValue(LiveUtils.getTimeLabel(playStartTime));
                            }
                        } catch (Exception e) {
                            KLog.error(TAG, "getLiveVodUrl Exception: ", e);
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onError(NSException e) {
                KLog.error(TAG, "getLiveVodUrl  onError:", e);
            }

            @Override
            public void onCancelled() {
                KLog.error(TAG, "getLiveVodUrl  onCancelled!");
            }
        });
    }

    /**
     * Lets a caller wait for the first video layout; setVideoLayout invokes it once and then
     * clears it.
     */
    public interface VideoLayoutCallback {
        void onSetVideoLayout(HYMVideoLayout videoLayout);
    }

    VideoLayoutCallback videoLayoutCallback;

    public void setVideoLayoutCallback(VideoLayoutCallback videoLayoutCallback) {
        this.videoLayoutCallback = videoLayoutCallback;
    }
}
