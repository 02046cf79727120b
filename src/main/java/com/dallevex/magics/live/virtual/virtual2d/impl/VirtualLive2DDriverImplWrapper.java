/*
 * Adapts an HBKLive2dRenderer to IVirtualLive2DDriver by forwarding parameter writes to it.
 */
package com.dallevex.magics.live.virtual.virtual2d.impl;

import com.duowan.live.virtual.capture.IVirtualLive2DDriver;
import com.dallevex.beautykit.HBKLive2dRenderer;

public class VirtualLive2DDriverImplWrapper implements IVirtualLive2DDriver {

    private final HBKLive2dRenderer renderer;

    public VirtualLive2DDriverImplWrapper(HBKLive2dRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void setParameterValue(String id, float value) {
        renderer.setParameterValue(id, value);
    }

    /**
     * Nothing here tracks motion playback, so this method reports motions as finished on every
     * call.
     */
    @Override
    public boolean isMotionsFinished() {
        return true;
    }

}
