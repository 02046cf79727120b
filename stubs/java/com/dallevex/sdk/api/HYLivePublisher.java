/*
 * Stand-in for the live media SDK's stream publisher. It encodes and sends nothing: it keeps the
 * settings and state the app gives it and, on the main thread, reports a connected publish after
 * login, as a real publisher would once its link is up.
 */
package com.dallevex.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Vector;

/**
 * login sets the connected flag at once and posts kConnectSuccess to the main thread, reading the
 * listener only when that post runs, so a release() before then drops it; logOut() sends no
 * status. The three push-audio calls return whether startPublishAudio came after the last
 * stopPublishAudio, while the video push, cloud-mix, group, message, upload-test and BGM controls
 * do nothing, playBGM returns false and the statistics getters return 0. setConfig keeps the given
 * object itself. Volume, mute and noise settings are only stored, and enableNoiseSuppression
 * ignores its level.
 */
public class HYLivePublisher {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private HYLivePublisherConfig mConfig = new HYLivePublisherConfig();
    private IHYLivePublishListener mListener;
    private boolean mConnected;
    private boolean mVideoPublishing;
    private boolean mAudioPublishing;
    private boolean mMicMute;
    private long mAppPublishId;
    private int mMicVolume;
    private int mBGMVolume;
    private boolean mBGMMute;
    private boolean mNoiseSuppression;

    public static HYLivePublisher create() {
        return new HYLivePublisher();
    }

    public void setConfig(HYLivePublisherConfig config) {
        mConfig = config;
    }

    public HYLivePublisherConfig getConfig() {
        return mConfig;
    }

    public void setPublishListener(IHYLivePublishListener listener) {
        mListener = listener;
    }

    public void setAppPublishId(long id) {
        mAppPublishId = id;
    }

    public void login(String streamName, long seqId, String param, String extra) {
        mConnected = true;
        mMainHandler.post(() -> {
            IHYLivePublishListener listener = mListener;
            if (listener != null) {
                listener.onRtmpPublishStatus(IHYLivePublishListener.PublishStatus.kConnectSuccess);
            }
        });
    }

    public void logOut() {
        mConnected = false;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public String getPublishIpStr() {
        return "";
    }

    public void release() {
        mConnected = false;
        mListener = null;
    }

    public void startPublishVideo() {
        mVideoPublishing = true;
    }

    public void stopPublishVideo() {
        mVideoPublishing = false;
    }

    public boolean isVideoPublishing() {
        return mVideoPublishing;
    }

    public void startPublishAudio() {
        mAudioPublishing = true;
    }

    public void stopPublishAudio() {
        mAudioPublishing = false;
    }

    public boolean isAudioPublishing() {
        return mAudioPublishing;
    }

    public void setMicMute(boolean mute) {
        mMicMute = mute;
    }

    public void setMicVolume(int volume) {
        mMicVolume = volume;
    }

    public void pushTextureToSoftEncode(int textureId, int width, int height, int textureTarget, long timestamp,
                                        float[] matrix, byte[] data) {
    }

    public void pushVideoTextureEx(int textureId, int width, int height, int textureTarget, long timestamp,
                                   float[] matrix, byte[] data) {
    }

    public boolean pushRawAudioData(byte[] data, long timestamp) {
        return mAudioPublishing;
    }

    public boolean pushRawAudioData20ms(byte[] data, long timestamp) {
        return mAudioPublishing;
    }

    public boolean pushEncodedAudioData(byte[] data, int offset, HYConstant.AUDIO_ENCODE_TYPE type, int timestamp) {
        return mAudioPublishing;
    }

    public void startUploadTest(int durationMs, int bitrate, int timeoutMs, String extra) {
    }

    public void updatePublishCloudMix(String roomId, String srcStreamName, String mixStreamName, HYConstant.CloudMixType type,
                                      Vector<HYConstant.cloudMixMediaInputInfo> mediaInputs,
                                      Vector<HYConstant.cloudMixResourceInputInfo> resourceInputs,
                                      HYConstant.CloudMixCdnInfo cdnInfo, HYConstant.CloudMixOutputInfo outputInfo) {
    }

    public void stopPublishCloudMix() {
    }

    public void cloudStreamTaskModify(HYConstant.CloudStreamTaskModifyReq req) {
    }

    public void joinGroup(String groupId) {
    }

    public void quitGroup() {
    }

    public void sendStructuredMessage(HYConstant.HyStructuredMessageType type, String message) {
    }

    public void SetFeedBackToMicMode(HYConstant.HYAudioSourceType type) {
    }

    public void enableNoiseSuppression(boolean enable, int level) {
        mNoiseSuppression = enable;
    }

    public boolean getNoiseSuppressionStatus() {
        return mNoiseSuppression;
    }

    public boolean playBGM(String url) {
        return false;
    }

    public void pauseBGM() {
    }

    public void resumeBGM() {
    }

    public void stopBGM() {
    }

    public void setBGMVolume(int volume) {
        mBGMVolume = volume;
    }

    public void setBGMMute(boolean mute) {
        mBGMMute = mute;
    }

    /** Running statistics (bytes sent, loss rate) of the publishing: nothing is published here. */
    public int getRunningData(int type) {
        return 0;
    }

    public long getMusicDuration() {
        return 0;
    }
}
