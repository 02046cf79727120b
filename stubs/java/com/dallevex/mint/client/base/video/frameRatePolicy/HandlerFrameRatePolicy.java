/*
 * Stand-in for the media engine's dropping pacer: a frame passes when a frame interval has gone
 * by since the last one that passed.
 */
package com.dallevex.mint.client.base.video.frameRatePolicy;

import android.os.SystemClock;

import com.dallevex.mint.common.data.FrameData;

public class HandlerFrameRatePolicy extends IFrameRatePolicy {
    private long mLastMs = -1;

    @Override
    public void put(FrameData frameData) {
        Listener listener = mListener;
        FrameRatePolicyConfig config = mConfig;
        if (listener == null || config == null || config.frameRate <= 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (mLastMs < 0 || now - mLastMs >= 1000 / config.frameRate) {
            mLastMs = now;
            listener.onFrameRatePolicyResult(frameData);
        }
    }
}
