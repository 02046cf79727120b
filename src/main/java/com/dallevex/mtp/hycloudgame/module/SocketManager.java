/*
 * Runs one cloud-game session. connect(userid, appId, startupArg) asks the host service through NS
 * to connect. The reply gives a server address, a room id and a heartbeat interval. connect(ip,
 * port, room) then opens the socket client, logs in with the room id and starts a periodic
 * heartbeat on a private HandlerThread. Parsed Jce responses and socket state events are handled
 * here first and then passed to registered listeners, whose lists are guarded by mLock. A
 * connectivity broadcast receiver triggers reconnects. disconnect tells the host the user left,
 * and onDestroy tears down everything the constructor built.
 */
package com.dallevex.mtp.hycloudgame.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.HUYA.ConnectCloudGameHostReq;
import com.duowan.HUYA.ConnectCloudGameHostRsp;
import com.duowan.HUYA.DisconnectCloudGameHostReq;
import com.duowan.HUYA.DisconnectCloudGameHostRsp;
import com.duowan.HUYA.SendCloudGameHeartbeatReq;
import com.duowan.HUYA.SendCloudGameHeartbeatRsp;
import com.duowan.HUYA.ServerLogin;
import com.duowan.HUYA.UserLogin;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hycloudgame.api.CloudGameUI;
import com.dallevex.mtp.hycloudgame.base.SocketFactory;
import com.dallevex.mtp.hycloudgame.base.data.MonitorInfo;
import com.dallevex.mtp.hycloudgame.base.listener.ISocketClient;
import com.dallevex.mtp.hycloudgame.base.listener.ISocketStateListener;
import com.dallevex.mtp.hycloudgame.base.listener.JceMsgListener;
import com.dallevex.mtp.hycloudgame.base.utils.NetworkUtil;
import com.dallevex.mtp.hycloudgame.base.websocket.client.WebSocketHandler;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.api.ISocketPacket;
import com.dallevex.mtp.hyns.api.SocketPacket;
import com.dallevex.mtp.hyns.api.UserId;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 1. websocket的连接、分发。
 * 2. 上报心跳
 * 3. 监听心跳
 * 4. 用户的连接请求和断开（仅仅对外表现，内部使用websocket的连接、断开）
 * <p>
 */
public class SocketManager {

    private static final String TAG = "NetService-SocketManager";

    /**
     * Shared by all instances. Each constructor takes the next value as a suffix for its thread
     * name, so the first instance's thread is TAG + "1" and the second's is TAG + "2".
     */
    private static final AtomicInteger mCount = new AtomicInteger(1);

    /* websocket相关的变量 */
    private String mSocketUrl = "ws://203.0.113.1:17999";


    /**
     * Fired by NetworkConnectChangedReceiver. netOn is true when an active network is connected.
     */
    public interface NetworkStateListener {
        void onNetChange(boolean netOn);
    }

    /**
     * Becomes true only in onSocketInitCompleted, which comes after login, not on the raw socket
     * connect. It is cleared on disconnect or error and is what isHasConnected reports.
     */
    private Boolean mHasWSConnected = false;
    /**
     * Stops connect(ip, port, room) from starting a second attempt. It is cleared on connected,
     * disconnected and error events, in disconnect(), and when connectTube throws.
     */
    private boolean mIsConnecting = false;

    //接受websocket状态
    private ISocketStateListener mWebSocketStateListener;
    /**
     * External state listeners that the wrapper relays to. This becomes null after onDestroy, so
     * every access checks for null under mLock.
     */
    private ArrayList<ISocketStateListener> mWebSocketStateListeners = new ArrayList<>();

    /**
     * Told only when the gap between two heartbeat responses exceeds the socket timeout.
     */
    private ISocketListener mCloudGameStateListener;// 云游戏状态监听

    /**
     * Arrival time in milliseconds of the last "heartbeat" response; 0 means none has arrived yet.
     */
    private long mLastSocketHeartbeatTime = 0;

    // 解析的响应
    private ArrayList<JceMsgListener> mJceRspListener = new ArrayList<>();

    /**
     * Guards both listener lists. Dispatch iterates them while holding this lock.
     */
    private final Object mLock = new Object();
    /**
     * Attached to the socket client in connect(ip, port, room) and detached in clearWebSocket.
     */
    private MessageDispatcher mMessageDispatcher;
    private String mAppId;
    private String mStartUpArg;
    private UserId mUserId;

