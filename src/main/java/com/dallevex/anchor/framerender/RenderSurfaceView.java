/*
 * Hosts a translucent SurfaceView drawn above its window and forwards surface lifecycle events and
 * caller commands to a dedicated GL render thread as Handler messages. surfaceCreated starts the
 * thread and hands it the Surface. surfaceChanged and surfaceDestroyed queue size and release
 * messages. Public commands such as adding objects, updating their data or setting the frame rate
 * are queued the same way. mThread and mHandler are shared state guarded by mHandlerLock, and
 * every command is logged and dropped while either is null, that is before the surface exists or
 * after it is destroyed. Registered listeners hear when the render becomes ready and when its
 * surface is destroyed.
 */
package com.dallevex.anchor.framerender;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dallevex.anchor.render.RenderData;
import com.dallevex.anchor.render.RenderObject;
import com.dallevex.anchor.render.log.RenderLog;

import java.util.ArrayList;

/**
 * Render surface view.
 * Use surface to create opengl env.
 */
public class RenderSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "RenderSurfaceView";

    /**
     * 子线程使用
     */
    private GLRenderThread mThread;
    private Handler mHandler;
    /**
     * Guards mThread and mHandler so that a command cannot read the handler while the surface
     * callbacks are creating or clearing it.
     */
    private final Object mHandlerLock = new Object();

    /**
     * Listeners are called directly from the surface callbacks, and add and remove touch this list
     * without taking mHandlerLock.
     */
    private ArrayList<RenderListener> mListeners = new ArrayList<>();

    public interface RenderListener {
        /**
         * render上下文准备好
         */
        void onRenderReady();

        /**
         * render上下文销毁
         */
        void onRenderSurfaceDestroy();
    }

    public RenderSurfaceView(Context context) {
        this(context, null);
    }

    public RenderSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RenderSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Places the surface above the window, and the TRANSLUCENT format lets transparent pixels
        // show the content beneath.
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        getHolder().addCallback(this);
    }

    /**
     * While a thread exists, a second call logs and returns without sending another surface. The
     * handler is read only after waitForReady returns. The Surface is then posted as message 0, so
     * it is queued ahead of any command this view sends.
     */
    private void initRender(Surface surface) {
        synchronized (mHandlerLock) {
            if (mThread != null) {
                RenderLog.e(TAG, "init, mThread has start.");
                return;
            }

            RenderLog.i(TAG, "init");
            mThread = new GLRenderThread();
            mThread.start();
            mThread.waitForReady();
            mHandler = mThread.handler();

            mHandler.sendMessage(Message.obtain(mHandler, 0, surface));
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Listeners are told the render is ready once the Surface message is queued, which can be
        // before the render thread has handled it.
        initRender(holder.getSurface());
        if (mListeners != null && mListeners.size() > 0) {
            for (RenderListener listener : mListeners) {
                listener.onRenderReady();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        synchronized (mHandlerLock) {
            if (threadInvalid()) {
                RenderLog.e(TAG, "updateSize, mThread has stop.");
                return;
            }

            RenderLog.i(TAG, "send updateSize, width=%d, height=%d", width, height);
            // Width and height travel in arg1 and arg2 of message 5.
            mHandler.sendMessage(Message.obtain(mHandler, 5, width, height, null));
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (mHandlerLock) {
            if (threadInvalid()) {
                RenderLog.e(TAG, "release, mThread has stop.");
                return;
            }

            RenderLog.i(TAG, "send release");
            // Release is queued before the references are cleared, so the old thread still
            // receives it. Afterwards threadInvalid is true and commands are ignored until the
            // next surfaceCreated starts a new thread.
            mHandler.sendMessage(Message.obtain(mHandler, 1));
            mThread = null;
            mHandler = null;

            if (mListeners != null && mListeners.size() > 0) {
                for (RenderListener listener : mListeners) {
                    listener.onRenderSurfaceDestroy();
                }
            }
        }
    }

    /**
     * start render.
     */
    public void startRender() {
        synchronized (mHandlerLock) {
            if (threadInvalid()) {
                RenderLog.e(TAG, "startRender, mThread has stop.");
                return;
            }

            RenderLog.i(TAG, "startRender");
            mHandler.sendMessage(Message.obtain(mHandler, 3));
        }
    }

    /**
     * stop render.
     */
    public void stopRender() {
        synchronized (mHandlerLock) {
            if (threadInvalid()) {
                RenderLog.e(TAG, "stopRender, mThread has stop.");
                return;
            }

            RenderLog.i(TAG, "stopRender");
            mHandler.sendMessage(Message.obtain(mHandler, 4));
        }
    }

    public void addRenderObject(int key, RenderObject renderObject) {
        synchronized (mHandlerLock) {
            if (threadInvalid()) {
                RenderLog.e(TAG, "addRenderObject, mThread has stop.");
                return;
            }

            RenderLog.i(TAG, "send addRenderObject, key=%d", key);
            // The key goes in arg1 and the object in obj, and arg2 is left at 0.
            mHandler.sendMessage(Message.obtain(mHandler, 7, key, 0, renderObject));
        }
    }

    /**
     * @param key        it's {@link RenderObject} key.
     * @param renderData new data for that render object.
     */
    public void updateRenderData(int key, RenderData renderData) {
        synchronized (mHandlerLock) {
            if (threadInvalid()) {
                RenderLog.e(TAG, "updateRenderData, mThread has stop.");
                return;
            }

            RenderLog.i(TAG, "send updateRenderData, key=%d", key);
            mHandler.sendMessage(Message.obtain(mHandler, 8, key, 0, renderData));
        }
    }

    public void removeRender(int key) {
        synchronized (mHandlerLock) {
            if (threadInvalid()) {
                RenderLog.e(TAG, "removeRender, mThread has stop.");
                return;
            }

            RenderLog.i(TAG, "send removeRender, key=%d", key);
            // Here the key travels boxed in obj rather than in arg1 as the add and update messages
            // carry it.
            mHandler.sendMessage(Message.obtain(mHandler, 9, Integer.valueOf(key)));
        }
    }

    /**
     * set view draw fps.
     */
    public void setFPS(int fps) {
        synchronized (mHandlerLock) {
            if (threadInvalid()) {
                RenderLog.e(TAG, "setFPS, mThread has stop.");
                return;
            }

            RenderLog.i(TAG, "send setFPS, key=%d", fps);
            mHandler.sendMessage(Message.obtain(mHandler, 12, Integer.valueOf(fps)));
        }
    }

    /**
     * True before the first surfaceCreated and after surfaceDestroyed, which clears both
     * references together.
     */
    private boolean threadInvalid() {
        return mThread == null || mHandler == null;
    }

    public void addRenderListener(RenderListener listener) {
        if (mListeners != null) {
            mListeners.add(listener);
        }
    }

    public void removeRenderListener(RenderListener listener) {
        if (mListeners != null) {
            mListeners.remove(listener);
        }
    }
}
