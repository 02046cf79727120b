/*
 * Runs an AI detector on its own HandlerThread: each public call becomes a Message, and the nested
 * DetectHandler forwards it to the detector that getImpl() supplies. init must come first, because
 * it creates the thread and handler, and the calls that send messages do nothing while mHandler is
 * null. All messages share one looper, so the detector receives calls in the order they were sent.
 * Results travel back through DetectHandler's listener callback into onDetectResult, which posts
 * them to the call handler if one is set. release sends the release message, stops the thread and
 * clears both fields, so init can run again.
 */
package com.dallevex.mint.aidetect.api;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.dallevex.HYHumanAction.DetectInfo.HYDetectInfo;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.logutils.MintLog;

import java.lang.ref.WeakReference;

/**
 * 异步调用检测基类，提供了子线程的处理
 */
public abstract class AbsAsyncAIDetect extends AbsAIDetect{

    /**
     * mHandler and mHandlerThread are both null before init and after release, and init only
     * creates them when both are null.
     */
    protected DetectHandler mHandler;
    protected HandlerThread mHandlerThread;
    /**
     * Target for result delivery; while null, the listener is invoked directly on the detect
     * thread.
     */
    private Handler mCallHandler;

    public AbsAsyncAIDetect() {
    }

    /**
     * This field is read each time a result arrives, so a new handler applies to every later
     * result, including results from frames that are already queued.
     */
    public void setCallHandler(Handler handler)
    {
        mCallHandler = handler;
    }

    @Override
    public void init(Context context, HYDetectCommonNative.HYDetectMode mode, String jsonStr) {
        if (context == null) {
            MintLog.error(getTag(), "init, context == null");
            return;
        }
        // A second init without a release between them is logged and ignored, so the old thread
        // and detector stay in use.
        if (mHandlerThread == null && mHandler == null) {
            MintLog.info(getTag(),"AI detect init");
            mHandlerThread = new HandlerThread(getTag());
            mHandlerThread.start();
            mHandler = new DetectHandler(mHandlerThread.getLooper(), this, getTag());
            // The array order must match the casts in the WHAT_INIT case: context, mode, jsonStr,
            // then the boxed extra-face flag read at this moment.
            mHandler.sendMessage(
                    Message.obtain(mHandler, DetectHandler.WHAT_INIT, new Object[]{context, mode, jsonStr, mUseExtraFace}));
        } else {
            MintLog.error(getTag(),"AI detect has init");
        }
    }

    @Override
    public void setEnableExtraFace(boolean enableExtraFace) {
        // The boolean is boxed into msg.obj and unboxed again in handleMessage.
        if (mHandler != null)
            mHandler.sendMessage(Message.obtain(mHandler, DetectHandler.WHAT_EXTRA_FACE, enableExtraFace));
    }

    @Override
    public void setMaxFaceCount(int maxFaceCount) {
        if (mHandler != null)
            mHandler.sendMessage(Message.obtain(mHandler, DetectHandler.WHAT_SET_MAX_FACE, maxFaceCount));
    }

    @Override
    public void setEnableExtraDetectFunction(boolean enable, HYDetectCommonNative.DetectFunction faceDetectFunction, String config) {
        if (mHandler != null) {
            Object[] params = new Object[]{enable, faceDetectFunction, config};
            mHandler.sendMessage(Message.obtain(mHandler, DetectHandler.WHAT_SET_ExtraDetectFunction, params));
        }
    }

    @Override
    public void start() {
        if (mHandler == null)
            return;
        // mHasStart changes on the caller's thread before the worker handles the message, so
        // repeated start calls queue only one WHAT_START until stop is called.
        if (!mHasStart) {
            mHasStart = true;
            mHandler.sendEmptyMessage(DetectHandler.WHAT_START);
        }
    }

    @Override
    public void stop() {
        if (mHandler == null)
            return;
        if (mHasStart) {
            mHasStart = false;
            mHandler.sendEmptyMessage(DetectHandler.WHAT_STOP);
        }
    }