    /**
     * 用户的roomId，通过connect请求connectHost拿回来
     */
    private String mRoomId;


    /**
     * 心跳参数
     */
    private int mHeartBeatInterval;

    /**
     * Runs mHeartTask. It is quit in onDestroy, after which the handler can no longer run posted
     * work.
     */
    private HandlerThread mHandlerThread;
    private Handler mHandler;

    //网络监控
    private NetworkConnectChangedReceiver mReceiver;

    /**
     * Supplies the socket type, the auto-reconnect flag, the server or user role, the socket
     * timeout and the heartbeat time used by the login monitor.
     */
    private SocketInitParam mParam;

    /**
     * Built once by SocketFactory in the constructor and never reassigned.
     */
    private final ISocketClient mSocketClient;


    /**
     * Flags are set first, so a late connect response (which checks isFinished) and network
     * callbacks cannot start a new connection. disconnect() runs before the fields are reset, so
     * the host disconnect request still carries the user, app and room ids. The listener list is
     * set to null, which makes the instance unusable afterwards.
     */
    public void onDestroy() {
        isNeedReconnect = false;
        isFinished = true;
        disconnect();
        clearWebSocket();
        mHandlerThread.quit();
        mSocketClient.destroy();
        synchronized (mLock) {
            mWebSocketStateListeners.clear();
            mWebSocketStateListeners = null;
        }
        if (mReceiver != null) {
            mReceiver.clearNetStateListener();
            MTPApi.CONTEXT.getApplication().unregisterReceiver(mReceiver);
        }
        mJceRspListener.clear();
        mMessageDispatcher = null;
        mWebSocketStateListener = null;
        // With the interval at 0, mHeartTask no longer reschedules itself and a later disconnect()
        // skips the host request.
        mHeartBeatInterval = 0;
    }

    private void initMsgDispatcher() {
        // Login and heartbeat responses get internal handling first. Then every response is fanned
        // out to mJceRspListener.
        mMessageDispatcher = new MessageDispatcher();
        // 收到JceRsp的处理
        mMessageDispatcher.setJceRspListener(new JceMsgListener() {
            @Override
            public void onResponse(String method, JceStruct rsp) {
                switch (method) {
                    // The login reply name matches the cmd that connectTube chose for this
                    // instance's role. Either one tells the client that initialisation has
                    // finished.
                    case "userlogin":
                    case "serverlogin":
                        // 登陆成功
                        if (mSocketClient != null) {
                            mSocketClient.checkNotifyInitCompleted();
                        }
                        break;
                    case "heartbeat":
                        long currentTimeMillis = System.currentTimeMillis();
                        // The first heartbeat only records its time, because there is nothing to
                        // compare it with. The return also skips the listener loop below, so
                        // listeners do not receive that first heartbeat.
                        if (mLastSocketHeartbeatTime == 0) {
                            mLastSocketHeartbeatTime = currentTimeMillis;
                            return;
                        }

                        long heartbeatDiff = currentTimeMillis - mLastSocketHeartbeatTime;
                        // 记录本次心跳时间，下次与之比较
                        mLastSocketHeartbeatTime = currentTimeMillis;
                        // Both values are compared in milliseconds. Example: timeout 10000 with
                        // heartbeats at t=0 and t=12000 gives a diff of 12000 > 10000, so
                        // onHeartBeatTimeOut fires.
                        if (heartbeatDiff > mParam.getSocketTimeOut() && mCloudGameStateListener != null) {
                            mCloudGameStateListener.onHeartBeatTimeOut();
                        }
                        break;
                    default:
                        break;
                }

                // Listeners run while mLock is held. A listener must not add or remove listeners
                // from inside onResponse, because changing the list during the for-each would
                // throw ConcurrentModificationException.
                synchronized (mLock) {
                    if (mJceRspListener != null) {
                        for (JceMsgListener listener : mJceRspListener) {
                            listener.onResponse(method, rsp);
                        }
                    }
                }
            }
        });
    }

    /**
     * Synchronised because dispatch iterates the same list under mLock.
     */
    public void addJceRspListener(JceMsgListener listener) {
        synchronized (mLock) {
            mJceRspListener.add(listener);
        }

    }

