/*
 * Coordinates one live push session by joining the audio stream, the video stream core and the
 * MediaSender uploader. Capture starts through startVideoStream and startPushAudio, which register
 * this object as the config listener so handler events come back here. Encoded frames then arrive
 * in onUploadVideo and onUploadAudio. Their timestamps are rebased on mBaseMediaTimestamp, which
 * startUpload or updateUploadConfig sets, and the frames are passed to the video mux or straight
 * to the sender. Events are forwarded to a single Listener: many are posted to mListenerHandler
 * when it is set, while others are always called on the thread that raised them.
 */
package com.dallevex.mint.client.base;

import android.os.Handler;
import android.view.Surface;

import com.dallevex.mint.aidetect.api.facedetect.STFaceData;
import com.dallevex.mint.capture.api.CaptureError;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.client.base.audio.AudioConfig;
import com.dallevex.mint.client.base.audio.AudioData;
import com.dallevex.mint.client.base.audio.AudioHandler;
import com.dallevex.mint.client.base.audio.AudioStream;
import com.dallevex.mint.client.base.video.VideoConfig;
import com.dallevex.mint.client.base.video.VideoHandler;
import com.dallevex.mint.client.base.video.VideoStream;
import com.dallevex.mint.client.base.video.VideoStreamCore;
import com.dallevex.mint.client.base.video.mux.IVideoMux;
import com.dallevex.mint.client.base.video.mux.VideoMuxFactory;
import com.dallevex.mint.common.apm.ApmTrackerCore;
import com.dallevex.mint.common.capability.FpsCounter;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.common.logutils.TimeLog;
import com.dallevex.mint.common.utils.AudioFocusManager;
import com.dallevex.mint.encode.api.video.EncodeData;
import com.dallevex.mint.encode.api.video.VideoEncodeConfig;
import com.dallevex.mint.upload.api.IUpload;
import com.dallevex.mint.upload.api.UploadConfig;

import java.util.Map;

/**
 * One instance serves as the upload, video and audio listener at once, so every lower-layer event
 * reaches the public Listener through the methods below.
 */
public class BaseClient implements IUpload.Listener, VideoHandler.Listener, AudioHandler.Listener{

    private static final String TAG = "BaseClient";

    protected AudioStream mAudioStream = new AudioStream();//音频采集 编码
    protected VideoStreamCore mVideoStreamCore = new VideoStreamCore();//视频采集 编码

    private MediaSender mMediaSender = new MediaSender();

    private AudioFocusManager mAudioFocusManager = new AudioFocusManager();
    /**
     * Stays null until startUpload creates it; while it is null, onUploadVideo logs and drops
     * every encoded video frame. stopUpload does not clear it.
     */
    private IVideoMux mVideoMux;
    private TimeLog mAudioTimeLog = new TimeLog("MediaTimeAudio", 10 * 1000);
    private TimeLog mVideoTimeLog = new TimeLog("MediaTimeVideo", 10 * 1000);

    private FpsCounter mVideoFps = new FpsCounter("BaseClient_VideoFps");
    private FpsCounter mAudioFps = new FpsCounter("BaseClient_AudioFps");
    /**
     * Subtracted from every audio and video timestamp before sending. It is 0 until an upload
     * config supplies a base, so until then timestamps pass through unchanged.
     */
    private long mBaseMediaTimestamp = 0;
    /**
     * The last config given to startVideoStream or restartStream, returned by getVideoConfig; it
     * is null before the first start.
     */
    private VideoConfig mVideoConfig;

    /**
     * Read only in onStartResultCall, so setting it without real focus changes only what happens
     * at the next start result.
     */
    private boolean mEnableFocus = true;

    /**
     * When non-null, start, stop, link, quality, camera, capture-error, upload-video and action
     * events are posted to it. Face, gesture, cloud-task, EGL and audio-capture events always go
     * to mListener on the calling thread.
     */
    private Handler mListenerHandler;
    private BaseClient.Listener mListener;

