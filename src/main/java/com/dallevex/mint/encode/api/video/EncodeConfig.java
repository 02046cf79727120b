/*
 * Carries what an IVideoEncoder's start needs for one session: frame size, rate control, profile,
 * codec choice, the EGL core and drawing helpers. It is a plain holder with public mutable fields,
 * and nothing checks their values.
 */
package com.dallevex.mint.encode.api.video;

import com.dallevex.mint.common.draw.DrawData;
import com.dallevex.mint.common.gles.EglCore;
import com.dallevex.mint.common.gles.FullFrameRect;

/**
 * @see VideoEncodeConfig
 */
public class EncodeConfig {

    public int width;
    public int height;
    public int bitRate;

    public int frameRate;
    public int bitRateMode;
    public int profile;
    /**
     * No constructor sets this, so it stays -1 unless it is assigned afterwards.
     */
    public int keyFrameInterval = -1;
    public CodecType codecType;

    public EglCore eglCore;

    public boolean enableAsyncMediacodec;
    public DrawData drawData;
    public FullFrameRect drawExt;
    public FullFrameRect draw2d;
    public boolean lowLatency;


    public boolean isUseHuyaEncode;

    /**
     * Forwards to the full constructor with both trailing flags set to false.
     */
    public EncodeConfig(EglCore eglCore, int width, int height, int bitRate, int frameRate
        , int bitRateMode, int profile, CodecType codecType, boolean enableAsyncMediacodec, DrawData drawData
        , FullFrameRect drawExt, FullFrameRect draw2d) {
        this(eglCore, width, height, bitRate, frameRate
            , bitRateMode, profile, codecType, enableAsyncMediacodec, drawData
            , drawExt, draw2d, false, false);
    }

    public EncodeConfig(EglCore eglCore, int width, int height, int bitRate, int frameRate
        , int bitRateMode, int profile, CodecType codecType, boolean enableAsyncMediacodec, DrawData drawData
        , FullFrameRect drawExt, FullFrameRect draw2d, boolean isUseHuyaEncode, boolean lowLatency) {
        this.eglCore = eglCore;
        this.width = width;
        this.height = height;
        this.bitRate = bitRate;
        this.frameRate = frameRate;
        this.bitRateMode = bitRateMode;
        this.profile = profile;
        this.codecType = codecType;
        this.enableAsyncMediacodec = enableAsyncMediacodec;
        this.drawData = drawData;
        this.drawExt = drawExt;
        this.draw2d = draw2d;
        this.isUseHuyaEncode = isUseHuyaEncode;
        this.lowLatency = lowLatency;
    }

    /**
     * Prints only the scalar settings and the codec type. The EGL core and drawing objects are
     * left out.
     */
    @Override
    public String toString() {
        return "EncodeConfig{" +
            ", width=" + width +
            ", height=" + height +
            ", bitRate=" + bitRate +
            ", frameRate=" + frameRate +
            ", bitRateMode=" + bitRateMode +
            ", profile=" + profile +
            ", codecType=" + codecType +
            ", enableAsyncMediacodec=" + enableAsyncMediacodec +
            ", isUseHuyaEncode=" + isUseHuyaEncode +
            ", lowLatency=" + lowLatency +
            '}';
    }

    public enum CodecType {
        H264, H265;

        /**
         * Returns the standard MIME names that Android media APIs use for H.264 and HEVC. The
         * final empty return is reached by neither constant.
         */
        public String mineType() {
            if (this == H264) {
                return "video/avc";
            } else if(this == H265) {
                return "video/hevc";
            }
            return "";
        }
    }

}
