/*
 * Runs interactive live streaming for one user on top of a single HYLivePublisher and one
 * HYLivePlayer per remote uid. join registers the room with the stream manager and the heartbeat.
 * startPublish asks the stream manager for publish info, then logs the publisher in over RTMP or
 * UDP. startPlay and the voice-room join path create players. Publisher, player and app listeners
 * pass SDK events to the registered EventHandler list, and network reports drive a switching state
 * machine that asks for a new upstream and logs in again through switchPublishStream. One
 * java.util.Timer runs the retry, switch-quality and volume tasks, and the asynchronous callbacks
 * check mIsPublishing and mJoinRoom so that work arriving after stopPublish or leave is dropped.
 */
package com.dallevex.wrapper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.Pair;
import com.dallevex.hydt.modules.StreamManagement.HydtStreamManager;
import com.dallevex.hydt.modules.StreamManagement.StreamController;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.api.HYLivePublishListenerAdapter;
import com.dallevex.sdk.api.HYLivePublisher;
import com.dallevex.sdk.api.HYLivePublisherConfig;
import com.dallevex.sdk.api.HYSDK;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.wrapper.bean.RtmpPublishInfo;
import com.dallevex.wrapper.bean.SwitchPublishStreamPolicy;
import com.dallevex.wrapper.constant.EMediaType;
import com.dallevex.wrapper.constant.SwitchPublishStreamStatus;
import com.dallevex.wrapper.oldcloudmix.MixLayoutInput;
import com.dallevex.wrapper.oldcloudmix.MixMediaInput;
import com.dallevex.wrapper.oldcloudmix.MixResInput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import android.graphics.Bitmap;
import com.dallevex.hydt.modules.StreamManagement.Impl.ISMObject;
import com.dallevex.sdk.api.HYLivePlayerConfig;
import com.dallevex.sdk.api.HYLivePlayerListenerAdapter;
import com.dallevex.sdk.api.HYPlayerInitParam;
import com.dallevex.sdk.api.IHYLivePublishListener;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.wrapper.cloudmix.CloudMixBean;
import com.dallevex.wrapper.cloudmix.InputStreamListBean;
import com.dallevex.wrapper.cloudmix.OutStreamBean;
import com.dallevex.wrapper.constant.PublishStreamError;
import com.dallevex.wrapper.constant.RtmpPublishStatus;
import com.dallevex.wrapper.constant.SwitchSteamQualiay;
import com.google.gson.Gson;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Calls the base class's init/uninit, stream manager, stream type and dynamic-config helpers.
 * Methods here are entered from the caller's thread, the main-thread handler, SDK and
 * stream-manager callbacks and the shared Timer thread. Only the atomic fields and the
 * lock-guarded heartbeat, activity-event, player and user maps are protected for that.
 */
public class innerHYInteractiveLiveProxy extends HYInteractiveLiveProxy {

    /**
     * Lists, for each remote uid, every room id in which a join for it was seen. onUserJoined adds
     * a room, onUserOffline removes one, and the entry is dropped once its list is empty.
     */
    private class UserRoomInfo {
        long uid;
        ArrayList<Long> roomList = new ArrayList<>();
    }

    private static final String TAG = "HYInteractiveLiveProxy";
    private static final int USER_JOIN = 1;
    private static final int USER_OFFLINE = 2;
    private static final int handle_updateCloudMixParam = 1;

    /**
     * Own room id. Zero means not in a room, and startPlay and doStartPlayWithoutVideo reject
     * that. leave sets it back to zero only after it has stopped publishing and left the channel.
     */
    private long mRoomId;
    private long mUid = 0L;
    private int mRole = 0;
    /**
     * Name used for RTMP login and sent in every getPublishInfo request. Once it is non-empty,
     * getStreamNameByServer skips its server request and runs the completion at once.
     */
    private String mStreamName;
    /**
     * Name used for UDP login and as this user's own input in the cloud mix. It is mStreamName
     * plus "-src" unless the server supplies mc_src_streamname in its misc info.
     */
    private String mSrcStreamName;
    /**
     * mCrossRoomId and mCrossUid describe the current cross room. Both zero means there is none,
     * and internalStopCrossRoom then only runs its callback.
     */
    private long mCrossRoomId;
    private long mCrossUid;
    /**
     * Param string from the last publish info. It is replaced when an upstream change carries
     * sAdditionalParam and is passed to every login, and cloud mix will not run while it is null.
     */
    private String mRtmpParam;
    private long mSeqId;
    /**
     * Switching state. Checking lets CheckTransQuality collect samples. Switching means a
     * getChangeUpStream request is outstanding, and it blocks both new samples and server switch
     * notices. Stop pauses checks until the tick in mSwitchPublishStreamFinishStamp has passed.
     */
    private SwitchPublishStreamStatus mSwitchPublishStreamStatus = SwitchPublishStreamStatus.Stop;
    private SwitchPublishStreamPolicy mSwitchPublishStreamPolicy = new SwitchPublishStreamPolicy();
    /**
     * Tick (getTickCountLong milliseconds) until which a Stop state stays in effect. It is set to
     * now plus 20 000 ms while link-mic sessions exist, or to now plus the server's tll.
     */
    private long mSwitchPublishStreamFinishStamp = 0L;
    /**
     * Tick of the latest login. CheckTransQuality discards UDP loss samples taken in the first 5
     * 000 ms after it.
     */
    private long mStartPublishStamp = 0L;
    /**
     * Built by startPublish from the uid and the tick, then handed to the publisher after every
     * login, including the re-logins done by switchPublishStream.
     */
    private long mAppPublishId = 0L;
    private String mPublishIp = "";
    /**
     * Set by switchPublishStream after a re-login, so the next CheckTransQuality call drops the
     * samples gathered on the previous link before adding new ones.
     */
    private AtomicBoolean bClearNetHistoryFlag = new AtomicBoolean(false);
    /**
     * Count of active link-mic sessions. startPlay and enableInteractiveMode(true) raise it.
     * stopPlay and enableInteractiveMode(false) lower it only while it is above zero. While it is
     * positive, quality-driven switches only enter a 20 s Stop, and server notices for any type
     * other than 5 are refused.
     */
    private AtomicInteger bEnableSwitchRTMPCnt = new AtomicInteger(0);
    /**
     * Cleared by startPublish. The first network report after that sets the heartbeat's
     * auto-switch flag to 1, and later reports leave it alone.
     */
    private boolean bHasCheckTransQuality = false;
    /**
     * Extra key/value info attached to every stream-manager request. setMiscInfo merges into it,
     * startPublish and changePublishStream add their own keys, and this class never removes a key.
     */
    private Map<String, String> mMiscInfo = new HashMap<>();
    private HYLivePublisher mPublisher = null;
    /**
     * Set when onVideoPublishReady starts video, cleared by stopPublish. pushVideoTexture drops
     * frames while it is false, and dealHardEncodeError restarts video only when it is true.
     */
    private boolean mVideoEncodingStartedHysdk = false;
    /**
     * Players keyed by remote uid. Every access goes through mPlayerListLock because the main
     * thread, stream-manager callbacks and the volume timer all use the map.
     */
    private Map<Long, HYLivePlayer> mHYLivePlayers = null;
    private final Object mPlayerListLock = new Object();
    /**
     * Output stream name for the older cloud-mix path. It is copied from mStreamName whenever a
     * name is set by the caller or fetched from the server.
     */
    private String mMixStreamName = null;
    /**
     * True from the moment a publish is committed until stopPublish. startPublish and
     * huyaStartCrossRoom check it before logging in. rtmpReconnect, switchPublishStream,
     * changePublishStream and dealHardEncodeError return early when it is false.
     */
    private AtomicBoolean mIsPublishing = new AtomicBoolean(false);
    private AtomicBoolean misInteractiveMode = new AtomicBoolean(false);
    private StreamController.LiveType mLiveType = StreamController.LiveType.LIVE_TYPE_VIDEO_LIVE;
    /**
     * Set by the first join and cleared first thing in leave. Every stream-manager callback here
     * that finds it false returns without acting.
     */
    private AtomicBoolean mJoinRoom = new AtomicBoolean(false);
    /**
     * Handlers are added and removed while timer and SDK threads iterate this list; a
     * CopyOnWriteArrayList iterator walks a snapshot, so such changes never disturb a running
     * loop.
     */
    private List<EventHandler> mHandlerList = new CopyOnWriteArrayList<>();
    /**
     * Holds one pending snapshot listener per uid. A second request for the same uid replaces the
     * first listener, and the entry is removed once a bitmap has been delivered.
     */
    private Map<Long, OnSnapshotListener> mSnapshotListeners = new ConcurrentHashMap<>();
    private String mBGMUrl = "";
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * The last cloud-mix inputs given to updateCloudMixParam. They are kept so that the mix can be
     * rebuilt after a re-login or when a new user joins.
     */
    private volatile Vector<MixMediaInput> mMixMediaInputVec = new Vector<>();
    private volatile Vector<MixResInput> mMixResourceInputVec = new Vector<>();
    private volatile MixLayoutInput mMixLayoutInput = null;
    /**
     * mPublisherConfig is the working config that server replies, switches and forced overrides
     * change. mAppPublisherConfig keeps the caller's own copy, and stopPublish copies it back.
     */
    private HYLivePublisherConfig mPublisherConfig = new HYLivePublisherConfig();
    private HYLivePublisherConfig mAppPublisherConfig = new HYLivePublisherConfig();
    /**
     * Frame counter and window start for the periodic pushVideoTexture log line.
     */
    private long mFrameIn = 0L;
    private long mCurrentTs = 0L;
    /**
     * The heartbeat and activity-event objects are handed to the report singletons, so every
     * change to them happens under its own lock. Both stay null until join creates them, and leave
     * clears the heartbeat.
     */
    private Object mHeartBeatLock = new Object();
    private Object mActEventLock = new Object();
    private WrapperHeartbeatReport.Heartbeat mHeartBeat = null;
    private WrapperActEventReport.ActEvent mActEvent = null;
    private ReportTask mReportTask = null;
    private ReportAct mReportAct = null;
    private Object mJoinUsesLock = new Object();
    /**
     * Maps each remote uid to the rooms in which it was seen; it is read and written only under
     * mJoinUsesLock.
     */
    private LongSparseArray<UserRoomInfo> mJoinUsers = new LongSparseArray<>();
    /**
     * Media mode chosen by join from the live type. It decides the initial stream type (15 or 5),
     * whether a failed getPublishInfo falls back to RTMP, and whether the lastmile test may run.
     */
    private EMediaType eMediaType = EMediaType.EMedia_LowLatency;
    /**
     * A single Timer thread runs every TimerTask below. Each task field is non-null only while its
     * task is pending, and the switch*Timer methods refuse to schedule a second one.
     */
    private Timer mTimer = null;
    private TimerTask mAudioVolumeTask = null;
    private TimerTask mGetStreamNameTask = null;
    private TimerTask mChangePublishStreamTask = null;
    private TimerTask mSwitchStreamTask = null;
    /**
     * Shared by all players. It is reset when an audio stream arrives, so the next voice-volume
     * callback from any player reports kAudioRenderStart once.
     */
    private boolean mAudioRenderStart = false;
    private boolean debugRtmp = false;
    /**
     * Current cdn type, stream name, param and candidate URL list. The URL list must be non-empty
     * before switchPublishStream accepts any type other than 5.
     */
    private RtmpPublishInfo mRtmpPublishInfo = new RtmpPublishInfo();
    private HYSdkApplication.AppHandler mAppHandler = null;
    /**
     * True from a successful switchPublishStream until its 10-minute timer fires, a later switch
     * replaces it, or a server onStop ends it. Whichever comes first decides which quality report
     * is sent.
     */
    private AtomicBoolean mEstimatingSwitchQuality = new AtomicBoolean(false);
    /**
     * Set once the link connects, either by RTMP kConnectSuccess or by link state 1. Until then
     * failures are reported as publish failures, and afterwards as disconnects.
     */
    private AtomicBoolean mPublishSuccess = new AtomicBoolean(false);
    private AtomicBoolean mHYAudioPublishReady = new AtomicBoolean(false);
    /**
     * Number of hardware-encode errors handled since stopPublish. While it is zero, an error with
     * code 3 keeps the encode type; in every other case dealHardEncodeError switches to software
     * encoding.
     */
    private int mHyEncodeTypeChangeTime = 0;
    private AudioVolumeInfo mPublishAudioVolumeInfo = new AudioVolumeInfo();
    /**
     * Wall-clock time of the last cloud-mix update that was applied. updateCloudMixParam uses it
     * to drop identical updates that arrive within 100 ms.
     */
    private long mLastUpdateCloudTime = 0L;
    /**
     * UDP link failures since the last link-info notice. It is compared with the
     * maxConnectRetryTimes dynamic config.
     */
    private int m_udpConnectFailTimes = 0;
    /**
     * Latest encoder bitrate from onVideoBitrateChange. It is applied again at every re-login, so
     * a switch keeps the adapted rate, and startPublish and stopPublish set it back to zero.
     */
    private AtomicInteger mCurBitRate = new AtomicInteger(0);
    /**
     * Set by the app-level network status callback. While it is true, CheckTransQuality still
     * records samples but does not ask for a switch.
     */
    private AtomicBoolean mNetWorkBad = new AtomicBoolean(false);
    /**
     * Time-stamped TCP block values and UDP loss rates. CheckTransQuality trims them to the
     * policy's calculation windows each time it runs.
     */
    private ArrayList<Pair<Long, Integer>> mTcpBlockHistory = new ArrayList<>();
    private ArrayList<Pair<Long, Integer>> mUdpLossRateHistory = new ArrayList<>();
    /**
     * Maps a source stream name to label -> task JSON text. commitCloudStreamTask sends each
     * source's map whole.
     */
    private Map<String, Map<String, String>> mCloudTaskMap = new HashMap<>();
    /**
     * When true, cloud tasks go through mCloudTaskMap, and updateCloudMixParam and
     * internalUpdateCloudMixParam return at once.
     */
    private boolean mEnableNewCloud = false;

    public innerHYInteractiveLiveProxy(Context context, int type) {
        init(context, type);
    }

