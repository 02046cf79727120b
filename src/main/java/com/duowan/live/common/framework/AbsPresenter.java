/*
 * Presenter base that is its own LifecycleOwner, moving its LifecycleRegistry only when onCreate,
 * onResume, onPause and onDestroy are called, and that posts work to the main thread. Every
 * runnable posted through it carries this presenter as the handler token, so onDestroy can drop
 * all of them still pending in one call.
 */
package com.duowan.live.common.framework;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.dallevex.live.common.api.ui.IScheduler;

public class AbsPresenter implements IPresenter, LifecycleOwner, IScheduler {

    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    public AbsPresenter() {
    }

    public AbsPresenter(LifecycleOwner owner){
        if (owner != null){
            owner.getLifecycle().addObserver(new LifeCycleObserver<>(this));
        }
    }

    @Override
    public void onResume() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onCreate() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onDestroy() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        mHandler.removeCallbacksAndMessages(this);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public void runOnMainThread(Runnable r) {
        runOnMainThreadDelay(r, 0);
    }

    @Override
    public void removeRunnable(Runnable r) {
        if (mHandler != null && r != null){
            // removeCallbacks ignores the token, so this cancels the runnable whether or not it
            // was posted through this presenter.
            mHandler.removeCallbacks(r);
        }
    }

    @Override
    public void runOnMainThreadDelay(Runnable r, long delayMillis) {
        // Negative delays are clamped to 0; a delay of 500 schedules the runnable at the current
        // uptime plus 500 ms.
        if (delayMillis < 0){
            delayMillis = 0;
        }
        if (mHandler != null){
            mHandler.postAtTime(r, this, SystemClock.uptimeMillis() + delayMillis);
        }

    }
}
