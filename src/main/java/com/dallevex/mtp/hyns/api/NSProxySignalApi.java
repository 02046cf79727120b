package com.dallevex.mtp.hyns.api;

import android.content.Context;

/**
 * Proxy signal sockets (mini programs): a websocket through the signal proxy that carries text
 * and binary commands.
 */
public interface NSProxySignalApi {

    IProxySignalManager newProxySignalItem(NSProxySignalInitParam param, Context context);

    /** The settings a proxy signal socket is made with; it has none of its own yet. */
    class NSProxySignalInitParam {
    }

    interface IProxySignalManager {
        void connect(NSConnectConfig config, IProxySignalListener listener);

        void addJceRspListener(IProxySignalJceMsgListener listener);

        /** Sends the bytes as a command of that type (2 text, others binary). */
        void sendWebSocketPacket(byte[] data, int cmdType);

        void disconnect();

        void destroy();
    }
}
