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

public class innerHYInteractiveLiveProxy extends HYInteractiveLiveProxy {

    private class UserRoomInfo {
        long uid;
        ArrayList<Long> roomList = new ArrayList<>();
    }

    private static final String TAG = "HYInteractiveLiveProxy";
    private static final int USER_JOIN = 1;
    private static final int USER_OFFLINE = 2;
    private static final int handle_updateCloudMixParam = 1;

    private long mRoomId;
    private long mUid = 0L;
    private int mRole = 0;
    private String mStreamName;
    private String mSrcStreamName;
    private long mCrossRoomId;
    private long mCrossUid;
    private String mRtmpParam;
    private long mSeqId;
    private SwitchPublishStreamStatus mSwitchPublishStreamStatus = SwitchPublishStreamStatus.Stop;
    private SwitchPublishStreamPolicy mSwitchPublishStreamPolicy = new SwitchPublishStreamPolicy();
    private long mSwitchPublishStreamFinishStamp = 0L;
    private long mStartPublishStamp = 0L;
    private long mAppPublishId = 0L;
    private String mPublishIp = "";
    private AtomicBoolean bClearNetHistoryFlag = new AtomicBoolean(false);
    private AtomicInteger bEnableSwitchRTMPCnt = new AtomicInteger(0);
    private boolean bHasCheckTransQuality = false;
    private Map<String, String> mMiscInfo = new HashMap<>();
    private HYLivePublisher mPublisher = null;
    private boolean mVideoEncodingStartedHysdk = false;
    private Map<Long, HYLivePlayer> mHYLivePlayers = null;
    private final Object mPlayerListLock = new Object();
    private String mMixStreamName = null;
    private AtomicBoolean mIsPublishing = new AtomicBoolean(false);
    private AtomicBoolean misInteractiveMode = new AtomicBoolean(false);
    private StreamController.LiveType mLiveType = StreamController.LiveType.LIVE_TYPE_VIDEO_LIVE;
    private AtomicBoolean mJoinRoom = new AtomicBoolean(false);
    /**
     * A copy-on-write list lets callbacks iterate the handlers while others are added or removed
     * from other threads.
     */
    private List<EventHandler> mHandlerList = new CopyOnWriteArrayList<>();
    private Map<Long, OnSnapshotListener> mSnapshotListeners = new ConcurrentHashMap<>();
    private String mBGMUrl = "";
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile Vector<MixMediaInput> mMixMediaInputVec = new Vector<>();
    private volatile Vector<MixResInput> mMixResourceInputVec = new Vector<>();
    private volatile MixLayoutInput mMixLayoutInput = null;
    private HYLivePublisherConfig mPublisherConfig = new HYLivePublisherConfig();
    private HYLivePublisherConfig mAppPublisherConfig = new HYLivePublisherConfig();
    private long mFrameIn = 0L;
    private long mCurrentTs = 0L;
    private Object mHeartBeatLock = new Object();
    private Object mActEventLock = new Object();
    private WrapperHeartbeatReport.Heartbeat mHeartBeat = null;
    private WrapperActEventReport.ActEvent mActEvent = null;
    private ReportTask mReportTask = null;
    private ReportAct mReportAct = null;
    private Object mJoinUsesLock = new Object();
    private LongSparseArray<UserRoomInfo> mJoinUsers = new LongSparseArray<>();
    private EMediaType eMediaType = EMediaType.EMedia_LowLatency;
    private Timer mTimer = null;
    private TimerTask mAudioVolumeTask = null;
    private TimerTask mGetStreamNameTask = null;
    private TimerTask mChangePublishStreamTask = null;
    private TimerTask mSwitchStreamTask = null;
    private boolean mAudioRenderStart = false;
    private boolean debugRtmp = false;
    private RtmpPublishInfo mRtmpPublishInfo = new RtmpPublishInfo();
    private HYSdkApplication.AppHandler mAppHandler = null;
    private AtomicBoolean mEstimatingSwitchQuality = new AtomicBoolean(false);
    private AtomicBoolean mPublishSuccess = new AtomicBoolean(false);
    private AtomicBoolean mHYAudioPublishReady = new AtomicBoolean(false);
    private int mHyEncodeTypeChangeTime = 0;
    private AudioVolumeInfo mPublishAudioVolumeInfo = new AudioVolumeInfo();
    private long mLastUpdateCloudTime = 0L;
    private int m_udpConnectFailTimes = 0;
    private AtomicInteger mCurBitRate = new AtomicInteger(0);
    private AtomicBoolean mNetWorkBad = new AtomicBoolean(false);
    private ArrayList<Pair<Long, Integer>> mTcpBlockHistory = new ArrayList<>();
    private ArrayList<Pair<Long, Integer>> mUdpLossRateHistory = new ArrayList<>();
    private Map<String, Map<String, String>> mCloudTaskMap = new HashMap<>();
    private boolean mEnableNewCloud = false;

    public innerHYInteractiveLiveProxy(Context context, int type) {
        init(context, type);
    }

