/*
 * Runs the virtual engine's background work on RxJava's shared io scheduler; IO and network
 * runnables go to the same pool, each scheduled directly with no delay, and the returned
 * Disposable is not kept.
 */
package com.duowan.live.virtual.impl;

import com.dallevex.live.virtualbase.delegate.IVirtualThreadDelegate;

import io.reactivex.schedulers.Schedulers;

public class VirtualThreadImpl implements IVirtualThreadDelegate {

    private static final String TAG = "VirtualThreadImpl";
    @Override
    public void executeIoRunnable(Runnable runnable) {
        Schedulers.io().scheduleDirect(runnable);
    }

    @Override
    public void executeNetRunnable(Runnable runnable) {
        Schedulers.io().scheduleDirect(runnable);
    }
}
