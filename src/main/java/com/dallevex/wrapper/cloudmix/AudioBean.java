package com.dallevex.wrapper.cloudmix;

/**
 * Audio encoding of a cloud mix output. The field names are the task's JSON keys.
 */
public class AudioBean {
    private String codec;
    private int channel;
    private int sample_rate;

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setSample_rate(int sample_rate) {
        this.sample_rate = sample_rate;
    }
}
