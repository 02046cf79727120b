/*
 * Plays one live stream from a room through a single HYLivePlayer and keeps the chosen line and
 * bitrate gear in step with the shared HydtStreamManager. The usual order of calls is join, then a
 * player created by createLivePlayer or setVideoLayout, then one of the startPlay methods. Each
 * start method picks a PlayBackInfo, copies it into mResolution and the URL fields, and calls
 * internalStartPlayUrl, which builds mPlayerConfig, installs a fresh listener and starts the
 * player. Stream-manager notifications from the base class can later switch the gear, player
 * errors schedule a delayed restart on the main-thread handler, and leave tears everything down.
 * mPlayerLock guards the player and its view, mResolutionCbLock guards swapping the gear and line
 * lists, and the atomic flags decide whether a start may go ahead.
 */
package com.dallevex.wrapper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dallevex.hydt.modules.StreamManagement.HydtStreamManager;
import com.dallevex.hydt.modules.StreamManagement.IStreamConstant;
import com.dallevex.hydt.modules.StreamManagement.StreamController;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePlayer;
import com.dallevex.sdk.api.HYLivePlayerConfig;
import com.dallevex.sdk.api.HYLivePlayerListenerAdapter;
import com.dallevex.sdk.api.HYPlayerInitParam;
import com.dallevex.sdk.api.HYSDK;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

public class HYLivePlayerProxy extends StreamController {

    /**
     * One-shot timestamp: internalStartPlayUrl hands it to the player with setOnUiBegin and then
     * resets it to 0, so only the next start after setUIBeginTime carries it.
     */
    private long mUIBeginTime = 0;
    /**
     * One-shot like mUIBeginTime: passed to the next player start through setBusinessBeginTime,
     * then reset to 0.
     */
    private long mBusinessBeginTime = 0;
    /**
     * Set to true in internalStartPlayUrl just before the player starts and cleared only in
     * stopLivePlayer. While true, every further start returns early, so a restart must stop the
     * player first.
     */
    private AtomicBoolean mStarted = new AtomicBoolean(false);
    /**
     * Set by pauseStream and cleared by each start method and by join and leave.
     * internalStartPlayUrl refuses to start while it is true, which also stops queued retries and
     * notification restarts from resuming a paused stream.
     */
    private AtomicBoolean mPaused  = new AtomicBoolean(false);
    /**
     * True from join until leave. onStreamInfoListNotify and its posted restart check it so that a
     * notification arriving after leave cannot start playback again.
     */
    private AtomicBoolean mJoinRoom  = new AtomicBoolean(false);
    /**
     * Guards mLivePlayer, mVideoLayout, mContext and the fields that internalStartPlayUrl records.
     * stopRetryPlayTimer also locks this object, so callers take mPlayerLock first and the object
     * lock second.
     */
    private final Object mPlayerLock = new Object();
    /**
     * Guards replacing mResolutionVec and mLineIdVec, and the listener callbacks that pass those
     * vectors out, so a listener never sees a half-swapped pair.
     */
    private final Object mResolutionCbLock = new Object();
    /**
     * Set by any player onError. internalCreateLivePlayer reads it to turn off both hardware
     * decoders for the next player it creates. Nothing in this class clears it, so the setting
     * lasts for the life of this proxy.
     */
    private boolean mIsHardDecodeError = false;
    /**
     * 0 means not joined. join ignores a second call while this is positive, and a failed
     * startPlayWithLineInfo or startPlayWithResolution resets it to 0 after leaving the room.
     */
    private long mRoomId = 0;
    private long mAnchorId = 0;
    private String mStreamName = null;
    private String mUrl = null;
    /**
     * Fallback URL from the PlayBackInfo. The retry paths restart from this URL instead of mUrl
     * and set mIsUsingReUrl to record that.
     */
    private String mReUrl = null;
    private int mLineId = 0;
    private int mIsHlsAbr  = 0;
    private int mIsLowLatency = 0;
    /**
     * Stream type for the current start. It is -1 after destroyLivePlayer and for plain URL
     * starts, which makes internalStartPlayUrl use the player's single-argument startPlay.
     */
    private int mLineStreamType = 0;
    private boolean mAutoBitrate = false;
    private long mWrapperStartPlayTime = 0;
    /**
     * Passed to every player config as setCarryNewwStreamPackage. It is kept across leave, unlike
     * mAutoBitrate.
     */
    private boolean mIsCarryNewwStreamPackage = false;
    /**
     * Set when the first stream-info notification after leave finds that the playing gear no
     * longer matches. It is written into the act event at the next start and then cleared.
     */
    private boolean mIsFirstNotMatch = false;
    private boolean mIsUsingReUrl = false;
    /**
     * Counts restarts made by the retry timer. It is reset by each start method, by leave, and by
     * a zero status in onFlvOverHttpStatus.
     */
    private int mRetryTimes = 0;
    /**
     * Counts onStreamInfoListNotify calls since leave, so a value of 1 marks the first
     * notification of a session.
     */
    private int mStreamNotifyCount = 0;
    /**
     * Holds the same Vector object that was passed to internalStartPlayUrl, not a copy, so
     * destroyLivePlayer's clear() empties the caller's list as well.
     */
    private Vector<Integer> mBitRateList = new Vector<>();
    /**
     * Gears of the first line that the stream manager returned. It is replaced as a whole, under
     * mResolutionCbLock, only when both the new gear list and the new line list are non-empty.
     */
    private Vector<Resolution> mResolutionVec = new Vector<>();
    private Vector<Integer> mLineIdVec = new Vector<>();
    private HydtStreamManager mStreamManager = null;

    /**
     * Guards mActEvent, which both the start paths and the report singleton the event is
     * registered with can touch.
     */
    private Object mActEventLock = new Object();
    private WrapperActEventReport.ActEvent mActEvent = null;
    private ReportAct mReportAct = null;
    private boolean mChangeStreamManage = false;
    /**
     * Tells the listener how the current stream was chosen, using one of the four constants below.
     * It goes out as the pullType argument of onLine and onPlayLineInfo.
     */
    private int mPullMode = 1;
    /**
     * Plain URL play, without stream-info selection. It is also the value restored by leave.
     */
    public static final int NOUSE_STREAM_INFO_PULL = 1;
    /**
     * Set by startPlayWithStreamInfo, where the gear was picked from freshly parsed stream info.
     */
    public static final int USE_STREAM_INFO_PULL = 2;
    /**
     * Set when a caller-chosen line or resolution led to the start, in startPlayWithLineInfo and
     * startPlayWithResolution.
     */
    public static final int CHANGE_RESOLUTION_PULL = 3;
    public static final int OTHER_WISE_PULL = 4;    //StreamInfoList的码率档位与SDK不一致，需重新拉流

    /**
     * When true, internalStartPlayUrl rewrites a URL that contains "http" but not "https" so that
     * its first "http" becomes "https".
     */
    private boolean isUserHttps = false;

    /**
     * The PLAYER_PROXY_AUDIO_WITHOUT_VIDEO mode is read only when a player is created, and it also
     * turns hardware decoding off for that player.
     */
    public enum LivePlayerAudioMode {
        PLAYER_PROXY_AUDIO_WITH_VIDEO(1),
        PLAYER_PROXY_AUDIO_WITHOUT_VIDEO(2);

        private final int value;

