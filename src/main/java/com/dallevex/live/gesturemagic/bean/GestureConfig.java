/*
 * Gson-mapped record for one gesture configuration entry. Each scalar value is kept as a String,
 * including weight and id. The tab_content array becomes a list of GestureGroup tabs. The
 * accessors only read and write the fields, with no checks or conversion.
 */
package com.dallevex.live.gesturemagic.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GestureConfig {

    /**
     * Checksum text for the resource at fileUrl, kept as received.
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
     * Weight is a String here, while GestureGroup and MagicItem hold weight as an int, so any
     * ordering must parse it first.
     */
    @SerializedName("weight")
    private String weight;
    /**
     * The id is textual here, while MagicItem keeps its id as an int.
     */
    @SerializedName("id")
    private String id;
    /**
     * Nested tabs from the tab_content array. The field has no initializer, so it stays null when
     * the key is absent from the JSON.
     */
    @SerializedName("tab_content")
    private List<GestureGroup> tabContent;
    @SerializedName("paster_name")
    private String pasterName;
    @SerializedName("paster_description")
    private String pasterDescription;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("file_url")
    private String fileUrl;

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

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<GestureGroup> getTabContent() {
        return tabContent;
    }

    /**
     * Replaces the whole tab list; null is accepted.
     */
    public void setTabContent(List<GestureGroup> tabContent) {
        this.tabContent = tabContent;
    }
}
