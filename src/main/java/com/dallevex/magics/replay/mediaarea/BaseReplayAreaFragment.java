/*
 * Base fragment for the replay media area. It inflates a layout chosen by the subclass and binds
 * its views with ButterKnife. It then builds a VideoControl over the main content, attaches it to
 * the player's shared controller, and observes activity-scoped view models for the title, replay
 * count, play state and VR guide. Event-bus subscribers show or hide the end view and the start
 * button when a replay ends, restarts, switches address or is dismissed. Horizontal progress
 * gestures keep a target position in newProgress; when the gesture ends, the player seeks to it
 * and the value resets to -1.
 */
package com.dallevex.magics.replay.mediaarea;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.Thor.GetLiveChannelRecordV2Rsp;
import com.duowan.monitor.utility.StringUtil;
import com.dallevex.live.R;
import com.dallevex.magice.util.BrightnessUtils;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.ViewUtil;
import com.dallevex.magice.util.env.UrlEnv;
import com.dallevex.magics.base.BaseVideoFragment;
import com.dallevex.magics.live.newplayer.PlayState;
import com.dallevex.magics.live.widget.MediaTouchView;
import com.dallevex.magics.live.widget.VideoProgressStateView;
import com.dallevex.magics.replay.ReplayRoomViewModel;
import com.dallevex.magics.replay.event.DismissEndViewEvent;
import com.dallevex.magics.replay.event.ReplayEndEvent;
import com.dallevex.magics.replay.event.ReplayRestartEvent;
import com.dallevex.magics.replay.event.SwitchPlayUrlEvent;
import com.dallevex.magics.replay.part.RePlayPartSelectView;
import com.dallevex.magics.replay.player.HyVideoController;
import com.dallevex.magics.replay.player.ReplayerViewModel;
import com.dallevex.magics.replay.state.ReplayEndView;
import com.dallevex.magics.wxapi.WxSdkUtils;
import com.dallevex.mtp.logwrapper.KLog;
import com.brisaria.social.share.ShareParams;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Implements the VideoControl listener so the control can call back for play/pause and the
 * settings-panel query.
 */
public abstract class BaseReplayAreaFragment extends BaseVideoFragment implements VideoControl.VideoControlListener {

    protected ReplayRoomViewModel mLiveRoomViewModel;
    protected ReplayerViewModel mPlayerViewModel;
    /**
     * Created in initView and attached to the controller in initData. onDestroyView detaches it,
     * destroys it and sets it to null, which is why later callers check for null.
     */
    private VideoControl mVideoControl;

    View mMainContentView;
    /**
     * Assigned only for landscape layouts. Otherwise it stays null and hidePartSelectView returns
     * false.
     */
    RePlayPartSelectView mReplayPartSelectView;

    @BindView(R.id.tv_live_title)
    TextView mTvLiveTitle;
    @BindView(R.id.iv_setting) ImageView mIvSetting;
    @BindView(R.id.iv_share) ImageView mIvShare;
    @BindView(R.id.video_progress_state_view)
    VideoProgressStateView videoProgressStateView;
    @BindView(R.id.replay_end_view)
    ReplayEndView mReplayEndView;
    @BindView(R.id.btn_start_paly)
    Button mBtnStartPlay;
    @BindView(R.id.tv_replay_num)
    TextView mTvReplayNum;

    protected View mRootView;


    @Override
    public void onControlVisible(boolean isVisible) {
    }

    /**
     * Toggles playback through the player view model and returns true only if the resulting state
     * is PLAY. Returns false when initData returned early and the view model was never set.
     */
    @Override
    public boolean onPlayAndPause() {
        return mPlayerViewModel != null && mPlayerViewModel.onClickPlayStateEvent() == PlayState.PLAY;
    }

    /**
     * Default for subclasses: no settings panel is reported as shown.
     */
    @Override
    public boolean isSettingsPanelViewShown(){
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the returned view is handed back to the fragment
        // machinery instead.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        // Binding must come before initView, because initView sets listeners on the bound views.
        ButterKnife.bind(this, mRootView);
        // initView must run before initData. initData attaches mVideoControl to the controller,
        // and its start-button listener calls the control.
        initView();
        initData();
        return mRootView;
    }


    @Override public void onDestroyView() {
        // Detaches the control from the shared controller before destroying it, so the controller
        // keeps no component belonging to this destroyed view.
        HyVideoController controller = mPlayerViewModel.getVideoController().getValue();
        if (controller != null) {
            controller.removeControlComponent(mVideoControl);
        }
        if (mVideoControl != null) {
            mVideoControl.onDestroy();
            mVideoControl = null;
        }
        super.onDestroyView();
    }