    public void removeJceRspListener(JceMsgListener listener) {
        synchronized (mLock) {
            mJceRspListener.remove(listener);
        }
    }

    /**
     * Not synchronised. The field is read from the dispatcher callback.
     */
    public void setCloudGameStateListener(ISocketListener cloudGameStateListener) {
        mCloudGameStateListener = cloudGameStateListener;
    }

    public interface ISocketListener {
        void onHeartBeatTimeOut();
    }


    /**
     * 清空Jce响应监听器，并断开websocket
     */
    public void clearWebSocket() {
        // Drops all response listeners, so the next session must register them again.
        synchronized (mLock) {
            if (mJceRspListener != null) {
                mJceRspListener.clear();
            }
        }
        mRoomId = "";
        mSocketUrl = "";
        if (mSocketClient != null) {
            // The dispatcher is detached before the disconnect, so messages arriving while the
            // socket closes are not dispatched.
            mSocketClient.setMessageDispatcher(null);
            mSocketClient.disconnect();
        }
    }

    public String getRoomId() {
        return mRoomId;
    }

    private void initWebSocketListener() {
        // The wrapper is installed on the client in connect(ip, port, room). It updates this
        // object's flags and then relays each event to mWebSocketStateListeners under mLock.
        mWebSocketStateListener = new ISocketStateListener() {
            @Override
            public void onSocketConnected() {
                // websocket连上
                mIsConnecting = false;
                MTPApi.LOGGER.info(TAG, "wrapper onWebSocketConnected ");
                synchronized (mLock) {
                    if (mWebSocketStateListeners != null) {
                        for (ISocketStateListener listener : mWebSocketStateListeners) {
                            listener.onSocketConnected();
                    }
                }
            }
            }

            @Override
            public void onSocketDisconnected() {
                MTPApi.LOGGER.info(TAG, "wrapper onWebSocketDisconnected ");
                mIsConnecting = false;
                mHasWSConnected = false;
                synchronized (mLock) {
                    if (mWebSocketStateListeners != null) {
                        for (ISocketStateListener listener : mWebSocketStateListeners) {
                            listener.onSocketDisconnected();
                        }
                    }
                }
            }

            @Override
            public void onSocketInitCompleted() {
                // Only this event marks the session as connected. onSocketConnected just clears
                // mIsConnecting.
                mHasWSConnected = true;
                MTPApi.LOGGER.info(TAG, "wrapper onSocketInitCompleted");
                synchronized (mLock) {
                    if (mWebSocketStateListeners != null) {
                        for (ISocketStateListener listener : mWebSocketStateListeners) {
                            listener.onSocketInitCompleted();
                        }
                    }
                }
            }

            @Override
            public void onSocketError(int errorCode, Throwable cause) {
                mHasWSConnected = false;
                mIsConnecting = false;
                MTPApi.LOGGER.info(TAG, "onSocketError errorCode = %d", errorCode);
                synchronized (mLock) {
                    if (mWebSocketStateListeners != null) {
                        for (ISocketStateListener listener : mWebSocketStateListeners) {
                            listener.onSocketError(errorCode, cause);
                        }
                    }
                }
            }
        };
    }

    public boolean isHasConnected() {
        return mHasWSConnected;
    }

    /**
     * The order matters. The client must exist before it is configured. The thread must be started
     * before getLooper() is called. The dispatcher and the wrapper listener are created here but
     * attached only when a socket connect begins. The receiver is registered on the application
     * context and unregistered in onDestroy.
     */
    public SocketManager(SocketInitParam param, Context context) {
        mParam = param;

        mSocketClient = SocketFactory.createSocket(mParam.getSocketType(), mParam.isAutoReconnect(), context);
        // 创建心跳上报线程
        mHandlerThread = new HandlerThread(TAG + mCount.getAndIncrement());
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        // 创建几个监听器
        initMsgDispatcher();
        initWebSocketListener();

        // Each incoming buffer is decoded as a SocketPacket, and only its data payload is passed
        // on for parsing.
        mSocketClient.setMessageParseStrategy(new WebSocketHandler.OnMessageDispatchListener() {
            @Override
            public byte[] onRevMessage(ByteBuffer message) {
                SocketPacket packet = new SocketPacket();
                packet.readFrom(message);
                return packet.data;
            }
        });
        // 注册网络监听器
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mReceiver = new NetworkConnectChangedReceiver();
        MTPApi.CONTEXT.getApplication().registerReceiver(mReceiver, filter);
        mReceiver.addNetStateListener(new NetworkStateListener() {
            @Override
            public void onNetChange(boolean netOn) {
                // A reconnect needs both network recovery and isNeedReconnect. That flag is set
                // once connectTube has handed the connect to the client and is cleared by
                // disconnect() and onDestroy.
                if (netOn && isNeedReconnect) {
                    MTPApi.LOGGER.info(TAG, "onNetChange, reconnect now.");
                    reConnectSocket();
                }
            }
        });
    }

