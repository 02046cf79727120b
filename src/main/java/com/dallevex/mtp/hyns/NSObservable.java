package com.dallevex.mtp.hyns;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * The Rx form of an NS call: subscribing sends it.
 */
public final class NSObservable<T> extends Observable<T> {
    private final Observable<T> mSource;

    public NSObservable(Observable<T> source) {
        mSource = source;
    }

    /** The call with these settings (see {@link NSSettings}: the link has one channel). */
    public NSObservable<T> setNSSettings(NSSettings settings) {
        return this;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        mSource.subscribe(observer);
    }
}