    /**
     * The timer is cancelled first, so no pending task fires into released objects. The handlers
     * are then cleared so no later callback reaches the app, and only after that are the publisher
     * released and the base class uninitialised.
     */
    @Override
    public void release() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }

        if (mAppHandler != null) {
            HYSdkApplication.getInstance().removeHandler(mAppHandler);
            mAppHandler = null;
        }
        mHandlerList.clear();

        if (null != mPublisher) {
            mPublisher.release();
        }

        super.uninit();
    }

    /**
     * Stream types 20 and 21 are the only ones reported as not using this SDK. isHySdk also
     * rejects -1.
     */
    @Override
    public boolean isUseHysdk() {
        int type = getStreamType();
        if (type == 20 || type == 21)
            return false;
        else
            return true;
    }

    @Override
    public Object getRtcEngine() {
        return HYSDK.getInstance();
    }

    @Override
    public void addHandler(EventHandler handler) {
        YCLog.info(TAG, "Api##addHandler handler=" + handler);
        mHandlerList.add(handler);
    }

    @Override
    public void removeHandler(EventHandler handler) {
        YCLog.info(TAG, "Api##removeHandler handler=" + handler);
        mHandlerList.remove(handler);
    }

    /**
     * Merges rather than replaces: keys missing from miscInfo keep their old values, and a null
     * map changes nothing.
     */
    @Override
    public void setMiscInfo(Map<String, String> miscInfo) {

        if(null == miscInfo) {
            YCLog.info(TAG, "setMiscInfo miscInfo is null !!");
            return;
        }
        YCLog.info(TAG, "setMiscInfo miscInfo="+miscInfo.toString());
        for (Map.Entry<String,String> item : miscInfo.entrySet()) {
            mMiscInfo.put(item.getKey(),item.getValue());
        }
    }

    /**
     * Runs only in low-latency mode; in any other mode the callback gets -1. OnCallResult only
     * says whether the test was started (0) or no publisher existed (-1). The quality itself
     * arrives later through each handler's onLastmileQuality.
     */
    @Override
    public void startLastmileProbeTest(long roomId, int role, OnCallResult iCallResult) {
        YCLog.info(TAG, "Api##startLastmileProbeTest roomId:"+roomId+" role:"+role);
        if(eMediaType != EMediaType.EMedia_LowLatency) {
            YCLog.info(TAG, "startLastmileProbeTest only support in lowLatency mode!!");
            if (iCallResult != null)
                iCallResult.OnCallResult(-1);
            return;
        }

        readDynamicConfig();

        int nRet = -1;

        if (null != mPublisher) {
            // Installs a default config and a test-only listener on the shared publisher.
            // internalHuyaStartPublish sets its own config and listener again at the next login.
            mPublisher.setConfig(new HYLivePublisherConfig());

            mPublisher.setPublishListener(new HYLivePublishListenerAdapter() {
                @Override
                public void onUploadTestReport(int i) {
                    // Any code not matched below, including testError, stays QUALITY_UNKNOWN. The
                    // mid-quality result maps to QUALITY_POOR and a failed test to QUALITY_VBAD.
                    lastmileQuality ret = lastmileQuality.QUALITY_UNKNOWN;
                    if (i == HYConstant.uploadTestResult.testHighQuality.value) {
                        ret = lastmileQuality.QUALITY_EXCELLENT;
                    } else if (i == HYConstant.uploadTestResult.testMidQuality.value) {
                        ret = lastmileQuality.QUALITY_POOR;
                    } else if (i == HYConstant.uploadTestResult.testFail.value) {
                        ret = lastmileQuality.QUALITY_VBAD;
                    } else if (i == HYConstant.uploadTestResult.testError.value) {
                        ret = lastmileQuality.QUALITY_UNKNOWN;
                    }

                    for(EventHandler handler : mHandlerList) {
                        handler.onLastmileQuality(ret.value);
                    }
                }
            });

            mPublisher.startUploadTest(300, 200000, 3000, "");
            nRet = 0;
        }

        YCLog.info(TAG, "hysdk startLastmileProbeTest ret:" + nRet);

        if (iCallResult != null) {
            iCallResult.OnCallResult(nRet);
        }
    }

    @Override
    public void stopLastmileProbeTest() {
        YCLog.info(TAG, "Api##stopLastmileProbeTest");
    }

    /**
     * The protocol type and URL of the running config are kept, so an update during a session does
     * not undo the upstream the server chose. mAppPublisherConfig takes the caller's config
     * unchanged, and that is what stopPublish restores.
     */
    @Override
    public void updatePublishConfig(HYLivePublisherConfig config)
    {
        YCLog.info(TAG, "Api##updatePublishConfig config:"+config);

        /** 保留原有参数 */
        HYConstant.PUBLISH_PROTOCOL protocol = mPublisherConfig.getType();
        String cdnUrl = mPublisherConfig.getUrl();

        mPublisherConfig = config.copy();
        mPublisherConfig.setType(protocol);
        mPublisherConfig.setUrl(cdnUrl);

        mAppPublisherConfig = config.copy();
    }

    /**
     * A preset name takes priority over the server's. For "abc", mMixStreamName becomes "abc" and
     * mSrcStreamName "abc-src", and getStreamNameByServer then skips its request. An empty or null
     * name leaves the earlier mix and source names in place.
     */
    @Override
    public void setPublisherConfig(String streamName, HYLivePublisherConfig config)
    {
        YCLog.info(TAG, "Api##setPublisherConfig streamName:"+streamName+" config:"+config);
        mStreamName = streamName;

        if(!TextUtils.isEmpty(mStreamName)) {
            mMixStreamName = mStreamName;
            mSrcStreamName = mStreamName + "-src";
        }

        mPublisherConfig = config.copy();
        mAppPublisherConfig = config.copy();

    }

    @Override
    public RtmpPublishInfo getRtmpPublishInfo() {
        return this.mRtmpPublishInfo;
    }

    @Override
    public void setDebugRtmp(boolean bDebugRtmp)
    {
        debugRtmp = bDebugRtmp;
    }

    /**
     * Starts or stops audio on the publisher directly, separately from the publish-ready callback
     * that normally starts it.
     */
    @Override
    public void enableAudio(boolean enabled) {
        YCLog.info(TAG, "Api##enableAudio enable:" + enabled);
        if (enabled) {
            if (null != mPublisherConfig)
                mPublisher.startPublishAudio();
        } else {
            mPublisher.stopPublishAudio();
        }
    }

    @Override
    public void enableVideo(boolean enabled) {
        YCLog.info(TAG, "Api##enableVideo enable:" + enabled);
        if (enabled) {
            if (null != mPublisherConfig)
                mPublisher.startPublishVideo();
        } else {
            mPublisher.stopPublishVideo();
        }
    }

    @Override
    public void muteLocalAudio(boolean mute) {
        YCLog.info(TAG, "Api##muteLocalAudio:"+mute);
        if (null != mPublisher) {
            mPublisher.setMicMute(mute);
        }
    }

    /**
     * The live type is stored before join runs, because join maps it to the media mode and writes
     * it into the heartbeat and activity event.
     */
    @Override
    public void joinEx(long roomId, long uid, int role, OnCompletion completion, StreamController.LiveType liveType) {
        YCLog.info(TAG, "Api##joinEx liveType:" + liveType);
        mLiveType = liveType;
        join(roomId, uid, role, completion);
    }

    /**
     * Heartbeat, activity event, joined-user list and room/uid/role are refreshed on every call.
     * Only the first call while joined goes on to doJoin, the report task and the completion; a
     * repeated join returns early and never runs its completion.
     */
    @Override
    public void join(long roomId, long uid, int role, OnCompletion completion) {
        YCLog.info(TAG, "Api##join roomId:%d,uid:%d,role:%d", roomId, uid, role);

        synchronized (mHeartBeatLock) {
            if (mHeartBeat == null) {
                mHeartBeat = new WrapperHeartbeatReport.Heartbeat();
            }
            mHeartBeat.setRoomId(String.valueOf(roomId));
            mHeartBeat.setUid(uid);
            mHeartBeat.setRoleType(role);
            mHeartBeat.setLiveType(mLiveType.value);
            WrapperHeartbeatReport.getInstance().setHeartbeat(mHeartBeat);
        }

        synchronized (mActEventLock) {
            if (mActEvent == null) {
                mActEvent = new WrapperActEventReport.ActEvent();
            }
            mActEvent.setRoomId(String.valueOf(roomId));
            mActEvent.setUid(uid);
            mActEvent.setLiveType(mLiveType.value);
            WrapperActEventReport.getInstance().setActEvent(mActEvent);
        }
        synchronized (mJoinUsesLock) {
            if (mJoinUsers != null) {
                mJoinUsers.clear();
            }
        }

        mRoomId = roomId;
        mUid = uid;
        mRole = role;

        // getAndSet raises the flag before any further work, so a second join, even a concurrent
        // one, sees true and stops here.
        if (mJoinRoom.getAndSet(true)) {
            YCLog.info(TAG, "join roomId:" + mRoomId + " JoinRoom is true");
            return;
        }

        readDynamicConfig();

        if(getForceAppRtmpUrl()) {
            setDebugRtmp(true);
        } else {
            setDebugRtmp(false);
        }

        // Any live type not listed falls back to low-latency mode, which is the only mode
        // startLastmileProbeTest accepts.
        switch (mLiveType) {
            case LIVE_TYPE_MULTIAUDIO_LIVE:
                eMediaType = EMediaType.EMedia_MultiVoice;
                break;
            case LIVE_TYPE_ONETOONEAUDIO_LIVE:
                eMediaType = EMediaType.EMedia_OVOVoice;
                break;
            case LIVE_TYPE_NOTLOWLATENCY_LIVE:
                eMediaType = EMediaType.EMedia_NotLowLatency;
                break;
            case LIVE_TYPE_GODLIE_LIVE:
                eMediaType = EMediaType.EMedia_GodLie;
                break;
            case LIVE_TYPE_REALTIME_LIVE:
                eMediaType = EMediaType.EMedia_RealTime;
                break;
            case LIVE_TYPE_RESETUPLINE_LIVE:
                eMediaType = EMediaType.EMedia_ResetUplink;
                break;
            case LIVE_TYPE_INNERBROCAST_LIVE:
                eMediaType = EMediaType.EMedia_InnerBrocast;
                break;
            default:
                eMediaType = EMediaType.EMedia_LowLatency;
                break;
        }

        // Initial stream type: 15 in not-low-latency mode and 5 in every other mode. startPublish
        // may later replace it with the type the server returns.
        int type = 5;
        if(eMediaType == EMediaType.EMedia_NotLowLatency){
            type = 15;
        }

        YCLog.warn(TAG, "join with streamName, not need getPublsihInfo, use streamType:%d", type);
        doJoin(roomId, uid, type);

        // The report task is created once and reused across joins. It is started, then posted with
        // a 20 000 ms delay.
        if (mReportTask == null) {
            mReportTask = new ReportTask(System.currentTimeMillis());
        }
        mReportTask.start();
        ReportWorker.getInstance().cannel(mReportTask);
        ReportWorker.getInstance().post(mReportTask, 20000);

        if(null != completion) {
            completion.onCompletion();
        }
    }

    /**
     * Runs only while joined, and an existing stream name goes straight to the completion.
     * Otherwise it requests publish info with an empty name. Every error or empty reply schedules
     * a retry 3 s later through switchStreamNameTimer, so the completion runs only once a name is
     * known. leave cancels a pending retry.
     */
    private void getStreamNameByServer(String roomid, int role, String peerRoomid, long peerUid, OnCompletion completion) {
        if(!mJoinRoom.get()) {
            YCLog.info(TAG, "getStreamNameByServer roomId:"+mRoomId+" JoinRoom is false");
            return;
        }

        if (!TextUtils.isEmpty(mStreamName)) {
            YCLog.info(TAG, "getStreamNameByServer has streamName:"+mStreamName);
            if (null != completion) {
                completion.onCompletion();
            }
            return;
        }
        getStreamManager().getPublishInfo(roomid, "", "", 0, 0, 0, role, peerRoomid, peerUid, eMediaType.getValue(), mMiscInfo, new HydtStreamManager.IGetPublishInfoCallBack() {
            @Override
            public void onSuccess(String newStreamName, long uid, String crossroomid, int streamtype, String timelagThreshold, Map<String, String> extraMap) {
                if(!mJoinRoom.get()) {
                    YCLog.info(TAG, "getStreamNameByServer roomId:"+mRoomId+" JoinRoom is false");
                    return;
                }

                // A stream name set meanwhile, for example by setPublisherConfig, wins over the
                // server's, and the completion runs with it. An empty name from the server is
                // retried like an error.
                if (!TextUtils.isEmpty(mStreamName)) {
                    if (null != completion) {
                        completion.onCompletion();
                    }
                    return;
                }
                if (TextUtils.isEmpty(newStreamName)) {
                    onError(0);
                    return;
                }

                YCLog.info(TAG, "getStreamNameByServer success streamName:"+newStreamName);

                mStreamName = newStreamName;
                // The server may name a separate source stream. Without mc_src_streamname, the
                // "-src" suffix rule applies.
                if(extraMap.containsKey("mc_src_streamname")) {
                    mSrcStreamName = extraMap.get("mc_src_streamname");
                } else {
                    mSrcStreamName = newStreamName+"-src";
                }
                mMixStreamName = mStreamName;

                if (null != completion) {
                    completion.onCompletion();
                }
            }

            @Override
            public void onError(int resCode) {
                // Only one retry can be pending. If a retry task already exists,
                // switchStreamNameTimer ignores this request.
                YCLog.info(TAG, "getStreamNameByServer getPublishInfo error resCode:+ " + resCode + "  ,wait for retry");
                switchStreamNameTimer(true, new OnCompletion() {
                    @Override
                    public void onCompletion() {
                        getStreamNameByServer(roomid, role, peerRoomid, peerUid, completion);
                    }
                });
            }
        });
    }

    /**
     * Starting schedules the completion once, 3 s later, if none is pending. Stopping cancels the
     * pending task and runs the given completion at once, but only if a task was pending. The
     * method and the task body both lock the proxy, so a task firing during a stop finds it is no
     * longer current.
     */
    private synchronized void switchStreamNameTimer(boolean bStart, final OnCompletion completion) {
        if (bStart) {
            if (mGetStreamNameTask == null && completion != null) {
                mGetStreamNameTask = new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (innerHYInteractiveLiveProxy.this) {
                            // A task that was stopped or replaced after the Timer picked it up but
                            // before it took the lock must not start the retry.
                            if (mGetStreamNameTask != this) {
                                return;
                            }
                            cancel();
                            mGetStreamNameTask = null;
                        }
                        // The completion runs outside the lock, so the stream-manager request it
                        // starts does not run while holding the proxy's monitor.
                        completion.onCompletion();
                    }
                };
                mTimer.schedule(mGetStreamNameTask, 3 * 1000);
            }
        } else {
            if (mGetStreamNameTask != null) {
                YCLog.info(TAG, "stopStreamNameTimer");
                mGetStreamNameTask.cancel();
                mGetStreamNameTask = null;
                if (completion != null) {
                    completion.onCompletion();
                }
            }
        }
    }
    private static final String LOG_TAG = "HYInteractiveLiveProxy";

    /**
     * mJoinRoom is cleared first so pending stream-manager callbacks drop out. Then the volume and
     * name-retry timers stop and any cross room is left; in that callback publishing stops and the
     * own room is left. Players, role (reset to 2), live type and user list are reset afterwards,
     * and a second task posted to the report worker clears the heartbeat.
     */
    @Override
    public void leave() {
        YCLog.info(LOG_TAG, "Api##leave roomId:%d role:%d", mRoomId, mRole);
        mJoinRoom.set(false);

        switchGetAudioVolumeTimer(false);
        switchStreamNameTimer(false, null);


        internalStopCrossRoom(new OnCompletion() {
            @Override
            public void onCompletion() {
                // mRoomId is zero after an earlier leave, so a second leave neither stops
                // publishing nor leaves a channel again.
                if(mRoomId > 0) {
                    stopPublish();

                    leaveChannelHysdk(mRoomId, false);
                    huyaOnLeaveChannel();

                    mRoomId = 0;
                }
            }
        });

        stopAllPlayer();

        mRole = 2;
        mLiveType = StreamController.LiveType.LIVE_TYPE_VIDEO_LIVE;
        synchronized (mJoinUsesLock) {
            mJoinUsers.clear();
        }
        if(mReportTask != null){
            ReportWorker.getInstance().cannel(mReportTask);
            mReportTask.stop();
            ReportWorker.getInstance().post(mReportTask);
            ReportWorker.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    synchronized (mHeartBeatLock) {
                        mHeartBeat = null;
                        WrapperHeartbeatReport.getInstance(). setHeartbeat(mHeartBeat);
                    }

                }
            });
        }
    }

    /**
     * Defaults the audio source to the microphone.
     */
    @Override
    public void startPublish(final OnCompletion completion) {
        startPublish(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC, completion);
    }

    /**
     * Works in two steps. getStreamNameByServer first makes sure a stream name exists; then
     * getPublishInfo asks for the upstream for that name. Either reply branch sets mIsPublishing
     * and calls internalStartPublish. If already publishing, the completion runs at once; with no
     * stream manager the method returns without running it.
     */
    @Override
    public void startPublish(HYConstant.PUBLISH_SOURCE publishSource, final OnCompletion completion) {
        mPublisherConfig.setAudioSource(publishSource);

        YCLog.info(LOG_TAG, "Api##startPublish Name:%s config:%s", mStreamName, mPublisherConfig);
        if(mIsPublishing.get()){
            if (completion != null) {
                completion.onCompletion();
            }
            YCLog.warn(LOG_TAG, "mIsPublishing is true,return!!!");
            return;
        }


        if(getStreamManager() == null) {
            YCLog.info(LOG_TAG, "startPublish roomId:%d getStreamManager() == null", mRoomId);
            return;
        }

        String peerRoomId = mCrossRoomId > 0 ? String.valueOf(mCrossRoomId) : "";

        // The query part of the app's publish URL is forwarded as an extra param: a URL ending in
        // "?a=1&b=2" gives "&a=1&b=2". An empty URL gives "". A URL with no "?" is forwarded
        // whole, since indexOf returns -1 and substring(0) keeps every character.
        String publisherConfigUrl = mPublisherConfig.getUrl();
        String param = publisherConfigUrl.equals("") ? "" : "&" + publisherConfigUrl.substring(publisherConfigUrl.indexOf("?") + 1);

        // Zeroed so the new session does not reuse a bitrate adapted during an earlier one.
        mCurBitRate.set(0);

        getStreamNameByServer(String.valueOf(mRoomId), mRole, peerRoomId, mCrossUid, new OnCompletion() {
            @Override
            public void onCompletion() {

                // Sends the source name to the server through the shared misc info, where it stays
                // for later requests.
                if (!TextUtils.isEmpty(mSrcStreamName)) {
                    // SrcStreamName
                    mMiscInfo.put("SrcStreamName", mSrcStreamName);
                }


                getStreamManager().getPublishInfo(String.valueOf(mRoomId), mStreamName, param,
                        mPublisherConfig.getCurCodeRate(), mPublisherConfig.getVideoWidth(), mPublisherConfig.getVideoHight(),
                        mRole, peerRoomId, mCrossUid, eMediaType.getValue(), mMiscInfo, new HydtStreamManager.IGetPublishInfoCallBack() {
                            @Override
                            public void onSuccess(String strStreamName, long lSeqId, String strParam, int streamType, String publishUrl, Map<String, String> miscInfo) {
                                if (!mJoinRoom.get()) {
                                    YCLog.info(LOG_TAG, "startPublish roomId:%d JoinRoom is false", mRoomId);
                                    return;
                                }

                                // Types that isHySdk rejects (20, 21, -1) are replaced by 5 before
                                // anything is stored.
                                if (!isHySdk(streamType)) {
                                    YCLog.info(LOG_TAG, "startPublish getPublishInfo success but streamType = " + streamType);
                                    streamType = 5;
                                }

                                YCLog.info(LOG_TAG, "startPublish getPublishInfo success streamType = " + streamType + ", streamName=" + strStreamName + " ,isPublishing:" + mIsPublishing + " ,url=" + publishUrl + " ,param=" + strParam + " ,miscInfo=" + miscInfo);
                                // Checked again because another start, for example from
                                // huyaStartCrossRoom, may have begun while the request was
                                // pending. In that case the completion runs and nothing else
                                // happens.
                                if (mIsPublishing.get()) {
                                    if (completion != null) {
                                        completion.onCompletion();
                                    }
                                    YCLog.warn(LOG_TAG, "mIsPublishing is true,return!!!");
                                    return;
                                }

                                mIsPublishing.set(true);

                                mRtmpPublishInfo.setCdnType(streamType);
                                mRtmpPublishInfo.setStreamName(strStreamName);
                                mRtmpPublishInfo.setParam(strParam);
                                // RTMP path: the server URL becomes the publisher URL, and
                                // handlers are told the change from the old publish IP to the
                                // first IPv4 literal found in that URL. A URL with no IPv4 literal
                                // reports an empty string.
                                if (isRtmp(streamType)) {
                                    mRtmpPublishInfo.saveUrl(publishUrl);
                                    mRtmpPublishInfo.setFirstRtmpUrl();
                                    mPublisherConfig.setType(HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH);
                                    mPublisherConfig.setUrl(mRtmpPublishInfo.getRtmUrl());
                                    String url = mRtmpPublishInfo.getRtmUrl();
                                    // extract the IPv4 address of the publish url, if any
                                    String ip = "";
                                    String ipRegex = "((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)";
                                    Pattern p = Pattern.compile(ipRegex);
                                    Matcher m = p.matcher(url);
                                    if (m.find()) {
                                        ip = url.substring(m.start(), m.end());
                                    }

                                    for (EventHandler handler : mHandlerList) {
                                        handler.onChangePublishStreamWithIp(mPublishIp, ip);
                                    }
                                    mPublishIp = ip;
                                    YCLog.info(LOG_TAG, "rtmp publish config url:" + mPublisherConfig.getUrl());
                                } else if (isHuyaUdp(streamType)) {
                                    for (EventHandler handler : mHandlerList) {
                                        String lastKey = miscInfo.get("mc_mutual_streamname-" + String.valueOf(System.currentTimeMillis()));
                                        String lastValue = miscInfo.get("mc_mix_streamname");
                                        handler.onCloudMixStreamName(miscInfo.get("mc_mutual_streamname"), miscInfo.get("mc_mix_streamname"));
                                    }

                                    mPublisherConfig.setType(HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH);

                                    YCLog.info(LOG_TAG, "udp publish");
                                }

                                // Server names replace the local ones. The stream type, seq id and
                                // param stored next are what internalHuyaStartPublish uses to log
                                // in.
                                mStreamName = strStreamName;
                                if (!TextUtils.isEmpty(miscInfo.get("mc_src_streamname"))) {
                                    mSrcStreamName = miscInfo.get("mc_src_streamname");
                                } else {
                                    mSrcStreamName = strStreamName + "-src";
                                }

                                setStreamType(streamType);
                                synchronized (mHeartBeatLock) {
                                    if (mHeartBeat != null) {
                                        mHeartBeat.setStreamType(streamType);
                                    }
                                }
                                mSeqId = lSeqId;
                                mRtmpParam = strParam;

                                internalStartPublish();

                                if (completion != null) {
                                    completion.onCompletion();
                                }
                            }

                            // In not-low-latency mode with the signal client not connected,
                            // handlers are told to reconnect and the failure is reported, but
                            // mIsPublishing stays false so a later startPublish can try again.
                            // Every other error falls back to publishing without server data.
                            @Override
                            public void onError(int resCode) {
                                if (!mJoinRoom.get()) {
                                    YCLog.info(LOG_TAG, "startPublish roomId:%d JoinRoom is false", mRoomId);
                                    return;
                                }
                                if (resCode == HydtStreamManager.SignalClientNotConnected && eMediaType == EMediaType.EMedia_NotLowLatency) {
                                    YCLog.info(LOG_TAG, "startPublish on error,SignalClientNotConnected!");
                                    for (EventHandler handler : mHandlerList) {
                                        handler.onRtmpPublishStatus(RtmpPublishStatus.kNeedRecoonet);
                                    }

                                    if (mPublishSuccess.get()) {
                                        reportStreamDisconnected(PublishStreamError.PublishSignalNotConnected.ordinal());
                                    } else {
                                        reportPublishFailed(false, PublishStreamError.PublishSignalNotConnected.ordinal());
                                    }

                                    return;
                                }

                                if (mIsPublishing.get()) {
                                    if (completion != null) {
                                        completion.onCompletion();
                                    }
                                    YCLog.warn(LOG_TAG, "mIsPublishing is true,return!!!");
                                    return;
                                }

                                mIsPublishing.set(true);

                                if (mReportAct == null) {
                                    mReportAct = new ReportAct();
                                }

                                mReportAct.reportGetPublishConfigFail();
                                int streamType;//降级
                                // Fallback. Not-low-latency mode publishes RTMP with type 15 to
                                // the app's own URL and sets the cdn type to -1; isHySdk rejects
                                // -1, so onChangeUpStreamNotify ignores server notices for this
                                // session. Every other mode publishes UDP with type 5.
                                if (eMediaType == EMediaType.EMedia_NotLowLatency) {
                                    streamType = 15;
                                    mPublisherConfig.setType(HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH);
                                    mRtmpPublishInfo.setCdnType(-1);
                                    mRtmpPublishInfo.setRtmUrl(mPublisherConfig.getUrl());

                                    YCLog.info(LOG_TAG, "rtmp publish config url:" + mPublisherConfig.getUrl());
                                } else {
                                    streamType = 5;
                                    mPublisherConfig.setType(HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH);

                                    YCLog.info(LOG_TAG, "udp publish use streamType:" + streamType);
                                }

                                YCLog.warn(LOG_TAG, "startPublish getPublishInfo onError, use streamType:%d, rescode=%d", streamType, resCode);
                                setStreamType(streamType);
                                synchronized (mHeartBeatLock) {
                                    if (mHeartBeat != null) {
                                        mHeartBeat.setStreamType(streamType);
                                    }
                                }

                                internalStartPublish();

                                if (completion != null) {
                                    completion.onCompletion();
                                }
                            }

                        });
            }
        });

        // These lines run right after the request is issued, not when it finishes: the volume
        // timer starts, the heartbeat's auto-switch flag is cleared until the next network report,
        // and a new app publish id is built.
        switchGetAudioVolumeTimer(true);
        bHasCheckTransQuality = false;
        synchronized (mHeartBeatLock) {
            if (mHeartBeat != null) {
                mHeartBeat.setUseAutoswitchPublish(0);
            }
        }

        // uid in the high 32 bits, tick in the low bits: uid 7 at tick 1000 gives 7 * 2^32 + 1000
        // = 30064773096. A tick above 2^32 - 1 ms would carry into the uid bits.
        mAppPublishId = (mUid << 32) | getTickCountLong();
    }

    /**
     * Frames reach the publisher only after onVideoPublishReady has started video; earlier frames
     * are counted and dropped, and true is returned either way. The caller's timestamp is not
     * used, System.nanoTime is passed instead. The software-encode path is taken once
     * dealHardEncodeError has switched the config to software.
     */
    @Override
    public boolean pushVideoTexture(int textureId, int width, int height, int textureTarget, long timestamp, float[] matrix, byte[] data) {
        mFrameIn++;
        long curTimeMillis = System.currentTimeMillis();
        // Logs and resets the count once 8 s have passed since the last log, so at 30 fps each
        // line reports roughly 240 frames.
        if(mCurrentTs == 0 || (curTimeMillis - mCurrentTs) > 8000) {
            YCLog.info(LOG_TAG, "pushVideoTexture frameIn:%d width:%d height:%d", mFrameIn, width, height);
            mFrameIn = 0;
            mCurrentTs = curTimeMillis;
        }
        if (mVideoEncodingStartedHysdk) {
            if(mPublisher.getConfig().getEncodeType() == HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_SOFTWARE) {
                mPublisher.pushTextureToSoftEncode(textureId, width, height, textureTarget, System.nanoTime(), matrix, data);
            }
            else{
                mPublisher.pushVideoTextureEx(textureId, width, height, textureTarget, System.nanoTime(), matrix, data);
            }
        }

        return true;
    }

    /**
     * Audio pushes go straight to the publisher whether or not publishing has started, and return
     * the publisher's result.
     */
    @Override
    public boolean pushRawAudioData(byte[] data, long timestamp) {
        return mPublisher.pushRawAudioData(data, timestamp);
    }

    @Override
    public boolean pushRawAudioData20ms(byte[] data, long timestamp) {
        return  mPublisher.pushRawAudioData20ms(data, timestamp);
    }

    @Override
    public boolean pushEncodedAudioData(byte[] data, int offset, HYConstant.AUDIO_ENCODE_TYPE type, int timestamp) {
        return mPublisher.pushEncodedAudioData(data, offset, type, timestamp);
    }

    /**
     * Ignored unless publishing, and only a change of state acts. Turning it on counts one
     * link-mic session and, if the upstream is RTMP, switches to type 5 at once. Turning it off
     * only lowers the count; the upstream stays as it is until a server notice or a quality check
     * moves it.
     */
    @Override
    public void enableInteractiveMode(boolean bEnable) {
        if(!mIsPublishing.get()){
            return;
        }
        if(bEnable != misInteractiveMode.get()) {

            misInteractiveMode.set(bEnable);

            if (bEnable){
                YCLog.info(LOG_TAG, "enableInteractiveMode enableSwitch RTMP cnt:" + bEnableSwitchRTMPCnt.incrementAndGet());
                if (mPublisherConfig.getType() == HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH) {
                    synchronized (mActEventLock) {
                        if (mActEvent != null) {
                            mActEvent.setSwitchFromUrl(mRtmpPublishInfo.getRtmUrl());
                            mActEvent.setSwitchToUrl("HUYA");
                            mActEvent.setSwitchInfo("LinkMic");
                        }
                    }

                    int sourcetype = mRtmpPublishInfo.getCdnType();
                    switchPublishStream(5);
                    callBackOnChangePublishStream(sourcetype, 5, ChangePublishReason.kLinkMic, false);

                    if (mReportAct == null) {
                        mReportAct = new ReportAct();
                    }

                    mReportAct.reportSwitchPublish();
                }
            }else if (bEnableSwitchRTMPCnt.get() > 0) {
                YCLog.info(LOG_TAG, "enableInteractiveMode enableSwitch RTMP cnt:" + bEnableSwitchRTMPCnt.decrementAndGet());
            }
        }
    }

    /**
     * Serialises a task with node type 108 through Gson and stores it under taskKey and
     * outStreamName, replacing any task with the same pair. Nothing is sent until
     * commitCloudStreamTask.
     */
    @Override
    public void addCloudMixTask(String taskKey, String outStreamName, long taskUid,
                                 List<InputStreamListBean> inputStreamList, OutStreamBean outStream) {
       YCLog.info(LOG_TAG, "Api##addCloudMixTask streamName:%s key:%s uid:%d", taskKey, outStreamName, taskUid);

        CloudMixBean bean = new CloudMixBean();
        bean.setUid(taskUid);
        bean.setNodeType(108);
        bean.setInputStreamList(inputStreamList);
        bean.setOutStream(outStream);

        Map<String, String> mixParams = mCloudTaskMap.get(taskKey);
        if(mixParams != null) {
            mixParams.put(outStreamName, new Gson().toJson(bean));
        } else {
            mixParams = new HashMap<>();
            mixParams.put(outStreamName, new Gson().toJson(bean));
            mCloudTaskMap.put(taskKey, mixParams);
        }
    }

