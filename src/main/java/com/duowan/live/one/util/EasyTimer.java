package com.duowan.live.one.util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A repeating timer: resetAndStart runs the task every interval on the timer's own thread, first
 * after one interval, until stop or the next resetAndStart.
 */
public class EasyTimer {
    private Timer mTimer;

    public synchronized void resetAndStart(int intervalMs, final Runnable task) {
        stop();
        mTimer = new Timer("EasyTimer", true);
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                task.run();
            }
        }, intervalMs, intervalMs);
    }

    public synchronized void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
