/*
 * Counts ten minutes of enabled foreground time in one-second ticks on a java.util.Timer thread,
 * then calls the listener given to init. App foreground and background changes pause and resume
 * the count without resetting it, while stopCountDown resets it and disables foreground-driven
 * restarts. init must run before startCountDown, since it creates the Timer and registers the app
 * state listener.
 */
package com.dallevex.magics.report;

import com.dallevex.magice.util.AppObserver;

import java.util.Timer;
import java.util.TimerTask;

public class ReportEffectiveEventTimer {

    /**
     * 600,000 ms; with 1,000 ms ticks the listener fires on the 600th tick.
     */
    private static final int TOTAL_TIME = 10 * 60 * 1000;
    private static final int TIMER_UNIT = 1 * 1000;

    private boolean enable;
    private OnCountDownEndListener listener;
    private Timer timer;
    private MyTimerTask timerTask;
    private int remainingTime = TOTAL_TIME;
    private boolean isFirstForeground = true;

    private AppObserver.AppStateChangedListener appStateChangedListener = new AppObserver.AppStateChangedListener() {
        @Override
        public void onForegroundChanged(boolean foreground) {
            // The first callback is skipped, so it neither starts nor pauses the count.
            if (isFirstForeground) {//首次回调 appStateChangedListener 时
                isFirstForeground = false;
                return;
            }

            if (!enable) {
                return;
            }

            if (foreground) {
                startCountDown();
            } else {
                pauseCountDown();
            }
        }
    };

    public static ReportEffectiveEventTimer getInstance() {
        return InstanceHolder.sInstance;
    }

    public void init(boolean enable, OnCountDownEndListener listener) {
        this.enable = enable;
        this.listener = listener;
        AppObserver.getInstance().addAppStateChangedListener(appStateChangedListener);
        timer = new Timer();
    }

    public void startCountDown() {

        timerTask = new MyTimerTask();
        // The first tick comes one second after the call, then one each second.
        timer.scheduleAtFixedRate(timerTask, TIMER_UNIT, TIMER_UNIT);
        enable = true;
    }

    private void pauseCountDown() {

        if (timerTask != null) {
            // Cancels without resetting remainingTime, so the next startCountDown continues from
            // the value left.
            timerTask.cancel();
        }
    }

    public void stopCountDown() {

        if (timerTask != null) {
            timerTask.cancel();
            remainingTime = TOTAL_TIME;
            enable = false;
        }
    }

    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {

            remainingTime -= TIMER_UNIT;

            // Reaching exactly 0 cancels this task and calls the listener on the Timer's thread.
            if (remainingTime == 0) {
                cancel();
                if (listener != null) {
                    listener.onCountDownEnd();
                }
            }
        }
    }

    public interface OnCountDownEndListener {
        void onCountDownEnd();
    }

    private static class InstanceHolder {
        private static ReportEffectiveEventTimer sInstance = new ReportEffectiveEventTimer();
    }
}
