/*
 * Stand-in for the media engine's pacer choice: 1 fills, any other drops.
 */
package com.dallevex.mint.client.base.video.frameRatePolicy;

public class FrameRatePolicyFactory {
    public static IFrameRatePolicy createFrameRatePolicy(int policy) {
        return policy == 1 ? new FillFrameRatePolicy() : new HandlerFrameRatePolicy();
    }
}
