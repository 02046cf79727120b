/*
 * Declares the setup, restart, success and per-stage error hooks of audio and video capture and
 * encoding. ApmTrackerCore relays each one unchanged when a media tracker is installed.
 */
package com.dallevex.mint.common.apm;

/**
 * No hook takes arguments, so each one only marks that the event happened.
 */
public interface IMediaTracker {
    /**
     * 初始化音视频
     */
    void initMedia();

    /**
     * 重启音视频
     */
    void restartMedia();

    /**
     * 初始化编码器
     */
    void initMediaEncode();

    /**
     * 开启音视频录制
     */
    void startMediaRecord();

    /**
     * 开启编码
     */
    void startMediaEncode();

    /**
     * 采集成功回调
     */
    void onVideoCaptureResult();

    /**
     * 编码成功回调
     */
    void onVideoEncodeResult();

    /**
     * 采集成功回调
     */
    void onAudioCaptureResult();

    /**
     * 编码成功回调
     */
    void onAudioEncodeResult();

    /**
     * 其他错误
     */
    void onVideoOtherError();

    /**
     * 开启编码参数错误
     */
    void onVideoConfigError();

    /**
     * 开启摄像头错误
     */
    void onStartVideoCaptureError();

    /**
     * 创建编码器失败
     */
    void onCreateVideoCodecError();

    /**
     * 编码器错误
     */
    void onVideoCodecError();

    /**
     * 采集错误
     */
    void onVideoCaptureError();

    /**
     * 其他错误
     */
    void onAudioOtherError();

    /**
     * 采集错误
     */
    void onAudioCaptureError();
}