        private LivePlayerAudioMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum LivePlayerProxyError {
        PLAYER_PROXY_ERROR_NORESOURCE(1),
        PLAYER_PROXY_ERROR_DISCONNECT(2),
        PLAYER_PROXY_ERROR_HARDDECODE(3),
        PLAYER_PROXY_ERROR_HEVC_HARDDECODE(4),
        PLAYER_PROXY_ERROR_CODEC_EXCEPTION(5);

        private final int value;

        private LivePlayerProxyError(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum LivePlayerProxyEvent {
        PLAYER_PROXY_EVENT_PLAYING(1),
        PLAYER_PROXY_EVENT_STOPED(2),
        PLAYER_PROXY_EVENT_STREAM_ARRIVED(3),
        PLAYER_PROXY_EVENT_STREAM_START(4),
        PLAYER_PROXY_EVENT_START_LOADING(5);

        private final int value;

        private LivePlayerProxyEvent(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Only the first three values are emitted by this class, from onSetVpListResult codes 4, 5 and
     * 6.
     */
    public enum LivePlayerLinkStatus {
        kGetVPSuccess,
        kGetVPNoResources,
        kGetVPNoMatching,


        kVPConnected,  //VP 与资源链接上 占位
        kVPConnectFail,//VP 与资源连接失败 占位
        kVPLinkError,  //VP 与点播资源中断后 占位

        kVideoStreamArrived,  //VP 视频流到达
        kVideoRenderStart,    //VP 视频开始渲染
        kAudioStreamArrived,  //VP 音频流达
        kAudioRenderStart,    //VP 音频开始渲染
    }

    /**
     * One bitrate gear. A biteRate of -1 means no gear matched, and that -1 is passed on to the
     * stream manager's gear selection. Gears are matched on width and height, plus busiGearIndex
     * or disPlayName through TextUtils.equals, which treats two nulls as equal.
     */
    public static class Resolution {
        public int width;
        public int height;
        public int biteRate;
        public String disPlayName;
        public String busiGearIndex;

        @Override
        public String toString() {
            return "Resolution{" +
                    "width=" + width +
                    ", height=" + height +
                    ", biteRate=" + biteRate +
                    ", disPlayName=" + disPlayName +
                    ", busiGearIndex=" + busiGearIndex +
                    "}";
        }

    }

    private final String  TAG = "LivePlayerProxy";
    private String mDescription;
    /**
     * Filled by setAdditionalType and emptied by leave.
     */
    private HashMap<String, Integer> mAdditionalType = new HashMap<>();

    /**
     * Uses the HydtStreamManager singleton and registers a new act event with the report
     * singleton, tagged with the SDK's uid. The description string built from hashCode tells the
     * log lines of different proxies apart.
     */
    public HYLivePlayerProxy() {
        mStreamManager = HydtStreamManager.getInstance();
        synchronized (mActEventLock) {
            if (mActEvent == null) {
                mActEvent = new WrapperActEventReport.ActEvent();
            }
            mActEvent.setUid(HYSDK.getInstance().getUid());
            WrapperActEventReport.getInstance().setActEvent(mActEvent);
        }
        mDescription = " [LivePlayerProxy@" + hashCode() + "]";
        YCLog.info(TAG, "create HYLivePlayerProxy" + mDescription);
    }

    /**
     * Affects only a player created after this call, because internalCreateLivePlayer is the only
     * reader of mAudioMode.
     */
    public void setAudioMode(HYLivePlayerProxy.LivePlayerAudioMode am) {
        YCLog.info(TAG, "setmAudioMode" + am + mDescription);
        mAudioMode = am;
    }

    /**
     * readDynamicConfig runs before the duplicate check, so a repeated join still refreshes the
     * config. The start time is set only while it is 0, because internalStartPlayUrl zeroes it
     * after each start, and this keeps an earlier start-method timestamp. The package start time
     * stamped here pairs with the end time that onStreamInfoListNotify writes. The room id is
     * given to the manager as both group identifiers.
     */
    public void join(long roomId, long anchorUid) {
        YCLog.info(TAG, "join roomId:" + roomId + " anchorId:" + anchorUid + mDescription);

        readDynamicConfig();

        if (mRoomId > 0) {
            YCLog.info(TAG, "join roomId duplicate mRoomId:" + mRoomId + " newRoomId:" + roomId + mDescription);
            return;
        }

        if(mWrapperStartPlayTime == 0)
        {
            mWrapperStartPlayTime = System.currentTimeMillis();
            YCLog.info(TAG, "wrapperStartTime:" + mWrapperStartPlayTime + mDescription);
        }

        mJoinRoom.set(true);
        super.init();
        mRetryTimes = 0;
        mRoomId = roomId;
        mAnchorId = anchorUid;

        mPlayerConfig.setUseNewStreamManagement(true);
        mPlayerConfig.setStreamPackageStartTime(System.currentTimeMillis());
        mPaused.set(false);
        mStreamManager.join(String.valueOf(roomId), String.valueOf(roomId), IStreamConstant.HYDT_SM_GroupType.SM_Default_Broadcast, StreamController.LIVE_MODE_TYPE.LIVEPLAY_LIVE);
    }

    /**
     * mJoinRoom is cleared before the player is destroyed so that a restart already posted by
     * onStreamInfoListNotify bails out. mResolution goes back to width and height -1, which makes
     * resetAvailableResolution skip height matching and leave biteRate at -1 on the next
     * stream-info start.
     */
    public void leave() {
        YCLog.info(TAG, "leave roomId:" + mRoomId + " mRetryTimes:" + mRetryTimes + mDescription);

        synchronized (mPlayerLock) {
            stopRetryPlayTimer();
        }

        mJoinRoom.set(false);
        destroyLivePlayer();
        if (mRoomId > 0) {
            mStreamManager.leave(String.valueOf(mRoomId), String.valueOf(mRoomId), IStreamConstant.HYDT_SM_GroupType.SM_Default_Broadcast, StreamController.LIVE_MODE_TYPE.LIVEPLAY_LIVE);
            mRoomId = 0;
        }
        mResolutionVec.clear();
        mAdditionalType.clear();
        mLineIdVec.clear();
        mResolution.width = -1;
        mResolution.height = -1;
        mResolution.biteRate = 0;
        mResolution.disPlayName ="";
        mResolution.busiGearIndex ="";
        mChangeStreamManage = false;
        mIsFirstNotMatch = false;
        mAutoBitrate = false;
        mRetryTimes = 0;
        mStreamNotifyCount = 0;
        mPullMode = NOUSE_STREAM_INFO_PULL;
        mPaused.set(false);

        super.uninit();
    }

    public boolean isHYPlayer() {
        return  HYSDK.getInstance().isUseHysdk();
    }

    public void setUseHttps(boolean bUseHttps) {
        isUserHttps = bUseHttps;
    }

    /**
     * Returns the stream-manager switch from the dynamic config. The HLS switch is only recorded
     * in the act event and does not change the result.
     */
    public boolean getUseStreamManager() {
        readDynamicConfig();
        boolean isCheckStream = getCheckUseStreamManager();
        boolean isUseHlsAbr = getCheckUseLiveHls();

        synchronized (mActEventLock) {
            if(mActEvent != null) {
                mActEvent.setSreStreamManage(isCheckStream?1:0);
                mActEvent.setSreStreamHls(isUseHlsAbr?1:0);
            }
        }
        if(!isCheckStream)
        {
            YCLog.info(TAG, "join getCheckUseStreamManager is false!!!"+mDescription);
            return false;
        }
        return true;
    }

    public void setChangeStreamManage(boolean isChange)
    {
        mChangeStreamManage = isChange;
        YCLog.info(TAG, "setChangeStreamManage, isChange:"+mChangeStreamManage+mDescription);
        return;
    }

    /**
     * Keeps the caller's object itself. The start methods and onStreamInfoListNotify then write
     * the chosen gear into mResolution field by field, so the caller's Resolution changes with
     * them.
     */
    public void setResolution(Resolution resol) {
        mResolution = resol;
        YCLog.info(TAG, "set the resolution to pull stream, width:" + mResolution.width + " height:" + mResolution.height
                + " bitRate:" + mResolution.biteRate + mDescription);

    }

    public void setCarryNewwStreamPackage(boolean carry) {
        mIsCarryNewwStreamPackage = carry;
        YCLog.info(TAG, "setCarryNewwStreamPackage mIsCarryNewwStreamPackage:" + mIsCarryNewwStreamPackage + mDescription);
    }

    /**
     * Read when a player starts and after each gear choice. When it is true,
     * updateAllStreamParamsInAutoBitrate hands every bitrate of the current line to the player.
     */
    public void setAutoBitrate(boolean open) {
        mAutoBitrate = open;
        YCLog.info(TAG, "setAutoBitrate mAutoBitrate:" + mAutoBitrate + mDescription);
    }

    public void setAdditionalType(String key, int value) {
        mAdditionalType.put(key, value);
        YCLog.info(TAG, "setAdditionalType, key: " + key + ", value: " + value);
    }

    /**
     * The mode is stored even without a player, and internalSetVideoLayout applies it to each view
     * it attaches, so it survives player re-creation.
     */
    public void setVideoScaleMode(HYConstant.ScaleMode mode) {
        YCLog.info(TAG, "setVideoScaleMode layout:" + mVideoLayout + " mode:" + mode + mDescription);
        synchronized (mPlayerLock) {
            scaleMode = mode;
            if (mLivePlayer != null && mVideoLayout != null) {
                mLivePlayer.setVideoScaleMode(mVideoLayout, scaleMode);
            }
        }
    }

    public void getScreenShot(HYMediaPlayer.OnScreenshotListener listener) {
        synchronized (mPlayerLock) {
            if (mLivePlayer != null ) {
                mLivePlayer.getScreenshot(listener);
            }
        }
    }

    /**
     * Replaces the shared config object. Later starts mutate the object given here, so the
     * caller's config will see those writes.
     */
    public void setPlayerConfig(HYLivePlayerConfig config) {
        synchronized (mPlayerLock) {
            mPlayerConfig = config;
            YCLog.info(TAG, "setPlayerConfig roomId:" + mPlayerConfig.toString() + mDescription);
        }
    }

    /**
     * Returns false if parsing fails or no preferred PlayBackInfo is found, and the parse result
     * otherwise. Gears are read from the first entry of the returned map only, while the line list
     * takes every key. resetAvailableResolution then snaps the requested height onto that gear
     * list, and the resulting biteRate, possibly -1, steers getPreferPlayBackInfoRand. Unlike the
     * other start methods, a failure here does not leave the room.
     */
    public boolean startPlayWithStreamInfo(final long roomId, final long anchorUid, final byte[] streamInfo) {
        mWrapperStartPlayTime = System.currentTimeMillis();

        YCLog.info(TAG, "startPlayWithStreamInfo roomId:" + roomId + " anchorId:" + anchorUid + (streamInfo == null?" streamInfo is null":"") + " wrapperStartPlayTime:" + mWrapperStartPlayTime + mDescription);

        mRetryTimes = 0;
        mPlayerConfig.setUseNewStreamManagement(true);
        mPlayerConfig.setStreamPackageStartTime(0);
        mPlayerConfig.setStreamPackageEndTime(0);
        mPaused.set(false);

        YCLog.info(TAG, "mStreamManager.parseStreamInfo start");
        boolean parseSuccessed = mStreamManager.parseStreamInfo(String.valueOf(roomId), streamInfo);
        YCLog.info(TAG, "mStreamManager.parseStreamInfo end");
        if (parseSuccessed) {

            Vector<Resolution> resolutionVec = new Vector<>();
            Vector<Integer> lineVec = new Vector<>();

            Map<Integer, Vector<HydtStreamManager.GearInfo>> res = mStreamManager.getAllLineAndBitrates(String.valueOf(roomId), anchorUid, true);
            Set<Map.Entry<Integer, Vector<HydtStreamManager.GearInfo>>> lineSet = res.entrySet();
            Iterator<Map.Entry<Integer, Vector<HydtStreamManager.GearInfo>>> it = lineSet.iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, Vector<HydtStreamManager.GearInfo>> entry = it.next();
                Vector<HydtStreamManager.GearInfo> value = entry.getValue();
                if(null == value)
                    continue;
                for (HydtStreamManager.GearInfo gear : value ) {
                    Resolution resolution = new Resolution();
                    resolution.width = gear.width;
                    resolution.height = gear.height;
                    resolution.biteRate = gear.bitRate;
                    resolution.disPlayName = gear.disPlayName;
                    resolution.busiGearIndex = gear.busiGearIndex;
                    resolutionVec.add(resolution);
                    YCLog.info(TAG, "onStreamInfoList lineId:" + mLineId + " width:" + resolution.width + " height:" + resolution.height + " bitrate:" + gear.bitRate + mDescription);
                }
                // Stops after the first map entry, so mResolutionVec describes the gears of one
                // line only.
                break;
            }
            Iterator iter = res.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                lineVec.add((Integer) entry.getKey());
            }

            synchronized (mResolutionCbLock) {
                // A parse that yields no gears or no lines keeps the previous lists instead of
                // emptying them.
                if (resolutionVec.size() > 0 && lineVec.size() > 0) {
                    mResolutionVec = resolutionVec;
                    mLineIdVec = lineVec;
                }
            }

            resetAvailableResolution();

            YCLog.info(TAG, "mStreamManager.getPreferPlayBackInfoRand start");
            IStreamConstant.PlayBackInfo playBackInfo = mStreamManager.getPreferPlayBackInfoRand(String.valueOf(roomId), anchorUid, mResolution.biteRate);

            if (playBackInfo != null) {
                synchronized (mActEventLock) {
                    if(mActEvent != null) {
                        mActEvent.setUseStreamManage(1);
                        mActEvent.setRoomId(String.valueOf(roomId));
                        mActEvent.setAnchorId(anchorUid);
                    }
                }
                mResolution.width = playBackInfo.width;
                mResolution.height = playBackInfo.height;
                mResolution.biteRate = playBackInfo.bitrate;
                mResolution.disPlayName = playBackInfo.disPlayName;
                mResolution.busiGearIndex = playBackInfo.busiGearIndex;
                mStreamName = playBackInfo.streamName;
                mUrl = playBackInfo.url;
                mReUrl = playBackInfo.reUrl;
                mPullMode = USE_STREAM_INFO_PULL;
                mIsUsingReUrl = false;
                internalStartPlayUrl(anchorUid, playBackInfo.streamName, playBackInfo.url, playBackInfo.lineId, playBackInfo.lineStreamType, playBackInfo.isHlsAbr, playBackInfo.isLowLatency, playBackInfo.bitRateList);
                synchronized (mResolutionCbLock) {
                    // The listener is told only when both lists are non-empty, because
                    // onPlayLineInfo passes them out as the choices available to it.
                    if (mListener != null && mResolutionVec.size() > 0 && mLineIdVec.size() > 0) {
                        mListener.onLine(roomId, anchorUid, mUrl, mLineId, mResolution, mPullMode);
                        mListener.onPlayLineInfo(roomId, anchorUid, mUrl, mLineId, mResolution, mResolutionVec, mLineIdVec, mPullMode);
                        YCLog.info(TAG, "onPlayLineInfo roomId:"+roomId+" anchorUid:"+anchorUid+" url:"+mUrl+" lineId:"+mLineId+" resolution:"+mResolution.toString()+
                                " resolutionVec.size:"+mResolutionVec.size()+" lineIdVec.size:"+mLineIdVec.size()+" pullMode:"+mPullMode);
                    }
                }
                YCLog.info(TAG, "startPlayWithStreamInfo onPlayLineInfo playBackInfo:" + playBackInfo.toString() + mDescription);

                if(mAutoBitrate) {
                    updateAllStreamParamsInAutoBitrate();
                }


            } else {
                return false;
            }

        }
        return parseSuccessed;
    }

    /**
     * Needs gear and line lists from an earlier stream-info parse or notification, and returns
     * false at once without them. The caller's resolution is modified: its biteRate is reset to -1
     * and then taken from the last gear matching its width, height and busiGearIndex. A line id
     * that is not in the list falls back to startPlayWithResolution and reports true whatever that
     * returns. On failure the room is left and mRoomId cleared, so playing again needs a new join.
     */
    public boolean startPlayWithLineInfo(final long roomId, final long anchorUid, final int lineId, Resolution resolution) {
        boolean isSuccess = false;
        if (mLineIdVec.size() == 0 || mResolutionVec.size() == 0) {
            YCLog.error(TAG, "startPlayWithLineInfo lineIdVec.size:"+mLineIdVec.size()+" resolutionVec.size:"+mResolutionVec.size());
            return isSuccess;
        }

        // Without a match the -1 stays, so the manager picks the bitrate on the given line.
        resolution.biteRate = -1;

        for (Resolution res : mResolutionVec) {
            YCLog.info(TAG, "startPlayWithLineInfo mResolutionVec:"+res.toString());
            if (res.width == resolution.width && res.height == resolution.height && TextUtils.equals(res.busiGearIndex, resolution.busiGearIndex)) {
                resolution.biteRate = res.biteRate;
            }
        }

        if (mLineIdVec.contains(lineId)) {
            mPlayerConfig.setUseNewStreamManagement(true);
            mPlayerConfig.setStreamPackageStartTime(0);
            mPlayerConfig.setStreamPackageEndTime(0);
            mPaused.set(false);
            YCLog.info(TAG, "startPlayWithLineInfo roomId:"+roomId+" anchorUid:"+anchorUid+" lineId:"+lineId+" resolution:"+resolution.toString());

            // Looks only at the requested line, unlike getPreferPlayBackInfoRand, which chooses
            // the line itself.
            IStreamConstant.PlayBackInfo playBackInfo = mStreamManager.getLocalPlayBackInfoRand(String.valueOf(roomId), anchorUid, lineId, resolution.biteRate);
            if (playBackInfo != null) {
                isSuccess = true;
                synchronized (mActEventLock) {
                    if(mActEvent != null) {
                        mActEvent.setUseStreamManage(1);
                        mActEvent.setRoomId(String.valueOf(roomId));
                        mActEvent.setAnchorId(anchorUid);
                    }
                }
                mResolution.width = playBackInfo.width;
                mResolution.height = playBackInfo.height;
                mResolution.biteRate = playBackInfo.bitrate;
                mResolution.disPlayName = playBackInfo.disPlayName;
                mResolution.busiGearIndex = playBackInfo.busiGearIndex;
                mStreamName = playBackInfo.streamName;
                mUrl = playBackInfo.url;
                mReUrl = playBackInfo.reUrl;
                mPullMode = CHANGE_RESOLUTION_PULL;
                internalStartPlayUrl(anchorUid, playBackInfo.streamName, playBackInfo.url, playBackInfo.lineId, playBackInfo.lineStreamType, playBackInfo.isHlsAbr, playBackInfo.isLowLatency, playBackInfo.bitRateList);

                synchronized (mResolutionCbLock) {
                    if (mListener != null) {
                        mListener.onLine(roomId, anchorUid, mUrl, mLineId, mResolution, mPullMode);
                        mListener.onPlayLineInfo(roomId, anchorUid, mUrl, mLineId, mResolution, mResolutionVec, mLineIdVec, mPullMode);
                        YCLog.info(TAG, "onPlayLineInfo roomId:"+roomId+" anchorUid:"+anchorUid+" url:"+mUrl+" lineId:"+mLineId+" mResolution:"+mResolution.toString()+
                                " resolutionVec.size:"+mResolutionVec.size()+" lineIdVec.size:"+mLineIdVec.size()+" pullMode:"+mPullMode);
                    }
                }
                YCLog.info(TAG, "startPlayWithLineInfo now onPlayLineInfo playBackInfo:" + playBackInfo.toString() );

                if(mAutoBitrate) {
                    updateAllStreamParamsInAutoBitrate();
                }

            }
        } else {
            startPlayWithResolution(roomId, anchorUid, resolution);
            return true;
        }
        if(!isSuccess) {
            mStreamManager.leave(String.valueOf(roomId), String.valueOf(roomId), IStreamConstant.HYDT_SM_GroupType.SM_Default_Broadcast, StreamController.LIVE_MODE_TYPE.LIVEPLAY_LIVE);
            mRoomId = 0;
            super.uninit();
        }
        return isSuccess;
    }

    /**
     * Corrects the caller's biteRate in place against mResolutionVec. A -1 is filled from the last
     * gear with equal width and height. A given bitrate survives only if some gear has exactly
     * that width, height and bitrate; otherwise it becomes -1. For example, with gears
     * 1280x720@2000 and 1920x1080@4000, a request for 1280x720@3000 becomes -1 and the manager
     * chooses. A null PlayBackInfo leaves the room, clears mRoomId and uninitialises the base.
     */
    public boolean startPlayWithResolution(final long roomId, final long anchorUid, Resolution resolution) {
        boolean isSuccess=false;
        mWrapperStartPlayTime = System.currentTimeMillis();
        if (-1 ==  resolution.biteRate) {
            for (Resolution res : mResolutionVec) {
                if (res.width == resolution.width && res.height == resolution.height) {
                    resolution.biteRate = res.biteRate;
                }
            }
        } else {
            boolean isFindResByBitrate = false;
            for (Resolution res : mResolutionVec) {
                if (res.width == resolution.width && res.height == resolution.height && res.biteRate == resolution.biteRate) {
                    isFindResByBitrate = true;
                }
            }
            if (!isFindResByBitrate) {
                resolution.biteRate = -1;
            }
        }

        mRetryTimes = 0;
        mPlayerConfig.setUseNewStreamManagement(true);
        mPlayerConfig.setStreamPackageStartTime(0);
        mPlayerConfig.setStreamPackageEndTime(0);
        mPaused.set(false);

        YCLog.info(TAG, "startPlayWithResolution roomId:"+roomId+" anchorUid:"+anchorUid+" resolution:"+resolution.toString()+ " wrapperStartTime:" + mWrapperStartPlayTime + mDescription);


        IStreamConstant.PlayBackInfo playBackInfo = mStreamManager.getPreferPlayBackInfoRand(String.valueOf(roomId), anchorUid, resolution.biteRate);
        if (playBackInfo != null) {
            isSuccess = true;
            synchronized (mActEventLock) {
                if(mActEvent != null) {
                    mActEvent.setUseStreamManage(1);
                    mActEvent.setRoomId(String.valueOf(roomId));
                    mActEvent.setAnchorId(anchorUid);
                }
            }
            mResolution.width = playBackInfo.width;
            mResolution.height = playBackInfo.height;
            mResolution.biteRate = playBackInfo.bitrate;
            mResolution.disPlayName = playBackInfo.disPlayName;
            mResolution.busiGearIndex = playBackInfo.busiGearIndex;
            mStreamName = playBackInfo.streamName;
            mUrl = playBackInfo.url;
            mReUrl = playBackInfo.reUrl;
            mPullMode = CHANGE_RESOLUTION_PULL;
            mIsUsingReUrl = false;
            internalStartPlayUrl(anchorUid, playBackInfo.streamName, playBackInfo.url, playBackInfo.lineId, playBackInfo.lineStreamType, playBackInfo.isHlsAbr, playBackInfo.isLowLatency, playBackInfo.bitRateList);
            synchronized (mResolutionCbLock) {
                if (mListener != null) {
                    mListener.onLine(roomId, anchorUid, mUrl, mLineId, mResolution, mPullMode);
                    mListener.onPlayLineInfo(roomId, anchorUid, mUrl, mLineId, mResolution, mResolutionVec, mLineIdVec, mPullMode);
                    YCLog.info(TAG, "onPlayLineInfo roomId:"+roomId+" anchorUid:"+anchorUid+" url:"+mUrl+" lineId:"+mLineId+" resolution:"+mResolution.toString()+
                            " resolutionVec.size:"+mResolutionVec.size()+" lineIdVec.size:"+mLineIdVec.size()+" pullMode:"+mPullMode);
                }
            }
            YCLog.info(TAG, "startPlayWithResolution now onPlayLineInfo playBackInfo:" + playBackInfo.toString()+mDescription);

            if(mAutoBitrate) {
                updateAllStreamParamsInAutoBitrate();
            }
        }
        if(!isSuccess) {
            mStreamManager.leave(String.valueOf(roomId), String.valueOf(roomId), IStreamConstant.HYDT_SM_GroupType.SM_Default_Broadcast, StreamController.LIVE_MODE_TYPE.LIVEPLAY_LIVE);
            mRoomId = 0;
            super.uninit();
        }
        return isSuccess;
    }

    /**
     * stopPlay also clears the stored view and context, so resuming needs setVideoLayout before a
     * start can run. mPaused is set after the stop, and it makes later retries and notification
     * restarts do nothing until a start method clears it.
     */
    public void pauseStream() {
        YCLog.info(TAG, "pauseStream roomid:"+mRoomId+", url:" + mUrl + mDescription);

        synchronized (mPlayerLock) {
            stopRetryPlayTimer();
        }
        stopPlay();
        mPaused.set(true);
    }

    /**
     * Plays a URL the caller already has and bypasses stream-info selection. The act event records
     * that the stream manager was not used, and the pull mode becomes NOUSE_STREAM_INFO_PULL.
     */
    public void startPlayWithUrl(final long roomId, final long anchorUid, final String url, final int lineId, final Vector<Resolution> resolutionVec, final Resolution resolution) {
        synchronized (mActEventLock) {
            if(mActEvent != null) {
                mActEvent.setUseStreamManage(0);
                mActEvent.setRoomId(String.valueOf(roomId));
                mActEvent.setAnchorId(anchorUid);
            }
        }

        mPaused.set(false);
        mPlayerConfig.setUseNewStreamManagement(false);
        mPlayerConfig.setStreamPackageStartTime(0);
        mPlayerConfig.setStreamPackageEndTime(0);
        mPullMode = NOUSE_STREAM_INFO_PULL;

        // The fields are copied, so the caller's object is not tied to mResolution; a null
        // resolution leaves it as it was. Stream management is off for this start, and the
        // listener gets only onLine, with the caller's resolution.
        if (resolution != null) {
            mResolution.width = resolution.width;
            mResolution.height = resolution.height;
            mResolution.biteRate = resolution.biteRate;
            mResolution.disPlayName = resolution.disPlayName;
            mResolution.busiGearIndex = resolution.busiGearIndex;
        }
        startPlayWithUrl(anchorUid, url, lineId);

        // The callback needs a non-empty caller gear list, but the list itself is not forwarded.
        // Only the caller's resolution goes out.
        if (mListener != null && resolutionVec != null && resolutionVec.size() > 0 && resolution != null) {
            mListener.onLine(roomId, anchorUid, mUrl, mLineId, resolution, mPullMode);
            YCLog.info(TAG, "onPlayLineInfo roomId:"+roomId+" anchorUid:"+anchorUid+" url:"+mUrl+" lineId:"+mLineId+" resolution:"+mResolution.toString()+
                    " resVec.size:"+resolutionVec.size()+mDescription);
        }
    }

    /**
     * An anchorUid of 0 is replaced by the current time in milliseconds, so the player always gets
     * a non-zero id. mReUrl is set to the same URL, so retries replay it. If a stream is running,
     * the player is released and a new one is attached to the stored view, since
     * internalStartPlayUrl refuses while mStarted is set.
     */
    public void startPlayWithUrl(final long anchorUid, final String url, final int lineStreamType) {
        YCLog.info(TAG, "startPlayUrl anchorUid:" + anchorUid + " url:" + url + mDescription);
        mPaused.set(false);
        long realAnchorUid = anchorUid;
        if (0 == anchorUid) {
            realAnchorUid = System.currentTimeMillis();
        }

        mUrl = url;
        mReUrl = url;
        mAnchorId = realAnchorUid;
        mIsUsingReUrl = false;

        if (mStarted.get()) {
            stopLivePlayer();
            internalSetVideoLayout(mContext, mVideoLayout);
        }

        // The value is forwarded to the three-argument internalStartPlayUrl, which uses it as the
        // line id and fixes the stream type at -1. Values of 0 or less become 1.
        if (lineStreamType > 0) {
            internalStartPlayUrl(mAnchorId, mUrl, lineStreamType);
        } else {
            internalStartPlayUrl(mAnchorId, mUrl, 1);
        }
    }

    /**
     * Works only after join, because it needs mRoomId. The URL arrives later through the manager's
     * callback, and the returned lindId is forwarded as the line id through the three-argument
     * internalStartPlayUrl.
     */
    public void startPlay(final long anchorUid, final int lineId, final int bitrate) {
        YCLog.info(TAG, "startPlay roomId:" + mRoomId + " anchorUid:" + anchorUid + " lineId:" + lineId + " bitrate:" + bitrate + mDescription);
        mPaused.set(false);
        if (mRoomId > 0) {
            mStreamManager.findStreamInfo(String.valueOf(mRoomId), anchorUid, 2, lineId, bitrate, false, new HydtStreamManager.IGetStreamInfoCallBack() {
                @Override
                public void onSuccess(HydtStreamManager.PlayConfig streamConfig) {
                    mUrl = streamConfig.playUrl;
                    mIsUsingReUrl = false;
                    internalStartPlayUrl(anchorUid, streamConfig.playUrl, streamConfig.lindId);
                }
            });
        }
    }

    public void setVideoLayout(Context context, HYMVideoLayout layout) {
        YCLog.info(TAG, "setVideoLayout context:" + context + " layout:" + layout + mDescription);
        internalSetVideoLayout(context, layout);
    }

    public void stopPlay() {
        YCLog.info(TAG, "stopPlay" + mDescription);
        destroyLivePlayer();
    }

    /**
     * Forwarded only to a player that exists now. Nothing is queued for a player created later.
     */
    public void joinGroup(String waterMark) {
        YCLog.info(TAG, "joinGroup " + waterMark);
        synchronized (mPlayerLock) {
            if (mLivePlayer != null) {
                mLivePlayer.joinGroup(waterMark);
            }
        }
    }

    public void quitGroup() {
        YCLog.info(TAG, "quitGroup");
        synchronized (mPlayerLock) {
            if (mLivePlayer != null) {
                mLivePlayer.quitGroup();
            }
        }
    }

    /**
     * Uses the current room and anchor. After leave or destroyLivePlayer both are 0, so the lookup
     * is for room "0".
     */
    public Map<Integer, Vector<HydtStreamManager.GearInfo>> getAllLineAndBitrate() {
        return mStreamManager.getAllLineAndBitrates(String.valueOf(mRoomId), mAnchorId);
    }

    public void setUIBeginTime(boolean bEnable, long beginTime) {
        mUIBeginTime = beginTime;
        YCLog.info(TAG, "setUIBeginTime LivePlayer:" + mUIBeginTime + mDescription);
    }

    public void setBusinessBeginTime(long beginTime) {
        mBusinessBeginTime = beginTime;
        YCLog.info(TAG, "setBusinessBeginTime LivePlayer:" + mBusinessBeginTime + mDescription);
    }


    public void setLivePlayerProxyListener(LivePlayerProxyListener listener) {
        mListener = listener;
    }

    /**
     * Tells whether the player reports itself as playing, which can lag isStarted. isStarted
     * becomes true as soon as a start is issued.
     */
    public boolean isPlaying() {
        synchronized (mPlayerLock) {
            if (mLivePlayer != null) {
                return mLivePlayer.isPlaying();
            } else {
                return false;
            }
        }
    }

    public boolean isStarted() {
        return mStarted.get();
    }

    public void setMute(boolean ismute) {
        synchronized (mPlayerLock) {
            if (mLivePlayer != null) {
            	YCLog.info(TAG, "setMute [mLivePlayer != null] mute:" + ismute + mDescription);
                mLivePlayer.setMute(ismute);
            }
            else {
            	YCLog.info(TAG, "setMute [mLivePlayer == null] mute:" + ismute + mDescription);
            }
        }
    }

    /**
     * Stored only. internalStartPlayUrl copies a non-empty directory and a non-zero limit into
     * mPlayerConfig at the next start.
     */
    public void initialRecord(String cacheDir, int maxRecordSeconds)
    {
        recorder_base_path = cacheDir;
        recorder_max_record_seconds = maxRecordSeconds;
    }

    /**
     * Needs a running player. Without one the call does nothing and reports nothing.
     */
    public void startRecord(long ts_begin, long ts_end, String fileName)
    {
        synchronized (mPlayerLock) {
            if (mLivePlayer != null) {
                mLivePlayer.startRecord(ts_begin, ts_end, fileName);
            }
        }
    }

    /**
     * Clears only the stored values. It does not touch the running player or values already
     * written into mPlayerConfig.
     */
    public void stopRecord()
    {
        recorder_base_path = null;
        recorder_max_record_seconds = 0;
    }

    /**
     * Returns 0 when no player exists.
     */
    public long getRecordCacheDuration()
    {
        long ret = 0;
        synchronized (mPlayerLock) {
            if (mLivePlayer != null) {
                ret = mLivePlayer.getRecordCatchDuration();
            }
        }
        return ret;
    }

    /**
     * Releases the player and then forgets the view, context and stream identity. After this a
     * start needs a new view through setVideoLayout, because internalSetVideoLayout re-attaches
     * only a non-null layout.
     */
    private void destroyLivePlayer() {
        stopLivePlayer();

        YCLog.info(TAG, "destroyLivePlayer!"+mDescription);

        synchronized (mPlayerLock) {
            mVideoLayout = null;
            mContext = null;
            mAnchorId = 0;
            mUrl = null;
            mStreamName = null;
            mReUrl = null;
            mLineId = 0;
            mIsHlsAbr = 0;
            mIsLowLatency = 0;
            mLineStreamType = -1;
            mBitRateList.clear();
        }
    }

    /**
     * The listener is detached before release so that callbacks from the dying player cannot reach
     * this proxy. mStarted is cleared even when there was no player, so a later start is never
     * blocked by a stale flag.
     */
    private void stopLivePlayer() {
        synchronized (mPlayerLock) {
            if (mLivePlayer != null) {
                YCLog.info(TAG, "stopLivePlayer:" + mLivePlayer + mDescription);
                mLivePlayer.setPlayerListener(null);
                mLivePlayer.removeVideoView(mVideoLayout);
                mLivePlayer.release();
                mLivePlayer = null;
            }
            mStarted.set(false);
        }
    }

    /**
     * Does nothing unless a stream was started and a player exists. Any pending timer is cancelled
     * first, so at most one retry is queued. After 3000 ms the timer thread posts to the
     * main-thread handler, which counts the retry, replaces the player, re-attaches the stored
     * view and restarts from mReUrl with the recorded line parameters.
     */
    private void startRetryPlayTimer()
    {
        if(!mStarted.get()){
            YCLog.info(TAG, "startRetryPlayTimer ignore as mStarted is false, mStarted:" + mStarted + mDescription);
            return;
        }

        if(mLivePlayer == null) {
            YCLog.info(TAG, "startRetryPlayTimer ignore as mLivePlayer is null" + mDescription);
            return;
        }

        stopRetryPlayTimer();

        // start timer
        if(mRetryVpTimer == null)
        {
            mRetryVpTimer = new Timer();
            mRetryVpTimer.schedule(new TimerTask(){
                public void run()
                {
                    mHandler.post(new Runnable() {
                        public void run() {
                            mRetryTimes ++;
                            YCLog.info(TAG, "reStartPlayUrl mRetryTimes: " + mRetryTimes + " LivePlayer:" + String.valueOf(mLivePlayer)  + mDescription);
                            stopLivePlayer();
                            internalSetVideoLayout(mContext, mVideoLayout);
                            mIsUsingReUrl = true;
                            internalStartPlayUrl(mAnchorId, mStreamName, mReUrl, mLineId, mLineStreamType, mIsHlsAbr, mIsLowLatency, mBitRateList);
                        }
                    });
                }
            }, 3000);
        }
    }

    /**
     * Synchronized on this proxy. Callers also hold mPlayerLock, so the lock order is mPlayerLock
     * then this. Nulling the field lets startRetryPlayTimer create a new Timer.
     */
    synchronized private void stopRetryPlayTimer()
    {
        // stop timer
        if(mRetryVpTimer != null)
        {
            //stop
            mRetryVpTimer.cancel();
            mRetryVpTimer.purge();
            //dispose
            mRetryVpTimer = null;

            YCLog.info(TAG, "stopRetryVpTimer stopRetryPlayTimer "+mDescription);
        }
        else
        {
            YCLog.info(TAG, "stopRetryVpTimer stopRetryPlayTimer is null "+mDescription);
        }
    }

    /**
     * Needs a non-zero room, anchor and line, and otherwise returns after logging. It converts
     * each manager parameter into the player's type, maps the stream type by using getType() as an
     * index into STREAM_MODE_TYPE.values(), and forces H264. It calls mLivePlayer directly, so a
     * player must exist.
     */
    private void updateAllStreamParamsInAutoBitrate() {
        if(mRoomId == 0 || mAnchorId == 0 || mLineId == 0) {
            YCLog.info(TAG, "updateAllStreamParamsInAutoBitrate mRoomId or mAnchorId is null!!! RoomId:"+mRoomId+" AnchorId:"+mAnchorId+" LineId:"+mLineId+mDescription);
            return;
        }
        Map<Integer, IStreamConstant.HydtAutoBitrateStreamParam> streamMap = mStreamManager.getAllStreamParams(String.valueOf(mRoomId), mAnchorId, mLineId);
        Map<Integer, HYLivePlayer.HyAutoBitrateStreamParam> streamParamMap = new HashMap<Integer, HYLivePlayer.HyAutoBitrateStreamParam>();
        Iterator entry = streamMap.entrySet().iterator();
        while (entry.hasNext()) {
            Map.Entry<Integer, IStreamConstant.HydtAutoBitrateStreamParam> item = (Map.Entry<Integer, IStreamConstant.HydtAutoBitrateStreamParam>) entry.next();
            IStreamConstant.HydtAutoBitrateStreamParam value = item.getValue();
            HYLivePlayer.HyAutoBitrateStreamParam paramEx = new HYLivePlayer.HyAutoBitrateStreamParam();
            paramEx.codeRate = value.codeRate;
            paramEx.lineId = value.lineId;
            paramEx.playUrl = value.playUrl;
            paramEx.flvIpList = value.flvIpList;
            paramEx.p2pMap = value.p2pMap;
            paramEx.streamType = HYConstant.STREAM_MODE_TYPE.values()[value.streamType.getType()];
            paramEx.codecType = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264;
            streamParamMap.put(item.getKey(), paramEx);
        }
        mLivePlayer.updateAllStreamParamsInAutoBitrate(streamParamMap);
    }

    /**
     * Same restart as the retry timer, but after a 1000 ms handler delay and without counting
     * mRetryTimes.
     */
    private void reStartPlayUrl() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                YCLog.info(TAG, "reStartPlayUrl LivePlayer:" + String.valueOf(mLivePlayer) + mDescription);
                stopLivePlayer();
                internalSetVideoLayout(mContext, mVideoLayout);
                mIsUsingReUrl = true;
                internalStartPlayUrl(mAnchorId, mStreamName, mReUrl, mLineId, mLineStreamType, mIsHlsAbr, mIsLowLatency, mBitRateList);
            }
        }, 1000);
    }

    /**
     * Passes the third argument as the line id, with an empty stream name, stream type -1, zero
     * HLS and low-latency flags and an empty bitrate list. The -1 later selects the
     * single-argument startPlay.
     */
    private void internalStartPlayUrl(final long anchorUid, final String url, int lineStreamType) {
        Vector<Integer> bitRatelist = new Vector<>();
        internalStartPlayUrl(anchorUid, "", url, lineStreamType, -1, 0, 0, bitRatelist);
    }

    /**
     * Runs entirely under mPlayerLock. It returns without starting if the URL is null, a stream is
     * already started, no player exists, or the proxy is paused. Otherwise it sets mStarted, fills
     * mPlayerConfig, records the line parameters for retries, installs a new listener and a
     * video-size listener, and starts in one of three ways.
     */
    private void internalStartPlayUrl(final long anchorUid, final String streamName, final String url, final int lineId,
                                      final int lineStreamType, final int isHlsAbr, final int isLowLatency, final Vector<Integer> bitRateList) {
        synchronized (mPlayerLock) {
            YCLog.info(TAG, "internalStartPlayUrl anchorId:" + anchorUid + " url:" + url + " lineId:" + lineId + " lineStreamType:" + lineStreamType + mDescription);
            if (url == null) {
                YCLog.info(TAG, "internalStartPlayUrl direct return for url is null !" + mDescription);
                return;
            }
            if (mStarted.get()) {
                YCLog.info(TAG, "internalStartPlayUrl direct return for have start before!" + mDescription);
                return;
            } else if (mLivePlayer == null) {
                YCLog.info(TAG, "internalStartPlayUrl direct return for mLivePlayer is null !" + mDescription);
                return;
            } else if (mPaused.get()) {
                YCLog.info(TAG, "internalStartPlayUrl direct return mPaused :" + mPaused.get() + mDescription);
                return;
            }

            //设置https播放
            String finalUrl = url;
            if(isUserHttps && (url.contains("http")) && !url.contains("https")) {
                finalUrl = url.replaceFirst("http", "https");
                YCLog.info(TAG, "internalStartPlayUrl https url:" + finalUrl + mDescription);
            }

            // Set before configuring, so any other start that arrives later returns early until
            // stopLivePlayer clears the flag.
            mStarted.set(true);
            final long ts_start = System.currentTimeMillis();

            // The private stream type with login model 1 is used only when the line id is 4 and
            // the stream type equals HY_PRIVATE's code. Every other combination plays as FLV with
            // login model 0.
            if(4 == lineId && HYConstant.STREAM_MODE_TYPE.HY_PRIVATE.getType() == lineStreamType){
                mPlayerConfig.setStreamType(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE);
                mPlayerConfig.setLoginModel(1);
            }
            else {
                mPlayerConfig.setStreamType(HYConstant.STREAM_MODE_TYPE.FLV_STREAM);
                mPlayerConfig.setLoginModel(0);
            }
            mPlayerConfig.setCodecType(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);
            mPlayerConfig.setAnchorUid(anchorUid);
            mPlayerConfig.setLineId(lineId);
            // The start methods write the chosen gear into mResolution before calling, so this is
            // that gear's bitrate, or -1 when none matched.
            mPlayerConfig.setCoderate(mResolution.biteRate);
            mPlayerConfig.setWrapperStartPlayTime(mWrapperStartPlayTime);
            mPlayerConfig.setStartPlayTime(System.currentTimeMillis());
            mPlayerConfig.setCarryNewwStreamPackage(mIsCarryNewwStreamPackage);
            mPlayerConfig.setAutoBitrate(mAutoBitrate);

            // record config
            if (!TextUtils.isEmpty(recorder_base_path)) {
                mPlayerConfig.setRecorderCacheDir(recorder_base_path);
            }
            if (recorder_max_record_seconds != 0) {
                mPlayerConfig.setMaxRecordSeconds(recorder_max_record_seconds);
            }
            // Recorded so that the retry paths and updateAllStreamParamsInAutoBitrate can repeat
            // this start with the same line parameters.
            mAnchorId = anchorUid;
            mLineId = lineId;
            mLineStreamType = lineStreamType;
            mIsHlsAbr = isHlsAbr;
            mIsLowLatency = isLowLatency;
            mBitRateList = bitRateList;

            if (mUIBeginTime != 0) {
                mLivePlayer.setOnUiBegin(true, mUIBeginTime);
                mUIBeginTime = 0;
            }

            if (mBusinessBeginTime != 0) {
                mLivePlayer.setBusinessBeginTime(mBusinessBeginTime);
                mBusinessBeginTime = 0;
            }
            mLivePlayer.setConfig(mPlayerConfig);
            // A new listener is made for each start, so its own retry counter begins at 0 every
            // time the player is started.
            mLivePlayer.setPlayerListener((new HYLivePlayerListenerAdapter() {
                private int mRetry = 0;

                // Captures the player started here, so logs and getSpeakVolume keep pointing at it
                // even after mLivePlayer is replaced.
                private HYLivePlayer livePlayerSelf = mLivePlayer;
                private int onMixAudioVolumeLogCnt = 0;

                @Override
                public void onRecvStructuredMsg(String jsonString) {
                    if (mListener != null) {
                        mListener.onRecvStructuredMsg(jsonString);
                    }
                }

                // An empty map is filled with the anchor's volume from the player before it is
                // forwarded. The map is then logged on every 100th callback.
                @Override
                public void onMixAudioVolume(Map<Long, Integer> speakVolumeMap) {
                    onMixAudioVolumeLogCnt++;
                    if (mListener != null) {
                        if(speakVolumeMap.size() == 0)
                        {
                            speakVolumeMap.put(mAnchorId, livePlayerSelf.getSpeakVolume());
                        }
                        mListener.onMixAudioVolume(speakVolumeMap);
                    }
                    if(onMixAudioVolumeLogCnt == 100) {
                        onMixAudioVolumeLogCnt = 0;
                        StringBuilder audioVolumes = new StringBuilder();
                        Iterator entry = speakVolumeMap.entrySet().iterator();
                        while (entry.hasNext()) {
                            Map.Entry<Long, Integer> item = (Map.Entry<Long, Integer>) entry.next();
                            audioVolumes.append(" [" + item.getKey() + ":" + item.getValue() + "] ");
                        }
                        YCLog.info(TAG, "onMixAudioVolume Listener:" + mListener + audioVolumes.toString() + mDescription);
                    }
                }

                @Override
                public void onPlayEvent(HYLivePlayer livePlayer, HYConstant.LivePlayerPlayEventType eventType) {
                    long time = System.currentTimeMillis() - ts_start;
                    YCLog.info(TAG, "onPlayEvent, eventType:" + eventType + " delay:" + time + mDescription);
                    if (eventType == HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START) {
                        // A stream that reached rendering gets back its two retries for later
                        // errors.
                        mRetry = 0;
                        if (mListener != null) {
                            mListener.onPlayEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_PLAYING);
                        }
                    } else if (eventType == HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_ARRIVE) {
                        if (mListener != null) {
                            mListener.onPlayEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_STREAM_ARRIVED);
                        }
                    } else if (eventType == HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_STOP) {
                        if (mListener != null) {
                            mListener.onPlayEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_STOPED);
                        }
                    } else if (eventType == HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START) {
                        if (mListener != null) {
                            mListener.onPlayEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_STREAM_START);
                        }
                    }
                    else if (eventType == HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_STOP) {
                        if (mListener != null) {
                            mListener.onPlayEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_START_LOADING);
                        }
                    }
                }

                @Override
                public void onSetVpListResult(int result, String streamName) {
                    YCLog.info(TAG, "hysdk onSetVpListResult status = " + result + " streamName = " + streamName );
                    if (mListener == null) {
                        return;
                    }
                    if(result == 4) {
                        mListener.onPlayerLinkStatus(LivePlayerLinkStatus.kGetVPSuccess);
                    } else if (result == 5) {
                        mListener.onPlayerLinkStatus(LivePlayerLinkStatus.kGetVPNoResources);
                    } else if (result == 6) {
                        mListener.onPlayerLinkStatus(LivePlayerLinkStatus.kGetVPNoMatching);
                    }
                }

                @Override
                public void onError(HYLivePlayer livePlayer, HYConstant.LivePlayerError error) {

                    synchronized (mPlayerLock) {
                        mIsHardDecodeError = true;
                        if (mRetry++ < 2) {
                            YCLog.info(TAG, "onError, startPlayPrivateStream retry:" + mRetry + " player:" + livePlayerSelf + mDescription);
                            startRetryPlayTimer();
                        }
                    }
                }

                @Override
                public void onVideoFrameLossNotify(int vRecvSeq, int aRecvSeq, int isVideo, int lost, int recv, int losted) {
                    if (mListener != null) {
                        mListener.onVideoFrameLossNotify(vRecvSeq, aRecvSeq, isVideo, lost, recv, losted);
                    }
                }

                @Override
                public void onFlvOverHttpStatus(int respStatus, int youdaoCode, int iCode, int userData, byte[] sResult, int headerLen) {
                    if (iCode != 0) {
                        synchronized (mPlayerLock) {
                            if (mRetry++ < 2) {
                                YCLog.info(TAG, "onFlvOverHttpStatus:" + iCode + " startPlayPrivateStream retry:" + mRetry + " player:" + livePlayerSelf + mDescription);
                                startRetryPlayTimer();
                            }
                        }
                    } else{
                        YCLog.info(TAG, "onFlvOverHttpStatus:" + iCode + " stopRetryPlayTimer retry:" + mRetry + " mRetryTimes: " + mRetryTimes + " player:" + livePlayerSelf + mDescription);
                        mRetryTimes = 0;
                        synchronized (mPlayerLock) {
                            stopRetryPlayTimer();
                        }
                    }
                }

                @Override
                public void onRecorderStatus(int eStatus, int eResultType, int code, String errorMsg) {
                    if (mListener != null) {
                        mListener.onRecorderStatus(eStatus, eResultType, code, errorMsg);
                    }
                }

                @Override
                public void onRecorderRecord(int code, String path, int duration) {
                    if (mListener != null) {
                        mListener.onRecorderRecord(code, path, duration);
                    }
                }

                @Override
                public void onSwitchStreamResult(HYLivePlayer livePlayer, boolean result, YCMessage.SwitchStreamResult.ErrorCode errCode, boolean isAutoBitrate, int newBitrate) {
                    if(mListener != null) {
                        YCLog.info(TAG, "onSwitchStreamResult result:" + result + " errCode:" + errCode.toInt() + " autoBitrate:" + isAutoBitrate + " curBitrate:" + newBitrate + mDescription);
                        mListener.onSwitchStreamResult(result, errCode.toInt(), isAutoBitrate, newBitrate);
                    }
                }

                @Override
                public void onStartAutoStreamSwitch(HYLivePlayer livePlayer, int oldBitrate, int newBitrate) {
                    if(mListener != null) {
                        YCLog.info(TAG, "onStartAutoStreamSwitch formerBitrate:" + oldBitrate + " currentBitrate:" + newBitrate + mDescription);
                        mListener.onStartAutoStreamSwitch(oldBitrate, newBitrate);
                    }
                }

            }));
            mLivePlayer.setVideoSizeListener(new HYMediaPlayer.OnVideoSizeListener() {
                @Override
                public void onVideoSizeChanged(int width, int height) {
                    if (mListener != null) {
                        mListener.onVideoSizeChanged(width, height);
                    }
                }
            });
            // A stream type of -1 uses startPlay with the URL alone. The private line plays by
            // stream name through startPlayLinkMic after a global SDK setting is applied.
            // Everything else passes the full line parameters to startPlay.
            if(-1 == lineStreamType) {
                mLivePlayer.startPlay(finalUrl);
            }
            else if(4 == lineId && HYConstant.STREAM_MODE_TYPE.HY_PRIVATE.getType() == lineStreamType)
            {
                HYSDK.getInstance().setGlobalConfig(201,5);
                mLivePlayer.startPlayLinkMic(streamName, HYConstant.LINK_MIC_TYPE.LINK_MIC_RESERVED, "");
            }
            else {
                mLivePlayer.startPlay(finalUrl, lineStreamType, isHlsAbr, isLowLatency, bitRateList);
            }
            // The per-start timestamps are cleared so that the next start, which sets them again,
            // is timed from scratch.
            mWrapperStartPlayTime = 0;
            mPlayerConfig.setWrapperStartPlayTime(mWrapperStartPlayTime);
            mPlayerConfig.setStreamPackageStartTime(0);
            mPlayerConfig.setStreamPackageEndTime(0);
            mPlayerConfig.setStartPlayTime(0);
            synchronized (mActEventLock) {
                if(mActEvent != null) {
                    mActEvent.setFirstNotMatch(mIsFirstNotMatch?1:0);
                    mActEvent.setChangeStreamManage(mChangeStreamManage?1:0);
                }
            }
            if(null == mReportAct) {
                mReportAct = new ReportAct();
            }
            mReportAct.reportPlayType();
            // These flags describe one start only. They are reported through the act event above
            // and then reset.
            mIsFirstNotMatch = false;
            mChangeStreamManage = false;

            // Posted to the main-thread handler, so the listener hears about loading after this
            // method has returned and mPlayerLock has been released.
            if (mListener != null) {
               mHandler.post(new Runnable() {
                   @Override
                   public void run() {
                       mListener.onPlayEvent(LivePlayerProxyEvent.PLAYER_PROXY_EVENT_START_LOADING);
                   }
               });

            }
        }
    }

    /**
     * Returns true only when it created a player now, and false when one already existed. Callers
     * must hold mPlayerLock. Hardware decoding is off after a decode error or in audio-only mode,
     * the VR style is applied only with VR enabled, and the view type is always SurfaceView.
     */
    private boolean internalCreateLivePlayer() {
        boolean createLivePlayer = false;
        if (mLivePlayer == null) {
            HYPlayerInitParam initParam = new HYPlayerInitParam();
            initParam.enableAudioMode = false;

            initParam.enableHardwareDecoder = !mIsHardDecodeError;
            initParam.enableHevcHardwareDecoder = !mIsHardDecodeError;

            initParam.enableVRMode = mEnableVRMode;
            if(initParam.enableVRMode){
                initParam.vrStyle = mVRStyle;
            }

            if (mAudioMode == LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITHOUT_VIDEO) {
                initParam.audioMode = HYPlayerInitParam.LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITHOUT_VIDEO;
                initParam.enableHardwareDecoder = false;
                initParam.enableHevcHardwareDecoder = false;
            }

            initParam.viewType = HYConstant.PlayerViewType.SurfaceView;
            YCLog.info(TAG, "internalCreateLivePlayer initParam:" + initParam+"this.mAudioMode:"+mAudioMode+"mIsHardDecodeError:"+mIsHardDecodeError+mDescription);
            mLivePlayer = HYLivePlayer.create(initParam);

            mLivePlayer.setSeiDataListener(new HYMediaPlayer.OnSeiDataListener() {

                @Override
                public void onSeiData(byte[] seiData, int seiDataLen, int ptsFlag, int pad0, int pad1) {
                    if (mListener != null) {
                        mListener.onSeiData(seiData);
                    }
                }

                // SEI data delivered with a type is not forwarded.
                @Override
                public void onSeiDataAndType(byte[] seiData, int seiDataLen, int type, int pad0, int pad1) {
                }

                @Override
                public void onSeiDataEx(byte[] seiData) {
                    if (mListener != null) {
                        mListener.onSeiDataEx(seiData);
                    }
                }
            });

            createLivePlayer = true;
        }
        return createLivePlayer;
    }

    /**
     * Returns 0 when there is no player, and does not take mPlayerLock.
     */
    public long getVideoRenderPts() {
        if(mLivePlayer == null)
            return 0;
        return mLivePlayer.getVideoRenderPts();
    }

    public HYConstant.HyDtsInfo getVideoDtsInfo() {
        if(mLivePlayer == null)
            return null;
        return mLivePlayer.getVideoDtsInfo();
    }

    public String getStreamName() {
        return mStreamName;
    }

    /**
     * Applied only to the current player and not stored, so a player re-created by a retry or
     * restart does not keep this setting. The same holds for the asteroid, rotate and scale
     * setters below.
     */
    public void setUseDoubleScreen(boolean isUserDoubleScreen) {
        YCLog.info(TAG, "setUseDoubleScreen:" + isUserDoubleScreen+mDescription);
        if (mLivePlayer != null)
            mLivePlayer.setUseDoubleScreen(isUserDoubleScreen);
    }

    public void setUseAsteroid(boolean isUseAsteroid){
        YCLog.info(TAG, "setUseAsteroid:" + isUseAsteroid+mDescription);
        if(mLivePlayer != null)
            mLivePlayer.setUseAsteroid(isUseAsteroid);
    }

    public void setRotate(float x, float y, float z){
        if(mLivePlayer != null)
            mLivePlayer.setRotate(x, y, z);
    }

    public void setScale(float scale){
        YCLog.info(TAG, "setScale:" + scale+mDescription);
        if(mLivePlayer != null)
            mLivePlayer.setScale(scale);
    }

    /**
     * Stored for internalCreateLivePlayer, so it takes effect only on the next player created.
     */
    public void setHYLivePlayerVRParam(boolean enableVRMode, HYConstant.VRStyle vrStyle){
        mEnableVRMode = enableVRMode;
        mVRStyle = vrStyle;
    }

    /**
     * The "failed" log also appears when a player already exists, because internalCreateLivePlayer
     * returns false in that case.
     */
    public void createLivePlayer(){
        YCLog.info(TAG, "createLivePlayer, "+mDescription);
        synchronized (mPlayerLock) {
            if(!internalCreateLivePlayer()){
                YCLog.info(TAG,"createLivePlayer failed");
            }
        }
    }


    /**
     * When a new player was just created, a non-null layout is attached to it. With an existing
     * player, a different non-null layout replaces the current view, while a null or identical
     * layout returns without change. Every attach reapplies the stored scale mode and remembers
     * the layout and context, which the retry paths use to re-attach after a player is replaced.
     */
    private void internalSetVideoLayout(Context context, HYMVideoLayout layout) {
        synchronized (mPlayerLock) {
            if(!internalCreateLivePlayer()){
                if (layout != null && mVideoLayout != layout) {
                    if(mVideoLayout != null) {
                        mLivePlayer.removeVideoView(mVideoLayout);
                    }
                }
                else{
                    return;
                }
            }
            if (layout == null) {
                return;
            }
            mLivePlayer.addVideoView(context, layout);
            mLivePlayer.setVideoScaleMode(layout, scaleMode);
            mVideoLayout = layout;
            mContext = context;
        }
    }

    @Override
    protected void onStreamErrorNotify( final String roomId, final int errorCode){
        if (!TextUtils.equals(roomId, String.valueOf(mRoomId))) {
            YCLog.error(TAG, "hy onStreamErrorNotify roomId error! roomId:%s, mRoomId:%s mAnchorId:%d", roomId, mRoomId, mAnchorId);
            return;
        }
        if (mListener != null) {
            YCLog.info(TAG, "notify onStreamError roomId:" + mRoomId + " errorCode:" + errorCode + mDescription);
            mListener.onStreamError(mRoomId, errorCode);
        }

    }

    @Override
    protected void onStreamInfoListNotify( final String roomId) {
        mStreamNotifyCount ++;
        mPlayerConfig.setStreamPackageEndTime(System.currentTimeMillis());

        //  callback filter
        if (!TextUtils.equals(roomId, String.valueOf(mRoomId)) || mAnchorId == 0 || !mJoinRoom.get()) {
            YCLog.info(TAG, "hy onStreamInfoList roomId error! roomId:%s, mRoomId:%s mAnchorId:%d", roomId, mRoomId, mAnchorId);
            return;
        }
        YCLog.info(TAG, "hy onStreamInfoList roomId! roomId:%s, mRoomId:%d", roomId, mRoomId);
        Map<Integer, Vector<HydtStreamManager.GearInfo>> res = mStreamManager.getAllLineAndBitrates(roomId, mAnchorId, true);
        boolean isFindLine = false;
        Vector<HydtStreamManager.GearInfo> gearInfos = res.get(mLineId);
        if(gearInfos != null) {
            for (HydtStreamManager.GearInfo item : gearInfos) {
                if (TextUtils.equals(item.disPlayName, mResolution.disPlayName) && TextUtils.equals(item.busiGearIndex, mResolution.busiGearIndex) && item.bitRate == mResolution.biteRate) {
                    isFindLine = true;
                    YCLog.info(TAG, "hy onStreamInfoList is findline! roomId:%s, line:%d, mResolution:%s", roomId, mLineId, mResolution.toString());
                }
            }
        }
        Vector<Resolution> resolutionVec = new Vector<>();
        Vector<Integer> lineVec = new Vector<>();

        Set<Map.Entry<Integer, Vector<HydtStreamManager.GearInfo>>> lineSet = res.entrySet();
        Iterator<Map.Entry<Integer, Vector<HydtStreamManager.GearInfo>>> it = lineSet.iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Vector<HydtStreamManager.GearInfo>> entry = it.next();
            Vector<HydtStreamManager.GearInfo> value = entry.getValue();
            if(null == value)
                continue;
            for (  HydtStreamManager.GearInfo gear : value ) {
                Resolution resolution = new Resolution();
                resolution.width = gear.width;
                resolution.height = gear.height;
                resolution.biteRate = gear.bitRate;
                resolution.disPlayName = gear.disPlayName;
                resolution.busiGearIndex = gear.busiGearIndex;
                resolutionVec.add(resolution);
                YCLog.info(TAG, "onStreamInfoList lineId:" + mLineId + " resolution:" + resolution.toString() +mDescription);
            }
            break;
        }

        Iterator iter = res.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            lineVec.add((Integer) entry.getKey());
        }

        synchronized (mResolutionCbLock) {
            if (resolutionVec.size() > 0 && lineVec.size() > 0) {
                mResolutionVec = resolutionVec;
                mLineIdVec = lineVec;
            }
        }

        // Takes the bitrate from the refreshed list by width, height, name and index, or -1 if the
        // gear vanished, which lets the manager choose.
        mResolution.biteRate = -1;
        for(Resolution res2: mResolutionVec) {
            if (res2.width == mResolution.width && res2.height == mResolution.height && TextUtils.equals(res2.disPlayName, mResolution.disPlayName) && TextUtils.equals(res2.busiGearIndex, mResolution.busiGearIndex))
                mResolution.biteRate = res2.biteRate;
        }
        if (!isFindLine) {
            IStreamConstant.PlayBackInfo playBackInfo = mStreamManager.getPreferPlayBackInfoRand(roomId, mAnchorId, mResolution.biteRate);
            if(playBackInfo != null) {
                // Kept in mPlayBackInfo because streamInfoNotifyStartPlay reads the choice from
                // this field, not from a parameter.
                mPlayBackInfo = playBackInfo;
                mResolution.width = mPlayBackInfo.width;
                mResolution.height = mPlayBackInfo.height;
                mResolution.biteRate = mPlayBackInfo.bitrate;
                mResolution.disPlayName = mPlayBackInfo.disPlayName;
                mResolution.busiGearIndex = mPlayBackInfo.busiGearIndex;
                if(mUrl == null && mStreamManager == null) {
                    if(!mJoinRoom.get()){
                        YCLog.info(TAG, "autoPlay stopLivePlayer mJoinRoom" + mJoinRoom.get()  + mDescription);
                        return;
                    }
                    mPullMode = NOUSE_STREAM_INFO_PULL;
                    streamInfoNotifyStartPlay(roomId);
                } else {
                    // Only a mismatch on the first notification of the session is flagged for the
                    // act event.
                    if(1 == mStreamNotifyCount) {
                        mIsFirstNotMatch = true;
                    }
                    YCLog.info(TAG, "autoPlay stopLivePlayer mUrl:" + mUrl + mDescription);
                    // Runs on the main looper. The player must be stopped first, because
                    // internalStartPlayUrl refuses while mStarted is set. The join check is
                    // repeated because leave may run before this posted task.
                    mHandler.post(new Runnable() {
                        public void run() {
                            stopLivePlayer();
                            if(!mJoinRoom.get()){
                                YCLog.info(TAG, "autoPlay stopLivePlayer mJoinRoom" + mJoinRoom.get()  + mDescription);
                                return;
                            }
                            internalSetVideoLayout(mContext, mVideoLayout);
                            mPullMode = OTHER_WISE_PULL;
                            streamInfoNotifyStartPlay(roomId);
                        }
                    });
                }
            }
        }

        synchronized (mResolutionCbLock) {
            // Sent only when the playing gear still matched. After a gear switch,
            // streamInfoNotifyStartPlay sends its own callbacks.
            if (mListener != null && mResolutionVec.size() > 0 && mLineIdVec.size() > 0 && isFindLine) {
                mListener.onPlayLineInfo(mRoomId, mAnchorId, mUrl, mLineId, mResolution, mResolutionVec, mLineIdVec, mPullMode);
                YCLog.info(TAG, "notify onPlayLineInfo roomId:" + mRoomId + " anchorUid:" + mAnchorId + " url:" + mUrl + " lineId:" + mLineId + " resolution:" + mResolution.toString() +
                        " resolutionVec.size:" + mResolutionVec.size() + " lineIdVec.size:" + mLineIdVec.size() +" pullMode:" + mPullMode);
            }
        }
        // Runs synchronously, so when a restart was posted this still uses the line id from before
        // that restart.
        if(mAutoBitrate) {
            updateAllStreamParamsInAutoBitrate();
        }

    }

    /**
     * Starts from mPlayBackInfo, which onStreamInfoListNotify must have set. If a stream is still
     * started, internalStartPlayUrl does nothing, although the listener is still notified with the
     * stored values.
     */
    private void streamInfoNotifyStartPlay(final String roomId) {
        synchronized (mActEventLock) {
            if(mActEvent != null) {
                mActEvent.setUseStreamManage(1);
                mActEvent.setRoomId(String.valueOf(roomId));
                mActEvent.setAnchorId(mAnchorId);
            }
        }
        mStreamName = mPlayBackInfo.streamName;
        mUrl = mPlayBackInfo.url;
        mReUrl = mPlayBackInfo.reUrl;
        mIsUsingReUrl = false;
        internalStartPlayUrl(mAnchorId, mPlayBackInfo.streamName, mPlayBackInfo.url, mPlayBackInfo.lineId, mPlayBackInfo.lineStreamType, mPlayBackInfo.isHlsAbr, mPlayBackInfo.isLowLatency, mPlayBackInfo.bitRateList);
        synchronized (mResolutionCbLock) {
            if (mListener != null && mResolutionVec.size() > 0 && mLineIdVec.size() > 0) {
                mListener.onLine(mRoomId, mAnchorId, mUrl, mLineId, mResolution, mPullMode);
                mListener.onPlayLineInfo(mRoomId, mAnchorId, mUrl, mLineId, mResolution, mResolutionVec, mLineIdVec, mPullMode);
                YCLog.info(TAG, "notify onPlayLineInfo roomId:" + mRoomId + " anchorUid:" + mAnchorId + " url:" + mUrl + " lineId:" + mLineId + " resolution:" + mResolution.toString() +
                        " resolutionVec.size:" + mResolutionVec.size() + " lineIdVec.size:" + mLineIdVec.size() +" pullMode:" + mPullMode);
            }
        }
        if(mAutoBitrate) {
            updateAllStreamParamsInAutoBitrate();
        }

    }

    /**
     * Snaps mResolution to the largest available height not above the requested one, or to the
     * smallest height if all are above it. Width and bitrate come from the last gear with that
     * height. For example, with heights 1080, 720 and 480, a request for 900 gives 720 and a
     * request for 360 gives 480. With width and height both -1, or an empty list, biteRate stays
     * -1.
     */
    private void resetAvailableResolution() {
        mResolution.biteRate = -1;
        if (-1 != mResolution.height || -1 != mResolution.width) {
            Vector<Integer> hightVec = new Vector<>();
            for (Resolution res : mResolutionVec) {
                hightVec.add(res.height);
            }
            Collections.sort(hightVec, Collections.reverseOrder());
            boolean isFind = false;
            for (int hight : hightVec) {
                if (hight <= mResolution.height) {
                    isFind = true;
                    mResolution.height = hight;
                    break;
                }
            }
            if (!isFind && hightVec.size() > 0) {
                mResolution.height = hightVec.get(hightVec.size() - 1);
            }
            for (Resolution res : mResolutionVec) {
                if (res.height == mResolution.height ) {
                    mResolution.biteRate = res.biteRate;
                    mResolution.width = res.width;
                }
            }
        }
    }

    /**
     * Every method must be implemented. Calls arrive from player callbacks, stream-manager
     * notifications and the main-thread handler, so implementations should not assume a single
     * thread.
     */
    public static abstract class LivePlayerProxyListener {
        public abstract void onStreamError(long RoomId, int errorCode);
        public abstract void onVideoSizeChanged(int width, int height);
        public abstract void onError(LivePlayerProxyError error);
        public abstract void onPlayLineId(int lineId);
        public abstract void onRenderStamp(long rederCount);
        public abstract void onLine(long uid, long anchorUid, String url, int lineId, Resolution resolution, int pullType);
        public abstract void onPlayEvent(LivePlayerProxyEvent event);
        public abstract void onPlayLineInfo(long uid, long anchorUid, String url, int lineId, Resolution resolution, Vector<Resolution> resolutionInfos, Vector<Integer> lineInfos, int pullType);
        public abstract void onVideoFrameLossNotify(int vRecvSeq, int aRecvSeq, int isVideo, int lost, int recv, int losted);
        public abstract void onMixAudioVolume(Map<Long, Integer> speakers);
        public abstract void onSeiData(byte[] seiData);
        public abstract void onSeiDataEx(byte[] seiData);
        public abstract void onRecvStructuredMsg(String jsonMsg);
        public abstract void onRecorderStatus(int eStatus, int eResultType, int code, String errorMsg);
        public abstract void onRecorderRecord(int code, String path, int eResultType);
        public abstract void onUpdateLineBitrates(Map<Integer, Set<Integer>> lineAndBitrates);
        public abstract void onSwitchStreamResult(boolean result, int errCode, boolean autoBitrate, int curBitrate);
        public abstract void onStartAutoStreamSwitch(int formerBitrate, int currentBitrate);
        public abstract void onPlayerLinkStatus(LivePlayerLinkStatus status);
    }
    /**
     * Up-stream changes and user join or offline notifications from the base class do not affect
     * playback here.
     */
    @Override
    protected void onChangeUpStreamNotify( final int type,  final String rommId,  final Vector<String> streams) {

    }

    @Override
    protected void onUserJoined( final String roomId, long uid, String id) {

    }

    @Override
    protected void onUserOffline( final String roomId, long uid, String id) {

    }



    /**
     * Created by internalCreateLivePlayer and released by stopLivePlayer, mostly under
     * mPlayerLock. A retry or gear change replaces it with a new instance.
     */
    private HYLivePlayer mLivePlayer;


    private Context mContext;
    private HYMVideoLayout mVideoLayout;
    private HYConstant.ScaleMode scaleMode = HYConstant.ScaleMode.AspectFit;
    private LivePlayerAudioMode mAudioMode = LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITH_VIDEO;

    private LivePlayerProxyListener mListener;

    private String recorder_base_path;
    private int recorder_max_record_seconds;

    /**
     * Bound to the main looper. Retry restarts, gear-change restarts and the loading event all run
     * here.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * At most one pending retry timer. stopRetryPlayTimer cancels it and nulls it.
     */
    private Timer mRetryVpTimer = null;

    /**
     * One config object reused by every start. internalStartPlayUrl mutates it each time, and
     * setPlayerConfig replaces it.
     */
    private HYLivePlayerConfig mPlayerConfig = new HYLivePlayerConfig();
    /**
     * The current gear. It is mutated in place by the start methods and notifications, and shares
     * its object with the caller after setResolution.
     */
    private Resolution mResolution = new Resolution();
    private IStreamConstant.PlayBackInfo mPlayBackInfo = new IStreamConstant.PlayBackInfo();

    private HYConstant.VRStyle mVRStyle = HYConstant.VRStyle.panoramic360;
    private boolean mEnableVRMode = false;
}
