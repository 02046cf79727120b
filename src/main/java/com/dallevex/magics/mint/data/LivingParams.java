/*
 * Holds the settings of one stream push. These cover a ResolutionParam with size, frame rate and
 * bitrate values; orientation, camera, hardware and audio flags; a transfer strategy; an Intent;
 * and routing fields such as stream type, switch URLs, the multi-stream map and flag, the RTMP URL
 * and sequence values. Apart from clone, instances come only from the nested Builder, whose build
 * passes itself to the private constructor, and setters change fields afterwards. The video
 * accessors delegate to the ResolutionParam and tolerate its absence. clone gives a shallow copy,
 * so copies share referenced objects with their source.
 */
package com.dallevex.magics.mint.data;

import android.content.Intent;

import com.dallevex.magics.mint.config.ResolutionParam;

import java.util.List;
import java.util.Map;

public class LivingParams implements Cloneable {

    /**
     * FACING_NONE is a third value besides the two facings; a Builder that never calls cameraType
     * leaves the field null rather than any of these.
     */
    public enum CameraType {
        FACING_FRONT,
        FACING_BACK,
        FACING_NONE
    }
    // 直播相关属性
    private ResolutionParam mResolutionParam;
    private boolean          isLandscape;
    private CameraType       cameraType;
    private boolean          enableHardware;

    /**
     * Defaults to 0; isMirror treats 2 as mirrored, and setIsMirror writes only 0 or 2.
     */
    private int              transStrategy = 0;

    private boolean          mCloseAudio;
    /**
     * The Intent is held by reference, and clone shares it rather than copying it.
     */
    private Intent           mResultData;
    /**
     * LiveConfig keeps this equal to its own game id through setGameId and setLivingParams.
     */
    private long             mGameId = 0;

    private String           name;

    /**
     *
     * <p>iStreamType</p>
     *
     * 是否需要转码
     *
     * <p>0：渲染到服务器（默认）</p>
     * <p>1：原始流推专线</p>
     * <p>2：一路原始流+一路渲染流推回源站</p>
     */
    public int iStreamType                = 0;

    /**
     * <p>iStreamType=0,1时</p>
     * 要推多路流的回源地址（带"/"）
     */
    public List<String>      vSwitchStreamUrl     = null;

    /**
     * <p>key:profileid</p>
     * <p>value:保留（带宽下发）</p>
     */
    public Map<Long, Long>   mpMultiStream        = null;

    /**
     * <p>streamtype=2时的回源地址</p>
     */
    public String            sUpStreamAddress     = "";

    /**
     * <p>流名称 如果MpMultiStream为空仍然用这个</p>
     */
    public String            sStreamName          = "";
    /**
     * The constructor does not set this field, nor lHuyaSeq, sSeqParam, sUpStreamAddress or
     * sStreamName, so built instances start with empty strings and 0 for them. sRtmpUrl is
     * overwritten by the builder's value, which is null if rtmpUrl was never called.
     */
    public String            sAdditionParam       = "";
    /**
     * <p>RTMP地址</p>
     */
    public String            sRtmpUrl             = "";
    /**
     * <p>后台透传序列号，Client不需要填写</p>
     */
    public long              lHuyaSeq             = 0;
    /**
     * <p>后台透传的序列号参数，再调用停推、马甲等命令都要填回来</p>
     */
    public String            sSeqParam            = "";

