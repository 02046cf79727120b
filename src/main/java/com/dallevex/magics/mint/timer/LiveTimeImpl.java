/*
 * Tracks how long a live session has run, in milliseconds, and reports it to a listener on the
 * main thread. setStartTime seeds the count, then startLiveTimer hands EasyTimer.resetAndStart a
 * 1000 ms step whose callback posts to a main-looper Handler. That posted block reports the count
 * first and only then adds 1000.
 */
package com.dallevex.magics.mint.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.duowan.live.one.util.EasyTimer;

public class LiveTimeImpl {

    protected EasyTimer mLiveTimer = new EasyTimer();
    private static final int LIVE_DURATION_COUNTER = 1000;

    private Handler mHandler = new Handler(Looper.getMainLooper());
    protected long mLiveTime = 0;
    TimerUpdateListener mListener;

    public void setStartTime(long liveStartTime) {
        // liveStartTime must be on the elapsedRealtime clock: started at 5000 with the clock now
        // at 65000, the count starts at 60000.
        mLiveTime = SystemClock.elapsedRealtime() - liveStartTime;
    }

    public void startLiveTimer() {
        mLiveTimer.resetAndStart(LIVE_DURATION_COUNTER, () -> {
            mHandler.post(() -> {
                updateViewLiveTime();
                mLiveTime += LIVE_DURATION_COUNTER;
            });
        });
    }

    public void stopLiveTimer() {
        if (mLiveTimer != null) mLiveTimer.stop();
    }

    private void updateViewLiveTime() {
        if (mListener != null) {
            mListener.setLiveTime(mLiveTime);
        }
    }

    public void setListener(TimerUpdateListener listener) {
        this.mListener = listener;
    }

    public interface TimerUpdateListener {
        void setLiveTime(long time);
    }
}