    @Override
    public void release() {
        // The timer is cancelled first so no scheduled retry or timer task runs after the
        // publisher below is released.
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

    @Override
    public boolean isUseHysdk() {
        // Stream types 20 and 21 return false, and every other type returns true.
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

    @Override
    public void setMiscInfo(Map<String, String> miscInfo) {

        if(null == miscInfo) {
            YCLog.info(TAG, "setMiscInfo miscInfo is null !!");
            return;
        }
        YCLog.info(TAG, "setMiscInfo miscInfo="+miscInfo.toString());
        // New entries are merged into the existing map. Equal keys are overwritten, and keys
        // absent from miscInfo are kept.
        for (Map.Entry<String,String> item : miscInfo.entrySet()) {
            mMiscInfo.put(item.getKey(),item.getValue());
        }
    }

    @Override
    public void startLastmileProbeTest(long roomId, int role, OnCallResult iCallResult) {
        YCLog.info(TAG, "Api##startLastmileProbeTest roomId:"+roomId+" role:"+role);
        // The probe runs only in low latency mode. Otherwise, and when there is no publisher, the
        // callback gets -1.
        if(eMediaType != EMediaType.EMedia_LowLatency) {
            YCLog.info(TAG, "startLastmileProbeTest only support in lowLatency mode!!");
            if (iCallResult != null)
                iCallResult.OnCallResult(-1);
            return;
        }

        readDynamicConfig();

        int nRet = -1;

        if (null != mPublisher) {
            // This replaces the publisher's config with a default one and replaces its publish
            // listener. Quality results arrive later through the event handlers, while iCallResult
            // only reports whether the test was started.
            mPublisher.setConfig(new HYLivePublisherConfig());

            mPublisher.setPublishListener(new HYLivePublishListenerAdapter() {
                @Override
                public void onUploadTestReport(int i) {
                    lastmileQuality ret = lastmileQuality.QUALITY_UNKNOWN;
                    if (i == HYConstant.uploadTestResult.testHighQuality.value) {
                        ret = lastmileQuality.QUALITY_EXCELLENT;
                    } else if (i == HYConstant.uploadTestResult.testMidQuality.value) {
                        // Mid quality maps to QUALITY_POOR. Error and any unrecognised value map
                        // to QUALITY_UNKNOWN.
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

    @Override
    public void setPublisherConfig(String streamName, HYLivePublisherConfig config)
    {
        YCLog.info(TAG, "Api##setPublisherConfig streamName:"+streamName+" config:"+config);
        mStreamName = streamName;

        // An empty stream name leaves the previous mix and source names in place. For "room1", the
        // mix name is "room1" and the source name is "room1-src".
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

    @Override
    public void joinEx(long roomId, long uid, int role, OnCompletion completion, StreamController.LiveType liveType) {
        YCLog.info(TAG, "Api##joinEx liveType:" + liveType);
        // The live type must be stored before join, because join reads it for the reports and, on
        // a first join, to choose the media type.
        mLiveType = liveType;
        join(roomId, uid, role, completion);
    }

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

        // Only the first join after the flag was cleared gets past here. Every later join still
        // updates the heartbeat, act event, room, uid and role above, and clears the joined users.
        // It then returns without running doJoin, recomputing the media type or calling the
        // completion.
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

        // Not-low-latency media joins with stream type 15. Every other media type uses 5.
        int type = 5;
        if(eMediaType == EMediaType.EMedia_NotLowLatency){
            type = 15;
        }

        YCLog.warn(TAG, "join with streamName, not need getPublsihInfo, use streamType:%d", type);
        doJoin(roomId, uid, type);

        // The report task is created once, so its start time is that of the first join. Cancelling
        // before posting leaves a single pending report, 20 s out.
        if (mReportTask == null) {
            mReportTask = new ReportTask(System.currentTimeMillis());
        }
        mReportTask.start();
        ReportWorker.getInstance().cannel(mReportTask);
        ReportWorker.getInstance().post(mReportTask, 20000);

        // The completion runs synchronously on the calling thread after doJoin.
        if(null != completion) {
            completion.onCompletion();
        }
    }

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
                // The join flag is checked again here because the room may be left while the
                // request is in flight.
                if(!mJoinRoom.get()) {
                    YCLog.info(TAG, "getStreamNameByServer roomId:"+mRoomId+" JoinRoom is false");
                    return;
                }

                // A stream name set meanwhile, for example by setPublisherConfig, wins over the
                // server's. An empty name from the server is ignored, and the completion is not
                // run.
                if (!TextUtils.isEmpty(mStreamName) || TextUtils.isEmpty(newStreamName)) {
                    return;
                }

                YCLog.info(TAG, "getStreamNameByServer success streamName:"+newStreamName);

                mStreamName = newStreamName;
                // If the server gives no source name, it is derived by suffix, for example "abc"
                // becomes "abc-src". The mix name always equals the stream name.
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
                YCLog.info(TAG, "getStreamNameByServer getPublishInfo error resCode:+ " + resCode + "  ,wait for retry");
                // Each failure schedules another full request 3 s later. This repeats while the
                // room stays joined and no stream name is set. The completion runs only on
                // success.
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
     * This is synchronized, so at most one retry task is pending. A start while a task is pending
     * is dropped along with its completion. A stop cancels the pending task and runs the given
     * completion at once. A stop with nothing pending does nothing.
     */
    private synchronized void switchStreamNameTimer(boolean bStart, final OnCompletion completion) {
        if (bStart) {
            if (mGetStreamNameTask == null && completion != null) {
                mGetStreamNameTask = new TimerTask() {
                    @Override
                    public void run() {
                        // The task clears its own reference before calling the completion. That
                        // completion may retry and call this method with bStart true again, and
                        // that call must see no pending task to schedule the next one.
                        mGetStreamNameTask.cancel();
                        mGetStreamNameTask = null;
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

}
