/*
 * Declares capture and encode event callbacks: each group has an init and a start call, followed
 * by result or error notifications for audio and video.
 */
package com.dallevex.ciku.apm.tracker.base;

public interface IMediaTracker {

    /**录制**/
    public void initMedia();
    public void startMediaRecord();
    public void onAudioCaptureResult();
    public void onAudioCaptureError();
    public void onAudioOtherError();
    public void onVideoCaptureResult();
    public void onVideoCaptureError();
    public void onVideoOtherError();
    public void onStartVideoCaptureError();

    /**编码**/
    public void initMediaEncode();
    public void startMediaEncode();
    public void onAudioEncodeResult();
    public void onVideoEncodeResult();
    public void onVideoConfigError();
    public void onVideoCodecError();
    public void onCreateVideoCodecError();

}
