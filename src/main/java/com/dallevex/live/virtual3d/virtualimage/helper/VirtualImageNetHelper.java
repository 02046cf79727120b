/*
 * Runs one cloud-rendered virtual image session over a websocket. It answers the server's start
 * notice with codec and stream details and keeps two heartbeat timers; when either timer sees too
 * many unanswered beats, it tears the session down. Every outbound message passes through
 * sendJceData, which wraps it with protocol id 1004 and a sub-command and hands it to post for the
 * network executor. Inbound handlers update shared volatile flags. On success they set the driver
 * type and run queued runnables; on failure they call destoryVirtualImage, which stops both
 * timers, clears state and disconnects. Face and sound data flow only after the driver type has
 * been set.
 */
package com.dallevex.live.virtual3d.virtualimage.helper;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.duowan.HUYA.ProtocolPacket;
import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.live.virtual3d.bean.HUYA.CloudHeartBeat;
import com.dallevex.live.virtual3d.bean.HUYA.GameStartNotice;
import com.dallevex.live.virtual3d.bean.HUYA.GameStartNoticeRes;
import com.dallevex.live.virtual3d.bean.HUYA.SetEncodeParams;
import com.dallevex.live.virtual3d.bean.HUYA.StartCloudGameRsp;
import com.dallevex.live.virtual3d.bean.HUYA.StartGameLive;
import com.dallevex.live.virtual3d.bean.HUYA.StartGameLiveRes;
import com.dallevex.live.virtual3d.bean.HUYA.UpStreamStatusNotice;
import com.dallevex.live.virtual3d.bean.HUYA.VideoCodecParams;
import com.dallevex.live.virtual3d.bean.HUYA.VirtualActorPacket;
import com.dallevex.live.virtual3d.bean.HUYA.cloudmix.VACloudMixtureStartReq;
import com.dallevex.live.virtual3d.session.helper.VirtualSessionInputParamCache;
import com.dallevex.live.virtual3d.virtualimage.VirtualImageManager;
import com.dallevex.live.virtual3d.virtualimage.VirtualLiveStatusManager;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageInterface;
import com.dallevex.live.virtual3d.virtualimage.cache.VirtualProperties;
import com.dallevex.live.virtual3d.virtualimage.constant.VirtualImageConstant;
import com.dallevex.live.virtual3d.virtualimage.constant.VirtualImageErrorCode;
import com.dallevex.live.virtual3d.virtualimage.delegate.VirtualLiveConfigDelegate;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualRunnableManager;
import com.dallevex.live.virtual3d.virtualimage.module3d.VirtualWebsocketModule;
import com.dallevex.live.virtual3d.virtualimage.util.VirtualStatistics3DManager;
import com.dallevex.live.virtual3d.virtualimage.virtualwwebsocket.WebSocketHelper;
import com.dallevex.live.virtualbase.constant.VirtualResourceBaseConstant;
import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualLog;
import com.dallevex.live.virtualbase.delegate.VirtualThreadDelegate;
import com.dallevex.live.virtualbase.util.VirtualStringUtils;
import com.dallevex.live.virtualbase.util.VirtualTagUtil;
import com.dallevex.mtp.utils.StringUtils;

import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One shared instance serves each session in turn; clearData resets the per-session fields so the
 * next session starts fresh.
 */
public class VirtualImageNetHelper {

    /**
     * Server-side heartbeat ticks without a reply (cloudGameServerHearCount) that are tolerated
     * before teardown.
     */
    private static final int HEART_OVER_TIME_COUNT = 5;
    /**
     * Websocket heartbeats without a reply (sendCloudGameCount) that are tolerated. With a 1000 ms
     * interval, ten sends fill the count and the eleventh tick, about 11 s in, destroys the
     * session.
     */
    private static final int HEART_OVER_TIME_UE_COUNT = 10;


    /**
     * Set as soon as any GameStartNotice arrives, even a failed one, so checkTimeOut only fires
     * when the server never answered.
     */
    private volatile boolean hasReciverGameStartNotice;
    private volatile boolean hasPushStreamName;
    /**
     * Send and receive times of the websocket heartbeat; half their difference is reported to the
     * server as the delay.
     */
    private volatile long lastSendUE4Time;
    private volatile long lastRecieveUE4Time;
    /**
     * Milliseconds from the start notice, used as both the first delay and the period of mTimer;
     * zero or less means no heartbeat timer.
     */
    private volatile int  iHeartbeatInterval;
    private volatile long lUid;

    /**
     * Gates face and sound sends; it becomes true once per session in setDriverTypeRunnable and is
     * reset by clearData.
     */
    private volatile boolean hasSetVirtualDriverType = false;
    private volatile String previewStreamName;
    /**
     * Keeps the bad-network prompt to at most once per session.
     */
    private volatile boolean hasShowBadNetwork = false;
    private volatile boolean hasConnectVirtualLiving = false;
    /**
     * Supplies iHeartBeatInterval, in seconds, for the server-side heartbeat timer.
     */
    private volatile StartCloudGameRsp mStartCloudGameRsp;
    private volatile String bgType = VirtualResourceBaseConstant.getDef3DBkgKey();
    private long lServerTimestamp;
    private int cloudGameServerHearCount;

