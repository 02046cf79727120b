package com.duowan.live.virtual.view;

import com.duowan.live.virtual.VirtualConfig;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.model.ModelItem;

import java.util.List;

/**
 * The model lists and selections that the panels show.
 */
public class VirtualViewModelDataUtils {

    public static List<ModelItem> getModel2DData() {
        return VirtualModelManager.getInstance().getModelItems();
    }

    public static ModelItem getLastSelectedItem2D() {
        return VirtualConfig.getLastSelectedVirtualModel();
    }

    public static ModelItem getLastSelectedItem3D() {
        return VirtualConfig.getLastSelected3DVirtualModel();
    }

    /**
     * The local 3D model on air in the 3D (BK) mode.
     */
    public static ModelItem getLastSelectedItem3DBK() {
        return VirtualModelManager.getInstance().getLiving3DModelItem();
    }
}
