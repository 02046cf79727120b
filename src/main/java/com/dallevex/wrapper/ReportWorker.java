/*
 * Runs posted Runnables on one background HandlerThread that is shared through a lazily built
 * double-checked singleton. The constructor starts the thread and wraps its Looper in a
 * BaseHandler that shares the TaskCounter. post raises that counter and queues the task, and
 * cannel removes a task and lowers the counter. A failed post tears the worker down through
 * release. release quits the looper, waits briefly for the thread to end, then clears the fields
 * and the singleton, so the next getInstance builds a fresh thread.
 */
package com.dallevex.wrapper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.dallevex.sdk.live.utils.YCLog;

/**
 * 上报实例，也可以用于子线程上执行其它工作。
 */
public class ReportWorker {
    private final static String TAG = "ReportWorker";

    private HandlerThread mThread = null;
    private Looper mLooper  = null;
    private Handler mHandler = null;
    private TaskCounter mCounter;

    private ReportWorker() {
        mCounter = new TaskCounter("ReportWorker");
        init();
    }

    /**
     * volatile so that the unlocked first read in getInstance sees a fully constructed worker
     * published by another thread.
     */
    private static volatile ReportWorker sInstance = null;

    /**
     * 获取单例
     */
    public static ReportWorker getInstance() {
        // The volatile field is read once into a local, and the second check inside the lock stops
        // two racing threads from each starting a worker thread.
        ReportWorker instance = sInstance;
        if (instance == null) {
            synchronized (ReportWorker.class) {
                instance = sInstance;
                if (instance == null) {
                    instance = new ReportWorker();
                    sInstance = instance;
                }
            }
        }
        return instance;
    }

    public synchronized void post(Runnable r) {
        mCounter.add();
        if ( mHandler != null ) {
            // Handler.post returns false when the looper is quitting, and the worker then releases
            // itself and drops its singleton.
            if (!mHandler.post(r)) {
                YCLog.error(TAG, "ReportWorker.post, failed!!!." );
                release();
            }
        }
    }

    /**
     * 在指定的 delay 后执行指定 task
     * @param r
     * @param delay
     */
    public synchronized void post(Runnable r, int delay) {
        mCounter.add();
        if ( mHandler != null ) {
            // delay is in milliseconds, as postDelayed takes it.
            if (!mHandler.postDelayed(r, delay)) {
                YCLog.error(TAG, "ReportWorker.post, failed!!!, delay=" + delay );
                release();
            }
        }
    }

    /**
     * 取消指定的 task
     * @param r
     */
    public synchronized void cannel(Runnable r) {
        if (mHandler != null) {
            mHandler.removeCallbacks(r);
        }
        mCounter.sub();
    }

    /**
     * 资源释放
     */
    public synchronized void release() {
        YCLog.info(TAG, "ReportWorker.release.");

        mCounter.reset();

        // After a first release has nulled these fields, later calls only log and reset the
        // counter.
        if (mLooper == null || mThread == null || mHandler == null) {
            return;
        }

        mLooper.quit();

        // 等待线程退出，最多约 2 秒
        int i = 0;
        // 100 checks spaced 20 ms apart bound the wait to about 2 s; if the thread is still alive
        // after that, the fields are cleared anyway.
        for ( i = 0; i < 100; ++i ) {
            if (mThread.isAlive()) {
                sleep(20);
            } else {
                YCLog.info(TAG, "ReportWorker.release, stopped at i=" + i);
                break;
            }
        }

        YCLog.info(TAG, "ReportWorker.release, done.");
        mLooper = null;
        mThread = null;
        mHandler = null;
        sInstance = null;
    }

    /**
     * 获取 Looper 对象
     */
    public Looper getLooper() {
        if (mHandler != null) {
            return mHandler.getLooper();
        } else {
            return null;
        }
    }

    /**
     * 运行在 worker 线程上
     * @param r
     */
    public void runOnWorkerThread(Runnable r) {
        // Compares the caller's looper with the worker's, so code already running on the worker
        // thread executes at once instead of queueing behind other tasks.
        if (Looper.myLooper() == getLooper()) {
            r.run();
        } else {
            post(r);
        }
    }

    private void init() {
        mCounter.reset();

        mThread = new HandlerThread(TAG);
        mThread.start();
        // HandlerThread.getLooper blocks until the started thread has prepared its looper, so the
        // handler below is always built on a ready looper.
        mLooper = mThread.getLooper();
        mHandler = new BaseHandler(mCounter, mLooper);
    }

    /**
     * Interruptions are swallowed, so the wait loop in release simply moves on to its next check.
     */
    private void sleep(int time) {
        try {
            Thread.sleep(time);
        } catch (Exception e) {
        }
    }
}
