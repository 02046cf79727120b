/*
 * Resolves a saved dress to a playable model item through its view model's bean and hands that
 * item to the 2D click handler.
 */
package com.duowan.live.virtual.dress.bus;

import com.duowan.auk.util.L;
import com.duowan.live.virtual.listener.ModelListener;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.model.VirtualImageModelMine;

/**
 * Puts a saved dress on air: the base 2D model wearing the dress's materials.
 */
public class VirtualDressStartUtils {
    private static final String TAG = "VirtualDressStartUtils";

    public static void startCustomVirtual2DModel(VirtualImageModelMine item) {
        // If the item, its view model or its bean is missing, the method ends silently.
        if (item == null || item.getViewModel() == null || item.getViewModel().getBean() == null) {
            return;
        }
        ModelItem modelItem = item.getViewModel().getBean().getItemForStartCustom();
        // The item is null when no dressable model in the list has the dress's actor type; in that
        // case nothing starts and only a log line records it.
        if (modelItem == null) {
            L.info(TAG, "startCustomVirtual2DModel base model not in the list");
            return;
        }
        ModelListener.onClickVirtual2D(modelItem, true);
    }
}
