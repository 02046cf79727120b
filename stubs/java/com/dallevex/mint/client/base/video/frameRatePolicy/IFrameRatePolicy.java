/*
 * Stand-in for the media engine's frame pacing: frames put in come out to the listener at the
 * configured rate.
 */
package com.dallevex.mint.client.base.video.frameRatePolicy;

import com.dallevex.mint.common.data.FrameData;

public abstract class IFrameRatePolicy {
    public interface Listener {
        void onFrameRatePolicyResult(FrameData frameData);
    }

    protected Listener mListener;
    protected FrameRatePolicyConfig mConfig;

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void start(FrameRatePolicyConfig config) {
        mConfig = config;
    }

    public void update(FrameRatePolicyConfig config) {
        mConfig = config;
    }

    public void stop() {
        mConfig = null;
    }

    public abstract void put(FrameData frameData);
}
