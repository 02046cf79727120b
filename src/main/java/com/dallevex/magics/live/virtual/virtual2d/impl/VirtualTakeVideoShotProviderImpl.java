/*
 * Turns a library screenshot request into a TakeVideoShotEvent sent through ArkUtils, with the
 * library callback wrapped in a TakeVideoShotCallback subclass. The event holds the wrapper only
 * weakly, so the wrapper stays in a synchronized set while the request is pending. When a bitmap
 * is delivered, the wrapper removes itself from the set and passes the bitmap on.
 */
package com.dallevex.magics.live.virtual.virtual2d.impl;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.duowan.auk.ArkUtils;
import com.duowan.live.livevirtual.iinterface.VirtualTakeVideoShotProvider;
import com.duowan.live.virtual.listener.IVirtualTakeVideoShotCallback;
import com.dallevex.magics.live.virtual.virtual2d.event.TakeVideoShotCallback;
import com.dallevex.magics.live.virtual.virtual2d.event.TakeVideoShotEvent;

public class VirtualTakeVideoShotProviderImpl implements VirtualTakeVideoShotProvider {
    /**
     * Synchronized so that adds and self-removals made from different threads do not corrupt the
     * set.
     */
    private final Set<TakeVideoShotCallback> mPendingCallbacks = Collections.synchronizedSet(new HashSet<TakeVideoShotCallback>());

    @Override
    public void requestTakeVideoShot(long requestId, int width, int height, RectF rectF, final IVirtualTakeVideoShotCallback callback) {
        // requestId is not used, and requests are told apart only by their wrapper instances.
        TakeVideoShotCallback takeVideoShotCallback = new TakeVideoShotCallback(null) {
            @Override
            public boolean onTakeVideoShotCallback(Bitmap bmp) {
                // Removing the wrapper drops the last strong reference this class holds to it.
                mPendingCallbacks.remove(this);
                if (callback != null) {
                    callback.onTakeVideoShotCallback(bmp);
                }
                return true;
            }
        };
        // The wrapper is added before sending, so it is strongly reachable even if the shot is
        // delivered at once.
        mPendingCallbacks.add(takeVideoShotCallback);
        TakeVideoShotEvent shotEvent = new TakeVideoShotEvent(width, height, rectF, takeVideoShotCallback);
        ArkUtils.send(shotEvent);
    }
}
