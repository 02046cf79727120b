/*
 * Hosts the live video surface for the live room and ties the shared PlayerViewModel to the
 * activity lifecycle, to visibility changes and to bus events. onCreate fetches both
 * activity-scoped view models and registers as a player listener. onCreateView builds a
 * transparent container holding the video layout, hands that layout to PlayerViewModel and starts
 * observing LiveRoomViewModel. Lifecycle callbacks refresh or leave playback depending on the
 * background-play settings, while bus events switch line, bit rate, refresh or toggle play unless
 * link-mic is active. In VR mode, touch and rotation-sensor input flows through rotate and scale
 * into both view models, and the saved angle and scale are reapplied whenever the player reports
 * playing.
 */
package com.dallevex.magics.live.newplayer;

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

import com.dallevex.live.R;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magics.base.CommonUtils;
import com.dallevex.magics.core.view.BaseFragment;
import com.dallevex.magics.hyvideo.sdk.util.ConfigurationUtils;
import com.dallevex.magics.live.LiveActivity;
import com.dallevex.magics.live.LiveRoomViewModel;
import com.dallevex.magics.live.event.ClickPlayStateEvent;
import com.dallevex.magics.live.event.PauseEvent;
import com.dallevex.magics.live.event.RefreshPlayEvent;
import com.dallevex.magics.live.event.RefreshSetLayoutEvent;
import com.dallevex.magics.live.event.SwitchLineEvent;
import com.dallevex.magics.live.event.SwitchRateEvent;
import com.dallevex.magics.live.vr.sensor.RotateSensorProxy;
import com.dallevex.magics.live.widget.MediaTouchView;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.wrapper.HYLivePlayerProxy;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class NewPlayerFragment extends BaseFragment implements RotateSensorProxy.SensorRotateListener, NewPlayer.PlayerEventListener, MediaTouchView.VrModeTouchListener {
    public static final String TAG = "PlayerFragment";
    private FrameLayout mPlayerContainer;
    LiveRoomViewModel mLiveRoomViewModel;
    PlayerViewModel mViewModel;
    HYMVideoLayout mVideoLayout;
    /**
     * Stays true until the first onResume finishes, so the initial resume never triggers a
     * refresh; only later returns to the foreground can.
     */
    private boolean mFirstResume = true;
    RotateSensorProxy mRotateSensorProxy;
    /**
     * Set when setVisible is called before the container exists; onCreateView then applies the
     * stored visibility value.
     */
    private boolean needSetVisibility;
    private int visibility;
    /**
     * Makes sure the VR guide is requested at most once per fragment instance, however many times
     * the player reports playing.
     */
    private boolean mVrGuideShow = false;
    private boolean isVrMode = false;
    /**
     * Compared with the activity's current landscape mode in onStop, onDestroyView and onDestroy;
     * on a mismatch those callbacks skip leaving playback or removing the listener.
     */
    private boolean isLandscape;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are scoped to the activity, so their state is shared with other
        // fragments of the same activity. The listener registered below is removed again in
        // onDestroy.
        mViewModel = new ViewModelProvider(getActivity()).get(PlayerViewModel.class);
        mLiveRoomViewModel = new ViewModelProvider(getActivity()).get(LiveRoomViewModel.class);
        mViewModel.addPlayerEventListener(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPlayerContainer = new FrameLayout(getActivity());
        // A visibility requested before the view existed is applied as soon as the container is
        // created. At this point isVrMode is still false, so onVisibilityChanged returns early and
        // only the plain visibility takes effect.
        if(needSetVisibility) {
            needSetVisibility = false;
            setVisible(visibility);
        }
        mPlayerContainer.setBackgroundColor(Color.TRANSPARENT);
        mVideoLayout = new HYMVideoLayout(getContext());
        mPlayerContainer.addView(mVideoLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // PlayerViewModel needs the layout before initData's observers start pushing VR type,
        // dual-screen or rotation values into it.
        mViewModel.setVideoLayout(getContext(), mVideoLayout);
        initData();
        return mPlayerContainer;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        KLog.info(TAG, "first:" + mFirstResume + ", needRefresh:" + needRefresh());
        // A refresh needs all of these: this is not the first resume, the room passed auth, the
        // live state is PLAY, the room is live, and no link-mic session is running.
        if (!mFirstResume && needRefresh() && !mViewModel.isLinkMicStatus()) {
            boolean playBackState = ConfigurationUtils.getBackstagePlaybackState();
            boolean backgroundPlay = mViewModel.getBackgroundPlay();
            boolean needStop = mViewModel.getNeedStop();
            // && binds tighter than ||, so this reads as (neither backstage playback nor
            // background play) or needStop. Example: backstage playback on with needStop false
            // gives no refresh, while needStop true always refreshes. onStop applies the same test
            // before leaving.
            if (!playBackState && !backgroundPlay || needStop) {
                mViewModel.refresh();
            }
        }

        if (mRotateSensorProxy != null) {
            mRotateSensorProxy.onResume();
        }
        // The background-play and need-stop flags are cleared after every resume, so they only
        // affect the stop/resume cycle in which they were set.
        mFirstResume = false;
        mViewModel.setBackgroundPlay(false);
        mViewModel.setNeedStop(false);

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mRotateSensorProxy != null) {
            mRotateSensorProxy.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the fragment whose orientation flag matches the activity's current mode goes on to
        // leave playback.
        if (isLandscape != ((LiveActivity)getActivity()).isLandscapeLive()) {
            return;
        }
       
        // While link-mic is active the stream is kept, whatever the background settings say.
        if(!((LiveActivity)getActivity()).isLinkMicState())
        {
            boolean playBackState = ConfigurationUtils.getBackstagePlaybackState();
            boolean backgroundPlay = mViewModel.getBackgroundPlay();
            boolean needStop = mViewModel.getNeedStop();
            if (!playBackState && !backgroundPlay || needStop) {
                mViewModel.leave();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isLandscape != ((LiveActivity)getActivity()).isLandscapeLive()) {
            return;
        }
        mViewModel.leave();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isLandscape != ((LiveActivity)getActivity()).isLandscapeLive()) {
            return;
        }
        mViewModel.removePlayerEventListener(this);
    }

    public void setLandscape(boolean landscape) {
        isLandscape = landscape;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void initData() {
        // A VR type attaches touch handling only while the player is shown; otherwise
        // onVisibilityChanged attaches it when the player is shown. A non-VR type turns off the
        // touch view's VR mode and unregisters the sensor.
        mLiveRoomViewModel.getVrModel().observe(getViewLifecycleOwner(), integer -> {
            isVrMode = CommonUtils.isVrMode(integer);
            mViewModel.setVrType(integer);
            if (isVrMode) {
                if (isShowing()) {
                    setVrModeTouchListener();
                }
            } else {
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity instanceof LiveActivity) {
                    MediaTouchView mediaTouchView = ((LiveActivity)fragmentActivity).getMediaTouchView();
                    if (mediaTouchView != null) {
                        mediaTouchView.setVrMode(false);
                    }
                }
                unregisterRotateSensorProxy();
            }
        });
        mLiveRoomViewModel.isUseDualModel().observe(getViewLifecycleOwner(), v -> mViewModel.setUseDoubleScreen(v));
        // Ignored while the player is hidden. Enabling creates the proxy once and then reuses it.
        // If register fails, a toast is shown and the sensor setting is turned back off in
        // LiveRoomViewModel.
        mLiveRoomViewModel.isUseSensor().observe(getViewLifecycleOwner(), v -> {
            if (!isShowing()) {
                return;
            }
            if (v) {
                if (mRotateSensorProxy == null) {
                    mRotateSensorProxy = new RotateSensorProxy(getActivity());
                }
                if(mRotateSensorProxy.register()) {
                    ToastUtil.showToast(R.string.sensor_view_active_toast, true);

                    mRotateSensorProxy.setSensorRotateListener(NewPlayerFragment.this);
                } else {
                    ToastUtil.showToast(R.string.sensor_null_toast, true);

                    mLiveRoomViewModel.setUseSensor(false);
                }
            } else {
                unregisterRotateSensorProxy();
            }
        });
    }

    private void unregisterRotateSensorProxy() {
        if (mRotateSensorProxy != null) {
            mRotateSensorProxy.unRegister();
        }
    }

    private void setVrModeTouchListener() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof LiveActivity) {
            MediaTouchView mediaTouchView = ((LiveActivity)fragmentActivity).getMediaTouchView();
            if (mediaTouchView != null) {
                mediaTouchView.setVrMode(true);
                mediaTouchView.setVrModeTouchListener(this);
            }
        }
    }

    /**
     * Before onCreateView the value is only stored for later. Afterwards it sets the container's
     * visibility and updates the VR input to match.
     */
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
     * Showing a VR player reattaches the touch listener and registers the sensor if that setting
     * is on. Hiding it unregisters the sensor, so rotation stops reaching a hidden player.
     * isUseSensor must already hold a value here because it is unboxed.
     */
    private void onVisibilityChanged(boolean isVisible) {
        if (!isVrMode) {
            return;
        }
        if (isVisible) {
            setVrModeTouchListener();
            if ((Boolean)mLiveRoomViewModel.isUseSensor().getValue()) {
                registerRotateSensorProxy();
            }
        } else {
            unregisterRotateSensorProxy();
        }
    }

    /**
     * Same as the enable path of the sensor observer but without toasts; it is used when a VR
     * player becomes visible.
     */
    private void registerRotateSensorProxy() {
        if (mRotateSensorProxy == null) {
            mRotateSensorProxy = new RotateSensorProxy(getActivity());
        }
        if (mRotateSensorProxy.register()) {
            mRotateSensorProxy.setSensorRotateListener(this);
        } else {
            mLiveRoomViewModel.setUseSensor(false);
        }
    }

    /**
     * Reads the container, so it can only be called after onCreateView.
     */
    protected boolean isShowing() {
        return mPlayerContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * All three conditions must hold; onResume uses this result to decide whether a returning
     * foreground refreshes the stream.
     */
    private boolean needRefresh() {
        return mLiveRoomViewModel.getAuthResult() && mViewModel.getPlayState().getValue() == PlayState.PLAY && mLiveRoomViewModel.isLiving();
    }

    /**
     * Switching line is refused with a centered toast during link-mic; otherwise playback restarts
     * on the chosen line.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSwitchLineEvent(SwitchLineEvent event) {
        if(((LiveActivity)getActivity()).isLinkMicState())
        {
            ToastUtil.showToastCenter(getActivity().getResources().getString(R.string.please_exit_link_mic_first));
        } else {
            mViewModel.startPlayWithLineInfo(event.line);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSwitchRateEvent(SwitchRateEvent event) {
        if(((LiveActivity)getActivity()).isLinkMicState())
        {
            ToastUtil.showToastCenter(getActivity().getResources().getString(R.string.please_exit_link_mic_first));
        } else {
            mViewModel.startPlayWithBitRateInfo(event.data);
          
        }
    }

    /**
     * Checks the view model's link-mic status, not the activity's as the line and rate handlers
     * do.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshPlayEvent(RefreshPlayEvent event) {
        if(mViewModel.isLinkMicStatus())
        {
            ToastUtil.showToastCenter(getContext().getResources().getString(R.string.please_exit_link_mic_first));
        }else{
            mViewModel.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onClickPlayStateEvent(ClickPlayStateEvent event) {
        mViewModel.onClickPlayStateEvent();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPauseEvent(PauseEvent event) {
        // Toggles only live play: the replay-mode value must be set and false, and the live state
        // must be PLAY, so the toggle pauses it. A null replay-mode value does nothing.
        if (mViewModel.isReplayModeLiveData().getValue() != null && !(Boolean) mViewModel.isReplayModeLiveData().getValue() && mViewModel.getPlayState().getValue() == PlayState.PLAY) {
            mViewModel.onClickPlayStateEvent();
        }
    }

    /***
     * 设置视频布局
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onPlaySetLayoutEvent(RefreshSetLayoutEvent event) {
        mViewModel.setLayout();
    }

    /**
     * Rotation is saved in LiveRoomViewModel as well as applied to the player; onPlayEvent replays
     * that saved copy.
     */
    @Override
    public void rotate(float x, float y, float z) {
        mLiveRoomViewModel.setRotateAngle(x, y, z);
        mViewModel.setRotate(x,y,z);
    }

    @Override
    public void scale(float scale) {
        mLiveRoomViewModel.setScale(scale);
        mViewModel.setScale(scale);
    }

    @Override
    public void onPlayEvent(HYLivePlayerProxy.LivePlayerProxyEvent livePlayerProxyEvent) {
        // Acts only on a PLAYING event while the VR model value is nonzero. That value is unboxed,
        // so it must already be set. The follow-up work is posted to the main handler instead of
        // running in this callback.
        if (livePlayerProxyEvent == HYLivePlayerProxy.LivePlayerProxyEvent.PLAYER_PROXY_EVENT_PLAYING
                && ((Integer) mLiveRoomViewModel.getVrModel().getValue()).intValue() != 0) {
            RuntimeInfo.getMainHandler().post(() -> {
                if (mVrGuideShow == false) {
                    mVrGuideShow = true;
                    mLiveRoomViewModel.setShowVrGuide(true);
                }
                // In dual view, the double-screen setting follows whether the player is currently
                // full screen.
                if (mLiveRoomViewModel.isUseDualView()) {
                    mViewModel.setUseDoubleScreen(mViewModel.isFullScreen());
                }
                // Reapplies the last rotation and scale saved by rotate and scale, so a restarted
                // stream keeps the user's view. A value that was never saved is skipped.
                Float[] rotate = (Float[]) mLiveRoomViewModel.getRotateAngle().getValue();
                if (rotate != null) {
                    mViewModel.setRotate(rotate[0], rotate[1], rotate[2]);
                }
                Float  value = (Float)mLiveRoomViewModel.getScale().getValue();
                if (value != null) {
                    mViewModel.setScale(value);
                }
            });
        }
    }
}
