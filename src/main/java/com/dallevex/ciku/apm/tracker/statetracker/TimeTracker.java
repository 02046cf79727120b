/*
 * Starts a timeout on the main looper at each startLive() and calls the listener with the elapsed
 * time if stopTimer() has not removed it first. initMaxTimeOut() and setTrackerListener() should
 * come before startLive(). The handler, the start time and the listener are the only shared state.
 */
package com.dallevex.ciku.apm.tracker.statetracker;

import android.os.Handler;
import android.os.Looper;

/**
 * Times one start-live attempt and tells its listener, on the main thread, when the attempt
 * outlasts the limit.
 */
public class TimeTracker {
    private static final long DEFAULT_MAX_TIME_OUT = 30_000;

    public interface TrackerListener {
        void onLiveStartTimeOut(long time);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Reads the listener once into a local, so a listener cleared meanwhile is not called. The
     * time passed is measured when the timeout fires, so it is at least the limit.
     */
    private final Runnable mTimeOut = () -> {
        TrackerListener listener = this.mListener;
        if (listener != null) {
            listener.onLiveStartTimeOut(getUseTime());
        }
    };
    private long mMaxTimeOut = DEFAULT_MAX_TIME_OUT;
    private long mStartTime;
    private TrackerListener mListener;

    /**
     * Zero or negative values are ignored and the 30 s default stays. A new limit only affects the
     * next startLive().
     */
    public void initMaxTimeOut(long maxTimeOut) {
        if (maxTimeOut > 0) {
            mMaxTimeOut = maxTimeOut;
        }
    }

    public void setTrackerListener(TrackerListener listener) {
        mListener = listener;
    }

    public void startLive() {
        mStartTime = System.currentTimeMillis();
        // Removing first means a repeated startLive() restarts the one pending timeout instead of
        // adding a second.
        mHandler.removeCallbacks(mTimeOut);
        mHandler.postDelayed(mTimeOut, mMaxTimeOut);
    }

    public void stopTimer() {
        // mStartTime is not reset, so getUseTime() keeps counting after the timer stops.
        mHandler.removeCallbacks(mTimeOut);
    }

    /**
     * Milliseconds since the attempt started.
     */
    public long getUseTime() {
        return System.currentTimeMillis() - mStartTime;
    }
}
