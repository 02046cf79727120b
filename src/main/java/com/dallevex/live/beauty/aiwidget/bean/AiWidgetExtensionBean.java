package com.dallevex.live.beauty.aiwidget.bean;

/**
 * One variant of an effect: its id, the file it is fetched from and its icon, and where it lies
 * once downloaded.
 */
public class AiWidgetExtensionBean {
    public String id;
    private String extFileName;
    private String extIconUrl;
    private String extFileUrl;
    private String filePath;

    public void setId(String id) {
        this.id = id;
    }

    public String getExtFileName() {
        return extFileName;
    }

    public void setExtFileName(String extFileName) {
        this.extFileName = extFileName;
    }

    public String getExtIconUrl() {
        return extIconUrl;
    }

    public void setExtIconUrl(String extIconUrl) {
        this.extIconUrl = extIconUrl;
    }

    public String getExtFileUrl() {
        return extFileUrl;
    }

    public void setExtFileUrl(String extFileUrl) {
        this.extFileUrl = extFileUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
