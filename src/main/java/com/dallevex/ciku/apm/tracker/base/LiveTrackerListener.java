package com.dallevex.ciku.apm.tracker.base;

/**
 * What the live code hears from LivingTracker about a start attempt.
 */
public interface LiveTrackerListener {

    /** the first push succeeded: the live is on */
    void onLivePushFinish();

    /** the start took longer than the limit; time is how long it has run, in ms */
    void onLiveStartTimeOut(long time);
}
