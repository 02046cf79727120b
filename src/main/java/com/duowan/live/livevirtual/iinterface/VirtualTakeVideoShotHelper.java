package com.duowan.live.livevirtual.iinterface;

/**
 * Holds the live screen's provider of video shots for the avatar module.
 */
public class VirtualTakeVideoShotHelper {

    private static VirtualTakeVideoShotProvider sProvider;

    public static void setProvider(VirtualTakeVideoShotProvider provider) {
        sProvider = provider;
    }

    public static VirtualTakeVideoShotProvider getProvider() {
        return sProvider;
    }
}
