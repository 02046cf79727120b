/*
 * Plays a frame-by-frame animation in this image view, from either resource ids or file paths, by
 * posting one Runnable on the view's message queue over and over. startAnimation records the start
 * time and, when a loop count is set, an end time. On each run the runnable works out from elapsed
 * time and fps how many frame slots have passed, advances the index by that many (wrapping over
 * the frame count), draws that frame and reposts itself for the next slot boundary. Setting new
 * frames or stopping removes the pending callback. Detaching drops the frames and the runnable, so
 * frames must be set again before startAnimation.
 */
package com.dallevex.live.common.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.duowan.auk.util.L;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FrameAnimationImageView extends AppCompatImageView {
    @IntDef(flag = false, value = {END_STRATEGY_STAY_FIRST_FRAME, END_STRATEGY_STAY_END_FRAME, END_STRATEGY_CLEAR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EndStrategy {
    }

    public static final int END_STRATEGY_STAY_FIRST_FRAME = 0;
    public static final int END_STRATEGY_STAY_END_FRAME = 1;
    public static final int END_STRATEGY_CLEAR = 2;

    public static final int INFINITE_LOOP = 0;

    /**
     * Converts seconds to milliseconds for frame timing; at 15 fps one frame slot lasts 1000 / 15
     * ≈ 66.7 ms.
     */
    public static final double MILLISECOND = 1000D;

    private int mEndStrategy = END_STRATEGY_STAY_FIRST_FRAME;
    private double mFps = 15;
    private int mLoopTime = INFINITE_LOOP;

    /**
     * Number of frame slots counted since start; 0 means no frame has been drawn yet, which is
     * what triggers the start callback.
     */
    private int mPlayNumber;
    /**
     * Starts at -1 so that advancing by one slot lands on frame 0.
     */
    private int mPlayIndex = -1;
    private int[] mFrameRes;
    private String[] mFramePaths;

    private long mStartTime;
    private long mEndTime;

    private BitmapFactory.Options mOptions;
    private AnimationListener mAnimationListener;
    private Runnable mAnimationRunnable;

    private static final String TAG = FrameAnimationImageView.class.getSimpleName();

    public FrameAnimationImageView(Context context) {
        this(context, null);
    }


    public FrameAnimationImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameAnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAnimationRunnable);
        mFrameRes = null;
        mFramePaths = null;
        mAnimationRunnable = null;
        super.onDetachedFromWindow();
    }

    private Runnable getAnimationRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                L.debug(TAG, "run");
                long currentTime = SystemClock.elapsedRealtime();
                // At time zero this gives 1, so the first run is already due a frame; after 200 ms
                // at 15 fps it gives 200 * 15 / 1000 + 1 = 4.
                int playNumber = (int) ((currentTime - mStartTime) * mFps / MILLISECOND) + 1;
                int increaseNumber = playNumber - mPlayNumber;
                // Returning here without calling play ends the posting chain.
                if (increaseNumber < 0) {
                    L.error(TAG, "increaseNumber < 0");
                    return;
                }

                // Zero means the runnable fired before the next slot boundary, so it only
                // reschedules.
                if (increaseNumber > 0) {
                    if (mPlayNumber == 0) {
                        animStart();
                    }
                    // The end check runs before drawing, and an end time of 0 means no limit.
                    if ((mEndTime > 0) && (currentTime >= mEndTime)) {
                        animEnd();
                        return;
                    }

                    // If several boundaries passed since the last run, the index jumps by that
                    // many, so playback keeps to the clock instead of showing every frame.
                    mPlayIndex = mPlayIndex + increaseNumber;
                    mPlayNumber = playNumber;
                    int length = getLength();
                    if (length <= 0) {
                        return;
                    }
                    // Wraps past the last frame; with 5 frames, index 6 becomes 1.
                    mPlayIndex = mPlayIndex % length;
                    // A negative index, for example -3 set by setCurrentFrameIndex and advanced to
                    // -2, is still negative after %, so it is clamped to 0.
                    if (mPlayIndex < 0) {
                        mPlayIndex = 0;
                    }
                    L.debug(TAG, "return:" + length);

                    L.debug(TAG, "setCurFrame:" + mPlayIndex);
                    setCurrentFrame(mPlayIndex);
                }

                // Delay until the next slot boundary: with start at 0, 4 slots counted at 15 fps
                // and the time now 210 ms, the boundary is 266.67 and the delay is 56.67. Rounding
                // up to 57 makes the next run land on or after the boundary.
                double delayMills = mStartTime + mPlayNumber * MILLISECOND / mFps - SystemClock.elapsedRealtime();
                play(Math.ceil(delayMills));
            }
        };
    }

    /**
     * Clears the path source so only one source is used, and stops any running animation.
     */
    public void setAnimationRes(@NonNull int[] frameRes) {
        mFrameRes = frameRes;
        mFramePaths = null;
        stopAnimation();
    }

    public void setAnimationPath(@NonNull String[] framePaths) {
        mFramePaths = framePaths;
        mFrameRes = null;
        stopAnimation();
    }

    public void setFps(double fps) {
        mFps = fps;
    }

    /**
     * Counts full passes over the frames; 0 or less means unbounded. It is read only by
     * startAnimation.
     */
    public void setLoopTime(int loopTime) {
        mLoopTime = loopTime;
    }

    public void setEndStrategy(@EndStrategy int endStrategy) {
        mEndStrategy = endStrategy;
    }


    public void startAnimation() {
        mStartTime = SystemClock.elapsedRealtime();
        if (mLoopTime > 0) {
            // For 3 loops of 10 frames at 15 fps the end is 3 * 10 * 1000 / 15 = 2000 ms after
            // start.
            mEndTime = (long) Math.ceil(mStartTime + mLoopTime * getLength() * MILLISECOND / mFps);
        } else {
            mEndTime = 0;
        }

        // mPlayIndex is not reset here, so playback resumes at the frame after the current index.
        mPlayNumber = 0;
        setVisibility(VISIBLE);
        // Removes any pending post so that only one chain of runs exists.
        if (mAnimationRunnable == null) {
            mAnimationRunnable = getAnimationRunnable();
        } else {
            removeCallbacks(mAnimationRunnable);
        }
        play(0);
    }

    public void stopAnimation() {
        // Index -1 makes the next start begin at frame 0. Dropping the options makes the next path
        // frame decode a fresh bitmap.
        mPlayIndex = -1;
        mOptions = null;
        removeCallbacks(mAnimationRunnable);
    }

    public void reset() {
        setCurrentFrame(0);
        stopAnimation();
    }

    /**
     * 设置当前帧的索引 可在stopAnimation 后调用, 播放动画是将从 index +1 开始
     *
     * @param index 帧动画的索引
     */
    public void setCurrentFrameIndex(int index) {
        mPlayIndex = index;
    }

    /**
     * 获得当前帧的索引
     *
     * @return 当前帧的索引
     */
    public int getCurrentFrameIndex() {
        return mPlayIndex;
    }

    private void setCurrentFrame(int index) {
        if (mFrameRes != null && mFrameRes.length > 0 && index < mFrameRes.length) {
            setImageResource(mFrameRes[index]);
        } else if (mFramePaths != null && mFramePaths.length > 0 && index < mFramePaths.length) {
            // The first decode allocates a mutable bitmap and keeps it as inBitmap. Later decodes
            // write into that same bitmap, which requires each frame to fit its allocation.
            if (mOptions == null) {
                mOptions = new BitmapFactory.Options();
                mOptions.inMutable = true;
                mOptions.inBitmap = BitmapFactory.decodeFile(mFramePaths[index], mOptions);
            } else {
                BitmapFactory.decodeFile(mFramePaths[index], mOptions);
            }
            setImageBitmap(mOptions.inBitmap);
        }
    }

    /**
     * Resources take precedence over paths, matching setCurrentFrame.
     */
    private int getLength() {
        if (mFrameRes != null && mFrameRes.length > 0) {
            return mFrameRes.length;
        } else if (mFramePaths != null && mFramePaths.length > 0) {
            return mFramePaths.length;
        } else {
            return 0;
        }
    }

    private void play(double delayMills) {
        // With no frames nothing is posted, so the animation simply does not run.
        if ((mFrameRes == null || mFrameRes.length == 0) && (mFramePaths == null || mFramePaths.length == 0)) {
            return;
        }

        postDelayed(mAnimationRunnable, (long) delayMills);
    }

    private void animStart() {
        if (mAnimationListener != null) {
            mAnimationListener.onAnimationStart();
        }
    }

    private void animEnd() {
        removeCallbacks(mAnimationRunnable);
        switch (mEndStrategy) {
            case END_STRATEGY_STAY_FIRST_FRAME:
                setCurrentFrame(0);
                break;
            case END_STRATEGY_STAY_END_FRAME:
                // Leaves the last drawn frame on screen.
                break;
            case END_STRATEGY_CLEAR:
                setImageDrawable(null);
                break;
        }
        // The listener is told only after the end frame state has been applied.
        if (mAnimationListener != null) {
            mAnimationListener.onAnimationEnd();
        }
    }

    public void setAnimationListener(AnimationListener listener) {
        mAnimationListener = listener;
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
