/*
 * Plain bean for one sticker tab, filled through its setters; numbers start at 0 and references
 * start as null until set.
 */
package com.duowan.live.textwidget.model;

import java.util.List;

/**
 * One sticker tab from the server's resource tags: its id, name, paster type, weight and stickers.
 */
public class TabStickerInfo {
    private int tabId;
    private String tagName;
    private String pasterType;
    private int weight;
    /**
     * Kept as the caller passes it, with no copy, so later changes to that list show through
     * getStickerBeans.
     */
    private List<StickerBean> stickerBeans;

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getPasterType() {
        return pasterType;
    }

    public void setPasterType(String pasterType) {
        this.pasterType = pasterType;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * Null until setStickerBeans runs, so callers must check before iterating.
     */
    public List<StickerBean> getStickerBeans() {
        return stickerBeans;
    }

    public void setStickerBeans(List<StickerBean> stickerBeans) {
        this.stickerBeans = stickerBeans;
    }
}
