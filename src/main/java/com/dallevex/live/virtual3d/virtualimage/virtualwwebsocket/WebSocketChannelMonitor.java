/*
 * Drives login and heartbeat for the websocket channel through a Handler message loop. start
 * registers this monitor as a channel state listener. The first connection posts one login
 * carrying the room id, and the init-completed callback starts a heartbeat that reschedules itself
 * every 30 seconds. Messages are ignored while stopped, and stop drops queued messages and
 * unregisters, which ends the heartbeat chain.
 */
package com.dallevex.live.virtual3d.virtualimage.virtualwwebsocket;

import android.os.Handler;
import android.os.Message;

import com.duowan.HUYA.UserLogin;
import com.dallevex.live.virtualbase.delegate.VirtualLog;

import tv.master.websocket.IWebSocketStateLMonitor;
import tv.master.websocket.UserInfo;
import tv.master.websocket.WebSocketChannel;

public class WebSocketChannelMonitor extends IWebSocketStateLMonitor {

    private static final String TAG = "WebSocketChannelMonitor";
    /**
     * 当前是否已经启动
     */
    private boolean mIsStart = false;
    /**
     * Set on the first connection and never cleared in this class, so each instance sends at most
     * one login, even across reconnects.
     */
    private boolean mDoLogin = false;
    private boolean mHasLogin = false;
    /**
     * websocket心跳信息
     */
    private final static int MSG_WEBSOCKET_HEARTBEAT = 1;
    private final static int MSG_WEBSOCKET_LOGIN = 2;
    private final static int MSG_WEBSOCKET_LOGOUT = 3;
    private final static long WEBSOCKET_HEARTBEAT_INTERVAL = 30 * 1000;
    private UserInfo mUserInfo;

    public WebSocketChannelMonitor(UserInfo userInfo) {
        mUserInfo = userInfo;
    }


    /**
     * Built without a looper argument, so it handles messages on the looper of the thread that
     * constructs this monitor.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // While stopped, messages do nothing and no heartbeat is rescheduled.
            if (mIsStart) {
                switch (msg.what) {
                    case MSG_WEBSOCKET_HEARTBEAT:
                        WebSocketHelper.subscribeMessageServer(null, "heartbeat");
                        // Rescheduling from inside the handler keeps the heartbeat repeating until
                        // stop removes it.
                        sendEmptyMessageDelayed(MSG_WEBSOCKET_HEARTBEAT, WEBSOCKET_HEARTBEAT_INTERVAL);
                        break;
                    case MSG_WEBSOCKET_LOGIN:
                        UserLogin login = new UserLogin();
                        // Falls back to the test room id when no UserInfo was supplied.
                        login.sRoomId = mUserInfo==null?UserInfo.roomIdTest:mUserInfo.roomId;
                        VirtualLog.info(TAG, "UserLogin 云游戏登录");
                        WebSocketHelper.subscribeMessageServer(login, "userlogin");
                        break;
                    case MSG_WEBSOCKET_LOGOUT:
                        break;
                }
            }
        }
    };

    @Override
    public void start() {
        // A repeated start is logged and ignored, so the listener is added only once.
        if (mIsStart) {
            VirtualLog.error(TAG, "is started.");
            return;
        }
        mIsStart = true;
        WebSocketChannel.getInstance().addWebSocketStateListener(this);
    }

    @Override
    public void stop() {
        if (mIsStart) {
            mIsStart = false;
            // A null token removes every pending message, including the scheduled heartbeat.
            mHandler.removeCallbacksAndMessages(null);
            WebSocketChannel.getInstance().removeWebSocketStateListener(this);
        }
    }

    @Override
    public void onWebSocketConnected() {
        if (!mDoLogin) {
            mDoLogin = true;
            mHandler.sendEmptyMessage(MSG_WEBSOCKET_LOGIN);
        }

    }

    @Override
    public void onWebSecketInitCompleted() {
        // The first heartbeat goes out 30 000 ms after this call; each further call starts another
        // independent chain.
        mHandler.sendEmptyMessageDelayed(MSG_WEBSOCKET_HEARTBEAT, WEBSOCKET_HEARTBEAT_INTERVAL);
    }

    @Override
    public void onWebSocketDisconnected() {

    }
}
