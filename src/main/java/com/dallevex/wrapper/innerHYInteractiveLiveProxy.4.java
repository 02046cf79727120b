package com.dallevex.wrapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LongSparseArray;
import com.dallevex.hydt.modules.StreamManagement.StreamController;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.api.HYLivePlayerConfig;
import com.dallevex.sdk.api.HYLivePlayerListenerAdapter;
import com.dallevex.sdk.api.HYLivePublisher;
import com.dallevex.sdk.api.HYSDK;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.wrapper.oldcloudmix.MixMediaInput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class innerHYInteractiveLiveProxy extends HYInteractiveLiveProxy {
    private static final String TAG = "HYInteractiveLiveProxy";
    private long mCrossRoomId;
    private long mCrossUid;
    private HYLivePublisher mPublisher = null;
    private Map<Long, HYLivePlayer> mHYLivePlayers = null;

    private final Object mPlayerListLock = new Object();
    private long mUid = 0;
    private long mRoomId;
    private String mMixStreamName = null;
    private String mRtmpParam;
    private StreamController.LiveType mLiveType = StreamController.LiveType.LIVE_TYPE_VIDEO_LIVE;
    private List<EventHandler> mHandlerList = new CopyOnWriteArrayList<EventHandler>();
    private Map<Long, OnSnapshotListener> mSnapshotListeners = new ConcurrentHashMap<>();

    private int mRole = 0;


    private volatile Vector<MixMediaInput> mMixMediaInputVec = new Vector<>();
    private Object mHeartBeatLock = new Object();
    private WrapperHeartbeatReport.Heartbeat mHeartBeat = null;

    private class UserRoomInfo {
        long uid;
        ArrayList<Long> roomList = new ArrayList<>();
    }

    private Object mJoinUsesLock = new Object();

    private LongSparseArray<UserRoomInfo> mJoinUsers = new LongSparseArray<>();

    private Timer mTimer = null;
    private boolean mAudioRenderStart = false;
    private HYSdkApplication.AppHandler mAppHandler = null;
    private AtomicBoolean mNetWorkBad = new AtomicBoolean(false);

    @Override
    public void stopCrossRoom() {
        YCLog.info(TAG, "Api##stopCrossRoom:" + mCrossRoomId + " crossUid:" + mCrossUid);

        internalStopCrossRoom(new OnCompletion() {
            @Override
            public void onCompletion() {
                // Users are collected under mJoinUsesLock and notified only after it is released,
                // so handlers never run while the join table is locked.
                ArrayList<Long> offlineUser = new ArrayList<>();
                synchronized (mJoinUsesLock) {
                    for (int i = 0; i < mJoinUsers.size(); i++) {
                        UserRoomInfo userRoomInfo = mJoinUsers.valueAt(i);
                        if (userRoomInfo.roomList.contains(mCrossRoomId)) {
                            offlineUser.add(userRoomInfo.uid);
                        }
                    }
                }
                // Every user whose room list contains the cross room is reported offline for it,
                // including users who are also in other rooms. Their entries stay in mJoinUsers.
                for (int i = 0; i < offlineUser.size(); i++) {
                    onUserOffline(String.valueOf(mCrossRoomId), offlineUser.get(i), "");
                }
                YCLog.info(TAG, "stopCrossRoom completion roomId:" + mCrossRoomId + " crossUid:" + mCrossUid);
            }
        });


        // Clears the peer from the heartbeat independently of the completion callback, so this can
        // run before the offline notifications.
        synchronized (mHeartBeatLock) {
            if (mHeartBeat != null) {
                mHeartBeat.setPeerRoomId("");
                mHeartBeat.delPeerUid(mCrossUid);
                mHeartBeat.setRoleType(mRole);
            }
        }
    }

    @Override
    public int getRemoteSnapshot(long uid, OnSnapshotListener listener) {
        YCLog.info(TAG, "Api##getRemoteSnapshot,uid:" + uid);
        // The listener is stored before the player lookup, and one map entry per uid is kept. A
        // second request for the same uid replaces the first listener, so only the latest one is
        // called back.
        mSnapshotListeners.put(uid, listener);
        HYLivePlayer player;
        // Only the lookup is locked; the player is used after the lock is released.
        synchronized (mPlayerListLock) {
            player = mHYLivePlayers.get(uid);
        }
        if (player == null) {
            YCLog.warn(TAG, "getRemoteSnapshot, huya player not find,uid:" + uid);
            return -1;
        }
        YCLog.info(TAG, "hysdk player getScreenshot:" + player);
        player.getScreenshot(new HYMediaPlayer.OnScreenshotListener() {
            @Override
            public void onScreenshot(Bitmap bitmap) {
                YCLog.info(TAG, "hysdk onScreenshot callback, uid:" + uid);
                // The listener is looked up when the screenshot arrives, not captured, so it is
                // delivered once and then removed.
                OnSnapshotListener snapshotListener = mSnapshotListeners.get(uid);
                if (snapshotListener != null) {
                    snapshotListener.onSnapshot(uid, bitmap);
                    mSnapshotListeners.remove(uid);
                }
            }
        });
        return 0;
    }

    @Override
    public void joinGroup(String groupId) {
        YCLog.info(TAG, "joinGroup groupId" + groupId);
        // The field is copied to a local so the null check and the call use the same publisher.
        // Every publisher call below is a no-op without one.
        HYLivePublisher publisher = mPublisher;
        if (publisher != null) {
            publisher.joinGroup(groupId);
        }
    }

    @Override
    public void quitGroup() {
        YCLog.info(TAG, "quitGroup");
        HYLivePublisher publisher = mPublisher;
        if (publisher != null) {
            publisher.quitGroup();
        }
    }

    @Override
    public void sendStructuredMessage(HYConstant.HyStructuredMessageType type, String message) {
        YCLog.info(TAG, "sendStructuredMessage type" + type);
        HYLivePublisher publisher = mPublisher;
        if (publisher != null) {
            publisher.sendStructuredMessage(type, message);
        }
    }

    @Override
    public boolean playBGM(String url) {
        YCLog.info(TAG, "Api##playBGM,url:" + url);
        HYLivePublisher publisher = mPublisher;
        if (publisher != null) {
            // The URL is recorded whenever a publisher exists, even if playBGM then returns false.
            mBGMUrl = url;
            return publisher.playBGM(url);
        }
        return false;
    }

    @Override
    public void stopBGM() {
        YCLog.info(TAG, "Api##stopBGM");
        HYLivePublisher publisher = mPublisher;
        if (publisher != null) {
            publisher.stopBGM();
        }
    }

    @Override
    public void pauseBGM() {
        YCLog.info(TAG, "Api##pauseBGM");
        HYLivePublisher publisher = mPublisher;
        if (publisher != null) {
            publisher.pauseBGM();
        }
    }

    @Override
    public void resumeBGM() {
        YCLog.info(TAG, "Api##resumeBGM");
        HYLivePublisher publisher = mPublisher;
        if (publisher != null) {
            publisher.resumeBGM();
        }
    }

    @Override
    public void setBGMVolume(int volume) {
        YCLog.info(TAG, "Api##setBGMVolume, volume:" + volume);
        HYLivePublisher publisher = mPublisher;
        if (publisher != null) {
            publisher.setBGMVolume(volume);
        }
    }

    @Override
    public void setMicVolume(int volume) {
        HYLivePublisher publisher = mPublisher;
        if (publisher != null) {
            publisher.setMicVolume(volume);
        }
    }

    @Override
    public void setBGMMute(boolean mute) {
        YCLog.info(TAG, "Api##setBGMMute, mute:" + mute);
        HYLivePublisher publisher = mPublisher;
        if (publisher != null) {
            publisher.setBGMMute(mute);
        }
    }

    @Override
    public void SetFeedBackToMicMode(HYConstant.HYAudioSourceType mode) {
        YCLog.info(TAG, "Api##SetFeedBackToMicMode, mode:" + mode);
        HYLivePublisher publisher = mPublisher;
        if (publisher != null) {
            publisher.SetFeedBackToMicMode(mode);
        }
    }

    @Override
    public long getMusicDuration() {
        HYLivePublisher publisher = mPublisher;
        if (publisher != null) {
            return publisher.getMusicDuration();
        }
        return 0L;
    }

    @Override
    public void setAec(AecType type) {
        // Both maps to 2, BuildIn to 1 and Software to 0. Any other type leaves the SDK setting
        // unchanged.
        switch (type) {
            case AecTypeBoth:
                HYSDK.getInstance().setAecType(2);
                break;
            case AecTypeBuildIn:
                HYSDK.getInstance().setAecType(1);
                break;
            case AecTypeSoftware:
                HYSDK.getInstance().setAecType(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void setDeNoise(boolean enable, int level) {
        HYLivePublisher publisher = mPublisher;
        if (publisher != null) {
            publisher.enableNoiseSuppression(enable, level);
        }
    }

    @Override
    public boolean getDeNoisStatus() {
        HYLivePublisher publisher = mPublisher;
        if (publisher != null) {
            return publisher.getNoiseSuppressionStatus();
        }
        return false;
    }

    @Override
    public void startPlaybackAudioRecord() {
        HYMedia.getInstance().StartPlaybackAudioRecord();
    }

    @Override
    public void stopPlaybackAudioRecord() {
        HYMedia.getInstance().StopPlaybackAudioRecord();
    }

    @Override
    public void startAudioLoopbackAndMicRemix(boolean enable) {
        HYMedia.getInstance().startAudioLoopbackAndMicRemix(enable);
    }

    @Override
    public void stopAudioLoopbackAndMicRemix() {
        HYMedia.getInstance().stopAudioLoopbackAndMicRemix();
    }

    private String mBGMUrl = "";

    protected void init(Context context, int appId) {
        super.init();
        mPublisher = HYLivePublisher.create();
        mHYLivePlayers = new HashMap<>();

        mTimer = new Timer();

        mAppHandler = new HYSdkApplication.AppHandler() {

            @Override
            public void onVideoLinkInfoNotity(int lineId) {
                super.onVideoLinkInfoNotity(lineId);
                // Only line ids 0 and 1 produce a state change; other values are ignored.
                if (lineId == 0) {
                    for (EventHandler handler : mHandlerList) {
                        handler.onConnectionStateChanged(4, 2);
                    }
                } else if (lineId == 1) {
                    for (EventHandler handler : mHandlerList) {
                        handler.onConnectionStateChanged(3, 0);
                    }
                }
            }

            @Override
            public void onNetworkStatus(boolean isBad) {
                super.onNetworkStatus(isBad);
                YCLog.info(TAG, "onNetworkStatus isBad " + isBad);
                // Written from the SDK callback thread, hence the atomic flag.
                mNetWorkBad.set(isBad);
            }
        };
        HYSdkApplication.getInstance().addHandler(mAppHandler);
    }

    private void doJoin(long mRoomId, long uid, int mode) {
        // The stream type is applied to both this proxy and the heartbeat before joining, so the
        // join and the reports agree on the mode.
        setStreamType(mode);
        synchronized (mHeartBeatLock) {
            if (mHeartBeat != null) {
                mHeartBeat.setStreamType(mode);
            }
        }
        joinChannelHysdk(mRoomId, uid, false);
    }

    private void joinChannelHysdk(long mRoomId, long uid, boolean isPkRoom) {
        // Only a normal join changes the own room id. A PK join keeps it and passes it as the
        // local room of the link.
        if (!isPkRoom) {
            this.mRoomId = mRoomId;
        }
        YCLog.info(TAG, "joinChannelHysdk roomId:" + mRoomId + ", isPkRoom:" + isPkRoom + " mgr:" + getStreamManager());
        if (getStreamManager() != null) {
            if (isPkRoom) {
                getStreamManager().joinLinkRoom(String.valueOf(mRoomId), String.valueOf(this.mRoomId));
            } else {
                getStreamManager().join(String.valueOf(mRoomId));
            }
        }
        // Join success is dispatched even when no stream manager is available and nothing was
        // joined.
        huyaOnJoinChannelSuccess(String.valueOf(mRoomId), uid);
    }

    private void huyaOnLeaveChannel() {
        YCLog.info(TAG, "huyaOnLeaveChannel");
        for (EventHandler handler : mHandlerList)
            handler.onLeaveChannel();
    }

    private void huyaOnJoinChannelSuccess(String channel, long uid) {
        YCLog.info(TAG, "joinChannelHysdk onJoinChannelSuccess uid:" + uid + " roomId:" + channel + " handlers:" + mHandlerList);
        for (EventHandler handler : mHandlerList) {
            handler.onJoinChannelSuccess(channel, uid);
        }
    }

    /**
     * The parameter shadows the field: mRoomId is the room being left, this.mRoomId is the own
     * room.
     */
    private void leaveChannelHysdk(long mRoomId, boolean isCrossRoom) {
        YCLog.info(TAG, "leaveChannelHysdk roomId:" + mRoomId + " myRoomId: " + this.mRoomId + " isCrossRoom:" + isCrossRoom);
        if (getStreamManager() != null) {
            if (isCrossRoom) {
                getStreamManager().leaveLinkRoom(String.valueOf(mRoomId), String.valueOf(this.mRoomId));
            } else {
                getStreamManager().leave(String.valueOf(mRoomId));
            }
        }
    }

    private void startPlayPrivateStream(long uid, int lineId, String streamName) {
        // Releases every player already bound to this stream name. If that was the uid's own
        // player, it is removed too, and the lookup below finds nothing.
        stopPlay(streamName);
        HYLivePlayerConfig config = new HYLivePlayerConfig();
        config.setCodecType((HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264));
        config.setAnchorUid(uid);
        config.setCoderate(0);
        config.setLineId(lineId);
        config.setStreamType(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE);
        config.setLoginModel(1);
        synchronized (mPlayerListLock) {
            HYLivePlayer huyaMediaPlayer = mHYLivePlayers.get(uid);
            // Nothing is started without a player already registered for this uid; this method
            // configures and starts an existing player and never creates one.
            if (huyaMediaPlayer == null) {
                return;
            } else {
                huyaMediaPlayer.setConfig(config);
                huyaMediaPlayer.setPlayerListener(new HYLivePlayerListenerAdapter() {
                    @Override
                    public void onRecvStructuredMsg(String json) {
                        for (EventHandler handler : mHandlerList) {
                            handler.onRecvStructuredMsg(json);
                        }
                    }

                    @Override
                    public void onPlayEvent(HYLivePlayer huyaLivePlayer, HYConstant.LivePlayerPlayEventType eventType) {
                        YCLog.info(TAG, "onPlayEvent, eventType=" + eventType);
                        YCLog.info(TAG, "hysdk onPlayEvent handlers:" + mHandlerList);
                        for (EventHandler handler : mHandlerList) {
                            // VIDEO_RENDER_START is reported twice per handler: as the first video
                            // frame and as kVideoRenderStart.
                            if (eventType == HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START) {
                                handler.onUserFirstVideoFrame(uid);
                            }
                            if (eventType == HYConstant.LivePlayerPlayEventType.STREAM_LINK_CONNECTED) {
                                handler.onPlayerLinkStatus(PlayerLinkStatus.kVPConnected);
                            } else if (eventType == HYConstant.LivePlayerPlayEventType.STREAM_LINK_SERVER_REJECT) {
                                handler.onPlayerLinkStatus(PlayerLinkStatus.kVPConnectFail);
                            } else if (eventType == HYConstant.LivePlayerPlayEventType.STREAM_LINK_DISCONNECTED) {
                                handler.onPlayerLinkStatus(PlayerLinkStatus.kVPLinkError);
                            } else if (eventType == HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_ARRIVE) {
                                handler.onPlayerLinkStatus(PlayerLinkStatus.kVideoStreamArrived);
                            } else if (eventType == HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START) {
                                handler.onPlayerLinkStatus(PlayerLinkStatus.kVideoRenderStart);
                            } else if (eventType == HYConstant.LivePlayerPlayEventType.AUDIO_STREAM_ARRIVE) {
                                handler.onPlayerLinkStatus(PlayerLinkStatus.kAudioStreamArrived);
                                // Resetting the shared flag lets the next volume callback report
                                // kAudioRenderStart again. The flag is common to all players, not
                                // per uid.
                                mAudioRenderStart = false;
                            }
                        }
                    }

                    @Override
                    public void onSetVpListResult(int errorType, String otherInfo) {
                        YCLog.info(TAG, "hysdk onSetVpListResult status = " + errorType + " streamName = " + otherInfo);
                        for (EventHandler handler : mHandlerList) {
                            // Only status codes 4, 5 and 6 map to a link status; other codes are
                            // logged and dropped.
                            if (errorType == 4) {
                                handler.onPlayerLinkStatus(PlayerLinkStatus.kGetVPSuccess);
                            } else if (errorType == 5) {
                                handler.onPlayerLinkStatus(PlayerLinkStatus.kGetVPNoResources);
                            } else if (errorType == 6) {
                                handler.onPlayerLinkStatus(PlayerLinkStatus.kGetVPNoMatching);
                            }
                        }
                    }

                    @Override
                    public void onVoiceRenderVolume(long uid, int volumeLevel) {
                        for (EventHandler handler : mHandlerList) {
                            // This uid parameter shadows the outer one; it is the uid passed to
                            // the volume callback.
                            if (!mAudioRenderStart) {
                                mAudioRenderStart = true;
                                handler.onPlayerLinkStatus(PlayerLinkStatus.kAudioRenderStart);

                            }
                            handler.onVoiceRenderVolume(volumeLevel);
                        }
                    }
                });
                //开始拉流
                if (isVoiceRoom(mLiveType)) {
                    // Voice rooms pull with the standard link-mic type; every other live type uses
                    // the reserved type.
                    huyaMediaPlayer.startPlayLinkMic(streamName, HYConstant.LINK_MIC_TYPE.LINK_MIC_STANDARD, "");
                } else {
                    huyaMediaPlayer.startPlayLinkMic(streamName, HYConstant.LINK_MIC_TYPE.LINK_MIC_RESERVED, "");
                }
            }
        }
    }

    private void stopPlay(String streamName) {
        synchronized (mPlayerListLock) {
            // Keys are collected during iteration and removed afterwards, because removing from a
            // HashMap while iterating its entry set throws ConcurrentModificationException.
            List<Long> rmList = new ArrayList<>();
            for (Map.Entry<Long, HYLivePlayer> entry : mHYLivePlayers.entrySet()) {
                HYLivePlayer huyaMediaPlayer = entry.getValue();
                // streamName must not be null, but a player whose stream name is null simply does
                // not match.
                if (streamName.equals(huyaMediaPlayer.getStreamName())) {
                    rmList.add(entry.getKey());
                    huyaMediaPlayer.release();
                }
            }
            for (Long v : rmList) {
                mHYLivePlayers.remove(v);
            }
        }
    }

    @Override
    protected void onUserJoined(String channel, long uid, String streamName) {
        YCLog.info(TAG, "hy onUserJoined roomid:" + channel + " uid:" + uid + " steamName:" + streamName);
        // The cloud mix is refreshed only when this side has role 1 and has non-empty mix inputs,
        // a mix stream name and an RTMP parameter.
        if ((mRole == 1) && (mMixMediaInputVec != null) && !mMixMediaInputVec.isEmpty()
                && (mMixStreamName != null) && (mRtmpParam != null)) {
            internalUpdateCloudMixParam();
        }

        // The channel must be a decimal room id; anything else throws NumberFormatException here,
        // after the mix refresh has already run.
        long roomid = Long.valueOf(channel).longValue();

        synchronized (mJoinUsesLock) {
            // mJoinUsers holds one entry per uid, with each room recorded once, so the join events
            // below fire only for the first room a uid is seen in.
            UserRoomInfo userRoomInfo = mJoinUsers.get(uid, null);
            if (userRoomInfo != null) {
                if (!userRoomInfo.roomList.contains(roomid)) {
                    userRoomInfo.roomList.add(roomid);
                }
                // A known uid joining another room only has that room added; no events are
                // dispatched and playback is not started again.
                return;
            } else {
                UserRoomInfo newOne = new UserRoomInfo();
                newOne.uid = uid;
                newOne.roomList.add(roomid);
                mJoinUsers.put(uid, newOne);
            }
        }

        YCLog.info(TAG, "hy onUserJoined dispatcher event");
        for (EventHandler handler : mHandlerList) {
            handler.onUserJoined(uid, streamName);
            handler.onRemoteVideoStateChanged(uid, 1);
        }
        // Audio-only playback starts only in voice rooms, and never for the local uid or uid 0.
        if (isVoiceRoom(mLiveType) && uid != mUid && uid != 0) {
            doStartPlayWithoutVideo(roomid, uid);
        }
    }

}
