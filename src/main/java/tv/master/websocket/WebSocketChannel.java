/*
 * Keeps one process-wide WebSocket connection and its queue of outgoing frames. connect posts the
 * teardown of the old client and the build of a new MasterWebSocketClient to a dedicated handler
 * thread, and that client calls back onOpen, onMessage, onClose and onError. Until onOpen, send
 * queues frames, and onOpen flushes them in order. Connect failures, send failures, closes and
 * errors all end in handleDisconnect, which notifies listeners and drops the client. Incoming
 * frames are unwrapped and handed to the dispatcher.
 */
package tv.master.websocket;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.duowan.HUYA.CloudGamePacket;
import com.duowan.auk.util.L;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.nio.ByteBuffer;
import java.nio.channels.NotYetConnectedException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedList;

import javax.net.ssl.SSLContext;

public class WebSocketChannel implements MasterWebSocketClient.SocketClientListener {
    private static final String TAG = "WebSocketChannel";

    private MasterWebSocketClient mSocketClient;

    private Handler mHandler;

    private String mUri;

    private static final int RECONNECT_TIME_INTERVAL = 3000;

    private Context mContext;

    private boolean mConnected = false; // 已经连接上WebSocket

    /**
     * Guards mPendingList in send, onOpen and the failure paths of connect.
     */
    private Object mPendingLock = new Object();

    private StatusListener webSocketListener; // 管理所有WebSocket的状态事件，比如网络中断，网络恢复等

    private static int sSequenceId = 0;//请求序列号

    /**
     * Cap on frames queued while not connected; send drops the oldest frames to stay within it.
     */
    private static final int MAX_PENDING_REQUEST_COUNT = 20;
    private Object mStateListenerLock = new Object();
    private LinkedList<byte[]> mPendingList = new LinkedList<byte[]>();
    private ArrayList<WebSocketStateListener> mStateListeners = new ArrayList<WebSocketStateListener>();

    private static WebSocketChannel sWebSocketChannel;

    /**
     * Every task posted through mHandler runs on this one thread, so connect tasks run one after
     * another.
     */
    public HandlerThread mWorkThread;

    private Boolean isInBackstage = false;

    private long backstageChangeTimeStamp = 0;

    private Boolean closeConnectInBackstage = false;
    private IWebSocketStateLMonitor mMonitor = null;

    private IMessageDispatcher mMessageDispatcher;

    /**
     * The thread must be started before the Handler is built, because the Handler needs that
     * thread's looper.
     */
    private WebSocketChannel() {
        mWorkThread = new HandlerThread("WebSocketChannelThread");
        mWorkThread.start();
        mHandler = new Handler(mWorkThread.getLooper());
        initCheckBlockHandler();
    }

    private void initCheckBlockHandler() {

    }

    /**
     * Synchronized so that two first callers cannot each build an instance and its worker thread.
     */
    public static synchronized WebSocketChannel getInstance() {
        if (null == sWebSocketChannel) {
            sWebSocketChannel = new WebSocketChannel();
        }

        return sWebSocketChannel;
    }

    /**
     * On a change from background to foreground with closeConnectInBackstage set, clears the flag
     * and reconnects with the last uri and monitor. The argument must not be null, because it is
     * unboxed when compared.
     */
    public void setIsInBackstage(Boolean isInBackstage) {
        backstageChangeTimeStamp = System.currentTimeMillis();
        if (this.isInBackstage == true && isInBackstage == false) {
            if (closeConnectInBackstage == true) {
                closeConnectInBackstage = false;
                connect(getInstance().mUri, mMonitor);
            }
        }
        this.isInBackstage = isInBackstage;
    }


    public void setMessageDispatcher(IMessageDispatcher dispatcher) {
        this.mMessageDispatcher = dispatcher;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * Returns at once for a null or empty uri. Otherwise the work runs later on the worker thread,
     * so the uri is not yet stored when this method returns.
     */
    public void connect(final String uri, IWebSocketStateLMonitor monitor) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }

