package com.duowan.live.virtual.event;

/**
 * Sent when the virtual panel is shown or hidden, and whether it is the landscape one.
 */
public class OnVirtualFragmentVisibleEvent {
    public final boolean visible;
    public final boolean isLand;

    public OnVirtualFragmentVisibleEvent(boolean visible) {
        this(visible, false);
    }

    public OnVirtualFragmentVisibleEvent(boolean visible, boolean isLand) {
        this.visible = visible;
        this.isLand = isLand;
    }
}
