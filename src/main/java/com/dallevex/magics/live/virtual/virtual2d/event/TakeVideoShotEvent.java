/*
 * Request payload for a video screenshot, carrying the target width and height, a crop rectangle
 * and a callback that is held only weakly.
 */
package com.dallevex.magics.live.virtual.virtual2d.event;

import android.graphics.RectF;

import java.lang.ref.WeakReference;

public class TakeVideoShotEvent {
    public int width;
    public int height;
    /**
     * The event does not keep the callback alive. Whoever creates it must hold a strong reference
     * until the shot arrives, or get() may return null.
     */
    public WeakReference<TakeVideoShotCallback> callbackWeakReference;

    public RectF cropRect;

    public TakeVideoShotEvent(int width, int height, RectF rectF, TakeVideoShotCallback callback) {
        this.width = width;
        this.height = height;
        this.cropRect = rectF;
        this.callbackWeakReference = new WeakReference<>(callback);
    }
}
