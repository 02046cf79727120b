/*
 * Runs on the worker looper of WebSocketClient and turns its posted messages into connect, send,
 * disconnect and destroy steps on a MasterWebSocketClient, while also receiving that socket's
 * open, message, close and error callbacks. Requests sent before the socket opens are buffered, at
 * most twenty, and flushed in order from onOpen. Any close or failure goes through
 * handleDisconnect, which notifies listeners once per socket and tears the socket down; onError
 * also schedules up to four delayed reconnects unless the close was requested. mLock guards
 * listeners, dispatcher, URL and monitor, mPendingLock the buffer, and the handler itself the
 * socket calls.
 */
package tv.master.websocket.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.duowan.auk.util.L;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.channels.NotYetConnectedException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedList;

import javax.net.ssl.SSLContext;

import tv.master.websocket.IMessageDispatcher;
import tv.master.websocket.IWebSocketStateLMonitor;
import tv.master.websocket.MasterWebSocketClient;
import tv.master.websocket.NetworkUtil;
import tv.master.websocket.StatusListener;
import tv.master.websocket.WebSocketStateListener;
import tv.master.websocket.WebsocketPacket;

/**
 * 业务层具体的webSocket处理类
 */
public class WebSocketHandler extends Handler implements MasterWebSocketClient.SocketClientListener {

    public static final String TAG = "WebSocketHandler";

    public static final int MSG_CONNECT             = 1;                    //连接服务器
    public static final int MSG_SEND                = 2;                    //发送请求消息
    public static final int MSG_DISCONNECT          = 3;                    //断开服务器连接
    public static final int MSG_RECONNECT           = 4;                    //重新连接服务器
    public static final int MSG_DESTROY             = 5;                    //销毁

    /** 待发送的请求列表, 当未连接到服务器时, 先缓冲到这个列表,
     * 直到连接上服务器时再发送 */
    private final Object mPendingLock = new Object();
    /**
     * Oldest-first queue of raw requests waiting for onOpen; destroy sets it to null, after which
     * unsent requests are dropped.
     */
    private LinkedList<byte[]> mPendingList;
    private static final int MAX_PENDING_REQUEST_COUNT = 20;

    private final Object mLock = new Object();

    private ArrayList<WebSocketStateListener> mStateListeners;

    /** 主动的链接的状态 */
    private boolean mConnected = false;

    /** webSocket连接监控 */
    private IWebSocketStateLMonitor mMonitor = null;

    private MasterWebSocketClient mSocketClient;

    private IMessageDispatcher mMessageDispatcher;

    /** 服务器地址 */
    private String mUri;

    /**
     * Weak, so the handler does not keep its WebSocketClient reachable; MSG_DESTROY can only
     * release the thread while the client is still referenced.
     */
    private WeakReference<WebSocketClient> mWrapper;

    /** 重连机制相关 */
    private int mRetryCount = 0;
    /**
     * Retries continue while mRetryCount is 0 to 3 before incrementing, so up to four delayed
     * reconnects follow consecutive errors; onOpen resets the count to zero.
     */
    private static final int MAX_RETRY_COUNT = 3;
    private static final int RECONNECT_TIME_INTERVAL = 3000;
    /**
     * Set by disconnect to mark a requested close and cleared by handleConnect; onError reads it
     * to skip retries.
     */
    private boolean mIsSocketClose = false;

    private Context mContext;
    private StatusListener webSocketListener;

    WebSocketHandler(Context context, Looper looper, WebSocketClient wrapper) {
        super(looper);
        mStateListeners = new ArrayList<>();

        mPendingList = new LinkedList<>();
       
        mWrapper = new WeakReference<WebSocketClient>(wrapper);

        mContext = context;
    }

    public void setWebSocketStatusListener(StatusListener webSocketStatusListener) {
        synchronized (mLock) {
            webSocketListener = webSocketStatusListener;
        }
    }

    public void setMessageDispatcher(IMessageDispatcher messageDispatcher) {
        synchronized (mLock) {
            mMessageDispatcher = messageDispatcher;
        }
    }

    /**
     * 添加webSocket连接状态监听
     */
    public void addWebSocketStateListener(WebSocketStateListener listener) {
        synchronized (mLock) {
            if (mStateListeners != null) {
                if (!mStateListeners.contains(listener)) {
                    mStateListeners.add(listener);
                }
            }
        }
    }

    public void removeWebSocketStateListener(WebSocketStateListener listener) {
        synchronized (mLock) {
            if (mStateListeners != null) {
                mStateListeners.remove(listener);
            }
        }
    }


