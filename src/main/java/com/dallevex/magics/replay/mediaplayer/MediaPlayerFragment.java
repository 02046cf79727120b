/*
 * Hosts the video-on-demand player view for the replay screen and reports its state to the shared
 * ReplayerViewModel. onCreateView builds and configures the view and takes its controller from the
 * view model. The view then starts playing whenever the URL in MediaPlayerViewModel changes. The
 * player pauses on every pause, resumes only if the last reported state was playing, and is
 * released when the view goes. Bus events for refresh, play toggling, URL switching and speed are
 * handled on the main thread.
 */
package com.dallevex.magics.replay.mediaplayer;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import com.dallevex.magics.core.view.BaseFragment;
import com.dallevex.magics.hyvideo.listener.OnErrorListener;
import com.dallevex.magics.hyvideo.listener.OnStateChangeListener;
import com.dallevex.magics.hyvideo.sdk.controller.IVideoController;
import com.dallevex.magics.hyvideo.sdk.player.HyVodView;
import com.dallevex.magics.live.event.ClickPlayStateEvent;
import com.dallevex.magics.live.event.RefreshPlayEvent;
import com.dallevex.magics.live.event.SwitchSpeedEvent;
import com.dallevex.magics.live.newplayer.PlayState;
import com.dallevex.magics.replay.event.SwitchPlayUrlEvent;
import com.dallevex.magics.replay.player.ReplayerViewModel;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.sdk.api.HYPlayerInitParam;
import com.dallevex.sdk.api.HYVODPlayer;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class MediaPlayerFragment extends BaseFragment implements OnStateChangeListener {
    public static final String TAG = "MediaPlayerFragment";
    private FrameLayout mPlayerContainer;

    HyVodView mHyVodView;

    private MediaPlayerViewModel mMediaPlayerViewModel;
    private ReplayerViewModel mViewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models come from the activity's store, so these are the instances the activity
        // fills with the URL and full-screen state.
        mViewModel = new ViewModelProvider(getActivity()).get(ReplayerViewModel.class);
        mMediaPlayerViewModel = new ViewModelProvider(getActivity()).get(MediaPlayerViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent FrameLayout wraps the player, which is added to fill it completely.
        mPlayerContainer = new FrameLayout(getActivity());
        mPlayerContainer.setBackgroundColor(Color.TRANSPARENT);

        mHyVodView = new HyVodView(getContext());
        // Player parameters are set before the view is attached and before any URL is given.
        initVodPlayer(mHyVodView);
        mPlayerContainer.addView(mHyVodView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // initView must run after the player view exists, since it configures mHyVodView.
        initView();
        initData();
        return mPlayerContainer;
    }

    private void initView() {

        // Uses whatever controller the view model holds at this moment; later changes to that
        // LiveData are not applied here.
        mHyVodView.setVideoController((IVideoController)mViewModel.getVideoController().getValue());
        mHyVodView.setOnStateChangeListener(this);
        mHyVodView.setOnErrorListener(new OnErrorListener<HYVODPlayer>() {
            @Override
            public void onError(HYVODPlayer player, int what, int extra) {
                KLog.error(TAG, "play onError:" + what + ",extra:" + extra);
                if (mViewModel != null) {
                    mViewModel.onClickPlayStateEvent();
                }
            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected void initData() {
        if(getActivity() == null){
            return;
        }

        // The view lifecycle owner removes this observer when the view is destroyed; LiveData also
        // delivers the latest URL on attach, so a URL posted earlier still starts playback.
        mMediaPlayerViewModel.getReplayUrl().observe(getViewLifecycleOwner(), url -> {
            startPlay(url);
        });
    }


    /**
     * Ignores a null or empty URL and a missing player view; otherwise the URL replaces the
     * current source and playback starts.
     */
    private void startPlay(String url) {
        if (!TextUtils.isEmpty(url) && mHyVodView != null) {
            KLog.info(TAG, "startPlay:" + url);
            mHyVodView.setPlayUrl(url);
            mHyVodView.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only if the view model's last state is PLAY, so a video the user paused stays
        // paused after returning.
        if (mHyVodView != null && mViewModel != null && mViewModel.getPlayState().getValue() == PlayState.PLAY) {
            mHyVodView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses on every onPause, whatever the play state.
        if(mHyVodView != null){
            mHyVodView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the controller and state listeners before releasing the player, then tells the
        // view model the player has left.
        if (mHyVodView != null) {
            mHyVodView.setVideoController(null);
            mHyVodView.clearOnStateChangeListeners();
            mHyVodView.release();
        }
        mViewModel.playerLeave();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPlayStateChanged(int state) {
        // Only states 3 and 4 update the view model; every other state is just logged.
        KLog.info(TAG, "onPlayStateChanged:" + state);
        // 3: playing, 4: paused
        switch (state) {
            case 3:
                mViewModel.updatePlayState(PlayState.PLAY);
                break;
            case 4:
                mViewModel.updatePlayState(PlayState.PAUSE);
                break;
        }
    }

    @Override
    public void onPlayerInfo(String jsonString) {
        KLog.info(TAG, "onPlayerInfo:" + jsonString);
    }

    /**
     * Switching URL goes through startPlay, so the same empty-URL guard applies.
     */
    private void switchPlayUrl(String url) {
        startPlay(url);
    }

    private void initVodPlayer(HyVodView hyVodView) {
        // Turns on hardware decoding; other fields are left as HYPlayerInitParam sets them.
        HYPlayerInitParam hyPlayerInitParam = new HYPlayerInitParam();
        hyPlayerInitParam.enableHardwareDecoder = true;
        hyVodView.initPlayerParam(hyPlayerInitParam);
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshPlayEvent(RefreshPlayEvent event) {
        mViewModel.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onClickPlayStateEvent(ClickPlayStateEvent event) {
        mViewModel.onClickPlayStateEvent();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSwitchPlayUrlEvent(SwitchPlayUrlEvent event) {
        switchPlayUrl(event.mUrl);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSwitchSpeedEvent(SwitchSpeedEvent event) {
        // Speed is sent as a whole percentage: 1.5 becomes 150 and 0.75 becomes 75, and the cast
        // cuts off anything beyond hundredths.
        mHyVodView.setPlaySpeed((int)(event.speed * 100));
    }
}
