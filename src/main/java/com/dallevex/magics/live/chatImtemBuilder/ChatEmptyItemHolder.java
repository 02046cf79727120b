/*
 * Placeholder row for a chat with no messages. The base binding runs first for margin and colors,
 * then both role tags are hidden. The text is replaced with a fixed notice, which also drops the
 * clickable name span.
 */
package com.dallevex.magics.live.chatImtemBuilder;

import android.view.View;

import com.duowan.Thor.MessageInfo;
import com.dallevex.magics.live.chatroom.ChatRoomMsgAdapter;

public class ChatEmptyItemHolder extends ChatBaseViewHolder {

    public ChatEmptyItemHolder(View itemView, ChatRoomMsgAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(MessageInfo infoItemEntity, int position) {
        super.bindData(infoItemEntity, position);
        anchorTag.setVisibility(View.GONE);
        helperTag.setVisibility(View.GONE);
        textView.setText("暂无聊天信息");
    }

}
