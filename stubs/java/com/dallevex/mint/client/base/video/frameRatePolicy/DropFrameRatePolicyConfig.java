/*
 * Stand-in for the media engine's pacing from a higher source rate down to the target rate.
 */
package com.dallevex.mint.client.base.video.frameRatePolicy;

public class DropFrameRatePolicyConfig extends FrameRatePolicyConfig {
    public int sourceFrameRate;

    public DropFrameRatePolicyConfig(int frameRate, int sourceFrameRate) {
        super(frameRate);
        this.sourceFrameRate = sourceFrameRate;
    }
}
