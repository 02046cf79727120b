/*
 * Base for the replay video area: subclasses give the layout and the isFit and orientation checks,
 * while this class builds a VideoControl over the main_content view and ties it to the
 * activity-scoped ReplayerViewModel. onCreateView inflates, binds, then runs initView before
 * initData, because initData registers the VideoControl that initView creates. Play state from the
 * view model sets the control's button, a single tap toggles the controls when isFit is true, and
 * a button tap toggles the view model's state. onDestroyView unregisters and drops the control.
 */
package com.dallevex.magics.replay.mediaplayer;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.dallevex.live.R;
import com.dallevex.magice.util.BrightnessUtils;
import com.dallevex.magics.core.view.BaseFragment;
import com.dallevex.magics.live.newplayer.PlayState;
import com.dallevex.magics.live.widget.MediaTouchView;
import com.dallevex.magics.replay.mediaarea.VideoControl;
import com.dallevex.magics.replay.player.HyVideoController;
import com.dallevex.magics.replay.player.ReplayerViewModel;
import com.dallevex.mtp.logwrapper.KLog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 视频播放视图Fragment(横屏/竖屏)
 */
public abstract class BaseVideoPlayAreaFragment extends BaseFragment implements VideoControl.VideoControlListener,
        MediaTouchView.OnTouchInterceptedListener {

    /**
     * Taken from the activity's ViewModelProvider, so the activity and its fragments share one
     * instance.
     */
    protected ReplayerViewModel mPlayerViewModel;

    /**
     * whole fragment content view.
     */
    View mMainContentView;

    private VideoControl mVideoControl;

    /**
     * Fragment root view.
     */
    protected View mRootView;

    /**
     * Needs mRootView from onCreateView, and the host activity must be a MediaPlayerActivity
     * because getMediaTouchView casts to it.
     */
    protected void initView() {
        mMainContentView = mRootView.findViewById(R.id.main_content);
        mVideoControl = new VideoControl(mMainContentView, this);
        getMediaTouchView().setOnTouchInterceptedListener(this);
    }

    protected MediaTouchView getMediaTouchView() {
        return ((MediaPlayerActivity) getActivity()).getMediaTouchView();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * When detached this returns early, leaving mPlayerViewModel null, so onPlayAndPause then
     * returns false.
     */
    protected void initData() {
        if (getActivity() == null) return;

        mPlayerViewModel = new ViewModelProvider(getActivity()).get(ReplayerViewModel.class);
        // Bound to the view lifecycle owner so the observer stops with the view; PLAY selects the
        // pause look and any other state the play look.
        mPlayerViewModel.getPlayState().observe(getViewLifecycleOwner(), playState -> {
            KLog.info("BaseReplayAreaFragment", "onChanged playState:" + playState);
            if (mVideoControl != null) {
                mVideoControl.onPlayAndPause(playState == PlayState.PLAY);
            }
        });

        // The controller is read once here; if it is not set yet, the control is never registered
        // and gets no player callbacks.
        HyVideoController videoController = mPlayerViewModel.getVideoController().getValue();
        if (null != videoController) {
            videoController.addControlComponent(mVideoControl);
        }
    }

    protected void showArea() {
        if (null != mVideoControl) {
            mVideoControl.show();
        }
        mMainContentView.setVisibility(View.VISIBLE);
    }

    protected void hideArea() {
        mMainContentView.setVisibility(View.GONE);
        if (null != mVideoControl) {
            mVideoControl.hide();
        }
    }

    public void onVolumeChanged(int volumePercent, float distancePercent) {
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBrightnessChanged(BrightnessUtils.OnBrightnessChangedEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSingleTapEvent(MediaTouchView.OnSingleTapEvent event) {
        // Only areas whose isFit is true react to taps.
        if (!isFit()) {
            return;
        }
        mVideoControl.toggleShowState();
    }

    @Override
    public boolean onPlayAndPause() {
        // Toggles the shared play state; true means it is now PLAY, which makes VideoControl
        // resume the player.
        return mPlayerViewModel != null && mPlayerViewModel.onClickPlayStateEvent() == PlayState.PLAY;
    }

    @Override
    public void onTouchIntercepted() {
        // donothing
    }

    @Override
    public abstract boolean isFit();

    @Override
    public void onControlVisible(boolean show) {
        //nothing
    }

    protected abstract boolean isLandscapeLayout();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mRootView);
        initView();
        initData();
        return mRootView;
    }

    protected abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        // Unregisters from the controller before dropping the control, so the controller stops
        // calling into it once the view is gone.
        HyVideoController value = mPlayerViewModel.getVideoController().getValue();
        if (null != value) {
            value.removeControlComponent(mVideoControl);
        }

        if (null != mVideoControl) {
            mVideoControl.onDestroy();
            mVideoControl = null;
        }
        super.onDestroyView();
    }
}
