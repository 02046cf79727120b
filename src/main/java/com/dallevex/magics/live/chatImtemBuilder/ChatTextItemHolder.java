/*
 * Plain text row; the base holder's nickname-plus-message binding applies unchanged.
 */
package com.dallevex.magics.live.chatImtemBuilder;

import android.view.View;

import com.dallevex.magics.live.chatroom.ChatRoomMsgAdapter;

public class ChatTextItemHolder extends ChatBaseViewHolder {

    public ChatTextItemHolder(View itemView, ChatRoomMsgAdapter adapter) {
        super(itemView, adapter);
    }

}
