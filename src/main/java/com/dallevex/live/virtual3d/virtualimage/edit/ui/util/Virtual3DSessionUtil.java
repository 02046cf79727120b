package com.dallevex.live.virtual3d.virtualimage.edit.ui.util;

import com.dallevex.live.virtual3d.virtualimage.VirtualImageManager;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageServerBean;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualCloudDataCacheManager;

/**
 * Session helpers of the 3D image editor.
 */
public class Virtual3DSessionUtil {

    /**
     * Puts the avatar back as it was before editing: the edited avatar's saved look, or the
     * previous avatar when it had none.
     */
    public static void restoreIdol() {
        VirtualImageServerBean editing = VirtualCloudDataCacheManager.getInstance().getEditingServerBean();
        if (editing != null && editing.getIdolInfo() != null) {
            VirtualImageManager.selectCustomImage(editing.getIdolInfo());
        } else {
            VirtualImageManager.selectOldImage();
        }
    }
}