        mMonitor = monitor;
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                // disconnect also removes every task still queued on mHandler, such as an earlier
                // connect.
                disconnect();//为了防止被连接之前清理，这里增加清除多余连接
                mConnected = false;
                getInstance().mUri = uri;
                Log.i(TAG, " mUri " + getInstance().mUri);
                // The client exists before the network check, so handleDisconnect below finds it
                // non-null and reports onWebSocketFirstDisConnected instead of returning early.
                mSocketClient = new MasterWebSocketClient(mContext, getInstance().mUri, WebSocketChannel.this, mMonitor);
                try {
                    synchronized (WebSocketChannel.this) {
                        if (!NetworkUtil.isNetworkAvailable(mContext)) {
                            handleDisconnect();
                        } else {
                            // Applies only to uris that start with wss; the default SSL context is
                            // fetched and discarded, and a missing algorithm is printed without
                            // stopping the connect.
                            if (getInstance().mUri.indexOf("wss") == 0) {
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
                } catch (OutOfMemoryError e) {
                    // Frames queued before the failure are discarded; otherwise a later onOpen
                    // would flush them.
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
        });
    }

    /**
     * Closes the client under the instance lock, then clears queued tasks and nulls the client,
     * which makes later handleDisconnect calls return early.
     */
    public void disconnect() {
        if (mSocketClient != null) {
            synchronized (this) {
                if (mSocketClient != null) {
                    mSocketClient.close();
                }
            }
        }
        mHandler.removeCallbacksAndMessages(null);
        mSocketClient = null;
    }

    /**
     * With 20 frames already queued, the loop removes the oldest to leave 19, and the new frame
     * brings the count back to 20. Once connected, any exception from the client ends in
     * handleDisconnect, and the frame is not retried.
     */
    private void send(final byte[] data) {
        if (!mConnected) {
            synchronized (mPendingLock) {
                while (mPendingList.size() >= MAX_PENDING_REQUEST_COUNT) {
                    mPendingList.removeFirst();
                }

                mPendingList.addLast(data);
                return;
            }
        }

        try {
            synchronized (this) {
                if (mSocketClient != null) {
                    mSocketClient.send(data);
                }
            }
        } catch (NotYetConnectedException e) {
            e.printStackTrace();
            handleDisconnect();
        } catch (Throwable e) {
            e.printStackTrace();
            handleDisconnect();
        }
    }

    public interface WupResponseListener {

        public void onResponse(UniPacket aResponse);
    }

    public void sendTubeRequest(WebsocketPacket webSocketRequest) {

        // array() returns the whole frame because getByteBuffer allocates exactly the frame
        // length.
        send(webSocketRequest.getByteBuffer().array());
    }

    /**
     * Serializes the request into packetBytes of a CloudGamePacket tagged with sCommand, then
     * sends that packet as one length-prefixed frame. A null request leaves packetBytes unset.
     */
    public void sendTubeRequest(final JceStruct request, final String sCommand) {

        WebsocketPacket webSocketRequest = new WebsocketPacket();
        CloudGamePacket cloudGamePacket = new CloudGamePacket();

        cloudGamePacket.sCommand = sCommand;
        if( null != request){
            JceOutputStream jsonOs1 = new JceOutputStream(0);
            request.writeTo(jsonOs1);
            cloudGamePacket.packetBytes = jsonOs1.toByteArray();

        }

        JceOutputStream jsonOs2 = new JceOutputStream(0);
        cloudGamePacket.writeTo(jsonOs2);

        webSocketRequest.data = jsonOs2.toByteArray();
        send(webSocketRequest.getByteBuffer().array());
    }


    public void addWebSocketStateListener(WebSocketStateListener l) {
        synchronized (mStateListenerLock) {
            if (!mStateListeners.contains(l)) {
                mStateListeners.add(l);
            }
        }
    }

    public void removeWebSocketStateListener(WebSocketStateListener l) {
        synchronized (mStateListenerLock) {
            mStateListeners.remove(l);
        }
    }

    /**
     * mConnected is set before the flush so each queued frame goes straight to the client in its
     * original order instead of being queued again. The queue is copied and cleared first.
     */
    @Override
    public void onOpen() {
        Log.i(TAG, "WebSocketChannel connected.");

        mConnected = true;

        synchronized (mStateListenerLock) {

            for (WebSocketStateListener l : mStateListeners) {
                l.onWebSocketConnected();
            }
        }

        if (webSocketListener != null) {
            webSocketListener.onWebSocketConnected();
        }

        // Send all pending data.
        synchronized (mPendingLock) {
            ArrayList<byte[]> pending = new ArrayList<byte[]>(mPendingList);
            mPendingList.clear();
            for (byte[] data : pending) {
                send(data);
            }
        }
    }

    /**
     * readFrom throws BufferUnderflowException for a length under 4 or one beyond the received
     * bytes. Without a dispatcher the frame is dropped.
     */
    @Override
    public void onMessage(ByteBuffer bytes) {

        WebsocketPacket response = new WebsocketPacket();
        response.readFrom(bytes);

        if(mMessageDispatcher != null){
            mMessageDispatcher.dispatchMessage(response);
        }

    }

    public void checkNotifyInitCompleted() {

        synchronized (mStateListenerLock) {

            for (WebSocketStateListener l : mStateListeners) {
                l.onWebSecketInitCompleted();
            }
        }
    }

    private void reConnect() {
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Log.i(TAG, "WebSocketChannel reConnect. ");
                connect(getInstance().mUri, mMonitor);
            }
        }, RECONNECT_TIME_INTERVAL);
    }

    /**
     * Synchronized on the instance, like disconnect and the connect block. Listeners get
     * onWebSocketDisconnected only if a connection had opened; a failure before that gives the
     * status listener onWebSocketFirstDisConnected. Nulling the client at the end makes repeated
     * onClose or onError calls return early.
     */
    private synchronized void handleDisconnect() {

        if (mSocketClient == null) {

            Log.i(TAG, "WebSocketChannel handleDisconnect.mSocketClient为空表示正在重连过程中");
            return;
        }
        Log.i(TAG, "WebSocketChannel handleDisconnect. ");

        if (mConnected) {
            // 连接断开，通知所有监听者
            synchronized (mStateListenerLock) {

                for (WebSocketStateListener l : mStateListeners) {
                    l.onWebSocketDisconnected();
                }
            }

            if (webSocketListener != null) {
                webSocketListener.onWebSocketDisConnected();
            }
        } else {
            if (webSocketListener != null) {
                webSocketListener.onWebSocketFirstDisConnected();
            }
        }

        mConnected = false;
        disconnect();

    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.i(TAG, "WebSocketChannel closed. Reason:" + reason);

        handleDisconnect();
    }

    @Override
    public void onError(Throwable ex) {
        if (ex != null && ex.getMessage() != null) {
            Log.i(TAG, "WebSocketChannel closed. Error:" + ex.getMessage());
        }
        handleDisconnect();
    }

    private synchronized int getNextSequenceId() {
        return sSequenceId++;
    }


    public void setWebSocketStatusListener(StatusListener statusListener) {
        webSocketListener = statusListener;
    }
}
