/*
 * Defines the cloud game socket contract: commands are mapped to classes through register and can
 * be checked with isCommandExist, and newCloudSocket turns an InitParam into an ICloudSocketItem.
 * InitParam cannot be changed once built, and its Builder supplies defaults so callers set only
 * what differs. Each socket item offers several connect forms, packet sending, response-listener
 * registration, disconnect with or without a DisconnectCallback, reconnect and destroy.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSCloudGameProtocol;

@NSApi(NSCloudGameProtocol.class)
public interface NSCloudGameApi {
    interface SocketConstant {
        /**
         * socket 连接方式
         */
        int SOCKET_TYPE_WEBSOCKET = 0x01;//websocket方式连接通信
        int SOCKET_TYPE_TCP = 0x02;//tcp方式连接通信

        /**
         * Values here are in milliseconds: 30 * 1000 is 30000 ms, which matches the 30s note on
         * the Builder default.
         */
        int DEFAULT_HEARTBEAT_INTERVAL = 30 * 1000;//默认心跳保活时间

        /**
         * At 10000 ms this is one third of the default heartbeat interval.
         */
        int HEARTBEAT_TIMEOUT = 10 * 1000;//未收到心跳回包的超时时间
    }

    /**
     * Holds connection settings with no setters, so a socket item gets a fixed snapshot. The
     * constructor stores its arguments as given, with no range checks.
     */
    class InitParam {
        private int mSocketType;
        private boolean mIsServer;
        private int mSocketTimeOut;
        private int mSocketHeartBeatTime;
        private boolean mAutoReconnect;

        public InitParam(int socketType, boolean isServer, int socketTimeOut, int socketHeartBeatTime, boolean autoReconnect) {
            mSocketType = socketType;
            mIsServer = isServer;
            mSocketTimeOut = socketTimeOut;
            mSocketHeartBeatTime = socketHeartBeatTime;
            mAutoReconnect = autoReconnect;
        }

        public int getSocketType() {
            return mSocketType;
        }

        public boolean isServer() {
            return mIsServer;
        }

        public int getSocketTimeOut() {
            return mSocketTimeOut;
        }

        public int getSocketHeartBeatTime() {
            return mSocketHeartBeatTime;
        }

        public boolean isAutoReconnect() {
            return mAutoReconnect;
        }

        /**
         * Each setter returns this so calls can be chained. build copies the current values, so
         * one Builder can produce several independent InitParam objects.
         */
        public static class Builder {
            private int mSocketType = SocketConstant.SOCKET_TYPE_WEBSOCKET;
            private boolean mIsServer = false;
            /**
             * 40000 ms equals the default heartbeat interval plus HEARTBEAT_TIMEOUT (30000 +
             * 10000).
             */
            private int mSocketTimeOut = 40 * 1000; //40s
            private int mSocketHeartBeatTime = SocketConstant.DEFAULT_HEARTBEAT_INTERVAL; //30s
            private boolean mAutoReconnect = true;

            public Builder setSocketType(int socketType) {
                mSocketType = socketType;
                return this;
            }

            public Builder setIsServer(boolean isServer) {
                mIsServer = isServer;
                return this;
            }

            public Builder setSocketTimeOut(int socketTimeOut) {
                mSocketTimeOut = socketTimeOut;
                return this;
            }

            public Builder setSocketHeartBeatTime(int socketHeartBeatTime) {
                mSocketHeartBeatTime = socketHeartBeatTime;
                return this;
            }


            public Builder setAutoReconnect(boolean autoReconnect) {
                mAutoReconnect = autoReconnect;
                return this;
            }

            public InitParam build() {
                return new InitParam(mSocketType, mIsServer, mSocketTimeOut, mSocketHeartBeatTime, mAutoReconnect);
            }
        }
    }

    interface DisconnectCallback {
        void onDisConnectFailRemote();

        void onDisConnectSuccRemote();
    }

    /**
     * One socket connection. The connect overloads take either a UserId with a URL and token,
     * optionally with parameter and state callbacks, or plain ip, uid and token strings.
     */
    interface ICloudSocketItem {
        void addJceRspListener(GameJceMsgListener gameJceMsgListener);

        void removeJceRspListener(GameJceMsgListener gameJceMsgListener);

        void connect(UserId userId, String url, String token);

        void connect(UserId userId, String url, String token, OnConnectParamCallBack connectParamCallBack, ConnectStateListener connectStateListener);

        void disconnect();

        void connect(String ip, String uid, String token);

        void sendWebSocketPacket(ISocketPacket packet);

        void disconnect(DisconnectCallback disconnectCallback);

        void destroy();

        void reConnectSocket();
    }

    void register(String command, Class clazz);

    boolean isCommandExist(String command);

    ICloudSocketItem newCloudSocket(InitParam initParam);
}
