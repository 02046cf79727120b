/*
 * Stand-in for the media engine's colour filter: its id and the path of its package.
 */
package com.dallevex.mint.filter.api.beatuty.bean;

public class BeautyFilterConfigBean {
    private String id;
    private String filePath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
