/*
 * Holds the playback settings that HYLinkMic applies to each player it creates and reports through
 * toString. Every field has a default, so a fresh instance is usable as is; setters store values
 * with no checks, and getters return them as stored. The list and map setters keep the caller's
 * collection itself, and the getters hand back that same object, so later changes by either side
 * are shared.
 */
package com.dallevex.sdk.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HYLivePlayerConfig {

    /**
     * Public field with no accessor; it is read and written directly and is listed in toString.
     */
    public boolean isExternalSurface = false;

    /**
     * Defaults to FLV_STREAM with no codec chosen.
     */
    private HYConstant.STREAM_MODE_TYPE streamType = HYConstant.STREAM_MODE_TYPE.FLV_STREAM;
    private HYConstant.CODEC_MIME_TYPE codecType = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;

    private long anchorUid = 0;
    private long subSid = 0;
    /**
     * coderate starts at 0 and goes unchanged into the HYLinkMic start request unless set.
     */
    private int coderate = 0;
    /**
     * Passed, with coderate, straight into the HYLinkMic start request; defaults to HY_ANDROID_YY.
     */
    private int clientType = HYConstant.ClientTypeKey.HY_ANDROID_YY;

    private int lineId = 0;
    /**
     * Both minimum buffers start at 3000, and their setters accept any int, including zero or
     * negative values.
     */
    private int audioMinBuffer = 3000;
    private int videoMinBuffer = 3000;
    private int mLoginModel = 0;
    private boolean mEnablePullMode = false;

    /**
     * ip:port.
     * ex. ["203.0.113.10:29351", "203.0.113.10:50657"]
     */
    private List<String> ipList = new ArrayList<>();
    /**
     * Free-form string pairs; like ipList it starts empty and is null only if a caller passes null
     * to the setter.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * Video rendering is on and decoded-data callbacks are off by default.
     */
    private boolean enableVideoRender = true;
    private boolean decodedCallback = false;

    /**
     * 自动订阅
     * true则自动订阅数据流；
     * false则不进行该主播数据流订阅
     */
    private boolean  autoSubscribe = true;

    /**
     * Decoder behaviour flags, both off by default.
     */
    private boolean isResetDecoderIfSizeChanged = false;
    private boolean isEnableDecoderLowDelayMode = false;

    private boolean autoBitrate = false;

    /** 本地录屏缓存路径 */
    private String recorderCacheDir = "";

    /** 本地录屏时长设置
     * @see #setMaxRecordSeconds(int)
     */
    private int max_record_seconds = 100;

    /**
     * Set by setIsOBStream and read by isOBStream; defaults to false and does not appear in
     * toString.
     */
    private boolean isOBStream = false;

    // 是否强制使用IPv6进行播放
    private boolean isForceIpv6 = false;

    // 拼图设置行列；(不设置默认1，1)
    private int columns = 1;
    /**
     * Rows, columns and grid size are stored as given; none of them appears in toString, so
     * changing them does not alter the config string HYLinkMic reports.
     */
    private int rows = 1;
    // 拼图设置目标宽高
    private int gridWidth = 1920;
    private int gridHeight = 1080;
    /**
     * Game id defaults to 0 and is passed into the HYLinkMic start request.
     */
    private int gameId = 0;

    private boolean isUseNewStreamManagement = false;
    // 是否携带新的流包信息
    private boolean isCarryNewwStreamPackage = false;
    // 流包请求耗时开始时间
    private long streamPackageStartTime = 0L;
    // 流包请求耗时结束时间
    private long streamPackageEndTime = 0L;
    // 切流到开始播放的耗时开始时间点
    private long startPlayTime = 0L;
    // 计算wrapper的start到mediaplayer开始播放的耗时开始时间
    private long wrapperStartPlayTime = 0L;

    // 免流设置
    private boolean isFreeData = false;

    public HYConstant.STREAM_MODE_TYPE getStreamType() {
        return streamType;
    }

    public void setStreamType(HYConstant.STREAM_MODE_TYPE streamType) {
        this.streamType = streamType;
    }

    /**
     * HYLinkMic compares this only against CODEC_MIME_H264, so every other value, this default
     * included, leads to the same start-request code.
     */
    public HYConstant.CODEC_MIME_TYPE getCodecType() {
        return codecType;
    }

    public void setCodecType(HYConstant.CODEC_MIME_TYPE codecType) {
        this.codecType = codecType;
    }

    public long getAnchorUid() {
        return anchorUid;
    }

    /**
     * subSid has a getter and setter but is left out of toString, unlike anchorUid.
     */
    public long getSubSid() {
        return subSid;
    }

    public void setAnchorUid(long anchorUid) {
        this.anchorUid = anchorUid;
    }

    public void setSubSid(long subSid) {
        this.subSid = subSid;
    }

    /**
     * 设置登录模式
     * @param loginModel 登录模式，默认 0
     */
    public void setLoginModel(int loginModel) { this.mLoginModel = loginModel; }

    /**
     * 设置相关本地录屏路径
     * @param path 本地录屏路径
     */
    public void setRecorderCacheDir(String path) { this.recorderCacheDir = path; }

    /**
     * 设置本地录屏时长
     * @param maxTime 本地录屏时长，默认100s
     * 与 setRecorderCacheDir 配合使用
     * @see #setRecorderCacheDir(String)
     */
    public void setMaxRecordSeconds(int maxTime) { this.max_record_seconds = maxTime; }

    /**
     * Recorder path defaults to an empty string and duration to 100; both are kept as given, with
     * no check that the path exists.
     */
    public String getRecorderCacheDir() { return this.recorderCacheDir; }
    public int getMaxRecordSeconds() { return this.max_record_seconds; }
    /**
     * 获取登录模式
     * @return 登录模式，默认 0
     */
    public int getLoginModel() { return mLoginModel; }

    /**
     * set enable pull mode, default: false
     * @param enable true:enable
     */
    public void setEnablePullMode(boolean enable) {
        mEnablePullMode = enable;
    }

    /**
     * whether is enable pull mode or not.
     * @return true is enable.
     */
    public boolean isEnablePullMode() {
        return mEnablePullMode;
    }

    /**
     * Read by HYLinkMic for the batched start request of each startPlay call.
     */
    public int getCoderate() {
        return coderate;
    }

    public void setCoderate(int coderate) {
        this.coderate = coderate;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public int getVideoMinBuffer() {
        return videoMinBuffer;
    }

    public void setVideoMinBuffer(int videoMinBuffer) {
        this.videoMinBuffer = videoMinBuffer;
    }

    public int getAudioMinBuffer() {
        return audioMinBuffer;
    }

    public void setAudioMinBuffer(int audioMinBuffer) {
        this.audioMinBuffer = audioMinBuffer;
    }

    /**
     * Returns the live list, so adding to it changes this config.
     */
    public List<String> getIpList() {
        return ipList;
    }

    /**
     * Stores the reference itself; a null here would make toString print null for the list.
     */
    public void setIpList(List<String> ipList) {
        this.ipList = ipList;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    public boolean isEnableVideoRender() {
        return enableVideoRender;
    }

    public void setEnableVideoRender(boolean enableVideoRender) {
        this.enableVideoRender = enableVideoRender;
    }

    public void setDecodedCallback(boolean decodedCallback) {
        this.decodedCallback = decodedCallback;
    }

    public boolean isDecodedCallback() {
        return decodedCallback;
    }

    public void setAutoSubscribe(boolean autoSubscribe) {
       this.autoSubscribe = autoSubscribe;
    }

    public boolean isAutoSubscribe() {
        return this.autoSubscribe;
    }

    public void setResetDecoderIfSizeChanged(boolean isResetDecoderIfSizeChanged) {
        this.isResetDecoderIfSizeChanged = isResetDecoderIfSizeChanged;
    }

    /**
     * Getter for the flag set by setResetDecoderIfSizeChanged; its name spells ReSet.
     */
    public boolean isReSetDecoderIfSizeChanged() {
        return isResetDecoderIfSizeChanged;
    }

    public void setEnableDecoderLowDelayMode(boolean isEnableDecoderLowDelayMode) {
        this.isEnableDecoderLowDelayMode = isEnableDecoderLowDelayMode;
    }

    public boolean isEnableDecoderLowDelayMode() {
        return isEnableDecoderLowDelayMode;
    }

    public void setAutoBitrate(boolean autoBitrate) {
        this.autoBitrate = autoBitrate;
    }

    public boolean getAutoBitrate() {
        return autoBitrate;
    }

    public void setUseNewStreamManagement(boolean isUseNewStreamManagement) {
        this.isUseNewStreamManagement = isUseNewStreamManagement;
    }

    public boolean isOBStream() {
        return isOBStream;
    }

    public void setIsOBStream(boolean OBStream) {
        this.isOBStream = OBStream;
    }

    public boolean isForceIpv6() {
        return isForceIpv6;
    }

    public boolean isUseNewStreamManagement() {
        return isUseNewStreamManagement;
    }

    /**
     * The Neww spelling is used in the field, setter, getter and toString alike.
     */
    public void setCarryNewwStreamPackage(boolean carryNewwStreamPackage) {
        isCarryNewwStreamPackage = carryNewwStreamPackage;
    }

    public boolean isCarryNewwStreamPackage() {
        return isCarryNewwStreamPackage;
    }

    /**
     * The four timing fields below only store longs; nothing here computes a difference between
     * start and end, and all default to 0.
     */
    public void setStreamPackageStartTime(long streamPackageStartTime) {
        this.streamPackageStartTime = streamPackageStartTime;
    }

    public long getStreamPackageStartTime() {
        return streamPackageStartTime;
    }

    public void setStreamPackageEndTime(long streamPackageEndTime) {
        this.streamPackageEndTime = streamPackageEndTime;
    }

    public long getStreamPackageEndTime() {
        return streamPackageEndTime;
    }

    public void setStartPlayTime(long startPlayTime) {
        this.startPlayTime = startPlayTime;
    }

    public long getStartPlayTime() {
        return startPlayTime;
    }

    public void setWrapperStartPlayTime(long wrapperStartPlayTime) {
        this.wrapperStartPlayTime = wrapperStartPlayTime;
    }

    public long getWrapperStartPlayTime() {
        return wrapperStartPlayTime;
    }

    /**
     * Forced IPv6 is off by default and is listed in toString as forceIpv6.
     */
    public void setForceIpv6(boolean forceIpv6) {
        isForceIpv6 = forceIpv6;
    }

    public int getColumns() {
        return columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getGridWidth() {
        return gridWidth;
    }

    public void setGridWidth(int gridWidth) {
        this.gridWidth = gridWidth;
    }

    public int getGridHeight() {
        return gridHeight;
    }

    public void setGridHeight(int gridHeight) {
        this.gridHeight = gridHeight;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    /**
     * Free-data mode is read through getIsFreeData and defaults to false.
     */
    public boolean getIsFreeData() {
        return isFreeData;
    }

    public void setIsFreeData(boolean isFreeData) {
        this.isFreeData = isFreeData;
    }

    /**
     * HYLinkMic sends this string with each stream's config report, so adding a field here changes
     * that report. Fields left out include subSid, columns, rows, gridWidth, gridHeight,
     * recorderCacheDir, max_record_seconds and isOBStream.
     */
    @Override
    public String toString() {
        return "HYLivePlayerConfig{" +
                "streamType=" + streamType +
                ", codecType=" + codecType +
                ", anchorUid=" + anchorUid +
                ", coderate=" + coderate +
                ", clientType=" + clientType +
                ", lineId=" + lineId +
                ", audioMinBuffer=" + audioMinBuffer +
                ", videoMinBuffer=" + videoMinBuffer +
                ", mLoginModel=" + mLoginModel +
                ", mEnablePullMode= " + mEnablePullMode +
                ", ipList=" + ipList +
                ", map=" + map +
                ", enableVideoRender=" + enableVideoRender +
                ", decodedCallback=" + decodedCallback +
                ", autoSubscribe=" + autoSubscribe +
                ", isExternalSurface=" + isExternalSurface +
                ", isResetDecoderIfSizeChanged=" + isResetDecoderIfSizeChanged +
                ", isEnableDecoderLowDelayMode=" + isEnableDecoderLowDelayMode +
                ", autoBitrate=" + autoBitrate +
                ", forceIpv6=" + isForceIpv6 +
                ", gameId=" + gameId +
                ", isUseNewStreamManagement=" + isUseNewStreamManagement +
                ", isCarryNewwStreamPackage=" + isCarryNewwStreamPackage +
                ", streamPackageStartTime=" + streamPackageStartTime +
                ", streamPackageEndTime=" + streamPackageEndTime +
                ", startPlayTime=" + startPlayTime +
                ", wrapperStartPlayTime=" + wrapperStartPlayTime +
                ", isFreeData=" + isFreeData +
                '}';
    }
}
