/*
 * A single selectable gesture effect. It holds the Gson-mapped resource fields, with weight and id
 * as ints. It also holds three client-only fields: selection state, a progress value and a
 * back-reference to its owning GestureGroup. GestureMagicConfig reads id, fileMd5 and fileUrl to
 * resolve the local file path, reads pasterName to store the chosen item's name, and follows
 * gestureGroup to find which sdk key to write under. The accessors do no validation.
 */
package com.dallevex.live.gesturemagic.bean;

import com.google.gson.annotations.SerializedName;

public class MagicItem {

    /**
     * Passed with id and fileUrl to BaseResource.getFilePath when GestureMagicConfig resolves the
     * stored path.
     */
    @SerializedName("file_md5")
    private String fileMd5;
    @SerializedName("white_list")
    private String whiteList;
    @SerializedName("category_list")
    private String categoryList;
    @SerializedName("category_auth_type")
    private String categoryAuthType;
    @SerializedName("anchor_auth_type")
    private String anchorAuthType;
    @SerializedName("status")
    private String status;
    /**
     * Weight is numeric here, unlike the String weight in GestureConfig.
     */
    @SerializedName("weight")
    private int weight;
    /**
     * GestureMagicConfig turns this into the resource name by string concatenation, e.g. id 12
     * becomes "12".
     */
    @SerializedName("id")
    private int id;
    @SerializedName("paster_name")
    private String pasterName;
    @SerializedName("paster_description")
    private String pasterDescription;
    @SerializedName("icon_url")
    private String iconUrl;
    /**
     * Source URL for the effect file, used together with fileMd5 in path resolution.
     */
    @SerializedName("file_url")
    private String fileUrl;

    /**
     * UI selection flag with no JSON name, so the server data never fills it unless the payload
     * has a field with this exact name.
     */
    private boolean isSelected;
    /**
     * Starts at 0. The setter enforces no range, so callers decide what scale the value uses.
     */
    private int progress = 0;
    /**
     * Link to the owning tab. It must be set before GestureMagicConfig.setGestureGroupPathByItem
     * is called, otherwise that method returns "" and stores nothing.
     */
    private GestureGroup gestureGroup;

    public String getPasterName() {
        return pasterName;
    }

    public void setPasterName(String pasterName) {
        this.pasterName = pasterName;
    }

    public String getPasterDescription() {
        return pasterDescription;
    }

    public void setPasterDescription(String pasterDescription) {
        this.pasterDescription = pasterDescription;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getAnchorAuthType() {
        return anchorAuthType;
    }

    public void setAnchorAuthType(String anchorAuthType) {
        this.anchorAuthType = anchorAuthType;
    }

    public String getWhiteList() {
        return whiteList;
    }

    public void setWhiteList(String whiteList) {
        this.whiteList = whiteList;
    }

    public String getCategoryAuthType() {
        return categoryAuthType;
    }

    public void setCategoryAuthType(String categoryAuthType) {
        this.categoryAuthType = categoryAuthType;
    }

    public String getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(String categoryList) {
        this.categoryList = categoryList;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The parameter name differs from the field, so the field is assigned without a this
     * qualifier.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public GestureGroup getGestureGroup() {
        return gestureGroup;
    }

    public void setGestureGroup(GestureGroup gestureGroup) {
        this.gestureGroup = gestureGroup;
    }
}
