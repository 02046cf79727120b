/*
 * Event payload carrying the chat message to reupload.
 */
package com.dallevex.magics.live.chatroom;

import com.duowan.Thor.MessageInfo;

public class ReuploadEvent {
    public MessageInfo data;

    public ReuploadEvent(MessageInfo info) {
        data = info;
    }
}
