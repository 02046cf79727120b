/*
 * Static registry that fans live-mode events out to IVirtualLiveLiveModeProvider listeners held by
 * weak reference. addListener and rmListener maintain the list. Each event method walks it in
 * registration order, skips entries whose listener has been garbage-collected, and calls the
 * matching method on each live listener. Every method synchronizes on the class, so registration
 * and dispatch never interleave across threads, and callbacks run on the calling thread while that
 * lock is held.
 */
package com.duowan.live.livevirtual.iinterface;

import com.duowan.live.virtual.data.VirtualModel2DConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 管理对应的虚拟直播操作的监听器
 */
public class VirtualLiveLiveModeProviderManager {

    /**
     * Weak references mean the registry never keeps a listener alive. A caller must hold its own
     * strong reference; otherwise the listener may be collected and silently stop receiving
     * events. Cleared references are not pruned: they stay in the list and are skipped.
     */
    private static List<WeakReference<IVirtualLiveLiveModeProvider>> list = new ArrayList<>();

    /**
     * Skips a listener that is already registered, compared by identity, so registering twice
     * still gives one call per event. A distinct object that equals() another is added separately.
     * Passing null adds an entry that dispatch always skips.
     */
    public synchronized static void addListener(IVirtualLiveLiveModeProvider virtualLiveModeProvider) {
        WeakReference<IVirtualLiveLiveModeProvider> wr = new WeakReference<>(virtualLiveModeProvider);

        if (list != null && !list.isEmpty()) {
            for (WeakReference<IVirtualLiveLiveModeProvider> weakReference : list) {
                if (weakReference == null)
                    continue;

                IVirtualLiveLiveModeProvider item = weakReference.get();
                if (item != null && item == virtualLiveModeProvider) {
                    return;
                }
            }
        }

        // wr is built before the duplicate scan but stored only here, so a duplicate call just
        // drops it.
        list.add(wr);
    }

    /**
     * Removes every live entry pointing at this exact object and leaves cleared entries and other
     * listeners in place. The iterator's own remove lets entries be deleted while walking the
     * list.
     */
    public synchronized static void rmListener(IVirtualLiveLiveModeProvider virtualLiveModeProvider) {
        if (list.isEmpty()) {
            return;
        }
        Iterator<WeakReference<IVirtualLiveLiveModeProvider>> iterator = list.iterator();
        while (iterator.hasNext()) {
            WeakReference<IVirtualLiveLiveModeProvider> weakReference = iterator.next();
            if (weakReference == null)
                continue;

            IVirtualLiveLiveModeProvider item = weakReference.get();
            if (item != null && item == virtualLiveModeProvider) {
                iterator.remove();
            }
        }

    }

    /**
     * Every event method below uses the same pattern: return early on an empty list, skip null or
     * cleared references, and call each live listener. The class lock is reentrant, so a listener
     * that adds a new entry or removes one from inside its callback changes the ArrayList
     * mid-iteration, which can throw ConcurrentModificationException.
     */
    public static synchronized void onSwitchToCameraMode() {
        if (list.isEmpty()) {
            return;
        }

        for (WeakReference<IVirtualLiveLiveModeProvider> weakReference : list) {
            if (weakReference == null)
                continue;

            IVirtualLiveLiveModeProvider item = weakReference.get();
            if (item != null) {
                item.onSwitchToCameraMode();
            }
        }
    }

    /**
     * The same texPaths array object is handed to each listener in turn, so a listener that writes
     * into it changes what later listeners receive.
     */
    public static synchronized void onSwitchToVirtual2DMode(String model2DName, String pkgPath, String[] texPaths) {
        if (list.isEmpty()) {
            return;
        }

        for (WeakReference<IVirtualLiveLiveModeProvider> weakReference : list) {
            if (weakReference == null)
                continue;

            IVirtualLiveLiveModeProvider item = weakReference.get();
            if (item != null) {
                item.onSwitchToVirtual2DMode(model2DName, pkgPath, texPaths);
            }
        }
    }

