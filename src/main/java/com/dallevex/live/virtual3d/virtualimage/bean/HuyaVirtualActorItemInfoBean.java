package com.dallevex.live.virtual3d.virtualimage.bean;

import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorMaterialItem;
import com.dallevex.live.virtualbase.util.VirtualNoProguard;

/**
 * A row of the editor's item list: one material item and its index, selected or not; the
 * "custom" row stands for the face sliders instead of an item.
 */
public class HuyaVirtualActorItemInfoBean implements VirtualNoProguard {

    private HuyaVirtualActorMaterialItem mItemInfo;
    private int mResId;
    private boolean isSelect;
    private boolean isShowCustom;

    public HuyaVirtualActorMaterialItem getItemInfo() {
        return mItemInfo;
    }

    public HuyaVirtualActorItemInfoBean setItemInfo(HuyaVirtualActorMaterialItem itemInfo) {
        mItemInfo = itemInfo;
        return this;
    }

    public int getResId() {
        return mResId;
    }

    public HuyaVirtualActorItemInfoBean setResId(int resId) {
        mResId = resId;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public HuyaVirtualActorItemInfoBean setSelect(boolean select) {
        isSelect = select;
        return this;
    }

    public boolean isShowCustom() {
        return isShowCustom;
    }

    public HuyaVirtualActorItemInfoBean setShowCustom(boolean showCustom) {
        isShowCustom = showCustom;
        return this;
    }
}