    /**
     * The handler may be null, in which case every event is delivered inline on whichever thread
     * produced it.
     */
    public void setListener(Listener listener, Handler handler) {
        mListener = listener;
        mListenerHandler = handler;
    }

    public void setAudioFocusListener(AudioFocusManager.AudioFocusChangeListener listener) {
        mAudioFocusManager.setListener(listener);
    }

    /**
     * With isRealFocus false only the flag is stored. With it true, focus is requested or
     * abandoned only when the value changes. For example, from true, (false, true) abandons focus,
     * and a second (false, true) does nothing.
     */
    public void setAudioFocusEnable(boolean enable, boolean isRealFocus) {
        if (!isRealFocus) {
            mEnableFocus = enable;
            return;
        }
        if (enable != mEnableFocus) {
            mEnableFocus = enable;
            if (enable) {
                mAudioFocusManager.requestAudioFocus();
            } else {
                mAudioFocusManager.abandonAudioFocus();
            }
        }
    }

    public AudioStream audioStream() {
        return mAudioStream;
    }

    public VideoStream videoStream() {
        return mVideoStreamCore.base();
    }

    /**
     * The listener is set on the config before startStream, so events raised while the stream
     * starts already reach this object.
     */
    protected void startVideoStream(VideoConfig videoConfig, VideoHandler.ConstructionProvider detectConstructionProvider) {
        MintLog.info(TAG, "startVideoStream");
        mVideoConfig = videoConfig;
        videoConfig.listener = this;
        mVideoStreamCore.base().startStream(videoConfig, detectConstructionProvider);
    }

    /**
     * Re-registers this object as listener on the new config and replaces the stored config, so
     * getVideoConfig then returns the new one.
     */
    public void restartStream(VideoConfig config) {
        mVideoConfig = config;
        MintLog.info(TAG, "restartStream");
        config.listener = this;
        mVideoStreamCore.base().restartStream(config);
    }

    public void stopVideoStream() {
        MintLog.info(TAG, "stopVideoStream");
        mVideoStreamCore.base().stopStream(null);
    }

    public void startVideoPreview(Surface surface) {
        mVideoStreamCore.base().startPreview(surface);
    }

    public void updateVideoPreviewSize(int width, int height) {
        mVideoStreamCore.base().updatePreviewSize(width, height);
    }

    public boolean stopVideoPreview() {
        return mVideoStreamCore.base().stopPreview();
    }

    public void startVideoEncode(final VideoEncodeConfig videoEncodeConfig) {
        MintLog.info(TAG, "startVideoEncode");
        mVideoStreamCore.base().startEncode(videoEncodeConfig);
    }

    /**
     * A null config is silently ignored. Otherwise the stream is started first, then capture and
     * render, each on the same audio stream.
     */
    protected void startPushAudio(AudioConfig audioConfig, AudioHandler.ConstructionProvider audioProviderFactory) {
        if (audioConfig == null) {
            return;
        }
        audioConfig.listener = this;
        mAudioStream.startStream(audioConfig, audioProviderFactory);
        mAudioStream.startCapture();
        mAudioStream.startRender();


    }

    /**
     * Abandons focus whatever mEnableFocus holds, but leaves the flag unchanged, so a later start
     * result may request focus again.
     */
    public void stopAudio() {
        mAudioFocusManager.abandonAudioFocus();
        mAudioStream.stopStream();
    }

    /**
     * The base timestamp is stored before the sender starts, so the first frames sent are already
     * rebased. The mux is rebuilt on each call from config.videoMuxType.
     */
    protected void startUpload(UploadConfig config, MediaSender.UploadFactory uploadFactory) {
        MintLog.info(TAG, "startUpload, config=%s", config.getClass().getName());
        mBaseMediaTimestamp = config.baseTimestamp;
        mMediaSender.start(config, this, uploadFactory);
        mVideoMux = VideoMuxFactory.createVideoMux(config.videoMuxType);
        String hostType = "";
        // Upload types 0, 1 and 2 map to fixed host labels for the statistics; any other type
        // falls through with no label assigned.
        switch (config.uploadType) {
            case 0:
                hostType = "huya";
                break;
            case 1:
                hostType = "rtmp";
                break;
            case 2:
                hostType = "rtsp";
                break;
            default:
                break;
        }
        ApmTrackerCore.getInstance().getMediaProcessStatistics().setPushData(hostType, config.encodeWidth, config.encodeHeight, config.realVideoBitrateInbps);
    }

