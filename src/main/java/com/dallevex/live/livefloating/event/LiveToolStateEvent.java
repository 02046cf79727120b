package com.dallevex.live.livefloating.event;

/**
 * Posted while live when the floating live tool is to be shown (the app went to the background)
 * or removed (it came back).
 */
public class LiveToolStateEvent {
    public final boolean show;

    public LiveToolStateEvent(boolean show) {
        this.show = show;
    }
}
