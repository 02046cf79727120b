package com.dallevex.mint.upload.huya;

import com.dallevex.wrapper.HYInteractiveLiveProxy;

import java.util.Map;

/**
 * Receives events forwarded by HuyaWrapperUpload. It passes onVideoUploadRate arguments as (index,
 * rate), and the second onCloudStreamTaskRes argument carries the task result. Nothing arrives
 * after stop clears the listener.
 */
public interface HuyaWrapperUploadListener{

    /**
     * 采集的视频数据
     * @param textureId
     * @param texWidth
     * @param textureHeight
     * @param timeStampMs
     */
    void onEncodeDrawFrame(int textureId, int texWidth, int textureHeight, long timeStampMs);

    /**
     * Called after the wrapper logs the status and runs the base handler.
     */
    void onPublishLinkStatusChange(HYInteractiveLiveProxy.PublishLinkStatus publishLinkStatus, HYInteractiveLiveProxy.PublishSuccessStatus publishSuccessStatus);

    /**
     * 上行速率回调
     *
     * @param uploadRate
     * @param uploadCount
     */
    void onVideoUploadRate(int uploadRate, int uploadCount);

    /**
     * 上行弱网回调
     *
     * @param badNetwork
     * @param fpsDrop
     * @param bitrateDrop
     */
    void onReportPublishNetwork(boolean badNetwork, int fpsDrop, int bitrateDrop);

    /**
     * 用户加入或离开
     *
     * @param joined true 用户加入, false 用户离开
     * @param id
     * @param content
     */
    void onUserChange(boolean joined, long id, String content);

    /**
     * @param oldStreamName
     * @param stream
     */
    void onCloudMixStreamName(String oldStreamName, String stream);

    /**
     * @param id 任务id
     */
    void onCloudStreamTaskRes(String id, int index, int cmdType, Map<String, String> extra);
}
