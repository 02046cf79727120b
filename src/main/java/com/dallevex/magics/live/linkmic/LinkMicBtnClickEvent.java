/*
 * Bus message that toggles the link-mic panel whose chat-room flag matches.
 */
package com.dallevex.magics.live.linkmic;

public class LinkMicBtnClickEvent {
    boolean isChatRoomFragment;

    public LinkMicBtnClickEvent(boolean isChatRoomFragment) {
        this.isChatRoomFragment = isChatRoomFragment;
    }
}