    public interface OnConnectHostCallBack {
        void onRequestError(NSException exception);
        void onRequestSuccess(ConnectCloudGameHostRsp response);
    }

    /**
     * 游戏开始的时候，向服务器发送一个连接请求
     *
     * @param userid     用户的信息
     * @param appId      app的id
     * @param startupArg 与连接host相关的参数
     */
    public void connect(final UserId userid, final String appId, final String startupArg) {
        // Connects with no result callback and no state listener.
        connect(userid, appId, startupArg, null, null);
    }

    /**
     * Two steps. The host request comes first. On success this call replaces all state listeners
     * with socketStateListener, so only the latest caller's listener is kept, and then opens the
     * socket. On error no socket is opened and only the callback is told.
     */
    public void connect(final UserId userid, final String appId,
                        final String startupArg,
                        final OnConnectHostCallBack onConnectHostCallBack,
                        final ISocketStateListener socketStateListener) {
        MTPApi.LOGGER.info(TAG, "connect userId:%s, appId:%s, startupArg:%s",
                String.valueOf(userid), appId, startupArg);

        ConnectCloudGameHostReq req = new ConnectCloudGameHostReq(userid, appId, startupArg);
        NS.get(CloudGameUI.class).connectCloudGameHost(req).enqueue(
                new NSCallback<ConnectCloudGameHostRsp>() {
                    @Override
                    public void onResponse(NSResponse<ConnectCloudGameHostRsp> response) {
                        // isFinished is set by onDestroy. A response arriving after teardown is
                        // ignored so the destroyed client is not reconnected.
                        if (!isFinished) {
                            MTPApi.LOGGER.info(TAG, "connectCloudGameHost success.");
                            ConnectCloudGameHostRsp responseData = response.getData();
                            mAppId = appId;
                            mUserId = userid;
                            mStartUpArg = startupArg;
                            // Interval in seconds; mHeartTask multiplies it by 1000.
                            mHeartBeatInterval = responseData.iHeartBeatInterval;
                            if (onConnectHostCallBack != null) {
                                onConnectHostCallBack.onRequestSuccess(responseData);
                            }
                            // Clearing and adding happen under one lock hold, so a relay never
                            // sees the list half replaced.
                            synchronized (mLock) {
                                if (mWebSocketStateListeners != null) {
                                    mWebSocketStateListeners.clear();
                                }
                                addSocketStateListener(socketStateListener);
                            }
                            // The port is passed on as a string because the socket client and the
                            // URL take it that way.
                            connect(responseData.sServerIP, String.valueOf(responseData.iPort), responseData.sRoomId);
                        } else {
                            MTPApi.LOGGER.info(TAG, "connectCloudGameHost fail. socket had been destroy.");
                        }
                    }

                    @Override
                    public void onError(NSException ex) {
                        if (onConnectHostCallBack != null) {
                            onConnectHostCallBack.onRequestError(ex);
                        }
                        MTPApi.LOGGER.error(TAG, "connectCloudGameHost error.", ex);
                    }

                    @Override
                    public void onCancelled() {

                    }
                });
    }

