/*
 * Stand-in for the media engine's frame rate counter: counts frames and logs the rate once a
 * period.
 */
package com.dallevex.mint.common.capability;

import android.os.SystemClock;

import com.dallevex.mint.common.logutils.MintLog;

public class FpsCounter {
    private final String mTag;
    private int mDuration = 1000;
    private long mStartMs = -1;
    private int mFrames;

    public FpsCounter(String tag) {
        mTag = tag;
    }

    public void setDefaultDuration(int durationMs) {
        mDuration = durationMs;
    }

    public void addFrame() {
        addFrame(SystemClock.uptimeMillis());
    }

    public void addFrame(byte[] data) {
        addFrame();
    }

    public void addFrame(long nowMs) {
        if (mStartMs < 0) {
            mStartMs = nowMs;
        }
        mFrames++;
        if (nowMs - mStartMs >= mDuration) {
            MintLog.info(mTag, "fps=" + (mFrames * 1000 / (nowMs - mStartMs)));
            mStartMs = nowMs;
            mFrames = 0;
        }
    }
}
