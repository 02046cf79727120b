/*
 * Emoji message row that adds nothing to the base holder. It shows the nickname and message with
 * emoji spans.
 */
package com.dallevex.magics.live.chatImtemBuilder;

import android.view.View;

import com.dallevex.magics.live.chatroom.ChatRoomMsgAdapter;

public class ChatEmojiItemHolder extends ChatBaseViewHolder {

    public ChatEmojiItemHolder(View itemView, ChatRoomMsgAdapter adapter) {
        super(itemView, adapter);
    }

}