    /**
     * Copies each builder field by reference, so the list, map, ResolutionParam and Intent are
     * shared with the builder and with every other instance it builds.
     */
    private LivingParams(Builder builder) {
        mResolutionParam = builder.mResolutionParam;
        isLandscape = builder.isLandscape;
        cameraType = builder.cameraType;
        enableHardware = builder.enableHardware;
        transStrategy = builder.transStrategy;
        iStreamType = builder.streamType;
        vSwitchStreamUrl = builder.switchStreamUrlList;
        mpMultiStream = builder.multiStreamMap;
        lMultiStreamFlag = builder.multiStreamFlag;
        sRtmpUrl = builder.sRtmpUrl;
        mGameId = builder.mGameId;
        name = builder.name;
        mCloseAudio = builder.mCloseAudio;
        mResultData = builder.mResultData;
    }
    public ResolutionParam getResolutionParam() {
        return mResolutionParam;
    }
    public void setResolutionParam(ResolutionParam resolutionParam) {
        mResolutionParam = resolutionParam;
    }
    /**
     * Setters and getters that forward to mResolutionParam do nothing when it is null. In that
     * case the getters return 0, or an empty string for tips, instead of throwing.
     */
    public void setVideoWidth(int videoWidth) {
        if (mResolutionParam != null) {
            mResolutionParam.setVideoWidth(videoWidth);
        }
    }
    public void setVideoHeight(int videoHeight) {
        if (mResolutionParam != null) {
            mResolutionParam.setVideoHeight(videoHeight);
        }
    }
    public void setResolution(int resolution) {
        if (mResolutionParam != null) {
            mResolutionParam.setResolution(resolution);
        }
    }
    public void setVideoFrameRate(int videoFrameRate) {
        if (mResolutionParam != null) {
            mResolutionParam.setVideoFrameRate(videoFrameRate);
        }
    }
    public void setMinVideoBitrate(int minVideobitRate) {
        if (mResolutionParam != null) {
            mResolutionParam.setMinVideoBitrate(minVideobitRate);
        }
    }
    public boolean isCloseAudio() {
        return mCloseAudio;
    }
    public void setResultData(Intent resultData) {
        mResultData = resultData;
    }
    public Intent getResultData() {
        return mResultData;
    }
    /**
     * Has the same effect as setIsLandscape; both write isLandscape.
     */
    public void setLandscape(boolean landscape) {
        isLandscape = landscape;
    }
    public boolean getLandscape() {
        return isLandscape;
    }
    public int getVideoHeight() {
        if (mResolutionParam != null) {
            return mResolutionParam.getVideoHeight();
        }
        return 0;
    }

    public int getVideoWidth() {
        if (mResolutionParam != null) {
            return mResolutionParam.getVideoWidth();
        }
        return 0;
    }


    public int getVideoBitrate() {
        if (mResolutionParam != null) {
            return mResolutionParam.getVideoBitrate();
        }
        return 0;
    }
    public int getMaxVideoBitrate() {
        if (mResolutionParam != null) {
            return mResolutionParam.getMaxVideoBitrate();
        }
        return 0;
    }

    public int getMinVideoBitrate() {
        if (mResolutionParam != null) {
            return mResolutionParam.getMinVideoBitrate();
        }
        return 0;
    }

    public int getEncodeWidth() {
        if (mResolutionParam != null) {
            return mResolutionParam.getEncodeWidth();
        }
        return 0;
    }
    public void setEncodeWidth(int encodeWidth) {
        if (mResolutionParam != null) {
            mResolutionParam.setEncodeWidth(encodeWidth);
        }
    }
    public int getEncodeHeight() {
        if (mResolutionParam != null) {
            return mResolutionParam.getEncodeHeight();
        }
        return 0;
    }
    public void setEncodeHeight(int encodeHeight) {
        if (mResolutionParam != null) {
            mResolutionParam.setEncodeHeight(encodeHeight);
        }
    }
    public void setVideoBitrate(int videoBitrate) {
        if (mResolutionParam != null) {
            mResolutionParam.setVideoBitrate(videoBitrate);
        }
    }
    public void setMaxVideoBitrate(int maxVideoBitrate) {
        if (mResolutionParam != null) {
            mResolutionParam.setMaxVideoBitrate(maxVideoBitrate);
        }
    }
    public int getVideoFrameRate() {
        if (mResolutionParam != null) {
            return mResolutionParam.getVideoFrameRate();
        }
        return 0;
    }
    public String getTips() {
        if (mResolutionParam != null) {
            return mResolutionParam.getTips();
        }
        return "";
    }
    public void setTips(String tips) {
        if (mResolutionParam != null) {
            mResolutionParam.setTips(tips);
        }
    }

