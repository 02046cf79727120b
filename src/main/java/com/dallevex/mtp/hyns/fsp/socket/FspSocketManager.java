/*
 * Keeps one WebSocket link for request and reply traffic and for server pushes. connectForDns
 * picks a host from the config's test and overseas flags and resolves it on a background thread.
 * It tries the NS DNS service first, then the system resolver, then the bare host name, and
 * connects on port 443 with a heartbeat monitor. Each request takes a request id that rises across
 * the whole process, and its callback waits in mTaskMap; incoming frames are unwrapped and sent
 * either back to that callback or, for push command ids, to the group presenter. Socket state
 * callbacks update the connection flags, pass the event on to the state listeners under mLock and
 * set the presenter's link state. A connectivity receiver reconnects when the network comes back
 * after a connect has started.
 */
package com.dallevex.mtp.hyns.fsp.socket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.TextUtils;

import com.dallevex.hysignal.core.Callback;
import com.dallevex.hysignal.core.HySignalError;
import com.dallevex.hysignal.jce.WebSocketCommand;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hycloudgame.base.exception.WSBaseException;
import com.dallevex.mtp.hycloudgame.base.listener.ISocketClient;
import com.dallevex.mtp.hycloudgame.base.listener.ISocketStateListener;
import com.dallevex.mtp.hycloudgame.base.utils.NetworkUtil;
import com.dallevex.mtp.hycloudgame.base.websocket.WebSocketConfig;
import com.dallevex.mtp.hycloudgame.base.websocket.client.WebSocketClient;
import com.dallevex.mtp.hycloudgame.base.websocket.client.WebSocketHandler;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSDnsApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.fsp.config.FspConfig;
import com.dallevex.mtp.hyns.fsp.data.FspMonitorInfo;
import com.dallevex.mtp.hyns.fsp.data.FspRequest;
import com.dallevex.mtp.hyns.fsp.data.FspSocketData;
import com.dallevex.mtp.hyns.fsp.presenter.FspGroupPresenter;
import com.dallevex.mtp.hyns.fsp.presenter.FspPushListener;
import com.dallevex.mtp.hyns.fsp.presenter.IFspGroupPresenter;
import com.dallevex.mtp.hyns.fsp.utils.FspPacketHelper;
import com.dallevex.mtp.hyns.fsp.utils.FspSocketUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicLong;

public class FspSocketManager implements IFspSocketManager {

    public static final String DEFAULT_PORT = "443";
    /**
     * Command id that request(byte[], Callback) puts on plain data requests.
     */
    public static final int REQUESD_DATA_CMDID = 3;
    /**
     * Command ids 7 and 22 are handled as pushes by the dispatcher listener; a reply with any
     * other id is matched to a pending callback.
     */
    public static final int PUSH_DATA_CMDID = 7;
    public static final int PUSH_DATA_CMDID_V2 = 22;
    /**
     * Heartbeat period in milliseconds, 60 * 1000 = 60000 ms or one minute, passed to
     * FspMonitorInfo in connectTube.
     */
    public static final int HEART_BEAT_INTERVAL = 60 * 1000;
    private static final String TAG = "NetService-FspSocketManager";
    /**
     * Command id of the heartbeat request that connectTube builds.
     */
    private static final int HEART_BEAT_CMDID = 20;
    public static final String WSPROXY_HUYA_COM = "cdnws.api.streaming.example";
    public static final String WSPROXY_HUYA_COM_TEST = "testws.va.streaming.example";

    public static final String WSPROXY_OVER_COM = "wsapi.overseas.example";
    public static final String WSPROXY_OVER_COM_TEST = "testws.overseas.example";

