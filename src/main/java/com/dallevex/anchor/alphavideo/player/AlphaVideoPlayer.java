/*
 * Player facade used from the caller's thread: it starts a RenderThread and from then on turns
 * each public call into a Message posted to that thread's RenderHandler, which does the GL and
 * decoding work. Every method holds mHandlerLock, so init, release and the posts never interleave
 * and messages reach the handler in call order. init must come first; before it or after release,
 * most calls only log and return, setPlayerListener only stores the listener, and startPlay
 * reports error 3 directly on the calling thread.
 */
package com.dallevex.anchor.alphavideo.player;

import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import com.dallevex.anchor.alphavideo.cover.CoverData;
import com.dallevex.anchor.alphavideo.cover.IVideoCover;
import com.dallevex.anchor.alphavideo.log.ALog;
import com.dallevex.anchor.alphavideo.utils.TagConst;

public class AlphaVideoPlayer implements IAlphaVideoPlayer {
    private static final String TAG = TagConst.parentTag("AlphaVideoPlayer");

    /**
     * Guards mThread, mHandler and mPlayerListener; a null thread or handler means there is no
     * render thread.
     */
    private final Object mHandlerLock = new Object();
    private RenderThread mThread;
    private Handler mHandler;
    private PlayerListener mPlayerListener;

    @Override
    public void init(Surface surface) {
        synchronized (mHandlerLock) {
            if (mThread != null) {
                ALog.e(TAG, "init, mThread has start.");
                return;
            }
            ALog.i(TAG, "init");
            mThread = new RenderThread();
            mThread.start();
            // Blocks until the thread has created its handler, so handler() below returns it.
            mThread.waitForReady();
            mHandler = mThread.handler();
            // Queued before WHAT_INIT because initEgl calls onPlayerPrepare while handling init;
            // sending the listener first lets it receive that callback.
            sendSetPlayerListener();
            mHandler.sendMessage(Message.obtain(mHandler, RenderHandler.WHAT_INIT, surface));
        }
    }

    @Override
    public void release() {
        synchronized (mHandlerLock) {
            if (threadInvalid()) {
                ALog.e(TAG, "release, mThread has stop.");
                return;
            }
            ALog.i(TAG, "send release");
            // The render thread handles this by quitting its looper, which drops any still-queued
            // messages; RenderThread then frees GL and decoder resources on its own thread before
            // ending.
            mHandler.sendEmptyMessage(RenderHandler.WHAT_RELEASE);
            try {
                // 等待渲染线程结束，设置超时防止无限等待
                mThread.join(3000);
            } catch (Throwable e) {
                ALog.i(TAG, "release, thread join error, e=%s", e);
                e.printStackTrace();
            } finally {
                ALog.i(TAG, "release finally");
                // Fields are cleared even if the join timed out, so a later init starts a fresh
                // thread; the listener is cleared too and has to be set again.
                mThread = null;
                mHandler = null;
                mPlayerListener = null;
            }
        }
    }


    @Override
    public void setPlayerListener(PlayerListener playerListener) {
        synchronized (mHandlerLock) {
            // Stored even with no thread so that the next init delivers it.
            this.mPlayerListener = playerListener;
            if (threadInvalid()) {
                return;
            }
            sendSetPlayerListener();
        }
    }

    private void sendSetPlayerListener() {
        // A null listener is still sent, which clears the one held by the handler.
        if (mPlayerListener != null) {
            ALog.i(TAG, "sendSetPlayerListener");
        }
        mHandler.sendMessage(Message.obtain(mHandler, RenderHandler.WHAT_SET_PLAYER_LISTENER, mPlayerListener));
    }

    @Override
    public void updateSize(int width, int height) {
        synchronized (mHandlerLock) {
            if (threadInvalid()) {
                ALog.e(TAG, "updateSize, mThread has stop.");
                return;
            }
            ALog.i(TAG, "send updateSize, width=%d, height=%d", width, height);
            // Width and height travel in arg1 and arg2; until both are non-zero the handler skips
            // every frame.
            mHandler.sendMessage(Message.obtain(mHandler, RenderHandler.WHAT_UPDATE_SURFACE_SIZE, width, height, null));
        }
    }

    @Override
    public void setLoopCount(int loopCount) {
        synchronized (mHandlerLock) {
            if (threadInvalid()) {
                ALog.i(TAG, "setLoopCount, mThread has stop.");
                return;
            }
            ALog.i(TAG, "send setLoopCount, loopCount=%d", loopCount);
            // Boxed into obj and only read when the next startPlay creates a decoder; a video
            // already playing keeps its count.
            mHandler.sendMessage(Message.obtain(mHandler, RenderHandler.WHAT_SET_LOOP_COUNT, loopCount));
        }
    }


    @Override
    public void startPlay(String filePath, VideoCallback videoCallback) {
        synchronized (mHandlerLock) {
            if (threadInvalid()) {
                ALog.e(TAG, "start, mThread has stop.");
                if (mPlayerListener != null) {
                    // This error is reported synchronously on the caller's thread; other startPlay
                    // errors arrive later on the render thread.
                    mPlayerListener.onPlayerError(3);
                }
                return;
            }
            ALog.i(TAG, "send startPlay, filePath=%s", filePath);
            // Path and callback travel as a two-element array that handleMessage unpacks by index.
            mHandler.sendMessage(Message.obtain(mHandler, RenderHandler.WHAT_START_PLAY, new Object[]{filePath, videoCallback}));
        }
    }

    @Override
    public void stopPlay() {
        synchronized (mHandlerLock) {
            if (threadInvalid()) {
                ALog.e(TAG, "stop, mThread has stop.");
                return;
            }
            ALog.i(TAG, "send stopPlay");
            mHandler.sendEmptyMessage(RenderHandler.WHAT_STOP_PLAY);
        }
    }


    @Override
    public void addCover(int position, IVideoCover coverProvider) {
        synchronized (mHandlerLock) {
            if (threadInvalid()) {
                ALog.e(TAG, "addCover, mThread has stop.");
                return;
            }
            ALog.i(TAG, "send addCover, key=%d", position);
            mHandler.sendMessage(Message.obtain(mHandler, RenderHandler.WHAT_ADD_VIDEO_COVER, position, 0, coverProvider));
        }
    }

    @Override
    public void updateCover(int position, CoverData coverData) {
        synchronized (mHandlerLock) {
            if (threadInvalid()) {
                ALog.e(TAG, "addCover, mThread has stop.");
                return;
            }
            ALog.i(TAG, "send updateCover, key=%d", position);
            mHandler.sendMessage(Message.obtain(mHandler, RenderHandler.WHAT_UPDATE_VIDEO_COVER, position, 0, coverData));
        }
    }

    @Override
    public void removeCover(int position) {
        synchronized (mHandlerLock) {
            if (threadInvalid()) {
                ALog.e(TAG, "removeCover, mThread has stop.");
                return;
            }
            ALog.i(TAG, "send removeCover, key=%d", position);
            // Unlike add and update, the position is boxed into obj, and the handler reads it from
            // obj rather than arg1; both sides must change together.
            mHandler.sendMessage(Message.obtain(mHandler, RenderHandler.WHAT_REMOVE_VIDEO_COVER, position));
        }
    }

    private boolean threadInvalid() {
        return mThread == null || mHandler == null;
    }

}
