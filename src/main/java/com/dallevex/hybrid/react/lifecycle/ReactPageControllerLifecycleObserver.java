/*
 * On each resume or pause of the observed owner, emits a kHYRNPageLifecycle device event to the JS
 * side. The event carries the page identifier and a state of "resume" or "pause". All other
 * lifecycle events are ignored.
 */
package com.dallevex.hybrid.react.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * Tells the page with this identifier when it shows and hides ("kHYRNPageLifecycle" events).
 */
public class ReactPageControllerLifecycleObserver implements LifecycleEventObserver {
    private final ReactInstanceManager mManager;
    private final String mIdentifier;

    public ReactPageControllerLifecycleObserver(ReactInstanceManager manager, String identifier) {
        mManager = manager;
        mIdentifier = identifier;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_RESUME && event != Lifecycle.Event.ON_PAUSE) {
            return;
        }
        // The context is null before the engine has started or after it is gone. The event is then
        // dropped rather than queued, so a page whose engine starts after its first resume never
        // sees that resume.
        ReactContext context = mManager.getCurrentReactContext();
        if (context != null) {
            WritableMap data = Arguments.createMap();
            data.putString("identifier", mIdentifier);
            // Example: ON_PAUSE for identifier "home" emits {identifier: "home", state: "pause"}.
            data.putString("state", event == Lifecycle.Event.ON_RESUME ? "resume" : "pause");
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("kHYRNPageLifecycle", data);
        }
    }
}
