/*
 * Extends ReactRootView so that a page starts on a given bridge's instance manager. The load
 * listener hears onLoadFinished once the React context exists: at once if it already does, or else
 * from a one-shot listener when the context is initialized. Starting takes a reference on the
 * bridge through HYRNBridgeManager, and unmounting gives it back, so the count follows the mount.
 */
package com.dallevex.hybrid.react.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBridgeManager;
import com.dallevex.hybrid.react.ui.OnReactLoadListener;

/**
 * Runs a page on a bridge and reports when the engine is ready for it. The bridge is held while
 * the page is mounted.
 */
public class HYReactRootView extends ReactRootView {
    /**
     * Optional; with none set, the finish is not reported.
     */
    private OnReactLoadListener mOnReactLoadListener;
    /**
     * The bridge whose reference this view holds. It is null before the start and after an
     * unmount, so a second unmount does not call subRef again.
     */
    private HYRNBridge mBridge;

    public HYReactRootView(Context context) {
        super(context);
    }

    public HYReactRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnReactLoadListener(OnReactLoadListener listener) {
        mOnReactLoadListener = listener;
    }

    public void startReactApplication(HYRNBridge bridge, String moduleName, Bundle initialProperties) {
        mBridge = bridge;
        HYRNBridgeManager.getInstance().addRef(bridge);
        final ReactInstanceManager manager = bridge.manager;
        // With no context yet, the listener is added before the app starts, so an initialization
        // set off by the start is not missed.
        if (manager.getCurrentReactContext() == null) {
            manager.addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    // Removing itself makes the listener fire once, so a later context reload does
                    // not report the load as finished again.
                    manager.removeReactInstanceEventListener(this);
                    notifyLoaded();
                }
            });
            super.startReactApplication(manager, moduleName, initialProperties);
        } else {
            super.startReactApplication(manager, moduleName, initialProperties);
            // The context already exists, so no initialization event will come, and the finish is
            // reported right away.
            notifyLoaded();
        }
    }

    private void notifyLoaded() {
        if (mOnReactLoadListener != null) {
            mOnReactLoadListener.onLoadFinished();
        }
    }

    @Override
    public void unmountReactApplication() {
        super.unmountReactApplication();
        // The super call runs first so the page is detached before its bridge reference is
        // released.
        if (mBridge != null) {
            HYRNBridgeManager.getInstance().subRef(mBridge);
            mBridge = null;
        }
    }
}
