package com.dallevex.wrapper;

import android.content.Context;
import android.text.TextUtils;
import android.util.LongSparseArray;
import com.dallevex.hydt.modules.StreamManagement.HydtStreamManager;
import com.dallevex.hydt.modules.StreamManagement.StreamController;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.api.HYLivePublisher;
import com.dallevex.sdk.api.HYLivePublisherConfig;
import com.dallevex.sdk.api.HYPlayerInitParam;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.wrapper.bean.RtmpPublishInfo;
import com.dallevex.wrapper.bean.SwitchPublishStreamPolicy;
import com.dallevex.wrapper.constant.SwitchPublishStreamStatus;
import com.dallevex.wrapper.oldcloudmix.MixLayoutInput;
import com.dallevex.wrapper.oldcloudmix.MixMediaInput;
import com.dallevex.wrapper.oldcloudmix.MixResInput;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class innerHYInteractiveLiveProxy extends HYInteractiveLiveProxy {
    private long mRoomId;
    private String mRtmpParam;
    private String mSrcStreamName;
    private long mCrossRoomId;
    private long mCrossUid;
    /**
     * Link-mic counter. While it is above zero, server switch requests for types other than 5 are
     * rejected.
     */
    private AtomicInteger bEnableSwitchRTMPCnt = new AtomicInteger(0);
    private SwitchPublishStreamStatus mSwitchPublishStreamStatus = SwitchPublishStreamStatus.Stop;
    private SwitchPublishStreamPolicy mSwitchPublishStreamPolicy = new SwitchPublishStreamPolicy();
    private HYLivePublisher mPublisher = null;
    private Map<Long, HYLivePlayer> mHYLivePlayers = null;
    private final Object mPlayerListLock = new Object();

    private long mUid = 0L;
    private String mMixStreamName = null;

    private AtomicBoolean mIsPublishing = new AtomicBoolean(false);
    private StreamController.LiveType mLiveType = StreamController.LiveType.LIVE_TYPE_VIDEO_LIVE;
    private List<EventHandler> mHandlerList = new CopyOnWriteArrayList<>();
    private int mRole = 0;

    private volatile Vector<MixMediaInput> mMixMediaInputVec = new Vector<MixMediaInput>();
    private volatile Vector<MixResInput> mMixResourceInputVec = new Vector<MixResInput>();
    private volatile MixLayoutInput mMixLayoutInput = null;
    private HYLivePublisherConfig mPublisherConfig = new HYLivePublisherConfig();

    private Object mHeartBeatLock = new Object();
    private Object mActEventLock = new Object();
    private WrapperHeartbeatReport.Heartbeat mHeartBeat = null;
    private WrapperActEventReport.ActEvent mActEvent = null;
    private ReportAct mReportAct = null;

    private Object mJoinUsesLock = new Object();
    /**
     * Guarded by mJoinUsesLock. Maps each uid to the rooms it is currently in.
     */
    private LongSparseArray<UserRoomInfo> mJoinUsers = new LongSparseArray<UserRoomInfo>();

    private RtmpPublishInfo mRtmpPublishInfo = new RtmpPublishInfo();

    private boolean mEnableNewCloud = false;

    /**
     * A user stays in mJoinUsers only while its room list is non-empty.
     */
    private class UserRoomInfo{
        long uid;
        ArrayList<Long> roomList = new ArrayList<Long>();
    }

    @Override
    protected void onUserOffline(String roomId, long uid, String streamName) {
        YCLog.info("HYInteractiveLiveProxy", "hy onUserOffline roomId:"+roomId+" uid:"+uid+" steamName:"+streamName);
        // Long.valueOf throws NumberFormatException if roomId is null or not numeric.
        long room = Long.valueOf(roomId);
        synchronized (mJoinUsesLock) {
            UserRoomInfo roomList = mJoinUsers.get(uid, null);
            if (roomList == null) {
                // Users never recorded as joined produce no offline events.
                return;
            }
            // The cast selects remove(Object), so the room id is removed by value, not by index.
            // Only the first matching entry goes, so a room listed twice for a user stays listed
            // once.
            roomList.roomList.remove((Long)room);
            // A user's entry is dropped once the last room is removed.
            if (roomList.roomList.size() <= 0) {
                mJoinUsers.remove(uid);
            }
        }
        YCLog.info("HYInteractiveLiveProxy","hy onUserOffline ,dispatcher event");
        // Handlers run outside the lock. The copy-on-write list lets handlers be added or removed
        // during dispatch.
        for (EventHandler handler : mHandlerList) {
            handler.onUserOffline(uid, streamName);
            handler.onRemoteVideoStateChanged(uid, 2);
        }
        // In a voice room the offline user's player is also stopped.
        if (isVoiceRoom(mLiveType)) {
            huyaStopPlay(room,uid, null);
        }
    }

    @Override
    protected void onStreamErrorNotify(String roomId, int errorCode) {
        // Notifications for any room other than the current one, such as a cross room, are
        // ignored.
        if (!TextUtils.equals(roomId, String.valueOf(mRoomId))) {
            YCLog.error("HYInteractiveLiveProxy", "hy onStreamErrorNotify roomId error! roomId:%s, mRoomId:%s", roomId, mRoomId);
            return;
        }
        YCLog.info("HYInteractiveLiveProxy", "hysdk onStreamErrorNotify roomId:"+mRoomId+" errorCode:"+errorCode);
        for (EventHandler handler : mHandlerList) {
            handler.onStreamError(mRoomId, errorCode);
        }
    }

    @Override
    protected void onChangeUpStreamNotify(int streamType, String rtmpUrl, Vector<String> urlList) {
        // Server requests are dropped while a switch is already in progress.
        if (mSwitchPublishStreamStatus == SwitchPublishStreamStatus.Switching) {
            YCLog.error("HYInteractiveLiveProxy", "onChangeUpStreamNotify error: autoSwitchPublish is switching");
            return;
        }
        // While the link-mic counter is above zero, server requests are honoured only for stream
        // type 5, the type checkNeedRtmpSwitch2Huya switches to.
        if (bEnableSwitchRTMPCnt.get() > 0 && streamType != 5) {
            YCLog.error("HYInteractiveLiveProxy", "onChangeUpStreamNotify error: linkMic:" + bEnableSwitchRTMPCnt.get() + " switch to rtmp:" + streamType);
            return;
        }

        // Kept so the change callback can report the CDN type it switched from.
        int lastCdnId = mRtmpPublishInfo.getCdnType();
        if (!isHySdk(lastCdnId)) {
            YCLog.error("HYInteractiveLiveProxy", "onChangeUpStreamNotify error: streamType error:" + streamType);
            return;
        }
        if (!isHySdk(streamType)) {
            YCLog.error("HYInteractiveLiveProxy", "onChangeUpStreamNotify error: streamType error:" + streamType);
            return;
        }
        // For a non-5 type the new URL list replaces the stored one before the empty check, so an
        // empty list is kept even though the switch is then abandoned.
        if (streamType == 5) {
            mRtmpPublishInfo.clearUrlList();
        } else {
            mRtmpPublishInfo.setUrlList(urlList);
            mRtmpPublishInfo.saveUrl(rtmpUrl);
            if (mRtmpPublishInfo.urlList.isEmpty()) {
                YCLog.error("HYInteractiveLiveProxy", "onChangeUpStreamNotify error: urlList is Empty");
                return;
            }
        }
        // Read before switchPublishStream so the act event can report the URL being switched away
        // from.
        String lastUrl = mRtmpPublishInfo.getRtmUrl();

        boolean res = switchPublishStream(streamType);
        if (res) {
            YCLog.info("HYInteractiveLiveProxy", "onChangeUpStreamNotify: streamType:" + streamType + " rtmpUrl:" + mRtmpPublishInfo.rtmUrl);
            synchronized (mActEventLock) {
                if (mActEvent != null) {
                    // A URL of 0 or 1 characters is reported as "HUYA".
                    mActEvent.setSwitchFromUrl(lastUrl.length() < 2 ? "HUYA" : lastUrl);
                    mActEvent.setSwitchToUrl(mRtmpPublishInfo.getRtmUrl().length() < 2 ? "HUYA" : mRtmpPublishInfo.getRtmUrl());
                    mActEvent.setSwitchInfo("MediaChangeUpStreamNotice");
                }
            }
            // The reporter is created lazily on first use.
            if (mReportAct == null) {
                mReportAct = new ReportAct();
            }
            mReportAct.reportSwitchPublish();

            callBackOnChangePublishStream(lastCdnId, mRtmpPublishInfo.getCdnType(),
                    ChangePublishReason.kServerNotifySwitch, false);
        } else {
            YCLog.error("HYInteractiveLiveProxy", "onChangeUpStreamNotify error: switchPublishStream return false:");
        }
    }

    private void doStartPlayWithoutVideo(long roomId,long uid){
        YCLog.info("HYInteractiveLiveProxy", "doStartPlayWithoutVideo,anchorRoomId:%d,anchorUid:%d",roomId,uid);
        // Both ids must be non-zero, and join must already have set the own room and uid.
        if (roomId == 0L || uid == 0L) {
            YCLog.info("HYInteractiveLiveProxy", "doStartPlayWithoutVideo invalid roomId:" + roomId + " uid:" + uid);
            return;
        }
        if (mRoomId == 0L || mUid == 0L) {
            YCLog.info("HYInteractiveLiveProxy", "doStartPlayWithoutVideo error: must call join first roomId" + roomId + " uid:" + uid);
            return;
        }
        HYPlayerInitParam playerInitParam = new HYPlayerInitParam();
        playerInitParam.enableAudioMode = true;
        HYLivePlayer hyPlayer = HYLivePlayer.create(playerInitParam);
        synchronized (mPlayerListLock) {
            // Only one player is kept per uid, and a new one replaces any entry already there.
            mHYLivePlayers.remove(uid);
            mHYLivePlayers.put(uid, hyPlayer);
            YCLog.info("HYInteractiveLiveProxy", "huyaStartPlay roomId:" + roomId + " uid:" + uid + " mgr:" + getStreamManager());
            if (getStreamManager() != null) {
                // The lookup is keyed by the room id string and uid. huyaStopPlay cancels it with
                // the same key.
                getStreamManager().findStreamInfo(String.valueOf(roomId), uid, 1, 4, -1, true,
                        new HydtStreamManager.IGetStreamInfoCallBack() {
                            @Override
                            public void onSuccess(HydtStreamManager.PlayConfig config) {
                                YCLog.info("HYInteractiveLiveProxy", "huyaStartPlay startPlayPrivateStream config:" + config);
                                startPlayPrivateStream(config.uid, config.lindId, config.streamName);
                            }
                        });
            }
        }
        // The heartbeat is updated under its own lock, after the player lock is released, so the
        // two locks are not held together here.
        synchronized (mHeartBeatLock) {
            if (mHeartBeat != null) {
                mHeartBeat.addPeerUid(uid);
                mHeartBeat.setPeerRoomId(String.valueOf(roomId));
                mHeartBeat.setStreamType(5);
            }
        }
    }

    private void huyaStartPlay(long roomId, long uid, Context context, HYMVideoLayout videoLayout) {
        HYPlayerInitParam playerInitParam = new HYPlayerInitParam();
        // Video playback uses software decoding for both codecs and a SurfaceView.
        playerInitParam.enableAudioMode = false;
        playerInitParam.enableHardwareDecoder = false;
        playerInitParam.enableHevcHardwareDecoder = false;
        playerInitParam.viewType = HYConstant.PlayerViewType.SurfaceView;
        HYLivePlayer hyPlayer = HYLivePlayer.create(playerInitParam);
        // A view is attached only when both a context and a layout are given.
        if (context != null && videoLayout != null) {
            hyPlayer.addVideoView(context, videoLayout);
            hyPlayer.setVideoScaleMode(videoLayout, HYConstant.ScaleMode.ClipToBounds);
        }
        synchronized (mPlayerListLock) {
            mHYLivePlayers.remove(uid);
            mHYLivePlayers.put(uid, hyPlayer);
            YCLog.info("HYInteractiveLiveProxy", "huyaStartPlay roomId:" + roomId + " uid:" + uid + " mgr:" + getStreamManager());
            if (getStreamManager() != null) {
                getStreamManager().findStreamInfo(String.valueOf(roomId), uid, 1, 4, -1, true,
                        new HydtStreamManager.IGetStreamInfoCallBack() {
                            @Override
                            public void onSuccess(HydtStreamManager.PlayConfig config) {
                                YCLog.info("HYInteractiveLiveProxy", "huyaStartPlay startPlayPrivateStream config:" + config);
                                startPlayPrivateStream(config.uid, config.lindId, config.streamName);
                            }
                        });
            }
        }
        synchronized (mHeartBeatLock) {
            if (mHeartBeat != null) {
                mHeartBeat.addPeerUid(uid);
                mHeartBeat.setPeerRoomId(String.valueOf(roomId));
                mHeartBeat.setStreamType(5);
            }
        }
    }

    /**
     * Each player is stopped, detached from its view, released and then dropped from the map. The
     * stream lookup is cancelled even when no player exists, so a lookup started earlier for this
     * room and uid is still cancelled.
     */
    private void huyaStopPlay(long roomId, long uid, HYMVideoLayout videoLayout) {
        synchronized (mPlayerListLock) {
            HYLivePlayer mPlayer = mHYLivePlayers.get(uid);
            if (mPlayer != null) {
                mPlayer.stopPlay();
                if (videoLayout != null) {
                    mPlayer.removeVideoView(videoLayout);
                }

                mPlayer.release();
                mHYLivePlayers.remove(uid);
                YCLog.info("HYInteractiveLiveProxy", "huyaStopPlay roomId:" + roomId + " uid:" + uid + " layout:" + videoLayout+" player:"+mPlayer);
            }
            if (getStreamManager() != null) {
                getStreamManager().cancelFindStreamInfo(String.valueOf(roomId), uid);
            }
        }
    }

    /**
     * Unlike huyaStopPlay, each player is released without stopPlay or removeVideoView, and the
     * map is emptied afterwards.
     */
    private void stopAllPlayer() {
        YCLog.info("HYInteractiveLiveProxy","stopAllPlayer");
        synchronized (mPlayerListLock) {
            for(Map.Entry<Long, HYLivePlayer> entry : mHYLivePlayers.entrySet()) {
                HYLivePlayer mPlayer = entry.getValue();
                mPlayer.release();
            }
            mHYLivePlayers.clear();
        }
    }
    /**
     * Runs only when a layout, mix stream name and RTMP param are all set and the protocol is not
     * RTMP. Otherwise it returns without touching the publisher.
     */
    private void huyaUpdateCloudMixParam() {
        if (mMixLayoutInput == null) {
            YCLog.warn("HYInteractiveLiveProxy", "huyaUpdateCloudMixParam return for mMixLayoutInput is null");
            return;
        }
        if (mMixStreamName == null || mRtmpParam == null) {
            YCLog.warn("HYInteractiveLiveProxy", "huyaUpdateCloudMixParam return,mMixStreamName is null?:%b,mParam is null?:%b",
                    mMixStreamName == null, mRtmpParam == null);
            return;
        }

        if (mPublisherConfig.getType() == HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH) {
            YCLog.info("HYInteractiveLiveProxy", "rtmp publish no need updateCloudMixParam,return");
            return;
        }

        final Vector<HYConstant.cloudMixMediaInputInfo> infoVec = new Vector<HYConstant.cloudMixMediaInputInfo>();
        for (MixMediaInput mediaInput : mMixMediaInputVec) {
            HYConstant.cloudMixMediaInputInfo mediaInputInfo = new HYConstant.cloudMixMediaInputInfo();
            HYConstant.CloudMixPosInfo posInfo = new HYConstant.CloudMixPosInfo();
            // Position and size become edges. For example, x 100 and width 320 give left 100 and
            // right 420.
            posInfo.left        =  mediaInput.x;
            posInfo.top         =  mediaInput.y;
            posInfo.right       =  mediaInput.x + mediaInput.width;
            posInfo.bottom      =  mediaInput.y + mediaInput.height;

            mediaInputInfo.anchorUid    = mediaInput.uid;
            mediaInputInfo.tPutPos      = posInfo;
            mediaInputInfo.zOrder       = mediaInput.zOrder;
            mediaInputInfo.model        = 0;
            mediaInputInfo.scaleModel   = HYConstant.cloudMixMediaInputInfo.scaleType.aspectFill;
            mediaInputInfo.isCrop       = false;
            // The local user's input uses the source stream name. Other users' names come from the
            // stream manager. An empty name is only logged, and the input is still added.
            if(mediaInput.uid == mUid){
                mediaInputInfo.streamName   = mSrcStreamName;
            } else {
                mediaInputInfo.streamName = getStreamManager().getStreamName(mediaInputInfo.anchorUid);
            }

            if (TextUtils.isEmpty(mediaInputInfo.streamName)) {
                YCLog.warn("HYInteractiveLiveProxy", "huyaUpdateCloudMixParam, mediaInputInfo streamName empty, mediaInput.uid == mUid?:%b", mediaInput.uid == mUid);
            }
            infoVec.add(mediaInputInfo);
        }

        HYConstant.CloudMixOutputInfo outputInfo = new HYConstant.CloudMixOutputInfo();
        outputInfo.width = mMixLayoutInput.width;
        outputInfo.height = mMixLayoutInput.height;
        outputInfo.bitrate = mMixLayoutInput.videoBitrate;
        outputInfo.frameRate = mMixLayoutInput.videoFramerate;
        outputInfo.codeType = 1;
        // The mixed output audio is fixed at 44100 Hz with two channels.
        outputInfo.audioSampleRate = 44100;
        outputInfo.audioChannels = 2;
        outputInfo.audioChannelLayout = 2;
        // audio record quality level 8 forces the mixed output
        if (mPublisherConfig.getAudioRecordQualityLevel() == 8) {
            outputInfo.forceMixOutput = true;
        } else {
            outputInfo.forceMixOutput = false;
        }
        // Voice rooms use output model 1, and every other live type uses 0.
        if (isVoiceRoom(mLiveType)) {
            outputInfo.outUseModel  = 1;
        } else {
            outputInfo.outUseModel  = 0;
        }
        final Vector<HYConstant.cloudMixResourceInputInfo> resVec = new Vector<HYConstant.cloudMixResourceInputInfo>();
        for (MixResInput resInput : mMixResourceInputVec) {
            HYConstant.cloudMixResourceInputInfo resourceInputInfo = new HYConstant.cloudMixResourceInputInfo();
            // Every resource image covers the whole publisher frame. A 720x1280 config gives the
            // box (0,0)-(720,1280).
            resourceInputInfo.tPutPos.left        =  0;
            resourceInputInfo.tPutPos.top         =  0;
            resourceInputInfo.tPutPos.right       =  mPublisherConfig.getVideoWidth();
            resourceInputInfo.tPutPos.bottom      =  mPublisherConfig.getVideoHight();
            resourceInputInfo.resourceType        =  HYConstant.ResourceType.image.getValue();
            resourceInputInfo.isCrop              =  false;
            resourceInputInfo.zOrder              =  0;
            // A null URL is sent as an empty string.
            resourceInputInfo.content             =  (resInput.url != null ? resInput.url : "");
            resourceInputInfo.sName               =  "";

            resVec.add(resourceInputInfo);
        }

        // Name and param are joined with "?". For example, "mix1" and "t=1" give "mix1?t=1".
        String streamName = mMixStreamName+"?"+mRtmpParam;
        HYConstant.CloudMixCdnInfo cdnInfo = new HYConstant.CloudMixCdnInfo(mRtmpParam, mMixStreamName);
        mPublisher.updatePublishCloudMix(String.valueOf(mRoomId),mSrcStreamName,streamName,
                HYConstant.CloudMixType.smooth,infoVec,resVec, cdnInfo,outputInfo);

        YCLog.info("HYInteractiveLiveProxy", "hysdk updateCloudMixParam roomId:" + mRoomId + " mediaInput:" + mMixMediaInputVec
                + " resInput:" + mMixResourceInputVec
                + " Name:" + mMixStreamName + " param:" + mRtmpParam
                +" outputInfo:"+outputInfo);
    }

    /**
     * When the new cloud mix is enabled, this older update path is skipped entirely.
     */
    private void internalUpdateCloudMixParam() {
        if (mEnableNewCloud) {
            return;
        }
        YCLog.info("HYInteractiveLiveProxy","internalUpdateCloudMixParam roomId:"+mRoomId+" mediaInput:"+mMixMediaInputVec
                +" resInput:"+mMixResourceInputVec
                +" Name:"+mMixStreamName+" param:"+mRtmpParam);
        huyaUpdateCloudMixParam();
    }

    /**
     * With no cross room recorded, the callback still runs so callers always get completion.
     */
    private void internalStopCrossRoom(OnCompletion callBack) {
        YCLog.info("HYInteractiveLiveProxy", "internalStopCrossRoom:" + mCrossRoomId + " crossUid:" + mCrossUid);
        if (mCrossRoomId == 0L || mCrossUid == 0L) {
            if (callBack != null) {
                callBack.onCompletion();
            }
            return;
        }

        // Order: stop the peer player, leave the cross channel, then report the own room as joined
        // again. The cross ids are cleared only after the callback, so the callback still sees
        // them.
        stopPlay(mCrossRoomId, mCrossUid, null);
        leaveChannelHysdk(mCrossRoomId,true);
        huyaOnLeaveChannel();
        huyaOnJoinChannelSuccess(String.valueOf(mRoomId), mUid);
        if (callBack != null) {
            callBack.onCompletion();
        }
        mCrossRoomId = 0L;
        mCrossUid = 0L;
    }

    private void doCrossRoom(int roleType, long crossRoomId, long crossUid) {
        // Any RTMP publish is moved to type 5 before the cross channel is joined.
        checkNeedRtmpSwitch2Huya();
        huyaStartCrossRoom(roleType, crossRoomId, crossUid);
        synchronized (mHeartBeatLock) {
            if (mHeartBeat != null) {
                mHeartBeat.setPeerRoomId(String.valueOf(crossRoomId));
                mHeartBeat.addPeerUid(crossUid);
                mHeartBeat.setRoleType(roleType);
            }
        }
    }

    private void huyaStartCrossRoom(int roleType, long crossRoomId, long crossUid) {

        YCLog.info("HYInteractiveLiveProxy", "huyaStartCrossRoom role:" + roleType + " crossRoomId:" + crossRoomId + " isPublishing:"+mIsPublishing.get());
        joinChannelHysdk(crossRoomId,crossUid, true);
        // getAndSet lets only one caller start publishing. A second call, or one made while
        // already publishing, changes nothing.
        if(roleType == 1 && isCanPublish()) {
            if (!mIsPublishing.getAndSet(true)) {
                internalStartPublish();
            }
        }
    }

    private void checkNeedRtmpSwitch2Huya() {
        // Applies only while publishing over RTMP. The result of switchPublishStream is not
        // checked before the callback and report.
        if (mIsPublishing.get() && mPublisherConfig.getType() == HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH) {
            synchronized (mActEventLock) {
                if (mActEvent != null) {
                     mActEvent.setSwitchFromUrl(mRtmpPublishInfo.getRtmUrl());
                     mActEvent.setSwitchToUrl("HUYA");
                     mActEvent.setSwitchInfo("LinkMic");
                }
            }

            int lastCdnId = mRtmpPublishInfo.getCdnType();
            switchPublishStream(5);

            callBackOnChangePublishStream(lastCdnId, 5, ChangePublishReason.kLinkMic,
                    false);

            if (mReportAct == null) {
                mReportAct = new ReportAct();
            }
            mReportAct.reportSwitchPublish();
        }
    }

    @Override
    public boolean isCanPublish() {
        return mPublisher != null;
    }

    /**
     * The switch status and policy are reset before publishing starts, so checks begin fresh for
     * each publish.
     */
    private void internalStartPublish() {
        YCLog.info("HYInteractiveLiveProxy", "internalStartPublish fps = " + mPublisherConfig.getVideoFPS() +
                ", bitrate=" + mPublisherConfig.getCurCodeRate());
        mSwitchPublishStreamStatus = SwitchPublishStreamStatus.Checking;
        mSwitchPublishStreamPolicy.reset();
        internalHuyaStartPublish();
        // Only role 1 drives cloud mixing. Over RTMP the mix is stopped instead of updated.
        if (mRole == 1 && mMixMediaInputVec != null && mMixResourceInputVec != null) {
            boolean updateMixParam = mPublisherConfig.getType() != HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH;
            if (updateMixParam) {
                internalUpdateCloudMixParam();
            } else {
                stopCloudMix();
                YCLog.info("HYInteractiveLiveProxy", "internalUpdateCloudMixParam disable by rtmp publish");
            }
        }
    }
}
