package com.dallevex.hybrid.react.core;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * A module that knows the instance manager (and so the bridge and page) it serves.
 */
public abstract class ReactInstanceManagerBaseJavaModule extends ReactContextBaseJavaModule {
    private final ReactInstanceManager mReactInstanceManager;

    public ReactInstanceManagerBaseJavaModule(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext);
        mReactInstanceManager = reactInstanceManager;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return mReactInstanceManager;
    }
}
