package com.dallevex.mint.upload.huya;

import com.dallevex.mint.upload.api.UploadConfig;

/**
 * isAnchor also decides whether any cloud mix is set up once publishing starts.
 */
public class HuyaWrapperUploadConfig extends UploadConfig {

    /**
     * Used as the publisher-config key, the forward-CDN target and the base of the mix stream
     * name.
     */
    public String cdnStreamName;

    /**
     * 虎牙 join 必须参数
     */
    public long roomId;

    /**
     * 虎牙 join 必须参数
     */
    public long uid;

    /**
     * 虎牙 join 必须参数 区分主播和观众端
     */
    public boolean isAnchor = true;

    /**
     * 虎牙推流必须参数
     */
    public String pushUrl;

    /**
     * 虎牙推流必须参数
     * 是否开启自动调节码率
     */
    public boolean enableAutoClarity = true;

    /**
     * 虎牙推流必须参数
     * 音频录制质量
     * 参考HYConstant
     */
    public int audioRecordQualityLevel = 7;

    /**
     * 是否使用新的云加图协议
     */
    public boolean enableNewCloudStreamTask;
}
