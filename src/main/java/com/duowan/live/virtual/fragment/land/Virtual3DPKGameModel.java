package com.duowan.live.virtual.fragment.land;

/**
 * A game offered in the landscape avatar panel: its name and icon.
 */
public class Virtual3DPKGameModel {

    private String name;
    private int iconResId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }
}
