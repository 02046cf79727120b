package com.dallevex.live.virtual3d.virtualimage.modifyimage;

import android.text.TextUtils;

import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorMaterialItem;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorMaterials;
import com.dallevex.live.virtual3d.virtualimage.edit.util.VirtualConfigDataManager;
import com.dallevex.live.virtual3d.virtualimage.edit.util.VirtualIconMapUtil;

import java.util.ArrayList;

/**
 * Drops from the materials that the cloud game sends the items the editor can't show: those
 * without a name, and, once the icon list is loaded, those that have no icon in it.
 */
public class VirtualFliterManager {

    public static HuyaVirtualActorMaterials fliterUnExist(HuyaVirtualActorMaterials materials) {
        if (materials == null || materials.vecMaterial == null) {
            return materials;
        }
        boolean hasIcons = VirtualConfigDataManager.getIconMapSize() > 0;
        ArrayList<HuyaVirtualActorMaterialItem> items = new ArrayList<>();
        for (HuyaVirtualActorMaterialItem item : materials.vecMaterial) {
            if (item != null && !TextUtils.isEmpty(item.name)
                    && (!hasIcons || VirtualIconMapUtil.getIconUrlByKey(item.name) != null)) {
                items.add(item);
            }
        }
        HuyaVirtualActorMaterials result = new HuyaVirtualActorMaterials();
        result.actorId = materials.actorId;
        result.gender = materials.gender;
        result.vecMaterial = items;
        return result;
    }
}