    /**
     * aid and pkgPath reach listeners unchanged; nothing here checks them for null or empty
     * values.
     */
    public static synchronized void onSwitchToVirtual3DBKMode(String aid, String pkgPath) {
        if (list.isEmpty()) {
            return;
        }

        for (WeakReference<IVirtualLiveLiveModeProvider> weakReference : list) {
            if (weakReference == null)
                continue;

            IVirtualLiveLiveModeProvider item = weakReference.get();
            if (item != null) {
                item.onSwitchToVirtual3DBKMode(aid, pkgPath);
            }
        }
    }

    public static synchronized void onUpdate2DModelBkg(String path) {
        if (list.isEmpty()) {
            return;
        }

        for (WeakReference<IVirtualLiveLiveModeProvider> weakReference : list) {
            if (weakReference == null)
                continue;

            IVirtualLiveLiveModeProvider item = weakReference.get();
            if (item != null) {
                item.onUpdate2DModelBkg(path);
            }
        }
    }

    public static synchronized void onUpdate2DModelName(String modelName) {
        if (list.isEmpty()) {
            return;
        }
        for (WeakReference<IVirtualLiveLiveModeProvider> weakReference : list) {
            if (weakReference == null)
                continue;

            IVirtualLiveLiveModeProvider item = weakReference.get();
            if (item != null) {
                item.onUpdate2DModelName(modelName);
            }
        }
    }

    /**
     * An empty path is forwarded like any other; listeners must tell the camera case apart
     * themselves.
     */
    public static synchronized void onUpdate3DBKPkgPath(String path) {
        if (list.isEmpty()) {
            return;
        }
        for (WeakReference<IVirtualLiveLiveModeProvider> weakReference : list) {
            if (weakReference == null)
                continue;

            IVirtualLiveLiveModeProvider item = weakReference.get();
            if (item != null) {
                item.onUpdate3DBKPkgPath(path);
            }
        }
    }

    public static synchronized void onUpdate2DModelTex(String[] localFiles) {
        if (list.isEmpty()) {
            return;
        }
        for (WeakReference<IVirtualLiveLiveModeProvider> weakReference : list) {
            if (weakReference == null)
                continue;

            IVirtualLiveLiveModeProvider item = weakReference.get();
            if (item != null) {
                item.onUpdate2DModelTex(localFiles);
            }
        }
    }

    public static synchronized void onSwitchToVirtual3DMode() {
        if (list.isEmpty()) {
            return;
        }
        for (WeakReference<IVirtualLiveLiveModeProvider> weakReference : list) {
            if (weakReference == null)
                continue;

            IVirtualLiveLiveModeProvider item = weakReference.get();
            if (item != null) {
                item.onSwitchToVirtual3DMode();
            }
        }
    }

    public static synchronized void onUpdateVirtualBackground(String filePath) {
        if (list.isEmpty()) {
            return;
        }
        for (WeakReference<IVirtualLiveLiveModeProvider> weakReference : list) {
            if (weakReference == null)
                continue;

            IVirtualLiveLiveModeProvider item = weakReference.get();
            if (item != null) {
                item.onUpdateVirtualBackground(filePath);
            }
        }
    }

    /**
     * The same config object goes to every live listener in turn.
     */
    public static synchronized void onUpdate2DModelConfig(VirtualModel2DConfig model2DConfig) {
        if (list.isEmpty()) {
            return;
        }
        for (WeakReference<IVirtualLiveLiveModeProvider> weakReference : list) {
            if (weakReference == null)
                continue;

            IVirtualLiveLiveModeProvider item = weakReference.get();
            if (item != null) {
                item.onUpdate2DModelConfig(model2DConfig);
            }
        }
    }

    /**
     * As in every dispatch method here, an exception thrown by one listener ends the loop, so
     * listeners later in the list miss that event.
     */
    public static synchronized void playMotion(String texName) {
        if (list.isEmpty()) {
            return;
        }
        for (WeakReference<IVirtualLiveLiveModeProvider> weakReference : list) {
            if (weakReference == null)
                continue;

            IVirtualLiveLiveModeProvider item = weakReference.get();
            if (item != null) {
                item.playMotion(texName);
            }
        }
    }
}
