/*
 * Static helpers for the push SDK: they read a seq value from extras, convert HuyaUploadConfig
 * into HYLivePublisherConfig, build link stream names and check a state code.
 */
package com.dallevex.mint.upload.huya;

import android.text.TextUtils;

import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePublisherConfig;

import java.util.Locale;

public class HYSDKHelper {

    public static final String TAG = "HYSDKHelper";

    /**
     * 从以 & 分隔的扩展参数中获取 seq 值
     */
    public static long getExtraSeqNumParams(String extras) {
        // extras must be non-null. For "a=1&seq=42" the result is 42; an item whose value does not
        // parse is logged and skipped, and when no item succeeds the result is 0.
        String[] paramArg = extras.split("&");
        for (String item : paramArg) {
            if (!TextUtils.isEmpty(item) && item.startsWith("seq=")) {
                // The value is taken after the last '=', so "seq=1=2" yields "2".
                String value = item.substring(item.lastIndexOf("=") + 1, item.length());
                MintLog.info(TAG, "item = " + item + " seqNum = " + value);
                try {
                    return Long.valueOf(value);
                } catch (Exception e) {
                    MintLog.error(TAG, e);
                }
            }
        }
        return 0L;
    }

    /**
     * Copies fields one by one; the encode type comes from two flags: H.265 with hardware, H.265
     * with software, H.264 with hardware, or H.264 with software.
     */
    public static HYLivePublisherConfig convertToPushConfig(HuyaUploadConfig config) {
        HYLivePublisherConfig pushSdkConfig = new HYLivePublisherConfig();
        pushSdkConfig.setType(config.publishProtocol);
        pushSdkConfig.setVideoSource(config.videoSource);
        pushSdkConfig.setAudioSource(config.audioSource);
        pushSdkConfig.setStartPublishIs265(config.isH265());
        pushSdkConfig.setVideoWidth(config.encodeWidth);
        pushSdkConfig.setVideoHight(config.encodeHeight);
        if(config.isH265()){
            if(config.isHardEncode){
                pushSdkConfig.setEncodeType(HYConstant.VIDEO_ENCODE_TYPE.ENCODE_HEVC_HARDWARE);
            }else {
                pushSdkConfig.setEncodeType(HYConstant.VIDEO_ENCODE_TYPE.ENCODE_HEVC_SOFTWARE);
            }
        }else {
            if(config.isHardEncode){
                pushSdkConfig.setEncodeType(HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_HARDWARE);
            }else {
                pushSdkConfig.setEncodeType(HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_SOFTWARE);
            }
        }
        pushSdkConfig.setForwardCDN(config.forwardCdn);
        pushSdkConfig.setVideoFPS(config.fps);
        // The fps bounds are passed on only when positive, so 0 leaves the SDK's own setting
        // untouched.
        if (config.videoMaxFps > 0) {
            pushSdkConfig.setMaxVideoFPS(config.videoMaxFps);
        }
        if (config.videoMinFps > 0) {
            pushSdkConfig.setMinVideoFPS(config.videoMinFps);
        }
        // Bits per second are divided by 1000 with integer division, so 2,500,999 becomes 2500.
        pushSdkConfig.setMaxCodeRate(config.maxVideoBitrateInbps / 1000);
        pushSdkConfig.setMinCodeRate(config.minVideoBitrateInbps / 1000);
        pushSdkConfig.setCurCodeRate(config.realVideoBitrateInbps / 1000);
        pushSdkConfig.enableMultiLink(config.enableMultiLink);
        pushSdkConfig.setAudioRecordQualityLevel(config.audioRecordQualityLevel);
        pushSdkConfig.setAutoClarity(config.enableAutoClarity);
        pushSdkConfig.setmContronNetAppId(config.controlNetAppId);

        // The log reads values back from pushSdkConfig, so it shows what was actually set.
        MintLog.info(TAG, "convertToPushConfig, publishProtocol=%s, videoSource=%s, audioSource=%s, " +
                        "isH265=%b, videoWidth=%d, videoHeight=%d, encodeType=%s, forwardCdn=%b, videoFps=%d, maxCodeRate=%d, minCodeRate=%d, " +
                        "curCodeRate=%d, enableMultiLink=%b, audioRecordQualityLevel=%s,fps=%d, maxFps=%d, minFps=%d",
                pushSdkConfig.getType(), pushSdkConfig.getVideoSource(), pushSdkConfig.getAudioSource(),
                pushSdkConfig.getStartPublishIs265(), pushSdkConfig.getVideoWidth(), pushSdkConfig.getVideoHight(), pushSdkConfig.getEncodeType(), pushSdkConfig.isForwardCDN(),
                pushSdkConfig.getVideoFPS(), pushSdkConfig.getMaxCodeRate(), pushSdkConfig.getMinCodeRate(), pushSdkConfig.getCurCodeRate(),
                pushSdkConfig.useMultiLink(), pushSdkConfig.getAudioRecordQualityLevel(), pushSdkConfig.getVideoFPS(),pushSdkConfig.getMaxVideoFPS(),pushSdkConfig.getMinVideoFPS());
        return pushSdkConfig;
    }

    /**
     * Ten fields are joined by hyphens: subSid, appId, appId shifted left 32 bits, 123456 plus
     * twice streamId (streamId 5 gives 123466), the constant 10057, subChannelSession, linkMojoId,
     * sid, seq and anticode.
     */
    public synchronized static String createLinkStreamName(long subSid, long appId, long streamId, long linkMojoId, long sid, long anticode, long seq, String subChannelSession) {
        return String.format(Locale.US, "%d-%d-%d-%d-%d-%s-%d-%d-%d-%d", subSid, appId,
                appId << 32, 123456L + streamId * 2, 10057, subChannelSession,
                linkMojoId, sid, seq, anticode);
    }

    /**
     * True only for state 7.
     */
    public static boolean isVpSuccess(int vpState){
        return vpState == 7;
    }
}
