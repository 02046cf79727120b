/*
 * Writes one debug log line for every lifecycle event of the owner it observes. Each line is
 * tagged with the instance manager's string form, so entries from several pages can be told apart.
 */
package com.dallevex.hybrid.react.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.react.ReactLog;

/**
 * Logs the page's lifecycle with its engine, for debugging.
 */
public class ReactDebugLifecycleObserver implements LifecycleEventObserver {
    private final ReactInstanceManager mManager;

    public ReactDebugLifecycleObserver(ReactInstanceManager manager) {
        mManager = manager;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        ReactLog.debug("ReactDebugLifecycle", "%s %s", mManager, event);
    }
}
