package com.dallevex.wrapper;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.api.HYLivePublisher;
import com.dallevex.sdk.api.HYLivePublisherConfig;
import com.dallevex.sdk.api.IHYLivePublishListener;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.wrapper.bean.RtmpPublishInfo;
import com.dallevex.wrapper.constant.PublishStreamError;
import com.dallevex.wrapper.constant.SwitchSteamQualiay;
import com.dallevex.wrapper.oldcloudmix.MixMediaInput;
import com.dallevex.wrapper.oldcloudmix.MixResInput;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class innerHYInteractiveLiveProxy extends HYInteractiveLiveProxy {

    /**
     * Switches only while a publish is running; returns false, with nothing changed, when idle or
     * when a non-UDP switch has no RTMP url.
     */
    private boolean switchPublishStream(int cdnType) {
        if (!mIsPublishing.get()) {
            return false;
        }

        YCLog.info("HYInteractiveLiveProxy", "switchPublishStream streamType = "+ cdnType);
        // cdnType 5 is the UDP path and takes no url, so only the other types need a non-empty url
        // list.
        if (cdnType != 5 && mRtmpPublishInfo.urlList.isEmpty()) {
            YCLog.error("HYInteractiveLiveProxy", "switchPublishStream error: RTMP publish without url");
            return false;
        }

        // Cancels any pending change-publish timer before logging out, so it cannot fire against
        // the stream being torn down.
        switchChangePublishStreamTimer(false, null);

        // The old session must be logged out before the config is rewritten and publishing
        // restarts.
        mPublisher.logOut();
        bClearNetHistoryFlag.set(true);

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
                // Handlers get the previous publish IP first and the IP parsed from the new url
                // second.
                handler.onChangePublishStreamWithIp(mPublishIp, ip);
            }
        }

        setStreamType(cdnType);
        // The heartbeat may not exist yet, so it is read and updated under its lock.
        synchronized (mHeartBeatLock) {
            if(mHeartBeat != null) {
                mHeartBeat.setStreamType(cdnType);
            }
        }


        internalHuyaStartPublish();

        // Cloud mix applies only to role 1 with both input lists present. An RTMP publish stops
        // cloud mix, while the UDP path re-sends the mix parameters to the restarted publisher.
        if (mRole == 1 && mMixMediaInputVec != null && mMixResourceInputVec != null) {
            boolean isYYCReset = mPublisherConfig.getType() == HYConstant.PUBLISH_PROTOCOL.RTMP_PUBLISH;
            if (!isYYCReset) {
                internalUpdateCloudMixParam();
            } else {
                mPublisher.stopPublishCloudMix();
            }
        }

        // If an earlier switch is still being judged, stopping its timer reports it as failed
        // before a new estimate begins.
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
        // Set before the timer starts, so the stop callback of a later switch can see this
        // estimate is in progress.
        mEstimatingSwitchQuality.set(true);

        // If no later switch cancels it within 600000 ms (10 minutes), this switch is reported as
        // successful.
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
     * Monotonic milliseconds, not wall-clock time, e.g. 1,500,000,000 ns gives 1500.
     */
    public static long getTickCountLong() {
        return System.nanoTime() / 1000000L;
    }

    /**
     * Starts only when no task is pending and a callback is given. Stopping runs the callback only
     * if a task was actually pending.
     */
    private synchronized void switchSwitchStreamTimer(boolean fSwitch, final OnCompletion cb) {
        if (fSwitch) {
            if (mSwitchStreamTask == null && cb != null) {
                mSwitchStreamTask = new TimerTask() {
                    public void run() {
                        // The task clears itself before calling back, so the callback may start a
                        // new timer.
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
     * RTMP types report the publish url; other types report the publish IP.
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
     * Values come from enum ordinals, so reordering PublishStreamError changes the reported codes.
     * Any status not listed maps to success.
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

    private void reportPublishFailed(boolean result, int errorType) {
        if (mReportAct == null) {
            mReportAct = new ReportAct();
        }
        String extraInfo = getPublishExtraInfo();
        mReportAct.reportPublishFailed(false, mRtmpPublishInfo.getCdnType(), errorType, extraInfo);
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
     * Repeats every 100 ms after a 100 ms delay. Starting it while it already runs does nothing.
     */
    private synchronized void switchGetAudioVolumeTimer(boolean fSwitch) {
        if (fSwitch) {
            if (mAudioVolumeTask == null) {
                YCLog.info("HYInteractiveLiveProxy", "startCallbackVolumeTimer");
                mAudioVolumeTask = new TimerTask() {
                    // Per task, so it starts again from zero each time the timer is recreated.
                    private int logCnt = 0;
                    public void run() {
                        logCnt++;
                        String log = "";

                        Vector<AudioVolumeInfo> vec = new Vector<>();
                        AudioVolumeInfo info = mPublishAudioVolumeInfo;
                        int totalVolume = 0;
                        // The local publisher's volume is always the first entry, before any
                        // player.
                        vec.addElement(info);
                        totalVolume += info.volume;
                        log += " [" + info.uid + ":" + info.volume + "] ";

                        // The player map is walked under its lock; entries with a null player are
                        // skipped.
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
                        // Logs once every 100 ticks, about every 10 seconds.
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

    private class UserRoomInfo {
        long uid;
        ArrayList<Long> roomList;

        private UserRoomInfo() {
            roomList = new ArrayList<>();
        }
    }



    /**
     * Whether the given cdn type is handled by the Huya SDK.
     */
    @Override
    public boolean isHySdk(int cdnType) {
        // Types 20, 21 and -1 are handled outside the Huya SDK; every other value counts as Huya
        // SDK.
        return !(cdnType == 20
                || cdnType == 21
                || cdnType == -1);
    }

    @Override
    protected void onStreamInfoListNotify(String s) {
    }

    private String mPublishIp = "";
    private int mRole = 0;
    private String mStreamName;
    private String mRtmpParam;

    private AtomicBoolean bClearNetHistoryFlag = new AtomicBoolean(false);


    private HYLivePublisher mPublisher = null;
    private Map<Long, HYLivePlayer> mHYLivePlayers = null;

    private final Object mPlayerListLock = new Object();
    private AtomicBoolean mIsPublishing = new AtomicBoolean(false);
    /**
     * Copy-on-write lets the timer thread iterate handlers while they are added or removed without
     * a lock.
     */
    private List<EventHandler> mHandlerList = new CopyOnWriteArrayList<>();

    private volatile Vector<MixMediaInput> mMixMediaInputVec = new Vector<MixMediaInput>();
    private volatile Vector<MixResInput> mMixResourceInputVec = new Vector<MixResInput>();

    private HYLivePublisherConfig mPublisherConfig = new HYLivePublisherConfig();

    private Object mHeartBeatLock = new Object();

    private WrapperHeartbeatReport.Heartbeat mHeartBeat = null;
    private ReportAct mReportAct = null;
    private Timer mTimer = null;
    private TimerTask mAudioVolumeTask = null;
    private TimerTask mSwitchStreamTask = null;
    private RtmpPublishInfo mRtmpPublishInfo = new RtmpPublishInfo();
    private AtomicBoolean mEstimatingSwitchQuality = new AtomicBoolean(false);

    private AudioVolumeInfo mPublishAudioVolumeInfo = new AudioVolumeInfo();
}
