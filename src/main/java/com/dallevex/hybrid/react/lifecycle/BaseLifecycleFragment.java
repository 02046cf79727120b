/*
 * Drives an androidx LifecycleRegistry from a platform Fragment's callbacks so that lifecycle
 * observers can attach to it. Create, start and resume are sent after the super call, and pause,
 * stop and destroy are sent before it. Observers therefore see each rising state once the fragment
 * has finished that step, and each falling state before the fragment tears down.
 */
package com.dallevex.hybrid.react.lifecycle;

import android.app.Fragment;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A platform fragment with a Lifecycle, for lifecycle observers.
 */
public class BaseLifecycleFragment extends Fragment implements LifecycleOwner {
    /**
     * Made with this fragment as its owner when the fragment is built, so getLifecycle already
     * works before onCreate and reports the registry's initial state.
     */
    private final LifecycleRegistry mRegistry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return mRegistry;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        // Sent before super, so observers act while the fragment is still resumed; the same order
        // holds for stop and destroy below.
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
