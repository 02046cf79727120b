/*
 * Publish settings added on top of UploadConfig; HYSDKHelper.convertToPushConfig copies protocol,
 * sources, CDN forwarding, fps bounds, multi-link, audio quality, control app id and auto clarity
 * into the SDK config.
 */
package com.dallevex.mint.upload.huya;

import com.dallevex.mint.upload.api.UploadConfig;
import com.dallevex.sdk.api.HYConstant;

import java.util.Map;

public class HuyaUploadConfig extends UploadConfig {

    public long sid;
    public boolean publishVideo = true;
    public boolean isAudioEncoded;
    public boolean isVideoEncoded = true;
    public Map<Byte,Integer> metaData;
    public String streamName;
    public HYConstant.AUDIO_ENCODE_TYPE audioEncodeType = HYConstant.AUDIO_ENCODE_TYPE.AACPLUS;
    public boolean forwardCdn = true;
    /**
     * 0, the default, means convertToPushConfig does not pass the bound to the SDK.
     */
    public int videoMaxFps;
    public int videoMinFps;
    public HYConstant.PUBLISH_PROTOCOL publishProtocol = HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH;
    public HYConstant.PUBLISH_SOURCE videoSource;
    public HYConstant.PUBLISH_SOURCE audioSource;
    public boolean enableMultiLink = false;
    public int audioRecordQualityLevel = 7;
    // 扩展字段begin
    // 控制链路appId
    public int controlNetAppId;
    //扩展字段end

    //控制开关 begin
    //控制是否开启自动码率选择
    public boolean enableAutoClarity;
    //控制开关 end
}
