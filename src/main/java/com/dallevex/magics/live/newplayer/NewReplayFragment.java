/*
 * Plays live replay (live-VOD) through the base class's HyVodView inside a transparent container
 * and shares PlayerViewModel with the live player fragment. onCreateView builds the VOD view and
 * player, attaches error and URL-update listeners, and observes PlayerViewModel for screenshot
 * requests, link-mic start and seek requests. A seek request restarts playback at the given URL
 * and position. Link-mic start, live end and a switch back to live clear replay mode and stop the
 * VOD player. Lifecycle callbacks pause and resume the VOD view only in replay mode, and the
 * screenshot overlay shown on request is hidden when the player reports state 6.
 */
package com.dallevex.magics.live.newplayer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.duowan.Thor.NoticeLiveEnd;
import com.dallevex.magics.base.BaseVrPlayerFragment;
import com.dallevex.magics.hyvideo.sdk.player.HyVodView;
import com.dallevex.magics.live.LiveActivity;
import com.dallevex.magics.live.LiveRoomViewModel;
import com.dallevex.magics.live.event.LiveReplayClickEvent;
import com.dallevex.magics.live.event.PauseEvent;
import com.dallevex.magics.live.event.SwitchLiveModeEvent;
import com.dallevex.magics.live.listener.OnLiveVodUrlUpdateListener;
import com.dallevex.magics.live.vr.sensor.RotateSensorProxy;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYVODPlayer;
import com.dallevex.sdk.api.HYVODPlayerConfig;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.net.URL;

