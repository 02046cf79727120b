/*
 * Event payload carrying the chat message to resend.
 */
package com.dallevex.magics.live.chatroom;

import com.duowan.Thor.MessageInfo;

public class ResendEvent {
    public MessageInfo data;

    public ResendEvent(MessageInfo info) {
        data = info;
    }
}
