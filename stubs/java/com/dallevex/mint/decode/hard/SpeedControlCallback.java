/*
 * Stand-in for the media engine's decoder frame pacing (at the file's own rate, or at a given one).
 */
package com.dallevex.mint.decode.hard;

public class SpeedControlCallback {
    public final int frameRate;

    public SpeedControlCallback() {
        this(0);
    }

    public SpeedControlCallback(int frameRate) {
        this.frameRate = frameRate;
    }
}
