package com.dallevex.live.common.api.ui;

/**
 * Runs work on the main thread for a screen or presenter, so that pending work can be dropped with it.
 */
public interface IScheduler {

    void runOnMainThread(Runnable run);

    void removeRunnable(Runnable run);

    void runOnMainThreadDelay(Runnable run, long delayMillis);
}
