/*
 * Describes one dress tab: either the suits tab, built from an icon resource with no bean, or a
 * part tab built from a part config. Two suits tabs are always equal and a suits tab never equals
 * a part tab. Part tabs with beans are equal when their iPartType matches.
 */
package com.duowan.live.virtual.dress.ui.viewmodel;

import com.dallevex.live.HUYA.dress.data.VirtualIdolSwitchableMaterialPartTypeConfigLocalBean;

/**
 * A category tab of the dress panel: the suits tab or one part type.
 */
public class VirtualDressCategoryTabViewModel {

    private final VirtualIdolSwitchableMaterialPartTypeConfigLocalBean bean;
    private final boolean suitItem;
    private final int iconResId;
    private boolean selected;

    public VirtualDressCategoryTabViewModel(VirtualIdolSwitchableMaterialPartTypeConfigLocalBean bean) {
        this.bean = bean;
        this.suitItem = false;
        this.iconResId = 0;
    }

    public VirtualDressCategoryTabViewModel(int suitIconResId) {
        this.bean = null;
        this.suitItem = true;
        this.iconResId = suitIconResId;
    }

    public VirtualIdolSwitchableMaterialPartTypeConfigLocalBean getBean() {
        return bean;
    }

    public boolean isSuitItem() {
        return suitItem;
    }

    public int getIconResId() {
        return iconResId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof VirtualDressCategoryTabViewModel)) {
            return false;
        }
        VirtualDressCategoryTabViewModel other = (VirtualDressCategoryTabViewModel) o;
        // Suit status is compared before any bean is read, because suits tabs carry no bean.
        if (suitItem || other.suitItem) {
            return suitItem == other.suitItem;
        }
        return bean != null && other.bean != null && bean.iPartType == other.bean.iPartType;
    }

    @Override
    public int hashCode() {
        // Suits tabs share -1 and part tabs hash to their part type, so tabs that compare equal
        // get the same hash.
        return suitItem ? -1 : (bean == null ? 0 : bean.iPartType);
    }
}
