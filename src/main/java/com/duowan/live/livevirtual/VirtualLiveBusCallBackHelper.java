/*
 * Keeps one process-wide list of IVirtualLiveBusCallBack listeners, shared by every caller through
 * static methods; adding skips null and listeners already present, and removing drops one.
 */
package com.duowan.live.livevirtual;

import com.duowan.live.livevirtual.iinterface.IVirtualLiveBusCallBack;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The avatar panels that listen to the live while they are resumed.
 */
public class VirtualLiveBusCallBackHelper {

    /**
     * Iterating this list works on a snapshot, so listeners may register or unregister during a
     * pass without it throwing.
     */
    private static final CopyOnWriteArrayList<IVirtualLiveBusCallBack> sListeners = new CopyOnWriteArrayList<>();

    public static void addListener(IVirtualLiveBusCallBack listener) {
        // A listener added twice is stored once, so one remove call fully unregisters it.
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void rmListener(IVirtualLiveBusCallBack listener) {
        // Removing a listener that was never added, or null, changes nothing.
        sListeners.remove(listener);
    }
}