    /**
     * Counts heartbeats sent since the last reply. It is changed under the list's lock and read
     * without it by the timer task, which relies on the field being volatile.
     */
    private volatile int sendCloudGameCount;

    /**
     * Counts late heartbeat replies; three in a row trigger the bad-network prompt.
     */
    private int overNetWorkLimit;

    //需要保证线程安全
    private final LinkedList<Long> mLastSendGameHeartTimeList = new LinkedList<>();

    /**
     * Sequence number passed with face and expression data; the sound path also advances it.
     */
    private long sendCloudGameHeartCount;

    private TimerTask  mTimerTask = null;
    private Timer mTimer = null;

    /**
     * A second Timer pair for the server-side heartbeat, independent of mTimer so each can be
     * stopped on its own.
     */
    private TimerTask mTimerTaskCloud = null;
    private Timer mTimerCloud = null;
    private String mRoomId;

    private static final String TAG = "VirtualImageModule";
    private static final String TAG_POINT = "STPOINT";
    private HandlerThread mThread;
    private volatile Handler mHandler = null;



    /**
     * Holder idiom: the JVM creates the instance on the first getInstance call, and class
     * initialisation makes that creation thread-safe.
     */
    private static class Inner {
        private static VirtualImageNetHelper instance = new VirtualImageNetHelper();
    }

    public static VirtualImageNetHelper getInstance( ) {
        return Inner.instance;
    }


    /**
     * A nonzero result ends the session and reports the error; zero moves on to cloud mixing.
     */
    void startGameLiveRes(StartGameLiveRes bean) {
        VirtualLog.info(TAG, "VirtualImageModule -- startGameLiveRes " + " startGameLiveRes.iResultCode = " + bean.iResultCode);
        if (bean.iResultCode != 0) {
            destoryVirtualImage();
            sendStartGameErrorEvent(VirtualImageErrorCode.CODE_SERVER_GAME_ERROR);
            //ARK 通知
            //上报打点失败日志
            VirtualStatistics3DManager.reportVirtual3DCloudDownLiveFail();
            //上报全链路打点，加载失败
            VirtualStatistics3DManager.reportVirtualLoadTimeFail(VirtualImageErrorCode.CODE_SERVER_GAME_ERROR);

        } else {
            //调理层继续走流程
            joinCloudMix();
        }
    }

    /**
     * Posts the cloud-mix start at most once per session, and only in game mode with transparency
     * enabled and a mix config present. The done flag is set only when a runnable was actually
     * produced, so a null runnable leaves a later call free to retry.
     */
    public void joinCloudMix() {
        boolean enableGameTransparent = VirtualLiveStatusManager.getInstance().isEnableGameTransparent();
        boolean hasCallCloudMix = VirtualLiveStatusManager.getInstance().isHasCallCloudMix();
        boolean isGame =  VirtualLiveStatusManager.getInstance().isIsGame();
        VACloudMixtureStartReq vaCloudMixtureStartReq = VirtualLiveConfigDelegate.getCloudMixStartConfig();
        boolean isNull = vaCloudMixtureStartReq == null;
        VirtualLog.info(TAG, "VirtualImageModule -- joinCloudMix " + " enableGameTransparent = " + enableGameTransparent +"--hasCallCloudMix="
                +hasCallCloudMix+"--isGame="+isGame +"--mRoomId="+mRoomId+"-- vaCloudMixtureStartReq == null ="+isNull);

        // The flag is cleared through clearGameTransparentData in clearData, which lets a new
        // session mix again.
        if (hasCallCloudMix) {//防止重复调用
            return;
        }
        if (!isGame) {
            return;
        }
        if (enableGameTransparent && vaCloudMixtureStartReq != null) {

            Runnable cloudStartMixRunnable =  VirtualCloudGameHelper.getCloudStartMixRunnable(vaCloudMixtureStartReq);
            if (null != cloudStartMixRunnable) {
                VirtualImageNetHelper.getInstance().post(cloudStartMixRunnable);
                VirtualLiveStatusManager.getInstance().setHasCallCloudMix(true);
            }

        }
    }


