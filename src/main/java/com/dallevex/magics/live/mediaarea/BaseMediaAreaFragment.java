/*
 * Base fragment for the player's control overlay. It inflates a subclass layout, binds views with
 * ButterKnife, and wires button and seek-bar listeners that post EventBus events or update the
 * shared PlayerViewModel. It then observes LiveData from activity-scoped view models to refresh
 * icons, the title, subtitles and replay controls. User actions flow out as events and view-model
 * calls, and state flows back through observers. The overlay auto-hides: delayHideArea schedules
 * hideFullView on the main handler, and most interactions restart that countdown. Subclasses
 * supply the layout, isFit and optional hooks for the time label, replay visibility and barrage
 * settings.
 */
package com.dallevex.magics.live.mediaarea;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.Thor.GetLiveChannelInfoV2Rsp;
import com.dallevex.live.R;
import com.dallevex.live.R2;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magice.util.ViewUtil;
import com.dallevex.magics.base.BaseVideoFragment;
import com.dallevex.magics.live.LiveRoomViewModel;
import com.dallevex.magics.live.LiveUtils;
import com.dallevex.magics.live.chatroom.ChatRoomViewModel;
import com.dallevex.magics.live.event.ClickPlayStateEvent;
import com.dallevex.magics.live.event.LiveReplayClickEvent;
import com.dallevex.magics.live.event.RefreshPlayEvent;
import com.dallevex.magics.live.event.ShowLineEvent;
import com.dallevex.magics.live.event.SwitchLiveModeEvent;
import com.dallevex.magics.live.newplayer.PlayInfo;
import com.dallevex.magics.live.newplayer.PlayState;
import com.dallevex.magics.live.newplayer.PlayerViewModel;
import com.dallevex.magics.live.subtitles.SubtitlesViewModel;
import com.dallevex.magics.live.widget.MediaTouchView;
import com.dallevex.magics.widget.LineLimitTextView;
import com.dallevex.mtp.logwrapper.KLog;
import com.brisaria.social.share.ShareParams;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public abstract class BaseMediaAreaFragment extends BaseVideoFragment {
    /**
     * Auto-hide delay for the overlay, passed to Handler.postDelayed, so it is in milliseconds (3
     * seconds).
     */
    protected static final long COMMON_DELEY_TIME = 3000;
    @BindView(R2.id.iv_play_and_pause)
    ImageView mIvPlayAndPause;
    @BindView(R2.id.replay_play_and_pause)
    ImageView mReplayIcon;
    @BindView(R2.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R2.id.tv_live_title)
    TextView mTvLiveTitle;
    @BindView(R2.id.tv_code_rate)
    TextView mTvCodeRate;
    @BindView(R2.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R2.id.iv_share)
    ImageView mIvShare;
    @BindView(R2.id.iv_barrage_state)
    ImageView mIvBarrageState;
    @BindView(R2.id.iv_barrage_setting)
    ImageView mIvBarrageSettingView;

    @BindView(R2.id.live_replay_layout)
    View mLiveReplayLayout;

    @BindView(R2.id.live_back)
    TextView mLiveReplayBack;
    @BindView(R2.id.liveVodProgress)
    SeekBar mLiveReplaySeekBar;
    /**
     * Not set by the generated binding, so its uses in the seek-start listener, the show-label
     * observer and switchLiveReplay first check for null.
     */
    RelativeLayout mTimeLabel;

    @BindView(R2.id.tv_subtitles)
    LineLimitTextView mTvSubtitles;

    View mMainContentView;
    protected Handler mMainHandler;
    /**
     * Created lazily by delayHideArea and reused, so removeCallbacks can cancel the exact instance
     * that was posted.
     */
    Runnable mDelayHideRunnable;
    protected LiveRoomViewModel mLiveRoomViewModel;
    protected PlayerViewModel mPlayerViewModel;
    protected ChatRoomViewModel mChatRoomViewModel;
    protected SubtitlesViewModel mSubtitlesViewModel;
    TextView mReplayTime;

    protected View mRootView;

    /**
     * Set from the channel info (isOpenLiveRecord == 1); switchLiveReplay reads it to decide
     * whether to hide the time label.
     */
    protected boolean mIsReplayOpen = false;

    public BaseMediaAreaFragment() {
        // The main handler is taken in the constructor, so it exists before any view callback can
        // schedule or cancel the auto-hide.
        mMainHandler = RuntimeInfo.getMainHandler();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        // Binding must happen before initView and initData, since both dereference the bound
        // fields right away.
        ButterKnife.bind(this, mRootView);
        initView();
        initData();
        return mRootView;
    }

    protected abstract int getLayoutId();

    protected void initView() {
        // main_content is the container toggled by showFullView and hideFullView; onSingleTapEvent
        // reads its visibility to decide which one to call.
        mMainContentView = mRootView.findViewById(R.id.main_content);

        mTvCodeRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.setClickInterval(v);
                EventBusManager.post(new ShowLineEvent());
                delayHideArea();
            }
        });

        mIvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.setClickInterval(v);
                delayHideArea();
                // The same button has two roles: in live mode it restarts playback, in replay mode
                // it returns to live.
                if (!mPlayerViewModel.isReplayMode()) {
                    EventBusManager.post(new RefreshPlayEvent());
                } else {
                    EventBusManager.post(new SwitchLiveModeEvent());
                }
            }
        });

        mIvPlayAndPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.setClickInterval(v);
                EventBusManager.post(new ClickPlayStateEvent());
                delayHideArea();
            }
        });

        mReplayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.setClickInterval(v);
                delayHideArea();
                EventBusManager.post(new LiveReplayClickEvent());
            }
        });

        mLiveReplayBack.setOnClickListener(v -> {
            ViewUtil.setClickInterval(v);
            delayHideArea();
            EventBusManager.post(new SwitchLiveModeEvent());
        });

        mIvShare.setOnClickListener(v -> {
            ViewUtil.setClickInterval(v);
            showShareView();
        });

        mIvSetting.setOnClickListener(v -> {
            ViewUtil.setClickInterval(v);
            showSettingsView();
        });

        // 弹幕状态循环切换：1(全部) -> 2(精简) -> 0(关闭) -> 1
        mIvBarrageState.setOnClickListener(v -> {
            // Any value other than 1 or 2, including 0, moves to 1, so an unexpected type recovers
            // to the "all" state.
            int barrageType = mChatRoomViewModel.getBarrageType().getValue();
            if (barrageType == 1) {
                barrageType = 2;
            } else if (barrageType == 2) {
                barrageType = 0;
            } else {
                barrageType = 1;
            }
            mChatRoomViewModel.setBarrageType(barrageType);
        });

        mIvBarrageSettingView.setOnClickListener(v -> {
            showBarrageSetting();
        });

        mLiveReplaySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only a user drag cancels the auto-hide; programmatic setProgress calls from the
                // replay-progress observer arrive with fromUser false.
                if (fromUser) {
                    cancelDelayHide();
                }
                if (mPlayerViewModel.getHyVodView() != null && mPlayerViewModel.getHyVodView().isPlaying()) {
                    long playerDuration = mPlayerViewModel.getHyVodView().getDuration();
                    // The bar counts backwards from the live edge. The label shows duration minus
                    // the fraction covered by the thumb, computed in long before dividing. For
                    // example, 600000 ms at progress 75 of max 100 gives 600000 - 450000 = 150000
                    // ms, shown as 150 seconds.
                    long playerCurrentDur = playerDuration - playerDuration * seekBar.getProgress() / seekBar.getMax();
                    playerCurrentDur = playerCurrentDur / 1000;
                    mPlayerViewModel.setTimeLabelValue(LiveUtils.getTimeLabel(playerCurrentDur));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While the thumb is dragged, the floating label is hidden, the controls are
                // forced visible and the auto-hide is cancelled; onStopTrackingTouch re-arms it.
                if (mTimeLabel != null) {
                    mTimeLabel.setVisibility(View.GONE);
                }
                showFullView();
                cancelDelayHide();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking is refused during link-mic. The bar is snapped back to 100 through the
                // view model, and the overlay still gets its auto-hide.
                if (mPlayerViewModel.isLinkMicStatus()) {
                    mPlayerViewModel.setReplayProgress(100);
                    ToastUtil.showToastCenter(R.string.please_exit_link_mic_first);
                    delayHideArea();
                    return;
                }
                // The progress is stored first, so the seek-bar observer and any later URL request
                // see the chosen position.
                mPlayerViewModel.setReplayProgress(seekBar.getProgress());
                // If the VOD view is not in a playback state, a replay URL is requested with a
                // screenshot and label initialisation flagged. The seek below still runs against
                // whatever duration the view reports.
                if (mPlayerViewModel.getHyVodView() != null && !mPlayerViewModel.getHyVodView().isInPlaybackState()) {
                    mPlayerViewModel.setNeedScreenShot(true);
                    mPlayerViewModel.setIniteLabel(true);
                    mPlayerViewModel.getLiveVodUrl(7200, false, seekBar);
                }
                if (mPlayerViewModel.getHyVodView() != null) {
                    long playerDuration = mPlayerViewModel.getHyVodView().getDuration();
                    // A zero duration means nothing is loaded to seek within, so the seek and
                    // label update are skipped.
                    if (playerDuration != 0) {
                        KLog.info("BaseMediaAreaFragment", "duration:" + playerDuration / 1000 / 60 + ", progress:" + seekBar.getProgress() + ", seekTo:" + ((playerDuration - playerDuration * seekBar.getProgress() / seekBar.getMax()) / 1000 / 60));
                        // Uses the same reversed mapping as onProgressChanged: the seek target is
                        // duration * (1 - progress/max) in milliseconds, and the log shows these
                        // values in minutes.
                        mPlayerViewModel.getHyVodView().seekTo(playerDuration - playerDuration * seekBar.getProgress() / seekBar.getMax());
                        mPlayerViewModel.setTimeLabelValue(LiveUtils.getTimeLabel((playerDuration - playerDuration * seekBar.getProgress() / seekBar.getMax()) / 1000));
                    }
                }
                delayHideArea();
            }
        });
    }

    @Override
    protected String getShareUrl() {
        return LiveUtils.getShareUrl(mLiveRoomViewModel);
    }

    protected abstract boolean isFit();

    protected void initData() {
        mPlayerViewModel =
                new ViewModelProvider((FragmentActivity) getContext()).get(PlayerViewModel.class);
        mPlayerViewModel.getPlayInfo().observe(getViewLifecycleOwner(), new Observer<PlayInfo>() {
            @Override
            public void onChanged(PlayInfo playInfo) {
                // The code-rate label is hidden whenever there is no play info or no resolution.
                if (playInfo != null && playInfo.getResolution() != null) {
                    mTvCodeRate.setVisibility(View.VISIBLE);
                    mTvCodeRate.setText(LiveUtils.getResolutionShowStr(playInfo.getResolution()));
                } else {
                    mTvCodeRate.setVisibility(View.GONE);
                }
            }
        });
        mPlayerViewModel.getPlayState().observe(getViewLifecycleOwner(), new Observer<PlayState>() {
            @Override
            public void onChanged(PlayState state) {
                // Only PLAY and PAUSE change the icon; any other state keeps the previous image.
                switch (state) {
                    case PLAY:
                        mIvPlayAndPause.setImageResource(R.drawable.living_pause);
                        break;

                    case PAUSE:
                        mIvPlayAndPause.setImageResource(R.drawable.living_play);
                        break;
                }
            }
        });

        mPlayerViewModel.getReplayState().observe(getViewLifecycleOwner(), playState -> {
            switch (playState) {
                case PLAY:
                    mReplayIcon.setImageResource(R.drawable.living_pause);
                    break;

                case PAUSE:
                    mReplayIcon.setImageResource(R.drawable.living_play);
                    break;
            }

        });

        mPlayerViewModel.isReplayModeLiveData().observe(getViewLifecycleOwner(), replay -> {
            // The live play button and the replay play button are swapped by both visibility and
            // enabled state, so a hidden button cannot receive clicks.
            if (replay) {
                // 回放情况下不显示码率
                mTvCodeRate.setVisibility(View.GONE);
                mIvSetting.setVisibility(View.GONE);
                mReplayIcon.setVisibility(View.VISIBLE);
                mReplayIcon.setEnabled(true);
                mIvPlayAndPause.setVisibility(View.GONE);
                mIvPlayAndPause.setEnabled(false);
            } else {
                // 回到直播放情况下，还原seek位置至最后
                mPlayerViewModel.setReplayProgress(100);

                mTvCodeRate.setVisibility(View.VISIBLE);
                mIvSetting.setVisibility(View.VISIBLE);
                mReplayIcon.setVisibility(View.GONE);
                mReplayIcon.setEnabled(false);
                mIvPlayAndPause.setVisibility(View.VISIBLE);
                mIvPlayAndPause.setEnabled(true);
            }
            switchLiveReplay(replay);
        });

        // Drives the seek bar from the view model; this also triggers onProgressChanged with
        // fromUser false, which may refresh the time label while the VOD view plays.
        mPlayerViewModel.getReplayProgress().observe(getViewLifecycleOwner(), seekProgresss -> {
            mLiveReplaySeekBar.setProgress(seekProgresss);
        });

        // On initialisation the label is repositioned but kept hidden until a value arrives
        // through getTimeLabelValue.
        mPlayerViewModel.getTimeLabelIniteLiveData().observe(getViewLifecycleOwner(), isInit -> {
            if (isInit) {
                adjustTimeLabel();
                mTimeLabel.setVisibility(View.GONE);
            }
        });

        mPlayerViewModel.getTimeLabelValue().observe(getViewLifecycleOwner(), timeLabel -> {
            mReplayTime.setText(timeLabel);
            adjustTimeLabel();
            mTimeLabel.setVisibility(View.VISIBLE);
        });

        mPlayerViewModel.getShowTimeLabelLiveData().observe(getViewLifecycleOwner(), isShow -> {
            if (mTimeLabel != null) {
                mTimeLabel.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        });

        mSubtitlesViewModel =
                new ViewModelProvider((FragmentActivity) getContext()).get(SubtitlesViewModel.class);
        mSubtitlesViewModel.getSubtitle().observe(getViewLifecycleOwner(), s -> {
            // Updates are dropped once the activity is finishing or destroyed. Subtitles show only
            // when isFit() is true and the text is non-empty; otherwise they are dismissed.
            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                if (isFit()) {
                    if (!TextUtils.isEmpty(s)) {
                        mTvSubtitles.show(s);
                    } else {
                        mTvSubtitles.dismiss();
                    }
                } else {
                    mTvSubtitles.dismiss();
                }
            }
        });
        mLiveRoomViewModel =
                new ViewModelProvider((FragmentActivity) getContext()).get(LiveRoomViewModel.class);
        // Hands the live-room view model to the base class, which getShareUrl and share also pass
        // to LiveUtils.
        setViewModel(mLiveRoomViewModel);
        mLiveRoomViewModel.getLiveChannelInfoLiveDataV2().observe(getViewLifecycleOwner(),
                new Observer<GetLiveChannelInfoV2Rsp>() {
                    @Override
                    public void onChanged(GetLiveChannelInfoV2Rsp roomInfo) {
                        if (roomInfo != null) {
                            mTvLiveTitle.setText(roomInfo.sTaskName);
                            // This flag gates the replay controls through the setLiveReplayVisible
                            // hook.
                            mIsReplayOpen = roomInfo.isOpenLiveRecord == 1;
                            setLiveReplayVisible(mIsReplayOpen ? View.VISIBLE : View.GONE);
                        }

                    }
                });
        mChatRoomViewModel =
                new ViewModelProvider(getActivity()).get(ChatRoomViewModel.class);
        // Values outside 0 to 2 leave the icon unchanged.
        mChatRoomViewModel.getBarrageType().observe(getViewLifecycleOwner(), barrageType -> {
            if (barrageType == 0) {
                mIvBarrageState.setImageResource(R.drawable.living_barrage_close);
            } else if (barrageType == 1) {
                mIvBarrageState.setImageResource(R.drawable.living_barrage_open);
            } else if (barrageType == 2) {
                mIvBarrageState.setImageResource(R.drawable.living_barrage_half);
            }
        });

        mLiveRoomViewModel.getShowVrGuide().observe(getViewLifecycleOwner(), show -> {
            // Showing the VR guide cancels any pending auto-hide and hides the controls
            // immediately.
            if (show) {
                hideArea();
            }
        });
    }

    /**
     * No-op by default; subclasses override it to position the time label.
     */
    protected void adjustTimeLabel() {
    }

    /**
     * No-op by default; it receives View.VISIBLE or View.GONE from the channel-info observer.
     */
    protected void setLiveReplayVisible(int visible) {
    }

    protected void showBarrageSetting() {

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSingleTapEvent(MediaTouchView.OnSingleTapEvent event) {
        // A subclass can consume the tap by returning true, which skips the default toggle.
        if (handleSingleTapEvent()) {
            return;
        }
        // The tap toggles the overlay only in fit mode. Showing it also starts the auto-hide
        // countdown.
        if (isFit()) {
            if (mMainContentView.getVisibility() == View.GONE) {
                showFullView();
                delayHideArea();
            } else {
                hideFullView();
            }
        }
    }

    protected boolean handleSingleTapEvent() {
        return false;
    }

    protected void cancelDelayHide() {
        // Removes only a pending hide; the overlay's current visibility is left as is.
        mMainHandler.removeCallbacks(mDelayHideRunnable);
    }

    protected void delayHideArea() {
        if (mDelayHideRunnable == null) {
            mDelayHideRunnable = new Runnable() {
                @Override
                public void run() {
                    hideFullView();
                }
            };
        }

        // Removing before reposting restarts the countdown, so repeated interactions extend the
        // visible time instead of queuing several hides.
        mMainHandler.removeCallbacks(mDelayHideRunnable);
        mMainHandler.postDelayed(mDelayHideRunnable, COMMON_DELEY_TIME);
    }

    protected void showFullView() {
        mMainContentView.setVisibility(View.VISIBLE);
    }

    protected void hideFullView() {
        mMainContentView.setVisibility(View.GONE);
        // Hiding the overlay also hides the replay time label through the view model, which the
        // show-label observer applies.
        mPlayerViewModel.setShowTimeLabel(false);
    }

    protected void showArea() {
        showFullView();
        delayHideArea();
    }

    protected void hideArea() {
        // The null check covers the case where delayHideArea has never run, so no runnable exists
        // yet.
        if (mDelayHideRunnable != null) {
            mMainHandler.removeCallbacks(mDelayHideRunnable);
        }
        hideFullView();
    }

    @Override
    protected void share(ShareParams.Type type) {
        LiveUtils.share(getActivity(), type, mLiveRoomViewModel);
    }

    protected void switchLiveReplay(boolean isReplay) {
        // The time label is hidden on every live/replay switch, but only when replay is enabled
        // for the channel.
        if (mIsReplayOpen && mTimeLabel != null) {
            mTimeLabel.setVisibility(View.GONE);
        }

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean isFullScreen = LiveUtils.isFullScreen(newConfig);
        // Subtitles are restored only when the new full-screen state matches this fragment's
        // layout orientation. An empty stored subtitle leaves the view as it is; a mismatch
        // dismisses it.
        if ((isFullScreen && isLandscapeLayout()) || (!isFullScreen && !isLandscapeLayout())) {
            String msg = mSubtitlesViewModel.getSubtitle().getValue();
            if (!TextUtils.isEmpty(msg)) {
                mTvSubtitles.show(msg);
            }
        } else {
            mTvSubtitles.dismiss();
        }
    }

}
