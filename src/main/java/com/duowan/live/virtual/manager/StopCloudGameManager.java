package com.duowan.live.virtual.manager;

import com.duowan.live.virtual.util.session.VirtualSessionBusUtils;

/**
 * Ends the 3D avatar's cloud game and clears the 3D selection on the panels.
 */
public class StopCloudGameManager {

    public static void stopCloudGame() {
        VirtualSessionBusUtils.stopVirtual3D();
    }
}