    public void stopUpload() {
        mMediaSender.stop();
    }

    /**
     * Later frames are rebased on the new base timestamp. The mux built in startUpload is kept
     * even if the mux type differs.
     */
    public void updateUploadConfig(UploadConfig uploadConfig) {
        mBaseMediaTimestamp = uploadConfig.baseTimestamp;
        mMediaSender.updateConfig(uploadConfig);
    }

    /**
     * The listener is told after the sender, on the calling thread, with the same parameter map
     * that was passed in.
     */
    public void modifyCloudStreamTask(final String url, final Map<String, String> extraParams) {
        mMediaSender.modifyCloudStreamTask(url, extraParams);

        if (mListener != null) {
            mListener.onStreamTaskChange(extraParams);
        }
    }

    /**
     * 是否纯音频推流
     */
    public void setOnlyAudioPush(boolean onlyAudio) {
        if(mMediaSender != null) {
            mMediaSender.setOnlyAudioPush(onlyAudio);
        }
    }

    /**
     * The order is sender, then video encoder, then audio. Video capture and preview keep running,
     * since the video stream is stopped only in release.
     */
    public void stopPushMedia() {
        MintLog.info(TAG, "stopPushMedia");
        mMediaSender.stop();
        mVideoStreamCore.base().stopEncode();
        stopAudio();
    }

    /**
     * Stops the whole push first and then the video stream, so after this no capture or encode
     * source is left running.
     */
    public void release() {
        MintLog.info(TAG, "release");
        stopPushMedia();
        mVideoStreamCore.base().stopStream(null);
    }

    /**
     * Posted when a handler is set. Through onStartResultCall this can also request audio focus,
     * which then happens on that handler's thread.
     */
    @Override
    public void onStartResult(final int result) {
        if (mListenerHandler != null) {
            mListenerHandler.post(new Runnable() {
                @Override
                public void run() {
                    onStartResultCall(result);
                }
            });
        } else {
            onStartResultCall(result);
        }
    }

    /**
     * The runnables are created once as fields, so repeated events post the same objects instead
     * of allocating new ones.
     */
    @Override
    public void onPublishSuccess() {
        if (mListenerHandler != null) {
            mListenerHandler.post(mOnPublishSuccessCallback);
        } else {
            mOnPublishSuccessCallback.run();
        }
    }

    @Override
    public void onStopResult(final int result) {
        if (mListenerHandler != null) {
            mListenerHandler.post(new Runnable() {
                @Override
                public void run() {
                    onStopResultCall(result);
                }
            });
        } else {
            onStopResultCall(result);
        }
    }

    /**
     * The uploader's key-frame request goes straight to the video encoder on the calling thread.
     */
    @Override
    public void onVideoRequireAnIFrame() {
        mVideoStreamCore.base().requireAnVideoIFrame();
    }

    @Override
    public void onLinkBreak(final int serverType) {
        if (mListenerHandler != null) {
            mListenerHandler.post(new Runnable() {
                @Override
                public void run() {
                    onLinkBreakCall(serverType);
                }
            });
        } else {
            onLinkBreakCall(serverType);
        }
    }

    @Override
    public void onVpLinkError() {
        if (mListenerHandler != null) {
            mListenerHandler.post(mOnVpLinkErrorCallback);
        } else {
            mOnVpLinkErrorCallback.run();
        }
    }

    @Override
    public void onVpLinkSuccess() {
        if (mListenerHandler != null) {
            mListenerHandler.post(mOnVpLinkSuccessCallback);
        } else {
            mOnVpLinkSuccessCallback.run();
        }
    }



