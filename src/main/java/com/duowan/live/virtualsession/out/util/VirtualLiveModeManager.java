/*
 * A lazily created singleton that maps the three live modes to VirtualLiveStatusManager's mode
 * constants and reads the current mode back from it; it keeps no state of its own.
 */
package com.duowan.live.virtualsession.out.util;

import com.dallevex.live.virtual3d.virtualimage.VirtualLiveStatusManager;

/**
 * Switches the live mode between camera, 2D avatar and 3D avatar; the mode itself is kept by
 * VirtualLiveStatusManager.
 */
public class VirtualLiveModeManager {

    /**
     * The holder class is loaded only when getInstance first runs, and class initialisation
     * creates the single instance once, even across threads.
     */
    private static class Inner {
        private static final VirtualLiveModeManager INSTANCE = new VirtualLiveModeManager();
    }

    public static VirtualLiveModeManager getInstance() {
        return Inner.INSTANCE;
    }

    public void set2DLiving() {
        VirtualLiveStatusManager.getInstance().changeLiveMode(VirtualLiveStatusManager.LIVE_MODE_VIRTUAL);
    }

    public void set3DLiving() {
        VirtualLiveStatusManager.getInstance().changeLiveMode(VirtualLiveStatusManager.LIVE_MODE_VIRTUAL_3D);
    }

    public void setCameraLiving() {
        VirtualLiveStatusManager.getInstance().changeLiveMode(VirtualLiveStatusManager.LIVE_MODE_COMMON);
    }

    public boolean is2DLiving() {
        return VirtualLiveStatusManager.getInstance().isVirtualMode();
    }

    public boolean is3DLiving() {
        return VirtualLiveStatusManager.getInstance().isVirtual3DMode();
    }
}
