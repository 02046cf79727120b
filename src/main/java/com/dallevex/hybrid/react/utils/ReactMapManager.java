package com.dallevex.hybrid.react.utils;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.react.bridge.HYRNBridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the bridge of an instance manager, and the extras a page was opened with.
 */
public final class ReactMapManager {
    private static final ReactMapManager INSTANCE = new ReactMapManager();
    private final Map<ReactInstanceManager, HYRNBridge> mBridges = new ConcurrentHashMap<>();

    public static ReactMapManager get() {
        return INSTANCE;
    }

    public void putBridge(ReactInstanceManager manager, HYRNBridge bridge) {
        if (manager != null && bridge != null) {
            mBridges.put(manager, bridge);
        }
    }

    public HYRNBridge getBridge(ReactInstanceManager manager) {
        return manager == null ? null : mBridges.get(manager);
    }

    public void removeBridge(ReactInstanceManager manager) {
        if (manager != null) {
            mBridges.remove(manager);
        }
    }

    /** The extras of the page the manager's bridge was opened for. */
    public Map<String, Object> getExtra(ReactInstanceManager manager) {
        HYRNBridge bridge = getBridge(manager);
        return bridge == null ? null : bridge.getExtra();
    }
}
