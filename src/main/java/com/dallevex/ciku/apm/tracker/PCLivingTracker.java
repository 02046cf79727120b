/*
 * Tracks a screen-cast start attempt: its push type, connect and push progress, and a main-thread
 * timeout. startSreenCast opens the attempt, resets media status, gives the push type to both
 * sub-trackers and arms a delayed Runnable for mMaxTime milliseconds. The push callbacks advance
 * the PCStateTracker's live state or store failures chosen by push type. The first push success
 * cancels the timeout and reports success once, while sreenCastFail cancels it and reports failure
 * together with the media tracker. If neither comes in time, a weakly held listener receives
 * onPushTimeOut(-1).
 */
package com.dallevex.ciku.apm.tracker;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.ciku.apm.constant.BeginLiveConstant;
import com.dallevex.ciku.apm.tracker.base.IPushTracker;
import com.dallevex.ciku.apm.tracker.base.ISreenCastTracker;
import com.dallevex.ciku.apm.tracker.base.ITracker;
import com.dallevex.ciku.apm.tracker.base.PushTimeOutListener;
import com.dallevex.ciku.apm.tracker.statetracker.PCStateTracker;

import java.lang.ref.WeakReference;

public class PCLivingTracker extends ComnTracker implements ITracker, ISreenCastTracker, IPushTracker {
    private static final String TAG = "PCLiveTracker";
    private PCStateTracker mBeginTracker;
    /**
     * Held weakly so the tracker does not keep the listener alive. It starts as an empty
     * reference, so get() may return null, which onPushTimeOut checks.
     */
    private WeakReference<PushTimeOutListener> mPushListener = new WeakReference<>(null);
    /**
     * Milliseconds, used as the postDelayed delay. initMaxTimeOut replaces it.
     */
    private long mMaxTime = 60000;
    private long mStartTime;
    private boolean mStartSuccess = false;
    /**
     * True from startSreenCast until success, failure or stop. It keeps startSreenCast from
     * restarting a running attempt.
     */
    private boolean mStartTrying;
    // 2: RTSP (HUYA) push, 1: RTMP push
    private int mPushType = 2;

    @Override
    public void initMaxTimeOut(long time) {
        mMaxTime = time;
    }

    @Override
    public void setPushTrackerListener(PushTimeOutListener listener) {
        L.info(TAG, "setPushTrackerListener...");
        if (listener == null) {
            // A null listener clears the current reference instead of storing a new one.
            mPushListener.clear();
        } else {
            mPushListener = new WeakReference<>(listener);
        }
    }

    public PCLivingTracker() {
        mBeginTracker = new PCStateTracker();
    }

    @Override
    public void startSreenCast(boolean isRtsp) {
        // The media status is reset before the push type is set. The timeout is armed before the
        // state tracker starts, so the attempt is timed from this call.
        if (!mStartTrying) {
            L.info(TAG, "-------------startLive-------------");
            mStartTime = System.currentTimeMillis();
            mStartSuccess = false;
            mStartTrying = true;
            mMediaTracker.initStatus();
            mPushType = isRtsp ? 2 : 1;
            mMediaTracker.setPushType(mPushType);
            mBeginTracker.setPushType(mPushType);
            startTimeOut();
            mBeginTracker.startLive(true, 0);
        } else {
            L.info(TAG, "startSreenCast but not the first startLive");
        }

    }

    @Override
    public void sreenCastFail() {
        // After a success, a failure is only logged. Otherwise the timeout is cancelled and the
        // failure is reported with the media tracker.
        if (mStartSuccess) {
            L.error(TAG, "sreenCast live is success,do not report start live fail...");
        } else {
            stopTimeOut();
            mStartTrying = false;
            mBeginTracker.onStartLiveFail(null, mMediaTracker);
        }
    }

    @Override
    public void notSameAreaNetWork() {
        L.error(TAG, "notSameAreaNetWork... ");
        if (mPushType == 1) {
            mBeginTracker.updateBeginFail(BeginLiveConstant.ERR_RTMP_NOT_SAME_AREA_NETWORK, 0);
        } else {
            mBeginTracker.updateBeginFail(BeginLiveConstant.ERR_RTSP_NOT_SAME_AREA_NETWORK, 0);
        }
    }

