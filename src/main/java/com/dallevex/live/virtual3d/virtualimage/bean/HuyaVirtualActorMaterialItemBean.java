/*
 * Pairs a material item with a selection flag and can be cloned.
 */
package com.dallevex.live.virtual3d.virtualimage.bean;

import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorMaterialItem;
import com.dallevex.live.virtualbase.util.VirtualNoProguard;

public class HuyaVirtualActorMaterialItemBean implements Cloneable, VirtualNoProguard {

    private boolean isSelect;

    private HuyaVirtualActorMaterialItem mItem;

    public HuyaVirtualActorMaterialItem getItem() {
        return mItem;
    }

    public HuyaVirtualActorMaterialItemBean setItem(HuyaVirtualActorMaterialItem mItem) {
        this.mItem = mItem;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public HuyaVirtualActorMaterialItemBean setSelect(boolean select) {
        isSelect = select;
        return this;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
