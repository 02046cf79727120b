/*
 * Holds the settings of one resolution choice as mutable fields. The constructor copies the
 * capture size into the encode size, so both start equal until the encode setters change them, and
 * tips starts null. ResolutionOptions builds its choices as shared static instances, so a setter
 * called on one of them changes it for every later caller of getResolutionByType or
 * getResolutions.
 */
package com.dallevex.magics.mint.config;

/**
 * One choice of stream resolution: its type (the value kept in the resolution preference), its
 * name, the capture and encode size, the frame rate and the bit rates in bits per second.
 */
public class ResolutionParam {
    /**
     * The type value, which ResolutionOptions compares with a requested type. For example, 4 finds
     * SuperParam.
     */
    private int resolution;
    /**
     * Has no setter, so it stays as the constructor set it.
     */
    private String resolutionName;
    private int videoWidth;
    private int videoHeight;
    /**
     * Starts equal to videoWidth, but later changes to one do not follow the other.
     */
    private int encodeWidth;
    private int encodeHeight;
    private int videoFrameRate;
    /**
     * In every choice ResolutionOptions builds, this target lies between the min and max rates.
     * For example, SuperParam's 2_000_000 sits between 1_200_000 and 2_500_000. The constructor
     * does not check this.
     */
    private int videoBitrate;
    private int minVideoBitrate;
    /**
     * getAutoSelectResolution divides this by 1000 to compare it with a speed in kbps. For
     * example, 1_500_000 needs at least 1500.
     */
    private int maxVideoBitrate;
    /**
     * The constructor does not set this, so it is null until setTips is called.
     */
    private String tips;

    public ResolutionParam(int resolution, String resolutionName, int videoWidth, int videoHeight,
                           int videoFrameRate, int videoBitrate, int minVideoBitrate, int maxVideoBitrate) {
        this.resolution = resolution;
        this.resolutionName = resolutionName;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        // The encode size starts as the capture size.
        this.encodeWidth = videoWidth;
        this.encodeHeight = videoHeight;
        this.videoFrameRate = videoFrameRate;
        this.videoBitrate = videoBitrate;
        this.minVideoBitrate = minVideoBitrate;
        this.maxVideoBitrate = maxVideoBitrate;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public String getResolutionName() {
        return resolutionName;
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

    public int getEncodeWidth() {
        return encodeWidth;
    }

    public void setEncodeWidth(int encodeWidth) {
        this.encodeWidth = encodeWidth;
    }

    public int getEncodeHeight() {
        return encodeHeight;
    }

    public void setEncodeHeight(int encodeHeight) {
        this.encodeHeight = encodeHeight;
    }

    public int getVideoFrameRate() {
        return videoFrameRate;
    }

    public void setVideoFrameRate(int videoFrameRate) {
        this.videoFrameRate = videoFrameRate;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public int getMinVideoBitrate() {
        return minVideoBitrate;
    }

    public void setMinVideoBitrate(int minVideoBitrate) {
        this.minVideoBitrate = minVideoBitrate;
    }

    public int getMaxVideoBitrate() {
        return maxVideoBitrate;
    }

    public void setMaxVideoBitrate(int maxVideoBitrate) {
        this.maxVideoBitrate = maxVideoBitrate;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @Override
    public String toString() {
        // SuperParam, for example, prints "ResolutionParam{超清 1280*720@30 2000000bps}". The encode
        // size, min and max rates and tips are left out.
        return "ResolutionParam{" + resolutionName + " " + videoWidth + "*" + videoHeight + "@" + videoFrameRate
                + " " + videoBitrate + "bps}";
    }
}
