/*
 * Adds one native module, MiniAppInnerAdvance, for the host's own mini apps, built with the
 * context and the package's ReactInstanceManager, and adds no view managers.
 */
package com.dallevex.oak.miniapp.inner;

import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * The modules that only the host's own mini apps reach.
 */
public class MiniAppInnerPackage extends ReactInstanceManagerPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The list cannot be changed, and each call puts a newly built module in it.
        return Collections.<NativeModule>singletonList(new MiniAppInnerAdvance(reactContext, getReactInstanceManager()));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
