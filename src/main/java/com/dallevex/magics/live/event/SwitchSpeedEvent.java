/*
 * Carries a playback speed value, stored as given with no range check.
 */
package com.dallevex.magics.live.event;

public class SwitchSpeedEvent {
    public float speed;

    public SwitchSpeedEvent(float speed) {
        this.speed = speed;
    }
}
