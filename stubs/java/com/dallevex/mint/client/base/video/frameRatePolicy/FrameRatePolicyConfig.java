/*
 * Stand-in for the media engine's frame pacing settings.
 */
package com.dallevex.mint.client.base.video.frameRatePolicy;

public class FrameRatePolicyConfig {
    public int frameRate;

    public FrameRatePolicyConfig(int frameRate) {
        this.frameRate = frameRate;
    }
}
