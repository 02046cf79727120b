package com.dallevex.wrapper;
import com.dallevex.hydt.modules.StreamManagement.StreamController;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePublishListenerAdapter;
import com.dallevex.sdk.api.HYLivePublisher;
import com.dallevex.sdk.api.HYLivePublisherConfig;
import com.dallevex.sdk.api.IHYLivePublishListener;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.wrapper.constant.PublishStreamError;
import com.dallevex.wrapper.constant.RtmpPublishStatus;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class innerHYInteractiveLiveProxy extends HYInteractiveLiveProxy {

    private long mStartPublishStamp = 0;
    private long mAppPublishId = 0;
    private HYLivePublisher mPublisher = null;
    private boolean mVideoEncodingStartedHysdk = false;
    private StreamController.LiveType mLiveType = StreamController.LiveType.LIVE_TYPE_VIDEO_LIVE;
    /**
     * Copy-on-write lets the listener callbacks iterate while handlers are added or removed; each
     * loop sees a snapshot.
     */
    private List<HYInteractiveLiveProxy.EventHandler> mHandlerList = new CopyOnWriteArrayList<EventHandler>();
    private HYLivePublisherConfig mPublisherConfig = new HYLivePublisherConfig();
    /**
     * Guards mActEvent, which the video-ready callback updates.
     */
    private Object mActEventLock = new Object();
    private WrapperActEventReport.ActEvent mActEvent = null;
    private ReportAct mReportAct = null;
    /**
     * Read and written both from the start path and from the listener callbacks.
     */
    private AtomicBoolean mPublishSuccess = new AtomicBoolean(false);
    private AtomicBoolean mHYAudioPublishReady = new AtomicBoolean(false);
    private AudioVolumeInfo mPublishAudioVolumeInfo = new AudioVolumeInfo();
    private String mPublishIp = "";
    private int m_udpConnectFailTimes = 0;
    private String mBGMUrl = "";
    private AtomicInteger mCurBitRate = new AtomicInteger(0);
    private String mStreamName;
    private String mSrcStreamName;
    private String mRtmpParam;
    private long mSeqId;


    /**
     * Applies forced audio settings and the last known bitrate to the config, installs a fresh
     * listener, then logs in. The config and listener are set before login so the first callbacks
     * already see them.
     */
    private void internalHuyaStartPublish(){

        // 如果是强制使用opus编码
        if(getForceOpusCodec()) {
            mPublisherConfig.setAudioRecordQualityLevel(8);
        }

        // 如果强制设置了音频码率
        if(getForceAudioCodeRate() > 0) {
            // Only a positive forced rate is applied; zero or negative leaves the config value
            // unchanged.
            mPublisherConfig.setAudioCodeRate(getForceAudioCodeRate() );
        }

        // 如果当前码率不为0 直接使用
        int nBitRate = mCurBitRate.get();
        // Zero means no bitrate callback has arrived yet, so the config keeps its own rate.
        // Otherwise a restart resumes at the rate last reported by onVideoBitrateChange.
        if( nBitRate != 0 ) {
            mPublisherConfig.setCurCodeRate(nBitRate);
        }

        // Cleared before each attempt. Until a connect or link success sets it, every failure is
        // reported as a publish failure rather than a stream disconnect.
        mPublishSuccess.set(false);

        mPublisher.setConfig(mPublisherConfig);

        YCLog.info("HYInteractiveLiveProxy", "internalHuyaStartPublish " + mPublisherConfig );

        mPublisher.setPublishListener(new HYLivePublishListenerAdapter() {


            private int mVolumnTime = 0;

            @Override
            public void onRtmpPublishStatus( IHYLivePublishListener.PublishStatus status) {
                YCLog.info("HYInteractiveLiveProxy", "onRtmpPublishStatus status = " + status);

                switch (status) {
                    case kConnectSuccess:
                        // An RTMP connect counts as both video and audio being ready. The success
                        // flag is set only after both ready paths have run.
                        onVideoPublishReady(0);
                        onAudioPublishReady(0);
                        mPublishSuccess.set(true);

                        break;
                    case  kBadUrl:
                    case  kConnectError:
                    case  kInvalidStream:
                    case  kWaitTimeout:
                        rtmpReconnect();

                        // Reconnect is requested first. The report type then depends on whether
                        // this attempt ever succeeded: a drop after success is a disconnect, a
                        // failure before it is a publish failure.
                        if(mPublishSuccess.get()) {
                            reportStreamDisconnected(converPublishErrorCode(status));
                        } else {
                            reportPublishFailed(true, converPublishErrorCode(status));
                        }
                        break;
                    default:
                        break;
                }

                // Maps SDK statuses onto the wrapper enum. Any status not listed here produces no
                // handler callback. kSendError is forwarded but does not trigger a reconnect.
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
                        // This runs after the switch, so on kConnectSuccess the success flag is
                        // already true. A failure status reports kConnecting once the attempt has
                        // succeeded and kLinkError before that. Net-state events only get
                        // onRtmpPublishStatus.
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

            @Override
            public void onRtmpNeedReconnection() {
                YCLog.info("HYInteractiveLiveProxy", "hysdk onRtmpNeedReconnection");
                // Handlers hear about the reconnect before it is started.
                for (EventHandler handler : mHandlerList) {
                    handler.onRtmpPublishStatus(RtmpPublishStatus.kNeedRecoonet);
                }
                rtmpReconnect();
            }


            @Override
            public void onVideoPublishReady(int errorCode) {
                YCLog.info("HYInteractiveLiveProxy", "hysdk onVideoPublishReady  status = " + errorCode);
                // Only the first ready call starts video. A later ready call on the UDP protocol
                // is treated as a link switch: it updates the act event, raises the change
                // callback and reports the switch.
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
                    // Created lazily on the first switch and reused afterwards.
                    if(mReportAct == null){
                        mReportAct = new ReportAct();
                    }
                    mReportAct.reportSwitchPublish();

                }

                for (EventHandler handler : mHandlerList) {
                    // Sends fixed stats of 1 rather than measured values. A new object is built
                    // for each handler, so no two handlers share an instance.
                    LocalVideoStats localVideoStats = new LocalVideoStats();
                    localVideoStats.sentBitrate = 1;
                    localVideoStats.sentFrameRate = 1;
                    handler.onLocalVideoStats(localVideoStats);
                }

                for (EventHandler handler : mHandlerList) {
                    handler.onPublishLinkStatus(PublishLinkStatus.kVideoPublishReady, PublishSuccessStatus.kConnecting);
                }
            }

            @Override
            public void onAudioPublishReady(int errorCode) {
                YCLog.info("HYInteractiveLiveProxy", "hysdk onAudioPublishReady  status = " + errorCode);
                // Audio is started once; repeat ready calls only re-notify handlers.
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

                // Only status 1 is acted on; other values are just logged.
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
                mPublishAudioVolumeInfo.volume = volume;
                for (EventHandler handler : mHandlerList) {
                    handler.onAudioCaptureVolume(volume);
                }
            }

            @Override
            public void onReportPublishNetwork(boolean statusComplex, int param1, int param2){
                CheckTransQuality(statusComplex, param1, param2);

                for (EventHandler handler : mHandlerList) {
                    handler.onReportPublishNetwork(statusComplex, param1, param2);
                }
            }


            @Override
            public void onUploadFlow(int bytes) {
                // Bytes become kilobits with truncating integer division, e.g. 125000 -> 1000 and
                // 100 -> 0. bytes * 8 overflows int above roughly 268 million bytes.
                int kbps = (bytes * 8) / 1000;

                for (EventHandler handler : mHandlerList) {
                    handler.onRtcStats(kbps, 0);
                }
            }

            @Override
            public void onVideoLinkInfoNotify(int ip, int nBuildConnectTime) {
                // 低字节在前的 IPv4 地址
                String publishIp = String.format(Locale.CHINA,"%d.%d.%d.%d",(ip & 0xff), (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);

                // Handlers get the previous and the new IP. On the first notify the previous one
                // is the empty initial value. The field is updated only after the loop.
                for (EventHandler handler : mHandlerList) {
                    handler.onChangePublishStreamWithIp(mPublishIp, publishIp);
                }

                mPublishIp = publishIp;

                //udp信令，重新建连成功，重置连接次数
                m_udpConnectFailTimes = 0;

            }


            // Resetting the counter in onVideoLinkInfoNotify means this counts only consecutive
            // failures since the last successful link.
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
                    // Status 7 is only forwarded. Statuses 8 and 9 are also reported as failures
                    // after the loop, and any other value is ignored.
                    if (status == 7) {
                        handler.onPublishLinkStatus(PublishLinkStatus.kGetVPSuccess, PublishSuccessStatus.kConnecting);
                    } else if (status == 8) {
                        handler.onPublishLinkStatus(PublishLinkStatus.kGetVPNoResources, PublishSuccessStatus.kConnecting);
                    } else if (status == 9) {
                        handler.onPublishLinkStatus(PublishLinkStatus.kGetVPNoMatching, PublishSuccessStatus.kConnecting);
                    }
                }

                // Error codes are enum ordinals, so reordering PublishStreamError changes the
                // reported numbers.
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

            @Override
            public void onVideoLinkState(int linkStatus) {
                YCLog.info("HYInteractiveLiveProxy", "hysdk onVideoLinkState state = " + linkStatus);
                for (EventHandler handler : mHandlerList) {

                    // The handler loop runs before the flag update below. So for state 1 the
                    // handlers see the old success flag, which only matters for states 2 and 16.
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
                    // On the UDP path this, not kConnectSuccess, marks the attempt as successful,
                    // so later VP failures are reported as disconnects.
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

                // Kept so the next internalHuyaStartPublish starts from this rate.
                mCurBitRate.set(nNewBitrate);
            }

        });

        // RTMP logs in with mStreamName; every other stream type uses mSrcStreamName.
        if (isRtmp(getStreamType()) ) {
            YCLog.info("HYInteractiveLiveProxy", "internalStartPublish rtmp streamname " + mStreamName);
            mPublisher.login(mStreamName, mSeqId,mRtmpParam,"");

        }else {
            YCLog.info("HYInteractiveLiveProxy", "internalStartPublish udp streamname " + mSrcStreamName);
            mPublisher.login(mSrcStreamName, mSeqId,mRtmpParam,"");
        }


        mPublisher.setAppPublishId(mAppPublishId);
        // Block threshold info is fetched only for non-voice rooms.
        if (isVoiceRoom(mLiveType) == false) {
            getBlockThresholdInfo();
        }

        // The start stamp is taken after login and setup, not before the config is applied.
        mStartPublishStamp = getTickCountLong();

        YCLog.info("HYInteractiveLiveProxy", "internalStartPublish use hysdk,mPublisherConfig width:%d,height:%d",mPublisherConfig.getVideoWidth(), mPublisherConfig.getVideoHight());
    }

}
