/*
 * Plays several live streams at once, one HYLivePlayer per stream name, all sharing one init param
 * and one config. setConfig must be called before startPlay, which creates players only for names
 * not yet in the map, starts them, and then sends one batched start request for all new streams to
 * HYMedia. stopPlay, stopPlayOneStream, muteAudio and setRoomId look players up by name, and every
 * access to the map is guarded by mLock. release stops all streams.
 */
package com.dallevex.sdk.api;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HYLinkMic {

    private final static String TAG = "HYSDK/HYLinkMic";

    private HYPlayerInitParam mInitParam;
    private HYLivePlayerConfig mConfig;
    /**
     * Starts as a no-op listener and is replaced by any non-null listener passed to startPlay,
     * which then keeps receiving later creations too.
     */
    private HYLinkMicListener mLinkMicListener = new HYLinkMicListener() {
        @Override
        public void onLivePlayerCreated(String streamName, HYLivePlayer player) {

        }
    };

    /**
     * Maps stream name to its player; a name present here is treated as already playing.
     */
    private Map<String, HYLivePlayer> mPlayerMap = new HashMap<>();
    private final Object mLock = new Object();
    /**
     * Built from hashCode once at construction and appended to every log line to tell instances
     * apart.
     */
    private String mDescription = " HYLinkMic@" + hashCode();

    public static HYLinkMic create(HYPlayerInitParam param) {
        HYLinkMic instance = new HYLinkMic(param);
        return instance;
    }

    public void release() {
        stopPlay();
        YCLog.info(TAG, "release" + mDescription);
    }

    public void setConfig(HYLivePlayerConfig config) {
        this.mConfig = config;
    }

    /**
     * 为每条尚未播放的流创建一路 <code>player</code> 并开始播放。<p/>
     * @param streamNames 流名列表
     */
    public void startPlay(String [] streamNames, int useCase, HYLinkMicListener listener, String appSysName) {

        // Without a config nothing is created or requested.
        if (null == mConfig) {
            YCLog.error(TAG, "startPlay config is null");
            return;
        }

        String sysName = appSysName == null ? "" : appSysName;
        YCLog.info(TAG, "startPlay useCase:" + useCase
                + ", streamSize:" + (streamNames != null ? streamNames.length: 0)
                + " appSysName: " + sysName
                + mDescription);

        if (streamNames == null) {
            return;
        }

        ArrayList<HYLivePlayer> players = new ArrayList<>();
        Map<String, Long> streamMap = new HashMap<>();

        synchronized (mLock) {
            for (String name : streamNames) {
                // A name already playing is skipped, and so is a repeated name within the same
                // array, because the put below runs inside the loop.
                if (!mPlayerMap.containsKey(name)) {
                    HYLivePlayer player = HYLivePlayer.create(mInitParam);
                    players.add(player);

                    // Each stream id comes from HYMedia and is also recorded in streamMap for the
                    // batched start request.
                    long id = HYMedia.getInstance().generateStreamId(name, 0);

                    player.setStreamName(name);
                    player.setAppSysName(sysName);
                    player.setStreamId(id);

                    player.setStreamConfig(mConfig);
                    player.setConfig(mConfig);

                    player.startMediaPlayer();
                    mPlayerMap.put(name, player);

                    streamMap.put(name, id);
                    if (listener != null) {
                        this.mLinkMicListener = listener;
                    }
                    if (mLinkMicListener != null) {
                        mLinkMicListener.onLivePlayerCreated(name, player);
                    }

                    // Reports the config string for this stream id right after the player is
                    // created, before the batched start.
                    HYMedia.getInstance().requestMethod(new YCMediaRequest.YCReportSetConfigInfo(id, 1, mConfig.toString()));
                }
            }

            // If every name was already playing, no start request is sent.
            if (players.size() > 0) {
                // Only H264 maps to 0; every other codec type, including the default
                // CODEC_MIME_NONE, maps to 1.
                int codecMimeType = mConfig.getCodecType() == HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264
                        ? 0 : 1;
                // 启动音视频流
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartHuyaStream(0L, streamMap, useCase,
                        mConfig.getCoderate(), mConfig.getClientType(), sysName, codecMimeType, mConfig.getGameId()));
                // Play flags are set only after the start request has been issued for the whole
                // batch.
                for (HYLivePlayer p : players) {
                    p.updatePlayFlag(true);
                }
            }
        }
    }

    /**
     * 停止播放所有流
     */
    public void stopPlay() {
        // Each player's stream stop is requested before the player is released, then the map is
        // emptied so the same names can be started again.
        synchronized (mLock) {
            YCLog.info(TAG, "stopPlay, size : " + mPlayerMap.size() + mDescription);
            for (HYLivePlayer player : mPlayerMap.values()) {
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopHuyaStream(player.getStreamId()));
                player.release();
            }
            mPlayerMap.clear();
        }
    }

    public void muteAudio(String streamName, boolean mute) {
        synchronized (mLock) {
            // Unknown names are only logged as a warning.
            if (mPlayerMap.containsKey(streamName)) {
                HYLivePlayer player = mPlayerMap.get(streamName);
                player.setMute(mute);
                YCLog.info(TAG, "muteAudio streamName : " + streamName + ", size : " + mPlayerMap.size() + mDescription);
            } else {
                YCLog.warn(TAG, "muteAudio error! stream does not exist. " + "streamName: " + streamName + mDescription);
            }
        }
    }

    /**
     * 停止播放某流
     * @param streamName 所要取消的stream name
     */
    public void stopPlayOneStream(String streamName) {
        synchronized (mLock) {
            if (mPlayerMap.containsKey(streamName)) {
                HYLivePlayer player = mPlayerMap.get(streamName);
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopHuyaStream(player.getStreamId()));
                player.release();
                mPlayerMap.remove(streamName);
                YCLog.info(TAG, "stopPlayOneStream streamName : " + streamName + ", size : " + mPlayerMap.size() + mDescription);
            } else {
                YCLog.warn(TAG, "stopPlay error! stream does not exist. " + "streamName: " + streamName + mDescription);
            }
        }
    }

    /**
     * 设置房间Id，
     * @param streamName stream name
     * @param roomId 房间Id
     */
    public void setRoomId(String streamName, String roomId) {
        // Unknown names are ignored without a log.
        synchronized (mLock) {
            if (mPlayerMap.containsKey(streamName)) {
                HYLivePlayer player = mPlayerMap.get(streamName);
                player.setRoomId(roomId);
            }
        }
    }

    /**
     * Private so instances come only from create(); the init param is kept for every player made
     * later.
     */
    private HYLinkMic(HYPlayerInitParam param) {
        this.mInitParam = param;
        YCLog.info(TAG, "constructor: " + mDescription);
    }

    @Override
    protected void finalize() {
        YCLog.info(TAG, "deconstructor: " + mDescription);
    }
}
