/*
 * Runs an AudioKitJni instance on one dedicated HandlerThread, so setup, parameter changes,
 * per-buffer processing and teardown happen on that thread in the order they were posted. init
 * starts the thread and queues creation of the native instance. setParam and process queue
 * messages that AsyncHandler dispatches to that same instance. Each processed buffer yields a mix
 * rate that goes back through onResult to the Listener, which is called on the worker thread.
 * close queues teardown, waits for the queue to drain and the thread to end, and afterwards init
 * may start a fresh thread.
 */
package com.dallevex.live.audiokit;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.duowan.auk.util.L;

import java.lang.ref.WeakReference;

/**
 * 处理结果单线程返回
 */
public class AsyncAudioKit {

    private static final String TAG = "AsyncAudioKit";

    private HandlerThread mHandlerThread;

    private AsyncHandler mHandler;

    /**
     * Read on the worker thread each time a result arrives; while it is null, results are dropped.
     */
    private Listener mListener;

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * A second call while the thread exists returns early, so the native instance is never created
     * twice. channel and byteNumber travel in the message's two int arguments.
     */
    public void init(int channel, int byteNumber) {
        if (mHandlerThread != null) {
            L.error(TAG, "init, mHandlerThread has already start.");
            return;
        }
        mHandlerThread = new HandlerThread(TAG);
        mHandlerThread.start();
        mHandler = new AsyncHandler(mHandlerThread.getLooper(), this);

        mHandler.sendMessage(Message.obtain(mHandler, AsyncHandler.WHAT_INIT, channel, byteNumber));
    }

    public void setParam(float mixRate) {
        if (mHandler == null) {
            L.error(TAG, "setParam, mHandlerThread has already stop.");
            return;
        }
        // mixRate is boxed to a Float here and unboxed again in handleMessage.
        mHandler.sendMessage(Message.obtain(mHandler, AsyncHandler.WHAT_SET_PARAM, mixRate));
    }

    public void process(byte[] inputData) {
        if (mHandler == null) {
            L.error(TAG, "process, mHandlerThread has already stop.");
            return;
        }
        // The input is copied on the caller's thread right away and handed to the worker with its
        // own process message.
        mHandler.sendMessage(Message.obtain(mHandler, AsyncHandler.WHAT_PROCESS, inputData.clone()));
    }

    public void close() {
        if (mHandler == null) {
            L.error(TAG, "close, mHandlerThread has already stop.");
            return;
        }
        // quitSafely lets every message already queued run before the looper stops, including this
        // close and any pending process. join blocks the caller until then, so the native instance
        // is released before this method returns.
        mHandler.sendEmptyMessage(AsyncHandler.WHAT_CLOSE);
        try {
            mHandlerThread.quitSafely();
            mHandlerThread.join();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clearing both fields makes later calls return early and lets init start a new thread.
        mHandlerThread = null;
        mHandler = null;
    }

    private void onResult(float mixRate) {
        if (mListener != null) {
            mListener.onResult(mixRate);
        }
    }

    private static class AsyncHandler extends Handler {

        private static final int WHAT_INIT = 0;

        private static final int WHAT_SET_PARAM = 1;

        private static final int WHAT_PROCESS = 2;

        private static final int WHAT_CLOSE = 3;

        /**
         * Held weakly so queued messages do not keep the outer object reachable; once it has been
         * collected, every message is ignored.
         */
        private final WeakReference<AsyncAudioKit> mWrapper;

        /**
         * Created, used and released only on the worker thread.
         */
        private AudioKitJni mAudioKitJni;

        private AsyncHandler(Looper looper, AsyncAudioKit wrapper) {
            super(looper);
            mWrapper = new WeakReference<>(wrapper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mWrapper.get() == null) {
                L.error(TAG, "AsyncHandler handleMessage mWrapper.get() == null");
                return;
            }
            switch (msg.what) {
                case WHAT_INIT:
                    init(msg.arg1, msg.arg2);
                    break;

                case WHAT_SET_PARAM:
                    setParam((Float) msg.obj);
                    break;

                // Each process message stores its own buffer and then runs processing, so one
                // result is produced per buffer passed to process.
                case WHAT_PROCESS:
                    updateInputData((byte[]) msg.obj);
                    process();
                    break;

                case WHAT_CLOSE:
                    close();
                    break;
                default:
                    break;
            }

        }

        private void init(int channel, int byteNumber) {
            if (mAudioKitJni != null) {
                L.error(TAG, "init, mAudioKitJni has already init.");
                return;
            }
            mAudioKitJni = new AudioKitJni();
            mAudioKitJni.init(channel, byteNumber);
        }

        private void setParam(float mixRate) {
            if (mAudioKitJni == null) {
                L.error(TAG, "setParam, mAudioKitJni is null.");
                return;
            }
            mAudioKitJni.setParam(mixRate);
        }

        private void updateInputData(byte[] inputData) {
            if (mAudioKitJni != null) {
                mAudioKitJni.updateInputData(inputData);
            }
        }

        /**
         * Does nothing before init or after close, so buffers queued outside that window produce
         * no result.
         */
        private void process() {
            if (mAudioKitJni != null && mWrapper.get() != null) {
                float mixRate = mAudioKitJni.process();
                mWrapper.get().onResult(mixRate);
            }
        }

        private void close() {
            if (mAudioKitJni == null) {
                L.error(TAG, "close, mAudioKitJni has already close.");
                return;
            }
            mAudioKitJni.close();
            mAudioKitJni = null;
        }

    }

    public interface Listener {
        void onResult(float mixRate);
    }


}
