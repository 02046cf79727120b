package com.duowan.live.virtual;

/**
 * Events between the virtual panels and the live screen.
 */
public class VirtualAppInterface {

    /** Sent when the live avatar was closed or switched, so the panels refresh their state. */
    public static class ClickVirtualEvent {
    }

    /** Sent when the anchor's custom (own) 3D model is clicked or released. */
    public static class CustomVirtualModelClickedNotice {
        public final boolean clicked;

        public CustomVirtualModelClickedNotice(boolean clicked) {
            this.clicked = clicked;
        }
    }
}