    /**
     * Order of steps: record the session fields, acknowledge with cmd 3, send StartGameLive if the
     * broadcast is already running, then start the heartbeat timer.
     */
    void cloudGameStartNotice(GameStartNotice bean) {

        VirtualLog.info(TAG, "VirtualImageModule  cloudGameStartNotice ip=" + bean.getSServerIp());
        //上报流程
        VirtualStatistics3DManager.setNotifyGameStartTime();
        VirtualStatistics3DManager.setLocalIp(bean.getSServerIp());


        if (bean == null) {
            return;
        }
        // Set before the result code is checked, so a failure notice still counts as an answer for
        // checkTimeOut.
        this.hasReciverGameStartNotice = true;
        if (bean.iResultCode != 0) {
            VirtualLog.info(TAG, "VirtualImageModule -- cloudGameStartNotice " + " bean.iResultCode = " + bean.iResultCode + "  msg = " + bean.iResultMessage);
            destoryVirtualImage();
            sendStartGameErrorEvent(VirtualImageErrorCode.CODE_SERVER_GAME_ERROR_GAME_START_NOTICE);
            //上报打点统计
            VirtualStatistics3DManager.reportVirtual3DCloudDownplayFail();
            return;
        }

        iHeartbeatInterval = bean.getIHeartbeatInterval();
        VirtualLog.info(TAG,"VirtualImageModule -- cloudGameStartNotice " + " iHeartbeatInterval = " + iHeartbeatInterval);

        String virtual3DStreamName = bean.getStreamName();
        // Kept so upstream notices for this preview stream can be matched, and as the fallback
        // name in getCurSteamName.
        previewStreamName = bean.getStreamName();
        VirtualLog.info(TAG,"VirtualImageModule cloudGameStartNotice" + " -- virtual3DStreamName = "+virtual3DStreamName);
        lUid = bean.getLUid();
        lServerTimestamp = bean.getLServerTimestamp();

        sendGameStartNoticeRes();
        // If the broadcast is already live, the stream is started now; otherwise startLiveSuccess
        // sends StartGameLive later.
        if (!TextUtils.isEmpty(getVaryStreamName()) && isLiving()) {
            VirtualLog.info(TAG,"VirtualImageModule " + " cloudGameStartNotice sendCloudGameStartLive getVaryStreamName()="+getVaryStreamName());
            sendCloudGameStartLive( getVaryStreamName() );
        }
        // A zero or negative interval leaves the session without websocket heartbeats, so no
        // heartbeat timeout can end it.
        if (iHeartbeatInterval > 0) {
            //开始心跳定时器
            startCloudGameHeart(iHeartbeatInterval);
        }


    }

    /**
     * Prefers the live stream name and falls back to the preview name when the live one is empty.
     */
    private String getCurSteamName() {
        String curStreamName = getVaryStreamName();
        if (TextUtils.isEmpty(curStreamName)) {
            return previewStreamName;
        }
        return curStreamName;
    }

    private long getlServerTimestamp(){
        return lServerTimestamp;
    }

    /**
     * Echoes the server timestamp next to the local clock and the current codec params. The result
     * is queued as cmd 3.
     */
    private void sendGameStartNoticeRes() {
        GameStartNoticeRes gameStartNoticeRes = new GameStartNoticeRes();
        gameStartNoticeRes.setSRoomId(getRoomId());
        gameStartNoticeRes.setLUid(getlUid());
        gameStartNoticeRes.setLServerTimestamp(getlServerTimestamp());
        //当前时间
        gameStartNoticeRes.setLAppTimestamp( System.currentTimeMillis() );
        //这个是点应用ID，不能使用其他的
        gameStartNoticeRes.setIAppID( VirtualImageConstant.getVirtualImageAppId() );

        VideoCodecParams codecParams = VirtualVideoCodecHelper.getCurVideoCodec();

        gameStartNoticeRes.setParams( codecParams );

        String jsonString = VirtualStringUtils.toJson(codecParams);

        VirtualLog.info(TAG, VirtualTagUtil.getVirtualInputTag() + "-sendGameStartNoticeRes " + "toJson=" + jsonString);
        byte[] pushData = gameStartNoticeRes.toByteArray();
        sendJceData(pushData, 3);

    }


    /**
     * Queues cmd 4 with the stream name, codec, user id and audio position, then marks the stream
     * name as pushed. An empty name sends nothing.
     */
    private void sendCloudGameStartLive(String sStreamName) {
        long audioDts = getAudioDts();
        VirtualLog.info(TAG, "VirtualImageModule -- sendCloudGameStartLive " + "  sStreamName = " + sStreamName+"-audioDts="+audioDts);
        if (TextUtils.isEmpty(sStreamName)) {
            return;
        }
        StartGameLive gameLive = new StartGameLive();
        gameLive.setLUid(getlUid());
        gameLive.setSRoomId(getRoomId());
        gameLive.setStreamName(sStreamName);
        gameLive.setParams(VirtualVideoCodecHelper.getCurVideoCodec());
        gameLive.setLSid(VirtualLiveConfigDelegate.getUserId().lUid);
        gameLive.setAudioDts(audioDts);
        String jsonString = VirtualStringUtils.toJson(gameLive.getParams());
        VirtualLog.info(TAG, VirtualTagUtil.getVirtualInputTag() + "-" + "toJson=" + jsonString);
        sendJceData(gameLive.toByteArray(), 4);
        hasPushStreamName = true;
    }

    /**
     * Clamps the audio timestamp: a negative value, or any value while not live, becomes 0. For
     * example, -5 yields 0, and 1200 while live yields 1200.
     */
    private long getAudioDts() {
         long curAudioDts = VirtualVideoCodecHelper.getVirtualCodeHelper().getCurAudioDts();
        VirtualLog.info(TAG, "curAudioDts=" +curAudioDts+"-- isLiving()="+isLiving());
        if (curAudioDts < 0) {
            return 0;
        }
        if (!isLiving()) {
            return 0;
        }

         return curAudioDts;
    }



