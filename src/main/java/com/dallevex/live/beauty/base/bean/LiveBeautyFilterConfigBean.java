/*
 * Describes one beauty filter for the beauty panel: its identity, where its package is downloaded
 * from and checked against, where it sits on disk, its icon as a URL or a resource id, its default
 * strength as a string, and its list weight. Apart from selected, which tracks panel state, the
 * fields are configuration.
 */
package com.dallevex.live.beauty.base.bean;

/**
 * One beauty filter: its id and name, where its package comes from and lies on disk, its icon,
 * default strength and list weight, and whether the panel shows it selected.
 */
public class LiveBeautyFilterConfigBean {
    private String id;
    private String filterName;
    private String iconUrl;
    /**
     * A local drawable id as an alternative to iconUrl; it is 0 when unset.
     */
    private int iconResId;
    private String fileUrl;
    private String fileMd5;
    private String filePath;
    private String defaultParam;
    /**
     * weight has a getter but no setter in this class.
     */
    private int weight;
    /**
     * Starts false; setSelected is the only way it changes.
     */
    private boolean selected;

    public LiveBeautyFilterConfigBean() {
    }

    /**
     * Takes the name first and the id second, the reverse of the field order. Every other field
     * stays null, 0 or false.
     */
    public LiveBeautyFilterConfigBean(String filterName, String id) {
        this.filterName = filterName;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getDefaultParam() {
        return defaultParam;
    }

    public void setDefaultParam(String defaultParam) {
        this.defaultParam = defaultParam;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
