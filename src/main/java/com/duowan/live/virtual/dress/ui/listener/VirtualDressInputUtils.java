package com.duowan.live.virtual.dress.ui.listener;

import com.duowan.live.virtual.dress.cache.VirtualDressModelData;
import com.duowan.live.virtual.dress.ui.VirtualDressInputBean;
import com.duowan.live.virtual.model.ModelItem;

/**
 * Dress panel inputs built from list items.
 */
public class VirtualDressInputUtils {

    /**
     * A random image is edited as a new dress that starts from its materials.
     */
    public static VirtualDressInputBean createFromRandomImage(ModelItem item) {
        VirtualDressModelData data = new VirtualDressModelData();
        data.sActorType = item.sActorType;
        data.iActorId = item.iActorId;
        data.name = item.des;
        if (item.getMaterialInfoLocalBeans() != null) {
            data.materials.addAll(item.getMaterialInfoLocalBeans());
        }
        return new VirtualDressInputBean().setBean(data);
    }
}
