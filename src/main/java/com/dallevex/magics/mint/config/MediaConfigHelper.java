/*
 * Builds the configuration objects the streaming pipeline needs: camera and preview VideoConfig,
 * AudioConfig, encoder settings, beauty filter settings, and upload configs that carry the stream
 * name and push arguments. Each method is a static factory that returns a new object, but
 * createBeautyFilterConfig also changes the effect path on the static BeautyKey.THIN_FACE_NATURAL.
 * The upload configs read encode size, frame rate and audio format from a VideoConfig and an
 * AudioConfig, so those are created first and passed in; if either is null, its upload fields keep
 * their defaults. The link variants use a fixed 640x360 video size.
 */
package com.dallevex.magics.mint.config;

import com.duowan.Thor.BeginLiveRsp;
import com.duowan.Thor.LiveTaskInfo;
import com.dallevex.magics.live.setting.LiveConfigManger;
import com.dallevex.magics.mint.manager.LiveStreamMgr;
import com.dallevex.mint.client.base.audio.AudioConfig;
import com.dallevex.mint.client.base.video.VideoConfig;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.draw.DrawData;
import com.dallevex.mint.common.draw.DrawUtil;
import com.dallevex.mint.encode.api.video.EncodeConfig;
import com.dallevex.mint.encode.api.video.VideoEncodeConfig;
import com.dallevex.mint.filter.api.beatuty.config.BeautyFilterConfig;
import com.dallevex.mint.filter.api.beatuty.config.BeautyKey;
import com.dallevex.mint.upload.huya.HuyaWrapperUploadConfig;
import com.dallevex.mtp.logwrapper.KLog;

import java.lang.ref.WeakReference;

public class MediaConfigHelper {
    /**
     * 创建相关配置数据
     * @param isPortrait true，竖屏下对长宽进行互换
     */
    public static VideoConfig createVideoConfig(ResolutionParam resolution, boolean isPortrait) {
        KLog.info("MediaConfigHelper", "width:" + resolution.getVideoHeight() + ", height:" + resolution.getVideoWidth() + ", bit:" + resolution.getVideoBitrate());

        VideoConfig videoConfig = new VideoConfig();

        videoConfig.context = MintConfig.getInstance().getAppContext();

        // createLinkVideoConfig uses this same 0 for the anchor and 4 for everyone else.
        videoConfig.liveMode = 0;

        videoConfig.cameraType = "AsynCamera1Capture";

        videoConfig.enableCameraFaceDetection = true;
        videoConfig.captureBitmapWhenCameraNotCall = false;
        videoConfig.captureBitmapInBackground = true;
        videoConfig.ignoreFrameWhenOpenCamera = true;

        // Facing comes from the static LiveStreamMgr.mCameraType, so a value stored there carries
        // into every config built afterwards.
        videoConfig.cameraFacing = LiveStreamMgr.mCameraType;
        // In portrait the resolution's width and height are swapped; for example, a 1280x720
        // resolution gives a preview 720 wide and 1280 tall.
        videoConfig.previewWidth = isPortrait ? resolution.getVideoHeight() : resolution.getVideoWidth() ;
        videoConfig.previewHeight = isPortrait ? resolution.getVideoWidth() : resolution.getVideoHeight();

        // Encode size is rounded up to a multiple of 16, using float division so that ceil sees
        // the fraction: 720/16 = 45 stays 720, while 1080/16 = 67.5 rounds up to 68, giving 1088.
        videoConfig.encodeWidth =  (int)Math.ceil(videoConfig.previewWidth/16f) * 16;
        videoConfig.encodeHeight = (int) Math.ceil(videoConfig.previewHeight/16f) * 16;

        videoConfig.frameRate = 24;
        // Only the base bitrate goes into VideoConfig; the upload config reads the min, max and
        // real bitrates from the ResolutionParam again.
        videoConfig.bitRate = resolution.getVideoBitrate();

        // The preview draw data uses the rounded encode size, not the preview size.
        DrawData previewDrawData = DrawUtil.onlySelfDrawData(videoConfig.encodeWidth, videoConfig.encodeHeight);
        previewDrawData.scaleType = 7;
        videoConfig.previewDrawData = previewDrawData;

        return videoConfig;
    }

    /**
     * Sets only the live mode and the virtual-background fields; context, sizes, frame rate and
     * bitrate all keep their VideoConfig defaults.
     */
    public static VideoConfig createVideoConfig(int liveMode, String virtualModeName,
                                                String[] virtualTextureArray, String virtualBkgKey) {
        VideoConfig videoConfig = new VideoConfig();
        videoConfig.liveMode = liveMode;
        videoConfig.virtualModeName = virtualModeName;
        videoConfig.virtualTextureArray = virtualTextureArray;
        videoConfig.virtualBkgKey = virtualBkgKey;
        return videoConfig;
    }