    /**
     * Static, so ids are unique across every manager in the process; getAndIncrement hands out 1,
     * 2, 3 and so on.
     */
    private static final AtomicLong mTaskCount = new AtomicLong(1);
    private final ISocketClient mSocketClient;
    /**
     * Set true by the connected and init-completed callbacks and false on disconnect or error;
     * together with mCurConnectUrl it lets connect skip a second connect to the same URL.
     */
    private volatile Boolean mHasWSConnected = false;
    /**
     * True from the start of a connect until the socket reports connected, disconnected or error,
     * or until connectTube throws; while it is true, connect returns at once.
     */
    private volatile boolean mIsConnecting = false;
    /**
     * Set only after connectTube hands a URL to the client, and cleared by disconnect and destroy;
     * it decides whether a returning network triggers a reconnect and whether groups are
     * re-registered on connect.
     */
    private boolean isNeedReconnect = false;
    /**
     * Guards the state-listener list and the clearing of presenter push listeners.
     */
    private final Object mLock = new Object();
    private ISocketStateListener mWebSocketStateListener;
    private FspSocketInitParam mParam;
    /**
     * URL of the current or pending link; emptied by disconnect(), by the disconnect callback and
     * by the error callback, so the same URL can be connected again.
     */
    private volatile String mCurConnectUrl = "";
    private IFspGroupPresenter mGroupPresenter;
    private FspThreadWrapper mBackgroudThread = new FspThreadWrapper("-Backgroud");
    /**
     * Pending callbacks keyed by request id, guarded by locking the map itself; an entry leaves
     * the map only when a reply with that id arrives.
     */
    private HashMap<Long, Callback> mTaskMap = new HashMap();
    private NetworkConnectChangedReceiver mReceiver;
    /**
     * connect clears this list and then adds only the caller's listener, so it holds at most one
     * listener at a time.
     */
    private ArrayList<ISocketStateListener> mWebSocketStateListeners = new ArrayList();
    private FspMessageDispatcher mMessageDispatcher;

    public interface NetworkStateListener {
        void onNetChange(boolean hasNetwork);
    }

    /**
     * Builds the presenter, dispatcher and internal state listener before it installs the frame
     * parser and registers the network receiver; no link is opened here, connectForDns starts one.
     */
    public FspSocketManager(FspSocketInitParam param, Context context) {
        this.mParam = param;
        this.mSocketClient = new WebSocketClient(context, false);
        this.mGroupPresenter = new FspGroupPresenter(this);
        this.initMsgDispatcher();
        this.initWebSocketListener();
        // Each incoming ByteBuffer is read as an FspSocketData frame, and only its data payload
        // goes on to the dispatcher.
        this.mSocketClient.setMessageParseStrategy(new WebSocketHandler.OnMessageDispatchListener() {
            public byte[] onRevMessage(ByteBuffer byteBuffer) {
                FspSocketData fspSocketData = new FspSocketData();
                fspSocketData.readFrom(byteBuffer);
                return fspSocketData.data;
            }
        });
        // Listens for the Wi-Fi enabled-state, Wi-Fi network-state and general connectivity
        // broadcasts.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.mReceiver = new NetworkConnectChangedReceiver();
        // The receiver is registered on the application context, so destroy unregisters it from
        // that same context.
        MTPApi.CONTEXT.getApplication().registerReceiver(this.mReceiver, filter);
        this.mReceiver.addNetStateListener(new NetworkStateListener() {
            public void onNetChange(boolean netWorkState) {
                // Only a returning network reconnects, and only while a connect is recorded;
                // losing the network does nothing here.
                if (netWorkState && FspSocketManager.this.isNeedReconnect) {
                    MTPApi.LOGGER.info(TAG, "onNetChange , reconnect now.");
                    FspSocketManager.this.reConnectSocket();
                }

            }
        });
    }

    /**
     * Wraps a raw body in a request with command id 3.
     */
    public void request(byte[] body, Callback callback) {
        FspRequest fspRequest = (new FspRequest.Builder()).setCmdId(REQUESD_DATA_CMDID).setRequestBody(body).build();
        this.request(fspRequest, callback);
    }

    /**
     * Sends without waiting; the callback fires later from onResponse when a reply with the same
     * request id arrives, and a null callback means the reply is not tracked.
     */
    public void request(FspRequest fspRequest, Callback callback) {
        WebSocketCommand command = new WebSocketCommand();
        // The id travels inside the command, so the reply can be matched; the first request in the
        // process gets 1 and the next gets 2.
        command.lRequestId = mTaskCount.getAndIncrement();
        if (callback != null) {
            synchronized(this.mTaskMap) {
                this.mTaskMap.put(command.lRequestId, callback);
            }
        }

        command.iCmdType = fspRequest.getCmdId();
        command.setVData(fspRequest.getRequestBody());
        this.sendWebSocketPacket(command.toByteArray(), command.iCmdType);
    }

    /**
     * Removing the entry makes each callback fire at most once, always with a HySignalError of (0,
     * 0); replies with an unknown id or an id already answered are dropped.
     */
    public void onResponse(long reqId, byte[] buffer) {
        Callback callback;
        synchronized(this.mTaskMap) {
            callback = this.mTaskMap.remove(reqId);
        }
        if (callback != null) {
            callback.onResponse(buffer, new HySignalError(0, 0));
        }

    }

