/*
 * Forwards the observed owner's resume, pause and destroy events to the instance manager as host
 * resume, pause and destroy for the stored activity. Create, start and stop are ignored.
 */
package com.dallevex.hybrid.react.lifecycle;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.react.ReactInstanceManager;

/**
 * Tells the engine when its page is resumed, paused and destroyed.
 */
public class ReactInstanceManagerLifecycleObserver implements LifecycleEventObserver {
    /**
     * The activity handed to the manager on each call; the event's source owner is not used for
     * this.
     */
    private final Activity mActivity;
    private final ReactInstanceManager mManager;

    public ReactInstanceManagerLifecycleObserver(Activity activity, ReactInstanceManager manager) {
        mActivity = activity;
        mManager = manager;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            mManager.onHostResume(mActivity);
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            mManager.onHostPause(mActivity);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Destroy is the last event forwarded, and the manager gets no later host call from
            // this observer.
            mManager.onHostDestroy(mActivity);
        }
    }
}
