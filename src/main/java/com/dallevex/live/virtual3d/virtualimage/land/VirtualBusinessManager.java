package com.dallevex.live.virtual3d.virtualimage.land;

import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualCameraSwitch;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualImageNetHelper;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualNetControl;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualImageModifyHelper;
import com.dallevex.live.virtualbase.delegate.VirtualLog;

/**
 * Business calls of the 3D scene that the session passes on to the cloud game.
 */
public class VirtualBusinessManager {
    private static final String TAG = "VirtualBusinessManager";

    /**
     * Switches the scene's camera; false when nothing can be sent to the cloud game yet.
     */
    public static boolean setCameraType(String typeCamera, String typeScreen) {
        if (!VirtualNetControl.shouldUploadData()) {
            VirtualLog.info(TAG, "setCameraType not connected");
            return false;
        }
        HuyaVirtualCameraSwitch cameraSwitch = new HuyaVirtualCameraSwitch();
        cameraSwitch.sCameraType = typeCamera;
        cameraSwitch.sScreenType = typeScreen;
        VirtualImageNetHelper.getInstance().post(VirtualImageModifyHelper.getInstance().getCameraTypeChangeRunnable(cameraSwitch));
        return true;
    }
}
