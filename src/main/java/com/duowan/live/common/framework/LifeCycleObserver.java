/*
 * Registered on a LifecycleOwner, it maps each lifecycle event to the matching IPresenter method
 * of the presenter it was built with, so the presenter follows the owner without observing it
 * itself.
 */
package com.duowan.live.common.framework;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Hands an owner's lifecycle events on to a presenter.
 */
public class LifeCycleObserver<T extends IPresenter> implements LifecycleEventObserver {

    private final T mPresenter;

    public LifeCycleObserver(T presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Each owner event calls at most one presenter method, in the order the owner dispatches
        // the events.
        switch (event) {
            case ON_CREATE:
                mPresenter.onCreate();
                break;
            case ON_RESUME:
                mPresenter.onResume();
                break;
            case ON_PAUSE:
                mPresenter.onPause();
                break;
            case ON_DESTROY:
                mPresenter.onDestroy();
                break;
            default:
                // ON_START, ON_STOP and ON_ANY have no IPresenter counterpart, so they end here
                // and the presenter never hears of them.
                break;
        }
    }
}
