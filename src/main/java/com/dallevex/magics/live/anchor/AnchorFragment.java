/*
 * Shows the anchor and live-task details for a live room and keeps them in step with two
 * activity-scoped view models: channel info fills the anchor, title, channel and start-tip views;
 * the task list fills the channel adapter; player states drive mute, pause and close. onCreate
 * must fetch the view models before initData registers its observers. Before the live starts, a
 * CountDownTimer rewrites the tip each second with a styled countdown. The tip falls back to a
 * plain waiting message when the time runs out. Avatar and channel clicks share the static
 * LiveUtils.LASTCLICKTIME stamp, so a click on either one blocks the other for 500 ms.
 */
package com.dallevex.magics.live.anchor;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dallevex.live.R;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.UIUtils;
import com.dallevex.magics.live.LiveRoomConstant;
import com.dallevex.magics.live.LiveRoomViewModel;
import com.dallevex.magics.live.LiveUtils;
import com.dallevex.magics.live.event.ToChannelDetailPageEvent;
import com.dallevex.magics.live.event.ToProfilePageEvent;
import com.dallevex.magics.live.newplayer.PlayState;
import com.dallevex.magics.live.newplayer.PlayerViewModel;
import com.dallevex.mtp.logwrapper.KLog;

import java.util.Objects;

public class AnchorFragment extends BaseAnchorFragment {
    private static final String TAG = "Anchor_Fragment";

    /**
     * Holds at most one countdown, because startTimer cancels any earlier one. cancelTimer sets
     * this to null, so calling it again is harmless.
     */
    private CountDownTimer timer;

    /**
     * All four units are in milliseconds; DAY_MILLIS is 86,400,000, which still fits in an int.
     */
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    /**
     * The index is stored in the arguments under the TAG string as its key.
     */
    public static AnchorFragment newInstance(int index) {
        AnchorFragment fragment = new AnchorFragment();
        Bundle args = new Bundle();
        args.putInt(TAG, index);
        fragment.setArguments(args);
        return fragment;
    }

