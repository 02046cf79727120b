package com.dallevex.wrapper;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.dallevex.hydt.modules.StreamManagement.HydtStreamManager;
import com.dallevex.hydt.modules.StreamManagement.Impl.ISMObject;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePublisher;
import com.dallevex.sdk.api.HYLivePublisherConfig;
import com.dallevex.sdk.api.HYSDK;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.wrapper.bean.SwitchPublishStreamPolicy;
import com.dallevex.wrapper.constant.SwitchPublishStreamStatus;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

/**
 * @Desc: 直播推流wrapper内部实现
 */
public class innerHYInteractiveLiveProxy extends HYInteractiveLiveProxy {
    private HYLivePublisher mPublisher = null;
    private HYLivePublisherConfig mPublisherConfig = new HYLivePublisherConfig();
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mVideoEncodingStartedHysdk = false;
    private AtomicBoolean mIsPublishing = new AtomicBoolean(false);
    private Object mHeartBeatLock = new Object();
    private WrapperHeartbeatReport.Heartbeat mHeartBeat = null;
    private Timer mTimer = null;
    private TimerTask mChangePublishStreamTask = null;
    /**
     * Counts handled encoder errors. Zero means the next error with code 3 restarts the encoder
     * without changing the encode type.
     */
    private int mHyEncodeTypeChangeTime = 0;

    private void dealHardEncodeError( final int errorCode, final String description) {
        YCLog.info("HYInteractiveLiveProxy", "onEncoderException description = " + description);
        // Runs on the main looper. Publishing state and SDK type are checked when the task runs,
        // not when the error is reported.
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

                // Audio is restarted as well, with the ready flag cleared during the restart.
                if (mHYAudioPublishReady.get()) {
                    YCLog.info("HYInteractiveLiveProxy", "mHYAudioPublishReady is true , stopPublishAudio");
                    mHYAudioPublishReady.set(false);
                    mPublisher.stopPublishAudio();
                    mPublisher.startPublishAudio();
                    mHYAudioPublishReady.set(true);
                } else {
                    YCLog.info("HYInteractiveLiveProxy", "mHYAudioPublishReady is false , do nothing");
                }
                // Counted on every run that passes the checks above, even when video was not
                // restarted.
                mHyEncodeTypeChangeTime += 1;
            }
        });
    }

    private long mSwitchPublishStreamFinishStamp = 0L;
    private long mStartPublishStamp = 0L;
    private AtomicBoolean bClearNetHistoryFlag = new AtomicBoolean(false);
    private boolean bHasCheckTransQuality = false;
    private SwitchPublishStreamStatus mSwitchPublishStreamStatus = SwitchPublishStreamStatus.Stop ;
    private SwitchPublishStreamPolicy mSwitchPublishStreamPolicy = new SwitchPublishStreamPolicy();

    private void CheckConnectRetryTimes (){
        String strRetryTimes =  HYSDK.getInstance().getDynamicConfig("maxConnectRetryTimes");
        // A missing or unparsable config leaves -1, and 0 also disables the check. With a value of
        // 3, the switch happens on the 4th failure.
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

    private void CheckTransQuality(boolean isTcpStream, int nBlockValue, int nLossRate) {
        long currentTime = getTickCountLong();
        int cnt = 0;
        int blockCnt = 0;
        StringBuffer logBuffer = new StringBuffer("");

        // getAndSet clears both histories once per request, even when several reports arrive.
        if (bClearNetHistoryFlag.getAndSet(false)) {
            mTcpBlockHistory.clear();
            mUdpLossRateHistory.clear();
        }

        // The heartbeat is marked as using auto switch only on the first quality check.
        if (bHasCheckTransQuality == false){
            bHasCheckTransQuality = true;
            synchronized (mHeartBeatLock) {
                if (mHeartBeat != null) {
                    mHeartBeat.setUseAutoswitchPublish(1);
                }
            }
        }
        // Only Checking goes on. Stop goes on only once the time is past
        // mSwitchPublishStreamFinishStamp, and then moves to Checking. Any other status returns
        // without recording samples.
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
                // Samples older than tcpCalcTime are dropped in place; i-- keeps the next element
                // from being skipped after removal.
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

            // Switches only with more than 5 samples in the window and a positive ratio. Integer
            // percent: 3 of 8 samples above threshold gives 300/8 = 37, which switches when
            // tcpRatio is 30.
            if(cnt > 5 && mSwitchPublishStreamPolicy.tcpRatio > 0 &&
                    (((blockCnt * 100) /cnt) > mSwitchPublishStreamPolicy.tcpRatio)){
                // While the local network is flagged bad, a poor sample ratio does not switch
                // streams.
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

            // Same rule as the TCP branch: 3 of 8 lossy samples gives 37 percent, compared with
            // udpRatio.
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


    private AtomicBoolean mHYAudioPublishReady = new AtomicBoolean(false);

    private AtomicBoolean mNetWorkBad = new AtomicBoolean(false);
    private ArrayList<Pair<Long, Integer>> mTcpBlockHistory = new ArrayList<Pair<Long, Integer>>();
    private ArrayList<Pair<Long, Integer>> mUdpLossRateHistory = new ArrayList<Pair<Long, Integer>>();
    private int m_udpConnectFailTimes = 0;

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
                        // A successful fetch resets the retry count for later errors.
                        mSwitchPublishStreamPolicy.retryCnt = 0;

                        YCLog.info("HYInteractiveLiveProxy", "getBlockThresholdInfo policy:" + policy.toString() );
                    }

                    @Override
                    public void onError(int resCode) {
                        YCLog.error("HYInteractiveLiveProxy", "getBlockThresholdInfo error: resCode:" + resCode);
                        // A policy that already has a calc time is kept as it is. Otherwise the
                        // request is repeated at once, with no delay, until retryCnt exceeds 3,
                        // which means at most 4 retries.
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
     * Opening schedules a single 5 s one-shot task only if none is pending and a completion is
     * given, and mTimer must already exist. Closing cancels a pending task and runs the completion
     * at once. With no pending task, closing does nothing.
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

    private static int IpStr2NL(String str) {
        String[] content = str.split(Pattern.quote("."));
        long buf = 0;
        for (String s : content) {
            buf = buf >> 8 | (Long.parseLong(s) << 24);
        }
        YCLog.info("HYInteractiveLiveProxy", "IpStr2NL " + str +" -> (int)" + (int)buf + " (long)" + buf);
        return (int)buf;
    }
}
