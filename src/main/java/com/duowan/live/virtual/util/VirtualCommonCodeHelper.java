/*
 * Supplies video encoding parameters to the virtual 3D code through IVirtualCodeHelper as a single
 * shared instance. Width, height, frame rate and bitrate are read from VirtualLiveConfigContext on
 * every call. The phone frame-rate limits come from VirtualProperties, with fallbacks when no
 * positive value is configured.
 */
package com.duowan.live.virtual.util;

import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.dallevex.live.virtual3d.virtualimage.cache.VirtualProperties;
import com.dallevex.live.virtual3d.virtualimage.helper.IVirtualCodeHelper;

public class VirtualCommonCodeHelper implements IVirtualCodeHelper {

    private int mWidth;
    private int height;
    private int mFps;
    private long mVideoBitrate;
    // 视频编码器
    private int mVideoCodec = 28;


    private VirtualCommonCodeHelper() {
    }

    private static class SingletonInstance {
        /**
         * Holder-class idiom: the instance is created on the first getInstance call, and JVM class
         * initialization guarantees a single instance even with concurrent first calls.
         */
        private static final VirtualCommonCodeHelper instance = new VirtualCommonCodeHelper();
    }

    @Override
    public int getWidth() {
        return VirtualLiveConfigContext.getInstance().getLivingParams().getVideoWidth();
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    @Override
    public int getHeight() {
        return VirtualLiveConfigContext.getInstance().getLivingParams().getVideoHeight();
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int getFps() {
        return VirtualLiveConfigContext.getInstance().getVideoFrameRate();
    }

    public void setFps(int fps) {
        mFps = fps;
    }

    @Override
    public long getVideoBitrate() {
        return VirtualLiveConfigContext.getInstance().getVideoBitrate();
    }

    public void setVideoBitrate(long videoBitrate) {
        mVideoBitrate = videoBitrate;
    }

    public int getVirtual3DFpsByPhone() {
        // A configured value above 0 wins, while 0 or a negative value falls back to 24 fps.
        return VirtualProperties.virtual3DFpsByPhone.get() > 0 ?
                VirtualProperties.virtual3DFpsByPhone.get() : 24;
    }

    @Override
    public int getVirtual3DFpsByPhoneInPk() {
        // Same rule, but the fallback is -1, returned when no positive in-PK value is configured.
        return VirtualProperties.virtual3DFpsByPhoneInPk.get() > 0 ?
                VirtualProperties.virtual3DFpsByPhoneInPk.get() : -1;
    }

    public static VirtualCommonCodeHelper getInstance() {
        return SingletonInstance.instance;
    }

    public void setVideoCodec(int videoCodec) {
        this.mVideoCodec = videoCodec;
    }

    @Override
    public int getVideoCodec() {
        return 28;
    }

    public String getCodeType(){
        return "commonCode";
    }

    @Override
    public long getCurAudioDts() {
        // Converts System.nanoTime to milliseconds and subtracts mediaStartTime(), giving the
        // audio timestamp in ms relative to that start value.
        return System.nanoTime()/1000000L - VirtualLiveConfigContext.getInstance().mediaStartTime();
    }
}
