/*
 * Carries a stop reason; any int is accepted, with KICK_TYPE and SUB_TYPE named.
 */
package com.dallevex.magics.live.event;

public class StopLiveEvent {
    public static final int KICK_TYPE = 1;

    public static final int SUB_TYPE = 2;

    public int mType;

    public StopLiveEvent(int type) {
        this.mType = type;
    }
}
