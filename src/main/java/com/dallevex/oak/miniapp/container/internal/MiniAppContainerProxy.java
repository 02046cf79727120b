/*
 * Turns a container's lifecycle and visibility callbacks into mini-app state on the main looper: a
 * visibility update to MiniAppStateManager, appear and disappear events on the EventBus, a
 * repeating heartbeat report while visible, and a page-view report. Each change is posted with a
 * short delay and replaces any pending task of its kind, so rapid toggles collapse into the last
 * one. Appear events wait until the content has loaded. onCreate must supply the info before
 * events carry it, and onDestroy cancels pending work and clears that info.
 */
package com.dallevex.oak.miniapp.container.internal;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.impl.internal.MiniAppStateManager;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

import de.greenrobot.event.EventBus;

final class MiniAppContainerProxy {
    private static final String TAG = "MiniAppContainerProxy";
    /**
     * Read once at class initialisation, so later config changes do not alter the repeat interval.
     */
    private static final int HEARTBEAT_INTERVAL = MiniAppProxy.getDynamicConfig().getHeartBeatInterval();

    private MiniAppInfo mMiniAppInfo;

    /**
     * Set only when the delayed visibility task runs, so it lags the latest visibility callback by
     * the post delay.
     */
    private boolean isMiniAppFragmentVisibleToUser = false;

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mTask = null;

    // 小程序是否处于可见状态
    private boolean isMiniAppLastVisible = false;
    // 小程序内容是否加载完成
    private boolean isMiniAppLoaded = false;

    // 发送小程序出入场事件的任务
    private Runnable mMiniAppAppearTask = null;

    void onCreate(MiniAppInfo miniAppInfo) {
        mMiniAppInfo = miniAppInfo;
    }

    /**
     * Cancels all pending tasks and sends the disappear event of a mini app last shown. Clearing
     * the info makes later visibility and appear callbacks skip their work.
     */
    void onDestroy() {
        if (mTask != null && mHandler != null) {
            mHandler.removeCallbacks(mTask);
            mTask = null;
        }

        if (mHeartbeatTask != null && mHandler != null) {
            mHandler.removeCallbacks(mHeartbeatTask);
            mHeartbeatTask = null;
        }

        // The appear task is cancelled before the immediate disappear send, so a queued appear
        // cannot fire afterwards; the info must still be set here for OnDisappear to go out.
        if (mMiniAppAppearTask != null && mHandler != null) {
            mHandler.removeCallbacks(mMiniAppAppearTask);
            mMiniAppAppearTask = null;
        }
        trySendAppearEvent(false);

        if (mReportTask != null && mHandler != null) {
            mHandler.removeCallbacks(mReportTask);
            mReportTask = null;
        }
        // Reset so that, after the view is recreated, appear events wait for the next content
        // load.
        isMiniAppLoaded = false;
        mMiniAppInfo = null;
    }

    void onMiniAppLoaded() {
        isMiniAppLoaded = true;
        // Covers a fragment that became visible before its content loaded: that earlier appear
        // request was dropped, so it is replayed here.
        if (isMiniAppFragmentVisibleToUser) {
            HyExtLogger.info("MiniAppContainerProxy", "[DEBUG] onLoadFinished isMiniAppFragmentVisibleToUser=true %s", mMiniAppInfo != null ? mMiniAppInfo.getExtUuid() : "null");
            postSendAppearEvent(true);
        } else {
            HyExtLogger.info("MiniAppContainerProxy", "[DEBUG] onLoadFinished isMiniAppFragmentVisibleToUser=false %s", mMiniAppInfo != null ? mMiniAppInfo.getExtUuid() : "null");
        }
    }

    void onMiniAppFragmentVisibleToUser() {
        // Only becoming visible triggers a page-view report.
        postSetVisible(true);
        postSendAppearEvent(true);
        postReport();
    }

    void onMiniAppFragmentInvisibleToUser() {
        postSendAppearEvent(false);
        postSetVisible(false);
    }

    private void postSetVisible(final boolean visible) {
        // Cancelling the pending task means a show followed by a hide within 100 ms applies only
        // the final state.
        if (mTask != null) {
            mHandler.removeCallbacks(mTask);
            mTask = null;
        }

        mTask = new Runnable() {
            @Override
            public void run() {
                realSetVisible(visible);
            }
        };
        mHandler.postDelayed(mTask, 100);
    }

    private void realSetVisible(boolean visible) {
        if (mMiniAppInfo != null) {
            HyExtLogger.debug(TAG, "realSetVisible %s %s %s", mMiniAppInfo.getExtUuid(), mMiniAppInfo.getExtType(), visible);
            MiniAppStateManager.getInstance().setVisibleChanged(mMiniAppInfo, visible);
        }
        mTask = null;
        onRealSetVisible(visible);
    }

