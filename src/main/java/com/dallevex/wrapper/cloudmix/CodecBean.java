package com.dallevex.wrapper.cloudmix;

/**
 * Audio and video encoding of a cloud mix output.
 */
public class CodecBean {
    private AudioBean audio;
    private VideoBean video;

    public void setAudio(AudioBean audio) {
        this.audio = audio;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }
}
