/*
 * Starting the thread builds an AudioHandler on the thread's own looper and then sets a ready flag
 * under mStartLock. Callers start the thread, call waitUntilReady, then call getHandler, because
 * the handler stays null until run has made it.
 */
package com.dallevex.mint.client.base.audio;

import android.os.Looper;

import com.dallevex.mint.common.logutils.MintLog;

/**
 * The audio stream's thread: it runs a looper with the AudioHandler that captures, encodes and
 * hands on the audio.
 */
public class AudioThread extends Thread {
    private static final String TAG = "AudioThread";

    private final Object mStartLock = new Object();
    private boolean mReady = false;
    private volatile AudioHandler mHandler;

    public AudioThread(String name) {
        super(name);
    }

    @Override
    public void run() {
        Looper.prepare();
        // The handler is made before the flag is set, so a caller woken by notifyAll finds
        // getHandler non-null.
        mHandler = new AudioHandler(Looper.myLooper());
        synchronized (mStartLock) {
            mReady = true;
            mStartLock.notifyAll();
        }
        Looper.loop();
        MintLog.info(TAG, "run, looper quit");
        synchronized (mStartLock) {
            mReady = false;
        }
    }

    public void waitUntilReady() {
        synchronized (mStartLock) {
            while (!mReady) {
                try {
                    mStartLock.wait();
                } catch (InterruptedException ie) {
                    // An interrupt ends the wait early, so the handler may still be null when this
                    // returns.
                    return;
                }
            }
        }
    }

    public AudioHandler getHandler() {
        return mHandler;
    }
}
