/*
 * Opens and tracks the avatar websocket for a room. cloudGameSuccess stores the room id, then
 * connectWebSocket builds a UserInfo with it, installs the message dispatcher and schedules the
 * connect on the main thread with a channel monitor. Two listeners report back: the state listener
 * sets a static ready flag on init-complete, clears it on disconnect and triggers the timeout
 * check, while the status listener forwards disconnect events to VirtualImageModule. The room id
 * must arrive before connectWebSocket, otherwise the UserInfo carries a null room.
 */
package com.dallevex.live.virtual3d.virtualimage.module3d;

import android.os.Handler;
import android.os.Looper;

import com.duowan.HUYA.UserLogin;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualImageModule;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualTimeOutHelper;
import com.dallevex.live.virtual3d.virtualimage.virtualwwebsocket.MessageDispatcher;
import com.dallevex.live.virtual3d.virtualimage.virtualwwebsocket.WebSocketChannelMonitor;
import com.dallevex.live.virtual3d.virtualimage.virtualwwebsocket.event.CloudGameOnWebSocketDisConnected;
import com.dallevex.live.virtual3d.virtualimage.virtualwwebsocket.event.CloudGameSuccess;
import com.dallevex.live.virtual3d.virtualimage.virtualwwebsocket.event.CloudGameWebSocketFirstDisConnected;
import com.dallevex.live.virtual3d.virtualimage.virtualwwebsocket.event.ConnectWebSocket;
import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualLog;

import tv.master.websocket.StatusListener;
import tv.master.websocket.UserInfo;
import tv.master.websocket.WebSocketChannel;
import tv.master.websocket.WebSocketStateListener;

public class VirtualWebsocketModule {

    private static final String TAG = "VirtualWebsocketModule";
    private static final String TAG_VIRTUAL = "VirtualImageModule";

    /**
     * The server is chosen by whether the build is debuggable.
     */
    public static String WEBSOCKET_SERVER = VirtualContextDelegate.debuggable() ? "ws://203.0.113.10:17999" : "ws://203.0.113.11:17999";

    UserInfo userInfo = null;
    /**
     * Becomes true only after init completes, not on the raw connect, and is what isHasConnected
     * reports.
     */
    private static Boolean mHasWSConnected = false;
    MessageDispatcher mMessageDispatcher = new MessageDispatcher();
    /**
     * Guards tryConnectWebSocket against starting a second connect while one is being set up.
     */
    private static boolean hasConnected = false;
    private String mRoomId;

    private static class Inner {
        private static VirtualWebsocketModule one = new VirtualWebsocketModule();
    }

    public static VirtualWebsocketModule getInstance() {
        return Inner.one;
    }

    WebSocketStateListener listener = new WebSocketStateListener() {

        /**
         * 通知 websocket 建立成功。
         */
        @Override
        public void onWebSocketConnected() {
            // The success notification is sent without an event object.
            VirtualImageModule.getInstance().onWebSocketConnectedSuccess(null);
        }

        /**
         * 初始化完成，标记已连接并检查超时。
         */
        @Override
        public void onWebSecketInitCompleted() {
            // Readiness is marked here rather than in onWebSocketConnected, and the timeout check
            // runs only after the flag is set.
            mHasWSConnected = true;
            VirtualTimeOutHelper.getInstance().checkTimeOut();
            VirtualLog.info(TAG, "VirtualWebsocketModule - addWSStateListener onWebSecketInitCompleted ");
        }

        @Override
        public void onWebSocketDisconnected() {
            mHasWSConnected = false;
        }
    };

    private StatusListener wsStatusLisnter = new StatusListener() {
        @Override
        public void onWebSocketDisConnected() {
            super.onWebSocketDisConnected();
            VirtualImageModule.getInstance().onWebSocketDisConnected(new CloudGameOnWebSocketDisConnected());

            VirtualLog.info(TAG, "onWebSocketDisConnected...");

        }

        @Override
        public void onWebSocketFirstDisConnected() {
            super.onWebSocketFirstDisConnected();

            // A first disconnect gets its own event type, separate from later disconnects.
            VirtualImageModule.getInstance().onWebSocketFirstDisConnected(new CloudGameWebSocketFirstDisConnected());

            VirtualLog.info(TAG, "onWebSocketFirstDisConnected...");

        }

        @Override
        public void onWebSocketConnected() {
            super.onWebSocketConnected();

            VirtualLog.info(TAG, "onWebSocketConnected...");
        }
    };

    public VirtualWebsocketModule() {
    }

    public void onStart() {

    }

    public void onStop() {

    }

    private void addWSStateListener() {
        WebSocketChannel.getInstance().addWebSocketStateListener(listener);
    }

    public static boolean isHasConnected() {
        return mHasWSConnected;
    }

    public void cloudGameSuccess(CloudGameSuccess event) {
        mRoomId = event.mRoomId;
        VirtualLog.info(TAG_VIRTUAL, "VirtualImageModule--cloudGameSuccess --" + TAG);
    }

    public void connectWebSocket(ConnectWebSocket event) {
        VirtualLog.info(TAG_VIRTUAL, "VirtualImageModule--connectWebSocket --" + TAG);
        tryConnectWebSocket();
    }

    /**
     * 尝试建立websocket
     */
    private void tryConnectWebSocket() {
        if (hasConnected) return;
        hasConnected = true;
        userInfo = new UserInfo();
        // mRoomId comes from cloudGameSuccess and is null if that event has not arrived.
        userInfo.setRoomId(mRoomId);
        // The dispatcher is set before the connect is scheduled.
        WebSocketChannel.getInstance().setMessageDispatcher(mMessageDispatcher);
        connectTube();
    }

    /**
     * Delegates to the channel; the login argument is not read.
     */
    public void checkNotifyInitCompleted(UserLogin unused) {
        WebSocketChannel.getInstance().checkNotifyInitCompleted();
    }

    private void connectTube() {
        VirtualLog.info(TAG, "connectTube");
        try {
            WebSocketChannel.getInstance().setContext(VirtualContextDelegate.getContext());
            // When called on the main thread, posting defers the connect until after this method
            // returns, so the status and state listeners below are in place before connect starts.
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    WebSocketChannel.getInstance().connect(WEBSOCKET_SERVER, new WebSocketChannelMonitor(userInfo));
                }
            });
            WebSocketChannel.getInstance().setWebSocketStatusListener(wsStatusLisnter);
            addWSStateListener();
        } catch (Exception e) {
            // Setup exceptions are only printed; the guard is still reset below.
            e.printStackTrace();
        }
        // Reset right after scheduling, so the guard does not block later connectWebSocket events.
        hasConnected = false;
    }

    /**
     * Static, acting on the shared channel instance.
     */
    public static void disconnect() {
        WebSocketChannel.getInstance().disconnect();
    }

}
