/*
 * Stand-in for the live media SDK's publish settings.
 */
package com.dallevex.sdk.api;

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

    @Override
    public String toString() {
        return "HYLivePublisherConfig{type=" + type + ", url=" + url + ", encode=" + encodeType + ", " + videoWidth + "x"
                + videoHight + "@" + videoFPS + ", rate=" + curCodeRate + ", audioLevel=" + audioRecordQualityLevel + "}";
    }
}