    //接收到了服务器端的心跳
    void recieveCloudGameHeart() {
        //服务器心跳清除掉
        synchronized (mLastSendGameHeartTimeList) {
            sendCloudGameCount = 0;
        }
        long curTime;
        synchronized (mLastSendGameHeartTimeList) {

            // With no pending send times there is nothing to measure, and lastRecieveUE4Time is
            // left unchanged.
            if (mLastSendGameHeartTimeList.isEmpty()) {
                return;
            }
            curTime = System.currentTimeMillis();
            lastRecieveUE4Time = curTime;
            long lastPutUE4Time = mLastSendGameHeartTimeList.getFirst();
            long offset = curTime - lastPutUE4Time;
            // Send times older than a minute are treated as a stale window; the whole list and the
            // late counter are dropped instead of being judged.
            if (offset >= 60000L) {//清理掉
                mLastSendGameHeartTimeList.clear();
                overNetWorkLimit = 0;
                return;
            }
            // Lateness is judged against the most recent send, not the oldest one.
            lastPutUE4Time = mLastSendGameHeartTimeList.isEmpty() ? lastPutUE4Time:mLastSendGameHeartTimeList.getLast();
            offset = curTime - lastPutUE4Time;
            if (offset >= 200) {
                overNetWorkLimit++;
                VirtualLog.info(TAG, TAG + " curTime = " + curTime + " -- lastSendUE4Time = " + lastSendUE4Time + "  --  offset = " + (curTime - lastSendUE4Time));
            }

            if (overNetWorkLimit >= 3) {//3次网络超时，提示网络环境较差，请检查网络
                showBadNetWork();
                overNetWorkLimit = 0;
                mLastSendGameHeartTimeList.clear();
            }
        }



    }

    /**
     * Half the last send-to-receive span, as a one-way delay estimate. For example, a send at 1000
     * and a receive at 1300 give 150. If either time is unset the result is 0, and a receive time
     * older than the latest send gives 0.
     */
    long getLastCloudGameHeartTimeTotalHalf() {
        if (lastRecieveUE4Time > 0 && lastSendUE4Time > 0) {
            long totals = lastRecieveUE4Time - lastSendUE4Time;
            if (totals <= 0 ) {
                totals = 0;
            }
            return  totals / 2;
        }
        return 0;
    }


    /**
     * Success means iStatus == 0. The success signal goes out only when the notice names the live
     * stream. The notice is forwarded when it names either the preview or the live stream.
     */
    void recieveUpStreamStatusNotice(UpStreamStatusNotice bean) {
        VirtualLog.info(TAG, "VirtualImageModule " + "-- recieveUpStreamStatusNotice" + " notice.virtual3DStreamName = " + bean.getStreamName() + " -- success " + bean.iStatus +" -- isLiving() = "+isLiving()+" -- getCurSteamName()= "+getCurSteamName()+"-- getVaryStreamName() = "+getVaryStreamName());
        VirtualLog.info(TAG, "VirtualImageModule " + "-- previewStreamName = " + previewStreamName );
        VirtualStatistics3DManager.setCloudPushStreamSuccessTime();
        boolean success = false;

        if (bean.iStatus == 0) {
            success = true;
            hasConnectVirtualLiving = true;
        }else {
            //上报打点日志
            VirtualStatistics3DManager.reportVirtual3DCloudDownPushFail();
        }

        if (StringUtils.equal(getVaryStreamName(), bean.streamName) && success) {
            VirtualImageManager.sendStartCloudGameSuccessArk(VirtualLiveStatusManager.getInstance().isIsGame());
        }

        if (StringUtils.equal(bean.getStreamName(), previewStreamName)
                ||  StringUtils.equal(bean.getStreamName(), getVaryStreamName()) ) {
            VirtualImageManager.sendUpStreamStatusNotice(success,bean.getStreamName(),bean.getIWidth(),bean.getIHeight(),false, VirtualSessionInputParamCache.getInstance().getCallExtra());
        }
        // The driver type is posted whether or not the push succeeded. On failure, the teardown's
        // clearData then clears the flag again.
        setDriverTypeRunnable();
        if (!success) {
            destoryVirtualImage();
            sendStartGameErrorEvent(VirtualImageErrorCode.CODE_SERVER_STREAM_ERROR);
            VirtualStatistics3DManager.reportVirtualLoadTimeFail(VirtualImageErrorCode.CODE_SERVER_STREAM_ERROR);
        }

        // Queued runnables run only after a successful push, so work waiting on the stream starts
        // once it exists.
        if (success) {
            excuteRunnable();
        }

    }

    /**
     * Cloud-mix counterpart of recieveUpStreamStatusNotice. There are no frame sizes, so -1 is
     * passed for width and height, and true marks the notice as coming from mixing.
     */
    public void onVACloudMixtureStartRsp(boolean success,String streamName){
        VirtualLog.info(TAG, "VirtualImageModule " + "-- onVACloudMixtureStartRsp successParam = " + success+ "--streamName="+streamName);

        if (success) {
            hasConnectVirtualLiving = true;
        }else {
            //上报打点日志
            VirtualStatistics3DManager.reportVirtual3DCloudDownPushFail();
        }

        if (success) {
            VirtualImageManager.sendStartCloudGameSuccessArk(VirtualLiveStatusManager.getInstance().isIsGame());
            VirtualImageManager.sendUpStreamStatusNotice(success,streamName,-1,-1,true, VirtualSessionInputParamCache.getInstance().getCallExtra());
        }
        setDriverTypeRunnable();
        if (!success) {
            destoryVirtualImage();
            sendStartGameErrorEvent(VirtualImageErrorCode.CODE_SERVER_STREAM_ERROR);
            VirtualStatistics3DManager.reportVirtualLoadTimeFail(VirtualImageErrorCode.CODE_SERVER_STREAM_ERROR);
        }

        if (success) {
            excuteRunnable();
        }
    }