    protected void initView() {
        mMainContentView = mRootView.findViewById(R.id.main_content);
        // The control works over the main content view and reports back to this fragment as its
        // listener.
        mVideoControl = new VideoControl(mMainContentView,  this);
        mIvShare.setOnClickListener(v -> {
            ViewUtil.setClickInterval(v);
            showShareView();
        });
        // Only the landscape layout contains the part selector.
        if(isLandscapeLayout()){
            mReplayPartSelectView = mRootView.findViewById(R.id.part_select);
        }
        mIvSetting.setOnClickListener(v -> {
           ViewUtil.setClickInterval(v);
           showSettingsView();
        });
    }

    /**
     * Returns an empty string until record info has loaded. After that, the URL is built from the
     * record's channel id, task id and auth type.
     */
    @Override protected String getShareUrl() {
        GetLiveChannelRecordV2Rsp value = mLiveRoomViewModel.getRecordInfo().getValue();
        if (value != null) {
            return UrlEnv.getChannelShareUrl("live",  "open", value.lChannelId, value.lTaskId, value.iAuthType);
        }
        return "";
    }

    protected void initData() {
        FragmentActivity activity = getActivity();
        // Without an activity the method returns early, so both view models stay null and nothing
        // is observed.
        if (activity == null) {
            return;
        }
        // Activity scope means other fragments of the same activity share this view model instance
        // and its state.
        mLiveRoomViewModel = new ViewModelProvider(activity).get(ReplayRoomViewModel.class);
        setViewModel(mLiveRoomViewModel);
        // Observers use the view lifecycle, so they stop when the view is destroyed and no
        // callback touches unbound views.
        mLiveRoomViewModel.getLiveTitle().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override public void onChanged(String text) {
                // A null title is ignored and the previous text remains.
                if (text != null) {
                    mTvLiveTitle.setText(text);
                }
            }
        });
        mLiveRoomViewModel.getRecordInfo().observe(getViewLifecycleOwner(), new Observer<GetLiveChannelRecordV2Rsp>() {
            @Override
            public void onChanged(GetLiveChannelRecordV2Rsp rsp) {
                if (rsp != null) {
                    mTvReplayNum.setText(String.valueOf(rsp.iReplayNum));
                }
            }
        });
        mPlayerViewModel = new ViewModelProvider(activity).get(ReplayerViewModel.class);
        mPlayerViewModel.getPlayState().observe(getViewLifecycleOwner(), new Observer<PlayState>() {
            @Override public void onChanged(PlayState playState) {
                KLog.info("BaseReplayAreaFragment","onChanged playState:"+playState);
                if(mVideoControl != null) {
                    // Keeps the control's play/pause state in step with the player.
                    mVideoControl.onPlayAndPause(playState == PlayState.PLAY);
                }
                // The start button shows only in PAUSE. Every other state, including null, hides
                // it.
                if(playState == PlayState.PAUSE) {
                    mBtnStartPlay.setVisibility(View.VISIBLE);
                } else {
                    mBtnStartPlay.setVisibility(View.GONE);
                }
            }
        });
        mBtnStartPlay.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The button is visible only while paused, so this toggle resumes playback, and
                // the control is then resumed too.
                onPlayAndPause();
                mVideoControl.resume();
            }
        });
        // The control is attached only if a controller already exists when the view is created.
        // This method does not attach to a controller set later.
        HyVideoController controller = mPlayerViewModel.getVideoController().getValue();
        if (controller != null) {
            controller.addControlComponent(mVideoControl);
        }
        mLiveRoomViewModel.getShowVrGuide().observe(getViewLifecycleOwner(),b -> {
            // A VR guide hides the whole area. False leaves visibility unchanged.
            if(b) {
                // 显示VR 引导，隐藏区域
               hideArea();
            }
        });
    }


    protected void showArea(){
        // The control is shown before the content becomes visible. hideArea reverses this order.
        if(mVideoControl != null){
            mVideoControl.show();
        }
        mMainContentView.setVisibility(View.VISIBLE);
    }

    protected void hideArea(){
        mMainContentView.setVisibility(View.GONE);
        if(mVideoControl != null){
            mVideoControl.hide();
        }
    }


    @Override
    public abstract boolean isFit();

    /**
     * Hook for subclasses: returning true consumes the tap before the base handling runs.
     */
    protected boolean handleSingleTapEvent() {
        return false;
    }

    /**
     * Order matters: the subclass hook goes first, then, only when isFit is true, a tap closes an
     * open part selector. Only a tap that closes nothing toggles the control.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSingleTapEvent(MediaTouchView.OnSingleTapEvent event) {
        if (handleSingleTapEvent()) {
            return;
        }

        if (isFit()) {
            if ( hidePartSelectView()) {
                return;
            }

            mVideoControl.toggleShowState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReplayEndEvent(ReplayEndEvent event) {
        mReplayEndView.setVisibility(View.VISIBLE);
        // The start button is hidden so it does not appear over the end view.
        mBtnStartPlay.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReplayRestartdEvent(ReplayRestartEvent event) {
        mReplayEndView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDismissEndViewEvent(DismissEndViewEvent event) {
        mReplayEndView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSwitchPlayUrlEvent(SwitchPlayUrlEvent event) {
        KLog.info("BaseReplayAreaFragment","onSwitchPlayUrlEvent");
        // Switching addresses clears both the end view and the start button, ready for the new
        // stream.
        mReplayEndView.setVisibility(View.GONE);
        mBtnStartPlay.setVisibility(View.GONE);
    }

    /**
     * Returns true when it closed the selector, so the caller treats the tap as used.
     */
    public boolean hidePartSelectView(){
        if(mReplayPartSelectView != null && mReplayPartSelectView.isShown()){
            mReplayPartSelectView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBrightnessChanged(BrightnessUtils.OnBrightnessChangedEvent event){
        event.getBrightness();
        // Any brightness change hides the progress overlay. onVolumeChanged does the same for
        // volume.
        if(videoProgressStateView != null) {
            videoProgressStateView.hide();
        }
    }

    @Override
    public void onVolumeChanged(int i, float v) {
        if(videoProgressStateView != null) {
            videoProgressStateView.hide();
        }
    }
    //滑动更改进度
    long newProgress = -1;
    /**
     * percent is a signed fraction of the duration, moved from the current position. Example:
     * position 30000, duration 100000, percent 0.2 gives 50000; percent -0.5 gives -20000, clamped
     * to 0. newProgress is -1 until a gesture's first valid move, and again once the gesture ends.
     */
    public void onVideoProgressGesture(float percent) {

        if(mVideoControl != null){
            long currentProgress = mVideoControl.getProgress();
            long duration = mVideoControl.getDuration();
            // Without a known position (negative) or with zero duration, the move is skipped and
            // newProgress keeps its previous value.
            if(currentProgress >= 0 && duration > 0) {
                newProgress = (int) (currentProgress + (float) duration * percent);
                // Clamping applies only on the side the move goes toward: to duration when moving
                // forward, to 0 when moving back.
                if(percent > 0){
                    if(newProgress > duration){
                        newProgress = duration;
                    }
                } else {
                    if(newProgress < 0){
                        newProgress = 0;
                    }
                }
                // While dragging, only the overlay shows the target; the player seeks only when
                // the gesture ends.
                showVideoProgressStateView(newProgress,duration);
            }
        }
    }

    public void onVideoProgressGestureEnd() {
        // -1 means no valid move happened during this gesture, so there is nothing to seek or
        // hide.
        if(newProgress == -1){
            return;
        }
        if(mVideoControl != null) {
            mVideoControl.seekTo(newProgress);
        }
        // Reset so the next gesture starts with no target.
        newProgress = -1;
        //滑动结束，发送监听事件
        hideVideoProgressStateView();
    }

    public void showVideoProgressStateView(long newProgress,long duration){
        if (videoProgressStateView != null) {
            videoProgressStateView.show(newProgress,duration);
        }
    }

    public void hideVideoProgressStateView(){
        if (videoProgressStateView != null) {
            videoProgressStateView.hide();
        }
        // Hiding the overlay also posts DismissEndViewEvent. This fragment's own subscriber then
        // hides the end view, so a seek dismisses the end screen.
        EventBusManager.post(new DismissEndViewEvent());
    }

    /**
     * The layout must contain main_content and every id bound by the binding class, or binding
     * fails.
     */
    protected abstract int getLayoutId();

    @Override protected void share(ShareParams.Type type) {
        // Shares only when the WeChat client is installed and the record info is loaded; otherwise
        // it returns silently.
        if(!WxSdkUtils.checkWechatClientExist(getActivity())) {
            return;
        }
        if (mLiveRoomViewModel.getRecordInfo().getValue() == null) {
            return;
        }
        ShareParams shareParams = new ShareParams(type);
        shareParams.url = getShareUrl();
        // Record info is read again for each field; title and message fall back to empty strings.
        String title = mLiveRoomViewModel.getRecordInfo().getValue().sTaskName;
        shareParams.title = title == null ? "" : title;
        String subTitle = mLiveRoomViewModel.getRecordInfo().getValue().sIntroduction;
        shareParams.message = subTitle == null ? "" : subTitle;
        String imageUrl = mLiveRoomViewModel.getRecordInfo().getValue().sImageUrl;
        // A non-empty remote image URL is used as the share image. Otherwise a default drawable is
        // decoded into a local thumbnail.
        if(!StringUtil.isEmpty(imageUrl)) {
            shareParams.imageUrl = imageUrl;
        } else {
            shareParams.thumb = BitmapFactory.decodeResource(getResources(), R.drawable.live_default_bg);
        }
        WxSdkUtils.share(getActivity(), shareParams);
    }
}
