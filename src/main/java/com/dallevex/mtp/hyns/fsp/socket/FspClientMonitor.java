/*
 * Runs a periodic heartbeat for an FSP socket on an Android Handler. start posts an immediate
 * heartbeat message; each handled message sends the heartbeat request through the socket manager
 * and schedules the next one after the configured interval, so the loop keeps itself going until
 * stop clears the started flag and drops pending messages. startHeartBeat queues one delayed
 * message into the same loop. The handler keeps its own started flag, and that flag gates each
 * tick.
 */
package com.dallevex.mtp.hyns.fsp.socket;

import android.os.Handler;
import android.os.Message;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hycloudgame.base.listener.ISocketClient;
import com.dallevex.mtp.hycloudgame.base.websocket.ISocketStateMonitor;
import com.dallevex.mtp.hyns.fsp.data.FspMonitorInfo;

public class FspClientMonitor extends ISocketStateMonitor {
    public static final String TAG = "NetService-FspClientMonitor";
    private final static int MSG_HEARTBEAT = 1;
    private FspMonitorInfo mMonitorInfo;
    private boolean mIsStart = false;
    private MonitorHandler mHandler;
    /**
     * 是否执行登录
     */
    private boolean mDoLogin = false;

    /**
     * On a null client the constructor returns early, leaving the handler and monitor info null;
     * start and stop then skip the handler.
     */
    public FspClientMonitor(FspMonitorInfo monitorInfo, ISocketClient webSocketClient, FspSocketManager socketManager) {
        if (null == webSocketClient) {
            MTPApi.LOGGER.error(TAG, "bug bug WebSocketClient is null");
            return;
        }

        mMonitorInfo = monitorInfo;
        // The no-arg Handler constructor binds to the calling thread's Looper, so this must be
        // built on a thread that has one, and heartbeats run on that thread.
        mHandler = new MonitorHandler(mMonitorInfo, webSocketClient, socketManager);
    }

    @Override
    public void start() {
        if (mIsStart) {
            MTPApi.LOGGER.error(TAG, "is started.");
            return;
        }
        mIsStart = true;
        mDoLogin = false;
        if (null != mHandler && !mHandler.isStarted()) {
            mHandler.setIsStarted(true);
            // The first heartbeat goes out at once; later ones are spaced by the interval in
            // handleMessage.
            mHandler.sendEmptyMessage(MSG_HEARTBEAT);
        }
    }

    @Override
    public void stop() {
        if (mIsStart) {
            mIsStart = false;
            if (null != mHandler && mHandler.isStarted()) {
                mHandler.setIsStarted(false);
                mHandler.removeCallbacksAndMessages(null); // will stop heart beat, now.
            }
        }
    }

    @Override
    public void startHeartBeat() {
        MTPApi.LOGGER.info(TAG, "初始化成功，开始心跳");
        // 初始化成功，开始心跳
        mHandler.sendEmptyMessageDelayed(MSG_HEARTBEAT, mMonitorInfo.getHeartBeatInterval());
    }

    private static final class MonitorHandler extends Handler {
        private ISocketClient mWebSocketClient;
        private FspMonitorInfo mMonitorInfo;
        private FspSocketManager mFspSocketManager;
        private boolean mIsStarted;

        public MonitorHandler(FspMonitorInfo monitorInfo, ISocketClient webSocketClient, FspSocketManager socketManager) {
            mWebSocketClient = webSocketClient;
            mMonitorInfo = monitorInfo;
            mFspSocketManager = socketManager;
        }

        public void setIsStarted(boolean started) {
            mIsStarted = started;
        }

        public boolean isStarted() {
            return mIsStarted;
        }

        @Override
        public void handleMessage(Message msg) {
            // A heartbeat message handled after stop is ignored and not rescheduled, which ends
            // the loop.
            if (mIsStarted && msg.what == MSG_HEARTBEAT) {
                MTPApi.LOGGER.debug(TAG, "Fsp HeartBeat Handle Message Send.");
                if (mFspSocketManager != null) {
                    // 先不做响应
                    mFspSocketManager.request(mMonitorInfo.getHeartBeatReq(), null);
                }
                // Rescheduling on every tick keeps the heartbeat periodic; an interval of 5000 ms
                // gives one request roughly every five seconds.
                sendEmptyMessageDelayed(MSG_HEARTBEAT, mMonitorInfo.getHeartBeatInterval());
            }
        }
    }

}