    /**
     * Runs once per session. The property chooses which driver runnable is posted; the true
     * variant is the one named 106.
     */
    void setDriverTypeRunnable(){
        if (!hasSetVirtualDriverType) {
            if (VirtualProperties.virtualDriverAppleOpen.get()) {
                setDriverTypeRunnableAppleX();
            }else {
                setDriverTypeRunnable106();
            }
            VirtualLog.info(TAG, TAG + " --- getSetVirtualDriverType");

            hasSetVirtualDriverType = true;
        }
    }

    public void setDriverTypeRunnable106(){
        //设置驱动
        Runnable runnable =  VirtualCloudGameHelper.getSetVirtualDriverType(true);
        VirtualLog.info(TAG, TAG + " --- getSetVirtualDriverType setDriverTypeRunnable106");
        post(runnable);


    }

    public void setDriverTypeRunnableAppleX(){
        //设置驱动
        Runnable runnable =  VirtualCloudGameHelper.getSetVirtualDriverType(false);
        VirtualLog.info(TAG, TAG + " --- getSetVirtualDriverType setDriverTypeRunnableAppleX");
        post(runnable);

    }


    /**
     * Delegates to VirtualRunnableManager, which holds the work deferred until the stream is up.
     */
    void excuteRunnable() {
        VirtualRunnableManager.getInstance().excuteRunnable();
    }


    /**
     * Posts the transparent background once per session, only in game mode with transparency
     * enabled; a flag kept in VirtualLiveStatusManager prevents repeats.
     */
    void sendVirtualGameTransparent(){
        boolean enableGameTransparent = VirtualLiveStatusManager.getInstance().isEnableGameTransparent();
        boolean hasCallCloudMix = VirtualLiveStatusManager.getInstance().isHasCallCloudMix();
        boolean isGame =  VirtualLiveStatusManager.getInstance().isIsGame();
        boolean hasCallCloudMixTransparentBkg = VirtualLiveStatusManager.getInstance().isHasCallCloudMixTransparentBkg();
        VirtualLog.info(TAG, "VirtualImageModule -- joinCloudMix " + " enableGameTransparent = " + enableGameTransparent +"--hasCallCloudMix="
                +hasCallCloudMix+"--isGame="+isGame + "-- hasCallCloudMixTransparentBkg =="+hasCallCloudMixTransparentBkg);
        if (!isGame) {
            return;
        }
        if (hasCallCloudMixTransparentBkg) {
            return;
        }

        if (enableGameTransparent) {
            post(VirtualCloudGameHelper.getVirtual3DBkgTransparent());
            VirtualLiveStatusManager.getInstance().setHasCallCloudMixTransparentBkg(true);
        }
    }

    public  void changeVirtual3DBg(String type) {
        VirtualLog.info(TAG, "VirtualImageModule -- changeVirtual3DBg helper type = " + type );
        post(VirtualCloudGameHelper.getChangeVirtual3DRunnable(type));

    }

    private String getRoomId() {
        return mRoomId;
    }

    VirtualImageNetHelper setRoomId(String mRoomId) {
        this.mRoomId = mRoomId;
        return this;
    }

    /**
     * Uses the uid from the start notice when it is positive. Otherwise it falls back to the
     * configured user id, and if that is null it returns the stored value, which is 0 after
     * clearData.
     */
    private long getlUid() {
        if (lUid > 0) {
            return lUid;
        }

        if (VirtualLiveConfigDelegate.getUserId() != null) {
            return VirtualLiveConfigDelegate.getUserId().lUid;
        }
        return lUid;
    }




