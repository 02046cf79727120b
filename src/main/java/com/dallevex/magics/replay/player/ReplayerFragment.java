/*
 * Fragment that hosts the replay VOD player and plays a recording that may be split into several
 * URLs. On view creation it puts the player view in a transparent FrameLayout, attaches the
 * controller held by ReplayerViewModel, and starts the first URL once ReplayRoomViewModel
 * publishes the URL list. Player state codes update the shared play state, send statistics and
 * monitoring reports, and move on to the next URL when a segment ends. EventBus handlers serve
 * refresh, play/pause, URL switch, speed, restart, scale and leave requests. onDestroyView
 * releases the player and calls playerLeave.
 */
package com.dallevex.magics.replay.player;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.duowan.Thor.GetLiveChannelRecordV2Rsp;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magics.base.BaseVrPlayerFragment;
import com.dallevex.magics.base.ChangeVideoScaleEvent;
import com.dallevex.magics.base.CommonUtils;
import com.dallevex.magics.hyvideo.listener.OnErrorListener;
import com.dallevex.magics.hyvideo.sdk.util.ConfigurationUtils;
import com.dallevex.magics.live.event.ClickPlayStateEvent;
import com.dallevex.magics.live.event.LeaveRoomEvent;
import com.dallevex.magics.live.event.RefreshPlayEvent;
import com.dallevex.magics.live.event.SwitchSpeedEvent;
import com.dallevex.magics.live.newplayer.PlayState;
import com.dallevex.magics.replay.ReplayActivity;
import com.dallevex.magics.replay.ReplayRoomViewModel;
import com.dallevex.magics.replay.event.ReplayEndEvent;
import com.dallevex.magics.replay.event.ReplayRestartEvent;
import com.dallevex.magics.replay.event.SwitchPlayUrlEvent;
import com.dallevex.magics.replay.mediaplayer.DetailPlayerViewModel;
import com.dallevex.magics.replay.speed.ReplaySpeed;
import com.dallevex.magics.report.MonitorManager;
import com.dallevex.magics.report.StatisticsSDKHelper;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.sdk.api.HYVODPlayer;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class ReplayerFragment extends BaseVrPlayerFragment {
    public static final String TAG = "ReplayPlayerFragment";

    private ReplayerViewModel mViewModel;

    private FrameLayout mPlayerContainer;

    private ReplayRoomViewModel mLiveRoomViewModel;
    private DetailPlayerViewModel mDetailPlayerViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ViewModels are scoped to the activity, so this fragment shares their state with
        // anything else that uses the same activity.
        mViewModel = new ViewModelProvider(getActivity()).get(ReplayerViewModel.class);
        mDetailPlayerViewModel = new ViewModelProvider(getActivity()).get(DetailPlayerViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPlayerContainer = new FrameLayout(getActivity());
        mPlayerContainer.setBackgroundColor(Color.TRANSPARENT);
        // The two init calls have to run before mHyVodView is added and configured. initData runs
        // last because its observers act on the configured view.
        initVodView();
        initVodPlayer();
        mPlayerContainer.addView(mHyVodView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView();
        initData();
        return mPlayerContainer;
    }

    private void initView() {
        // getValue reads the controller once; later changes to that LiveData do not reach this
        // view.
        mHyVodView.setVideoController(mViewModel.getVideoController().getValue());
        mHyVodView.setVideoScaleMode(CommonUtils.convert2VideoScaleMode(ConfigurationUtils.getVideoScaleMode()));
        mHyVodView.setOnErrorListener(new OnErrorListener<HYVODPlayer>() {
            @Override
            public void onError(HYVODPlayer o, int what, int extra) {
                KLog.error(TAG, "play onError:" + what +",extra:" + extra);
                if (mViewModel != null){
                    // A playback error goes through the same toggle as a play/pause tap.
                    mViewModel.onClickPlayStateEvent();
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    protected void initData() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        mLiveRoomViewModel = new ViewModelProvider(activity).get(ReplayRoomViewModel.class);
        mBaseViewModel = mLiveRoomViewModel;
        mLiveRoomViewModel.getReplayUrls().observe(getViewLifecycleOwner(), strings -> {
            // Only the first URL is played, and null or empty arrays are ignored. The play index
            // is then set to 0 in the room view model.
            if (strings != null && strings.length > 0) {
                String url = strings[0];
                startPlay(url);
                mLiveRoomViewModel.setPlayIndex(0);
            }
        });

        // Bound to the view lifecycle so the observer ends with the view. When the other
        // player reports PLAY while this one plays, this one pauses. The shared state is changed
        // only if it is not already PAUSE.
        mDetailPlayerViewModel.getPlayState().observe(getViewLifecycleOwner(), state -> {
            if (mHyVodView == null || mHyVodView == null || state != PlayState.PLAY || !mHyVodView.isPlaying()) {
                return;
            }
            if (mHyVodView != null) {
                mHyVodView.pause();
            }
            if (mViewModel.getPlayState().getValue() != PlayState.PAUSE) {
                mViewModel.onClickPlayStateEvent();
            }
        });

        initVrLogic();
    }

    private void startPlay(String url) {
        // TextUtils.isEmpty also rejects null, so a URL that playNext or playFirstUrl returns as
        // null or empty is skipped.
        if (TextUtils.isEmpty(url) || mHyVodView == null) {
            return;
        }
        KLog.info(TAG, "startPlay:" + url);
        mHyVodView.setPlayUrl(url);
        mHyVodView.start();
        // Speed is set after start, using the value kept by the ReplaySpeed singleton, so each new
        // segment keeps the chosen speed.
        mHyVodView.setPlaySpeed(ReplaySpeed.getInstance().getCurrentSpeed());
    }

    @Override
    public void onResume() {
        super.onResume();
        // When background playback is enabled, pause and resume leave the player alone.
        if (!ConfigurationUtils.getBackstagePlaybackState()) {
            // Playback resumes only if the shared state is PLAY, so a video the user paused stays
            // paused.
            if (mHyVodView != null && mViewModel != null && mViewModel.getPlayState().getValue() == PlayState.PLAY) {
                mHyVodView.resume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!ConfigurationUtils.getBackstagePlaybackState()) {
            if (mHyVodView != null) {
                mHyVodView.pause();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHyVodView != null) {
            // The controller and state listeners are detached before release so that no further
            // callbacks reach them.
            mHyVodView.setVideoController(null);
            mHyVodView.clearOnStateChangeListeners();
            mHyVodView.release();
        }
        // This runs even when mHyVodView is null. mViewModel was set in onCreate, which comes
        // before onDestroyView.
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
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        KLog.info(TAG, "onPlayStateChanged:" + playState);
        // State codes have no effect until initData has set mLiveRoomViewModel, and initData sets
        // it only when an activity is present.
        if (mLiveRoomViewModel != null) {
            switch (playState) {
                // 播放出错
                case -1:
                    reportReplayEvent(false, mLiveRoomViewModel);
                    break;
                // 开始播放
                case 3:
                    mViewModel.updatePlayState(PlayState.PLAY);
                    ((ReplayActivity) getActivity()).onStartPlay();
                    // Sends the enter-page statistic with the anchor uid and task id, after the
                    // shared state has been set to PLAY.
                    StatisticsSDKHelper.enterReplayPage(mLiveRoomViewModel.getAnchorInfo().getValue().getLUid(), mLiveRoomViewModel.getTaskId());
                    reportReplayEvent(true, mLiveRoomViewModel);
                    break;
                // 暂停
                case 4: {
                    mViewModel.updatePlayState(PlayState.PAUSE);
                    break;
                }
                // 当前一段播放完成
                case 5: {
                    // hasNextUrl is checked first, so playNext is called only when another URL
                    // exists.
                    boolean hasMoreUrl = mLiveRoomViewModel.hasNextUrl();
                    if (hasMoreUrl) {
                        String url = mLiveRoomViewModel.playNext();
                        switchPlayUrl(url);
                    } else {
                        // 没有下一段时通知回放结束
                        EventBusManager.post(new ReplayEndEvent());
                    }
                    break;
                }

                default:
                    break;
            }
            // Codes -1, 0, 4, 5 and 8 record leaving the replay page. This check runs after the
            // switch, so an ended segment records a leave even when the next URL is started.
            if (playState == -1
                    || playState == 0
                    || playState == 4
                    || playState == 5
                    || playState == 8) {
                //退出回放直播间
                StatisticsSDKHelper.leaveReplayPage();
            }
        }
    }

    private void reportReplayEvent(boolean isSuccess, ReplayRoomViewModel viewModel) {
        GetLiveChannelRecordV2Rsp data = viewModel.getRecordInfo().getValue();
        if (data != null) {
            // Nothing is reported until the record info has arrived. The second report sends the
            // constant 2, an empty message, the ids as strings and the player's getCostTime.
            MonitorManager.getInstance().reportReplayEvent(
                    data.lTaskId, data.lChannelId, data.iCompanyId, data.sTaskName,
                    data.sChannelName, data.sCompanyName, isSuccess);
            MonitorManager.reportPlayEvent(
                    2, isSuccess, "",
                    String.valueOf(data.lTaskId), String.valueOf(data.lChannelId),
                    String.valueOf(data.iCompanyId), mHyVodView.getCostTime());
        }
    }

    @Override
    public void onPlayerInfo(String msg) {
        KLog.info(TAG, "onPlayerInfo:" + msg);
    }

    private void switchPlayUrl(String url) {
        startPlay(url);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshPlayEvent(RefreshPlayEvent event) {
        // These handlers are called by EventBus on the main thread.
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
        // The event speed is multiplied by 100 and truncated to an int; for example, 1.5 becomes
        // 150.
        mHyVodView.setPlaySpeed((int) (event.speed * 100));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReplayRestartdEvent(ReplayRestartEvent event) {
        // Restart plays the URL returned by playFirstUrl, through the same path as a segment
        // switch.
        switchPlayUrl(mLiveRoomViewModel.playFirstUrl());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void changeVideoScale(ChangeVideoScaleEvent event) {
        mHyVodView.setVideoScaleMode(event.getMode());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLeaveRoomEvent(LeaveRoomEvent event) {
        // Stops only while the player reports a playback state; otherwise the event is ignored.
        if (mHyVodView.isInPlaybackState()) {
            mHyVodView.stopPlayback();
        }
    }

}
