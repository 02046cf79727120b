/*
 * Exposes a WebSocket connection to callers by posting requests as messages to a WebSocketHandler
 * that runs on its own HandlerThread, so connecting, sending, disconnecting and teardown happen in
 * order on that one worker looper. The listener and dispatcher setters call the handler directly
 * instead of posting. Every public call first runs checkHandler, so once destroy has released the
 * thread, calls do nothing but report an error. The last URL and monitor passed to connect are
 * kept so that reConnect() can repeat them.
 */
package tv.master.websocket.client;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.duowan.auk.util.L;

import tv.master.websocket.IMessageDispatcher;
import tv.master.websocket.IWebSocketStateLMonitor;
import tv.master.websocket.StatusListener;
import tv.master.websocket.WebSocketStateListener;
import tv.master.websocket.WebsocketPacket;

/**
 * 对外使用WebSocket的接口
 */
public class WebSocketClient {

    private static final String TAG = "WebSocketClient";

    /**
     * 重连间隔
     */
    private static final int RECONNECT_TIME_INTERVAL = 3000;

    /**
     * 连接服务器的uri
     */
    private String mUrl;

    /**
     * webSocket连接时的监控
     */
    private IWebSocketStateLMonitor mMonitor;

    private StatusListener webSocketListener;

    private static int sSequenceId;

    public HandlerThread mWorkThread;
    private WebSocketHandler mHandler;
    private final Object mHandlerLock = new Object();

    /**
     * Starts the worker thread before asking for its looper; HandlerThread.getLooper waits until
     * the thread has prepared one, so the handler is bound to the worker thread.
     */
    public WebSocketClient(Context context) {
        synchronized (mHandlerLock) {
            mWorkThread = new HandlerThread("WebSocketChannelThread");
            mWorkThread.start();

            mHandler = new WebSocketHandler(context, mWorkThread.getLooper(), this);
        }
    }

    /**
     * Teardown is asynchronous: the handler clears its state on the worker thread and then calls
     * releaseThread back through its weak reference.
     */
    public void destroy() {
        synchronized (mHandlerLock) {
            if (checkHandler()) {
                return;
            }
            mHandler.obtainMessage(WebSocketHandler.MSG_DESTROY).sendToTarget();
        }
    }
    /**
     * Drops every queued message, quits the looper and nulls both fields, after which checkHandler
     * fails for all later calls and getLooper returns null.
     */
    public void releaseThread() {
        synchronized (mHandlerLock) {
            if (mWorkThread != null && mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mWorkThread.quit();
                mHandler = null;
                mWorkThread = null;
            }
        }
    }

    /**
     * 断开服务器连接
     */
    public void disconnect() {
        synchronized (mHandlerLock) {
            if (checkHandler()) {
                return;
            }
            mHandler.obtainMessage(WebSocketHandler.MSG_DISCONNECT).sendToTarget();
        }
    }

    /**
     * 设置消息分发器，具体业务层的消息分发器需要实现IMessageDispatcher接口
     */
    public void setMessageDispatcher(IMessageDispatcher messageDispatcher) {
        if (checkHandler()) {
            return;
        }
        mHandler.setMessageDispatcher(messageDispatcher);
    }

    /**
     * 连接服务器
     * @param uri               服务器地址
     * @param monitor           服务器连接好坏监控
     */
    public void connect(String uri, IWebSocketStateLMonitor monitor) {
        // The URL and monitor are stored even when the URL is empty, so a later reConnect()
        // repeats them.
        mUrl = uri;
        mMonitor = monitor;
        // An empty or null URL is only reported to the status listener, with the MSG_CONNECT code,
        // and nothing is posted.
        if (TextUtils.isEmpty(uri)) {
            if (webSocketListener != null) {
                webSocketListener.onWebSocketError(WebSocketHandler.MSG_CONNECT);
                L.error(TAG, "bug bug uri is empty");
            }
            return;
        }
        synchronized (mHandlerLock) {
            if (checkHandler()) {
                return;
            }
            // Removes a connect still waiting in the queue so only the latest request runs;
            // MSG_RECONNECT retries are separate and stay queued.
            mHandler.removeMessages(WebSocketHandler.MSG_CONNECT);
            mHandler.obtainMessage(WebSocketHandler.MSG_CONNECT, new Object[] {uri, monitor}).sendToTarget();
        }
    }

    /**
     * 请求业务层服务器
     */
    public void sendTubeRequest(WebsocketPacket packet) {
        synchronized (mHandlerLock) {
            if (checkHandler()) {
                return;
            }
            // Posts the whole backing array of the packet's buffer; the handler sends it or
            // buffers it until the socket opens.
            mHandler.obtainMessage(WebSocketHandler.MSG_SEND, packet.getByteBuffer().array()).sendToTarget();
        }
    }

    /**
     * 添加webSocket连接状态监听
     */
    public void addWebSocketStateListener(WebSocketStateListener listener) {
        if (checkHandler()) {
            return;
        }
        mHandler.addWebSocketStateListener(listener);
    }

    public void removeWebSocketStateListener(WebSocketStateListener listener) {
        if (checkHandler()) {
            return;
        }
        mHandler.removeWebSocketStateListener(listener);
    }

    public void checkNotifyInitCompleted() {
        if (checkHandler()) {
            return;
        }
        mHandler.checkNotifyInitCompleted();
    }

    /**
     * 重连接
     */
    public void reConnect(String uri, IWebSocketStateLMonitor monitor) {
        if (checkHandler()) {
            return;
        }
        L.info(TAG, "WebSocketClient reConnect. ");
        connect(uri, monitor);
    }

    /**
     * Cancels a retry the handler scheduled after an error, then repeats connect with the stored
     * URL and monitor.
     */
    public void reConnect() {
        if (checkHandler()) {
            return;
        }
        mHandler.removeMessages(WebSocketHandler.MSG_RECONNECT);
        connect(mUrl, mMonitor);
        L.info(TAG, "WebSocketClient reConnect. ");
    }

    private synchronized int getNextSequenceId() {
        return sSequenceId++;
    }

    /**
     * Kept here too, so connect and checkHandler can report errors even when no handler exists.
     */
    public void setWebSocketStatusListener(StatusListener webSocketStatusListener) {
        webSocketListener = webSocketStatusListener;
        if (checkHandler()) {
            return;
        }
        mHandler.setWebSocketStatusListener(webSocketStatusListener);
    }

    /**
     * Returns true when the handler is gone, reporting the MSG_SEND error code to the status
     * listener whatever operation called it.
     */
    private boolean checkHandler() {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                if (webSocketListener != null) {
                    webSocketListener.onWebSocketError(WebSocketHandler.MSG_SEND);
                    L.error(TAG, "bug bug mHandler == null");
                }
                return true;
            }
            return false;
        }
    }

    public Looper getLooper() {
        synchronized (mHandlerLock) {
            return mWorkThread == null ? null : mWorkThread.getLooper();
        }
    }
}
