package com.dallevex.wrapper.cloudmix;

/**
 * One input of a cloud mix task (a stream, a picture or a text, see CloudMixConstants.MixInputType).
 * The field names are the task's JSON keys.
 */
public class InputStreamListBean {
    private String type;
    private String content;
    private PutRectBean put_rect;
    private int z_order;
    private int volume;
    private int mix_type;

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPutRect(PutRectBean putRect) {
        this.put_rect = putRect;
    }

    public void setZOrder(int zOrder) {
        this.z_order = zOrder;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setMixType(int mixType) {
        this.mix_type = mixType;
    }
}
