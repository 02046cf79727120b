package com.duowan.live.virtual.event;

/**
 * Shows or hides the 3D image edit icon; without an argument it hides it.
 */
public class VirtualEditEvent {
    public final boolean show;

    public VirtualEditEvent() {
        this(false);
    }

    public VirtualEditEvent(boolean show) {
        this.show = show;
    }
}
