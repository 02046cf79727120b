package com.dallevex.hybrid.react.event;

/**
 * Turns the touch interception of the page on the bridge with this id (its instance manager's
 * toString) off or on.
 */
public class ContainerGestureEvent {
    public final String bridgeId;
    public final boolean disable;

    public ContainerGestureEvent(String bridgeId, boolean disable) {
        this.bridgeId = bridgeId;
        this.disable = disable;
    }
}