    /**
     * For example, 800 becomes 800000. Inputs above 2147483 overflow int arithmetic.
     */
    @Override
    public void onVideoBitrateChange(int currentBitrate) {
        // kbps -> bps
        mVideoStreamCore.base().adjustBitRate(currentBitrate * 1000);
    }

    @Override
    public void onFrameRateChange(int frameRate) {
        mVideoStreamCore.base().adjustFrameRate(frameRate);
    }

    @Override
    public void onHuyaQualityInfo(final int sendUs, final int linkSize, final boolean isBadSending, final int audioNeteqSize) {
        if (mListenerHandler != null) {
            mListenerHandler.post(new Runnable() {
                @Override
                public void run() {
                    onHuyaQualityInfoCallback(sendUs, linkSize, isBadSending, audioNeteqSize);
                }
            });
        } else {
            onHuyaQualityInfoCallback(sendUs, linkSize, isBadSending, audioNeteqSize);
        }
    }

    @Override
    public void onRtmpQualityInfo(final int sendMs, final int allBytes, final int buffSize) {
        if (mListenerHandler != null) {
            mListenerHandler.post(new Runnable() {
                @Override
                public void run() {
                    onRtmpQualityInfoCallback(sendMs, allBytes, buffSize);
                }
            });
        } else {
            onRtmpQualityInfoCallback(sendMs, allBytes, buffSize);
        }
    }

    /**
     * Delivered inline, with no handler post, unlike the start and stop results.
     */
    @Override
    public void onCloudStreamTaskRes(Map<String, String> stsResult) {
        if (mListener != null) {
            mListener.onCloudStreamTaskRes(stsResult);
        }
    }

    /**
     * Takes an encoded frame, rebases its pts and dts, counts it, hands it to the mux with the
     * sender, records statistics and then reports the pts. Frames are dropped only when the mux or
     * the frame is null.
     */
    @Override
    public void onUploadVideo(final EncodeData encodeData) {
        if (mVideoMux == null) {
            MintLog.error(TAG, "onUploadVideo, mVideoMux == null");
            return;
        }
        if (encodeData == null) {
            MintLog.error(TAG, "onUploadVideo, encodeData == null");
            return;
        }

        // With base 1000, pts 1500 becomes 500 and pts 800 is clamped to 0.
        encodeData.pts = adjustTimestamp(encodeData.pts);
        encodeData.dts = adjustTimestamp(encodeData.dts);
        byte[] frame = encodeData.getData();
        if (frame != null) {
            mVideoFps.addFrame(frame);
        }
        // A zero here includes any timestamp clamped by adjustTimestamp, so frames from before the
        // base time are logged as warnings.
        if (encodeData.pts == 0 || encodeData.dts == 0) {
            MintLog.warn(TAG, "frameType=" + encodeData.frameType + ",pts=" + encodeData.pts + ",dts=" + encodeData.dts);
        } else {
            mVideoTimeLog.info("%s, pts=%d, dts=%d", TAG, encodeData.pts, encodeData.dts);
        }
        mVideoMux.uploadVideo(mMediaSender, encodeData);

        ApmTrackerCore.getInstance().getMediaProcessStatistics().onVideoPush();
        ApmTrackerCore.getInstance().collectVideoPushFps();

        // The posted runnable reads encodeData.pts when it runs, not when it is posted.
        if (mListenerHandler != null) {
            mListenerHandler.post(new Runnable() {
                @Override
                public void run() {
                    onUploadVideoCall(encodeData.pts);
                }
            });
        } else {
            onUploadVideoCall(encodeData.pts);
        }
    }

    /**
     * The EGL context handle comes from the video handler and is forwarded inline.
     */
    @Override
    public void onEGLContextResult(long eglContext) {
        if (mListener != null) {
            mListener.onEglContextResult(eglContext);
        }
    }

