/*
 * Adapts NSCloudGameApi onto SocketManager and the static CloudProtoMapper. newCloudSocket copies
 * the InitParam settings into a SocketInitParam and returns a HyCloudSocketItem that owns one
 * SocketManager. The item wraps game-level listeners and callbacks in the manager's own listener
 * types and forwards connect, send, reconnect and disconnect calls. It keeps a map from each game
 * listener to its wrapper so that removal can find the wrapper the manager actually holds. destroy
 * tears down the manager and then forgets every wrapper.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.duowan.HUYA.ConnectCloudGameHostRsp;
import com.duowan.HUYA.DisconnectCloudGameHostRsp;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hycloudgame.base.listener.ISocketStateListener;
import com.dallevex.mtp.hycloudgame.base.listener.JceMsgListener;
import com.dallevex.mtp.hycloudgame.module.CloudProtoMapper;
import com.dallevex.mtp.hycloudgame.module.SocketInitParam;
import com.dallevex.mtp.hycloudgame.module.SocketManager;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.api.ConnectStateListener;
import com.dallevex.mtp.hyns.api.GameJceMsgListener;
import com.dallevex.mtp.hyns.api.ISocketPacket;
import com.dallevex.mtp.hyns.api.NSCloudGameApi;
import com.dallevex.mtp.hyns.api.OnConnectParamCallBack;
import com.dallevex.mtp.hyns.api.UserId;

import java.util.concurrent.ConcurrentHashMap;

public class HyCloudGameImpl implements NSCloudGameApi {

    public static final String TAG = "HyCloudGameImpl";

    @Override
    public ICloudSocketItem newCloudSocket(InitParam param) {
        // Each InitParam setting is copied one to one into the builder, and each call creates an
        // item with its own independent SocketManager.
        return new HyCloudSocketItem(
                new SocketInitParam.Builder()
                        .setIsServer(param.isServer())
                        .setSocketHeartBeatTime(param.getSocketHeartBeatTime())
                        .setSocketTimeOut(param.getSocketTimeOut())
                        .setSocketType(param.getSocketType())
                        .setAutoReconnect(param.isAutoReconnect())
                        .build());
    }

    @Override
    public void register(String protoName, Class clazz) {
        // Registration goes to a static mapper, so it applies to every socket item rather than to
        // one.
        CloudProtoMapper.register(protoName, clazz);
    }

    @Override
    public boolean isCommandExist(String s) {
        return CloudProtoMapper.isCommandExist(s);
    }

    public static class HyCloudSocketItem implements ICloudSocketItem {

        SocketManager mSocketManager;
        /**
         * The manager only knows the wrappers, so this map is the sole way to get from a game
         * listener back to its wrapper. It is concurrent so that adds and removes from different
         * threads can safely share it.
         */
        ConcurrentHashMap<GameJceMsgListener, JceMsgListener> mGameListenerMap = new ConcurrentHashMap<>();

        public HyCloudSocketItem(SocketInitParam param) {
            // MTPApi.CONTEXT must already be set when an item is built, because its application is
            // read here.
            mSocketManager = new SocketManager(param, MTPApi.CONTEXT.getApplication());
        }

        @Override
        public void addJceRspListener(final GameJceMsgListener jceRspListener) {
            // The wrapper passes the command name and the decoded struct through unchanged.
            JceMsgListener listener = new JceMsgListener() {
                @Override
                public void onResponse(String s, JceStruct jceStruct) {
                    jceRspListener.onResponse(s, jceStruct);
                }
            };
            // A second add of the same listener replaces the map entry, and the earlier wrapper
            // is unregistered so only the newest wrapper stays registered.
            JceMsgListener previous = mGameListenerMap.put(jceRspListener, listener);
            if (previous != null) {
                mSocketManager.removeJceRspListener(previous);
            }
            mSocketManager.addJceRspListener(listener);
        }

        @Override
        public void removeJceRspListener(GameJceMsgListener jceRspListener) {
            // Removing a listener that was never added finds no wrapper and does nothing.
            JceMsgListener listener = mGameListenerMap.remove(jceRspListener);
            if (listener != null) {
                mSocketManager.removeJceRspListener(listener);
            }
        }

        @Override
        public void connect(UserId userId, String roomId, String token) {
            mSocketManager.connect(userId, roomId, token);
        }

        @Override
        public void connect(UserId userId, String roomId, String gameId, final OnConnectParamCallBack callBack, final ConnectStateListener connectStateListener) {
            // Every event is dropped when connectStateListener is null, and on errors only the
            // code is passed on while the Throwable is discarded.
            ISocketStateListener socketStateListener = new ISocketStateListener() {
                @Override
                public void onSocketConnected() {
                    if (connectStateListener != null)
                        connectStateListener.onSocketConnected();
                }

                @Override
                public void onSocketDisconnected() {
                    if (connectStateListener != null)
                        connectStateListener.onSocketDisconnected();
                }

                @Override
                public void onSocketInitCompleted() {
                    if (connectStateListener != null)
                        connectStateListener.onSocketInitCompleted();
                }

                @Override
                public void onSocketError(int errorCode, Throwable throwable) {
                    if (connectStateListener != null)
                        connectStateListener.onSocketError(errorCode);
                }
            };
            // The host request result arrives through this callback, and socket lifecycle events
            // arrive separately through socketStateListener.
            mSocketManager.connect(userId, roomId, gameId, new SocketManager.OnConnectHostCallBack() {
                @Override
                public void onRequestSuccess(ConnectCloudGameHostRsp rsp) {
                    // A null response reaches the caller as neither success nor error, so the
                    // caller gets no callback at all.
                    if (callBack != null && rsp != null) {
                        // The six host fields are copied from the JCE response into the
                        // caller-facing data object.
                        callBack.onRequestSuccess(
                                new OnConnectParamCallBack.CloudGameHostData()
                                        .setsServerIP(rsp.sServerIP)
                                        .setiPort(rsp.iPort)
                                        .setsRoomId(rsp.sRoomId)
                                        .setiHeartBeatInterval(rsp.iHeartBeatInterval)
                                        .setsExtraData(rsp.sExtraData)
                                        .setsMessage(rsp.sMessage));
                    }
                }

                @Override
                public void onRequestError(NSException exception) {
                    if (callBack != null) {
                        callBack.onRequestError(exception);
                    }
                }
            }, socketStateListener);
        }

        @Override
        public void connect(String ip, String host, String port) {
            mSocketManager.connect(ip, host, port);
        }

        @Override
        public void disconnect() {
            mSocketManager.disconnect();
        }

        @Override
        public void disconnect(final DisconnectCallback disconnectCallback) {
            // disconnectCallback is called on both remote success and remote failure, so callers
            // must pass a non-null one.
            mSocketManager.disconnect(new NSCallback<DisconnectCloudGameHostRsp>() {
                @Override
                public void onResponse(NSResponse<DisconnectCloudGameHostRsp> nsResponse) {
                    disconnectCallback.onDisConnectSuccRemote();
                }

                @Override
                public void onError(NSException e) {
                    disconnectCallback.onDisConnectFailRemote();
                }

                // A cancelled request reports neither success nor failure to disconnectCallback.
                @Override
                public void onCancelled() {

                }
            });
        }

        @Override
        public void sendWebSocketPacket(ISocketPacket packet) {
            mSocketManager.sendWebSocketPacket(packet);
        }

        @Override
        public void reConnectSocket() {
            mSocketManager.reConnectSocket();
        }

        @Override
        public void destroy() {
            // The manager is destroyed first and the map is then emptied without removing each
            // wrapper, so a later removeJceRspListener on this item finds nothing.
            mSocketManager.onDestroy();
            mGameListenerMap.clear();
        }
    }
}
