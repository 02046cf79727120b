/*
 * Chooses the encoder kind and rate settings at a coarser level than EncodeConfig. It holds no
 * size, frame rate or GL objects.
 */
package com.dallevex.mint.encode.api.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VideoEncodeConfig {

    public int encoderType = EncoderType.Hard;
    /**
     * Neither profile nor keyFrameInterval is a constructor parameter, so they keep 32 and -1
     * unless they are set afterwards.
     */
    public int profile = 32;
    public int keyFrameInterval = -1;
    public EncodeConfig.CodecType codecType;
    public int bitrateMode;
    public int bitRate;
    public boolean isUseHuyaEncode;
    public boolean lowLantency;
    public boolean enableAsyncMediacodec;

    public VideoEncodeConfig(int encoderType, EncodeConfig.CodecType codecType,int bitrateMode,int bitRate, boolean isUseHuyaEncode,  boolean enableAsyncMediacodec, boolean lowLantency) {
        this.encoderType = encoderType;
        this.codecType = codecType;
        this.bitrateMode = bitrateMode;
        this.bitRate = bitRate;
        this.isUseHuyaEncode = isUseHuyaEncode;
        this.lowLantency = lowLantency;
        this.enableAsyncMediacodec = enableAsyncMediacodec;
    }

    /**
     * Holds the allowed int values for encoderType. Source retention means the annotation is
     * dropped at compile time, and only the int constants remain.
     */
    @Retention(RetentionPolicy.SOURCE)
    public  @interface EncoderType {
        //同步编码
        public static final int Hard = 0;
        //异步编码
        public static final int AsyncHard = 1;
        //异步编码2
        public static final int AsyncHard2 = 2;
        //软编码
        public static final int soft = 3;

     }
}
