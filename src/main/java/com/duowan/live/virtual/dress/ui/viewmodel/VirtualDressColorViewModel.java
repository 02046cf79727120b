/*
 * Holds one colour group for the swatch row and computes its display colour once with
 * Color.HSVToColor: iHue is passed as degrees, and saturation and value are percentages scaled to
 * 0–1. For example hue 30, saturation 50 and value 100 give roughly RGB 255, 191, 128.
 */
package com.duowan.live.virtual.dress.ui.viewmodel;

import android.graphics.Color;

import com.dallevex.live.HUYA.dress.data.VirtualIdolMaterialColorGroupInfoLocalBean;

/**
 * A colour of the current part; its RGB comes from the group's hue, saturation and value.
 */
public class VirtualDressColorViewModel {

    /**
     * No equals override, so lists find a colour view model only by identity.
     */
    private final VirtualIdolMaterialColorGroupInfoLocalBean bean;
    private int colorRgb;
    private boolean selected;

    public VirtualDressColorViewModel(VirtualIdolMaterialColorGroupInfoLocalBean bean) {
        this.bean = bean;
        this.colorRgb = Color.HSVToColor(new float[]{bean.iHue, bean.iSaturation / 100f, bean.iValue / 100f});
    }

    public VirtualIdolMaterialColorGroupInfoLocalBean getBean() {
        return bean;
    }

    public int getColorRgb() {
        return colorRgb;
    }

    public void setColorRgb(int colorRgb) {
        this.colorRgb = colorRgb;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
