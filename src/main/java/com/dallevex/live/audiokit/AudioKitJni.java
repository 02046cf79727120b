/*
 * Wraps one native audio-processing instance behind a long handle, where zero means none. init
 * creates the instance, setParam and updateInputData feed it, process returns a float for the
 * latest input, and close releases it; every call except init returns early while the handle is
 * zero.
 */
package com.dallevex.live.audiokit;

import android.os.SystemClock;

import com.duowan.auk.util.L;

import java.nio.ByteBuffer;

public class AudioKitJni {

    private static final String TAG = "AudioKitJni";

    private long mCmrsPtr = 0;

    private ByteBuffer mInputBuffer;

    private final Object mDataLock = new Object();

    static {
        // Both libraries load once, in this order, when the class is first initialized; if either
        // is missing, class initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("HY-AudioKit-crms");
        System.loadLibrary("audiokit");
    }

    public void init(int nChannel, int sample) {
        if (mCmrsPtr != 0) {
            L.error(TAG, "init, has already init.");
            return;
        }

        L.info(TAG, "init, channel=%d, byteNumber=%d", nChannel, sample);
        mCmrsPtr = nativeInit(nChannel, sample);
    }

    public void setParam(float mixRate) {
        if (mCmrsPtr == 0) {
            L.error(TAG, "setParam, mCmrsPtr is null.");
            return;
        }
        L.info(TAG, "setParam, scale=%.2f", mixRate);
        nativeSetParam(mCmrsPtr, mixRate);
    }

    public void updateInputData(byte[] inputData) {
        if (mCmrsPtr == 0) {
            L.error(TAG, "updateInputData, mCmrsPtr is null.");
            return;
        }
        // The lock keeps a buffer swap or refill from overlapping a native process call that reads
        // the same buffer.
        synchronized (mDataLock) {
            // A direct buffer is allocated only when the input length changes, so frames of equal
            // size reuse one allocation. After clear and put, the position equals the capacity.
            if (mInputBuffer == null || mInputBuffer.capacity() != inputData.length) {
                mInputBuffer = ByteBuffer.allocateDirect(inputData.length);
            }

            mInputBuffer.clear();
            mInputBuffer.put(inputData);
        }
    }

    public float process() {
        if (mCmrsPtr == 0) {
            L.error(TAG, "process, mCmrsPtr is 0.");
            return 0f;
        }
        synchronized (mDataLock) {
            // Before any input has arrived this returns 0f, the same value as when the instance is
            // uninitialized.
            if (mInputBuffer == null) {
                L.error(TAG, "process, mInputBuffer is null.");
                return 0f;
            }
            SystemClock.uptimeMillis();
            return nativeProcess(mCmrsPtr, mInputBuffer);
        }
    }

    public void close() {
        if (mCmrsPtr == 0) {
            L.error(TAG, "close, has already closed.");
            return;
        }
        L.info(TAG, "close");
        nativeClose(mCmrsPtr);
        mCmrsPtr = 0;
    }


    public static native long nativeInit(int nChannel, int sample);
    public static native void nativeSetParam(long ptr, float mixRate);
    public static native float nativeProcess(long ptr, ByteBuffer buffer);
    public static native void nativeClose(long ptr);

}
