/*
 * Owns one HyVodView hosted in a FrameLayout plus a VideoControl bound to a control view, and
 * passes player state changes and errors on to a StateChangeListener. addPlayerView creates the
 * video view and a new HyVideoController, so it must run before addViewControl, which registers
 * the control and attaches the controller, and before startPlay. Player errors reach the listener
 * as state -1. onDestroy releases the view, unregisters the control and removes the view from its
 * layout.
 */
package com.dallevex.magics.replay.mediaplayer;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dallevex.magics.hyvideo.listener.OnErrorListener;
import com.dallevex.magics.hyvideo.listener.OnStateChangeListener;
import com.dallevex.magics.hyvideo.sdk.player.HyVodView;
import com.dallevex.magics.live.newplayer.PlayState;
import com.dallevex.magics.replay.mediaarea.VideoControl;
import com.dallevex.magics.replay.player.HyVideoController;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.sdk.api.HYPlayerInitParam;
import com.dallevex.sdk.api.HYVODPlayer;

public class DetailVideoPlayer implements OnStateChangeListener, VideoControl.VideoControlListener {

    public static final String TAG = "DetailVideoPlayer";

    public interface StateChangeListener {
        void onStateChange(int playState);
    }

    HyVideoController mVideoController;
    VideoControl mVideoControl;
    FrameLayout mCurFrameLayout;
    HyVodView mHyVodView;
    StateChangeListener mStateListener;
    DetailPlayerViewModel mDetailPlayerViewModel;

    public DetailVideoPlayer() {

    }

    public void setStateChangeListener(StateChangeListener listener) {
        mStateListener = listener;
    }

    public void setPlayerViewModel(DetailPlayerViewModel playerViewModel) {
        mDetailPlayerViewModel = playerViewModel;
    }

    public void addPlayerView(FrameLayout frameLayout) {
        KLog.info(TAG, "addPlayerView frameLayout:" + frameLayout);
        // The same layout keeps the current player; a different one releases the old view and
        // builds a new one.
        if (mCurFrameLayout == frameLayout) {
            KLog.info(TAG, "addPlayerView same view!");
            return;
        }

        if (null != mHyVodView) {
            // The old view is detached from its controller and listeners before release so it
            // stops sending callbacks.
            mHyVodView.setVideoController(null);
            mHyVodView.clearOnStateChangeListeners();
            mHyVodView.release();
            if (null != mCurFrameLayout) {
                mCurFrameLayout.removeView(mHyVodView);
            }
        }

        mCurFrameLayout = frameLayout;
        mHyVodView = new HyVodView(mCurFrameLayout.getContext());

        initVodPlayer(mHyVodView);

        mCurFrameLayout.addView(mHyVodView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // A new controller is made each time, so addViewControl must be called again to attach a
        // control to the new view.
        mVideoController = new HyVideoController();
    }

    /**
     * Called while mHyVodView already holds the view passed in, so the parameter and the field are
     * the same object.
     */
    private void initVodPlayer(HyVodView HyVodView) {
        HYPlayerInitParam initParam = new HYPlayerInitParam();
        initParam.enableHardwareDecoder = true;
        HyVodView.initPlayerParam(initParam);

        mHyVodView.setOnStateChangeListener(this);
        // Errors reach the listener as state -1, through the same callback as ordinary state
        // changes.
        mHyVodView.setOnErrorListener(new OnErrorListener<HYVODPlayer>() {
            @Override
            public void onError(HYVODPlayer hyPlayer, int errorCode, int errorInfo) {
                KLog.error(TAG, "play onError:" + errorCode + ",extra:" + errorInfo);
                if (null != mStateListener) {
                    mStateListener.onStateChange(-1);
                }
            }
        });
    }

    /**
     * Needs addPlayerView first for mVideoController and mHyVodView; this player is the control's
     * listener, so button taps toggle mDetailPlayerViewModel.
     */
    public void addViewControl(View controlView) {
        mVideoControl = new VideoControl(controlView, this);
        mVideoController.addControlComponent(mVideoControl);
        mHyVodView.setVideoController(mVideoController);
    }

    public void setMute(boolean isMute) {
        KLog.info(TAG, "setMute, mute:" + isMute);
        if (null != mHyVodView) {
            mHyVodView.setMute(isMute);
        }
    }

    public void startPlay(String url) {
        // Empty or null URLs, and calls before addPlayerView, are ignored.
        if (!TextUtils.isEmpty(url) && null != mHyVodView) {
            KLog.info(TAG, "startPlay:" + url);
            mHyVodView.setPlayUrl(url);
            mHyVodView.start();
        }
    }

    public void onResume() {
        KLog.info(TAG, "onResume!");
        if (null != mHyVodView) {
            mHyVodView.resume();
        }
    }

    public void onPause() {
        KLog.info(TAG, "onPause!");
        if (null != mHyVodView) {
            mHyVodView.pause();
        }
    }

    /**
     * The view is detached and released first, then the control is unregistered from the
     * controller and destroyed, then the view leaves its layout; the controller object itself is
     * kept.
     */
    public void onDestroy() {
        KLog.info(TAG, "onDestroy!");
        if (null != mHyVodView) {
            mHyVodView.setVideoController(null);
            mHyVodView.clearOnStateChangeListeners();
            mHyVodView.release();
        }

        if (null != mVideoController) {
            mVideoController.removeControlComponent(mVideoControl);
        }

        if (null != mVideoControl) {
            mVideoControl.onDestroy();
            mVideoControl = null;
        }

        if (null != mCurFrameLayout) {
            mCurFrameLayout.removeView(mHyVodView);
            mCurFrameLayout = null;
            mHyVodView = null;
        }
    }

    /**
     * true selects the pause look on the button.
     */
    public void updatePlayState(boolean playState) {
        if (null != mVideoControl) {
            mVideoControl.onPlayAndPause(playState);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        KLog.info(TAG, "onPlayStateChanged:" + playState);
        if (null != mStateListener) {
            mStateListener.onStateChange(playState);
        }
    }

    @Override
    public void onPlayerInfo(String message) {

    }

    @Override
    public boolean onPlayAndPause() {
        // Returns false without a view model, which makes VideoControl pause the player.
        return mDetailPlayerViewModel != null && mDetailPlayerViewModel.onClickPlayStateEvent() == PlayState.PLAY;
    }

    @Override
    public boolean isFit() {
        return true;
    }

    @Override
    public void onControlVisible(boolean show) {

    }
}