    /**
     *
     * @param isAnchor 是否是主播
     */
    public static VideoConfig createLinkVideoConfig(boolean isAnchor) {
        VideoConfig videoConfig = new VideoConfig();

        videoConfig.context = MintConfig.getInstance().getAppContext();

        videoConfig.liveMode = isAnchor ? 0 : 4;

        videoConfig.cameraType = "AsynCamera1Capture";

        videoConfig.enableCameraFaceDetection = true;
        // Unlike createVideoConfig, this turns captureBitmapWhenCameraNotCall on and leaves
        // ignoreFrameWhenOpenCamera at its default.
        videoConfig.captureBitmapWhenCameraNotCall = true;
        videoConfig.captureBitmapInBackground = true;

        videoConfig.cameraFacing = 0;
        // 640 is already a multiple of 16, and 360/16 = 22.5 rounds up to 23, so the encode size
        // becomes 640x368.
        videoConfig.previewWidth = 640;
        videoConfig.previewHeight = 360;

        videoConfig.encodeWidth =  (int)Math.ceil(videoConfig.previewWidth/16f) * 16;
        videoConfig.encodeHeight = (int) Math.ceil(videoConfig.previewHeight/16f) * 16;

        videoConfig.frameRate = 24;
        // createLinkUploadConfig turns this 800 into 800000 for all three of its video bitrates.
        videoConfig.bitRate = 800;

        return videoConfig;
    }

    public static BeautyFilterConfig createBeautyFilterConfig(){
        BeautyFilterConfig beautyFilterConfig = new BeautyFilterConfig();
        beautyFilterConfig.isNewBeautyMode = true;
        // This changes the static BeautyKey constant, so every later user of THIN_FACE_NATURAL
        // sees this effect path, not just the config returned here.
        BeautyKey.THIN_FACE_NATURAL.setEffectPath("beautyKit/beautyFace_withBigEyes");
        beautyFilterConfig.thinFaceTypeKey = BeautyKey.THIN_FACE_NATURAL;
        return beautyFilterConfig;
    }

    /**
     * 创建音频配置
     */
    public static AudioConfig createAudioConfig()
    {
        AudioConfig audioConfig =  new AudioConfig();

        // Holds the application context through a WeakReference, so this config alone does not
        // keep the context reachable.
        audioConfig.weakContext = new WeakReference<>(MintConfig.getInstance().getAppContext().getApplicationContext());

        // 128000 bps, 16-bit, 44100 Hz stereo; both upload factories copy these four values from
        // the AudioConfig they receive.
        audioConfig.bitrateInbps = 128000;
        audioConfig.bitsPerSample = 16;
        audioConfig.sampleRate = 44100;
        audioConfig.channels = 2;
        audioConfig.isHardEncode = true;
        audioConfig.needAdts = true;
        audioConfig.mMicRemix = false;

        return audioConfig;
    }

    public static VideoEncodeConfig createEncodeConfig(int bitRate)
    {
        // Only bitRate varies; the codec is fixed to H264 with hardware encoding. The values go to
        // the VideoEncodeConfig constructor by position, so their order must match its parameters.
        int svcType = 0x0;
        EncodeConfig.CodecType encodeType = EncodeConfig.CodecType.H264;
        int encoderFrameRate = 2;
        boolean isHardcode = true;
        boolean isUsePpsSps = false;
        boolean isValueLowEconomizePower = false;
        return new VideoEncodeConfig(svcType,encodeType,encoderFrameRate,bitRate,isHardcode,isUsePpsSps,isValueLowEconomizePower);
    }