    private void onRealSetVisible(boolean visible) {
        isMiniAppFragmentVisibleToUser = visible;
        // Heartbeats need a non-empty extension id; without one, only the visibility flag changes.
        if (mMiniAppInfo != null && !TextUtils.isEmpty(mMiniAppInfo.getExtUuid())) {
            if (visible) {
                startHeartbeat();
            } else {
                stopHeartbeat();
            }
        }
    }

    /* 小程序出入场事件，确保在小程序内容加载完成后，再发送小程序出入场事件 */
    private void postSendAppearEvent(final boolean visible) {
        HyExtLogger.debug(TAG, "[DEBUG] postSendAppearEvent %s %s", visible, mMiniAppInfo == null ? "null" : mMiniAppInfo.getExtUuid());
        // Requests made before the content loads are dropped, not queued; onMiniAppLoaded replays
        // the visible case.
        if (!isMiniAppLoaded) {
            HyExtLogger.info(TAG, "[DEBUG] postSendAppearEvent isMiniAppLoaded=false,%s %s",
                    visible, mMiniAppInfo != null ? mMiniAppInfo.getExtUuid() : "null");
            return;
        }

        if (mMiniAppAppearTask != null) {
            mHandler.removeCallbacks(mMiniAppAppearTask);
            mMiniAppAppearTask = null;
        }

        mMiniAppAppearTask = new Runnable() {
            @Override
            public void run() {
                trySendAppearEvent(visible);
            }
        };
        mHandler.postDelayed(mMiniAppAppearTask, 100);
    }

    private void trySendAppearEvent(boolean visible) {
        HyExtLogger.debug(TAG, "[DEBUG] trySendAppearEvent %s %s %s", visible, mMiniAppInfo == null ? "null" : mMiniAppInfo.getExtUuid(), isMiniAppLastVisible);
        if (mMiniAppInfo == null) {
            HyExtLogger.info(TAG, "[DEBUG] trySendAppearEvent mExtMain=null,%s", visible);
            return;
        }

        mMiniAppAppearTask = null;

        // isMiniAppLastVisible makes events edge-triggered: for visible, visible, hidden, one
        // OnAppear and then one OnDisappear are posted.
        if (visible) {
            if (!isMiniAppLastVisible) {
                HyExtLogger.debug(TAG, "[DEBUG] onMiniAppAppear uuid=%s", mMiniAppInfo.getExtUuid());
                EventBus.getDefault().post(new HyExtEvent.OnAppear(mMiniAppInfo));
                isMiniAppLastVisible = true;
            }
        } else {
            if (isMiniAppLastVisible) {
                HyExtLogger.debug(TAG, "[DEBUG] onMiniAppDisappear uuid=%s", mMiniAppInfo.getExtUuid());
                EventBus.getDefault().post(new HyExtEvent.OnDisappear(mMiniAppInfo));
                isMiniAppLastVisible = false;
            }
        }
    }

    private void onHeartbeat() {
        MiniAppProxy.getReport().report("sys/ext_heartbeat/ext/interactive", mMiniAppInfo);
    }

    // 小程序心跳
    private Runnable mHeartbeatTask = null;

    private void startHeartbeat() {
        if (mHeartbeatTask != null) {
            mHandler.removeCallbacks(mHeartbeatTask);
            mHeartbeatTask = null;
        }

        // The first report comes 5000 ms after becoming visible, then each run reschedules itself;
        // with an interval of 60000, reports land at 5 s, 65 s and 125 s.
        mHeartbeatTask = new Runnable() {
            @Override
            public void run() {
                onHeartbeat();
                mHandler.postDelayed(mHeartbeatTask, HEARTBEAT_INTERVAL);
            }
        };

        mHandler.postDelayed(mHeartbeatTask, 5000);
    }

    private void stopHeartbeat() {
        if (mHeartbeatTask != null) {
            mHandler.removeCallbacks(mHeartbeatTask);
        }
        mHeartbeatTask = null;
    }

    // 上报小程序访问事件
    private Runnable mReportTask = null;

    /**
     * Several visible callbacks within 100 ms yield a single page-view report.
     */
    private void postReport() {
        if (mReportTask != null) {
            mHandler.removeCallbacks(mReportTask);
            mReportTask = null;
        }

        mReportTask = new Runnable() {
            @Override
            public void run() {
                tryReport();
            }
        };
        mHandler.postDelayed(mReportTask, 100);
    }

    private void tryReport() {
        mReportTask = null;
        // Uses the info current when the task fires; onDestroy cancels this task before clearing
        // that info.
        MiniAppProxy.getReport().report("pageview/hyext/%s/%d/pv/hyapp", mMiniAppInfo);
    }
}
