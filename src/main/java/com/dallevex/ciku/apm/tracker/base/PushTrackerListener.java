package com.dallevex.ciku.apm.tracker.base;

/**
 * Notified when pushing the stream times out; interval is the timeout point.
 */
public interface PushTrackerListener {
    /**
     * 推流超时
     * @param interval 超时的点
     */
    void onPushTimeOut(int interval);
}