public class NewReplayFragment extends BaseVrPlayerFragment {
    public static final String TAG = "NewReplayFragment";
    PlayerViewModel mPlayerViewModel;
    FrameLayout mPlayerContainer;
    /**
     * Lets a visibility requested before onCreateView be applied once the container is created.
     */
    private boolean needSetVisibility;
    private int visibility;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPlayerViewModel = new ViewModelProvider(getActivity()).get(PlayerViewModel.class);
        // Stored in the base class's field, which onVisibilityChanged and
        // registerRotateSensorProxy read.
        mBaseViewModel = new ViewModelProvider(getActivity()).get(LiveRoomViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mVrGuideShowed = true;
        mPlayerContainer = new FrameLayout(getActivity());
        if(needSetVisibility) {
            needSetVisibility = false;
            setVisible(visibility);
        }
        mPlayerContainer.setBackgroundColor(Color.TRANSPARENT);
        // Both init calls must run before mHyVodView is added to the container and before initView
        // attaches listeners to it.
        initVodView();
        initVodPlayer();
        mPlayerContainer.addView(mHyVodView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView();
        initData();
        return mPlayerContainer;
    }

    @Override
    public void onResume() {
        super.onResume();

        HyVodView vodView = mHyVodView;
        // Resumes only while in replay mode, with the view paused and the replay state still PLAY.
        // A replay the user paused has state PAUSE and stays paused.
        if (mPlayerViewModel.isReplayMode() && null != vodView) {
            boolean isPause = vodView.isPause();
            if (isPause && mPlayerViewModel.getReplayState().getValue() == PlayState.PLAY) {
                vodView.resume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        HyVodView vodView = mHyVodView;
        // Pauses without touching the replay state, so onResume can tell this automatic pause
        // apart from a user pause.
        if (mPlayerViewModel.isReplayMode() && null != vodView && vodView.isPlaying()) {
                vodView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The controller and state listeners are detached before stopping, so no further callbacks
        // reach this fragment's views.
        if (null != mHyVodView) {
            mHyVodView.setVideoController(null);
            mHyVodView.clearOnStateChangeListeners();
            mHyVodView.stopPlayback();
        }
    }

    @Override
    public void onPlayStateChanged(int playerState) {
        super.onPlayStateChanged(playerState);
        KLog.info(TAG, "onPlayStateChanged:" + playerState);
        // State 3 stops the live player. State 6 hides the pause image and loading view that
        // onScreenshot showed, and that work is posted to the main handler.
        if (playerState == 3) {
            mPlayerViewModel.stopLivePlay();
        } else if (playerState == 6) {
            mPlayerViewModel.getMainHandler().post(() -> {
                FragmentActivity activity = getActivity();
                if (activity instanceof LiveActivity) {
                    LiveActivity liveActivity = (LiveActivity)activity;
                    liveActivity.hidePauseImageView();
                    liveActivity.hideLoadingView();
                }
            });
        }
    }

    public void setVisible(int visible) {
        if (mPlayerContainer != null) {
            mPlayerContainer.setVisibility(visible);
            onVisibilityChanged(visible == View.VISIBLE);
        } else {
            this.visibility = visible;
            needSetVisibility = true;
        }
    }

    /**
     * isVrMode and mRotateSensorProxy belong to the base class. Showing reattaches touch and, if
     * enabled, the sensor; hiding unregisters the sensor.
     */
    private void onVisibilityChanged(boolean isVisible) {
        if (!isVrMode) {
            return;
        }
        if (isVisible) {
            setVrModeTouchListener();
            if ((Boolean)mBaseViewModel.isUseSensor().getValue()) {
                registerRotateSensorProxy();
            }
        } else {
            unregisterRotateSensorProxy();
        }
    }

    /**
     * Creates the proxy once and then reuses it; if register fails, the sensor setting is turned
     * back off without a toast.
     */
    private void registerRotateSensorProxy() {
        if (mRotateSensorProxy == null) {
            mRotateSensorProxy = new RotateSensorProxy(getActivity());
        }
        if (mRotateSensorProxy.register()) {
            mRotateSensorProxy.setSensorRotateListener(this);
        } else {
            mBaseViewModel.setUseSensor(false);
        }
    }

    @Override
    protected boolean isShowing() {
        return mPlayerContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void initVodPlayer(boolean game, int defaultBitRate) {
        // After the base class initializes the player, the VOD view is handed to PlayerViewModel
        // so that replay actions there act on it.
        super.initVodPlayer(game, defaultBitRate);
        mPlayerViewModel.setHyVodView(mHyVodView);
    }

    private void initView() {

        // Errors are only logged; nothing here restarts playback.
        mHyVodView.setOnErrorListener((player, what, extra) -> KLog.error(TAG, "play onError:" + what + ",extra:" + extra));
        mHyVodView.setOnLiveVodUrlUpdateListener(new OnLiveVodUrlUpdateListener() {
            @Override
            public void onUpdate(HYVODPlayer hyvodPlayer, HYConstant.VodLiveM3u8UpdateDuration vodLiveM3u8UpdateDuration) {
                KLog.info(TAG, "setOnLiveVodUrlUpdateListener  type: " + vodLiveM3u8UpdateDuration);

                if (vodLiveM3u8UpdateDuration == HYConstant.VodLiveM3u8UpdateDuration.VODLIVE_UPDATE_FULL) {

                }
                // Every URL update, whatever its duration type, asks PlayerViewModel for a fresh
                // live-VOD URL.
                mPlayerViewModel.getLiveVodUrl(7200L, true, null);
            }

            @Override
            public void onVodLiveDomainChange(int firstDomainDownloadFailCnt) {

                KLog.info(TAG, "onVodLiveDomainChange: " + firstDomainDownloadFailCnt);

                // Stops current playback and restarts it through startSeekPlay with the view
                // model's playback URL, passing firstDomainDownloadFailCnt as the startTime
                // argument.
                mHyVodView.stopPlayback();
                startSeekPlay(mPlayerViewModel.getPlayBackUrl(), firstDomainDownloadFailCnt);
            }
        });
    }

    protected void initData() {
        mPlayerViewModel.getNeedScreenShot().observe(getViewLifecycleOwner(), onScreenShot -> {
            if (onScreenShot) {
                // A screenshot request grabs a frame from the live player, and onScreenshot then
                // shows that frame.
                mPlayerViewModel.getLivePlayer().getScreenshot(this::onScreenshot);
            }
        });

        mPlayerViewModel.getLinkStartStatus().observe(getViewLifecycleOwner(), linkStart -> {
            if(linkStart) {
                KLog.info(TAG, "onNoticeLinkStatus!");
                // Starting link-mic ends replay.
                stopReplay();
            }
        });
        mPlayerViewModel.getSeekLiveData().observe(getViewLifecycleOwner(), playSeekInfo -> {
            if (playSeekInfo != null) {
                // seek is in milliseconds and is logged in whole minutes by integer division; for
                // example, 150000 becomes 2.
                KLog.info(TAG, "startSeekPlay:" + playSeekInfo.seek / 1000 / 60);
                startSeekPlay(playSeekInfo.url, playSeekInfo.seek);
            }
        });
        initVrLogic();
    }

    /**
     * If url does not parse, the catch only logs it. The config then keeps live-VOD mode without a
     * domain or seek position, and playback still starts from it.
     */
    private  void startSeekPlay(String url, long startTime) {
        mHyVodView.setPlayUrl(url);
        HYVODPlayerConfig config = new HYVODPlayerConfig();
        try {
            config.setLiveVodMode(true);
            URL hostUrl = new URL(url);
            config.setLiveVodDomain(hostUrl.getHost());
            config.setSeekPosition(startTime);
        } catch (Exception e) {
            KLog.error(TAG, "startSeekPlay e:", e);
        }
        mHyVodView.setPlayerConfig(config);
        mHyVodView.start();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSwitchLiveModeEvent(SwitchLiveModeEvent event) {
        // Clears replay mode and stops the VOD player before refreshing live, so the two players
        // do not run at once.
        mPlayerViewModel.setReplayMode(false);
        mHyVodView.stopPlayback();
        mPlayerViewModel.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLiveReplayClickEvent(LiveReplayClickEvent event) {
        mPlayerViewModel.onClickReplayStateEvent();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeLiveEnd(NoticeLiveEnd event) {
        KLog.info(TAG, "onNoticeLiveEnd!");
        stopReplay();
    }

    /**
     * Same as switching back to live, but without refreshing the live stream.
     */
    private void stopReplay() {
        mPlayerViewModel.setReplayMode(false);
        mHyVodView.stopPlayback();
    }

    private void onScreenshot(@Nullable Bitmap recycledBitmap) {
        Activity activity = getActivity();
        // A null bitmap or a host that is not LiveActivity shows nothing; the activity is captured
        // before the post runs.
        if (null != recycledBitmap && activity instanceof LiveActivity) {
            mPlayerViewModel.getMainHandler().post(() -> {
                LiveActivity liveActivity = (LiveActivity)activity;
                liveActivity.showPauseImageView(recycledBitmap);
                liveActivity.showLoadingView();
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPauseEvent(PauseEvent event) {
        // The replay counterpart of the live fragment's handler: it acts only when replay mode is
        // true and the replay state is PLAY, and the toggle then pauses the replay.
        if (mPlayerViewModel.isReplayModeLiveData().getValue() != null && (Boolean) mPlayerViewModel.isReplayModeLiveData().getValue() && mPlayerViewModel.mReplayState.getValue() == PlayState.PLAY) {
            mPlayerViewModel.onClickReplayStateEvent();
        }
    }
}
