package com.duowan.live.beauty.data;

/**
 * One makeup style of the panel: its id, name and icon resources, the effect package's path, and
 * whether the panel shows it selected.
 */
public class BeautyMakeupConfigBean {
    private final String id;
    private final int makeupName;
    private final int icon;
    private final String filePath;
    private boolean selected;

    public BeautyMakeupConfigBean(String id, int makeupName, int icon, String filePath) {
        this.id = id;
        this.makeupName = makeupName;
        this.icon = icon;
        this.filePath = filePath;
    }

    public String getId() {
        return id;
    }

    public int getMakeupName() {
        return makeupName;
    }

    public int getIcon() {
        return icon;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
