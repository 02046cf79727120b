/*
 * Stand-in for the live media SDK's publish settings.
 */
package com.dallevex.sdk.api;

/**
 * Holds publish settings as plain fields that start as UDP publish, hardware AVC encoding, mic
 * audio and YUV video, with numbers at 0 and flags false. Setters store what they get without
 * checks, so a minimum rate above the maximum or a negative frame rate is kept as given. copy()
 * builds a new object field by field rather than sharing this one. toString shows the protocol,
 * URL, encode type, size, frame rate, current rate and audio quality level only.
 */
public class HYLivePublisherConfig {

    private HYConstant.PUBLISH_PROTOCOL type = HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH;
    private String url = "";
    private HYConstant.VIDEO_ENCODE_TYPE encodeType = HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_HARDWARE;
    private HYConstant.PUBLISH_SOURCE audioSource = HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC;
    private HYConstant.PUBLISH_SOURCE videoSource = HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_YUV;
    private int videoWidth;
    private int videoHight;
    private int videoFPS;
    private int curCodeRate;
    private int audioCodeRate;
    private int audioRecordQualityLevel;
    private int expectIp;

    public HYLivePublisherConfig copy() {
        HYLivePublisherConfig c = new HYLivePublisherConfig();
        c.type = type;
        c.url = url;
        c.encodeType = encodeType;
        c.audioSource = audioSource;
        c.videoSource = videoSource;
        c.videoWidth = videoWidth;
        c.videoHight = videoHight;
        c.videoFPS = videoFPS;
        c.curCodeRate = curCodeRate;
        c.audioCodeRate = audioCodeRate;
        c.audioRecordQualityLevel = audioRecordQualityLevel;
        c.expectIp = expectIp;
        return c;
    }

    public HYConstant.PUBLISH_PROTOCOL getType() {
        return type;
    }

    public void setType(HYConstant.PUBLISH_PROTOCOL type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HYConstant.VIDEO_ENCODE_TYPE getEncodeType() {
        return encodeType;
    }

    public void setEncodeType(HYConstant.VIDEO_ENCODE_TYPE encodeType) {
        this.encodeType = encodeType;
    }

    public HYConstant.PUBLISH_SOURCE getAudioSource() {
        return audioSource;
    }

    public void setAudioSource(HYConstant.PUBLISH_SOURCE audioSource) {
        this.audioSource = audioSource;
    }

    public HYConstant.PUBLISH_SOURCE getVideoSource() {
        return videoSource;
    }

    public void setVideoSource(HYConstant.PUBLISH_SOURCE videoSource) {
        this.videoSource = videoSource;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHight() {
        return videoHight;
    }

    public void setVideoHight(int videoHight) {
        this.videoHight = videoHight;
    }

    public int getVideoFPS() {
        return videoFPS;
    }

    public void setVideoFPS(int videoFPS) {
        this.videoFPS = videoFPS;
    }

    public int getCurCodeRate() {
        return curCodeRate;
    }

    public void setCurCodeRate(int curCodeRate) {
        this.curCodeRate = curCodeRate;
    }

    public void setAudioCodeRate(int audioCodeRate) {
        this.audioCodeRate = audioCodeRate;
    }

    public int getAudioRecordQualityLevel() {
        return audioRecordQualityLevel;
    }

    public void setAudioRecordQualityLevel(int audioRecordQualityLevel) {
        this.audioRecordQualityLevel = audioRecordQualityLevel;
    }

    public void setExpectIp(int expectIp) {
        this.expectIp = expectIp;
    }

    private boolean startPublishIs265;
    private boolean forwardCDN;
    private boolean multiLink;
    private boolean autoClarity;
    private boolean uploadControl;
    private int maxCodeRate;
    private int minCodeRate;
    private int maxVideoFPS;
    private int minVideoFPS;
    private int contronNetAppId;

    public boolean getStartPublishIs265() { return startPublishIs265; }

    public void setStartPublishIs265(boolean startPublishIs265) { this.startPublishIs265 = startPublishIs265; }

    public boolean isForwardCDN() { return forwardCDN; }

    public void setForwardCDN(boolean forwardCDN) { this.forwardCDN = forwardCDN; }

    public boolean useMultiLink() { return multiLink; }

    public void enableMultiLink(boolean multiLink) { this.multiLink = multiLink; }

    public void setAutoClarity(boolean autoClarity) { this.autoClarity = autoClarity; }

    public void setUploadControl(boolean uploadControl) { this.uploadControl = uploadControl; }

    public int getMaxCodeRate() { return maxCodeRate; }

    public void setMaxCodeRate(int maxCodeRate) { this.maxCodeRate = maxCodeRate; }

    public int getMinCodeRate() { return minCodeRate; }

    public void setMinCodeRate(int minCodeRate) { this.minCodeRate = minCodeRate; }

    public int getMaxVideoFPS() { return maxVideoFPS; }

    public void setMaxVideoFPS(int maxVideoFPS) { this.maxVideoFPS = maxVideoFPS; }

    public int getMinVideoFPS() { return minVideoFPS; }

    public void setMinVideoFPS(int minVideoFPS) { this.minVideoFPS = minVideoFPS; }

    public void setmContronNetAppId(int contronNetAppId) { this.contronNetAppId = contronNetAppId; }

    @Override
    public String toString() {
        return "HYLivePublisherConfig{type=" + type + ", url=" + url + ", encode=" + encodeType + ", " + videoWidth + "x"
                + videoHight + "@" + videoFPS + ", rate=" + curCodeRate + ", audioLevel=" + audioRecordQualityLevel + "}";
    }
}
