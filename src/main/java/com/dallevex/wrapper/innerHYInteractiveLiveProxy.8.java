package com.dallevex.wrapper;
import com.dallevex.hydt.modules.StreamManagement.HydtStreamManager;
import com.dallevex.hydt.modules.StreamManagement.StreamController;
import com.dallevex.sdk.api.HYLivePublisher;
import com.dallevex.sdk.api.HYLivePublisherConfig;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.wrapper.bean.RtmpPublishInfo;
import com.dallevex.wrapper.bean.SwitchPublishStreamPolicy;
import com.dallevex.wrapper.constant.SwitchPublishStreamStatus;
import com.dallevex.wrapper.constant.SwitchSteamQualiay;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class innerHYInteractiveLiveProxy extends HYInteractiveLiveProxy {
    private SwitchPublishStreamStatus mSwitchPublishStreamStatus = SwitchPublishStreamStatus.Stop;
    private SwitchPublishStreamPolicy mSwitchPublishStreamPolicy = new SwitchPublishStreamPolicy();
    private long mSwitchPublishStreamFinishStamp = 0;

    /**
     * A count above 0 blocks every upstream switch and turns each attempt into a 20 * 1000 tick
     * hold.
     */
    private AtomicInteger bEnableSwitchRTMPCnt = new AtomicInteger(0);             // 关闭换流

    private Map<String, String> mMiscInfo = new HashMap<>();

    private String mSrcStreamName;
    private String mStreamName;
    private HYLivePublisher mPublisher = null;
    private String mRtmpParam;
    private AtomicBoolean mIsPublishing = new AtomicBoolean(false);
    private StreamController.LiveType mLiveType = StreamController.LiveType.LIVE_TYPE_VIDEO_LIVE;

    private List<EventHandler> mHandlerList = new CopyOnWriteArrayList<>();            // 回调监听是否需要加锁，后面再看

    private HYLivePublisherConfig mPublisherConfig = new HYLivePublisherConfig();

    private Object mActEventLock = new Object();
    private WrapperActEventReport.ActEvent mActEvent = null;                       // 打点事件类型
    private ReportAct mReportAct = null;                                            // 用来处理打点事件

    private RtmpPublishInfo mRtmpPublishInfo = new RtmpPublishInfo();

    private AtomicBoolean mEstimatingSwitchQuality = new AtomicBoolean(false);     // 是否正在检测换流卡顿情况
    private AtomicBoolean mPublishSuccess = new AtomicBoolean(false);         // 当前音视频是否开播中

    /**
     * Requests a new upstream from the stream manager. It does nothing unless publishing and not a
     * voice room. While bEnableSwitchRTMPCnt is positive, it only sets Stop with a 20 * 1000 tick
     * hold.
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
            // The timer retries with the same arguments only while the status is still Switching.
            // onContinue moves it to Checking and onKeep/onStop move it to Stop, so a retry
            // happens only when no response changed the status. That includes onError, onFail and
            // the early returns in the callbacks, which all leave it at Switching.
            switchChangePublishStreamTimer(true, new OnCompletion() {
                @Override
                public void onCompletion() {
                    if (mSwitchPublishStreamStatus == SwitchPublishStreamStatus.Switching) {
                        changePublishStream(isRtmp, blockInfo, reason);
                    }
                }
            });
            // Captured before the request so every callback reports the CDN type that was in use
            // when switching began.
            final int preStreamType = mRtmpPublishInfo.cdnType;
            Map<String, String> miscInfo = new HashMap<>();
            int tcpCalcTime;
            String rtmpURL;
            String publishIp = "NULL";
            final String curUrl;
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
                // mPublisher must be non-null on this path. The IP is read only when connected and
                // otherwise stays "NULL".
                if (mPublisher.isConnected()) {
                    publishIp = mPublisher.getPublishIpStr();
                }
                curUrl = "HUYA";
            }
            // These member entries are overwritten on every call. The local miscInfo carries only
            // this call's block or loss info.
            mMiscInfo.put("outPutStreamName", mStreamName);
            mMiscInfo.put("inPutStreamName", mSrcStreamName);
            mMiscInfo.put("confAdditionalParam", mRtmpParam);
            mMiscInfo.put("USE_KEEP", "1");

            getStreamManager().getChangeUpStream(publishIp, "NULL", reason, miscInfo, tcpCalcTime, mRtmpPublishInfo.getCdnType(), mStreamName, mMiscInfo, new HydtStreamManager.IChangeMediaUpStreamCallBack() {
                @Override
                public void onContinue(int streamType, final String url, final Vector<String> urlList, int tll, Map<String, String> miscInfo) {
                    YCLog.info("HYInteractiveLiveProxy", "changePublishStream onContinue urlList size:" + urlList.size());
                    // Responses that arrive after the status left Switching are dropped, for
                    // example after onKeep or an earlier onStop already set Stop.
                    if (mSwitchPublishStreamStatus != SwitchPublishStreamStatus.Switching) {
                        YCLog.error("HYInteractiveLiveProxy", "changePublishStream error: status error" + " switchStatus:" + mSwitchPublishStreamStatus);
                        return;
                    }
                    // The counter is checked again because it may have risen while the request was
                    // in flight. A positive count cancels the switch and holds for 20 * 1000
                    // ticks.
                    if (bEnableSwitchRTMPCnt.get() > 0) {
                        YCLog.error("HYInteractiveLiveProxy", "changePublishStream linkMicing" + " PlayCnt:" + bEnableSwitchRTMPCnt.get());
                        mSwitchPublishStreamStatus = SwitchPublishStreamStatus.Stop;
                        mSwitchPublishStreamFinishStamp = getTickCountLong() + 20 * 1000;
                    } else {
                        // Non-HY-SDK stream types are refused, and the status stays Switching.
                        if (!isHySdk(streamType)) {
                            YCLog.error("HYInteractiveLiveProxy", "changePublishStream error: switch to SW UDP" + " streamType:" + streamType);
                            return;
                        }
                        // Type 5 delivers IPs, not URLs. The saved URL list is cleared, the first
                        // IP becomes the expected IP, and an empty list sets the expected IP to 0.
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
                            // Checked after saveUrl. An empty list returns with the status still
                            // Switching, so the pending timer can retry.
                            if (mRtmpPublishInfo.urlList.isEmpty()) {
                                YCLog.error("HYInteractiveLiveProxy", "changePublishStream error: getChangeUpStream RSP urlList is Empty");
                                return;
                            }
                        }
                        // The new parameter is kept and sent as confAdditionalParam on the next
                        // request.
                        if (miscInfo.containsKey("sAdditionalParam")) {
                            mRtmpParam = miscInfo.get("sAdditionalParam");
                        }
                        if (switchPublishStream(streamType)) {
                            // Success here ends in Checking with no finish stamp. onStop instead
                            // ends in Stop with a hold of tll.
                            mSwitchPublishStreamStatus = SwitchPublishStreamStatus.Checking;
                            YCLog.info("HYInteractiveLiveProxy", "changePublishStream onContinue: streamType:" + streamType + " rtmpUrl:" + mRtmpPublishInfo.rtmUrl);
                            synchronized (mActEventLock) {
                                if (mActEvent != null) {
                                    mActEvent.setSwitchFromUrl(curUrl);
                                    // A saved URL shorter than 2 characters is reported as "HUYA",
                                    // the same marker the UDP path uses as its current URL.
                                    mActEvent.setSwitchToUrl(mRtmpPublishInfo.getRtmUrl().length() < 2 ? "HUYA" : mRtmpPublishInfo.getRtmUrl());
                                    // Reason 0 is logged as LINK_ERROR. Other reasons join the
                                    // prefix and blockInfo, for example "RTMP_BLOCK" + "300" gives
                                    // "RTMP_BLOCK300".
                                    if (reason == 0) {
                                        mActEvent.setSwitchInfo("LINK_ERROR");
                                    } else {
                                        mActEvent.setSwitchInfo((isRtmp ? "RTMP_BLOCK" : "UDP_LOSS_RATE") + blockInfo);
                                    }
                                }
                            }

                            // Created lazily on first use and shared with rtmpReconnect.
                            if (mReportAct == null) {
                                mReportAct = new ReportAct();
                            }
                            mReportAct.reportSwitchPublish();

                            // Reason 1 maps to a quality reason. Any other reason maps on
                            // mIsPublishing, which was true at entry, so kLinkOpenFail appears
                            // only if publishing stopped meanwhile.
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

                @Override
                public void onKeep(int tll) {
                    YCLog.info("HYInteractiveLiveProxy", "changePublishStream onKeep TLL:" + tll);
                    mSwitchPublishStreamStatus = SwitchPublishStreamStatus.Stop;
                    // tll uses the same unit as getTickCountLong, the one the fixed 20 * 1000 hold
                    // is added in. The pending retry timer is cancelled so no new request is made.
                    mSwitchPublishStreamFinishStamp = getTickCountLong() + tll;
                    switchChangePublishStreamTimer(false, null);
                }

                @Override
                public void onStop(final int streamType, final String url, final Vector<String> urlList, final int tll, Map<String, String> miscInfo) {
                    // This runs before the status check, so even an onStop that is then dropped
                    // ends quality estimation. SwitchStreamStoped is reported at most once because
                    // the flag is cleared after reporting.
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
                            // onStop ends in Stop with a hold of tll on both success and failure.
                            // onContinue's failure path uses the fixed 20 * 1000 instead.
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
                                    // The last argument is true here and false in onContinue for
                                    // broken or failed links. It is false in both for quality
                                    // reasons.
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

                // onError and onFail only log. The status stays Switching, so the timer armed
                // above decides whether to retry.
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


    /**
     * Iterates the copy-on-write list's snapshot, so handlers added or removed during a callback
     * neither throw nor join this round.
     */
    private void callBackOnChangePublishStream(int preStreamType, int streamType, ChangePublishReason reason, boolean notStartPublish) {
        YCLog.info("HYInteractiveLiveProxy", "hysdk callBackOnChangePublishStream handlers:" + mHandlerList);
        for (EventHandler handler : mHandlerList) {
            handler.onChangePublishStream(preStreamType, streamType, reason, notStartPublish);
        }
    }

    /**
     * With no saved URLs, this asks for a new upstream with reason 0 and empty block info.
     * Otherwise it retries the current CDN type, reporting the same type as both previous and new.
     * In both cases, handlers then get kRtmpReconnect.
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
            // The reason is kLinkBroken if publishing had already succeeded, otherwise
            // kLinkOpenFail.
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

}
