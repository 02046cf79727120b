/*
 * Image row with no behaviour of its own; it binds and previews exactly like the base image
 * holder.
 */
package com.dallevex.magics.live.chatImtemBuilder;

import android.view.View;

import com.dallevex.magics.live.chatroom.ChatRoomMsgAdapter;

public class IllegalImageItemHolder extends BaseChatImageViewHolder {

    public IllegalImageItemHolder(View itemView, ChatRoomMsgAdapter adapter) {
        super(itemView, adapter);
    }

}
