/*
 * Carries a single flag saying whether link-mic is active after a state change.
 */
package com.dallevex.magics.live.linkmic;

public class LinkMicStateChangeEvent {

    public boolean isLinkMicState;

    public LinkMicStateChangeEvent(boolean isLinkMicState) {
        this.isLinkMicState = isLinkMicState;
    }
}
