/*
 * Builds the entries of the "mine" panel from two sources: the per-account saved dresses in the
 * preference cache and the random images held on the avatar bus. Each entry carries a view model
 * built from exactly one of the two sources, with the other passed as null.
 */
package com.duowan.live.virtual.dress.bus;

import com.duowan.live.virtual.bus.VirtualDataBusCenter;
import com.duowan.live.virtual.dress.cache.VirtualDressEditCacheUtils;
import com.duowan.live.virtual.dress.cache.VirtualDressModelData;
import com.duowan.live.virtual.dress.ui.viewmodel.VirtualDressViewModel;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.model.VirtualImageModelMine;

import java.util.ArrayList;
import java.util.List;

/**
 * The broadcaster's 2D images as "mine" list entries.
 */
public class VirtualDressModelBusUtils {

    /**
     * The saved dresses, newest first.
     */
    public static List<VirtualImageModelMine> getVirtual2DDressModel() {
        List<VirtualDressModelData> saved = VirtualDressEditCacheUtils.getCustomModelDataList();
        List<VirtualImageModelMine> list = new ArrayList<>();
        // Walking the saved list backward yields newest first, because saving appends at the end,
        // and a re-saved dress also moves to the end. For example, saved [A, B, C] gives [C, B,
        // A].
        for (int i = saved.size() - 1; i >= 0; i--) {
            VirtualDressModelData data = saved.get(i);
            VirtualImageModelMine mine = new VirtualImageModelMine();
            mine.setName(data.name);
            mine.setViewModel(new VirtualDressViewModel(data, null));
            list.add(mine);
        }
        return list;
    }

    /**
     * The saved dresses, then the random images.
     */
    public static List<VirtualImageModelMine> getVirtual2DDressModelForMine() {
        List<VirtualImageModelMine> list = getVirtual2DDressModel();
        // getRandomModels returns a copy, so this loop needs no lock. Random entries take their
        // description as the name.
        for (ModelItem random : VirtualDataBusCenter.getBusDataHelper().getRandomModels()) {
            VirtualImageModelMine mine = new VirtualImageModelMine();
            mine.setName(random.des);
            mine.setViewModel(new VirtualDressViewModel(null, random));
            list.add(mine);
        }
        return list;
    }
}
