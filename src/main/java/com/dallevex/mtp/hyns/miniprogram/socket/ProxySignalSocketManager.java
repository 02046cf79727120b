/*
 * Bridges the proxy-signal api to a WebSocketClient. The constructor installs a dispatcher that
 * decodes each incoming frame as a WebSocketCommand and hands its type and data to every
 * registered listener. connect wires the caller's listener to the client's state callbacks and
 * opens the url with a monitor whose methods do nothing, and sendWebSocketPacket wraps the bytes
 * in a command of the given type. destroy clears the listeners before releasing the client, so
 * frames that arrive during teardown reach no one.
 */
package com.dallevex.mtp.hyns.miniprogram.socket;

import android.content.Context;

import com.dallevex.mtp.hycloudgame.base.listener.ISocketStateListener;
import com.dallevex.mtp.hycloudgame.base.websocket.ISocketStateMonitor;
import com.dallevex.mtp.hycloudgame.base.websocket.WebSocketConfig;
import com.dallevex.mtp.hycloudgame.base.websocket.client.WebSocketClient;
import com.dallevex.mtp.hyns.api.IProxySignalJceMsgListener;
import com.dallevex.mtp.hyns.api.IProxySignalListener;
import com.dallevex.mtp.hyns.api.NSConnectConfig;
import com.dallevex.mtp.hyns.api.NSProxySignalApi;
import com.dallevex.mtp.hyns.api.SocketPacket;
import com.dallevex.mtp.hyns.miniprogram.jce.WebSocketCommand;
import com.duowan.taf.jce.JceInputStream;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One proxy signal socket over the websocket client: each packet goes as a WebSocketCommand of
 * its type, each one received goes to the listeners. It keeps no heartbeat.
 */
public class ProxySignalSocketManager implements NSProxySignalApi.IProxySignalManager {
    private final WebSocketClient mClient;
    private final CopyOnWriteArrayList<IProxySignalJceMsgListener> mListeners = new CopyOnWriteArrayList<>();

    public ProxySignalSocketManager(NSProxySignalApi.NSProxySignalInitParam param, Context context) {
        mClient = new WebSocketClient(context, true);
        // A fresh command is decoded for each frame, so listeners receive that frame's own type
        // and data.
        mClient.setMessageDispatcher(data -> {
            WebSocketCommand command = new WebSocketCommand();
            command.readFrom(new JceInputStream(data));
            for (IProxySignalJceMsgListener listener : mListeners) {
                listener.onResponse(command.iCmdType, command.vData);
            }
        });
    }

    @Override
    public void connect(NSConnectConfig config, final IProxySignalListener listener) {
        // Each connect replaces the state listener, so only the latest caller hears connection
        // events; onSocketInitCompleted is not passed on.
        mClient.setSocketStateListener(new ISocketStateListener() {
            @Override
            public void onSocketInitCompleted() {
            }

            @Override
            public void onSocketConnected() {
                listener.onSocketConnected();
            }

            @Override
            public void onSocketDisconnected() {
                listener.onSocketDisconnected();
            }

            @Override
            public void onSocketError(int errorCode, Throwable throwable) {
                listener.onSocketError(errorCode, throwable);
            }
        });
        // The cast on null selects the WebSocketConfig overload, and the empty monitor means
        // nothing here starts a heartbeat.
        mClient.connect(config.url, (WebSocketConfig) null, new ISocketStateMonitor() {
            @Override
            public void start() {
            }

            @Override
            public void stop() {
            }

            @Override
            public void startHeartBeat() {
            }
        });
    }

    @Override
    public void addJceRspListener(IProxySignalJceMsgListener listener) {
        // addIfAbsent keeps each listener once, so each response reaches it once.
        mListeners.addIfAbsent(listener);
    }

    @Override
    public void sendWebSocketPacket(byte[] data, int cmdType) {
        WebSocketCommand command = new WebSocketCommand();
        command.iCmdType = cmdType;
        command.setVData(data);
        SocketPacket packet = new SocketPacket();
        // The whole command is serialised into the packet's data, and the packet's other fields
        // keep their defaults.
        packet.data = command.toByteArray();
        mClient.sendTubeRequest(packet);
    }

    @Override
    public void disconnect() {
        mClient.disconnect();
    }

    @Override
    public void destroy() {
        mListeners.clear();
        mClient.destroy();
    }
}
