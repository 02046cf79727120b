/*
 * Holds the process-wide mini-app component and the resource manager. Each is created on first
 * access through a nested holder class: the JVM initializes a holder, and so its instance, only
 * when its getter first reads it, and that initialization is thread-safe.
 */
package com.dallevex.oak.miniapp;

import com.dallevex.oak.miniapp.core.HyExtResourceManagerImpl;
import com.dallevex.oak.miniapp.core.IResourceManager;
import com.dallevex.oak.miniapp.impl.OAKMiniAppComponent;

/**
 * The singleton.
 */
public final class Singleton {
    private Singleton() {}

    public static IOAKMiniAppComponent getMiniApp() {
        return Holder.INSTANCE;
    }

    public static IResourceManager getResourceManager() {
        return ResourceManagerHolder.INSTANCE;
    }

    private static class Holder {
        /**
         * Created once per class loader, so every getMiniApp call returns this same component.
         */
        private static final IOAKMiniAppComponent INSTANCE = new OAKMiniAppComponent();
    }

    private static class ResourceManagerHolder {
        private static final HyExtResourceManagerImpl INSTANCE = new HyExtResourceManagerImpl();
    }
}
