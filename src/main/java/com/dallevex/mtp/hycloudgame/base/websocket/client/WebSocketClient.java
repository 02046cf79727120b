package com.dallevex.mtp.hycloudgame.base.websocket.client;

import android.content.Context;

import com.dallevex.mtp.hycloudgame.base.exception.WSBaseException;
import com.dallevex.mtp.hycloudgame.base.listener.IMessageDispatcher;
import com.dallevex.mtp.hycloudgame.base.listener.ISocketClient;
import com.dallevex.mtp.hycloudgame.base.listener.ISocketStateListener;
import com.dallevex.mtp.hycloudgame.base.websocket.ISocketStateMonitor;
import com.dallevex.mtp.hycloudgame.base.websocket.WebSocketConfig;
import com.dallevex.mtp.hyns.api.ISocketPacket;

import java.nio.ByteBuffer;

import tv.master.websocket.IWebSocketStateLMonitor;
import tv.master.websocket.StatusListener;
import tv.master.websocket.WebsocketPacket;

/**
 * The cloud game and FSP socket over the websocket client of tv.master.websocket: each packet goes
 * as one length-prefixed frame (WebsocketPacket), each frame received is read by the parse
 * strategy and handed to the dispatcher. The state of the connection goes to the state listener.
 * The handshake headers of a WebSocketConfig are kept but not sent: that client sends none.
 * The client itself retries a failed connection a few times, whatever autoReconnect says.
 */
public class WebSocketClient implements ISocketClient {
    private final tv.master.websocket.client.WebSocketClient mClient;
    private volatile WebSocketHandler.OnMessageDispatchListener mParseStrategy;
    private volatile ISocketStateListener mStateListener;

    public WebSocketClient(Context context, boolean autoReconnect) {
        mClient = new tv.master.websocket.client.WebSocketClient(context);
        mClient.setWebSocketStatusListener(new StatusListener() {
            @Override
            public void onWebSocketFirstDisConnected() {
                ISocketStateListener listener = mStateListener;
                if (listener != null) {
                    listener.onSocketError(1, new WSBaseException("connection failed"));
                }
            }

            @Override
            public void onWebSocketError(int step) {
                ISocketStateListener listener = mStateListener;
                if (listener != null) {
                    listener.onSocketError(step, new WSBaseException("websocket error in step " + step));
                }
            }
        });
    }

    @Override
    public void connect(String url, WebSocketConfig config, ISocketStateMonitor monitor) {
        // a bare host name is a secure websocket's
        mClient.connect(url.contains("://") ? url : "wss://" + url, new Monitor(monitor));
    }

    @Override
    public void connect(String ip, String port, ISocketStateMonitor monitor) {
        connect("ws://" + ip + ":" + port, (WebSocketConfig) null, monitor);
    }

    @Override
    public void reConnect() {
        mClient.reConnect();
    }

    @Override
    public void disconnect() {
        mClient.disconnect();
    }

    @Override
    public void destroy() {
        mClient.destroy();
    }

    @Override
    public void sendTubeRequest(ISocketPacket packet) {
        WebsocketPacket frame = new WebsocketPacket();
        frame.data = packet.getByteBuffer().array();
        mClient.sendTubeRequest(frame);
    }

    @Override
    public void setMessageDispatcher(final IMessageDispatcher dispatcher) {
        mClient.setMessageDispatcher(dispatcher == null ? null : packet -> {
            WebSocketHandler.OnMessageDispatchListener strategy = mParseStrategy;
            dispatcher.dispatchMessage(strategy == null ? packet.data
                    : strategy.onRevMessage(ByteBuffer.wrap(packet.data)));
        });
    }

    @Override
    public void setMessageParseStrategy(WebSocketHandler.OnMessageDispatchListener strategy) {
        mParseStrategy = strategy;
    }

    @Override
    public void setSocketStateListener(ISocketStateListener listener) {
        mStateListener = listener;
    }

    @Override
    public void checkNotifyInitCompleted() {
        mClient.checkNotifyInitCompleted();
    }

    /** Runs the monitor while the connection is open and tells the state listener. */
    private class Monitor extends IWebSocketStateLMonitor {
        private final ISocketStateMonitor mMonitor;

        Monitor(ISocketStateMonitor monitor) {
            mMonitor = monitor;
        }

        @Override
        public void start() {
            // the client forgets its state listeners at each connect: join this connection's
            mClient.addWebSocketStateListener(this);
            mMonitor.start();
        }

        @Override
        public void stop() {
            mMonitor.stop();
        }

        @Override
        public void onWebSocketConnected() {
            ISocketStateListener listener = mStateListener;
            if (listener != null) {
                listener.onSocketConnected();
            }
        }

        @Override
        public void onWebSecketInitCompleted() {
            mMonitor.startHeartBeat();
            ISocketStateListener listener = mStateListener;
            if (listener != null) {
                listener.onSocketInitCompleted();
            }
        }

        @Override
        public void onWebSocketDisconnected() {
            ISocketStateListener listener = mStateListener;
            if (listener != null) {
                listener.onSocketDisconnected();
            }
        }
    }
}
