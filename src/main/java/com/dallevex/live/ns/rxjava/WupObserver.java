package com.dallevex.live.ns.rxjava;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of an Rx network call: subclasses take onNext, and a failure is logged unless they
 * take onError too.
 */
public abstract class WupObserver<T> implements Observer<T> {
    private static final String TAG = "WupObserver";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "wup error", e);
    }

    @Override
    public void onComplete() {
    }
}
