/*
 * Stand-in for the RxLife library (com.rxjava.rxlife, not served on Maven Central): ties an Rx
 * subscription to a lifecycle owner; the subscription is disposed when the owner is destroyed.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;

public final class RxLife {

    private RxLife() {
    }

    public static <T> ObservableConverter<T, io.reactivex.Observable<T>> as(final LifecycleOwner owner) {
        return upstream -> upstream.doOnSubscribe(disposable -> {
            final Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                disposable.dispose();
                return;
            }
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        disposable.dispose();
                    }
                }
            });
        });
    }
}