    @Override
    public void release() {
        if (mHandler == null) {
            MintLog.error(getTag(), "release, mHandler == null");
            return;
        }
        MintLog.info(getTag(),"AI detect release");
        // The release message is queued before quitSafely, and quitSafely still delivers messages
        // that are already due, so the detector is released on its own thread.
        mHandler.sendEmptyMessage(DetectHandler.WHAT_RELEASE);
        try {
            mHandlerThread.quitSafely();
            // The join waits at most 2000 ms; the fields below are cleared even if the thread is
            // still running by then.
            mHandlerThread.join(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mHandlerThread = null;
        mHandler = null;
        mHasStart = false;
    }

    @Override
    public void detect(int frameId, HYFaceInfo[] face, byte[] frameData, HYDetectCommonNative.DataFormatType frameFormat, int width, int height, int frameStride) {
        if (mHandler == null) {
            Log.e(getTag(), "detect, mHandler == null");
            return;
        }

        // The frame array is queued by reference, so changes the caller makes to it before the
        // worker runs are what gets detected. The element order must match the casts in the
        // WHAT_DETECT case.
        mHandler.sendMessage(Message.obtain(mHandler, DetectHandler.WHAT_DETECT,
                new Object[]{frameId, face, frameData, frameFormat, width, height, frameStride}));
    }

    @Override
    public void detect(DetectInputInfo inputInfo) {
        if (mHandler == null) {
            Log.e(getTag(), "detect, mHandler == null");
            return;
        }
        // In test mode, hasMessages shows whether an earlier frame is still waiting in the queue;
        // frames are never dropped here, only queued.
        if (MintConfig.getInstance().isTestMode())
        {
            Log.i("FrameFilterControl", "face detect send msg: " + inputInfo.frameId + ", hasMessages="+mHandler.hasMessages(DetectHandler.WHAT_DETECT_2));
        }
        mHandler.sendMessage(Message.obtain(mHandler, DetectHandler.WHAT_DETECT_2, inputInfo));
    }

    /**
     * DetectHandler calls this on the detect thread during init, once for each handler, and caches
     * the result.
     */
    protected abstract IAiDetect getImpl();

    @Override
    public HYDetectCommonNative.DetectFunction getDetectFunction() {
        return null;
    }

    /**
     * This is called on the detect thread. mListener is read when the posted Runnable runs, so a
     * listener cleared after posting receives nothing.
     */
    protected void onDetectResult(int frameId, int mode, byte[] frameData, int orientation,
                                  HYDetectInfo detectInfo)
    {
        if (mCallHandler != null)
        {
            mCallHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onDetectResult(frameId, mode, frameData, orientation, detectInfo);
                    }
                }
            });
        }
        else
        {
            if (mListener != null) {
                mListener.onDetectResult(frameId, mode, frameData, orientation, detectInfo);
            }
        }
    }

    /**
     * The outer object is held only weakly, so queued messages do not keep it alive; once it has
     * been collected, every message is dropped with a log entry. The handler also acts as the
     * detector's listener and relays results outward.
     */
    public static class DetectHandler extends Handler implements IAiDetect.Listener {

        /**
         * These codes must stay distinct. handleMessage ignores any value without a case.
         */
        public static final int WHAT_RELEASE = 5;
        public static final int WHAT_DETECT = 3;
        public static final int WHAT_DETECT_2 = 4;
        public static final int WHAT_INIT = 0;
        public static final int WHAT_START = 1;
        public static final int WHAT_STOP = 2;
        public static final int WHAT_EXTRA_FACE = 6;
        public static final int WHAT_SET_MAX_FACE = 7;
        public static final int WHAT_SET_ExtraDetectFunction = 8;

        protected final WeakReference<AbsAsyncAIDetect> mWrapper;
        protected IAiDetect mImpl;
        protected String TAG;

        public DetectHandler(Looper looper, AbsAsyncAIDetect impl, String tag)
        {
            super(looper);
            mWrapper = new WeakReference<>(impl);
            TAG = tag;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mWrapper.get() == null) {
                MintLog.error(TAG, "DetectHandler handleMessage mWrapper.get() == null");
                return;
            }
            switch (msg.what) {
                case WHAT_INIT:
                    // The casts follow the order of the array built in init; the Boolean is
                    // unboxed when passed as the enableExtraFace parameter.
                    Object[] params = (Object[]) msg.obj;
                    init((Context) params[0], (HYDetectCommonNative.HYDetectMode) params[1], (String) params[2], (Boolean) params[3]);
                    break;
                case WHAT_START:
                    start();
                    break;
                case WHAT_RELEASE:
                    release();
                    break;
                case WHAT_STOP:
                    stop();
                    break;
                case WHAT_EXTRA_FACE:
                    setEnableExtraFace((boolean) msg.obj);
                    break;
                case WHAT_SET_MAX_FACE:
                    setMaxFace((int) msg.obj);
                    break;
                case WHAT_SET_ExtraDetectFunction:
                    Object[] params2 = (Object[]) msg.obj;
                    setEnableExtraDetectFunction((boolean) params2[0], (HYDetectCommonNative.DetectFunction) params2[1], (String) params2[2]);
                    break;
                case WHAT_DETECT:
                    Object[] params1 = (Object[]) msg.obj;
                    detect(
                            (int) params1[0],
                            (HYFaceInfo[]) params1[1],
                            (byte[]) params1[2],
                            (HYDetectCommonNative.DataFormatType) params1[3],
                            (int) params1[4],
                            (int) params1[5],
                            (int) params1[6]
                    );
                    break;
                case WHAT_DETECT_2:
                    detect((DetectInputInfo) msg.obj);
                    break;
            }
        }

        private void init(Context context, HYDetectCommonNative.HYDetectMode mode, String jsonStr, boolean enableExtraFace) {
            AbsAsyncAIDetect faceDetect = mWrapper.get();
            // The detector is created lazily on the first init message and reused by later ones.
            if (mImpl == null && faceDetect != null) {
                mImpl = faceDetect.getImpl();
            }
            // If getImpl returns null, every later message becomes a no-op, because each helper
            // checks mImpl.
            if (mImpl == null) {
                MintLog.error(TAG, "detectImpl is null");
                return;
            }
            // The listener and extra-face flag are handed over before init, so they are in place
            // once the detector is initialised.
            mImpl.setListener(this);
            mImpl.setUseExtraFace(enableExtraFace);
            mImpl.init(context, mode, jsonStr);
        }

        private void start() {
            if (mImpl != null)
                mImpl.start();
        }

        private void stop() {
            if (mImpl != null)
                mImpl.stop();
        }

        private void setEnableExtraFace(boolean enableExtraFace) {
            if (mImpl != null)
                mImpl.setEnableExtraFace(enableExtraFace);
        }

        private void setMaxFace(int maxFaceCount) {
            if (mImpl != null)
                mImpl.setMaxFaceCount(maxFaceCount);
        }

        private void setEnableExtraDetectFunction(boolean enable, HYDetectCommonNative.DetectFunction faceDetectFunction, String config) {
            if (mImpl != null)
                mImpl.setEnableExtraDetectFunction(enable, faceDetectFunction, config);
        }

        private void release() {
            if (mImpl != null) {
                // The listener is detached first, so the released detector no longer calls back
                // into this handler. mImpl is cleared afterwards, so any messages still queued are
                // ignored.
                mImpl.setListener(null);
                mImpl.release();
                mImpl = null;
            }
        }

        public void detect(
                int frameId,
                HYFaceInfo[] face,
                byte[] frameData,
                HYDetectCommonNative.DataFormatType frameFormat,
                int width,
                int height,
                int frameStride)
        {
            if (mImpl != null)
                mImpl.detect(frameId, face, frameData, frameFormat, width, height, frameStride);
        }

        private void detect(DetectInputInfo inputInfo) {
            if (mImpl != null)
                mImpl.detect(inputInfo);
        }

        /**
         * This runs on whichever thread the detector reports from, and the result is forwarded
         * only while the outer object is still reachable.
         */
        @Override
        public void onDetectResult(int frameId, int mode, byte[] frameData, int orientation,
                                   HYDetectInfo detectInfo) {
            AbsAsyncAIDetect faceDetect = mWrapper.get();
            if (faceDetect != null) {
                faceDetect.onDetectResult(frameId, mode, frameData, orientation, detectInfo);
            }
        }
    }
}