    @Override
    public void onPreviewHasStop() {
        // Sends the preview-stopped notice back into the video stream rather than to the listener.
        mVideoStreamCore.base().onPreviewHasStop();
    }

    @Override
    public void onCameraStart(final CameraParam cameraParam) {
        if (mListenerHandler != null) {
            mListenerHandler.post(new Runnable() {
                @Override
                public void run() {
                    onCameraStartCall(cameraParam);
                }
            });
        } else {
            onCameraStartCall(cameraParam);
        }
    }

    @Override
    public void onCaptureError(final CaptureError captureError) {
        if (mListenerHandler != null) {
            mListenerHandler.post(new Runnable() {
                @Override
                public void run() {
                    onCaptureErrorCall(captureError);
                }
            });
        } else {
            onCaptureErrorCall(captureError);
        }
    }

    /**
     * Face, gesture and cartoon results are forwarded inline on the detection thread that produced
     * them.
     */
    @Override
    public void onFaceResult(STFaceData data) {
        if (mListener != null) {
            mListener.onFaceResult(data);
        }
    }

    @Override
    public void onGestureResult(int code) {
        if (mListener != null) {
            mListener.onGestureResult(code);
        }
    }

    @Override
    public void onFaceGestureResult(boolean haveFace, int action, int order) {
        if (mListener != null) {
            mListener.onFaceGestureResult(haveFace, action, order);
        }
    }

    @Override
    public void onCartoonResult(boolean isSuccess) {
        if (mListener != null) {
            mListener.onCartoonResult(isSuccess);
        }
    }

    /**
     * Video and audio action results share doActionCallback, so the listener cannot tell which
     * stream sent them except by optType.
     */
    @Override
    public void onVideoActionCallback(int optType, int result, String msg) {
        doActionCallback(optType, result, msg);
    }

    @Override
    public void onStickerEventCallback(String category, String bundleName, int eventCode, Map<String, String> args) {
        if(mListener != null ) {
            mListener.onStickerEventCallback(category, bundleName, eventCode, args);
        }
    }

    /**
     * AudioHandler.Listener
     */
    @Override
    public void onUploadAudio(AudioData audioData) {
        if (mMediaSender != null) {
            audioData.pts = adjustTimestamp(audioData.pts);
            mAudioTimeLog.info("BaseClient, pts=" + audioData.pts);
            mAudioFps.addFrame(audioData.data);

            mMediaSender.sendAudio(audioData.data, audioData.len, audioData.pts);
            ApmTrackerCore.getInstance().collectAudioFrameRate();
        }
    }

    /**
     * Raw captured samples go to the listener inline with no handler post, so a slow listener
     * delays the audio capture thread.
     */
    @Override
    public void onCaptureData(byte[] data, int samplerate) {
        if (mListener != null) {
            mListener.onAudioCapture(data, samplerate);
        }
    }

    @Override
    public void onCaptureVolume(int volume) {
        if (mListener != null) {
            mListener.onCaptureVolume(volume);
        }
    }



    @Override
    public void onAudioCaptureSuccess() {
        if (mListener != null) {
            mListener.onAudioCaptureSuccess();
        }
    }

    @Override
    public void onAudioCaptureError(int errorCode) {
        if (mListener != null) {
            mListener.onAudioCaptureError(errorCode);
        }
    }

    @Override
    public void onAudioActionCallback(int optType, int result, String msg) {
        doActionCallback(optType, result, msg);
    }

    /**
     * Focus is requested only when a listener is present and mEnableFocus is true. With no
     * listener, the start result neither reports nor takes focus.
     */
    protected void onStartResultCall(int result) {
        if (mListener != null) {
            mListener.onStartPushResult(result);
            if (mEnableFocus) {
                mAudioFocusManager.requestAudioFocus();
            }
        }
    }


    private void onStopResultCall(int result) {
        if (mListener != null) {
            mListener.onStopPublishResult(result);
        }
    }


    private void onLinkBreakCall(int serverType) {
        if (mListener != null) {
            mListener.onUploadBreak(serverType);
        }
    }