    /**
     * 用户服务器之间已经建立联系，连接websocket
     *
     * @param sServerIP 下发的服务器ip
     * @param iPort     服务器的port
     * @param sRoomId   房间id，用作websocket的登陆
     */
    public void connect(String sServerIP, String iPort, String sRoomId) {
        // A call made while an attempt is still pending is dropped. Once a connected, disconnected
        // or error event clears the flag, a new call goes ahead.
        if (mIsConnecting) {
            MTPApi.LOGGER.info(TAG, "hasConnected, return.");
            return;
        }
        MTPApi.LOGGER.info(TAG, "connect sServerIP:%s, iServerPort:%s, sRoomId:%s",
                sServerIP, iPort, sRoomId);
        // Set before connectTube because the login request is built from mRoomId.
        mRoomId = sRoomId;
        // 连接websocket
        mIsConnecting = true;

        // Attached before the connect starts, so the earliest events and the login reply are seen.
        if (mSocketClient != null) {
            mSocketClient.setMessageDispatcher(mMessageDispatcher);
            mSocketClient.setSocketStateListener(mWebSocketStateListener);
        }

        connectTube(sServerIP, iPort);

        // 开始上报心跳
        startHeartBeat();
    }

    /**
     * 用户断开，不需要回调
     * 实际上就是断开websocket
     */
    public void disconnect() {
        disconnect(null);
    }

    /**
     * Package-private. Read by the network listener set up in the constructor.
     */
    boolean isNeedReconnect = false;
    private boolean isFinished;
    /**
     * Runs on the handler thread. Each run sends one heartbeat request and reposts itself after
     * the interval. Example: an interval of 5 posts the next run after 5 * 1000 = 5000 ms. The
     * loop ends when removeCallbacks cancels it or when the interval is at most 0 at the next run.
     */
    private Runnable mHeartTask = new Runnable() {
        @Override
        public void run() {
            if (mHeartBeatInterval > 0) {
                NS.get(CloudGameUI.class).sendCloudGameHeartbeat(new SendCloudGameHeartbeatReq(mUserId, mAppId, mRoomId)).enqueue(new NSCallback<SendCloudGameHeartbeatRsp>() {
                    @Override
                    public void onResponse(NSResponse<SendCloudGameHeartbeatRsp> res) {
                        MTPApi.LOGGER.info(TAG, "sendCloudGameHeartbeat success.");
                    }

                    @Override
                    public void onError(NSException e) {
                        MTPApi.LOGGER.info(TAG, "sendCloudGameHeartbeat fail.");
                    }

                    @Override
                    public void onCancelled() {
                    }
                });
                mHandler.postDelayed(this, mHeartBeatInterval * 1000);
            }
        }
    };

    /**
     * @param callback 断开请求的结果回调
     */
    public void disconnect(final NSCallback<DisconnectCloudGameHostRsp> callback) {
        // Both flags are cleared first, so a network-restore broadcast cannot reconnect during or
        // after the disconnect.
        mIsConnecting = false;
        isNeedReconnect = false;
        if (mSocketClient != null) {
            mSocketClient.disconnect();
        }
        // 有心跳时停止心跳，并向服务器发送一个断开请求
        if (mHeartBeatInterval > 0) {
            mHandler.removeCallbacks(mHeartTask);
            NS.get(CloudGameUI.class).disconnectCloudGameHost(new DisconnectCloudGameHostReq(mUserId, mAppId, mRoomId)).enqueue(new NSCallback<DisconnectCloudGameHostRsp>() {
                @Override
                public void onResponse(NSResponse<DisconnectCloudGameHostRsp> res) {
                    MTPApi.LOGGER.info(TAG, "disconnectCloudGameHost success.");
                    if (callback != null) {
                        callback.onResponse(res);
                    }
                }

                @Override
                public void onError(NSException e) {
                    MTPApi.LOGGER.error(TAG, "disconnectCloudGameHost fail", e);
                    if (callback != null) {
                        callback.onError(e);
                    }
                }

                @Override
                public void onCancelled() {
                    if (callback != null) {
                        callback.onCancelled();
                    }
                }
            });
        } else {
            if (callback != null) {
                // Reports success to the caller with an empty response built locally, without any
                // network call.
                callback.onResponse(new NSResponse<DisconnectCloudGameHostRsp>(new DisconnectCloudGameHostRsp(), null, 0, null));
            }
        }
    }


