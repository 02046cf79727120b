/*
 * Wraps one chat message so it can be posted as an event.
 */
package com.dallevex.magics.live.chatroom;

import com.duowan.Thor.MessageInfo;

public class MessageInfoEvent {
    public MessageInfo messageInfo;

    public MessageInfoEvent(MessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }
}
