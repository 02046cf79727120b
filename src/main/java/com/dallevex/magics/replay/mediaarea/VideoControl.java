/*
 * Binds a play/pause button, a seek bar and a time label inside a given root view to a player
 * reached through a ControlWrapper. The wrapper arrives through attach and is dropped by
 * onDestroy, so most calls do nothing, or must not be made, outside that window. The player pushes
 * state and progress in through onPlayStateChanged and setProgress, which update the button, the
 * bar and the "current/total" text. User drags flow back through the SeekBar callbacks, which
 * publish previews on the event bus while dragging and seek only on release.
 */
package com.dallevex.magics.replay.mediaarea;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dallevex.live.R;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magics.hyvideo.sdk.controller.ControlWrapper;
import com.dallevex.magics.hyvideo.sdk.controller.IControlComponent;
import com.dallevex.magics.hyvideo.sdk.util.PlayerUtils;
import com.dallevex.magics.replay.event.LoadingShowEvent;
import com.dallevex.magics.replay.event.VideoProgressChangedEvent;
import com.dallevex.magics.replay.event.VideoProgressSeekEndEvent;
import com.dallevex.mtp.logwrapper.KLog;

public class VideoControl implements IControlComponent, SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "VideoControl";

    private ImageView mIvPlayAndPause;              // 播放状态
    private SeekBar mSbProgress;                    // 进度条
    private TextView mTvTime;                       // 时间
    private VideoControlListener mListener;           // 回调Listener
    private View mRootView;
    private ControlWrapper mControlWrapper;         // 控制器包装类, 用于控制播放器View的状态

    private long mDuration;
    /**
     * Last position chosen by a drag or by seekTo; onStopTrackingTouch seeks to it.
     */
    private long mNewPosition;
    /**
     * Bar scale set once by checkMaxProgress; 0 means not yet set, and drags are ignored until the
     * first setProgress sets it.
     */
    private int mMaxProgress;
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch, so bar moves made by
     * setProgress are not treated as user seeks.
     */
    private boolean mTracking;
    /**
     * Set when the retry after state -1 starts and cleared when state 3 arrives; while set, resume
     * calls replay instead of resume.
     */
    private boolean mNeedReplay = false;

    public VideoControl(View rootView, VideoControlListener listener) {
        mTracking = false;
        mRootView = rootView;
        mListener = listener;
        mIvPlayAndPause = mRootView.findViewById(R.id.iv_play_and_pause);
        mSbProgress = mRootView.findViewById(R.id.sb_progress);
        mTvTime = mRootView.findViewById(R.id.tv_time);
        initView();
    }

    private void initView() {
        mIvPlayAndPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null) return;

                if (null != mControlWrapper) {
                    // In play state 5 a tap restarts playback and the listener is not asked to
                    // toggle.
                    if (mControlWrapper.getCurrentPlayState() == 5) {
                        mControlWrapper.replay(true);
                        return;
                    }

                    // The listener flips its own play state and returns true when the new state is
                    // playing; the player is then resumed or paused to match.
                    boolean playState = mListener.onPlayAndPause();
                    if (playState) {
                        resume();
                    } else {
                        pause();
                    }
                }
            }
        });
        mSbProgress.setOnSeekBarChangeListener(this);
    }

    /**
     * Requires attach to have run, since the wrapper is not null-checked here.
     */
    public void pause() {
        mControlWrapper.pause();
    }

    public void resume() {
        if (mNeedReplay) {
            mControlWrapper.replay(false);
        } else {
            mControlWrapper.resume();
        }
    }

    private final void doSetProgress(long duration, long position) {
        if (mSbProgress != null) {
            checkMaxProgress();
            if (duration > 0) {
                mSbProgress.setEnabled(true);
                // Scales position into bar units: with duration 200000, position 50000 and a max
                // of 1000, the bar is set to 250. A non-positive duration disables the bar, but
                // the time text is still written.
                int pos = (int) (position * 1.0f / duration * mMaxProgress);
                mSbProgress.setProgress(pos);
            } else {
                mSbProgress.setEnabled(false);
            }
        }
        setDurationTime(position, duration);
    }

    /**
     * Sets the maximum only once, from the bar width in pixels; an unlaid-out bar (width 0) falls
     * back to 1000, and later width changes are not picked up.
     */
    private void checkMaxProgress() {
        if (mMaxProgress == 0) {
            mMaxProgress = mSbProgress.getWidth();
            if (mMaxProgress == 0) {
                mMaxProgress = 1000;
            }
            mSbProgress.setMax(mMaxProgress);
        }
    }

    private void setDurationTime(long newPosition, long duration) {
        if (mTvTime != null) {
            final String curPosition = PlayerUtils.stringForTime(newPosition);
            final String totalDuration = PlayerUtils.stringForTime(duration);
            mTvTime.setText(String.format("%s/%s", curPosition, totalDuration));
        }
    }

    public void onPlayAndPause(boolean showPause) {
        mIvPlayAndPause.setSelected(showPause);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Without a listener reporting isFit, the change is ignored entirely, including the
        // onControlVisible callback.
        if (mListener == null || !mListener.isFit()) {
            return;
        }
        if (isVisible) {
            // The animation starts only when visibility actually changes, so repeated calls with
            // the same flag do not replay it.
            if (mRootView.getVisibility() == View.GONE) {
                mRootView.setVisibility(View.VISIBLE);
                if (anim != null) {
                    mRootView.startAnimation(anim);
                }
            }
        } else {
            if (mRootView.getVisibility() == View.VISIBLE) {
                mRootView.setVisibility(View.GONE);
                if (anim != null) {
                    mRootView.startAnimation(anim);
                }
            }
        }
        mListener.onControlVisible(isVisible);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        KLog.info(TAG, "onPlayStateChanged:" + playState);
        // States 6 and 7 show and hide loading through the event bus, state 3 shows the pause
        // look, and the listed other states show the play look.
        switch (playState) {
            case 6:
                EventBusManager.post(new LoadingShowEvent(true));
                break;
            case 7:
                EventBusManager.post(new LoadingShowEvent(false));
                break;
            case 3:
                mNeedReplay = false;
                onPlayAndPause(true);
                break;
            case -1:
                // retry once, then fall through to show the play button
                if (!mNeedReplay) {
                    // The flag stays set until state 3 arrives, so a second -1 before then skips
                    // the retry and only shows the play button.
                    mNeedReplay = true;
                    tryReplay();
                }
            case 0:
            case 1:
            case 2:
            case 5:
            case 8:
                onPlayAndPause(false);
                break;
        }
    }

    private void tryReplay() {
        if (mControlWrapper != null) {
            KLog.info(TAG, "tryReplay..");
            mControlWrapper.replay(false);
        }
    }

    @Override
    public void setProgress(long duration, long position) {
        doSetProgress(duration, position);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public boolean onExtraMessageChange(int extra, Object arg) {
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Skips changes until checkMaxProgress has run from setProgress, which also keeps the
        // division below from using zero.
        if (mMaxProgress <= 0) {
            return;
        }
        // The bar also fires this callback when setProgress moves it, but then mTracking is false.
        if (mControlWrapper != null && mTracking) {
            checkMaxProgress();
            long duration = mDuration;
            // Uses the duration captured at drag start: progress 500 of 1000 with duration 200000
            // gives 100000.
            long newPosition = (progress * duration) / mMaxProgress;
            mNewPosition = newPosition;
            setDurationTime(mNewPosition, duration);
            EventBusManager.post(new VideoProgressChangedEvent(mNewPosition, mDuration));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Snapshots duration and position, marks the player as dragging and stops auto-hide so the
        // controls stay up during the drag.
        if (mControlWrapper != null) {
            mDuration = mControlWrapper.getDuration();
            mNewPosition = mControlWrapper.getCurrentPosition();
            mControlWrapper.setDraggingChangePos(true);
            mControlWrapper.stopFadeOut();
            mTracking = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mControlWrapper != null) {
            mTracking = false;
            // Seeks once, to the last position previewed during the drag, then restarts auto-hide
            // and announces the end of the seek.
            mControlWrapper.seekTo(mNewPosition);
            mControlWrapper.setDraggingChangePos(false);
            mControlWrapper.startFadeOut();
            EventBusManager.post(new VideoProgressSeekEndEvent());
        }
    }

    /**
     * Updates the time text at once instead of waiting for the next setProgress; the bar itself is
     * not moved here.
     */
    public void seekTo(long seekTo) {
        if (null != mControlWrapper) {
            mNewPosition = seekTo;
            mControlWrapper.seekTo(seekTo);
            mDuration = getDuration();
            setDurationTime(mNewPosition, mDuration);
        }
    }

    public long getDuration() {
        return mControlWrapper.getDuration();
    }

    public long getProgress() {
        return mControlWrapper.getCurrentPosition();
    }

    /**
     * Only drops the wrapper; the view listeners stay set, and later button taps do nothing
     * because of the null check.
     */
    public void onDestroy() {
        this.mControlWrapper = null;
    }

    public void show() {
        if (mControlWrapper != null) {
            mControlWrapper.show();
        }
    }

    public void hide() {
        if (mControlWrapper != null) {
            mControlWrapper.hide();
        }
    }

    public void toggleShowState() {
        if (mControlWrapper != null) {
            mControlWrapper.toggleShowState();
        }
    }

    public interface VideoControlListener {
        boolean onPlayAndPause();

        boolean isFit();

        void onControlVisible(boolean show);
    }
}