    public void setIsLandscape(boolean isLandscape) {
        this.isLandscape = isLandscape;
    }


    public void setCameraType(CameraType cameraType) {
        this.cameraType = cameraType;
    }

    public CameraType getCameraType() {
        return cameraType;
    }

    public void setEnableHardware(boolean enableHardware) {
        this.enableHardware = enableHardware;
    }

    public boolean isEnableHardware() {
        return enableHardware;
    }

    public void setTransStrategy(int transStrategy) {
        this.transStrategy = transStrategy;
    }

    public int getTransStrategy() {
        return transStrategy;
    }

    /**
     * Only strategy 2 counts as mirrored; 0, 1 or any other value gives false.
     */
    public boolean isMirror() {
        return transStrategy == 2;
    }

    public void setIsMirror(boolean isMirror) {
        // Collapses the strategy to 0 or 2, so a strategy of 1 becomes 0 after setIsMirror(false)
        // and 2 after setIsMirror(true). The previous value is lost either way.
        this.transStrategy = isMirror ? 2 : 0;
    }

    /**
     * iStreamType and the other routing fields are public, so callers can also read and write them
     * directly without these accessors.
     */
    public int getIStreamType() {
        return iStreamType;
    }

    public void setIStreamType(int iStreamType) {
        this.iStreamType = iStreamType;
    }

    public List<String> getVSwitchStreamUrl() {
        return vSwitchStreamUrl;
    }

    public void setVSwitchStreamUrl(List<String> vSwitchStreamUrl) {
        this.vSwitchStreamUrl = vSwitchStreamUrl;
    }

    public Map<Long, Long> getMpMultiStream() {
        return mpMultiStream;
    }

    public void setMpMultiStream(Map<Long, Long> mpMultiStream) {
        this.mpMultiStream = mpMultiStream;
    }

    /**
     * These are bit flags as the field comment describes: 1 means transcoding only, 2 means
     * multi-stream only and 3 means both.
     */
    public long getLMultiStreamFlag() {
        return lMultiStreamFlag;
    }

    public void setLMultiStreamFlag(long lMultiStreamFlag) {
        this.lMultiStreamFlag = lMultiStreamFlag;
    }

    public String getSStreamName() {
        return sStreamName;
    }

    public void setSStreamName(String sStreamName) {
        this.sStreamName = sStreamName;
    }

    public String getSAdditionParam() {
        return sAdditionParam;
    }

    public void setSAdditionParam(String sAdditionParam) {
        this.sAdditionParam = sAdditionParam;
    }

    public String getSRtmpUrl() {
        return sRtmpUrl;
    }

    public void setSRtmpUrl(String sRtmpUrl) {
        this.sRtmpUrl = sRtmpUrl;
    }

    public long getLHuyaSeq() {
        return lHuyaSeq;
    }

    public void setlHuyaSeq(long lHuyaSeq) {
        this.lHuyaSeq = lHuyaSeq;
    }

    public String getSSeqParam() {
        return sSeqParam;
    }

