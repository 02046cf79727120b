package com.dallevex.wrapper;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.google.gson.Gson;
import com.dallevex.hydt.modules.StreamManagement.HydtStreamManager;
import com.dallevex.hydt.modules.StreamManagement.StreamController;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePublisher;
import com.dallevex.sdk.api.HYLivePublisherConfig;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.wrapper.bean.RtmpPublishInfo;
import com.dallevex.wrapper.cloudmix.CloudMixBean;
import com.dallevex.wrapper.cloudmix.InputStreamListBean;
import com.dallevex.wrapper.cloudmix.OutStreamBean;
import com.dallevex.wrapper.constant.EMediaType;
import com.dallevex.wrapper.constant.PublishStreamError;
import com.dallevex.wrapper.constant.RtmpPublishStatus;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class innerHYInteractiveLiveProxy extends HYInteractiveLiveProxy {
    private static final String LOG_TAG = "HYInteractiveLiveProxy";
    private long mRoomId;
    private String mStreamName;
    private String mSrcStreamName;
    private long mSeqId;
    private String mRtmpParam;
    private long mAppPublishId = 0;
    private String mPublishIp = "";

    private AtomicInteger bEnableSwitchRTMPCnt = new AtomicInteger(0);
    private boolean bHasCheckTransQuality = false;
    private Map<String, String> mMiscInfo = new HashMap<>();

    private HYLivePublisher mPublisher = null;
    private boolean mVideoEncodingStartedHysdk = false;

    private long mUid = 0;
    private long mCrossRoomId;
    private long mCrossUid;

    private AtomicBoolean mIsPublishing = new AtomicBoolean(false);
    private AtomicBoolean misInteractiveMode = new AtomicBoolean(false);
    private StreamController.LiveType mLiveType = StreamController.LiveType.LIVE_TYPE_VIDEO_LIVE;

    private AtomicBoolean mJoinRoom = new AtomicBoolean(false);
    private List<EventHandler> mHandlerList = new CopyOnWriteArrayList<EventHandler>();
    private Map<String, Map<String, String>> mCloudTaskMap = new HashMap<>();

    private int mRole = 0;
    private HYLivePublisherConfig mPublisherConfig = new HYLivePublisherConfig();

    private long mFrameIn = 0;
    private long mCurrentTs = 0;

    private Object mHeartBeatLock = new Object();
    private Object mActEventLock = new Object();
    private WrapperHeartbeatReport.Heartbeat mHeartBeat = null;
    private WrapperActEventReport.ActEvent mActEvent = null;
    private ReportTask mReportTask = null;
    private ReportAct mReportAct = null;

    private Object mJoinUsesLock = new Object();
    private LongSparseArray<UserRoomInfo> mJoinUsers = new LongSparseArray<>();

    private EMediaType eMediaType = EMediaType.EMedia_LowLatency;

    private RtmpPublishInfo mRtmpPublishInfo = new RtmpPublishInfo();
    private AtomicBoolean mPublishSuccess = new AtomicBoolean(false);
    private AtomicInteger mCurBitRate = new AtomicInteger(0);

    @Override
    public void leave() {
        YCLog.info(LOG_TAG, "Api##leave roomId:%d role:%d", mRoomId, mRole);
        // Cleared first, so getPublishInfo callbacks still in flight return without publishing.
        mJoinRoom.set(false);

        switchGetAudioVolumeTimer(false);
        switchStreamNameTimer(false, null);


        // Channel teardown waits until the cross-room stop has completed. mRoomId is zeroed inside
        // the callback, so a repeated leave() skips stopPublish and leaveChannelHysdk.
        internalStopCrossRoom(new OnCompletion() {
            @Override
            public void onCompletion() {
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
        // The pending report is cancelled and stopped, then posted once more. The heartbeat is
        // cleared in a job posted after it, on the report worker rather than on the caller's
        // thread.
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

    @Override
    public void startPublish(final OnCompletion completion) {
        startPublish(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC, completion);
    }

    @Override
    public void startPublish(HYConstant.PUBLISH_SOURCE publishSource, final OnCompletion completion) {
        mPublisherConfig.setAudioSource(publishSource);

        YCLog.info(LOG_TAG, "Api##startPublish Name:%s config:%s", mStreamName, mPublisherConfig);
        // A publish already running counts as success, so the completion is still called. The
        // getStreamManager() == null path below returns without calling it.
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

        String publisherConfigUrl = mPublisherConfig.getUrl();
        String param = publisherConfigUrl.equals("") ? "" : "&" + publisherConfigUrl.substring(publisherConfigUrl.indexOf("?") + 1);

        mCurBitRate.set(0);

        getStreamNameByServer(String.valueOf(mRoomId), mRole, peerRoomId, mCrossUid, new OnCompletion() {
            @Override
            public void onCompletion() {

                // mMiscInfo is never cleared here, so the source name from the previous publish
                // goes with every later request.
                if (!TextUtils.isEmpty(mSrcStreamName)) {
                    // SrcStreamName
                    mMiscInfo.put("SrcStreamName", mSrcStreamName);
                }


                getStreamManager().getPublishInfo(String.valueOf(mRoomId), mStreamName, param,
                        mPublisherConfig.getCurCodeRate(), mPublisherConfig.getVideoWidth(), mPublisherConfig.getVideoHight(),
                        mRole, peerRoomId, mCrossUid, eMediaType.getValue(), mMiscInfo, new HydtStreamManager.IGetPublishInfoCallBack() {
                            @Override
                            public void onSuccess(String strStreamName, long lSeqId, String strParam, int streamType, String publishUrl, Map<String, String> miscInfo) {
                                // The user may have called leave() while the request was in
                                // flight. leave() clears mJoinRoom first, so a late answer is
                                // dropped here.
                                if (!mJoinRoom.get()) {
                                    YCLog.info(LOG_TAG, "startPublish roomId:%d JoinRoom is false", mRoomId);
                                    return;
                                }

                                // Any stream type that isHySdk rejects is replaced by 5, so the
                                // branches below always see a type this class can publish.
                                if (!isHySdk(streamType)) {
                                    YCLog.info(LOG_TAG, "startPublish getPublishInfo success but streamType = " + streamType);
                                    streamType = 5;
                                }

                                YCLog.info(LOG_TAG, "startPublish getPublishInfo success streamType = " + streamType + ", streamName=" + strStreamName + " ,isPublishing:" + mIsPublishing + " ,url=" + publishUrl + " ,param=" + strParam + " ,miscInfo=" + miscInfo);
                                // Checked again because getPublishInfo answers asynchronously. Two
                                // startPublish calls can both pass the first check before either
                                // callback runs.
                                if (mIsPublishing.get()) {
                                    if (completion != null) {
                                        completion.onCompletion();
                                    }
                                    YCLog.warn(LOG_TAG, "mIsPublishing is true,return!!!");
                                    return;
                                }

                                // Set before internalStartPublish so that any later success or
                                // error callback takes the early return above instead of
                                // publishing twice.
                                mIsPublishing.set(true);

                                mRtmpPublishInfo.setCdnType(streamType);
                                mRtmpPublishInfo.setStreamName(strStreamName);
                                mRtmpPublishInfo.setParam(strParam);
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

                                    // Handlers get the previous IP and then the new one.
                                    // mPublishIp is only updated after the loop, so the old value
                                    // is what they see.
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

                                mStreamName = strStreamName;
                                // Falls back to the stream name plus "-src", so "abc" becomes
                                // "abc-src". The value is sent as SrcStreamName in the misc info
                                // of the next publish request.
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

                            @Override
                            public void onError(int resCode) {
                                if (!mJoinRoom.get()) {
                                    YCLog.info(LOG_TAG, "startPublish roomId:%d JoinRoom is false", mRoomId);
                                    return;
                                }
                                // Without a signal connection in non-low-latency mode, no publish
                                // is started. Listeners are told to reconnect. The error is
                                // reported as a disconnect if a publish had already succeeded, and
                                // as a failed publish otherwise. mIsPublishing stays false, so a
                                // retry can start.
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
                                // Fallback when no publish config could be fetched.
                                // Non-low-latency uses type 15 over RTMP with the URL already in
                                // the config, and cdn type -1. Every other media type uses type 5
                                // over UDP.
                                int streamType;//降级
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

        // These run as soon as the request is sent, before the stream-name or publish-info
        // callbacks have answered.
        switchGetAudioVolumeTimer(true);
        bHasCheckTransQuality = false;
        synchronized (mHeartBeatLock) {
            if (mHeartBeat != null) {
                mHeartBeat.setUseAutoswitchPublish(0);
            }
        }

        // The user id fills the high 32 bits and the tick count the low bits. For example, uid 5
        // and tick 1000 give 5 << 32 | 1000 = 21474837480. A tick count of 2^32 or more spills
        // into the uid bits.
        mAppPublishId = ((long)mUid << 32) | getTickCountLong();
    }

    @Override
    public boolean pushVideoTexture(int textureId, int width, int height, int textureTarget, long timestamp, float[] matrix, byte[] data) {
        mFrameIn++;
        long curTimeMillis = System.currentTimeMillis();
        // Logs at most once per 8-second window. mFrameIn counts the frames since the last log,
        // and the first frame ever logs a count of 1.
        if(mCurrentTs == 0 || (curTimeMillis - mCurrentTs) > 8000) {
            YCLog.info(LOG_TAG, "pushVideoTexture frameIn:%d width:%d height:%d", mFrameIn, width, height);
            mFrameIn = 0;
            mCurrentTs = curTimeMillis;
        }
        // Until encoding has started, frames are not forwarded, but the method still returns true.
        if (mVideoEncodingStartedHysdk) {
            if(mPublisher.getConfig().getEncodeType() == HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_SOFTWARE) {
                // The timestamp argument is not passed on. Frames are stamped with
                // System.nanoTime() at the moment of the push.
                mPublisher.pushTextureToSoftEncode(textureId, width, height, textureTarget, System.nanoTime(), matrix, data);
            }
            else{
                mPublisher.pushVideoTextureEx(textureId, width, height, textureTarget, System.nanoTime(), matrix, data);
            }
        }

        return true;
    }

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

    @Override
    public void enableInteractiveMode(boolean bEnable) {
        // Ignored while not publishing, and misInteractiveMode is left unchanged. The first call
        // after publishing starts is therefore still seen as a change.
        if(!mIsPublishing.get()){
            return;
        }
        if(bEnable != misInteractiveMode.get()) {

            misInteractiveMode.set(bEnable);

            if (bEnable){
                YCLog.info(LOG_TAG, "enableInteractiveMode enableSwitch RTMP cnt:" + bEnableSwitchRTMPCnt.incrementAndGet());
                // Only an RTMP publish is switched. A stream already on another protocol just
                // updates the counter.
                if (mPublisherConfig.getType() == HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH) {
                    synchronized (mActEventLock) {
                        if (mActEvent != null) {
                            mActEvent.setSwitchFromUrl(mRtmpPublishInfo.getRtmUrl());
                            mActEvent.setSwitchToUrl("HUYA");
                            mActEvent.setSwitchInfo("LinkMic");
                        }
                    }

                    // The current cdn type is read before the switch, so the callback can report
                    // the old type as the source and 5 as the target.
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

    @Override
    public void addCloudMixTask(String taskKey, String outStreamName, long taskUid,
                                 List<InputStreamListBean> inputStreamList, OutStreamBean outStream) {
       YCLog.info(LOG_TAG, "Api##addCloudMixTask streamName:%s key:%s uid:%d", taskKey, outStreamName, taskUid);

        CloudMixBean bean = new CloudMixBean();
        bean.setUid(taskUid);
        bean.setNodeType(108);
        bean.setInputStreamList(inputStreamList);
        bean.setOutStream(outStream);

        // Tasks are grouped by taskKey and then by output stream name. Adding the same key and
        // output name again replaces the stored JSON.
        Map<String, String> mixParams = mCloudTaskMap.get(taskKey);
        if(mixParams != null) {
            mixParams.put(outStreamName, new Gson().toJson(bean));
        } else {
            mixParams = new HashMap<>();
            mixParams.put(outStreamName, new Gson().toJson(bean));
            mCloudTaskMap.put(taskKey, mixParams);
        }
    }
}
