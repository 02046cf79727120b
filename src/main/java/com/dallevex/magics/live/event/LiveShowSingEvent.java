/*
 * Carries one flag; the constructor always overwrites the false initializer.
 */
package com.dallevex.magics.live.event;

/**
 * 是否显示签到
 */
public class LiveShowSingEvent {
    public boolean show = false;
    public LiveShowSingEvent(boolean show) {
        this.show = show;
    }
}
