/*
 * Sends a socket client's login and heartbeat packets by posting messages to an Android Handler.
 * start() enables the handler and queues one login send. startHeartBeat() queues the first
 * heartbeat after the interval taken from MonitorInfo, and each heartbeat that is handled queues
 * the next one, so they repeat until stop(). stop() turns the handler's flag off and removes its
 * pending messages. The handler checks its own started flag before acting, so a message handled
 * after stop() sends nothing.
 */
package com.dallevex.mtp.hycloudgame.module;

import android.os.Handler;
import android.os.Message;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hycloudgame.base.data.MonitorInfo;
import com.dallevex.mtp.hycloudgame.base.listener.ISocketClient;
import com.dallevex.mtp.hycloudgame.base.websocket.ISocketStateMonitor;
import com.dallevex.mtp.hycloudgame.utils.SocketHelper;

/**
 * 负责Socket的登录与心跳
 */
public class ClientMonitor extends ISocketStateMonitor {

    // 心跳消息
    private static final int MSG_HEARTBEAT = 1;
    // 发登录消息
    private static final int MSG_LOGIN = 2;
    // 发登出消息
    private static final int MSG_LOGOUT = 3;
    public static final String TAG = "ClientMonitor";

    private MonitorInfo mMonitorInfo;

    private ISocketClient mWebSocketClient;


    private boolean mIsStart = false;

    private boolean mDoLogin = false;

    private MonitorHandler mHandler;

    /**
     * Static nested class, so a queued message holds no reference to the outer monitor; it keeps
     * its own copies of the client and info, and its own started flag set by the outer class.
     */
    private static final class MonitorHandler extends Handler {

        private ISocketClient mWebSocketClient;
        private MonitorInfo mMonitorInfo;

        private boolean mIsStarted;

        public MonitorHandler(MonitorInfo monitorInfo, ISocketClient ISocketClient) {
            mWebSocketClient = ISocketClient;
            mMonitorInfo = monitorInfo;
        }

        public void setIsStarted(boolean started) {
            mIsStarted = started;
        }

        @Override
        public void handleMessage(Message msg) {

            // Drops any message handled while stopped, including a heartbeat posted after stop().
            if (!mIsStarted) {
                return;
            }

            if (msg.what == MSG_HEARTBEAT) { // heart beat
                mWebSocketClient.sendTubeRequest(SocketHelper.getCommonPacket(null, "heartbeat"));
                // Rescheduling here keeps the loop alive; with an interval of 30000 ms a heartbeat
                // goes out about every 30 s.
                sendEmptyMessageDelayed(MSG_HEARTBEAT, mMonitorInfo.getHeartBeatInterval());
            } else if (msg.what == MSG_LOGIN) { // login
                MTPApi.LOGGER.info(TAG,"云游戏登录 room id = %s", mMonitorInfo.getLoginReq().toString());
                mWebSocketClient.sendTubeRequest(SocketHelper.getCommonPacket(mMonitorInfo.getLoginReq(), mMonitorInfo.getCommand()));
            }
        }
    }


    public ClientMonitor(MonitorInfo monitorInfo, ISocketClient ISocketClient) {
        // With a null client the constructor returns early and mHandler stays null, so start() and
        // stop() then skip all handler work.
        if (ISocketClient == null) {
            MTPApi.LOGGER.error(TAG, "bug bug WebSocketClient is null");
            return;
        }

        mMonitorInfo = monitorInfo;
        // The no-argument Handler constructor binds to the Looper of the thread that builds this
        // monitor, so messages are handled on that thread.
        mHandler = new MonitorHandler(mMonitorInfo, ISocketClient);
        mWebSocketClient = ISocketClient;
    }

    @Override
    public void start() {
        // A second start() is rejected, so no second login is queued.
        if (mIsStart) {
            MTPApi.LOGGER.error(TAG, "is started.");
            return;
        }

        mIsStart = true;
        mDoLogin = false;
        if (mHandler != null) {
            mHandler.setIsStarted(true);
            mHandler.sendEmptyMessage(MSG_LOGIN);
        }
    }

    @Override
    public void stop() {
        if (mIsStart) {
            mIsStart = false;

            if (mHandler != null) {
                mHandler.setIsStarted(false);
                // A null token removes every pending message and callback of this handler,
                // including the next heartbeat.
                mHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public void startHeartBeat() {
        MTPApi.LOGGER.info(TAG, "初始化成功，开始心跳");
        // The first heartbeat goes out only after one full interval, not at once.
        mHandler.sendEmptyMessageDelayed(MSG_HEARTBEAT, mMonitorInfo.getHeartBeatInterval());
    }
}
