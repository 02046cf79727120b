/*
 * Stand-in for the live media SDK's stream player. It decodes and renders nothing: it keeps the
 * settings it is given and, on the main thread, reports the events of a stream that starts
 * (stream start, stream arrive, render start) or stops, as a real player would.
 */
package com.dallevex.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;

import java.util.List;
import java.util.Map;
import java.util.Vector;

public class HYLivePlayer {

    public static class HyAutoBitrateStreamParam {
        public String playUrl;
        public int lineId;
        public int codeRate;
        public List<String> flvIpList;
        public Map<String, String> p2pMap;
        public HYConstant.STREAM_MODE_TYPE streamType = HYConstant.STREAM_MODE_TYPE.FLV_STREAM;
        public HYConstant.CODEC_MIME_TYPE codecType = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final HYPlayerInitParam mInitParam;
    private HYLivePlayerConfig mConfig;
    private IHYLivePlayerListener mListener;
    private HYMVideoLayout mVideoLayout;
    private String mStreamName;
    private boolean mPlaying;
    private boolean mMute;

    private HYLivePlayer(HYPlayerInitParam param) {
        mInitParam = param;
    }

    public static HYLivePlayer create(HYPlayerInitParam param) {
        return new HYLivePlayer(param);
    }

    public void setConfig(HYLivePlayerConfig config) {
        mConfig = config;
    }

    public void setPlayerListener(IHYLivePlayerListener listener) {
        mListener = listener;
    }

    public void setVideoSizeListener(HYMediaPlayer.OnVideoSizeListener listener) {
    }

    public void setSeiDataListener(HYMediaPlayer.OnSeiDataListener listener) {
    }

    public void addVideoView(Context context, HYMVideoLayout layout) {
        mVideoLayout = layout;
    }

    public void removeVideoView(HYMVideoLayout layout) {
        if (mVideoLayout == layout) {
            mVideoLayout = null;
        }
    }

    public void setVideoScaleMode(HYMVideoLayout layout, HYConstant.ScaleMode mode) {
    }

    public void startPlay(String url) {
        start(url);
    }

    public void startPlay(String url, int lineStreamType, int isHlsAbr, int isLowLatency, Vector<Integer> bitRateList) {
        start(url);
    }

    public void startPlayLinkMic(String streamName, HYConstant.LINK_MIC_TYPE type, String extra) {
        start(streamName);
    }

    private void start(String streamName) {
        mStreamName = streamName;
        mPlaying = true;
        report(HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START);
        report(HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_ARRIVE);
        report(HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START);
    }

    public void stopPlay() {
        if (mPlaying) {
            mPlaying = false;
            report(HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_STOP);
        }
    }

    private void report(final HYConstant.LivePlayerPlayEventType event) {
        mMainHandler.post(() -> {
            IHYLivePlayerListener listener = mListener;
            if (listener != null) {
                listener.onPlayEvent(HYLivePlayer.this, event);
            }
        });
    }

    public void release() {
        mPlaying = false;
        mListener = null;
        mVideoLayout = null;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public String getStreamName() {
        return mStreamName;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public int getSpeakVolume() {
        return 0;
    }

    public void getScreenshot(HYMediaPlayer.OnScreenshotListener listener) {
        mMainHandler.post(() -> listener.onScreenshot(null));
    }

    public void joinGroup(String waterMark) {
    }

    public void quitGroup() {
    }

    public void startRecord(long tsBegin, long tsEnd, String fileName) {
    }

    public long getRecordCatchDuration() {
        return 0;
    }

    public void updateAllStreamParamsInAutoBitrate(Map<Integer, HyAutoBitrateStreamParam> params) {
    }

    public void setOnUiBegin(boolean begin, long time) {
    }

    public void setBusinessBeginTime(long time) {
    }

    public long getVideoRenderPts() {
        return 0;
    }

    public HYConstant.HyDtsInfo getVideoDtsInfo() {
        return null;
    }

    public void setUseDoubleScreen(boolean use) {
    }

    public void setUseAsteroid(boolean use) {
    }

    public void setRotate(float x, float y, float z) {
    }

    public void setScale(float scale) {
    }
}
