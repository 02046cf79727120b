package com.dallevex.wrapper.cloudmix;

/**
 * Video encoding of a cloud mix output. The field names are the task's JSON keys.
 */
public class VideoBean {
    private String codec;
    private int fps;
    private int width;
    private int height;
    private int kbps;

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setKbps(int kbps) {
        this.kbps = kbps;
    }
}
