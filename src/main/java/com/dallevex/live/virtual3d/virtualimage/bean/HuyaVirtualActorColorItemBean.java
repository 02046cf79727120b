/*
 * Pairs one HuyaVirtualActorColorItem with a selection flag that starts false. Both setters return
 * this, so a bean can be built in one chained expression, as the editor does for each colour row.
 */
package com.dallevex.live.virtual3d.virtualimage.bean;

import com.dallevex.live.virtual3d.virtualimage.edit.HUYA.HuyaVirtualActorColorItem;
import com.dallevex.live.virtualbase.util.VirtualNoProguard;

/**
 * A colour swatch of the editor and its selection flag.
 */
public class HuyaVirtualActorColorItemBean implements VirtualNoProguard {

    private HuyaVirtualActorColorItem mItem;
    private boolean isSelect;

    public HuyaVirtualActorColorItem getItem() {
        return mItem;
    }

    public HuyaVirtualActorColorItemBean setItem(HuyaVirtualActorColorItem item) {
        mItem = item;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public HuyaVirtualActorColorItemBean setSelect(boolean select) {
        isSelect = select;
        return this;
    }
}
