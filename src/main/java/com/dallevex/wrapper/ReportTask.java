package com.dallevex.wrapper;

import com.dallevex.sdk.live.utils.YCLog;

/**
 * Periodic publish report: each run writes how long publishing has lasted since the task was
 * made, and whether it is still going.
 */
public class ReportTask implements Runnable {
    private static final String TAG = "ReportTask";

    private final long mStartTime;
    private volatile boolean mRunning;

    public ReportTask(long startTime) {
        mStartTime = startTime;
    }

    public void start() {
        mRunning = true;
    }

    public void stop() {
        mRunning = false;
    }

    @Override
    public void run() {
        YCLog.info(TAG, "publish running=%b duration=%d ms {%s}", mRunning, System.currentTimeMillis() - mStartTime,
                WrapperActEventReport.getInstance().getActEvent());
    }
}
