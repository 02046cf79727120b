/*
 * Hosts a GLRenderHandler on its own Looper. Callers start the thread, call waitForReady to block
 * until the handler exists, and then send messages through handler(). When the loop ends, normally
 * or by a throwable, the handler's GL resources are released on this thread and the ready flag is
 * cleared.
 */
package com.dallevex.anchor.framerender;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.anchor.render.log.RenderLog;

/**
 * EGL thread for rendering.
 */
public class GLRenderThread extends Thread {
    private static final String TAG = "GLRenderThread";
    
    /**
     * Guards mReady and carries the wait and notify between this thread and callers of
     * waitForReady.
     */
    private final Object mStartLock = new Object();
    private volatile GLRenderHandler mHandler;
    private boolean mReady = false;
    
    public GLRenderThread() {
        super("GLRenderThread");
    }
    
    @Override
    public void run() {
        try {
            RenderLog.i(TAG, "run, Looper.prepare");
            Looper.prepare();
            
            mHandler = new GLRenderHandler(Looper.myLooper());
            
            synchronized (mStartLock) {
                RenderLog.i(TAG, "run, mReady true");
                mReady = true;
                // notifyAll wakes every caller blocked in waitForReady, not just one.
                mStartLock.notifyAll();
            }
            
            Looper.loop();
        } catch (Throwable e) {
            RenderLog.e(TAG, "run, RenderThread Throwable e=%s", e);
            e.printStackTrace();
        } finally {
            RenderLog.i(TAG, "run, RenderThread quit finally");
            // This runs after Looper.loop returns, for example once WHAT_RELEASE has quit the
            // looper, so GL teardown happens on the thread that owns the context.
            mHandler.release();
            mHandler = null;
            
            synchronized (mStartLock) {
                mReady = false;
            }
        }
    }
    
    /**
     * Waits until the render thread is ready to receive messages.
     */
    public void waitForReady() {
        synchronized (mStartLock) {
            while (!mReady) {
                try {
                    // An interrupt is swallowed and the loop waits again, so this returns only
                    // once mReady is true.
                    mStartLock.wait();
                } catch (final InterruptedException e) {
                }
            }
        }
    }
    
    /**
     * Null before the thread is ready and after its loop has ended.
     */
    public Handler handler() {
        return mHandler;
    }
}
