/*
 * Wraps one material for the detail grid, or with a null bean the "none" entry; the selected and
 * downloaded flags are view state set by the panel. Equality and hash use the material id alone,
 * and all "none" entries are equal to each other. An adapter lookup therefore matches a rebuilt
 * entry to an earlier one for the same material, whatever its flags.
 */
package com.duowan.live.virtual.dress.ui.viewmodel;

import com.dallevex.live.HUYA.dress.data.VirtualIdolSwitchableMaterialInfoLocalBean;

/**
 * A material of the current category, or the "none" entry (no bean) that takes the part off.
 */
public class VirtualDressCategoryDetailViewModel {

    private final VirtualIdolSwitchableMaterialInfoLocalBean bean;
    private boolean selected;
    private boolean downloadFinish;

    public VirtualDressCategoryDetailViewModel(VirtualIdolSwitchableMaterialInfoLocalBean bean) {
        this.bean = bean;
    }

    public VirtualIdolSwitchableMaterialInfoLocalBean getBean() {
        return bean;
    }

    public boolean isUnSelectItem() {
        return bean == null;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDownloadFinish() {
        return downloadFinish;
    }

    public void setDownloadFinish(boolean downloadFinish) {
        this.downloadFinish = downloadFinish;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof VirtualDressCategoryDetailViewModel)) {
            return false;
        }
        VirtualIdolSwitchableMaterialInfoLocalBean other = ((VirtualDressCategoryDetailViewModel) o).bean;
        return bean == null ? other == null : other != null && bean.iMaterialId == other.iMaterialId;
    }

    @Override
    public int hashCode() {
        // Matches equals: the "none" entry hashes to 0, a material to its id.
        return bean == null ? 0 : bean.iMaterialId;
    }
}
