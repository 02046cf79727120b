package com.duowan.live.virtual.event;

/**
 * Sent when the live view switches into or out of the 3D avatar.
 */
public class Virtual3DSwitchEvent {
    public final boolean is3D;

    public Virtual3DSwitchEvent(boolean is3D) {
        this.is3D = is3D;
    }
}
