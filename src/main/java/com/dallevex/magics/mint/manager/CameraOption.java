/*
 * Holds CameraLiveApiImpl's ZoomSeekBar through a WeakReference, so readers null-check get();
 * setZoomSeekBar returns this for chaining.
 */
package com.dallevex.magics.mint.manager;

import com.dallevex.magics.live.widget.ZoomSeekBar;

import java.lang.ref.WeakReference;

public class CameraOption {
    WeakReference<ZoomSeekBar> mZoomSeekBar;

    public CameraOption() {
        mZoomSeekBar = new WeakReference<>(null);
    }

    public CameraOption setZoomSeekBar(ZoomSeekBar view) {
        mZoomSeekBar = new WeakReference<ZoomSeekBar>(view);
        return this;
    }
}