    /**
     * Adapts an FspPushListener to the presenter's PushListener; link state changes are ignored,
     * and a null listener is wrapped but never called.
     */
    public void addPushListener(final FspPushListener pushListener) {
        this.mGroupPresenter.addPushListener(new NSLongLinkApi.PushListener() {
            public void onPush(NSLongLinkApi.HySignalMessage rsp) {
                if (pushListener != null) {
                    pushListener.onPush(rsp);
                }

            }

            public void onLinkStateChange(int hysignal) {
            }
        });
    }

    /**
     * Group registration and unregistration are handed straight to the presenter.
     */
    public void registerGroup(ArrayList<String> groups, NSRegisterApi.RegisterPushMsgListener registerPushMsgListener) {
        this.mGroupPresenter.registerGroup(groups, registerPushMsgListener);
    }

    public void unRegisterGroup(ArrayList<String> groups, NSRegisterApi.UnRegisterPushMsgListener unRegisterPushMsgListener) {
        this.mGroupPresenter.unRegisterGroup(groups, unRegisterPushMsgListener);
    }

    public void reRegisterGroupsIfNeed() {
        this.mGroupPresenter.reRegisterGroupsIfNeed();
    }

    private void initMsgDispatcher() {
        this.mMessageDispatcher = new FspMessageDispatcher();
        this.mMessageDispatcher.setJceRspListener(new FspJceMsgListener() {
            public void onResponse(WebSocketCommand event) {
                int cmdId = event.iCmdType;
                long reqId = event.lRequestId;
                // Example: iCmdType 3 with lRequestId 5 reaches the callback stored under 5, while
                // iCmdType 7 or 22 goes to the presenter as a push.
                if (cmdId != PUSH_DATA_CMDID && cmdId != PUSH_DATA_CMDID_V2) {
                    FspSocketManager.this.onResponse(reqId, event.vData);
                } else {
                    FspSocketManager.this.onPush(event);
                }

            }

            // Dispatch errors are ignored, so pending callbacks are not told about them.
            public void onError(Exception exception) {
            }
        });
    }

    public void onPush(WebSocketCommand event) {
        this.mGroupPresenter.push(event);
    }

    /**
     * Wraps the encoded command and its command id in the common packet and passes it to the
     * socket client; a null payload is logged as length 0 and not sent.
     */
    private void sendWebSocketPacket(byte[] jceData, int cmdId) {
        MTPApi.LOGGER.debug(TAG, "sendWebSocketPacket:%d, command:%d", new Object[]{jceData != null ? jceData.length : 0, cmdId});
        if (this.mSocketClient != null && jceData != null) {
            FspSocketData socketData = FspPacketHelper.getCommonPacket(jceData, cmdId);
            this.mSocketClient.sendTubeRequest(socketData);
        }
    }

    /**
     * Detaches the dispatcher so later frames are no longer routed, then disconnects the client;
     * unlike disconnect() it leaves isNeedReconnect and mCurConnectUrl as they are.
     */
    public void clearWebSocket() {
        synchronized(this.mLock) {
            this.mGroupPresenter.clearPushListener();
        }

        if (this.mSocketClient != null) {
            this.mSocketClient.setMessageDispatcher(null);
            this.mSocketClient.disconnect();
        }

    }

