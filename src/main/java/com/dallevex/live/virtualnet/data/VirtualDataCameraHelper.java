/*
 * Builds a new list of camera-choice beans on every call, so callers may change what they get
 * back. The channel orientation is read once from VirtualContextDelegate and shared by every bean
 * in the list.
 */
package com.dallevex.live.virtualnet.data;

import com.dallevex.live.virtualbase.bean.VirtualCameraBeanSdk;
import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3D camera choices for the current screen: long shot and close-up.
 */
public class VirtualDataCameraHelper {

    public static List<VirtualCameraBeanSdk> getVirtualCameraList() {
        // The screen type is "1" on a landscape channel and "0" otherwise.
        String screen = VirtualContextDelegate.isLandChannel() ? "1" : "0";
        List<VirtualCameraBeanSdk> list = new ArrayList<>();
        // Yields two beans in this order, camera "0" then "1": on a portrait channel the list is
        // (camera 0, screen 0), (camera 1, screen 0).
        for (String camera : new String[]{"0", "1"}) {
            VirtualCameraBeanSdk bean = new VirtualCameraBeanSdk();
            bean.setTypeCamera(camera);
            bean.setTypeScreen(screen);
            list.add(bean);
        }
        return list;
    }
}
