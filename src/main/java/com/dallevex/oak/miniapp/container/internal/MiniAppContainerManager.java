/*
 * Keeps one process-wide registry that maps container keys to live containers so other code can
 * look up a container by its key.
 */
package com.dallevex.oak.miniapp.container.internal;

import com.dallevex.oak.miniapp.logger.HyExtLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MiniAppContainerManager {

    private static final String TAG = "MiniAppContainerManager";

    public static MiniAppContainerManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Lazy holder idiom: the instance is created on the first getInstance() call, and class
     * initialisation guarantees only one is made.
     */
    private static class Holder {
        private static final MiniAppContainerManager INSTANCE = new MiniAppContainerManager();
    }

    private final Map<MiniAppContainerKey, IMiniAppContainer> mMiniAppContainerMap;

    private MiniAppContainerManager() {
        mMiniAppContainerMap = Collections.synchronizedMap(new HashMap<MiniAppContainerKey, IMiniAppContainer>());
    }

    public void registerMiniAppContainer(MiniAppContainerKey key, IMiniAppContainer container) {
        IMiniAppContainer old = mMiniAppContainerMap.get(key);
        // A different container already under the key is only logged, then overwritten.
        if (old != null && old != container) {
            HyExtLogger.warn(TAG, "try register key %s old=%s,new=%s", key, old, container);
        }

        mMiniAppContainerMap.put(key, container);
    }

    public void unregisterMiniAppContainer(MiniAppContainerKey key, IMiniAppContainer container) {
        IMiniAppContainer old = mMiniAppContainerMap.get(key);
        // The entry is removed only if it is absent or still maps to this container, so a stale
        // container unregistering late cannot drop a newer registration under the same key.
        if (old == null || old == container) {
            mMiniAppContainerMap.remove(key);
        } else {
            HyExtLogger.warn(TAG, "try unregister key %s old=%s,new=%s", key, old, container);
        }
    }

    public IMiniAppContainer getMiniAppContainer(MiniAppContainerKey key) {
        return mMiniAppContainerMap.get(key);
    }
}