    /**
     * 连接websocket，并带上登陆请求的监控
     *
     * @param sServerIP 下发的服务器ip
     * @param iPort     服务器的port
     */
    private void connectTube(String sServerIP, String iPort) {
        MTPApi.LOGGER.info(TAG, "connectTube %s:%s, roomId:%s ", sServerIP, iPort, mRoomId);
        mSocketUrl = "ws://" + sServerIP + ":" + iPort;
        try {
            JceStruct req;
            // The role decides the login struct, and the matching cmd name is what
            // initMsgDispatcher switches on to detect login completion.
            if (mParam.isIsServer()) {
                req = new ServerLogin(mRoomId);
            } else {
                req = new UserLogin(mRoomId);
            }
            String cmd = mParam.isIsServer() ? "serverlogin" : "userlogin";
            // The monitor bundles the login request, the heartbeat time and the cmd name, and is
            // handed to the client along with the address.
            MonitorInfo info = new MonitorInfo(req, mParam.getSocketHeartBeatTime(), cmd);
            mSocketClient.connect(sServerIP, iPort, new ClientMonitor(info, mSocketClient));
            // Set only when client.connect returned without throwing, so a failed start never
            // enables network-triggered reconnects.
            isNeedReconnect = true;
        } catch (Exception e) {
            e.printStackTrace();
            MTPApi.LOGGER.error(TAG, e.toString());
            // Cleared so a later connect(ip, port, room) is not blocked by the guard.
            mIsConnecting = false;
        }
    }

    /**
     * 开始定时上报心跳
     */
    private void startHeartBeat() {
        if (mHeartBeatInterval > 0) {
            // Removing before posting keeps repeated connects from running two heartbeat loops.
            // The first heartbeat is sent at once.
            mHandler.removeCallbacks(mHeartTask);
            mHandler.post(mHeartTask);
        }
    }


    /**
     * 可以发送(websocket)第一个(登陆数据)之后的所有请求
     *
     * @param packet 数据包体
     */
    public void sendWebSocketPacket(ISocketPacket packet) {
        // Logs the packet length, or "null" when no packet was given.
        MTPApi.LOGGER.debug(TAG, "sendWebSocketPacket: %s.", (packet != null ? packet.length() : "null"));
        if (mSocketClient != null) {
            mSocketClient.sendTubeRequest(packet);
        }
    }

    public void reConnectSocket() {
        MTPApi.LOGGER.info(TAG, "reConnectSocket");
        if (mSocketClient != null) {
            mSocketClient.reConnect();
        }
    }

    /**
     * The only caller holds mLock. Null listeners are ignored, and so are calls made after
     * onDestroy has set the list to null.
     */
    private void addSocketStateListener(ISocketStateListener webSocketStateListener) {
        if (mWebSocketStateListeners != null && webSocketStateListener != null)
            this.mWebSocketStateListeners.add(webSocketStateListener);
    }

    private void removeSocketStateListener(ISocketStateListener webSocketStateListener) {
        if (mWebSocketStateListeners != null && webSocketStateListener != null)
            this.mWebSocketStateListeners.remove(webSocketStateListener);
    }

    /**
     * Keeps the last known connectivity and network type. Listeners are notified only when either
     * one changes.
     */
    private static class NetworkConnectChangedReceiver extends BroadcastReceiver {

        private static final String TAG = "NetworkConnectChanged";

        /**
         * Starts as connected, so a first broadcast reporting no network counts as a change.
         */
        private boolean mHasNetWork = true;
        private String mNetType = "";
        private ArrayList<NetworkStateListener> mNetListeners = new ArrayList<>();

        public void addNetStateListener(NetworkStateListener l) {
            if (l != null) {
                mNetListeners.add(l);
            }
        }
        public void removeNetStateListener(NetworkStateListener l) {
            if (l != null) {
                mNetListeners.remove(l);
            }
        }
        public void clearNetStateListener() {
            mNetListeners.clear();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isConnected = isConnected(context);
            String netWorkType = NetworkUtil.getNetWorkType(MTPApi.CONTEXT.getApplication());

            // Example: switching from Wi-Fi to mobile data while still connected changes only the
            // type. Listeners are still told netOn=true, which triggers a reconnect if one is
            // needed.
            if (mHasNetWork != isConnected || !mNetType.equals(netWorkType)) {
                mHasNetWork = isConnected;
                mNetType = netWorkType;
                for (NetworkStateListener l : mNetListeners) {
                    l.onNetChange(mHasNetWork);
                }
            }
            mHasNetWork = isConnected;

        }

    }

    /**
     * Returns true only when an active network exists and reports both isConnected() and
     * State.CONNECTED. A missing ConnectivityManager gives false.
     */
    private static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

}