    private void onUploadVideoCall(long pts) {
        if (mListener != null) {
            mListener.onUploadVideo(pts);
        }
    }

    private void onRtmpQualityInfoCallback(final int sendMs, final int allBytes, final int buffSize) {
        if (mListener != null) {
            mListener.onRtmpQualityInfo(sendMs, allBytes, buffSize);
        }
    }

    private void onHuyaQualityInfoCallback(final int sendUs, final int linkSize, final boolean isBadSending, final int audioNeteqSize) {
        if (mListener != null) {
            mListener.onHuyaQualityInfo(sendUs, linkSize, isBadSending, audioNeteqSize);
        }
    }



    protected void onCaptureErrorCall(CaptureError captureError) {
        if (mListener != null) {
            mListener.onCaptureError(captureError);
        }
    }

    private void onCameraStartCall(CameraParam cameraParam) {
        if (mListener != null) {
            mListener.onCameraStart(cameraParam);
        }
    }

    /**
     * The listener is checked when the runnable runs, so a listener cleared between post and run
     * receives nothing.
     */
    private Runnable mOnPublishSuccessCallback = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) {
                mListener.onPublishSuccess();
            }
        }
    };

    private Runnable mOnVpLinkErrorCallback = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) {
                mListener.onVpLinkError();
            }
        }
    };

    private Runnable mOnVpLinkSuccessCallback = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) {
                mListener.onVpLinkSuccess();
            }
        }
    };

    /**
     * The null check happens inside the posted runnable as well, so a listener replaced after
     * posting gets the result instead of the old one.
     */
    private void doActionCallback(final int optType, final int result, final String msg) {
        if (mListenerHandler != null) {
            mListenerHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onActionCallback(optType, result, msg);
                    }
                }
            });
        } else {
            if (mListener != null) {
                mListener.onActionCallback(optType, result, msg);
            }
        }
    }

    /**
     * The result is never negative: a timestamp earlier than the base is clamped to 0. For
     * example, base 2000 and timestamp 1999 give 0.
     */
    private long adjustTimestamp(long timestamp) {
        long newTimestamp = timestamp - mBaseMediaTimestamp;
        return Math.max(newTimestamp, 0);
    }

    public VideoConfig getVideoConfig() {
        return mVideoConfig;
    }

    /**
     * Only the audio stream is told the link state; video and upload are unaffected.
     */
    public void updateLinkState(boolean isLinking) {
        mAudioStream.updateLinkState(isLinking);
    }

    /**
     * Depending on the method, callbacks arrive on the handler set in setListener or on the thread
     * that produced the event, so implementations must not assume a single thread.
     */
    public interface Listener {
        void onCameraStart(CameraParam cameraParam);

        void onCaptureError(CaptureError error);

        void onFaceResult(STFaceData data);

        void onGestureResult(int code);

        void onFaceGestureResult(boolean haveFace, int action, int order);

        void onCartoonResult(boolean isSuccess);

        void onStartPushResult(int result);

        void onPublishSuccess();

        void onStopPublishResult(int result);

        void onUploadBreak(int serverType);

        void onUploadVideo(long pts);

        void onRtmpQualityInfo(int sendMs, int allBytes, int buffSize);

        void onHuyaQualityInfo(int sendUs, int linkSize, boolean isBadSending, int audioNeteqSize);

        void onCloudStreamTaskRes(Map<String,String> extraParams);


        void onEglContextResult(long eglContext);

        void onAudioCapture(byte[] buffer, int sampleRate);

        void onCaptureVolume(int volume);

        void onAudioCaptureSuccess();

        void onAudioCaptureError(int code);

        void onActionCallback(int optType, int errCode, String errMsg);

        void onStreamTaskChange(Map<String, String> changeParams);

        void onVpLinkError();

        void onVpLinkSuccess();

        void onStickerEventCallback(String category, String bundleName, int eventCode, Map<String, String> args);
    }
}
