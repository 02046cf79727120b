/*
 * Stand-in for the media engine's throttled log: a message is logged at most once an interval.
 */
package com.dallevex.mint.common.logutils;

import android.os.SystemClock;

public class TimeLog {
    private final String mTag;
    private final long mIntervalMs;
    private long mLastMs = -1;

    public TimeLog(String tag, long intervalMs) {
        mTag = tag;
        mIntervalMs = intervalMs;
    }

    public void info(String message) {
        long now = SystemClock.uptimeMillis();
        if (mLastMs < 0 || now - mLastMs >= mIntervalMs) {
            mLastMs = now;
            MintLog.info(mTag, message);
        }
    }

    public void info(String tag, String message, long startMs, long endMs) {
        info(tag + " " + message + " cost=" + (endMs - startMs));
    }
}
