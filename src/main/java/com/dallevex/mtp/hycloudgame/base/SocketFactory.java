package com.dallevex.mtp.hycloudgame.base;

import android.content.Context;

import com.dallevex.mtp.hycloudgame.base.listener.ISocketClient;
import com.dallevex.mtp.hycloudgame.base.websocket.client.WebSocketClient;

/**
 * Makes the socket of a type (NSCloudGameApi.SocketConstant): a websocket; there is no TCP
 * socket, so that type gets one too.
 */
public class SocketFactory {
    public static ISocketClient createSocket(int socketType, boolean autoReconnect, Context context) {
        return new WebSocketClient(context, autoReconnect);
    }
}
