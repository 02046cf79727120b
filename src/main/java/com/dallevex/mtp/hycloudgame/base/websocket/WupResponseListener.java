package com.dallevex.mtp.hycloudgame.base.websocket;

import com.duowan.jce.wup.UniPacket;

/**
 * The answer to one WUP request sent over the socket.
 */
public interface WupResponseListener {
    void onResponse(UniPacket response);
}
