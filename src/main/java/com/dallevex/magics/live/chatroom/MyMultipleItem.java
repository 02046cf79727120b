/*
 * Pairs a chat message with an item type, so a multi-type list adapter can pick the row layout
 * from getItemType.
 */
package com.dallevex.magics.live.chatroom;

import com.duowan.Thor.MessageInfo;
import com.dallevex.magics.commonui.adapter.MultiItemEntity;

public class MyMultipleItem implements MultiItemEntity {

    private int itemType;
    private MessageInfo data;

    public MyMultipleItem(int itemType, MessageInfo data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public MessageInfo getData() {
        return data;
    }
}
