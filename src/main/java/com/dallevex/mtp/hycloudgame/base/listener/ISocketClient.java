package com.dallevex.mtp.hycloudgame.base.listener;

import com.dallevex.mtp.hycloudgame.base.websocket.ISocketStateMonitor;
import com.dallevex.mtp.hycloudgame.base.websocket.WebSocketConfig;
import com.dallevex.mtp.hycloudgame.base.websocket.client.WebSocketHandler;
import com.dallevex.mtp.hyns.api.ISocketPacket;

/**
 * A socket to a business server: connect (by url, or ip and port), send packets, and hand what
 * arrives, parsed by the strategy, to the dispatcher; its state goes to the state listener, and
 * the monitor keeps the connection alive while it is open.
 */
public interface ISocketClient {
    void connect(String url, WebSocketConfig config, ISocketStateMonitor monitor);

    void connect(String ip, String port, ISocketStateMonitor monitor);

    void reConnect();

    void disconnect();

    void destroy();

    void sendTubeRequest(ISocketPacket packet);

    void setMessageDispatcher(IMessageDispatcher dispatcher);

    void setMessageParseStrategy(WebSocketHandler.OnMessageDispatchListener strategy);

    void setSocketStateListener(ISocketStateListener listener);

    void checkNotifyInitCompleted();
}
