/*
 * Drives the beauty stream's log level from a dedicated HandlerThread. Ten seconds after
 * construction, and then every 10 s, collectRunnable sets level 0 and resets the error count. 100
 * ms later monitorRunnable sets level 5 if a level-4 callback arrived in that window, or 4 if none
 * did, and schedules the next round. A level-4 callback outside an error window opens its own 100
 * ms window at level 0, which catchFinishRunnable ends at level 5. release() must be called to
 * stop the loop and the thread.
 */
package com.duowan.live.util;

import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.auk.util.L;
import com.duowan.live.IBeautyStream;

public class BeautyLogMonitor {
    private static final String TAG = "BeautyLogMonitor";

    private IBeautyStream iBeautyStream;
    private HandlerThread mBeautyMonitorThread;
    private Handler mBeautyMonitorHandler;

    public static final long MONITOR_DURATION = 10 * 1000;
    public static final long COLLECT_DURATION = 100;
    /**
     * hasCatchError blocks new error windows until monitorRunnable clears it, and hasCatching is
     * true only while an error window is open.
     */
    private boolean hasCatchError = false;
    private boolean hasCatching = false;
    private int errorLogCount = 0;

    //日志监控每10s收集一次
    private Runnable monitorRunnable = new Runnable() {
        @Override
        public void run() {
            // The fields are read once into locals, so the null check and the calls see the same
            // values even if release() clears the fields in between.
            IBeautyStream beautyStream = iBeautyStream;
            Handler beautyMonitorHandler = mBeautyMonitorHandler;
            if (beautyStream == null || beautyMonitorHandler == null) {
                return;
            }
            L.info(TAG, "beauty log collect finish");
            // While an error window is open, this round leaves both the level and hasCatchError
            // alone, and catchFinishRunnable sets them instead.
            if (!hasCatching) {
                //只有在没有捕获日志的时候才关闭日志收集
                beautyStream.setBeautyLogLevel(errorLogCount > 0 ? 5 : 4);
                hasCatchError = false;
            }
            beautyMonitorHandler.postDelayed(collectRunnable, MONITOR_DURATION);
        }
    };

    private Runnable collectRunnable = new Runnable() {
        @Override
        public void run() {
            IBeautyStream beautyStream = iBeautyStream;
            Handler beautyMonitorHandler = mBeautyMonitorHandler;
            if (beautyStream == null || beautyMonitorHandler == null) {
                return;
            }
            L.info(TAG, "start collect beauty log");
            beautyStream.setBeautyLogLevel(0);
            // Errors logged before this point are dropped from the count.
            errorLogCount = 0;
            beautyMonitorHandler.postDelayed(monitorRunnable, COLLECT_DURATION);
        }
    };

    private Runnable catchFinishRunnable = new Runnable() {
        @Override
        public void run() {
            IBeautyStream beautyStream = iBeautyStream;
            Handler beautyMonitorHandler = mBeautyMonitorHandler;
            if (beautyStream == null || beautyMonitorHandler == null) {
                return;
            }
            L.info(TAG, "beauty error log collect finish");
            beautyStream.setBeautyLogLevel(5);
            hasCatchError = true;
            // hasCatchError stays true, so later errors open no new window until a monitorRunnable
            // run clears it.
            hasCatching = false;
            //这里只关闭日志收集不再启动下个一轮日志的搜集
        }
    };

    public BeautyLogMonitor(IBeautyStream iBeautyStream) {
        this.iBeautyStream = iBeautyStream;

        iBeautyStream.setBeautyLogLevel(4);

        mBeautyMonitorThread = new HandlerThread("beauty_monitor_thread");
        mBeautyMonitorThread.start();
        mBeautyMonitorHandler = new Handler(mBeautyMonitorThread.getLooper());
        mBeautyMonitorHandler.postDelayed(collectRunnable, MONITOR_DURATION);
    }

    public void onBeautyLogCallback(String msg, int level) {
        if (level == 4) {
            L.error("BeautyKit", msg);
            errorLogCount++;
        } else {
            L.info("BeautyKit", msg);
        }

        IBeautyStream beautyStream = iBeautyStream;
        Handler beautyMonitorHandler = mBeautyMonitorHandler;

        // Only the first level-4 callback opens a window, because hasCatchError is set right away
        // and later errors skip this block.
        if (level == 4 && beautyMonitorHandler != null && beautyStream != null && !hasCatchError) {
            L.error(TAG, "onBeautyError");
            beautyStream.setBeautyLogLevel(0);
            hasCatchError = true;
            hasCatching = true;
            beautyMonitorHandler.postDelayed(catchFinishRunnable, COLLECT_DURATION);
        }
    }

    /**
     * Clearing iBeautyStream first makes any runnable that still runs return early. After release,
     * callbacks are still logged but no longer change the level.
     */
    public void release() {
        iBeautyStream = null;

        if (mBeautyMonitorHandler != null) {
            mBeautyMonitorHandler.removeCallbacks(monitorRunnable);
            mBeautyMonitorHandler.removeCallbacks(collectRunnable);
            mBeautyMonitorHandler.removeCallbacks(catchFinishRunnable);
            mBeautyMonitorHandler = null;
        }

        if (mBeautyMonitorThread != null) {
            mBeautyMonitorThread.quit();
            mBeautyMonitorThread = null;
        }
    }
}
