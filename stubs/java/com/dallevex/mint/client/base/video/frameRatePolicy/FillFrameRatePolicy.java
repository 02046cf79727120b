/*
 * Stand-in for the media engine's filling pacer: every frame passes (no frames are repeated).
 */
package com.dallevex.mint.client.base.video.frameRatePolicy;

import com.dallevex.mint.common.data.FrameData;

public class FillFrameRatePolicy extends IFrameRatePolicy {
    @Override
    public void put(FrameData frameData) {
        if (mListener != null && mConfig != null) {
            mListener.onFrameRatePolicyResult(frameData);
        }
    }
}