    /**
     * The single listener installed on the client; each callback updates the manager's flags first
     * and then passes the event on to mWebSocketStateListeners.
     */
    private void initWebSocketListener() {
        this.mWebSocketStateListener = new ISocketStateListener() {
            public void onSocketConnected() {
                FspSocketManager.this.mIsConnecting = false;
                FspSocketManager.this.mHasWSConnected = true;
                MTPApi.LOGGER.info(TAG, "wrapper onWebSocketConnected ");
                synchronized(FspSocketManager.this.mLock) {
                    if (FspSocketManager.this.mWebSocketStateListeners != null) {
                        Iterator iterator = FspSocketManager.this.mWebSocketStateListeners.iterator();

                        while(iterator.hasNext()) {
                            ISocketStateListener stateListener = (ISocketStateListener)iterator.next();
                            stateListener.onSocketConnected();
                        }

                        // The presenter gets link state 4 on connect and 2 on disconnect, with the
                        // values passed as they stand.
                        FspSocketManager.this.mGroupPresenter.setLinkState(4);
                        // Groups are re-registered only while isNeedReconnect is set, that is,
                        // after connectTube and before disconnect or destroy.
                        if (FspSocketManager.this.isNeedReconnect) {
                            FspSocketManager.this.mGroupPresenter.reRegisterGroupsIfNeed();
                        }

                        FspSocketManager.this.mGroupPresenter.verifyTokenIfNeed();
                    }
                }

            }

            public void onSocketDisconnected() {
                MTPApi.LOGGER.info(TAG, "wrapper onWebSocketDisconnected ");
                FspSocketManager.this.mCurConnectUrl = "";
                FspSocketManager.this.mIsConnecting = false;
                FspSocketManager.this.mHasWSConnected = false;
                synchronized(FspSocketManager.this.mLock) {
                    if (FspSocketManager.this.mWebSocketStateListeners != null) {
                        Iterator iterator = FspSocketManager.this.mWebSocketStateListeners.iterator();

                        while(iterator.hasNext()) {
                            ISocketStateListener stateListener = (ISocketStateListener)iterator.next();
                            stateListener.onSocketDisconnected();
                        }

                        FspSocketManager.this.mGroupPresenter.setLinkState(2);
                    }
                }

            }

            public void onSocketInitCompleted() {
                // Marks the link as connected but leaves mIsConnecting as it is.
                FspSocketManager.this.mHasWSConnected = true;
                MTPApi.LOGGER.info(TAG, "wrapper onSocketInitCompleted");
                synchronized(FspSocketManager.this.mLock) {
                    if (FspSocketManager.this.mWebSocketStateListeners != null) {
                        Iterator iterator = FspSocketManager.this.mWebSocketStateListeners.iterator();

                        while(iterator.hasNext()) {
                            ISocketStateListener stateListener = (ISocketStateListener)iterator.next();
                            stateListener.onSocketInitCompleted();
                        }
                    }

                }
            }

            public void onSocketError(int errorCode, Throwable throwable) {
                if (throwable == null) {
                    throwable = new WSBaseException("throwable = null");
                }

                FspSocketManager.this.mHasWSConnected = false;
                FspSocketManager.this.mIsConnecting = false;
                FspSocketManager.this.mCurConnectUrl = "";
                MTPApi.LOGGER.info(TAG, "wrapper onSocketError errorCode = %d", new Object[]{errorCode});
                synchronized(FspSocketManager.this.mLock) {
                    if (FspSocketManager.this.mWebSocketStateListeners != null) {
                        Iterator iterator = FspSocketManager.this.mWebSocketStateListeners.iterator();

                        while(true) {
                            if (!iterator.hasNext()) {
                                break;
                            }

                            ISocketStateListener stateListener = (ISocketStateListener)iterator.next();
                            if (stateListener != null) {
                                stateListener.onSocketError(errorCode, throwable);
                            }
                        }
                    }
                }

            }
        };
    }

    /**
     * Host choice: test and overseas gives the overseas test host, test alone gives the domestic
     * test host, overseas alone gives the overseas host, and neither gives the default host. The
     * lookup and the connect run off the main thread.
     */
    public void connectForDns(final FspConfig fspConfig, final ISocketStateListener stateListener) {
        MTPApi.LOGGER.info(TAG, fspConfig.toString());
        String wsUrl;
        if (fspConfig.isTest()) {
            if (fspConfig.isOverSea()) {
                wsUrl = "testws.overseas.example";
            } else {
                wsUrl = "testws.va.streaming.example";
            }
        } else if (fspConfig.isOverSea()) {
            wsUrl = "wsapi.overseas.example";
        } else {
            wsUrl = "cdnws.api.streaming.example";
        }

        MTPApi.LOGGER.info(TAG, "FspPgSocket Connect bizId:%s", new Object[]{String.valueOf(fspConfig)});
        final String finalUrl = wsUrl;
        this.runOnBackgroudThread(new Runnable() {
            public void run() {
                NSDnsApi dnsApi = NS.get(NSDnsApi.class);
                // Asks the NS DNS service with a 3000 ms timeout; only the first address returned
                // is used.
                String[] ips = dnsApi.getHostByName(finalUrl, 3000L, false);
                if (ips != null && ips.length > 0) {
                    String ip = ips[0];
                    MTPApi.LOGGER.info(FspSocketManager.TAG, "FspSocket Connect HttpDns:%s", ip);
                    FspSocketManager.this.mGroupPresenter.setHost(ip);
                    // The resolved IP is also stored as the presenter's host before the socket URL
                    // is built from it and port 443.
                    FspSocketManager.this.connect(FspSocketUtils.getSocketUrl(ip, "443"), fspConfig, stateListener);
                } else {
                    MTPApi.LOGGER.info(FspSocketManager.TAG, "Fsp HttpDns ip not found.");
                    // stateListener is passed on, so on this path the caller still gets socket
                    // state callbacks.
                    FspSocketManager.this.connectForLocalDns(finalUrl, fspConfig, stateListener);
                }

            }
        });
    }

