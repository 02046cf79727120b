/*
 * Runs cartoon-style processing off the caller's thread. Lifecycle calls and frames are posted as
 * messages to a dedicated HandlerThread, whose DetectHandler drives the CartoonDetect built by
 * getImpl. init creates the thread and handler and queues WHAT_INIT. start, stop and release queue
 * their own messages and do nothing until init has created the handler. Each public entry checks
 * mHandler both before and inside mSyncLock, so a call that races with release returns instead of
 * posting to a dropped handler. After release resets all state, init can build a new thread.
 */
package com.dallevex.mint.aidetect.cartoon;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.HYHumanAction.utils.HYDetectCommonNative;
import com.dallevex.mint.aidetect.api.AbsAsyncAIDetect;
import com.dallevex.mint.aidetect.api.DetectInputInfo;
import com.dallevex.mint.aidetect.api.IAiDetect;
import com.dallevex.mint.common.logutils.MintLog;

public class AsyncCartoonDetect extends AbsAsyncAIDetect {

    private static final String TAG = "AsyncCartoonDetect";

    /**
     * Guards the creation and clearing of mHandlerThread and mHandler, so no message is posted
     * while release is nulling them.
     */
    private final Object mSyncLock = new Object();

    @Override
    protected IAiDetect getImpl() {
        return new CartoonDetect();
    }

    @Override
    public void init(Context context, HYDetectCommonNative.HYDetectMode hyDetectMode, String accountId) {
        if (context == null) {
            MintLog.error(TAG, "init, context == null");
            return;
        }
        // A second init while a thread or handler exists only logs and returns.
        if (mHandlerThread != null || mHandler != null) {
            MintLog.error(TAG, "AI detect has init");
            return;
        }
        synchronized (mSyncLock) {
            MintLog.info(TAG, "AI detect init");
            // The thread and its looper-bound handler are created together, so they are either
            // both set or both null.
            if (mHandlerThread == null || mHandler == null) {
                mHandlerThread = new HandlerThread("AsyncCartoonDetect");
                mHandlerThread.start();
                mHandler = new DetectHandler(mHandlerThread.getLooper(), this, getTag());
            }
            Message message = Message.obtain(mHandler, DetectHandler.WHAT_INIT, new Object[]{context, hyDetectMode, accountId, false});
            // The init payload's order (context, mode, account id, false) must match what
            // DetectHandler reads for WHAT_INIT.
            mHandler.sendMessage(message);
        }
    }

    @Override
    public void start() {
        if (mHandler == null) {
            return;
        }

        // mHasStart makes repeated start calls post WHAT_START only once, until stop clears the
        // flag.
        if (mHasStart) {
            return;
        }
        synchronized (mSyncLock) {
            if (mHandler == null) {
                return;
            }
            mHasStart = true;
            mHandler.sendEmptyMessage(DetectHandler.WHAT_START);
        }
    }

    @Override
    public void stop() {
        if (mHandler == null) {
            return;
        }

        // A stop with no preceding start posts nothing.
        if (!mHasStart) {
            return;
        }
        synchronized (mSyncLock) {
            if (mHandler == null) {
                return;
            }
            mHasStart = false;
            mHandler.sendEmptyMessage(DetectHandler.WHAT_STOP);
        }
    }

    @Override
    public void release() {
        if (mHandler == null) {
            return;
        }
        synchronized (mSyncLock) {
            if (mHandler == null) {
                return;
            }
            MintLog.info(TAG, "release");
            try {
                // WHAT_RELEASE is queued before quitSafely, so the looper still handles it and any
                // frames queued earlier before it exits. join waits at most 2000 ms, and the
                // references are dropped afterwards even if the thread is still running.
                mHandler.sendEmptyMessage(DetectHandler.WHAT_RELEASE);
                mHandlerThread.quitSafely();
                mHandlerThread.join(2000);
            } catch (InterruptedException e) {
                // An interrupt is only printed, and the state below is reset regardless.
                e.printStackTrace();
            }
            mHandlerThread = null;
            mHandler = null;
            mHasStart = false;
        }
    }

    @Override
    public void detect(int frameId, HYFaceInfo[] faceInfos, byte[] imageData, HYDetectCommonNative.DataFormatType imageType, int rotateAngle, int frameWidth, int frameHeight) {
        if (mHandler == null) {
            Log.e(TAG, "detect, mHandler == null");
            return;
        }
        synchronized (mSyncLock) {
            if (mHandler == null) {
                return;
            }
            // The frame is handed over under the lock, so release cannot null the handler in the
            // middle of this call.
            mHandler.detect(frameId, faceInfos, imageData, imageType, rotateAngle, frameWidth, frameHeight);
        }
    }

    @Override
    public void detect(DetectInputInfo detectInput) {
        // DetectInputInfo's orientation is passed as rotateAngle; detectInput must not be null.
        detect(detectInput.frameId, detectInput.faces, detectInput.data, detectInput.formatType,
                detectInput.orientation, detectInput.width, detectInput.height);
    }


    @Override
    public int getAIMode() {
        // This is the same mode value CartoonDetect reports with its results.
        return 256;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public boolean isNeedFaceDataInput() {
        return true;
    }
}
