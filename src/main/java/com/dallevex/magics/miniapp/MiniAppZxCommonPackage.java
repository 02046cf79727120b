/*
 * Supplies the mini-app bridge modules: each React context gets one MiniAppLiveInfo and one
 * MiniAppAdvance, both built with this package's ReactInstanceManager, and no view managers are
 * registered.
 */
package com.dallevex.magics.miniapp;

import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MiniAppZxCommonPackage extends ReactInstanceManagerPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        MiniAppLiveInfo ajm = new MiniAppLiveInfo(reactContext, getReactInstanceManager());
        MiniAppAdvance mad = new MiniAppAdvance(reactContext, getReactInstanceManager());
        modules.add(ajm);
        modules.add(mad);
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // No native UI components are exposed, only the two modules.
        return Collections.emptyList();
    }
}