    /**
     * Resolves through the system resolver. If that throws UnknownHostException, it connects to
     * a socket url built from the host name instead. The presenter's host is set to whichever
     * value is used.
     */
    private void connectForLocalDns(final String url, final FspConfig fspConfig, final ISocketStateListener stateListener) {
        this.runOnBackgroudThread(new Runnable() {
            public void run() {
                try {
                    InetAddress address = InetAddress.getByName(url);
                    if (address != null) {
                        FspSocketManager.this.mGroupPresenter.setHost(address.getHostAddress());
                        FspSocketManager.this.connect(FspSocketUtils.getSocketUrl(address.getHostAddress(), "443"), fspConfig, stateListener);
                        MTPApi.LOGGER.info(FspSocketManager.TAG, "FspSocket Connect LocalDns IP:%s", address.getHostAddress());
                        return;
                    }
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }

                // Reached when the lookup threw; the host name itself becomes both the presenter
                // host and the connect target.
                FspSocketManager.this.mGroupPresenter.setHost(url);
                MTPApi.LOGGER.info(FspSocketManager.TAG, "FspSocket Connect DefaultUrl", url);
                FspSocketManager.this.connect(FspSocketUtils.getSocketUrl(url, "443"), fspConfig, stateListener);
            }
        });
    }

    /**
     * Synchronized, so concurrent lookups cannot start two links at once. It returns when a link
     * is already connecting, when the URL is empty, or when the manager is connected to the same
     * URL. If it is connected to a different URL, it disconnects first; for example, a link to ip
     * A asked for ip B drops A and connects to B.
     */
    private synchronized void connect(String url, FspConfig config, ISocketStateListener stateListener) {
        if (this.mIsConnecting) {
            MTPApi.LOGGER.info(TAG, "hasConnecting, return.");
        } else if (TextUtils.isEmpty(url)) {
            MTPApi.LOGGER.info(TAG, "IP Url is NULL");
        } else {
            if (this.mHasWSConnected) {
                if (url.equals(this.mCurConnectUrl)) {
                    MTPApi.LOGGER.info(TAG, "hasConnected, return.");
                    return;
                }

                // disconnect() clears isNeedReconnect and mIsConnecting, and the lines below set
                // them again for the new attempt.
                this.disconnect();
                MTPApi.LOGGER.info(TAG, "hasConnected, disconnect the first one.");
            }

            this.mCurConnectUrl = url;
            this.mIsConnecting = true;
            if (this.mSocketClient != null) {
                this.mWebSocketStateListeners.clear();
                // The dispatcher and state listener are attached again on every connect because
                // clearWebSocket detaches the dispatcher.
                this.mSocketClient.setMessageDispatcher(this.mMessageDispatcher);
                this.mSocketClient.setSocketStateListener(this.mWebSocketStateListener);
                // A caller may connect without a listener
                if (stateListener != null) {
                    this.mWebSocketStateListeners.add(stateListener);
                }
            }

            this.connectTube(url, config);
        }
    }

    /**
     * Builds a heartbeat monitor that sends command 20 every 60 s, adds the config's headers when
     * a config is given, and starts the client connect.
     */
    private void connectTube(String url, FspConfig config) {
        MTPApi.LOGGER.info(TAG, "connectTube url:%s", url);

        try {
            // Heartbeat request with an empty body.
            FspRequest fspRequest = (new FspRequest.Builder()).setCmdId(HEART_BEAT_CMDID).setRequestBody("".getBytes()).build();
            FspMonitorInfo monitorInfo = new FspMonitorInfo(fspRequest, HEART_BEAT_INTERVAL);
            WebSocketConfig webSocketConfig = null;
            // A null config means a null WebSocketConfig and no custom headers.
            if (config != null) {
                webSocketConfig = new WebSocketConfig();
                webSocketConfig.setHeader(config.getHeader());
            }

            this.mSocketClient.connect(url, webSocketConfig, new FspClientMonitor(monitorInfo, this.mSocketClient, this));
            // Set only when the client accepted the connect without throwing; on an exception,
            // mIsConnecting is reset so a later connect can try again.
            this.isNeedReconnect = true;
        } catch (Exception e) {
            e.printStackTrace();
            MTPApi.LOGGER.error(TAG, e.toString());
            this.mIsConnecting = false;
        }

    }