    public void setSSeqParam(String sSeqParam) {
        this.sSeqParam = sSeqParam;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * <p>多路流标识，二进制标识</p>
     *
     * <p>从右到左：</p>
     * <p>第0位为1，表示有转码</p>
     * <p>第1位为1，表示有多路流</p>
     * <p>多路流开启，streamtype可考虑弃用</p>
     */
    public long              lMultiStreamFlag     = 0;

    public void setGameId(long gameId) {
        mGameId = gameId;
    }
    public long getGameId() {
        return mGameId;
    }

    /**
     * Object.clone makes a shallow copy. Field values are copied, but the ResolutionParam, the
     * switch URL list, the multi-stream map and the Intent stay shared, so changing resolution
     * through the copy changes the source too. Because the class implements Cloneable, the catch
     * path is not taken; if it were, null would be returned.
     */
    public LivingParams clone() {
        LivingParams livingParams = null;
        try {
            livingParams = (LivingParams)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return livingParams;
    }

    @Override
    public String toString() {
        // Prints only the resolution settings; String.valueOf yields "null" when none is set.
        return String.valueOf(mResolutionParam);
    }

    public String getsUpStreamAddress() {
        return sUpStreamAddress;
    }

    public void setsUpStreamAddress(String sUpStreamAddress) {
        this.sUpStreamAddress = sUpStreamAddress;
    }

    /**
     * Collects values through fluent methods that each return this, and build then creates the
     * instance. The defaults are: hardware encoding on, isLandscape false, audio not closed, and 0
     * for streamType, transStrategy, multiStreamFlag and game id. cameraType, resolution, the
     * list, the map, the URL, the name and the Intent default to null.
     */
    public static class Builder {

        private ResolutionParam mResolutionParam;
        private boolean mCloseAudio = false;
        private boolean          isLandscape      = false;
        private CameraType       cameraType;
        private boolean          enableHardware    = true;
        private int              transStrategy;

        /**
         * 0：渲染到服务器
         * 1：原始流推专线
         * 2：一路原始流+一路渲染流推回源站
         */
        public int streamType               ;

        /**
         * streamtype=0,1时
         * 要推多路流的回源地址（带"/"）
         */
        public List<String>      switchStreamUrlList;

        /**
         * key:profileid
         * value:保留（带宽下发）
         */
        public Map<Long, Long>   multiStreamMap;

        /**
         * Copied into lMultiStreamFlag, whose field comment gives the bit meanings.
         */
        public long              multiStreamFlag;

        /**
         *  RTMP地址
         */
        private String           sRtmpUrl;

        /**
         * Public like the stream fields, so it can be set directly or through gameId.
         */
        public long              mGameId             = 0;

        private String            name;

        private Intent           mResultData;
        public Builder streamType(int streamType) {
            this.streamType = streamType;
            return this;
        }

        public Builder switchStreamUrlList(List<String> list) {
            switchStreamUrlList = list;
            return this;
        }

        public Builder multiStreamMap(Map<Long, Long> map) {

            multiStreamMap = map;
            return this;
        }

        public Builder multiStreamFlag(long flag) {

            multiStreamFlag = flag;
            return this;
        }

        public Builder gameId(long gameId) {

            mGameId = gameId;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }
        /**
         * A null resolution makes every video-size and bitrate accessor of the result return 0 and
         * ignore writes.
         */
        public Builder resolutionParam(ResolutionParam resolutionParam) {
            mResolutionParam = resolutionParam;
            return this;
        }


        public Builder enableHardware(boolean enableHardware) {
            this.enableHardware = enableHardware;
            return this;
        }

        /**
         * Skipping this leaves cameraType null in the built params.
         */
        public Builder cameraType(CameraType cameraType) {
            this.cameraType = cameraType;
            return this;
        }
        public Builder isLandscape(boolean isLandscape) {
            this.isLandscape = isLandscape;
            return this;
        }
        public Builder transStrategy(int transStrategy) {
            this.transStrategy = transStrategy;
            return this;
        }
        public Builder closeAudio(boolean closeAudio) {
            mCloseAudio = closeAudio;
            return this;
        }
        /**
         * Unlike the other builder methods it has a set prefix, but it likewise returns this for
         * chaining.
         */
        public Builder setResultData(Intent resultData) {
            mResultData = resultData;
            return this;
        }

        /**
         * Skipping this leaves sRtmpUrl null, replacing its empty-string initialiser.
         */
        public Builder rtmpUrl(String rtmpUrl){
            sRtmpUrl = rtmpUrl;
            return this;
        }
        /**
         * Can be called repeatedly; every call returns a new LivingParams, but all of them share
         * the builder's reference-type values.
         */
        public LivingParams build() {

            return new LivingParams(this);
        }


    }
}