    private LiveRoomViewModel mLiveRoomViewModel;
    private PlayerViewModel mPlayViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity shares these view models with other fragments of the same
        // activity. requireNonNull throws if the fragment is not attached yet.
        mLiveRoomViewModel = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(LiveRoomViewModel.class);
        mPlayViewModel = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(PlayerViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Observers are tied to the view lifecycle, so initData must run after the view exists,
        // and they are removed when the view is destroyed.
        mLiveRoomViewModel.getTaskImageList().observe(getViewLifecycleOwner(), this::setImageListData);
        mLiveRoomViewModel.getLiveChannelInfoLiveDataV2().observe(getViewLifecycleOwner(), rsp -> {
            if (rsp != null) {
                mAnchorCompanyName.setText(rsp.sCompanyName);
                // Memory and disk caches are both skipped, so every channel-info update fetches
                // the avatar again instead of showing a stale image.
                Glide.with(Objects.requireNonNull(getActivity())).load(rsp.tAnchor.sAvatarUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        avatar.setImageDrawable(resource);
                    }
                });
                anchorName.setText(rsp.tAnchor.sNick);
                taskId.setText("直播ID: " + rsp.lTaskId);
                //直播ID的复制
                UIUtils.setCopyBtn(getContext(), copyBtn, String.valueOf(rsp.lTaskId), "直播ID已复制到剪贴板");
                liveTitle.setText(rsp.sTaskName);

                // The channel row and adapter are only set up when a channel name is present,
                // which matches the check in the task-list observer below.
                if (!TextUtils.isEmpty(rsp.sChannelName)) {
                    topicName.setText(rsp.sChannelName);
                    mAdapter.initCurrentTaskInfo(rsp);
                    mChannelLayout.setVisibility(View.VISIBLE);
                } else {
                    mChannelLayout.setVisibility(View.GONE);
                }

                setTitle(rsp.sTaskName);
                // Passes true to setMute only when the task status is the playing constant.
                setMute(rsp.iStatus == LiveRoomConstant.LIVE_TASK_PLAYING);
                initAnnouncement(rsp.sLiveDetail);

                // A click within 500 ms of the last recorded click, here or in onClickMore, is
                // ignored; otherwise the stamp is updated before the profile event is posted.
                avatar.setOnClickListener(view -> {
                    if (System.currentTimeMillis() - LiveUtils.LASTCLICKTIME < 500) {
                        KLog.info("AnchorFragment", "click too quick!");
                        return;
                    }
                    LiveUtils.LASTCLICKTIME = System.currentTimeMillis();
                    EventBusManager.post(new ToProfilePageEvent(rsp.tAnchor.lUid));
                });

                // lStartTime is multiplied by 1000, so it is treated as seconds. For example, a
                // start 90 s ahead gives remainTime 90,000 and starts the timer, while a start
                // time already past shows the waiting tip instead.
                if (rsp.iStatus == LiveRoomConstant.LIVE_TASK_NOTSTART) {
                    if (rsp.isShowTime == 1) {
                        long remainTime = rsp.lStartTime * 1000 - System.currentTimeMillis();
                        if (remainTime <= 0) {
                            showWaitForAnchorTip();
                        } else {
                            startTimer(remainTime);
                        }
                    } else {
                        showWaitForAnchorTip();
                    }
                    mLiveTip.setVisibility(View.VISIBLE);
                } else {
                    // Any status other than not-started stops the countdown, so a stale tick
                    // cannot show the tip again after it is hidden.
                    cancelTimer();
                    mLiveTip.setVisibility(View.GONE);
                }
            }
        });
        mLiveRoomViewModel.getLiveTaskInfoList().observe(getViewLifecycleOwner(), liveTaskInfos -> {
            // The list is shown only if channel info has already arrived with a channel name. A
            // list that arrives first, or one for a channel without a name, hides the row.
            if (liveTaskInfos != null && mLiveRoomViewModel.getLiveChannelInfoLiveDataV2().getValue() != null
                    && !TextUtils.isEmpty(mLiveRoomViewModel.getLiveChannelInfoLiveDataV2().getValue().sChannelName)) {
                mAdapter.setLiveTaskInfos(liveTaskInfos);
                mChannelLayout.setVisibility(View.VISIBLE);
            } else {
                mChannelLayout.setVisibility(View.GONE);
            }
        });
        mPlayViewModel.isFullScreenLiveData().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                pausePlayer();
            }
        });
        mPlayViewModel.getPlayState().observe(getViewLifecycleOwner(), playState -> setMute(playState == PlayState.PLAY));
        mPlayViewModel.getReplayState().observe(getViewLifecycleOwner(), playState -> {
            // Replay-state changes only affect mute in replay mode, so the live and replay states
            // do not both drive it at once.
            if (mPlayViewModel.isReplayMode()) {
                setMute(playState == PlayState.PLAY);
            }
        });
        mPlayViewModel.getLinkStartStatus().observe(getViewLifecycleOwner(), linkStart -> {
            if (linkStart) {
                closePlayer();
            }
        });
    }

    private void showWaitForAnchorTip() {
        // The timer is cancelled first so that a pending tick cannot overwrite the waiting text.
        cancelTimer();
        mLiveTip.setText(getString(R.string.not_start_live_yet));
    }

    @Override
    protected void onClickMore(View v) {
        if (System.currentTimeMillis() - LiveUtils.LASTCLICKTIME < 500) {
            KLog.info("AnchorFragment", "click too quick!");
            return;
        }
        LiveUtils.LASTCLICKTIME = System.currentTimeMillis();
        // requireNonNull throws if channel info has not been loaded when the channel entry is
        // clicked.
        String channelName = Objects.requireNonNull(mLiveRoomViewModel.getLiveChannelInfoLiveDataV2().getValue()).sChannelName;
        long channelId = Objects.requireNonNull(mLiveRoomViewModel.getLiveChannelInfoLiveDataV2().getValue()).lChannelId;
        EventBusManager.post(new ToChannelDetailPageEvent(channelId, channelName));
    }

    @Override
    protected boolean needMute() {
        // True in live mode when the room is living and the player is playing, or in replay mode
        // when the replay state is playing.
        return (!mPlayViewModel.isReplayMode() && mLiveRoomViewModel.isLiving() && mPlayViewModel.getPlayState().getValue() == PlayState.PLAY)
                || (mPlayViewModel.isReplayMode() && mPlayViewModel.getReplayState().getValue() == PlayState.PLAY);
    }

    private void startTimer(long time) {
        cancelTimer();
        // Ticks every 1000 ms, and each tick replaces the whole tip text.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stops the countdown once the fragment is detached, because getResources in
                // getSpannableString needs an attached fragment.
                if (!isAdded()) {
                    cancelTimer();
                    return;
                }
                // Example: 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second, which renders
                // as 主播将于01天01时01分01秒后开播. The integer division truncates, so 1,500 ms shows 01秒.
                long days = millisUntilFinished / DAY_MILLIS;
                long hours = (millisUntilFinished - (days * DAY_MILLIS)) / HOUR_MILLIS;
                long minutes = (millisUntilFinished - (days * DAY_MILLIS) - hours * HOUR_MILLIS) / MINUTE_MILLIS;
                long seconds = (millisUntilFinished - (days * DAY_MILLIS) - hours * HOUR_MILLIS - minutes * MINUTE_MILLIS) / SECOND_MILLIS;
                StringBuilder result = new StringBuilder();
                result.append("主播将于");
                // The day part is left out when it is zero, but hours, minutes and seconds always
                // appear padded to two digits.
                if (days != 0) {
                    result.append(days < 10 ? "0" + days : days).append("天");
                }
                result.append(hours < 10 ? "0" + hours : hours).append("时")
                        .append(minutes < 10 ? "0" + minutes : minutes).append("分")
                        .append(seconds < 10 ? "0" + seconds : seconds).append("秒").append("后开播");
                mLiveTip.setText(getSpannableString(result.toString()));
            }

            @Override
            public void onFinish() {
                if (!isAdded()) {
                    return;
                }
                showWaitForAnchorTip();
            }
        };
        timer.start();
    }

    /**
     * Relies on the countdown format built in onTick: a four-character prefix, then number runs
     * each followed by one unit character. indexOf finds the first 时, 分 and 秒, and each number run
     * gets the large bold size while each unit character gets the small normal size.
     */
    private SpannableString getSpannableString(String text) {
        SpannableString spannableString = new SpannableString(text);
        int hour = text.indexOf("时");
        int minute = text.indexOf("分");
        int second = text.indexOf("秒");

        int startSp = getResources().getDimensionPixelSize(R.dimen.sw_20sp);
        int tailSp = getResources().getDimensionPixelSize(R.dimen.sw_12sp);

        // The colour covers the whole text, while the prefix 0 to 4 gets the small size.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(tailSp), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Defaults to 3, so that index + 1 is 4 and the hour digits start right after the prefix
        // when there is no day part.
        int index = 3;
        if (text.contains("天")) {
            // With a day part, index moves to 天, and the hour run then starts after that character
            // instead of after the prefix.
            index = text.indexOf("天");
            spannableString.setSpan(new AbsoluteSizeSpan(startSp), 4, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 4, index, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            spannableString.setSpan(new AbsoluteSizeSpan(tailSp), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        spannableString.setSpan(new AbsoluteSizeSpan(startSp), index + 1, hour, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), index + 1, hour, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Each unit character is a single character, so its span runs from its own index to index
        // + 1.
        spannableString.setSpan(new AbsoluteSizeSpan(tailSp), hour, hour + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), hour, hour + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new AbsoluteSizeSpan(startSp), hour + 1, minute, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), hour + 1, minute, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new AbsoluteSizeSpan(tailSp), minute, minute + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), minute, minute + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new AbsoluteSizeSpan(startSp), minute + 1, second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), minute + 1, second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new AbsoluteSizeSpan(tailSp), second, second + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), second, second + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void cancelTimer() {
        // Null-safe, so every caller, including onDestroy and showWaitForAnchorTip, can call it
        // whether or not a countdown is running.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown when the fragment is destroyed, so the CountDownTimer stops
        // sending ticks to it afterwards.
        cancelTimer();
    }
}
