package com.dallevex.magics.live.chatroom;

/**
 * 刷新ChatRoomList
 */
public class RefreshChatRoomListEvent {

}
