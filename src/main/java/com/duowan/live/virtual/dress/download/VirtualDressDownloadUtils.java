package com.duowan.live.virtual.dress.download;

import com.duowan.live.virtual.dress.modeldress.VirtualDressTextureManager;
import com.dallevex.live.HUYA.dress.data.VirtualIdolSwitchableMaterialInfoLocalBean;

import java.io.File;

/**
 * A material is there when its texture lies in the folder of the dress model it belongs to.
 */
public class VirtualDressDownloadUtils {

    public static boolean isDownload(VirtualIdolSwitchableMaterialInfoLocalBean bean) {
        VirtualDressTextureManager manager = VirtualDressTextureManager.getInstance();
        String texture = bean == null ? null : manager.getMaterialTexture(bean.iMaterialId);
        return texture != null && manager.getActorType() != null
                && new File(VirtualDressTextureManager.getModelDir(manager.getActorType()), texture).isFile();
    }

    /**
     * The download task key of a material's texture.
     */
    public static String getMaterialDownloadKey(VirtualIdolSwitchableMaterialInfoLocalBean bean) {
        return "VirtualDressMaterial-" + bean.iMaterialId;
    }
}