    /**
     * Calls each state listener under mLock on the calling thread, since WebSocketClient invokes
     * this directly instead of posting a message.
     */
    public void checkNotifyInitCompleted() {
        synchronized (mLock) {
            // 通知所有监听者webSocket初始化完成
            for (WebSocketStateListener listener : mStateListeners) {
                listener.onWebSecketInitCompleted();
            }
        }
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_CONNECT:
            case MSG_RECONNECT:
                // Both connect and reconnect carry an Object array of URL then monitor; a message
                // without one is ignored.
                Object[] obj = (Object[]) msg.obj;
                if (obj == null) {
                    return;
                }
                handleConnect((String)obj[0], (IWebSocketStateLMonitor)obj[1]);
                break;
            case MSG_DISCONNECT:
                disconnect();
                break;
            case MSG_SEND:
                final byte[] bytes = (byte[]) msg.obj;
                send(bytes);
                break;
            case MSG_DESTROY:
                destroy();
                // The client release runs after state is cleared; it also removes every message
                // still queued behind this one.
                if (mWrapper != null && mWrapper.get() != null){
                    mWrapper.get().releaseThread();
                }
                break;
        }
    }

    /**
     * Nulls the pending and state listener lists rather than just clearing them, so later sends
     * are discarded and listener additions are ignored.
     */
    private void destroy() {
        synchronized (mPendingLock) {
            if (mPendingList != null) {
                mPendingList.clear();
                mPendingList = null;
            }
        }
        synchronized (mLock) {
            if(mMessageDispatcher != null) {
                mMessageDispatcher = null;
            }
            if (mStateListeners != null) {
                mStateListeners.clear();
                mStateListeners = null;
            }
            if (webSocketListener != null) {
                webSocketListener = null;
            }
            mMonitor = null;
            mUri = null;
        }

    }

    /**
     * 连接服务器
     */
    private void handleConnect(String uri, IWebSocketStateLMonitor monitor) {
        // Closes any previous client and clears a scheduled retry, pending requests and state
        // listeners before opening a new one. State listeners have to be added again after each
        // connect.
        disconnect();
        // Cleared so send buffers requests until onOpen reports that the new socket is open.
        mConnected = false;

        mIsSocketClose = false;
        mMonitor = monitor;
        mUri = uri;

        L.info(TAG, "handleConnect mUri " + mUri);
        // The client is created before the network check, so handleDisconnect below finds a socket
        // and reports onWebSocketFirstDisConnected before closing it.
        mSocketClient = new MasterWebSocketClient(mContext, mUri, this, mMonitor);
        try {
            synchronized (this) {
                if (!NetworkUtil.isNetworkAvailable(mContext)) {
                    handleDisconnect();
                } else {
                    if (mUri.indexOf("wss") == 0) {
                        try {
                            SSLContext.getDefault();
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        }

                    }
                    if (mSocketClient != null) {
                        mSocketClient.connect();
                    }
                }
            }
        }  catch (OutOfMemoryError e) {
            // On failure the buffered requests are discarded, then the socket is reported and torn
            // down as in any other disconnect.
            synchronized (mPendingLock) {
                mPendingList.clear();
            }
            handleDisconnect();
            L.error(TAG, e);
        } catch (Throwable e) {
            L.error(TAG, e);
            synchronized (mPendingLock) {
                mPendingList.clear();
            }
            handleDisconnect();
        }

    }

    /** 断开服务器链接 */
    public void disconnect() {
        mIsSocketClose = true;
        synchronized (mLock) {
            if (mStateListeners != null) {
                mStateListeners.clear();
            }
        }

        synchronized (mPendingLock) {
            if (mPendingList != null) {
                mPendingList.clear();
            }
        }
    
        if (mSocketClient != null) {
            synchronized (this) {
                // Rechecked under the same lock that guards the connect and send calls on the
                // socket.
                if (mSocketClient != null) {
                    mSocketClient.close();
                }
            }
        }
        // Cancels a scheduled retry; connects, sends and destroys posted after this stay queued.
        removeMessages(MSG_RECONNECT);
        // With the socket nulled, handleDisconnect returns early until handleConnect creates a new
        // one.
        mSocketClient = null;
    }

    /** 发送请求消息 */
    private void send(byte[] bytes) {
        /** 没有连接上服务器, 这个消息push到待发列表,
         *  等onOpen()时再发送出去
         */
        if (!mConnected) {
            synchronized (mPendingLock) {
                // Null only after destroy; the request is then dropped.
                if (mPendingList != null) {
                    // Drops from the front until fewer than twenty remain: with twenty already
                    // buffered, the oldest is removed and the new request becomes the twentieth.
                    while (mPendingList.size() >= MAX_PENDING_REQUEST_COUNT) {
                        mPendingList.removeFirst();
                    }
                    /** 只保留最新的20条请求 */
                    mPendingList.addLast(bytes);
                }
            }
            return;
        }

        try {
            synchronized (this) {
                if (mSocketClient != null) {
                    mSocketClient.send(bytes);
                }
            }
        } catch (NotYetConnectedException e) {
            e.printStackTrace();
            // Any send failure counts as a lost connection: listeners are told, the socket is
            // closed and mConnected drops to false, so later requests are buffered until a
            // reconnect opens.
            handleDisconnect();
        } catch (Throwable e) {
            e.printStackTrace();
            handleDisconnect();
        }
    }

    private void handleDisconnect() {
        // A null socket means this disconnect was already handled or no socket exists, so
        // listeners are notified at most once per socket.
        if (mSocketClient == null) {
            Log.i(TAG, "WebSocketHandler handleDisconnect.mSocketClient为空表示正在重连过程中");
            return;
        } else {
            Log.i(TAG, "WebSocketHandler handleDisconnect. ");
        }

        // Listeners hear onWebSocketDisconnected only after an onOpen; a socket that never opened
        // is reported with onWebSocketFirstDisConnected instead.
        if (mConnected) {
            synchronized (mLock) {
                if (mStateListeners != null) {
                    for (WebSocketStateListener listener : mStateListeners) {
                        listener.onWebSocketDisconnected();
                    }
                }

                if (webSocketListener != null) {
                    webSocketListener.onWebSocketDisConnected();
                }
            }
        } else {
            synchronized (mLock) {
                if (webSocketListener != null) {
                    webSocketListener.onWebSocketFirstDisConnected();
                }
            }
        }

       // Runs after notifying, because disconnect empties the state listeners and nulls the
       // socket.
       disconnect();
       mConnected = false;
    }

    @Override
    public void onOpen() {
        Log.i(TAG, "WebSocketHandler connected.");
        // Set before the flush below so the buffered requests go straight to the socket.
        mConnected = true;
        mRetryCount = 0;
        synchronized (mLock) {
            if (mStateListeners != null) {
                for (WebSocketStateListener listener : mStateListeners) {
                    listener.onWebSocketConnected();
                }
            }
        }

        /** 检查待发列表, 如果有数据就按序发送出去 */
        synchronized (mPendingLock) {
            if (mPendingList != null) {
                // Iterates a copy because a failed send calls handleDisconnect, which clears this
                // list and resets mConnected, so the remaining copied requests are sent back into
                // the list.
                ArrayList<byte[]> pending = new ArrayList<byte[]>(mPendingList);
                mPendingList.clear();
                for (byte[] bytes : pending) {
                    send(bytes);
                }
            }
        }

    }

    @Override
    public void onMessage(ByteBuffer messageBuffer) {
        // Each incoming frame becomes a WebsocketPacket; it is dropped when no dispatcher is set,
        // and the dispatcher runs while mLock is held.
        WebsocketPacket packet = new WebsocketPacket();
        packet.readFrom(messageBuffer);
        synchronized (mLock) {
            if (mMessageDispatcher != null) {
                mMessageDispatcher.dispatchMessage(packet);
            }
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.i(TAG, "WebSocketHandler closed. Reason:" + reason);
        handleDisconnect();
    }

    @Override
    public void onError(Throwable ex) {
        if (ex != null && ex.getMessage() != null) {
            Log.i(TAG, "WebSocketHandler onError. Error:"  + ex.getMessage());
        }
        // Read before handleDisconnect, whose disconnect call always sets the flag; reading it
        // afterwards would block every retry.
        boolean socketClosed = mIsSocketClose;
        handleDisconnect();

        /** 连接已主动关闭时不做重连处理 */
        if (!socketClosed && mRetryCount <= MAX_RETRY_COUNT) {
            mRetryCount++;
            // handleDisconnect has already removed queued retries; this keeps at most one
            // scheduled.
            removeMessages(MSG_RECONNECT);
            synchronized (mLock) {
                // URL and monitor survive disconnect but destroy nulls them, so no retry follows
                // destroy.
                if(mMonitor != null && mUri != null) {
                    Message newMessage = Message.obtain();
                    newMessage.what = MSG_RECONNECT;
                    newMessage.obj = new Object[] {mUri, mMonitor};
                    // The retry runs after 5000 ms through the MSG_RECONNECT case of
                    // handleMessage, which calls handleConnect with the same URL and monitor.
                    sendMessageDelayed(newMessage, 5000L);
                }
            }
        }
    }

}
