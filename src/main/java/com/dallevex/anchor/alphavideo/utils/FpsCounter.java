package com.dallevex.anchor.alphavideo.utils;

import android.os.SystemClock;

import com.dallevex.anchor.alphavideo.log.ALog;

/**
 * Counts frames and logs the frame rate once a second under the given tag.
 */
public class FpsCounter {
    private final String mTag;
    private long mStartMs = -1;
    private int mFrames;

    public FpsCounter(String tag) {
        mTag = tag;
    }

    public void addFrame() {
        long now = SystemClock.uptimeMillis();
        if (mStartMs < 0) {
            mStartMs = now;
        }
        mFrames++;
        if (now - mStartMs >= 1000) {
            ALog.d(mTag, "fps=" + (mFrames * 1000 / (now - mStartMs)));
            mStartMs = now;
            mFrames = 0;
        }
    }
}
