/*
 * Watches BeautyKit log traffic and adjusts BKLogInit's log level on a private handler thread.
 * Every 10 s, collectRunnable sets the level to 0 and resets the error count for a 100 ms window.
 * monitorRunnable then sets level 5 if any level-4 message arrived in that window, or 4 if none
 * did, and schedules the next window. Separately, a level-4 message in onBeautyLogCallback can
 * open its own 100 ms window, which catchFinishRunnable closes with level 5. The count and flags
 * are shared between the callback's caller and the monitor thread, and release() ends the cycle.
 */
package com.dallevex.magics.mint.logger;

import android.os.Handler;
import android.os.HandlerThread;

import com.duowan.auk.util.L;
import com.dallevex.mint.filter.beauty.BKLogInit;

public class BeautyLogMonitor {

    private static final String TAG = "BeautyLogMonitor";
    private int errorLogCount = 0;

    private HandlerThread mBeautyMonitorThread;
    private Handler mBeautyMonitorHandler;
    public static final long MONITOR_DURATION = 10000;
    public static final long COLLECT_DURATION = 100;
    /**
     * Set when a level-4 message opens a capture window; blocks further windows until
     * monitorRunnable clears it, which it does only when no capture is in progress.
     */
    private boolean hasCatchError = false;
    /**
     * True from the opening error until catchFinishRunnable runs; while true, monitorRunnable
     * leaves the level as the capture set it.
     */
    private boolean hasCatching = false;

    public BeautyLogMonitor() {
        BKLogInit.setLogLevel(4);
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

        // Only the first level-4 message after a monitor pass opens a capture; later ones are
        // still logged and counted.
        if (level == 4 && mBeautyMonitorHandler != null && !hasCatchError) {
            L.error(TAG,"onBeautyError");
            BKLogInit.setLogLevel(0);
            hasCatchError = true;
            hasCatching = true;
            mBeautyMonitorHandler.postDelayed(catchFinishRunnable, COLLECT_DURATION);
        }
    }

    private Runnable collectRunnable = new Runnable() {
        @Override
        public void run() {
            // release() nulls the field, so a run that lands afterwards stops here and does not
            // reschedule.
            Handler handler = mBeautyMonitorHandler;
            if (handler == null) {
                return;
            }
            L.info(TAG,"start collect beauty log");
            BKLogInit.setLogLevel(0);
            errorLogCount = 0;
            handler.postDelayed(monitorRunnable, COLLECT_DURATION);
        }
    };

    private Runnable monitorRunnable = new Runnable() {
        @Override
        public void run() {
            Handler handler = mBeautyMonitorHandler;
            if (handler == null) {
                return;
            }
            L.info(TAG,"beauty log collect finish");
            if (!hasCatching) {
                BKLogInit.setLogLevel( errorLogCount > 0 ? 5 : 4);
                hasCatchError = false;
            }
            handler.postDelayed(collectRunnable, MONITOR_DURATION);
        }
    };

    private Runnable catchFinishRunnable = new Runnable() {
        @Override
        public void run() {
            Handler handler = mBeautyMonitorHandler;
            if (handler == null) {
                return;
            }
            L.info(TAG,"beauty error log collect finish");
            BKLogInit.setLogLevel(5);
            hasCatchError = true;
            hasCatching = false;
        }
    };

    /**
     * Cancels all three runnables before quitting the looper; the null checks make a second call a
     * no-op.
     */
    public void release() {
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
