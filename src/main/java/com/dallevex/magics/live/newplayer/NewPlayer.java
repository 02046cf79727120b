/*
 * Wraps an HYLivePlayerProxy and turns its listener callbacks into two outputs: timing reports to
 * a PlayerListener and a PlayInfo snapshot to an IPlayerCallback. onStart stamps
 * pullUpFlowStartTime, and later onSuccess or onStreamError report the milliseconds since then.
 * join asks the proxy for a stream; the line info it returns becomes mPlayInfo, which the
 * startPlayWith methods need before they can restart playback on a chosen line or resolution. Play
 * events go to registered PlayerEventListeners under this object's lock. The constructor registers
 * on the EventBus, so unRegisterEventBus must be called to drop that registration.
 */
package com.dallevex.magics.live.newplayer;

import android.content.Context;
import android.os.Handler;

import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magics.base.ChangeVideoScaleEvent;
import com.dallevex.magics.live.LiveUtils;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.wrapper.HYLivePlayerProxy;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class NewPlayer {
    public static final int LOW_DELAY_LINE_ID = 4;
    private static final String TAG = "NewPlayer";
    /**
     * Set when line info arrives and cleared on the first PLAYING event after it, so onSuccess
     * fires once per line info.
     */
    boolean isJustGetPlayLineInfo;
    Handler mMainHandler = RuntimeInfo.getMainHandler();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private HYLivePlayerProxy mHYLivePlayerProxy;
    /**
     * Wall-clock milliseconds taken by onStart; for example, a start at 1000 and PLAYING at 1450
     * reports a cost of 450.
     */
    long pullUpFlowStartTime;
    PlayerListener playerListener;
    Context mContext;
    HYMVideoLayout mVideoView;
    /**
     * Last line info snapshot, written on the main handler; null until line info arrives while a
     * callback is set, and again after leave.
     */
    PlayInfo mPlayInfo;
    IPlayerCallback mPlayerCallback;
    /**
     * Guarded by this object's monitor: add, remove and the copy in onPlayEvent all lock it.
     */
    ArrayList<PlayerEventListener> stateListeners = new ArrayList<>();

    public NewPlayer() {
        KLog.info(TAG, "verify init order: HydtStreamManager.getInstance from NewPlayer()");
        mHYLivePlayerProxy = new HYLivePlayerProxy();
        // Most callbacks here are empty; only stream errors, play events, line info and
        // bitrate-switch logging are acted on.
        mHYLivePlayerProxy.setLivePlayerProxyListener(new HYLivePlayerProxy.LivePlayerProxyListener() {

            @Override
            public void onLine(long roomId, long anchorUid, String streamName, int index, HYLivePlayerProxy.Resolution bitrate, int resolution) {

            }

            @Override
            public void onMixAudioVolume(Map<Long, Integer> volumeMap) {

            }

            @Override
            public void onPlayerLinkStatus(HYLivePlayerProxy.LivePlayerLinkStatus linkStatus) {

            }

            @Override
            public void onStreamError(long roomId, int errorCode) {
                KLog.info(TAG, "onStreamError roomId:"+roomId+", errorCode:"+errorCode);
                if (playerListener != null) {
                    // The null check is repeated inside the posted task because
                    // setPlayerListener(null) may run before the task does.
                    RuntimeInfo.runOnMainThread(() -> {
                            if (playerListener != null) {
                                playerListener.onStreamError(System.currentTimeMillis()-pullUpFlowStartTime, errorCode);
                            }
                    });
                }
            }

            @Override
            public void onPlayEvent(HYLivePlayerProxy.LivePlayerProxyEvent event) {
                KLog.info(TAG, "onPlayEvent event:"+event);
                ArrayList<PlayerEventListener> listeners;
                // Listeners are copied under the lock and called outside it, so a listener can add
                // or remove listeners during dispatch without a ConcurrentModificationException.
                // Dispatch runs on the thread the proxy calls back on, not the main thread.
                synchronized (NewPlayer.this) {
                    listeners = new ArrayList<>(stateListeners);
                }
                for (PlayerEventListener listener : listeners) {
                    listener.onPlayEvent(event);
                }
                // Later PLAYING events, such as after a resume, do not repeat onSuccess because
                // the flag is cleared here.
                if (isJustGetPlayLineInfo && event == HYLivePlayerProxy.LivePlayerProxyEvent.PLAYER_PROXY_EVENT_PLAYING) {
                    isJustGetPlayLineInfo = false;
                    RuntimeInfo.runOnMainThread(() -> {
                        if (playerListener != null) {
                            playerListener.onSuccess(System.currentTimeMillis()-pullUpFlowStartTime);
                        }
                    });
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {

            }

            @Override
            public void onPlayLineId(int lineId) {

            }

            @Override
            public void onPlayLineInfo(long roomId, long anchorUid, String streamName, int lineId, HYLivePlayerProxy.Resolution resolution, Vector<HYLivePlayerProxy.Resolution> resolutions, Vector<Integer> audLineIds, int nCelluarGear) {
                // Unlike onSuccess and onStreamError, this notification is made directly on the
                // proxy's callback thread.
                if (playerListener != null) {
                    playerListener.onPlayLineInfo();
                }
                KLog.info(TAG, "onPlayLineInfo choose lineId:" + lineId + " resolution:" + resolution);
                isJustGetPlayLineInfo = true;
                ArrayList<HYLivePlayerProxy.Resolution> newResolutions = new ArrayList<>();
                // The chosen resolution is kept whether or not it passes the gear filter below.
                HYLivePlayerProxy.Resolution newResolution = LiveUtils.cloneResolution(resolution);
                for (HYLivePlayerProxy.Resolution reso : resolutions) {
                    KLog.info(TAG, "onPlayLineInfo resolution:"+reso);
                    // Only resolutions whose busiGearIndex passes LiveUtils.contains are kept, so
                    // the list handed on may be empty.
                    if (LiveUtils.contains(reso.busiGearIndex)) {
                        HYLivePlayerProxy.Resolution newReso = LiveUtils.cloneResolution(reso);
                        newResolutions.add(newReso);
                    }
                }
                Integer newLineId = new Integer(lineId);
                ArrayList<Integer> newLineIds = new ArrayList<>();
                // The PlayInfo is built from lists filled here before the post, not from the
                // proxy's Vectors.
                for (Integer i : audLineIds) {
                    Integer newLI = new Integer(i);
                    newLineIds.add(newLI);
                }

                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mPlayerCallback != null) {
                            // mPlayInfo is only assigned when a callback is set; without one, the
                            // startPlayWith methods return early.
                            mPlayInfo = new PlayInfo(roomId, anchorUid, newLineId, newResolution, newResolutions, newLineIds);
                            mPlayerCallback.onPlayInfo(mPlayInfo);
                        }
                    }
                });
            }

            @Override
            public void onError(HYLivePlayerProxy.LivePlayerProxyError error) {

            }

            @Override
            public void onUpdateLineBitrates(Map<Integer, Set<Integer>> lineBitratesMap) {

            }

            @Override
            public void onSwitchStreamResult(boolean isSuccess, int code, boolean isAuto, int bitrate) {
                // Logs the switch outcome with a formatted timestamp and takes no other action.
                KLog.info(TAG, "onSwitchStreamResult: " + dateFormat.format(new Date(System.currentTimeMillis())) + " 切换码率 结果 : " + isSuccess + " 错误代码:" + code + " 自动码率:" + isAuto + " 当前码率:" + bitrate);
            }

            @Override
            public void onStartAutoStreamSwitch(int oldBitrate, int newBitrate) {
                KLog.info(TAG, "onStartAutoStreamSwitch: " + dateFormat.format(new Date(System.currentTimeMillis())) + " 之前码率 : " + oldBitrate + " 当前码率 : " + newBitrate);
            }

            @Override
            public void onRenderStamp(long stamp) {

            }

            @Override
            public void onRecorderRecord(int nRet, String path, int firstFrameCost) {
            }

            @Override
            public void onRecorderStatus(int status, int recordType, int error, String errMsg) {
            }

            @Override
            public void onSeiDataEx(byte[] data) {
            }

            @Override
            public void onRecvStructuredMsg(String msg) {
            }

            @Override
            public void onSeiData(byte[] data) {
            }

            @Override
            public void onVideoFrameLossNotify(int arg1, int arg2, int arg3, int arg4, int arg5, int arg6) {
            }
        });
        // Subscribes changeVideoScale for ChangeVideoScaleEvent until unRegisterEventBus is
        // called.
        EventBusManager.register(this);
    }

    public void join(long taskId, long anchorUid) {
        // Restarts the timing only when no valid room is known, either before the first line info
        // or after leave cleared mPlayInfo.
        if (mPlayInfo == null || mPlayInfo.mRoomId <= 0) {
            onStart();
        }
        // This runs after onStart, so a zero id still stamps the time and notifies the listener,
        // but nothing is joined.
        if (taskId == 0 || anchorUid == 0) {
            return;
        }
        KLog.info(TAG, "join taskId:"+taskId+"    anchorUid:"+anchorUid);
        KLog.info(TAG, "verify init order: HydtStreamManager.getInstance from Join()");
        mHYLivePlayerProxy.join(taskId, anchorUid);
    }

    public boolean isPlaying() {
        if (mHYLivePlayerProxy != null) {
            return mHYLivePlayerProxy.isPlaying();
        }
        return false;
    }

    public void setVideoLayout(Context context, HYMVideoLayout hymVideoLayout) {
        mContext = context;
        mVideoView = hymVideoLayout;
        mHYLivePlayerProxy.setVideoLayout(context, hymVideoLayout);
    }

    public void leave() {
        // Clearing the snapshot makes the next join call onStart and blocks the startPlayWith
        // methods until new line info arrives.
        mPlayInfo = null;
        mHYLivePlayerProxy.leave();
    }

    public void setPlayerCallback(IPlayerCallback playerCallback) {
        mPlayerCallback = playerCallback;
    }

    public void pauseStream() {
        mHYLivePlayerProxy.pauseStream();
    }

    public void stopPlay() {
        mHYLivePlayerProxy.stopPlay();
    }

    public void startPlayWithLineInfo(int lineId) {
        startPlayWithLineInfo(lineId, null);
    }

    public void startPlayWithLineInfo(int lineId, HYLivePlayerProxy.Resolution resolution) {
        KLog.info(TAG, "startPlayWithLineInfo lineId: " + lineId + " mPlayInfo: " + mPlayInfo);
        // Without line info there is no room or anchor to play, so the call is silently ignored.
        if (mPlayInfo == null) {
            return;
        }
        // A null resolution falls back to the one from the last line info; if that is also null,
        // nothing starts.
        if (resolution == null) {
            resolution = mPlayInfo.getResolution();
            if (resolution == null) {
                return;
            }
        }
        // A running stream is stopped and the layout is bound again before switching lines.
        if (mHYLivePlayerProxy != null && mHYLivePlayerProxy.isStarted()) {
            mHYLivePlayerProxy.stopPlay();
            if (mVideoView == null) {
                // Built from mContext, which is only set by setVideoLayout.
                mVideoView = new HYMVideoLayout(mContext);
            }
            mHYLivePlayerProxy.setVideoLayout(mContext, mVideoView);
        }
        // Restarts the timing so the next success or error measures the switch, not the original
        // join.
        onStart();
        mHYLivePlayerProxy.startPlayWithLineInfo(this.mPlayInfo.mRoomId, this.mPlayInfo.mAnchorUid, lineId, resolution);
    }

    /**
     * Keeps the current line from mPlayInfo and changes only the resolution; unlike
     * startPlayWithLineInfo, a null resolution is passed through.
     */
    public void startPlayWithBitRateInfo(HYLivePlayerProxy.Resolution resolution) {
        KLog.info(TAG, "startPlayWithBitRateInfo resolution: " + resolution + " mPlayInfo: " + mPlayInfo);
        if (mPlayInfo == null) {
            return;
        }
        if (mHYLivePlayerProxy != null && mHYLivePlayerProxy.isStarted()) {
            mHYLivePlayerProxy.stopPlay();
            if (mVideoView == null) {
                mVideoView = new HYMVideoLayout(mContext);
            }
            mHYLivePlayerProxy.setVideoLayout(mContext, mVideoView);
        }
        onStart();
        mHYLivePlayerProxy.startPlayWithLineInfo(this.mPlayInfo.mRoomId, this.mPlayInfo.mAnchorUid, this.mPlayInfo.mLineId, resolution);
    }

    public void getScreenshot(HYMediaPlayer.OnScreenshotListener onScreenshotListener) {
        mHYLivePlayerProxy.getScreenShot(onScreenshotListener);
    }

    /**
     * Shared by join and both startPlayWith methods to mark the start of a pull-up.
     */
    private void onStart() {
        pullUpFlowStartTime = System.currentTimeMillis();
        if (playerListener != null) {
            playerListener.onStart();
        }
    }

    public void setVideoScaleMode(HYConstant.ScaleMode model) {
        mHYLivePlayerProxy.setVideoScaleMode(model);
    }

    /**
     * Delivered on the main thread by the EventBus, so the scale change reaches the proxy from
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void changeVideoScale(ChangeVideoScaleEvent event) {
        setVideoScaleMode(event.getMode());
    }

    public void setPlayerListener(PlayerListener listener) {
        this.playerListener = listener;
    }

    public void unRegisterEventBus() {
        EventBusManager.unRegister(this);
    }

    public PlayInfo getPlayInfo() {
        return mPlayInfo;
    }

    public void setHYLivePlayerVRParam(boolean enableVR, HYConstant.VRStyle style) {
        mHYLivePlayerProxy.setHYLivePlayerVRParam(enableVR, style);
    }

    /**
     * costTime is milliseconds since the latest onStart; onSuccess and onStreamError are delivered
     * on the main thread.
     */
    public interface PlayerListener {
        void onStart();

        void onStreamError(long costTime,int error);

        void onSuccess(long costTime);

        void onPlayLineInfo();
    }

    public void setUseDoubleScreen(boolean flag) {
        mHYLivePlayerProxy.setUseDoubleScreen(flag);
    }

    public void setUseAsteroid(boolean flag) {
        mHYLivePlayerProxy.setUseAsteroid(flag);
    }

    public void setRotate(float x, float y, float z) {
        mHYLivePlayerProxy.setRotate(x, y, z);
    }

    public void setScale(float scale) {
        mHYLivePlayerProxy.setScale(scale);
    }

    /**
     * The contains check keeps each listener registered once, so adding twice does not double its
     * events.
     */
    public synchronized void addPlayerEventListener(PlayerEventListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public synchronized void removePlayerEventListener(PlayerEventListener listener) {
        stateListeners.remove(listener);
    }

    public HYConstant.HyDtsInfo getVideoDtsInfo() {
        return mHYLivePlayerProxy.getVideoDtsInfo();
    }

    public long getVideoRenderPts() {
        return mHYLivePlayerProxy.getVideoRenderPts();
    }

    public String getStreamName() {
        return mHYLivePlayerProxy.getStreamName();
    }

    /**
     * Receives every proxy play event, on the proxy's callback thread.
     */
    public interface PlayerEventListener {
        void onPlayEvent(HYLivePlayerProxy.LivePlayerProxyEvent event);
    }

}