    /**
     * Cancels any running timer first, so a repeated notice never leaves two heartbeat timers
     * running. The first tick comes one interval after the start.
     */
    private void startCloudGameHeart(int iHeartbeatInterval) {
        stopCloudGameHeart();
        VirtualLog.info(TAG, "VirtualImageModule " + "startCloudGameHeart" + " iHeartbeatInterval = " + iHeartbeatInterval);
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (sendCloudGameCount >= HEART_OVER_TIME_UE_COUNT) {

                    // While connected to a debug UE, the timeout is ignored. The timer keeps
                    // ticking but sends nothing more, because the count stays at or above the
                    // limit.
                    if (isConnectDebugUE()) {
                        return;
                    }
                    //说明心跳发包已经超时
                    VirtualLog.info(TAG, TAG + "  startCloudGameHeart coming destoryVirtualImage");

                    //上报发送心跳包超时失败
                    VirtualStatistics3DManager.reportVirtual3DCloudHeartTimeFail();

                    // This runs on the Timer's own thread; java.util.Timer allows a task to cancel
                    // its own timer.
                    stopCloudGameHeart();
                    destoryVirtualImage();
                    sendStartGameErrorEvent(VirtualImageErrorCode.CODE_HEART_TIME_OUT);
                    sendReStartAllEvent();
                    //上报全链路打点，SEND_GAME_HEART_ERROR
                    VirtualStatistics3DManager.reportVirtualLoadTimeFail(VirtualImageErrorCode.CODE_HEART_TIME_OUT);
                } else {
                    sendCloudGameHeart();
                }
            }
        };
        mTimer.schedule(mTimerTask,iHeartbeatInterval,iHeartbeatInterval);
    }

    /**
     * Sends cmd 7 with the uid, room, local time, audio position and the last half round trip. The
     * send time is recorded after the packet is queued, and that time is what
     * recieveCloudGameHeart measures against.
     */
    private void sendCloudGameHeart() {
        synchronized (mLastSendGameHeartTimeList) {
            sendCloudGameCount++;
        }
        CloudHeartBeat cloudHeartBeat = new CloudHeartBeat();
        cloudHeartBeat.setLUid( getlUid());
        cloudHeartBeat.setSRoomId( getRoomId());
        cloudHeartBeat.setLAppTimestamp(System.currentTimeMillis());
        cloudHeartBeat.setAudioDts(getAudioDts());
        cloudHeartBeat.setDelayTime(getLastCloudGameHeartTimeTotalHalf());
        byte[] pushData = cloudHeartBeat.toByteArray();
        sendJceData(pushData, 7);
        if (isDebug()) {
            VirtualLog.info(TAG, TAG + "  云游戏，发送了一次心跳包 sendCloudGameCount = " + sendCloudGameCount);
        }
        lastSendUE4Time = System.currentTimeMillis();
        synchronized (mLastSendGameHeartTimeList) {
            mLastSendGameHeartTimeList.add(lastSendUE4Time);
        }
    }

    /**
     * Both references are nulled so a later start creates a fresh Timer; a cancelled
     * java.util.Timer cannot be rescheduled.
     */
    private void stopCloudGameHeart() {
        VirtualLog.info(TAG, TAG + " -- stopCloudGameHeart");
        if (null != mTimerTask) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }


    //改变编码
    public void changeEncodeParams(VideoCodecParams params) {
        SetEncodeParams object = new SetEncodeParams();
        object.setParams(params);
        sendJceData(object.toByteArray(), 6);
        VirtualLog.info(TAG,TAG +"-- changeEncodeParams");
    }


    /**
     * Serialises on the caller's thread and sends on the network executor. The inner packet
     * carries the sub-command (3, 4, 6 or 7 in this class) and the outer packet always carries
     * 1004, with the websocket target "proxy".
     */
    private void sendJceData(byte[] data, int iCmd) {
        VirtualActorPacket content = new VirtualActorPacket();
        content.setPacketBytes(data);
        content.setICmd(iCmd);
        ProtocolPacket requestPacket = new ProtocolPacket();
        //命令号固定为1004
        requestPacket.setProtocolId(1004);
        requestPacket.setPacketBytes(content.toByteArray());
        post(new Runnable() {
            @Override
            public void run() {

                WebSocketHelper.subscribeMessageServer(requestPacket, "proxy");

            }
        });
    }

    /**
     * The stop runnables are built with getlUid and getRoomId before clearData zeroes lUid. Doing
     * it after would make getlUid fall back to the configured user id.
     */
    public void destoryVirtualImage() {
        VirtualLog.info(TAG, TAG + "   destoryVirtualImage ");

        post(VirtualCloudGameHelper.getCloudStopMixRunnable(getlUid()));

        Runnable stopCloudGame = VirtualCloudGameHelper.stopCloudGame(getlUid(),getRoomId());
        if (stopCloudGame != null) {
            post(stopCloudGame);
        }

        // The server-side stop is skipped when no room id is set.
        stopCloudGameServerCloud(getRoomId());


        stopCloudGameHeart();
        stopCloudGameServerHeartCloud();
        //清理掉本地缓存
        clearData();
        //断开和服务器的连接
        VirtualWebsocketModule.disconnect();

    }

    /**
     * Leaves mRoomId, lServerTimestamp and the send-time list as they are; only the fields
     * assigned here are reset.
     */
    private void clearData() {
        mStartCloudGameRsp = null;
        iHeartbeatInterval = 0;
        lUid = 0;

        cloudGameServerHearCount = 0;
        sendCloudGameCount = 0 ;
        hasPushStreamName = false ;
        hasSetVirtualDriverType = false;
        previewStreamName = "";
        bgType = VirtualResourceBaseConstant.getDef3DBkgKey();
        hasShowBadNetwork = false;
        overNetWorkLimit = 0;
        lastSendUE4Time = 0;
        lastRecieveUE4Time = 0;
        sendCloudGameHeartCount = 0;
        hasConnectVirtualLiving = false;
        hasReciverGameStartNotice = false;
        VirtualLiveStatusManager.getInstance().clearGameTransparentData();

    }

    /**
     * Reports only the first bad-network event of a session; hasShowBadNetwork blocks later ones
     * until clearData.
     */
    private void showBadNetWork() {
        VirtualLog.info(TAG, TAG + "  showBadNetWork");
        if (!hasShowBadNetwork ) {///只提醒一次
            VirtualImageManager.sendBadNetWorkJudgeByHeartTime();
            hasShowBadNetwork = true;
        }

    }

    private void sendReStartAllEvent() {
        VirtualImageManager.sendRestartCloudGameArk();
    }

    private void sendStartGameErrorEvent(int errorCode) {
        VirtualImageManager.sendStartCloudGameErrorArk(errorCode, VirtualLiveStatusManager.getInstance().isIsGame());
    }

    /**
     * Must be set before startCloudGameServerHeartCloud, which silently does nothing without it.
     */
    void setStartCloudGameRsp(StartCloudGameRsp startCloudGameRsp) {
        this.mStartCloudGameRsp = startCloudGameRsp;
    }


    /**
     * Any server heartbeat reply resets the miss count to zero.
     */
    void recieveCloudGameServerHeart() {
        cloudGameServerHearCount = 0;
    }



    /**
     * The interval arrives in seconds. For example, 5 becomes 5000 ms; with a limit of 5, the
     * sixth tick without replies, about 30 s in, destroys the session.
     */
    void startCloudGameServerHeartCloud() {

        if (mStartCloudGameRsp == null ) {
            return;
        }
        if (mStartCloudGameRsp.iHeartBeatInterval <= 0) {
            return;
        }

        stopCloudGameServerHeartCloud();
        VirtualLog.info(TAG, TAG + "  startCloudGameServerHeartCloud");

        //心跳间隔，单位是秒，转成毫秒
        int iHeartbeatInterval = mStartCloudGameRsp.iHeartBeatInterval * 1000;
        mTimerCloud = new Timer();
        mTimerTaskCloud = new TimerTask() {
            @Override
            public void run() {
                if (cloudGameServerHearCount >= HEART_OVER_TIME_COUNT) {

                    if (isConnectDebugUE()) {
                        return;
                    }
                    //说明心跳发包已经超时
                    VirtualLog.info(TAG, TAG + "   startCloudGameServerHeartCloud coming destoryVirtualImage");

                    stopCloudGameServerHeartCloud();
                    destoryVirtualImage();
                    sendStartGameErrorEvent(VirtualImageErrorCode.CODE_PUSH_TIME_OUT_SIGNAL);
                    sendReStartAllEvent();
                    //上报全链路打点，SEND_CLOUD_GAME_HEART_ERROR
                    VirtualStatistics3DManager.reportVirtualLoadTimeFail(VirtualImageErrorCode.CODE_PUSH_TIME_OUT_SIGNAL);
                } else {
                    sendCloudGameServerHeartCloud();
                }
            }
        };
        mTimerCloud.schedule(mTimerTaskCloud,iHeartbeatInterval,iHeartbeatInterval);
    }


    /**
     * Counts the beat as unanswered until recieveCloudGameServerHeart resets the count; the
     * request goes through VirtualImageModule rather than sendJceData.
     */
    private void sendCloudGameServerHeartCloud() {
        cloudGameServerHearCount ++;
        VirtualImageInterface.CloudGameHeartBeat heartBeat = new VirtualImageInterface.CloudGameHeartBeat(getRoomId());
        VirtualImageModule.getInstance().CloudGameHeartBeat(heartBeat);
    }

    private void stopCloudGameServerCloud(String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            return ;
        }

        VirtualLog.info(TAG,"stopCloudGameCloud");
        VirtualImageInterface.StopCloudGame stopCloudGame = new VirtualImageInterface.StopCloudGame(roomId);
        VirtualImageModule.getInstance().StopCloudGame(stopCloudGame);
    }


    private boolean isDebug() {
        return VirtualContextDelegate.debuggable();
    }

    private void stopCloudGameServerHeartCloud() {
        VirtualLog.info(TAG, TAG + "  stopCloudGameServerHeartCloud");
        if (null != mTimerTaskCloud) {
            mTimerTaskCloud.cancel();
            mTimerTaskCloud = null;
        }
        if (null != mTimerCloud) {
            mTimerCloud.cancel();
            mTimerCloud = null;
        }
    }






    /**
     * Dropped until the driver type is set. Each frame advances the sequence number and carries
     * the current delay estimate; a null runnable from the helper means the frame is skipped.
     */
    public void sendPointToCloudGame(HYFaceInfo face,int rawWidth,int rawHeigth) {
        if (isDebug()) {
            VirtualLog.debug(TAG_POINT, TAG_POINT + "  -- sendPointToCloudGame");
        }
        //没有设置点的驱动类型，则不继续进行
        if (!hasSetVirtualDriverType) {
            return;
        }
        sendCloudGameHeartCount++;
        Runnable runnable = VirtualCloudGameHelper.translateTRunnableFromFace(face,rawWidth,rawHeigth,sendCloudGameHeartCount,getLastCloudGameHeartTimeTotalHalf());
        if (runnable == null) {
            return;
        }
        VirtualImageNetHelper.getInstance().post(runnable);
    }


    /**
     * Same driver-type gate as face points, and it shares the same sequence counter.
     */
    public void sendSoundToCloudGame(float sound) {
        if (isDebug()) {
            VirtualLog.debug(TAG_POINT, TAG_POINT + "  -- sendSoundToCloudGame send jawOpen"  + " = " + sound);
        }
        //没有设置点的驱动类型，则不继续进行
        if (!hasSetVirtualDriverType) {
            return;
        }
        sendCloudGameHeartCount++;
        Runnable runnable = VirtualCloudGameHelper.getSoundDetectRunnable(sound);
        if (runnable == null) {
            return;
        }
        VirtualImageNetHelper.getInstance().post(runnable);
    }

    /**
     * Not gated on the driver type, unlike face and sound.
     */
    public void sendEmotion(int sceneEmotion) {
        Runnable runnable = VirtualCloudGameHelper.getEmotionRunnable(sceneEmotion);
        if (runnable == null) {
            return;
        }
        VirtualImageNetHelper.getInstance().post(runnable);
    }

    /**
     * Defaults isSendFaceInfo to false.
     */
    public void onExpression(String eyeContract,float eyeBlinkLeft,float eyeBlinkRight,float eyeLookOutLeft,boolean eyeOpen) {
        onExpression(eyeContract,eyeBlinkLeft,eyeBlinkRight,eyeLookOutLeft,eyeOpen,false);
    }

    /**
     * Not gated on the driver type; it advances the shared sequence counter and posts whatever
     * runnable the helper builds.
     */
    public void onExpression(String eyeContract,float eyeBlinkLeft,float eyeBlinkRight,float eyeLookOutLeft,boolean eyeOpen,boolean isSendFaceInfo) {

        sendCloudGameHeartCount++;
        Runnable runnable = VirtualCloudGameHelper.onExpression(eyeContract,eyeBlinkLeft,eyeBlinkRight,eyeLookOutLeft,eyeOpen,sendCloudGameHeartCount,getLastCloudGameHeartTimeTotalHalf(),isSendFaceInfo);
        if (runnable == null) {
            return;
        }
        post(runnable);
    }


    /**
     * Called when the broadcast starts. It sends StartGameLive when a live stream name exists,
     * covering the case where the start notice arrived first.
     */
    public void startLiveSuccess() {
        String sStreamName = getVaryStreamName();
        VirtualLog.info( TAG ,"startLiveSuccess varyStreamName=" + sStreamName);
        if (!TextUtils.isEmpty(sStreamName) ) {
            sendCloudGameStartLive(sStreamName);
        }



    }

    private boolean isLiving() {
        return VirtualLiveConfigDelegate.isLiving();
    }





    /**
     * All outbound work goes to VirtualThreadDelegate's network executor. The class-level lock
     * serialises submission with destoryThread.
     */
    public void post(Runnable runnable) {
        synchronized (VirtualImageNetHelper.class) {
           VirtualThreadDelegate.executeNetRunnable(runnable);
        }
    }

    /**
     * Creates the HandlerThread and its Handler lazily; the Handler needs the started thread's
     * Looper.
     */
    private void initThread() {
        if (mThread == null) {
            mThread = new HandlerThread(TAG);
            mThread.start();
        }
        if (mHandler == null) {
            mHandler = new Handler(mThread.getLooper());
        }

    }

    /**
     * Posts a quit to the looper and then joins, so the caller blocks until the thread ends. On
     * API 18 and above, quitSafely lets messages that are already due finish first.
     */
    private void destoryThread() {
        synchronized (VirtualImageNetHelper.class) {
            if (mHandler != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Looper looper = Looper.myLooper();
                        if (looper == null) {
                            return;
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            looper.quitSafely();
                        } else {
                            looper.quit();
                        }
                    }
                });
            }
            try {
                if (null != mThread) {
                    mThread.join();
                }
            } catch (final InterruptedException exception) {
                VirtualLog.error(TAG, "mThread join() was interrupted", exception);
            }
            mHandler = null;
            mThread = null;
        }
    }

    /**
     * The session is torn down before the thread is stopped.
     */
    public void exitLiveRoom () {
        VirtualLog.info(TAG,"VirtualImageModule  exitLiveRoom");
        destoryVirtualImage();
        destoryThread();
    }

    public String getBgType() {
        return bgType;
    }

    public VirtualImageNetHelper setBgType(String bgType) {
        this.bgType = bgType;
        return this;
    }

    public String getVaryStreamName() {
       return VirtualLiveConfigDelegate.getVirtual3DStreamName();
    }

    /**
     * Meant to be called after a wait. If no start notice has arrived by then, the session is
     * destroyed and reported as a response timeout, unless a debug UE is connected.
     */
    public void checkTimeOut(){
        VirtualLog.info(TAG,"VirtualImageModule checkTimeOut  hasReciverGameStartNotice = "+hasReciverGameStartNotice);

        if (!hasReciverGameStartNotice) {
            if (isConnectDebugUE()) {
                return;
            }
            //连接超时了
            destoryVirtualImage();
            sendStartGameErrorEvent(VirtualImageErrorCode.CODE_SERVER_RSP_TIME_OUT);
            //上报打点失败日志
            VirtualStatistics3DManager.reportVirtual3DCloundNRFail();
            //上报全链路打点
            VirtualStatistics3DManager.reportVirtualLoadTimeFail(VirtualImageErrorCode.CODE_SERVER_RSP_TIME_OUT);
        }
    }

    private boolean isConnectDebugUE() {
        return VirtualImageConstant.isConnectDebugUE();
    }

    /**
     * True after any successful upstream or cloud-mix response in this session.
     */
    public boolean isHasConnectVirtualLiving(){
        return hasConnectVirtualLiving;
    }
}
