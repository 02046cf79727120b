package com.duowan.live.virtual.dress.cache;

import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.model.ModelItem;
import com.dallevex.live.HUYA.dress.data.VirtualIdolSwitchableMaterialInfoLocalBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A dress the broadcaster saved: the 2D model it is built on (by actor type) and the materials
 * chosen for it.
 */
public class VirtualDressModelData {

    public String modelId;
    public String name;
    public String sActorType;
    public int iActorId;
    public long saveTime;
    public ArrayList<VirtualIdolSwitchableMaterialInfoLocalBean> materials = new ArrayList<>();
    /**
     * The colour chosen for each part type, as the index in the part's colour list.
     */
    public HashMap<Integer, Integer> colors = new HashMap<>();

    public String getModelId() {
        return modelId;
    }

    /**
     * The base 2D model of the actor type, as the custom dress model with this dress's materials;
     * null when the model list doesn't hold the base model.
     */
    public ModelItem getItemForStartCustom() {
        List<ModelItem> items = VirtualModelManager.getInstance().getModelItems();
        if (items == null) {
            return null;
        }
        for (ModelItem item : items) {
            if (item != null && item.is2DSupportDress && sActorType != null && sActorType.equals(item.sActorType)) {
                ModelItem custom = item.cloneSelf();
                custom.isCustomDressModel = true;
                custom.customDressModelId = modelId;
                custom.setMaterialInfoLocalBeans(new ArrayList<>(materials));
                return custom;
            }
        }
        return null;
    }
}