/**
 * Builds a task JSON with node type 107, one input stream and one output stream, need_task_status
 * set, and create_time in seconds. If a publish param exists, it is copied into the output with a
 * fixed suffix. The JSON is built before the map is touched, so a JSONException leaves the map
 * unchanged.
 */
@Override
 public void addForwardCdnTask(final String src, final String label, final String input, final String output) {
  YCLog.info("HYInteractiveLiveProxy", "Api##addForwardCdnTask streamName:" + src + " key:" + label + " input:" + input + " output:" + output);

  try {
   JSONObject jObject = new JSONObject();
   jObject.put("node_type", 107);
   JSONArray jsonArray = new JSONArray();
   JSONObject jsonObject = new JSONObject();
   jsonObject.put("stream_name", input);
   jsonArray.put(jsonObject);
   jObject.put("input_stream_list", jsonArray);
   JSONObject output_stream = new JSONObject();
   output_stream.put("stream_name", output);
   if (mRtmpPublishInfo != null && !TextUtils.isEmpty(mRtmpPublishInfo.param)) {
    output_stream.put("rtmp_transfer_params", mRtmpPublishInfo.param + "&huyatrans=1");
   }
   jObject.put("output_stream", output_stream);
   jObject.put("need_task_status", true);
   jObject.put("create_time", System.currentTimeMillis() / 1000);

   Map<String, String> task = mCloudTaskMap.get(src);
   if (task != null) {
    task.put(label, jObject.toString());
   } else {
    Map<String, String> temp = new HashMap<>();
    temp.put(label, jObject.toString());
    mCloudTaskMap.put(src, temp);
   }
  } catch (Exception e) {
   e.printStackTrace();
  }
 }

 /**
  * Removes one label. The source entry stays in the map even when it becomes empty.
  */
 @Override
 public void removeCloudStreamTask(String src, String label) {
  YCLog.info("HYInteractiveLiveProxy", "Api##removeCloudStreamTask streamName:" + src + " key:" + label);
  Map<String, String> task = mCloudTaskMap.get(src);
  if (null != task) {
   task.remove(label);
  }
 }

 /**
  * Empties the source's task map but keeps its key, so the next commit still sends a request for
  * that source, with no tasks in it.
  */
 @Override
 public void removeAllCloudStreamTask(String src) {
  YCLog.info("HYInteractiveLiveProxy", "Api##addForwardCdnTask streamName:" + src);
  Map<String, String> task = mCloudTaskMap.get(src);
  if (null != task) {
   task.clear();
  }
 }

 /**
  * Acts only when the new cloud path is enabled. It sends one modify request per source holding
  * all of its current labels, then logs the whole map in one line. The map is not cleared, so each
  * commit sends every task again.
  */
 @Override
 public void commitCloudStreamTask() {
  if (!mEnableNewCloud) {
   return;
  }

  StringBuffer stringBuffer = new StringBuffer();
  for (Map.Entry<String, Map<String, String>> entry : mCloudTaskMap.entrySet()) {
   mPublisher.cloudStreamTaskModify(new HYConstant.CloudStreamTaskModifyReq(entry.getKey(), entry.getValue()));
   stringBuffer.append(" {");
   stringBuffer.append(entry.getKey());
   stringBuffer.append(" : ");
   for (Map.Entry<String, String> stringStringEntry : entry.getValue().entrySet()) {
    stringBuffer.append("[");
    stringBuffer.append(stringStringEntry.getKey());
    stringBuffer.append(" : ");
    stringBuffer.append(stringStringEntry.getValue());
    stringBuffer.append("]");
   }

   stringBuffer.append(" }\r\n");
  }

  YCLog.info("HYInteractiveLiveProxy", "Api##commitCloudStreamTask " + stringBuffer.toString());
 }

 @Override
 public void enableNewCloudStreamTask(boolean enable) {
  mEnableNewCloud = enable;
 }

 /**
  * Merges: labels already stored for src are overwritten by the new values, and the others are
  * kept.
  */
 @Override
 public void addCloudStreamTask(String src, Map<String, String> task) {
  Map<String, String> tempTask = mCloudTaskMap.get(src);
  if (null != tempTask) {
   tempTask.putAll(task);
  } else {
   Map<String, String> temp = new HashMap<>();
   temp.putAll(task);
   mCloudTaskMap.put(src, temp);
  }
 }

 /**
  * Returns the source name, which is the UDP login name, not mStreamName.
  */
 @Override
 public String getPublishStreamName() {
  return mSrcStreamName;
 }

 @Override
 public String getStreamNameByUid(long uid) {
  return getStreamManager().getStreamName(uid);
 }

 /**
  * mIsPublishing is cleared first, so pending callbacks, reconnects and switches see the session
  * as ended. The working config is rebuilt from mAppPublisherConfig, which drops the server URL
  * and type, the forced audio settings and any software-encode switch. Then publishing stops, the
  * publisher logs out and the stream manager drops the publish stream for the current stream type.
  */
 @Override
 public void stopPublish() {
  mIsPublishing.set(false);

  stopCloudMix();

  switchChangePublishStreamTimer(false, null);

  mPublisherConfig = mAppPublisherConfig.copy();
  mHyEncodeTypeChangeTime = 0;
  YCLog.info("HYInteractiveLiveProxy", "Api##stopPublish hysdk");
  mVideoEncodingStartedHysdk = false;
  mHYAudioPublishReady.set(false);
  mCurBitRate.set(0);

  mPublisher.stopPublishAudio();
  mPublisher.stopPublishVideo();
  mPublisher.logOut();
  if(getStreamManager()!=null)
   getStreamManager().removePublishStream(getStreamType());
 }

 /**
  * 开始播放指定主播的音视频流
  *
  * @param anchorRoomId  主播的房间号
  * @param anchorUid     主播的UID
  * @param context       用于显示视频渲染视频数据
  * @param layout        视频渲染布局
  */
 @Override
 public void startPlay(final long anchorRoomId, final long anchorUid, final Context context, final HYMVideoLayout layout) {
  YCLog.info("HYInteractiveLiveProxy", "Api##startPlay,anchorRoomId:%d,anchorUid:%d", anchorRoomId, anchorUid);
  // Needs non-zero ids, a context and a layout, and join must have set mRoomId and mUid. The
  // player itself is created later on the main thread; the link-mic count and the volume timer
  // change at once.
  if (anchorRoomId == 0 || anchorUid == 0 || context == null || layout == null) {
   YCLog.info("HYInteractiveLiveProxy", "startPlay invalid roomId:" + anchorRoomId + " uid:" + anchorUid + " ctx:" + context + " layout:" + layout);
   return;
  }
  if (mRoomId == 0 || mUid == 0) {
   YCLog.info("HYInteractiveLiveProxy", "startPlay error: must call join first roomId" + anchorRoomId + " uid:" + anchorUid + " ctx:" + context + " layout:" + layout);
   return;
  }

  // Incremented before the player exists. stopPlay lowers it, so automatic switching to other
  // types resumes only after a matching stopPlay for each startPlay.
  YCLog.info("HYInteractiveLiveProxy", "startPlay enableSwitch RTMP cnt:" + bEnableSwitchRTMPCnt.incrementAndGet());
  //开启获取音量的定时器
  switchGetAudioVolumeTimer(true);

  mMainHandler.post(new Runnable() {
   @Override
   public void run() {
    // Created under mPlayerListLock. The stream-manager lookup it starts then begins playback in
    // startPlayPrivateStream once it succeeds.
    synchronized (mPlayerListLock) {
     huyaStartPlay(anchorRoomId, anchorUid, context, layout);
    }
   }
  });

  // An RTMP upstream is moved to type 5. switchPublishStream does this only while publishing, but
  // the activity event and the callbacks here run either way.
  if (mPublisherConfig.getType() == HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH) {
   synchronized (mActEventLock) {
    if (mActEvent != null) {
     mActEvent.setSwitchFromUrl(mRtmpPublishInfo.getRtmUrl());
     mActEvent.setSwitchToUrl("HUYA");
     mActEvent.setSwitchInfo("LinkMic");
    }
   }
   //连麦时从RTMP推流切换到虎牙推流
   int cdnType = mRtmpPublishInfo.getCdnType();
   switchPublishStream(5);
   callBackOnChangePublishStream(cdnType, 5, HYInteractiveLiveProxy.ChangePublishReason.kLinkMic, false);
   if (mReportAct == null) {
    mReportAct = new ReportAct();
   }
   mReportAct.reportSwitchPublish();

  }
 }

 /**
  * Stops and releases the uid's player and cancels its pending stream lookup. It also lowers the
  * link-mic count if positive and removes the uid from the heartbeat peers, clearing the peer
  * room.
  */
 @Override
 public void stopPlay(long anchorRoomId, long anchorUid, HYMVideoLayout layout) {
  YCLog.info("HYInteractiveLiveProxy", "Api##stopPlay,anchorRoomId:%d,anchorUid:%d", anchorRoomId, anchorUid);
  huyaStopPlay(anchorRoomId, anchorUid, layout);

  if (bEnableSwitchRTMPCnt.get() > 0) {
   YCLog.info("HYInteractiveLiveProxy", "stopPlay enableSwitch RTMP cnt:" + bEnableSwitchRTMPCnt.decrementAndGet());
  }

  synchronized (mHeartBeatLock) {
   if (mHeartBeat != null) {
    mHeartBeat.delPeerUid(anchorUid);
    mHeartBeat.setPeerRoomId("");
   }
  }
 }

 /**
  * Ignored on the new cloud path and when the inputs or the layout are missing. Inputs are cached
  * even if the update is then skipped. An identical input list within 100 ms of the last applied
  * update is dropped: applied at t=1000, the same list at 1050 is skipped, and at 1150 it is
  * applied. The resource list is replaced only when non-null.
  */
 @Override
 public void updateCloudMixParam(Vector<MixMediaInput> mixMediaInputVec, Vector<MixResInput> mixResourceInputVec, MixLayoutInput mixLayoutInput) {
  if (mEnableNewCloud) {
   return;
  }
  YCLog.info("HYInteractiveLiveProxy", "Api##updateCloudMixParam roomId:" + mRoomId + " Name:" + mMixStreamName + " param:" + mRtmpParam + " mediaInput:" + mixMediaInputVec + " resInput:" + mixResourceInputVec + " mixLayoutInput:" + mixLayoutInput);
  if (mixMediaInputVec == null || mixMediaInputVec.isEmpty() || mixLayoutInput == null) {
   YCLog.info("HYInteractiveLiveProxy", "updateCloudMixParam return,mixMediaInputVec or mixLayoutInput is null or empty!");
   return;
  }

  //与上次传入的一致且间隔不足100ms时直接return
  boolean sameWithOld = isSameWithOld(mixMediaInputVec);

  // 先缓存一下数据
  mMixMediaInputVec = mixMediaInputVec;
  mMixLayoutInput = mixLayoutInput;
  if (mixResourceInputVec != null) {
   mMixResourceInputVec = mixResourceInputVec;
  }
  long currentTime = System.currentTimeMillis();
  // Only applied updates move mLastUpdateCloudTime, so a stream of identical calls still gets one
  // through every 100 ms.
  if (sameWithOld && currentTime - mLastUpdateCloudTime < 100) {
   YCLog.info("HYInteractiveLiveProxy", "updateCloudMixParam update too frequently");
   return;
  }

  mLastUpdateCloudTime = currentTime;
  internalUpdateCloudMixParam();
 }

 /**
  * Compares against the cached list before updateCloudMixParam overwrites it. The same Vector
  * object counts as equal; otherwise the sizes must match and every element must pass its equals
  * in order. A Vector that was changed and passed again as the same object therefore counts as
  * unchanged.
  */
 private boolean isSameWithOld(Vector<MixMediaInput> mixMediaInputVec) {
  if (mMixMediaInputVec == mixMediaInputVec) {
   return true;
  } else {
   if (mMixMediaInputVec == null || mixMediaInputVec == null) {
    return false;
   }
   if (mMixMediaInputVec.size() != mixMediaInputVec.size()) {
    return false;
   }
   for (int i = 0; i < mMixMediaInputVec.size(); i++) {
    if (!mMixMediaInputVec.get(i).equals(mixMediaInputVec.get(i))) {
     return false;
    }
   }
  }
  return true;
 }

 /**
  * Sent to the publisher unconditionally, even when no mix is running.
  */
 @Override
 public void stopCloudMix() {
  YCLog.info("HYInteractiveLiveProxy", "Api##stopCloudMix");
  mPublisher.stopPublishCloudMix();
 }

 /**
  * Crosses with the own uid as peer and role 1. A repeated room id or 0 returns without running
  * the completion. The cross room is recorded before the request, and the cross-room join runs on
  * both success and error; success also replaces the stream names, seq id and param with the
  * server's.
  */
 @Override
 public void startCrossVirtualRoom(final long crossRoomId, final OnCompletion completion) {
  if (mCrossRoomId == crossRoomId || crossRoomId == 0) {
   YCLog.info("HYInteractiveLiveProxy", "startCrossVirtualRoom error crossRoomId:" + crossRoomId);
   return;
  }
  mCrossUid = mUid;
  mCrossRoomId = crossRoomId;
  String toRoomId = String.valueOf(crossRoomId);
  String selfRoomId = String.valueOf(mRoomId);
  YCLog.info("HYInteractiveLiveProxy", "Api##startCrossVirtualRoom, selfRoomId=" + selfRoomId + ", targetRoomId = " + crossRoomId);

  if (null == getStreamManager()) {
   YCLog.info("HYInteractiveLiveProxy", "startCrossVirtualRoom, getStreamManager() == null");
   return;
  }
  // Same query-forwarding rule as in startPublish.
  String pubParam = "";
  if (!mPublisherConfig.getUrl().equals("")) {
   pubParam = "&" + mPublisherConfig.getUrl().substring(mPublisherConfig.getUrl().indexOf("?") + 1);
  }
  getStreamManager().getPublishInfo(selfRoomId, mStreamName, pubParam, mPublisherConfig.getCurCodeRate(), mPublisherConfig.getVideoWidth(),
      mPublisherConfig.getVideoHight(), 1, toRoomId, mUid, eMediaType.getValue(), mMiscInfo, new HydtStreamManager.IGetPublishInfoCallBack() {
     @Override
     public void onSuccess(String streamName, long anonymousId, String param, int type, String nodeId, Map<String, String> miscInfo) {
      if (!mJoinRoom.get()) {
       YCLog.info("HYInteractiveLiveProxy", "startCrossVirtualRoom roomId:" + mRoomId + " JoinRoom is false");
       return;
      }
      if (!isHySdk(type)) {
       YCLog.info("HYInteractiveLiveProxy", "startCrossVirtualRoom getPublishInfo success but streamType = " + type);
       type = 5;
      }
      YCLog.info("HYInteractiveLiveProxy", "startCrossVirtualRoom getPublishInfo success streamType:" + type + " streamName=" + streamName + " isPublishing:" + mIsPublishing);
      mStreamName = streamName;

      if (!TextUtils.isEmpty(miscInfo.get("mc_src_streamname"))) {
       mSrcStreamName = miscInfo.get("mc_src_streamname");
      } else {
       mSrcStreamName = streamName + "-src";
      }

      mSeqId = anonymousId;
      mRtmpParam = param;
      // With role 1, huyaStartCrossRoom will start publishing if it is not already running.
      doCrossRoom(1, crossRoomId, mUid);
      if (completion != null) {
       completion.onCompletion();
      }
     }

     @Override
     public void onError(int errCode) {
      if (!mJoinRoom.get()) {
       YCLog.info("HYInteractiveLiveProxy", "startCrossVirtualRoom roomId:" + mRoomId + " JoinRoom is false");
       return;
      }
      YCLog.warn("HYInteractiveLiveProxy", "startCrossVirtualRoom getPublishInfo onError use huya rescode:" + errCode);
      doCrossRoom(1, crossRoomId, mUid);
      if (completion != null) {
       completion.onCompletion();
      }
     }
    });
 }

 /**
  * Like startCrossVirtualRoom, but with a peer media id and a caller-given role. mRole is
  * overwritten here, and stopCrossRoom later writes it into the heartbeat. A zero peer id also
  * returns without the completion.
  */
 @Override
 public void startCrossRoom(final long crossRoomId, final long crossMediaId, final int role, final OnCompletion completion) {
  if (mCrossRoomId == crossRoomId || crossRoomId == 0 || crossMediaId == 0) {
   YCLog.info("HYInteractiveLiveProxy", "startCrossRoom error crossRoomId:" + crossRoomId);
   return;
  }
  mCrossUid = crossMediaId;
  mCrossRoomId = crossRoomId;
  mRole = role;
  String toRoomId = String.valueOf(crossRoomId);
  String selfRoomId = String.valueOf(mRoomId);
  YCLog.info("HYInteractiveLiveProxy", "Api##startCrossRoom, selfRoomId=" + selfRoomId + ", targetRoomId = " + crossRoomId);

  if (null == getStreamManager()) {
   YCLog.info("HYInteractiveLiveProxy", "startCrossRoom, selfRoomId=" + selfRoomId + ", targetRoomId = " + crossRoomId + " getStreamManager() == null");
   return;
  }
  String pubParam = "";
  if (!mPublisherConfig.getUrl().equals("")) {
   pubParam = "&" + mPublisherConfig.getUrl().substring(mPublisherConfig.getUrl().indexOf("?") + 1);
  }
  getStreamManager().getPublishInfo(selfRoomId, mStreamName, pubParam, mPublisherConfig.getCurCodeRate(), mPublisherConfig.getVideoWidth(),
      mPublisherConfig.getVideoHight(), mRole, toRoomId, mCrossUid, eMediaType.getValue(), mMiscInfo, new HydtStreamManager.IGetPublishInfoCallBack() {
     @Override
     public void onSuccess(String streamName, long anonymousId, String param, int type, String nodeId, Map<String, String> miscInfo) {
      if (!mJoinRoom.get()) {
       YCLog.info("HYInteractiveLiveProxy", "startCrossRoom roomId:" + mRoomId + " JoinRoom is false");
       return;
      }
      if (!isHySdk(type)) {
       YCLog.info("HYInteractiveLiveProxy", "startPublish getPublishInfo success but streamType = " + type);
       type = 5;
      }

      YCLog.info("HYInteractiveLiveProxy", "startCrossRoom getPublishInfo success streamType:" + type + " streamName=" + streamName + " isPublishing:" + mIsPublishing);
      mStreamName = streamName;

      if (!TextUtils.isEmpty(miscInfo.get("mc_src_streamname"))) {
       mSrcStreamName = miscInfo.get("mc_src_streamname");
      } else {
       mSrcStreamName = streamName + "-src";
      }

      mSeqId = anonymousId;
      mRtmpParam = param;

      doCrossRoom(role, crossRoomId, mCrossUid);

      if (completion != null) {
       completion.onCompletion();
      }
     }

     @Override
     public void onError(int errCode) {
      if (!mJoinRoom.get()) {
       YCLog.info("HYInteractiveLiveProxy", "startCrossRoom roomId:" + mRoomId + " JoinRoom is false");
       return;
      }
      YCLog.warn("HYInteractiveLiveProxy", "startCrossRoom getPublishInfo onError use huya rescode:" + errCode);
      doCrossRoom(role, crossRoomId, mCrossUid);
      if (completion != null) {
       completion.onCompletion();
      }
     }
    });
 }

    @Override
    public void stopCrossRoom() {
        YCLog.info(TAG, "Api##stopCrossRoom:" + mCrossRoomId + " crossUid:" + mCrossUid);
        // Captured first because internalStopCrossRoom zeroes mCrossUid, and the heartbeat update
        // below still needs the value.
        final long crossUid = mCrossUid;

        // Runs before internalStopCrossRoom clears mCrossRoomId. Every known user seen in the
        // cross room therefore gets an offline event through onUserOffline, which also removes
        // that room from the user's list.
        internalStopCrossRoom(new OnCompletion() {
            @Override
            public void onCompletion() {
                ArrayList<Long> offlineUser = new ArrayList<>();
                synchronized (mJoinUsesLock) {
                    for (int i = 0; i < mJoinUsers.size(); i++) {
                        UserRoomInfo userRoomInfo = mJoinUsers.valueAt(i);
                        if (userRoomInfo.roomList.contains(mCrossRoomId)) {
                            offlineUser.add(userRoomInfo.uid);
                        }
                    }
                }
                for (int i = 0; i < offlineUser.size(); i++) {
                    onUserOffline(String.valueOf(mCrossRoomId), offlineUser.get(i), "");
                }
                YCLog.info(TAG, "stopCrossRoom completion roomId:" + mCrossRoomId + " crossUid:" + mCrossUid);
            }
        });


        synchronized (mHeartBeatLock) {
            if (mHeartBeat != null) {
                mHeartBeat.setPeerRoomId("");
                mHeartBeat.delPeerUid(crossUid);
                mHeartBeat.setRoleType(mRole);
            }
        }
    }

    /**
     * Returns 0 once a screenshot is requested, and -1 when no player exists for uid; in that case
     * the listener stays registered. The bitmap goes to whichever listener is registered for uid
     * when the screenshot arrives, and the entry is then removed.
     */
    @Override
    public int getRemoteSnapshot(long uid, OnSnapshotListener listener) {
        YCLog.info(TAG, "Api##getRemoteSnapshot,uid:" + uid);
        mSnapshotListeners.put(uid, listener);
        HYLivePlayer player;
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
        // This and the following publisher wrappers copy the field to a local and skip the call
        // when there is no publisher.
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

    /**
     * The URL is remembered only when a publisher exists. onBGMPlayEnd passes it back to handlers.
     */
    @Override
    public boolean playBGM(String url) {
        YCLog.info(TAG, "Api##playBGM,url:" + url);
        HYLivePublisher publisher = mPublisher;
        if (publisher != null) {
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
        // Maps the enum to the SDK's integer AEC type: both is 2, built-in is 1, software is 0.
        // Any other value leaves the setting unchanged.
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

    /**
     * Creates the publisher, the player map and the Timer used by every task, then registers an
     * app handler. Link-info notices are turned into connection-state events, but only for lineId
     * 0 and 1. Network status is stored in mNetWorkBad.
     */
    protected void init(Context context, int appId) {
        super.init();
        mPublisher = HYLivePublisher.create();
        mHYLivePlayers = new HashMap<>();

        mTimer = new Timer();

        mAppHandler = new HYSdkApplication.AppHandler() {

            @Override
            public void onVideoLinkInfoNotity(int lineId) {
                super.onVideoLinkInfoNotity(lineId);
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
                mNetWorkBad.set(isBad);
            }
        };
        HYSdkApplication.getInstance().addHandler(mAppHandler);
    }

    /**
     * Records the initial stream type in both the base class and the heartbeat before joining.
     */
    private void doJoin(long mRoomId, long uid, int mode) {
        setStreamType(mode);
        synchronized (mHeartBeatLock) {
            if (mHeartBeat != null) {
                mHeartBeat.setStreamType(mode);
            }
        }
        joinChannelHysdk(mRoomId, uid, false);
    }

    /**
     * For a link room (isPkRoom) the own mRoomId is kept, and the stream manager joins the link
     * room against it; otherwise mRoomId becomes the joined room. In both cases handlers get
     * onJoinChannelSuccess with the joined room id and the given uid, even when there is no stream
     * manager.
     */
    private void joinChannelHysdk(long mRoomId, long uid, boolean isPkRoom) {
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
     * Mirrors joinChannelHysdk: a cross room leaves the link room paired with the own room, and
     * otherwise the room itself is left.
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

    /**
     * Called from the stream-manager lookup. Players already playing streamName are released and
     * removed first. The player registered for uid then gets a private-stream config and a
     * listener, and starts link-mic play. If no player is registered for uid, because it was
     * stopped or just removed, nothing plays.
     */
    private void startPlayPrivateStream(long uid, int lineId, String streamName) {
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
            if (huyaMediaPlayer == null) {
                return;
            } else {
                huyaMediaPlayer.setConfig(config);
                // Every player event is passed to every handler. onUserFirstVideoFrame gets the
                // uid this method was called with.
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
                            // VIDEO_RENDER_START produces both the first-frame event and
                            // kVideoRenderStart.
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
                                // Reset on audio arrival, so the next volume callback from any
                                // player reports kAudioRenderStart once.
                                mAudioRenderStart = false;
                            }
                        }
                    }

                    @Override
                    public void onSetVpListResult(int errorType, String otherInfo) {
                        YCLog.info(TAG, "hysdk onSetVpListResult status = " + errorType + " streamName = " + otherInfo);
                        for (EventHandler handler : mHandlerList) {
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
                        // Reading and setting the flag makes kAudioRenderStart fire only for the
                        // first volume callback after a reset. The flag is shared by all players,
                        // so the callback's own uid plays no part.
                        boolean audioRenderStart = !mAudioRenderStart;
                        mAudioRenderStart = true;
                        for (EventHandler handler : mHandlerList) {
                            if (audioRenderStart) {
                                handler.onPlayerLinkStatus(PlayerLinkStatus.kAudioRenderStart);

                            }
                            handler.onVoiceRenderVolume(volumeLevel);
                        }
                    }
                });
                //开始拉流
                if (isVoiceRoom(mLiveType)) {
                    // Voice rooms play with the standard link-mic type, and every other live type
                    // with the reserved type.
                    huyaMediaPlayer.startPlayLinkMic(streamName, HYConstant.LINK_MIC_TYPE.LINK_MIC_STANDARD, "");
                } else {
                    huyaMediaPlayer.startPlayLinkMic(streamName, HYConstant.LINK_MIC_TYPE.LINK_MIC_RESERVED, "");
                }
            }
        }
    }

    /**
     * Matching uids are collected first and removed afterwards, because removing from the HashMap
     * inside its own entry loop would throw ConcurrentModificationException.
     */
    private void stopPlay(String streamName) {
        synchronized (mPlayerListLock) {
            List<Long> rmList = new ArrayList<>();
            for (Map.Entry<Long, HYLivePlayer> entry : mHYLivePlayers.entrySet()) {
                HYLivePlayer huyaMediaPlayer = entry.getValue();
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

    /**
     * For a role-1 user with a mix configured, the mix is rebuilt so the new user's stream name
     * can be looked up. Joins are counted per uid: a known uid, even one joining another room,
     * only gets the room added, and handlers are not told again. In voice rooms a new remote uid
     * is played audio-only at once.
     */
    @Override
    protected void onUserJoined(String channel, long uid, String streamName) {
        YCLog.info(TAG, "hy onUserJoined roomid:" + channel + " uid:" + uid + " steamName:" + streamName);
        if ((mRole == 1) && (mMixMediaInputVec != null) && !mMixMediaInputVec.isEmpty()
                && (mMixStreamName != null) && (mRtmpParam != null)) {
            internalUpdateCloudMixParam();
        }

        // Long.valueOf throws NumberFormatException for a non-numeric channel, after the cloud-mix
        // rebuild but before the user list changes.
        long roomid = Long.valueOf(channel).longValue();

        synchronized (mJoinUsesLock) {
            UserRoomInfo userRoomInfo = mJoinUsers.get(uid, null);
            if (userRoomInfo != null) {
                if (!userRoomInfo.roomList.contains(roomid)) {
                    userRoomInfo.roomList.add(roomid);
                }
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
        if (isVoiceRoom(mLiveType) && uid != mUid && uid != 0) {
            doStartPlayWithoutVideo(roomid, uid);
        }
    }

    /**
     * Unknown uids are ignored. For a known uid the room is removed and the entry dropped once no
     * rooms remain. Handlers hear about the offline every time, even if the uid is still in
     * another room, and voice rooms also stop the uid's player.
     */
    @Override
    protected void onUserOffline(String roomId, long uid, String streamName) {
        YCLog.info("HYInteractiveLiveProxy", "hy onUserOffline roomId:"+roomId+" uid:"+uid+" steamName:"+streamName);
        long room = Long.valueOf(roomId);
        synchronized (mJoinUsesLock) {
            UserRoomInfo roomList = mJoinUsers.get(uid, null);
            if (roomList == null) {
                return;
            }
            // The value is boxed to Long so that List.remove(Object) removes the matching room id,
            // not an index.
            roomList.roomList.remove((Long)room);
            if (roomList.roomList.size() <= 0) {
                mJoinUsers.remove(uid);
            }
        }
        YCLog.info("HYInteractiveLiveProxy","hy onUserOffline ,dispatcher event");
        for (EventHandler handler : mHandlerList) {
            handler.onUserOffline(uid, streamName);
            handler.onRemoteVideoStateChanged(uid, 2);
        }
        if (isVoiceRoom(mLiveType)) {
            huyaStopPlay(room,uid, null);
        }
    }

    /**
     * Errors for any room other than the own room are dropped, including errors for the cross
     * room.
     */
    @Override
    protected void onStreamErrorNotify(String roomId, int errorCode) {
        if (!TextUtils.equals(roomId, String.valueOf(mRoomId))) {
            YCLog.error("HYInteractiveLiveProxy", "hy onStreamErrorNotify roomId error! roomId:%s, mRoomId:%s", roomId, mRoomId);
            return;
        }
        YCLog.info("HYInteractiveLiveProxy", "hysdk onStreamErrorNotify roomId:"+mRoomId+" errorCode:"+errorCode);
        for (EventHandler handler : mHandlerList) {
            handler.onStreamError(mRoomId, errorCode);
        }
    }

    /**
     * Server-requested upstream change. It is refused while a quality switch is outstanding, while
     * link-mic sessions exist unless the target is 5, and when isHySdk rejects the current or the
     * target type. Type 5 clears the URL list; other types need a non-empty list. A successful
     * switch is reported with reason kServerNotifySwitch.
     */
    @Override
    protected void onChangeUpStreamNotify(int streamType, String rtmpUrl, Vector<String> urlList) {
        if (mSwitchPublishStreamStatus == SwitchPublishStreamStatus.Switching) {
            YCLog.error("HYInteractiveLiveProxy", "onChangeUpStreamNotify error: autoSwitchPublish is switching");
            return;
        }
        if (bEnableSwitchRTMPCnt.get() > 0 && streamType != 5) {
            YCLog.error("HYInteractiveLiveProxy", "onChangeUpStreamNotify error: linkMic:" + bEnableSwitchRTMPCnt.get() + " switch to rtmp:" + streamType);
            return;
        }

        int lastCdnId = mRtmpPublishInfo.getCdnType();
        if (!isHySdk(lastCdnId)) {
            YCLog.error("HYInteractiveLiveProxy", "onChangeUpStreamNotify error: streamType error:" + streamType);
            return;
        }
        if (!isHySdk(streamType)) {
            YCLog.error("HYInteractiveLiveProxy", "onChangeUpStreamNotify error: streamType error:" + streamType);
            return;
        }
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
        // Captured before the switch so the activity event can record the previous URL. URLs
        // shorter than two characters are recorded as a fixed marker string.
        String lastUrl = mRtmpPublishInfo.getRtmUrl();

        boolean res = switchPublishStream(streamType);
        if (res) {
            YCLog.info("HYInteractiveLiveProxy", "onChangeUpStreamNotify: streamType:" + streamType + " rtmpUrl:" + mRtmpPublishInfo.rtmUrl);
            synchronized (mActEventLock) {
                if (mActEvent != null) {
                    mActEvent.setSwitchFromUrl(lastUrl.length() < 2 ? "HUYA" : lastUrl);
                    mActEvent.setSwitchToUrl(mRtmpPublishInfo.getRtmUrl().length() < 2 ? "HUYA" : mRtmpPublishInfo.getRtmUrl());
                    mActEvent.setSwitchInfo("MediaChangeUpStreamNotice");
                }
            }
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

    /**
     * Audio-only counterpart of huyaStartPlay for voice rooms. The player is created in audio mode
     * and takes the uid's map entry, and the stream lookup then starts it. Unlike startPlay it
     * changes neither the link-mic count nor the upstream.
     */
    private void doStartPlayWithoutVideo(long roomId,long uid){
        YCLog.info("HYInteractiveLiveProxy", "doStartPlayWithoutVideo,anchorRoomId:%d,anchorUid:%d",roomId,uid);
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
     * Creates a SurfaceView player with hardware decoding turned off. The view is attached only
     * when both context and layout are given. The player is registered for uid before the stream
     * lookup is requested, and the heartbeat then lists the uid as a peer with stream type 5.
     */
    private void huyaStartPlay(long roomId, long uid, Context context, HYMVideoLayout videoLayout) {
        HYPlayerInitParam playerInitParam = new HYPlayerInitParam();
        playerInitParam.enableAudioMode = false;
        playerInitParam.enableHardwareDecoder = false;
        playerInitParam.enableHevcHardwareDecoder = false;
        playerInitParam.viewType = HYConstant.PlayerViewType.SurfaceView;
        HYLivePlayer hyPlayer = HYLivePlayer.create(playerInitParam);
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
            // The stream-manager lookup for the uid is cancelled whether or not a player existed.
            if (getStreamManager() != null) {
                getStreamManager().cancelFindStreamInfo(String.valueOf(roomId), uid);
            }
        }
    }

    /**
     * Releases every player and empties the map; leave calls this after leaving the rooms.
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
     * Rebuilds the whole cloud-mix request from the cached inputs. It needs a layout, a mix name
     * and a param, and does nothing while publishing RTMP. Each rectangle becomes edges: x 0, y
     * 360, width 640, height 360 gives left 0, top 360, right 640, bottom 720. The own uid uses
     * mSrcStreamName, others the stream manager's name, and an empty name is only logged.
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

        // Size, bitrate and frame rate come from the layout. Codec type 1, 44100 Hz and two
        // channels are fixed here.
        HYConstant.CloudMixOutputInfo outputInfo = new HYConstant.CloudMixOutputInfo();
        outputInfo.width = mMixLayoutInput.width;
        outputInfo.height = mMixLayoutInput.height;
        outputInfo.bitrate = mMixLayoutInput.videoBitrate;
        outputInfo.frameRate = mMixLayoutInput.videoFramerate;
        outputInfo.codeType = 1;
        outputInfo.audioSampleRate = 44100;
        outputInfo.audioChannels = 2;
        outputInfo.audioChannelLayout = 2;
        // audio record quality level 8 forces the mixed output
        if (mPublisherConfig.getAudioRecordQualityLevel() == 8) {
            outputInfo.forceMixOutput = true;
        } else {
            outputInfo.forceMixOutput = false;
        }
        if (isVoiceRoom(mLiveType)) {
            outputInfo.outUseModel  = 1;
        } else {
            outputInfo.outUseModel  = 0;
        }
        // Every resource is placed full-frame at the publisher's video size, as an image at
        // z-order 0. A null URL becomes an empty string.
        final Vector<HYConstant.cloudMixResourceInputInfo> resVec = new Vector<HYConstant.cloudMixResourceInputInfo>();
        for (MixResInput resInput : mMixResourceInputVec) {
            HYConstant.cloudMixResourceInputInfo resourceInputInfo = new HYConstant.cloudMixResourceInputInfo();
            resourceInputInfo.tPutPos.left        =  0;
            resourceInputInfo.tPutPos.top         =  0;
            resourceInputInfo.tPutPos.right       =  mPublisherConfig.getVideoWidth();
            resourceInputInfo.tPutPos.bottom      =  mPublisherConfig.getVideoHight();
            resourceInputInfo.resourceType        =  HYConstant.ResourceType.image.getValue();
            resourceInputInfo.isCrop              =  false;
            resourceInputInfo.zOrder              =  0;
            resourceInputInfo.content             =  (resInput.url != null ? resInput.url : "");
            resourceInputInfo.sName               =  "";

            resVec.add(resourceInputInfo);
        }

        // The output is named mix name, "?" and param: name "abc" with param "x=1" gives
        // "abc?x=1".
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
     * Shared entry for onUserJoined, internalStartPublish and switchPublishStream. The new cloud
     * path turns it off.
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
     * With no cross room the callback runs at once. Otherwise the peer's play is stopped and the
     * link room is left. Handlers then see a leave and a join success for the own room. The
     * callback runs before the cross fields are zeroed, so it can still read them.
     */
    private void internalStopCrossRoom(OnCompletion callBack) {
        YCLog.info("HYInteractiveLiveProxy", "internalStopCrossRoom:" + mCrossRoomId + " crossUid:" + mCrossUid);
        if (mCrossRoomId == 0L || mCrossUid == 0L) {
            if (callBack != null) {
                callBack.onCompletion();
            }
            return;
        }

        // This is the public stopPlay overload, so it also lowers the link-mic count and clears
        // the heartbeat peer.
        stopPlay(mCrossRoomId, mCrossUid, null);
        leaveChannelHysdk(mCrossRoomId,true);
        huyaOnLeaveChannel();
        // Handlers then see the own room as joined again.
        huyaOnJoinChannelSuccess(String.valueOf(mRoomId), mUid);
        if (callBack != null) {
            callBack.onCompletion();
        }
        mCrossRoomId = 0L;
        mCrossUid = 0L;
    }

    /**
     * An RTMP publish is moved to type 5 first. Then the link room is joined, and for role 1
     * publishing starts if it is not running. The heartbeat records the peer afterwards.
     */
    private void doCrossRoom(int roleType, long crossRoomId, long crossUid) {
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
        if(roleType == 1 && isCanPublish()) {
            // getAndSet claims the publishing flag, so a startPublish callback arriving later sees
            // it set. The login uses whatever stream name and type are current.
            if (!mIsPublishing.getAndSet(true)) {
                internalStartPublish();
            }
        }
    }

    /**
     * Acts only while publishing over RTMP: it records the switch in the activity event, moves to
     * type 5 and reports reason kLinkMic.
     */
    private void checkNeedRtmpSwitch2Huya() {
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
     * Every start re-enters Checking with a reset policy. After login, a role-1 user pushes the
     * cloud mix for non-RTMP publishing and stops it for RTMP.
     */
    private void internalStartPublish() {
        YCLog.info("HYInteractiveLiveProxy", "internalStartPublish fps = " + mPublisherConfig.getVideoFPS() +
                ", bitrate=" + mPublisherConfig.getCurCodeRate());
        mSwitchPublishStreamStatus = SwitchPublishStreamStatus.Checking;
        mSwitchPublishStreamPolicy.reset();
        internalHuyaStartPublish();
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


    /**
     * Used by the first start and by every switch. It applies the forced codec and audio rate,
     * reuses the last adapted bitrate, replaces the publisher listener and logs in. Non-voice
     * rooms then fetch the switching thresholds again, and the login tick is stored for the 5 s
     * loss grace period.
     */
    private void internalHuyaStartPublish(){

        // 如果是强制使用opus编码
        if(getForceOpusCodec()) {
            mPublisherConfig.setAudioRecordQualityLevel(8);
        }

        // 如果强制设置了音频码率
        if(getForceAudioCodeRate() > 0) {
            mPublisherConfig.setAudioCodeRate(getForceAudioCodeRate() );
        }

        // 如果当前码率不为0 直接使用
        int nBitRate = mCurBitRate.get();
        if( nBitRate != 0 ) {
            mPublisherConfig.setCurCodeRate(nBitRate);
        }

        // Cleared at each login, so failures before the next connect count as publish failures,
        // not disconnects.
        mPublishSuccess.set(false);

        mPublisher.setConfig(mPublisherConfig);

        YCLog.info("HYInteractiveLiveProxy", "internalHuyaStartPublish " + mPublisherConfig );

        mPublisher.setPublishListener(new HYLivePublishListenerAdapter() {


            private int mVolumnTime = 0;

            @Override
            public void onRtmpPublishStatus( IHYLivePublishListener.PublishStatus status) {
                YCLog.info("HYInteractiveLiveProxy", "onRtmpPublishStatus status = " + status);

                // kConnectSuccess calls the two ready handlers directly, and they start video and
                // audio if not yet running. The four failure statuses try a reconnect and then
                // report.
                switch (status) {
                    case kConnectSuccess:
                        onVideoPublishReady(0);
                        onAudioPublishReady(0);
                        mPublishSuccess.set(true);

                        break;
                    case  kBadUrl:
                    case  kConnectError:
                    case  kInvalidStream:
                    case  kWaitTimeout:
                        rtmpReconnect();

                        if(mPublishSuccess.get()) {
                            reportStreamDisconnected(converPublishErrorCode(status));
                        } else {
                            reportPublishFailed(true, converPublishErrorCode(status));
                        }
                        break;
                    default:
                        break;
                }

                // Only the eight statuses listed below produce a handler event; any other status
                // stays null and is not passed on.
                RtmpPublishStatus event = null;

                if (status == IHYLivePublishListener.PublishStatus.kConnectSuccess) {
                    event = RtmpPublishStatus.kConnectSuccess;
                } else if (status == IHYLivePublishListener.PublishStatus.kBadUrl) {
                    event = RtmpPublishStatus.kBadUrl;
                } else if (status == IHYLivePublishListener.PublishStatus.kConnectError) {
                    event = RtmpPublishStatus.kConnectError;
                } else if (status == IHYLivePublishListener.PublishStatus.kInvalidStream) {
                    event = RtmpPublishStatus.kInvalidStream;
                } else if (status == IHYLivePublishListener.PublishStatus.kWaitTimeout) {
                    event = RtmpPublishStatus.kWaitTimeout;
                } else if (status == IHYLivePublishListener.PublishStatus.kSendError) {
                    event = RtmpPublishStatus.kSendError;
                } else if(status == IHYLivePublishListener.PublishStatus.kNetStateGood) {
                    event = RtmpPublishStatus.kNetStateGood;
                } else if(status == IHYLivePublishListener.PublishStatus.kNetStateBad){
                    event = RtmpPublishStatus.kNetStateBad;
                }

                if (null != event) {
                    for (EventHandler handler : mHandlerList) {
                        handler.onRtmpPublishStatus(event);
                        if (event == RtmpPublishStatus.kConnectSuccess) {
                            handler.onPublishLinkStatus(PublishLinkStatus.kRtmpSuccess, PublishSuccessStatus.kConnecting);
                        } else if (status == IHYLivePublishListener.PublishStatus.kBadUrl) {
                            handler.onPublishLinkStatus(PublishLinkStatus.kRtmpFail, mPublishSuccess.get()?PublishSuccessStatus.kConnecting: PublishSuccessStatus.kLinkError);
                        } else if (status == IHYLivePublishListener.PublishStatus.kConnectError) {
                            handler.onPublishLinkStatus(PublishLinkStatus.kRtmpFail, mPublishSuccess.get()?PublishSuccessStatus.kConnecting: PublishSuccessStatus.kLinkError);
                        } else if (status == IHYLivePublishListener.PublishStatus.kInvalidStream) {
                            handler.onPublishLinkStatus(PublishLinkStatus.kRtmpFail, mPublishSuccess.get()?PublishSuccessStatus.kConnecting: PublishSuccessStatus.kLinkError);
                        } else if (status == IHYLivePublishListener.PublishStatus.kWaitTimeout) {
                            handler.onPublishLinkStatus(PublishLinkStatus.kRtmpFail, mPublishSuccess.get()?PublishSuccessStatus.kConnecting: PublishSuccessStatus.kLinkError);
                        } else if (status == IHYLivePublishListener.PublishStatus.kSendError) {
                            handler.onPublishLinkStatus(PublishLinkStatus.kRtmpFail, mPublishSuccess.get()?PublishSuccessStatus.kConnecting: PublishSuccessStatus.kLinkError);
                        }
                    }
                }
            }

            // Reports kNeedRecoonet, then reconnects the same way as a failure status.
            @Override
            public void onRtmpNeedReconnection() {
                YCLog.info("HYInteractiveLiveProxy", "hysdk onRtmpNeedReconnection");
                for (EventHandler handler : mHandlerList) {
                    handler.onRtmpPublishStatus(RtmpPublishStatus.kNeedRecoonet);
                }
                rtmpReconnect();
            }


            // The first ready notice starts video and enables frame pushing. A later one while
            // publishing UDP is reported as a switch from 5 to 5 with reason kLinkBroken. Handlers
            // also receive placeholder stats with bitrate and frame rate of 1.
            @Override
            public void onVideoPublishReady(int errorCode) {
                YCLog.info("HYInteractiveLiveProxy", "hysdk onVideoPublishReady  status = " + errorCode);
                if (!mPublisher.isVideoPublishing()) {
                    mPublisher.startPublishVideo();
                    mVideoEncodingStartedHysdk = true;
                } else if(mPublisherConfig.getType() == HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH) {
                    //udp信令切换上报
                    synchronized (mActEventLock) {
                        if(mActEvent!=null){
                            mActEvent.setSwitchFromUrl("HUYA");
                            mActEvent.setSwitchToUrl("HUYA");
                            mActEvent.setSwitchInfo("LINK_ERROR");
                        }
                    }
                    callBackOnChangePublishStream(5, 5,
                            ChangePublishReason.kLinkBroken, false);
                    if(mReportAct == null){
                        mReportAct = new ReportAct();
                    }
                    mReportAct.reportSwitchPublish();

                }

                for (EventHandler handler : mHandlerList) {
                    LocalVideoStats localVideoStats = new LocalVideoStats();
                    localVideoStats.sentBitrate = 1;
                    localVideoStats.sentFrameRate = 1;
                    handler.onLocalVideoStats(localVideoStats);
                }

                for (EventHandler handler : mHandlerList) {
                    handler.onPublishLinkStatus(PublishLinkStatus.kVideoPublishReady, PublishSuccessStatus.kConnecting);
                }
            }

            // Audio starts only on the first ready notice. mHYAudioPublishReady lets
            // dealHardEncodeError restart it later.
            @Override
            public void onAudioPublishReady(int errorCode) {
                YCLog.info("HYInteractiveLiveProxy", "hysdk onAudioPublishReady  status = " + errorCode);
                if (!mPublisher.isAudioPublishing()) {
                    mPublisher.startPublishAudio();

                    mHYAudioPublishReady.set(true);
                }
                for (EventHandler handler : mHandlerList) {
                    handler.onPublishLinkStatus(PublishLinkStatus.kAudioPublishReady, PublishSuccessStatus.kConnecting);
                }
            }

            @Override
            public void onVideoPublishStatus(int publishStatus){

                YCLog.info("HYInteractiveLiveProxy", "hysdk onVideoPublishStatus status = " + publishStatus);

                // Status 1 only: handlers get placeholder stats, onStreamPublished with the
                // current config URL and code 0, and kVideoPublishSuccess.
                if(publishStatus == 1){
                    for (EventHandler handler : mHandlerList) {
                        LocalVideoStats localVideoStats = new LocalVideoStats();
                        localVideoStats.sentBitrate = 1;
                        localVideoStats.sentFrameRate = 1;
                        handler.onLocalVideoStats(localVideoStats);
                        handler.onStreamPublished( mPublisherConfig.getUrl(), 0 );
                        handler.onPublishLinkStatus(PublishLinkStatus.kVideoPublishSuccess, PublishSuccessStatus.kConnecting);
                    }
                }
            }

            @Override
            public void onAudioPublishStatus(int publishStatus){

                YCLog.info("HYInteractiveLiveProxy", "hysdk onAudioPublishStatus status = " + publishStatus);
                if(publishStatus == 1){
                    for (EventHandler handler : mHandlerList) {
                        handler.onPublishLinkStatus(PublishLinkStatus.kAudioPublishSuccess, PublishSuccessStatus.kConnecting);
                    }
                }
            }

            @Override
            public void onAudioCaptureVolume(int volume) {
                // Stored so the volume timer can put the local level first in its list.
                mPublishAudioVolumeInfo.volume = volume;
                for (EventHandler handler : mHandlerList) {
                    handler.onAudioCaptureVolume(volume);
                }
            }

            @Override
            public void onReportPublishNetwork(boolean statusComplex, int param1, int param2){
                // Each network report goes to the quality checker first, which may start a switch,
                // and then to the handlers.
                CheckTransQuality(statusComplex, param1, param2);

                for (EventHandler handler : mHandlerList) {
                    handler.onReportPublishNetwork(statusComplex, param1, param2);
                }
            }


            @Override
            public void onUploadFlow(int bytes) {
                // Bytes to kilobits: 125000 bytes gives 1000. Handlers receive it with 0 as the
                // second value.
                int kbps = (bytes * 8) / 1000;

                for (EventHandler handler : mHandlerList) {
                    handler.onRtcStats(kbps, 0);
                }
            }

            // The low byte of ip is the first octet: 0x04030201 formats with octets 1, 2, 3, 4 in
            // that order, matching the packing in IpStr2NL.
            @Override
            public void onVideoLinkInfoNotify(int ip, int nBuildConnectTime) {
                // 低字节在前的 IPv4 地址
                String publishIp = String.format(Locale.CHINA,"%d.%d.%d.%d",(ip & 0xff), (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);

                for (EventHandler handler : mHandlerList) {
                    handler.onChangePublishStreamWithIp(mPublishIp, publishIp);
                }

                mPublishIp = publishIp;

                //udp信令，重新建连成功，重置连接次数
                m_udpConnectFailTimes = 0;

            }


            @Override
            public void onVideoLinkError() {
                //udp信令 建连失败时触发，记录失败次数
                m_udpConnectFailTimes++;

                //检测重试次数是否已到达门限
                CheckConnectRetryTimes();
            }

            @Override
            public void onVideoUploadRate(int kbps, int mpts){
                for (EventHandler handler : mHandlerList) {
                    handler.onVideoUploadRate(kbps, mpts);
                }
            }

            @Override
            public void onAudioUploadRate(int kbps, int mpts){
                for (EventHandler handler : mHandlerList) {
                    handler.onAudioUploadRate(kbps, mpts);
                }
            }

            @Override
            public void onAudioCaptureRate(int bytes){
                for (EventHandler handler : mHandlerList) {
                    handler.onAudioCaptureRate(bytes);
                }
            }

            @Override
            public void onEncodeVideoError(int errorCode, String strMediaId){
                YCLog.error("HYInteractiveLiveProxy", "onEncodeVideoError errorCode:" + errorCode + " description:" + strMediaId);

                for (EventHandler handler : mHandlerList) {
                    handler.onEncodeVideoError(errorCode, strMediaId);
                }

                // Handlers hear about the error before the encoder restart is queued on the main
                // thread.
                dealHardEncodeError(errorCode, strMediaId);
            }

            @Override
            public void onEncoderVideoStastic(long n64EncoderOpen, long n64EncoderSize, long n64DropFrame){
                for (EventHandler handler : mHandlerList) {
                    handler.onEncoderVideoStastic(n64EncoderOpen,n64EncoderSize,n64DropFrame);
                }
            }

            @Override
            public void onAudioCaptureError(int errorCode ) {
                YCLog.error("HYInteractiveLiveProxy", "onAudioCaptureError errorType:" + errorCode);

                for (EventHandler handler : mHandlerList) {
                    handler.onAudioCaptureError(errorCode);
                }
            }
            @Override
            public void onSetVpListResult(int status) {
                YCLog.info("HYInteractiveLiveProxy", "hysdk onSetVpListResult status = " + status);
                for (EventHandler handler : mHandlerList) {
                    // Results 8 and 9 are also reported as a publish failure or a disconnect,
                    // depending on whether the link had succeeded before.
                    if (status == 7) {
                        handler.onPublishLinkStatus(PublishLinkStatus.kGetVPSuccess, PublishSuccessStatus.kConnecting);
                    } else if (status == 8) {
                        handler.onPublishLinkStatus(PublishLinkStatus.kGetVPNoResources, PublishSuccessStatus.kConnecting);
                    } else if (status == 9) {
                        handler.onPublishLinkStatus(PublishLinkStatus.kGetVPNoMatching, PublishSuccessStatus.kConnecting);
                    }
                }

                if(status == 8) {
                    if(mPublishSuccess.get()) {
                        reportStreamDisconnected(PublishStreamError.PublishVPNoResources.ordinal());
                    } else {
                        reportPublishFailed(false, PublishStreamError.PublishVPNoResources.ordinal());
                    }
                } else if(status == 9) {
                    if(mPublishSuccess.get()) {
                        reportStreamDisconnected(PublishStreamError.PublishVPNoMatching.ordinal());
                    }  else {
                        reportPublishFailed(false, PublishStreamError.PublishVPNoMatching.ordinal());
                    }
                }
            }

            // State 1 marks the publish as succeeded. States 2 and 16 report a failure or a
            // disconnect, as onSetVpListResult does.
            @Override
            public void onVideoLinkState(int linkStatus) {
                YCLog.info("HYInteractiveLiveProxy", "hysdk onVideoLinkState state = " + linkStatus);
                for (EventHandler handler : mHandlerList) {

                    if (linkStatus == 1) {
                        handler.onPublishLinkStatus(PublishLinkStatus.kVPConnected, PublishSuccessStatus.kConnecting);
                    } else if (linkStatus == 2){
                        handler.onPublishLinkStatus(PublishLinkStatus.kVPConnectFail, mPublishSuccess.get()?PublishSuccessStatus.kConnecting: PublishSuccessStatus.kLinkError);
                    } else if(linkStatus == 16) {
                        handler.onPublishLinkStatus(PublishLinkStatus.kVPLinkError, mPublishSuccess.get()?PublishSuccessStatus.kConnecting: PublishSuccessStatus.kLinkError);
                    }
                }


                if(linkStatus == 2){
                    if(mPublishSuccess.get()) {
                        reportStreamDisconnected(PublishStreamError.PublishVPConnectFail.ordinal());
                    } else {
                        reportPublishFailed(false, PublishStreamError.PublishVPConnectFail.ordinal());
                    }
                } else if(linkStatus == 16){
                    if(mPublishSuccess.get()) {
                        reportStreamDisconnected(PublishStreamError.PublishVPLinkError.ordinal());
                    } else {
                        reportPublishFailed(false, PublishStreamError.PublishVPLinkError.ordinal());
                    }
                } else if(linkStatus == 1){
                    mPublishSuccess.set(true);
                }
            }

            @Override
            public void onCloudStreamTaskRes(String taskId, int nRes, int errorCode,Map<String, String> context){
                YCLog.info("HYInteractiveLiveProxy", "hysdk onCloudStreamTaskRes: " + taskId);
                for (EventHandler handler : mHandlerList) {
                    handler.onCloudStreamTaskRes(taskId, nRes,errorCode,context);
                }
            }

            @Override
            public void onBGMPlayEnd(){
                YCLog.info("HYInteractiveLiveProxy", "hysdk onBGMPlayEnd: " + mBGMUrl);
                for (EventHandler handler : mHandlerList) {
                    handler.onBGMPlayEnd(mBGMUrl);
                }
            }

            // 码率回调
            @Override
            public void onVideoBitrateChange(int nNewBitrate ) {

                // Stored for the next login; see internalHuyaStartPublish.
                mCurBitRate.set(nNewBitrate);
            }

        });

        // RTMP logins use the main name and UDP logins the source name. Both pass the seq id and
        // param from the last publish info.
        if (isRtmp(getStreamType()) ) {
            YCLog.info("HYInteractiveLiveProxy", "internalStartPublish rtmp streamname " + mStreamName);
            mPublisher.login(mStreamName, mSeqId,mRtmpParam,"");

        }else {
            YCLog.info("HYInteractiveLiveProxy", "internalStartPublish udp streamname " + mSrcStreamName);
            mPublisher.login(mSrcStreamName, mSeqId,mRtmpParam,"");
        }


        mPublisher.setAppPublishId(mAppPublishId);
        if (isVoiceRoom(mLiveType) == false) {
            getBlockThresholdInfo();
        }

        mStartPublishStamp = getTickCountLong();

        YCLog.info("HYInteractiveLiveProxy", "internalStartPublish use hysdk,mPublisherConfig width:%d,height:%d",mPublisherConfig.getVideoWidth(), mPublisherConfig.getVideoHight());
    }

    /**
     * Runs on the main thread, and only while publishing with this SDK. The first error with code
     * 3 just restarts video; any other first error, and every later one, switches to software
     * encoding before the restart. For example, code 3 and then code 5 restart on hardware first,
     * then on software. Audio that was ready is stopped and started again.
     */
    private void dealHardEncodeError( final int errorCode, final String description) {
        YCLog.info("HYInteractiveLiveProxy", "onEncoderException description = " + description);
        mMainHandler.post(new Runnable() {
            public void run() {
                if (!mIsPublishing.get()) {
                    YCLog.info("HYInteractiveLiveProxy", "mIsPublishing is false , do not need to change soft encode");
                    return;
                }
                if (!isUseHysdk()) {
                    YCLog.info("HYInteractiveLiveProxy", "sdk type is sw, do not need to change soft encode" );
                    return;
                }

                if (mVideoEncodingStartedHysdk) {
                    YCLog.info("HYInteractiveLiveProxy", "mVideoEncodingStartedHysdk is true , stopPublishVideo");
                    mVideoEncodingStartedHysdk = false;
                    mPublisher.stopPublishVideo();

                    // the first error with code 3 restarts without switching to software encoding
                    if (mHyEncodeTypeChangeTime != 0 || errorCode != 3) {
                        mPublisherConfig.setEncodeType(HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_SOFTWARE);
                        mPublisher.setConfig(mPublisherConfig);
                    }

                    mPublisher.startPublishVideo();
                    mVideoEncodingStartedHysdk = true;
                } else {
                    YCLog.info("HYInteractiveLiveProxy", "mVideoEncodingStartedHysdk is false ,do nothing");
                }

                if (mHYAudioPublishReady.get()) {
                    YCLog.info("HYInteractiveLiveProxy", "mHYAudioPublishReady is true , stopPublishAudio");
                    mHYAudioPublishReady.set(false);
                    mPublisher.stopPublishAudio();
                    mPublisher.startPublishAudio();
                    mHYAudioPublishReady.set(true);
                } else {
                    YCLog.info("HYInteractiveLiveProxy", "mHYAudioPublishReady is false , do nothing");
                }
                mHyEncodeTypeChangeTime += 1;
            }
        });
    }

    /**
     * Reads maxConnectRetryTimes from the dynamic config; a missing or non-numeric value gives -1,
     * which turns the check off. With "3", the fourth link error since the last link notice asks
     * for a new upstream with reason 0.
     */
    private void CheckConnectRetryTimes (){
        String strRetryTimes =  HYSDK.getInstance().getDynamicConfig("maxConnectRetryTimes");
        int nRetryTimes = -1;
        if(strRetryTimes != null){
            try{
                nRetryTimes = Integer.parseInt(strRetryTimes);
            }catch (NumberFormatException e){

            }
        }

        YCLog.info("HYInteractiveLiveProxy", "CheckConnectRetryTimes getDynamicConfig retryTimes: " + nRetryTimes);
        if(nRetryTimes > 0 && m_udpConnectFailTimes > nRetryTimes)
            changePublishStream(false, "", 0);
    }

    /**
     * Keeps a window of block samples (TCP) or loss samples (UDP) and calls changePublishStream
     * when, among more than 5 samples in the window, the share above the threshold is greater than
     * the policy ratio. With 8 samples and 3 above the threshold, 3*100/8 = 37, which is greater
     * than a ratio of 30, so a switch is requested.
     */
    private void CheckTransQuality(boolean isTcpStream, int nBlockValue, int nLossRate) {
        long currentTime = getTickCountLong();
        int cnt = 0;
        int blockCnt = 0;
        StringBuffer logBuffer = new StringBuffer("");

        // After a switch, the old link's samples are discarded before this report is added.
        if (bClearNetHistoryFlag.getAndSet(false)) {
            mTcpBlockHistory.clear();
            mUdpLossRateHistory.clear();
        }

        if (bHasCheckTransQuality == false){
            bHasCheckTransQuality = true;
            synchronized (mHeartBeatLock) {
                if (mHeartBeat != null) {
                    mHeartBeat.setUseAutoswitchPublish(1);
                }
            }
        }
        // Checking goes on; Stop goes on only once its finish tick has passed, and then returns to
        // Checking; Switching returns, so no samples are taken while a request is outstanding.
        if (mSwitchPublishStreamStatus == SwitchPublishStreamStatus.Checking){

        }
        else if(mSwitchPublishStreamStatus == SwitchPublishStreamStatus.Stop){
            if(currentTime > mSwitchPublishStreamFinishStamp)
                mSwitchPublishStreamStatus = SwitchPublishStreamStatus.Checking;
            else
                return;
        }
        else{
            return;
        }

        if(mSwitchPublishStreamStatus != SwitchPublishStreamStatus.Switching) {
            if (nBlockValue >= 0 && true == isTcpStream) {
                mTcpBlockHistory.add(Pair.create(currentTime, nBlockValue));
            }

            if (nLossRate >= 0 && false == isTcpStream) {

                // ignore loss reports from the first 5 seconds after publishing starts
                if(currentTime > mStartPublishStamp + 5000L)
                    mUdpLossRateHistory.add(Pair.create(currentTime, nLossRate));
            }
        }

        if (isTcpStream){
            for(int i = 0 ; i < mTcpBlockHistory.size(); i++){
                Long timeStamp = mTcpBlockHistory.get(i).first;
                Integer blockValue = mTcpBlockHistory.get(i).second;
                // i-- makes up for the removal, so the sample that moved into index i is not
                // skipped.
                if(currentTime > timeStamp + mSwitchPublishStreamPolicy.tcpCalcTime){
                    mTcpBlockHistory.remove(i);
                    i--;
                }
                else {
                    if(blockValue > mSwitchPublishStreamPolicy.blockThreshold){
                        blockCnt++;
                    }
                    if(i == 0){
                        logBuffer.append(blockValue);
                    }
                    else{
                        logBuffer.append(",");
                        logBuffer.append(blockValue);
                    }
                    cnt++;
                }
            }

            // cnt > 5 needs at least six samples in the window. A ratio of 0 or less turns the TCP
            // check off.
            if(cnt > 5 && mSwitchPublishStreamPolicy.tcpRatio > 0 &&
                    (((blockCnt * 100) /cnt) > mSwitchPublishStreamPolicy.tcpRatio)){
                if(mNetWorkBad.get()==true){
                    YCLog.info("HYInteractiveLiveProxy", "CheckTransQuality but user netWork is Bad, no used to switch");
                }
                else{
                    changePublishStream(true, logBuffer.toString() , 1);
                }
            }
        }
        else {
            for(int i = 0 ; i < mUdpLossRateHistory.size(); i++){
                Long timeStamp = mUdpLossRateHistory.get(i).first;
                Integer lossRateValue= mUdpLossRateHistory.get(i).second;
                if(currentTime > timeStamp + mSwitchPublishStreamPolicy.udpCalcTime){
                    mUdpLossRateHistory.remove(i);
                    i--;
                }
                else {
                    if(lossRateValue > mSwitchPublishStreamPolicy.lossThreshold){
                        blockCnt++;
                    }
                    if(i == 0){
                        logBuffer.append(lossRateValue);
                    }
                    else{
                        logBuffer.append(",");
                        logBuffer.append(lossRateValue);
                    }
                    cnt++;
                }
            }

            if(cnt > 5 && mSwitchPublishStreamPolicy.udpRatio > 0 &&
                    (((blockCnt * 100) /cnt) > mSwitchPublishStreamPolicy.udpRatio)){
                if(mNetWorkBad.get()==true){
                    YCLog.info("HYInteractiveLiveProxy", "CheckTransQuality but user netWork is Bad, no used to switch");
                }
                else{
                    changePublishStream(false,  logBuffer.toString() , 1);
                }
            }
        }
    }

    /**
     * Copies the server's thresholds into the policy and resets retryCnt. On error, if neither
     * window was ever set, it retries at once while retryCnt is 3 or less; counting from 0 that is
     * four more requests with no delay between them. Once either window is set, errors keep the
     * old policy.
     */
    private void getBlockThresholdInfo(){
        getStreamManager().getBlockThresholdInfo(
                new HydtStreamManager.IGetBlockThresholdInfoCallBack() {
                    @Override
                    public void onSetParam(ISMObject.BlockThresholdInfo policy) {
                        mSwitchPublishStreamPolicy.tcpCalcTime = policy.tcpCalcTime;
                        mSwitchPublishStreamPolicy.tcpRatio = policy.tcpRatio;
                        mSwitchPublishStreamPolicy.blockThreshold = policy.blockThreshold;
                        mSwitchPublishStreamPolicy.udpCalcTime = policy.udpCalcTime;
                        mSwitchPublishStreamPolicy.udpRatio = policy.udpRatio;
                        mSwitchPublishStreamPolicy.lossThreshold = policy.lossThreshold;
                        mSwitchPublishStreamPolicy.retryCnt = 0;

                        YCLog.info("HYInteractiveLiveProxy", "getBlockThresholdInfo policy:" + policy.toString() );
                    }

                    @Override
                    public void onError(int resCode) {
                        YCLog.error("HYInteractiveLiveProxy", "getBlockThresholdInfo error: resCode:" + resCode);
                        if (mSwitchPublishStreamPolicy.tcpCalcTime > 0 || mSwitchPublishStreamPolicy.udpCalcTime > 0) {

                        } else {
                            if(mSwitchPublishStreamPolicy.retryCnt > 3){

                            }
                            else {
                                mSwitchPublishStreamPolicy.retryCnt ++;
                                innerHYInteractiveLiveProxy.this.getBlockThresholdInfo();
                            }
                        }
                    }
                }
        );
    }

    /**
     * Same pattern as the name-retry timer: at most one task, fired once after 5 s; stopping runs
     * the completion only if a task was pending. Every switchPublishStream stops it, which ends
     * the retry loop changePublishStream starts.
     */
    private synchronized void switchChangePublishStreamTimer(boolean open, final HYInteractiveLiveProxy.OnCompletion completion){
        if(open) {
            if (mChangePublishStreamTask == null && completion != null ) {
                YCLog.info("HYInteractiveLiveProxy", "startChangePublishStreamTimer");
                mChangePublishStreamTask = new TimerTask() {
                    public void run() {
                        mChangePublishStreamTask.cancel();
                        mChangePublishStreamTask = null;
                        completion.onCompletion();
                    }
                };
                mTimer.schedule(mChangePublishStreamTask, 5000L);
            }
        }
        else{
            if(mChangePublishStreamTask != null){
                YCLog.info("HYInteractiveLiveProxy", "stopChangePublishStreamTimer");
                mChangePublishStreamTask.cancel();
                mChangePublishStreamTask = null;
                if(completion!=null)
                    completion.onCompletion();
            }
        }
    }

    /**
     * Packs a dotted IPv4 string with its first octet in the low byte: each step shifts right by 8
     * and puts the next octet in bits 24-31. Octets 1, 2, 3, 4 give 0x04030201. A last octet of
     * 128 or more makes the int negative. A non-numeric part throws NumberFormatException, which
     * is not caught here.
     */
    private static int IpStr2NL(String str) {
        String[] content = str.split(Pattern.quote("."));
        long buf = 0;
        for (String s : content) {
            buf = buf >> 8 | (Long.parseLong(s) << 24);
        }
        YCLog.info("HYInteractiveLiveProxy", "IpStr2NL " + str +" -> (int)" + (int)buf + " (long)" + buf);
        return (int)buf;
    }         // 当前音视频是否开播中

    /**
     * Does nothing unless publishing and outside voice rooms. While link-mic sessions exist it
     * only enters Stop for 20 s. Otherwise it enters Switching and arms a 5 s timer that calls
     * this method again while still Switching, so a request that errors or never answers is sent
     * again. Reason 1 comes from quality checks, reason 0 from link failures.
     */
    private void changePublishStream(boolean isRtmp, String blockInfo, int reason) {
        YCLog.info("HYInteractiveLiveProxy", "changePublishStream isRtmp:" + isRtmp + " blockInfo:" + blockInfo + " reason:" + reason + " enableCnt:" + bEnableSwitchRTMPCnt.get());
        if (!mIsPublishing.get()) {
            return;
        }

        if (isVoiceRoom(mLiveType)) {
            return;
        }
        if (bEnableSwitchRTMPCnt.get() > 0) {
            mSwitchPublishStreamStatus = SwitchPublishStreamStatus.Stop;
            mSwitchPublishStreamFinishStamp = getTickCountLong() + 20 * 1000;
        } else {
            mSwitchPublishStreamStatus = SwitchPublishStreamStatus.Switching;
            switchChangePublishStreamTimer(true, new OnCompletion() {
                @Override
                public void onCompletion() {
                    if (mSwitchPublishStreamStatus == SwitchPublishStreamStatus.Switching) {
                        changePublishStream(isRtmp, blockInfo, reason);
                    }
                }
            });
            final int preStreamType = mRtmpPublishInfo.cdnType;
            Map<String, String> miscInfo = new HashMap<>();
            int tcpCalcTime;
            String rtmpURL;
            String publishIp = "NULL";
            final String curUrl;
            // For RTMP, the first IPv4 literal in the current URL is sent as the publish IP. For
            // UDP, the publisher's connected IP is sent, or "NULL" when not connected.
            if (isRtmp) {
                rtmpURL = mPublisherConfig.getUrl();
                tcpCalcTime = mSwitchPublishStreamPolicy.tcpCalcTime;
                publishIp = "NULL";
                miscInfo.put("RTMP_BLOCK", blockInfo);
                Pattern pattern = Pattern.compile("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)");
                Matcher matcher = pattern.matcher(rtmpURL);
                if (matcher.find()) {
                    publishIp = rtmpURL.substring(matcher.start(), matcher.end());
                }
                curUrl = rtmpURL;
            } else {
                rtmpURL = "HUYA";
                tcpCalcTime = mSwitchPublishStreamPolicy.udpCalcTime;
                miscInfo.put("UDP_LOSS_RATE", blockInfo);
                if (mPublisher.isConnected()) {
                    publishIp = mPublisher.getPublishIpStr();
                }
                curUrl = "HUYA";
            }
            // These keys go into the shared misc info and stay there, so later stream-manager
            // requests carry them too.
            mMiscInfo.put("outPutStreamName", mStreamName);
            mMiscInfo.put("inPutStreamName", mSrcStreamName);
            mMiscInfo.put("confAdditionalParam", mRtmpParam);
            mMiscInfo.put("USE_KEEP", "1");

            getStreamManager().getChangeUpStream(publishIp, "NULL", reason, miscInfo, tcpCalcTime, mRtmpPublishInfo.getCdnType(), mStreamName, mMiscInfo, new HydtStreamManager.IChangeMediaUpStreamCallBack() {
                // The server picked a new upstream and checks go on. Type 5 brings IPs, and the
                // first becomes the expected IP, or 0 when the list is empty. Other types need
                // URLs. After a successful switch the state returns to Checking.
                @Override
                public void onContinue(int streamType, final String url, final Vector<String> urlList, int tll, Map<String, String> miscInfo) {
                    YCLog.info("HYInteractiveLiveProxy", "changePublishStream onContinue urlList size:" + urlList.size());
                    if (mSwitchPublishStreamStatus != SwitchPublishStreamStatus.Switching) {
                        YCLog.error("HYInteractiveLiveProxy", "changePublishStream error: status error" + " switchStatus:" + mSwitchPublishStreamStatus);
                        return;
                    }
                    if (bEnableSwitchRTMPCnt.get() > 0) {
                        YCLog.error("HYInteractiveLiveProxy", "changePublishStream linkMicing" + " PlayCnt:" + bEnableSwitchRTMPCnt.get());
                        mSwitchPublishStreamStatus = SwitchPublishStreamStatus.Stop;
                        mSwitchPublishStreamFinishStamp = getTickCountLong() + 20 * 1000;
                    } else {
                        if (!isHySdk(streamType)) {
                            YCLog.error("HYInteractiveLiveProxy", "changePublishStream error: switch to SW UDP" + " streamType:" + streamType);
                            return;
                        }
                        if (streamType == 5) {               // 该类型下发的是IP列表
                            mRtmpPublishInfo.clearUrlList();
                            if (!urlList.isEmpty()) {
                                String ip = urlList.firstElement();
                                mPublisherConfig.setExpectIp(IpStr2NL(ip));
                            } else {
                                mPublisherConfig.setExpectIp(0);
                            }
                        } else {
                            mRtmpPublishInfo.setUrlList(urlList);
                            mRtmpPublishInfo.saveUrl(url);
                            if (mRtmpPublishInfo.urlList.isEmpty()) {
                                YCLog.error("HYInteractiveLiveProxy", "changePublishStream error: getChangeUpStream RSP urlList is Empty");
                                return;
                            }
                        }
                        // A new additional param from the server replaces mRtmpParam before the
                        // re-login in switchPublishStream uses it.
                        if (miscInfo.containsKey("sAdditionalParam")) {
                            mRtmpParam = miscInfo.get("sAdditionalParam");
                        }
                        if (switchPublishStream(streamType)) {
                            mSwitchPublishStreamStatus = SwitchPublishStreamStatus.Checking;
                            YCLog.info("HYInteractiveLiveProxy", "changePublishStream onContinue: streamType:" + streamType + " rtmpUrl:" + mRtmpPublishInfo.rtmUrl);
                            synchronized (mActEventLock) {
                                if (mActEvent != null) {
                                    mActEvent.setSwitchFromUrl(curUrl);
                                    mActEvent.setSwitchToUrl(mRtmpPublishInfo.getRtmUrl().length() < 2 ? "HUYA" : mRtmpPublishInfo.getRtmUrl());
                                    if (reason == 0) {
                                        mActEvent.setSwitchInfo("LINK_ERROR");
                                    } else {
                                        mActEvent.setSwitchInfo((isRtmp ? "RTMP_BLOCK" : "UDP_LOSS_RATE") + blockInfo);
                                    }
                                }
                            }

                            if (mReportAct == null) {
                                mReportAct = new ReportAct();
                            }
                            mReportAct.reportSwitchPublish();

                            if (reason == 1) {
                                callBackOnChangePublishStream(preStreamType, streamType, isRtmp ? ChangePublishReason.kLinkQualityBadBlock : ChangePublishReason.kLinkQualityBadLoss, false);
                            } else {
                                if (mIsPublishing.get()) {
                                    callBackOnChangePublishStream(preStreamType, streamType, ChangePublishReason.kLinkBroken, false);
                                } else {
                                    callBackOnChangePublishStream(preStreamType, streamType, ChangePublishReason.kLinkOpenFail, false);
                                }
                            }
                        } else {
                            mSwitchPublishStreamStatus = SwitchPublishStreamStatus.Stop;
                            mSwitchPublishStreamFinishStamp = getTickCountLong() + 20 * 1000;
                            YCLog.error("HYInteractiveLiveProxy", "changePublishStream error: switchPublishStream return false:");
                        }
                    }
                }

                // The server says stay: checks pause for tll ms, and the retry timer is stopped so
                // no new request is sent.
                @Override
                public void onKeep(int tll) {
                    YCLog.info("HYInteractiveLiveProxy", "changePublishStream onKeep TLL:" + tll);
                    mSwitchPublishStreamStatus = SwitchPublishStreamStatus.Stop;
                    mSwitchPublishStreamFinishStamp = getTickCountLong() + tll;
                    switchChangePublishStreamTimer(false, null);
                }

                // Like onContinue, but the switch ends checking for tll ms, any running
                // switch-quality estimate is first reported as stopped, and the link-failure
                // callbacks pass notStartPublish as true.
                @Override
                public void onStop(final int streamType, final String url, final Vector<String> urlList, final int tll, Map<String, String> miscInfo) {
                    switchSwitchStreamTimer(false, new OnCompletion() {
                        @Override
                        public void onCompletion() {
                            if (mEstimatingSwitchQuality.get()) {
                                reportSwitchStreamQuality(SwitchSteamQualiay.SwitchStreamStoped.ordinal());
                                mEstimatingSwitchQuality.set(false);
                                YCLog.info("HYInteractiveLiveProxy", "stopSwitchStreamTimer  SwitchStreamStoped");
                            }
                        }
                    });

                    YCLog.info("HYInteractiveLiveProxy", "changePublishStream onStop urlList size:" + urlList.size());
                    if (mSwitchPublishStreamStatus != SwitchPublishStreamStatus.Switching) {
                        YCLog.error("HYInteractiveLiveProxy", "changePublishStream error: status error" + " switchStatus:" + mSwitchPublishStreamStatus);
                        return;
                    }
                    if (bEnableSwitchRTMPCnt.get() > 0) {
                        YCLog.error("HYInteractiveLiveProxy", "changePublishStream linkMicing" + " PlayCnt:" + bEnableSwitchRTMPCnt.get());
                        mSwitchPublishStreamStatus = SwitchPublishStreamStatus.Stop;
                        mSwitchPublishStreamFinishStamp = getTickCountLong() + 20 * 1000;
                    } else {
                        if (!isHySdk(streamType)) {
                            YCLog.error("HYInteractiveLiveProxy", "changePublishStream error: switch to SW UDP" + " streamType:" + streamType);
                            return;
                        }
                        if (streamType == 5) {               // 该类型下发的是IP列表
                            mRtmpPublishInfo.clearUrlList();
                            if (!urlList.isEmpty()) {
                                String ip = urlList.firstElement();
                                mPublisherConfig.setExpectIp(IpStr2NL(ip));
                            } else {
                                mPublisherConfig.setExpectIp(0);
                            }
                        } else {
                            mRtmpPublishInfo.setUrlList(urlList);
                            mRtmpPublishInfo.saveUrl(url);
                            if (mRtmpPublishInfo.urlList.isEmpty()) {
                                YCLog.error("HYInteractiveLiveProxy", "changePublishStream error: getChangeUpStream RSP urlList is Empty");
                                return;
                            }
                        }
                        if (miscInfo.containsKey("sAdditionalParam")) {
                            mRtmpParam = miscInfo.get("sAdditionalParam");
                        }
                        if (switchPublishStream(streamType)) {
                            mSwitchPublishStreamStatus = SwitchPublishStreamStatus.Stop;
                            mSwitchPublishStreamFinishStamp = getTickCountLong() + tll;
                            YCLog.info("HYInteractiveLiveProxy", "changePublishStream onStop: streamType:" + streamType + " rtmpUrl:" + mRtmpPublishInfo.rtmUrl + " TLL:" + tll);
                            synchronized (mActEventLock) {
                                if (mActEvent != null) {
                                    mActEvent.setSwitchFromUrl(curUrl);
                                    mActEvent.setSwitchToUrl(mRtmpPublishInfo.getRtmUrl().length() < 2 ? "HUYA" : mRtmpPublishInfo.getRtmUrl());
                                    if (reason == 0) {
                                        mActEvent.setSwitchInfo("LINK_ERROR");
                                    } else {
                                        mActEvent.setSwitchInfo((isRtmp ? "RTMP_BLOCK" : "UDP_LOSS_RATE") + blockInfo);
                                    }
                                }
                            }

                            if (mReportAct == null) {
                                mReportAct = new ReportAct();
                            }
                            mReportAct.reportSwitchPublish();

                            if (reason == 1) {
                                callBackOnChangePublishStream(preStreamType, streamType, isRtmp ? ChangePublishReason.kLinkQualityBadBlock : ChangePublishReason.kLinkQualityBadLoss, false);
                            } else {
                                if (mIsPublishing.get()) {
                                    callBackOnChangePublishStream(preStreamType, streamType, ChangePublishReason.kLinkBroken, true);
                                } else {
                                    callBackOnChangePublishStream(preStreamType, streamType, ChangePublishReason.kLinkOpenFail, true);
                                }
                            }
                        } else {
                            mSwitchPublishStreamStatus = SwitchPublishStreamStatus.Stop;
                            mSwitchPublishStreamFinishStamp = getTickCountLong() + tll;
                            YCLog.error("HYInteractiveLiveProxy", "changePublishStream error: switchPublishStream return false:");
                        }
                    }
                }

                // Errors and failures are only logged. The 5 s timer armed above sends the request
                // again while the state is still Switching.
                @Override
                public void onError(int code) {
                    YCLog.error("HYInteractiveLiveProxy", "changePublishStream error: getChangeUpStream error code:" + code);
                }

                @Override
                public void onFail() {
                    YCLog.error("HYInteractiveLiveProxy", "changePublishStream error: getChangeUpStream fail");
                }

            });
        }
    }


    private void callBackOnChangePublishStream(int preStreamType, int streamType, ChangePublishReason reason, boolean notStartPublish) {
        YCLog.info("HYInteractiveLiveProxy", "hysdk callBackOnChangePublishStream handlers:" + mHandlerList);
        for (EventHandler handler : mHandlerList) {
            handler.onChangePublishStream(preStreamType, streamType, reason, notStartPublish);
        }
    }

    /**
     * Acts only while publishing. With no candidate URLs it asks the server for a new upstream
     * with reason 0. Otherwise it logs in again on the same cdn type through switchPublishStream,
     * reporting kLinkBroken if the link had connected and kLinkOpenFail if not. Handlers always
     * get kRtmpReconnect.
     */
    private void rtmpReconnect() {
        if (!mIsPublishing.get()) {
            return;
        }
        YCLog.info("HYInteractiveLiveProxy", "rtmpReconnect urtList size = " + mRtmpPublishInfo.urlList.size());
        if (mRtmpPublishInfo.urlList.size() == 0) {
            changePublishStream(true, "", 0);
        } else {
            synchronized (mActEventLock) {
                if (mActEvent != null) {
                    mActEvent.setSwitchFromUrl("HUYA");
                    mActEvent.setSwitchToUrl("HUYA");
                    mActEvent.setSwitchInfo("LINK_ERROR");
                }
            }
            switchPublishStream(mRtmpPublishInfo.getCdnType());
            callBackOnChangePublishStream(mRtmpPublishInfo.getCdnType(), mRtmpPublishInfo.getCdnType(), mPublishSuccess.get() ? ChangePublishReason.kLinkBroken : ChangePublishReason.kLinkOpenFail, false);
            if (mReportAct == null) {
                mReportAct = new ReportAct();
            }
            mReportAct.reportSwitchPublish();
        }
        for (EventHandler handler : mHandlerList) {
            handler.onPublishLinkStatus(PublishLinkStatus.kRtmpReconnect, mPublishSuccess.get() ? PublishSuccessStatus.kConnecting : PublishSuccessStatus.kLinkError);
        }
    }

    /**
     * Logs the publisher in again on cdnType and returns false when not publishing or when a non-5
     * type has no URL. It stops the change-retry timer, logs out, and flags old samples for
     * clearing. It then points the info and config at UDP (5) or the first RTMP URL, records the
     * stream type, logs in again and refreshes or stops the cloud mix.
     */
    private boolean switchPublishStream(int cdnType) {
        if (!mIsPublishing.get()) {
            return false;
        }

        YCLog.info("HYInteractiveLiveProxy", "switchPublishStream streamType = "+ cdnType);
        if (cdnType != 5 && mRtmpPublishInfo.urlList.isEmpty()) {
            YCLog.error("HYInteractiveLiveProxy", "switchPublishStream error: RTMP publish without url");
            return false;
        }

        switchChangePublishStreamTimer(false, null);

        mPublisher.logOut();
        bClearNetHistoryFlag.set(true);

        // Type 5 only switches the config to UDP and leaves the URL as it was. The IPv4 notice to
        // handlers is sent only for RTMP targets.
        if (cdnType == 5) {
            mRtmpPublishInfo.setStreamName(mStreamName);
            mRtmpPublishInfo.setCdnType(cdnType);
            mRtmpPublishInfo.setFirstRtmpUrl();
            mPublisherConfig.setType(HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH);
        } else {
            mRtmpPublishInfo.setStreamName(mStreamName);
            mRtmpPublishInfo.setCdnType(cdnType);
            mRtmpPublishInfo.setParam(mRtmpParam);
            mRtmpPublishInfo.setFirstRtmpUrl();

            mPublisherConfig.setType(HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH);
            mPublisherConfig.setUrl(mRtmpPublishInfo.getRtmUrl());

            // first IPv4 address found in the publish url
            String url = mRtmpPublishInfo.getRtmUrl();
            String regEx = "((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)";
            Pattern pat = Pattern.compile(regEx);
            Matcher mat = pat.matcher(url);
            String ip = "";
            if (mat.find()) {
                ip = url.substring(mat.start(), mat.end());
            }
            for (HYInteractiveLiveProxy.EventHandler handler : mHandlerList) {
                handler.onChangePublishStreamWithIp(mPublishIp, ip);
            }
            mPublishIp = ip;
        }

        setStreamType(cdnType);
        synchronized (mHeartBeatLock) {
            if(mHeartBeat != null) {
                mHeartBeat.setStreamType(cdnType);
            }
        }


        internalHuyaStartPublish();

        // Role-1 users bring the cloud mix in line with the new protocol, as internalStartPublish
        // does.
        if (mRole == 1 && mMixMediaInputVec != null && mMixResourceInputVec != null) {
            boolean isYYCReset = mPublisherConfig.getType() == HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH;
            if (!isYYCReset) {
                internalUpdateCloudMixParam();
            } else {
                mPublisher.stopPublishCloudMix();
            }
        }

        // A switch still being estimated is reported as failed, because a new switch replaced it.
        // A new 10-minute (600000 ms) estimate then starts, and it reports success if no switch or
        // server stop comes first.
        switchSwitchStreamTimer(false, new OnCompletion() {
            @Override
            public void onCompletion() {
                if (mEstimatingSwitchQuality.get()) {
                    reportSwitchStreamQuality(SwitchSteamQualiay.SwichStreamFailed.ordinal());
                    mEstimatingSwitchQuality.set(false);
                    YCLog.info("HYInteractiveLiveProxy", "stopSwitchStreamTimer  SwichStreamFailed");
                }
            }
        });
        mEstimatingSwitchQuality.set(true);

        switchSwitchStreamTimer(true, new OnCompletion() {
            @Override
            public void onCompletion() {
                mEstimatingSwitchQuality.set(false);
                reportSwitchStreamQuality(SwitchSteamQualiay.SwichStreamSuccess.ordinal());
                YCLog.info("HYInteractiveLiveProxy", "SwitchSteamQualiay SwichStreamSuccess");
            }
        });

        return true;
    }


    /**
     * Monotonic milliseconds from System.nanoTime. The finish, login and sample tick stamps all
     * use it, so they are compared only with each other and never with currentTimeMillis.
     */
    public static long getTickCountLong() {
        return System.nanoTime() / 1000000L;
    }

    /**
     * At most one estimate is pending. Stopping runs the completion only when a task was pending,
     * which is how callers report the outcome of the previous estimate.
     */
    private synchronized void switchSwitchStreamTimer(boolean fSwitch, final OnCompletion cb) {
        if (fSwitch) {
            if (mSwitchStreamTask == null && cb != null) {
                mSwitchStreamTask = new TimerTask() {
                    public void run() {
                        mSwitchStreamTask.cancel();
                        mSwitchStreamTask = null;

                        cb.onCompletion();
                    }
                };
                mTimer.schedule(mSwitchStreamTask, 600000L);
            }
        } else {
            if (mSwitchStreamTask != null) {
                mSwitchStreamTask.cancel();
                mSwitchStreamTask = null;

                if (cb != null) {
                    cb.onCompletion();
                }
            }
        }
    }


    /**
     * RTMP cdn types report the URL, and every other type reports the last publish IP.
     */
    private String getPublishExtraInfo() {
        String extraInfo;
        if (isRtmp(mRtmpPublishInfo.getCdnType())) {
            extraInfo = mRtmpPublishInfo.getRtmUrl();
        } else {
            extraInfo = mPublishIp;
        }
        return extraInfo;
    }

    /**
     * Statuses other than the four failures map to the success ordinal.
     */
    private int converPublishErrorCode(IHYLivePublishListener.PublishStatus status) {
        if (status == IHYLivePublishListener.PublishStatus.kBadUrl) {
            return PublishStreamError.PublishBadUrl.ordinal();
        } else if (status == IHYLivePublishListener.PublishStatus.kConnectError) {
            return PublishStreamError.PublishConnectError.ordinal();
        } else if (status == IHYLivePublishListener.PublishStatus.kInvalidStream) {
            return PublishStreamError.PublishInvalidStream.ordinal();
        } else if (status == IHYLivePublishListener.PublishStatus.kWaitTimeout) {
            return PublishStreamError.PublishTimeout.ordinal();
        } else {
            return PublishStreamError.PublishStreamSuccess.ordinal();
        }
    }

    /**
     * The three report helpers below create the activity reporter on first use and attach the
     * current cdn type and the upstream details from getPublishExtraInfo.
     */
    private void reportPublishFailed(boolean result, int errorType) {
        if (mReportAct == null) {
            mReportAct = new ReportAct();
        }
        String extraInfo = getPublishExtraInfo();
        mReportAct.reportPublishFailed(result, mRtmpPublishInfo.getCdnType(), errorType, extraInfo);
    }


    private void reportStreamDisconnected(int errorType) {
        if (mReportAct == null) {
            mReportAct = new ReportAct();
        }
        String extraInfo = getPublishExtraInfo();
        mReportAct.reportStreamDisconnected(mRtmpPublishInfo.getCdnType(), errorType, extraInfo);
    }


    private void reportSwitchStreamQuality(int type) {
        if (mReportAct == null) {
            mReportAct = new ReportAct();
        }
        String extraInfo = getPublishExtraInfo();
        mReportAct.reportSwitchStreamQuality(type, mRtmpPublishInfo.getCdnType(), extraInfo);
    }

    /**
     * Every 100 ms, starting after 100 ms, handlers get one array and its sum: the local level
     * first, then each player's speaking volume. Local 30 with players at 10 and 20 gives three
     * entries and a total of 60. The list is logged every 100th run, about every 10 s.
     * startPublish and startPlay start the task, and only leave stops it.
     */
    private synchronized void switchGetAudioVolumeTimer(boolean fSwitch) {
        if (fSwitch) {
            if (mAudioVolumeTask == null) {
                YCLog.info("HYInteractiveLiveProxy", "startCallbackVolumeTimer");
                mAudioVolumeTask = new TimerTask() {
                    private int logCnt = 0;
                    public void run() {
                        logCnt++;
                        String log = "";

                        Vector<AudioVolumeInfo> vec = new Vector<>();
                        AudioVolumeInfo info = mPublishAudioVolumeInfo;
                        int totalVolume = 0;
                        vec.addElement(info);
                        totalVolume += info.volume;
                        log += " [" + info.uid + ":" + info.volume + "] ";

                        synchronized (mPlayerListLock) {
                            Iterator<Map.Entry<Long, HYLivePlayer>> ter = mHYLivePlayers.entrySet().iterator();
                            while (ter.hasNext()) {
                                Map.Entry<Long, HYLivePlayer> entry = ter.next();
                                if (entry.getValue() == null)
                                    continue;
                                info = new AudioVolumeInfo();
                                info.uid = entry.getKey();
                                info.volume = entry.getValue().getSpeakVolume();
                                vec.addElement(info);
                                totalVolume += info.volume;
                                log += " [" + info.uid + ":" + info.volume + "] ";
                            }
                        }
                        AudioVolumeInfo[] infos = new AudioVolumeInfo[vec.size()];
                        vec.copyInto(infos);
                        if (logCnt == 100) {
                            logCnt = 0;
                            YCLog.info("HYInteractiveLiveProxy", "onVolumeIndication " + log);
                        }
                        Iterator<EventHandler> ite = mHandlerList.iterator();
                        while (ite.hasNext()) {
                            EventHandler handler = ite.next();
                            handler.onVolumeIndication(infos, totalVolume);
                        }
                    }
                };
                mTimer.schedule(mAudioVolumeTask, 100L, 100L);
            }
        } else {
            if (mAudioVolumeTask != null) {
                YCLog.info("HYInteractiveLiveProxy", "huyaStopPlay stopGetAudioVolumeTimer");
                mAudioVolumeTask.cancel();
                mAudioVolumeTask = null;
            }
        }
    }



    /**
     * Whether the given cdn type is handled by the Huya SDK.
     */
    @Override
    public boolean isHySdk(int cdnType) {
        // Only 20, 21 and -1 are rejected; -1 is the cdn type set by the RTMP fallback in
        // startPublish.
        return !(cdnType == 20
                || cdnType == 21
                || cdnType == -1);
    }

    /**
     * Stream info list notices are ignored.
     */
    @Override
    protected void onStreamInfoListNotify(String s) {
    }
}