    public static HuyaWrapperUploadConfig createHuyaWrapperUploadConfig( VideoConfig videoConfig, AudioConfig audioConfig, long presenterUid,
                                                                         BeginLiveRsp beginLiveRsp, LiveTaskInfo liveTaskInfo,
                                                                         ResolutionParam resolutionParam) {
        HuyaWrapperUploadConfig huyaWrapperUploadConfig = new HuyaWrapperUploadConfig();

        huyaWrapperUploadConfig.uploadType = 0;

        // resolutionParam is read only inside this block, so it may be null when videoConfig is
        // null.
        if (videoConfig != null) {
            huyaWrapperUploadConfig.encodeWidth = videoConfig.encodeWidth;
            huyaWrapperUploadConfig.encodeHeight = videoConfig.encodeHeight;
            huyaWrapperUploadConfig.fps = videoConfig.frameRate;
            huyaWrapperUploadConfig.enableAutoClarity = true;
            huyaWrapperUploadConfig.minVideoBitrateInbps = resolutionParam.getMinVideoBitrate();
            huyaWrapperUploadConfig.maxVideoBitrateInbps = resolutionParam.getMaxVideoBitrate();
            huyaWrapperUploadConfig.realVideoBitrateInbps = resolutionParam.getVideoBitrate();
            // codecType holds the enum's ordinal, not the enum itself.
            huyaWrapperUploadConfig.codecType = EncodeConfig.CodecType.H264.ordinal();
            huyaWrapperUploadConfig.isHardEncode = true;
        }

        if (audioConfig != null) {
            huyaWrapperUploadConfig.sampleRate = audioConfig.sampleRate;
            huyaWrapperUploadConfig.channels = audioConfig.channels;
            huyaWrapperUploadConfig.bitsPerSample = audioConfig.bitsPerSample;
            huyaWrapperUploadConfig.audioBitrateInbps = audioConfig.bitrateInbps;
        }

        // beginLiveRsp and liveTaskInfo are dereferenced unconditionally and must be non-null. The
        // push URL is the response args with a leading '?', so args a=1 give "?a=1".
        huyaWrapperUploadConfig.cdnStreamName = beginLiveRsp.sStreamCode;
        huyaWrapperUploadConfig.pushUrl = "?"+beginLiveRsp.sArgs;
        huyaWrapperUploadConfig.uid = presenterUid;
        huyaWrapperUploadConfig.roomId = liveTaskInfo.lTaskId;
        huyaWrapperUploadConfig.isAnchor = true;

        // The anchor stream keeps this off; createLinkUploadConfig turns it on.
        huyaWrapperUploadConfig.enableNewCloudStreamTask = false;

        KLog.info("MediaConfigHelper", huyaWrapperUploadConfig.cdnStreamName + ", url:"+huyaWrapperUploadConfig.pushUrl+", roomId:"+liveTaskInfo.lTaskId);

        return huyaWrapperUploadConfig;
    }

    /**
     * @param isAnchor 是否是主播
     */
    public static HuyaWrapperUploadConfig createLinkUploadConfig(VideoConfig videoConfig, AudioConfig audioConfig,
                                                                 long presenterUid, long roomId, boolean isAnchor) {
        HuyaWrapperUploadConfig huyaWrapperUploadConfig = new HuyaWrapperUploadConfig();

        huyaWrapperUploadConfig.uploadType = 0;

        if (videoConfig != null) {
            huyaWrapperUploadConfig.encodeWidth = videoConfig.encodeWidth;
            huyaWrapperUploadConfig.encodeHeight = videoConfig.encodeHeight;
            huyaWrapperUploadConfig.fps = videoConfig.frameRate;
            huyaWrapperUploadConfig.enableAutoClarity = true;
            // Min, max and real bitrate are all bitRate * 1000, so the 800 from
            // createLinkVideoConfig becomes 800000 for each.
            huyaWrapperUploadConfig.minVideoBitrateInbps = videoConfig.bitRate * 1000;
            huyaWrapperUploadConfig.maxVideoBitrateInbps = videoConfig.bitRate * 1000;
            huyaWrapperUploadConfig.realVideoBitrateInbps = videoConfig.bitRate * 1000;
            huyaWrapperUploadConfig.codecType = EncodeConfig.CodecType.H264.ordinal();
            huyaWrapperUploadConfig.isHardEncode = true;
        }

        if (audioConfig != null) {
            huyaWrapperUploadConfig.sampleRate = audioConfig.sampleRate;
            huyaWrapperUploadConfig.channels = audioConfig.channels;
            huyaWrapperUploadConfig.bitsPerSample = audioConfig.bitsPerSample;
            huyaWrapperUploadConfig.audioBitrateInbps = audioConfig.bitrateInbps;
        }

        // Link streams get an empty stream name and push URL; they are identified only by uid,
        // roomId and the anchor flag.
        huyaWrapperUploadConfig.cdnStreamName = "";
        huyaWrapperUploadConfig.pushUrl = "";
        huyaWrapperUploadConfig.uid = presenterUid;
        huyaWrapperUploadConfig.roomId = roomId;
        huyaWrapperUploadConfig.isAnchor = isAnchor;

        huyaWrapperUploadConfig.enableNewCloudStreamTask = true;

        KLog.info("MediaConfigHelper", "roomId:" + roomId
                + ", uid:" + presenterUid
                + ", isAnchor:" + isAnchor);

        return huyaWrapperUploadConfig;
    }

    /**
     * 根据翻转转换强度确定翻转类型
     *
     * @return 翻转类型。0： 不翻转，2：硬件翻转
     */
    public static int getMirrorType() {
        // Gives 0 both when the live parameters are invalid and when the trans strategy is 0; any
        // other strategy gives 2.
        if (!LiveConfigManger.getInstance().isLivingParamValid()) {
            return 0;
        } else {
            return LiveConfigManger.getInstance().getTransStrategy() == 0 ? 0 : 2;
        }
    }
}
