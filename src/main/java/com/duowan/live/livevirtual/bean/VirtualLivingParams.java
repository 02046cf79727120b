/*
 * Plain holder of the stream's encode size, bitrate, frame rate and video size; every value is 0
 * until its setter runs, and nothing here checks or relates them.
 */
package com.duowan.live.livevirtual.bean;

/**
 * Encode and preview parameters of the running live stream.
 */
public class VirtualLivingParams {
    /**
     * The encode size and the video size further down are separate fields, and nothing in this
     * class keeps them equal or in proportion.
     */
    private int encodeWidth;
    private int encodeHeight;
    /**
     * No unit is fixed here; callers must agree on it.
     */
    private int videoBitrate;
    private int videoFrameRate;
    private int videoWidth;
    private int videoHeight;

    /**
     * Returns 0 when setEncodeWidth was never called.
     */
    public int encodeWidth() {
        return encodeWidth;
    }

    public void setEncodeWidth(int encodeWidth) {
        this.encodeWidth = encodeWidth;
    }

    public int encodeHeight() {
        return encodeHeight;
    }

    public void setEncodeHeight(int encodeHeight) {
        this.encodeHeight = encodeHeight;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public int getVideoFrameRate() {
        return videoFrameRate;
    }

    public void setVideoFrameRate(int videoFrameRate) {
        this.videoFrameRate = videoFrameRate;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }
}
