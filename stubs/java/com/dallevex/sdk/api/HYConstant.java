/*
 * Stand-in for the live media SDK's constants: the types and values that the app hands to the
 * SDK or gets back from it.
 */
package com.dallevex.sdk.api;

import java.util.Map;

public class HYConstant {

    public enum RunEnvType {
        domesticOfficial, domesticDebug, overseasOfficial, overseasDebug
    }

    public static class MonitorReportInfo {
        public String appName;
        public String reportUrl;
        public String configUrl;

        public MonitorReportInfo() {
        }

        public MonitorReportInfo(String appName, String reportUrl, String configUrl) {
            this.appName = appName;
            this.reportUrl = reportUrl;
            this.configUrl = configUrl;
        }
    }

    public static class SignalClientInfo {
        public String appUa;
        public String appSrc;
        public RunEnvType env;
        public boolean useSignal;

        public SignalClientInfo(String appUa, String appSrc, RunEnvType env, boolean useSignal) {
            this.appUa = appUa;
            this.appSrc = appSrc;
            this.env = env;
            this.useSignal = useSignal;
        }
    }

    /** Stream protocols; the ordinal equals the type, as in the data-transfer layer's numbering. */
    public enum STREAM_MODE_TYPE {
        UNKNOWN_STREAM, FLV_STREAM, P2P_STREAM, HY_PRIVATE, FLAC_IN_FLV_STREAM, VOD_HLS, FLAC_IN_P2P_STREAM,
        LIVE_HLS, VOD_LOCAL, SIGNAL_STREAM, VOD_FILE_LIST;

        public int getType() {
            return ordinal();
        }
    }

    public enum CODEC_MIME_TYPE {
        CODEC_MIME_NONE, CODEC_MIME_H264, CODEC_MIME_H265
    }

    public static class ClientTypeKey {
        public static final int HY_ANDROID_YY = 1;
    }

    public enum LINK_MIC_TYPE {
        LINK_MIC_STANDARD, LINK_MIC_RESERVED
    }

    public enum LivePlayerError {
        VIDEO_DECODE_ERROR, AUDIO_DECODE_ERROR, STREAM_ERROR
    }

    public enum LivePlayerPlayEventType {
        STREAM_LINK_CONNECTED, STREAM_LINK_DISCONNECTED, STREAM_LINK_SERVER_REJECT, VIDEO_STREAM_START,
        VIDEO_STREAM_ARRIVE, VIDEO_STREAM_STOP, AUDIO_STREAM_ARRIVE, VIDEO_RENDER_START, VIDEO_RENDER_STOP
    }

    public enum PlayerViewType {
        SurfaceView, TextureView
    }

    public enum ScaleMode {
        AspectFit(0), FillParent(1), ClipToBounds(2);

        public final int value;

        ScaleMode(int value) {
            this.value = value;
        }
    }

    public enum VodPlayState {
        Start, Ready, Buffering, Playing, Paused, Ended, Stop, Error
    }

    public enum SwitchingState {
        Switching, Succeed, Failed
    }

    public enum VodErrorCode {
        NetworkError(1), DecodeError(2), UrlError(3);

        private final int value;

        VodErrorCode(int value) {
            this.value = value;
        }

        public int toInt() {
            return value;
        }
    }

    public enum VodLiveM3u8UpdateDuration {
        VODLIVE_UPDATE_FULL, VODLIVE_UPDATE_PART
    }

    public enum VRStyle {
        panoramic360, panoramic180
    }

    public static class HyDtsInfo {
        public long dts;
        public long seiDts;
    }

    public static class HYDecodedVideoData {
        public int width;
        public int height;
        public byte[] data;
    }

    public enum PUBLISH_PROTOCOL {
        RTMP_PUBLISH, UDP_PUBLISH
    }

    public enum PUBLISH_SOURCE {
        AUDIO_SOURCE_MIC, VIDEO_SOURCE_YUV
    }

    public enum VIDEO_ENCODE_TYPE {
        ENCODE_AVC_HARDWARE, ENCODE_AVC_SOFTWARE, ENCODE_HEVC_HARDWARE, ENCODE_HEVC_SOFTWARE
    }

    public enum AUDIO_ENCODE_TYPE {
        AACPLUS, OPUS
    }

    public enum HyStructuredMessageType {
        TEXT, JSON
    }

    public enum HYAudioSourceType {
        MIC, SPEAKER
    }

    public enum uploadTestResult {
        testHighQuality(0), testMidQuality(1), testFail(2), testError(3);

        public final int value;

        uploadTestResult(int value) {
            this.value = value;
        }
    }

    public enum CloudMixType {
        smooth, quality
    }

    public enum ResourceType {
        image(0), text(1);

        private final int value;

        ResourceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class CloudMixPosInfo {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    public static class cloudMixMediaInputInfo {
        public enum scaleType {
            aspectFit, aspectFill
        }

        public long anchorUid;
        public String streamName;
        public CloudMixPosInfo tPutPos = new CloudMixPosInfo();
        public int zOrder;
        public int model;
        public scaleType scaleModel = scaleType.aspectFit;
        public boolean isCrop;
    }

    public static class cloudMixResourceInputInfo {
        public CloudMixPosInfo tPutPos = new CloudMixPosInfo();
        public int resourceType;
        public boolean isCrop;
        public int zOrder;
        public String content;
        public String sName;
    }

    public static class CloudMixOutputInfo {
        public int width;
        public int height;
        public int bitrate;
        public int frameRate;
        public int codeType;
        public int audioSampleRate;
        public int audioChannels;
        public int audioChannelLayout;
        public boolean forceMixOutput;
        public int outUseModel;
    }

    public static class CloudMixCdnInfo {
        public String rtmpParam;
        public String streamName;

        public CloudMixCdnInfo(String rtmpParam, String streamName) {
            this.rtmpParam = rtmpParam;
            this.streamName = streamName;
        }
    }

    public static class CloudStreamTaskModifyReq {
        public String taskId;
        public Map<String, String> params;

        public CloudStreamTaskModifyReq(String taskId, Map<String, String> params) {
            this.taskId = taskId;
            this.params = params;
        }
    }
}