    public boolean isHasConnected() {
        return this.mHasWSConnected;
    }

    /**
     * Hands the reconnect to the client without a new DNS lookup and without changing any flags
     * here.
     */
    public void reConnectSocket() {
        MTPApi.LOGGER.info(TAG, "reConnectSocket");
        if (this.mSocketClient != null) {
            this.mSocketClient.reConnect();
        }

    }

    /**
     * Clearing isNeedReconnect stops a returning network from reconnecting; mHasWSConnected is not
     * changed here.
     */
    public void disconnect() {
        this.isNeedReconnect = false;
        this.mIsConnecting = false;
        this.mCurConnectUrl = "";
        if (this.mSocketClient != null) {
            this.mSocketClient.disconnect();
        }

    }

    /**
     * Teardown order: stop reconnecting and disconnect, detach the dispatcher, stop the background
     * thread and destroy the client, drop listeners, unregister the receiver, then release the
     * presenter and dispatcher. mMessageDispatcher is null afterwards.
     */
    public void destroy() {
        this.isNeedReconnect = false;
        this.disconnect();
        this.clearWebSocket();
        this.mBackgroudThread.quit();
        this.mSocketClient.destroy();
        synchronized(this.mLock) {
            this.mWebSocketStateListeners.clear();
        }

        if (this.mReceiver != null) {
            this.mReceiver.clearNetStateListener();
            MTPApi.CONTEXT.getApplication().unregisterReceiver(this.mReceiver);
        }

        this.mGroupPresenter.unVerifyTokenIfNeed();
        this.mGroupPresenter.clearPushListener();
        this.mGroupPresenter.destroy();
        this.mMessageDispatcher.clear();
        this.mMessageDispatcher = null;
        this.mWebSocketStateListener = null;
    }

    // Runs inline when already off the main thread, otherwise posts to the background thread
    private void runOnBackgroudThread(Runnable runnable) {
        // Code already off the main thread runs at once on the calling thread, so work posted to
        // the background thread does not block waiting on itself.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            this.mBackgroudThread.getHandler().post(runnable);
        }

    }

    /**
     * Passes on broadcasts only when the connected flag or the network type differs from the last
     * values seen, so repeated broadcasts for the same state are dropped.
     */
    private static class NetworkConnectChangedReceiver extends BroadcastReceiver {
        private static final String TAG = "NetworkConnectChanged";
        private NetworkStateListener mNetworkStateListener;
        private boolean mHasNetWork = true;
        private String mNetType = "";
        private ArrayList<NetworkStateListener> mNetListeners = new ArrayList();

        public NetworkConnectChangedReceiver() {
        }

        public void addNetStateListener(NetworkStateListener stateListener) {
            if (stateListener != null) {
                this.mNetListeners.add(stateListener);
            }

        }

        public void removeNetStateListener(NetworkStateListener stateListener) {
            if (stateListener != null) {
                this.mNetListeners.remove(stateListener);
            }

        }

        public void clearNetStateListener() {
            this.mNetListeners.clear();
        }

        public void onReceive(Context context, Intent intent) {
            boolean netWorkState = FspSocketUtils.isConnected(context);
            String netType = NetworkUtil.getNetWorkType(MTPApi.CONTEXT.getApplication());
            // Example: switching from Wi-Fi to mobile with the network still up changes only the
            // type, yet listeners still get true, and the manager reconnects if a connect is
            // recorded.
            if (this.mHasNetWork != netWorkState || !this.mNetType.equals(netType)) {
                this.mHasNetWork = netWorkState;
                this.mNetType = netType;
                Iterator iterator = this.mNetListeners.iterator();

                while(iterator.hasNext()) {
                    NetworkStateListener listener = (NetworkStateListener)iterator.next();
                    listener.onNetChange(this.mHasNetWork);
                }
            }

            this.mHasNetWork = netWorkState;
        }
    }
}
