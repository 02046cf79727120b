package com.dallevex.mint.aidetect.manager;

import android.os.Handler;
import android.os.HandlerThread;

import com.dallevex.mint.aidetect.api.AiDetectConfig;

/**
 * The detect manager on a thread of its own: start, switch, draw and stop run there in the order
 * they are called, and the frames' textures are read through an EGL context shared with the
 * render thread (needCreateEglContext), so detection doesn't hold up rendering.
 */
public class AsyncAiDetectManager extends AiDetectManager {
    private HandlerThread mThread;
    private Handler mHandler;

    @Override
    public boolean needCreateEglContext() {
        return true;
    }

    @Override
    public void start(final AiDetectConfig config, final DetectProvider detectProvider) {
        if (mThread == null) {
            mThread = new HandlerThread("AsyncAiDetect");
            mThread.start();
            mHandler = new Handler(mThread.getLooper());
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AsyncAiDetectManager.super.start(config, detectProvider);
            }
        });
    }

    @Override
    public void switchDetect(final AiDetectConfig config) {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    AsyncAiDetectManager.super.switchDetect(config);
                }
            });
        }
    }

    @Override
    public void draw(final int textureId, final int frameId) {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    AsyncAiDetectManager.super.draw(textureId, frameId);
                }
            });
        }
    }

    @Override
    public void stop() {
        if (mThread == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                AsyncAiDetectManager.super.stop();
            }
        });
        // Queued calls, the stop above last, still run before the thread ends.
        mThread.quitSafely();
        mThread = null;
        mHandler = null;
    }
}
