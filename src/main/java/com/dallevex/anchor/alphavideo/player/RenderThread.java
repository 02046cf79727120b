/*
 * Thread that hosts a Looper and the RenderHandler bound to it. run() prepares the looper, creates
 * the handler and signals waitForReady() through mStartLock before looping; when the loop ends it
 * calls the handler's release() on this same thread.
 */
package com.dallevex.anchor.alphavideo.player;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.anchor.alphavideo.log.ALog;
import com.dallevex.anchor.alphavideo.utils.TagConst;

/**
 * 线程，用来创建Looper
 */
class RenderThread extends Thread {
    private static final String TAG = TagConst.parentTag("RenderThread");

    private final Object mStartLock = new Object();
    /**
     * Guarded by mStartLock; true once mHandler exists.
     */
    private boolean mReady = false;
    private volatile RenderHandler mHandler;

    RenderThread() {
        super(TAG);
    }

    @Override
    public void run() {
        try {
            ALog.i(TAG, "run, Looper.prepare");
            Looper.prepare();
            // Created after Looper.prepare so the handler binds to this thread's looper.
            mHandler = new RenderHandler(Looper.myLooper());
            // Handler创建完成，唤醒waitForReady()中等待的线程
            synchronized (mStartLock) {
                ALog.i(TAG, "run, mReady true");
                mReady = true;
                mStartLock.notifyAll();
            }
            Looper.loop();
        } catch (Throwable e) {
            ALog.e(TAG, "run, RenderThread Throwable e=%s", e);
            e.printStackTrace();
        } finally {
            ALog.i(TAG, "run, RenderThread quit finally");
            // Runs after quit or an uncaught Throwable, freeing GL and decoder resources on the
            // thread that created them.
            mHandler.release();
            mHandler = null;
            synchronized (mStartLock) {
                mReady = false;
            }
        }
    }

    /**
     * 阻塞调用线程，等到Handler创建成功。
     */
    void waitForReady() {
        synchronized (mStartLock) {
            // The flag is re-checked after each wake and interrupts are ignored, so the caller
            // waits until the handler exists.
            while (!mReady) {
                try {
                    mStartLock.wait();
                } catch (InterruptedException ie) { /* not expected */ }
            }
        }
    }

    Handler handler() {
        return mHandler;
    }

}