    @Override
    public void stop() {
        L.info(TAG, "-------------stop...");
        stopTimeOut();
        mStartTrying = false;
    }

    @Override
    public void startPush(int type) {
        // Only type 1 selects RTMP. Every other value, for example 0 or 3, falls back to 2.
        if (type == 1) {
            mPushType = 1;
            L.info(TAG, "******startRTMPPush******");
        } else {
            mPushType = 2;
            L.info(TAG, "******startRTSPPush******");
        }
        mBeginTracker.setPushType(mPushType);
        mMediaTracker.setPushType(mPushType);
        mBeginTracker.updateLiveState(1);
    }

    @Override
    public void startPushConnect() {
        L.info(TAG, "startPushConnect is Rtsp:" + (mPushType == 2));
        mBeginTracker.updateLiveState(2);
    }

    @Override
    public void onConnectResult(boolean connect, int errorCode) {
        L.info(TAG, "onConnectResult:" + connect + ",code:" + errorCode + ",mRtsp:" + (mPushType == 2));
        if (connect) {
            // Live state moves to 1 in startPush, 2 in startPushConnect and 3 here. On a failed
            // connect, the failure constant follows the push type, and errorCode is passed
            // through.
            mBeginTracker.updateLiveState(3);
        } else {
            if (mPushType == 2) {
                mBeginTracker.updateBeginFail(BeginLiveConstant.ERR_RTSP_CONNECT_FAIL, errorCode);
            } else {
                mBeginTracker.updateBeginFail(BeginLiveConstant.ERR_RTMP_CONNECT_FAIL, errorCode);
            }
        }
    }

    @Override
    public void onPushResult(boolean success, int errorCode) {
        if (success) {
            onPushSuccess();
        } else {
            if (mPushType == 2) {
                mBeginTracker.updateBeginFail(BeginLiveConstant.ERR_RTSP_PUSH_FAIL, errorCode);
                L.error(TAG, "HUYA PUSH Fail... ");
            } else {
                mBeginTracker.updateBeginFail(BeginLiveConstant.ERR_RTMP_PUSH_FAIL, errorCode);
                L.error(TAG, "RTMP PUSH Fail... ");
            }
        }
    }

    @Override
    public void onVideoSend() {
        if (!mMediaTracker.isFirstVideoSend()) {
            mMediaTracker.setFirstVideoSend(true);
        }
    }

    @Override
    public void stopPush() {
        L.info(TAG, (mPushType == 2 ? "RTSP" : "RTMP") + " stopPush ... ");
    }

    private void onPushSuccess() {
        // The timeout is cancelled and the attempt ended on every push success. Only the first one
        // reports success to the state tracker.
        stopTimeOut();
        mStartTrying = false;
        String type = mPushType == 2 ? "RTSP" : "RTMP";
        if (!mStartSuccess) {
            L.info(TAG, "********FIRST onPushSuccess,onStartLiveSuccess,type->" + type + "*********");
            mStartSuccess = true;
            mBeginTracker.onStartLiveSuccess(mPushType);
        } else {
            L.info(TAG, type + " PUSH SUCCESS ... ");
        }
    }


    private void startTimeOut() {
        // Any pending timeout is removed before posting, so arming again restarts the delay
        // instead of queueing a second run.
        ArkValue.gMainHandler.removeCallbacks(mPushTimeoutRunnable);
        ArkValue.gMainHandler.postDelayed(mPushTimeoutRunnable, mMaxTime);
    }

    private void stopTimeOut() {
        ArkValue.gMainHandler.removeCallbacks(mPushTimeoutRunnable);
    }

    private void onPushTimeOut() {
        L.info(TAG, "onPushTimeOut, time = " + (System.currentTimeMillis() - mStartTime));
        PushTimeOutListener listener = mPushListener.get();
        if (listener != null) {
            // The timeout is delivered with type -1.
            listener.onPushTimeOut(-1);
        }
    }

    /**
     * This single Runnable instance is shared by startTimeOut and stopTimeOut, so removeCallbacks
     * finds the posted run.
     */
    private final Runnable mPushTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            onPushTimeOut();
        }
    };


    @Override
    public void onSetVpListResult(boolean success) {

    }

    @Override
    public String getTag() {
        return "PCScreenCastTracker";
    }
}
