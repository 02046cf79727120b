/*
 * Received image row that keeps all base image behaviour: CDN thumbnail or local file, and a tap
 * opens the preview.
 */
package com.dallevex.magics.live.chatImtemBuilder;

import android.view.View;

import com.dallevex.magics.live.chatroom.ChatRoomMsgAdapter;

/**
 * 接收到的图片消息item
 */
public class ChatImageItemHolder extends BaseChatImageViewHolder {

    public ChatImageItemHolder(View itemView, ChatRoomMsgAdapter adapter) {
        super(itemView, adapter);
    }

}
