package com.duowan.live.virtual.dress.ui.viewmodel;

import com.duowan.live.virtual.dress.cache.VirtualDressModelData;
import com.duowan.live.virtual.model.ModelItem;

/**
 * A 2D entry of the "mine" list: a saved dress (bean) or a random image (model item).
 */
public class VirtualDressViewModel {

    private final VirtualDressModelData bean;
    private final ModelItem modelItem;

    public VirtualDressViewModel(VirtualDressModelData bean, ModelItem modelItem) {
        this.bean = bean;
        this.modelItem = modelItem;
    }

    public VirtualDressModelData getBean() {
        return bean;
    }

    public ModelItem getModelItem() {
        return modelItem;
    }
}
