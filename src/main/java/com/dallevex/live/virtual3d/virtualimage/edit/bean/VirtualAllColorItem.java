package com.dallevex.live.virtual3d.virtualimage.edit.bean;

/**
 * One colour of the 3D editor's colour lists (as "R,G,B,A" text), and whether it is selected.
 */
public class VirtualAllColorItem {
    private String colorRGBA;
    private boolean select;

    public String getColorRGBA() {
        return colorRGBA;
    }

    public VirtualAllColorItem setColorRGBA(String colorRGBA) {
        this.colorRGBA = colorRGBA;
        return this;
    }

    public boolean isSelect() {
        return select;
    }
}
