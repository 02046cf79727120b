/*
 * Supplies React Native with the native modules that every mini app gets, and with no view
 * managers. Each call builds a new list of new module instances from the given context, most of
 * them also receiving the package's ReactInstanceManager.
 */
package com.dallevex.oak.miniapp;

import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.dallevex.oak.miniapp.api.common.MiniAppBackend;
import com.dallevex.oak.miniapp.api.common.MiniAppContext;
import com.dallevex.oak.miniapp.api.common.MiniAppEbs;
import com.dallevex.oak.miniapp.api.common.MiniAppEnvironment;
import com.dallevex.oak.miniapp.api.common.MiniAppFileSystem;
import com.dallevex.oak.miniapp.api.common.MiniAppObserver;
import com.dallevex.oak.miniapp.api.common.MiniAppOrder;
import com.dallevex.oak.miniapp.api.common.MiniAppPanel;
import com.dallevex.oak.miniapp.api.common.MiniAppStorage;
import com.dallevex.oak.miniapp.api.common.MiniAppVip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The modules every mini app reaches.
 */
public class MiniAppCommonPackage extends ReactInstanceManagerPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new MiniAppBackend(reactContext, getReactInstanceManager()));
        modules.add(new MiniAppContext(reactContext, getReactInstanceManager()));
        modules.add(new MiniAppEbs(reactContext, getReactInstanceManager()));
        modules.add(new MiniAppEnvironment(reactContext, getReactInstanceManager()));
        modules.add(new MiniAppFileSystem(reactContext, getReactInstanceManager()));
        // MiniAppObserver is the only module here that is built without getReactInstanceManager().
        modules.add(new MiniAppObserver(reactContext));
        modules.add(new MiniAppOrder(reactContext, getReactInstanceManager()));
        modules.add(new MiniAppPanel(reactContext, getReactInstanceManager()));
        modules.add(new MiniAppStorage(reactContext, getReactInstanceManager()));
        modules.add(new MiniAppVip(reactContext, getReactInstanceManager()));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Returns an empty list rather than null, because this package adds no native views.
        return Collections.emptyList();
    }
}
