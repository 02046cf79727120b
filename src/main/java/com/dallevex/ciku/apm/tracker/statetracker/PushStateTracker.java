/*
 * Tracks one push attempt as a state number, records the latest failure's constant and second
 * code, and runs a main-thread timer while a start attempt is on. startPush resets everything and
 * starts the timer, and the step callbacks move the state forward or record a failure. A
 * successful onPushResult cancels the timer and tells the callback; stopPush cancels the timer and
 * goes idle. getFail turns the recorded failure, or the step reached, into StartLiveData, picking
 * the own-protocol, rtmp or rtsp constant by push type.
 */
package com.dallevex.ciku.apm.tracker.statetracker;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.ciku.apm.constant.BeginLiveConstant;
import com.dallevex.ciku.apm.model.StartLiveData;
import com.dallevex.ciku.apm.tracker.base.IPushTracker;
import com.dallevex.ciku.apm.tracker.base.ITracker;
import com.dallevex.ciku.apm.tracker.base.PushTimeOutListener;
import com.duowan.auk.util.L;

/**
 * Follows the stream push of a start attempt step by step (started, connecting, connected, vp
 * list set, first video sent, pushing) for one push type: 0 own protocol, 1 rtmp, 2 rtsp, 3 own
 * protocol switched to rtmp. A failure or the step reached when time runs out says what to report.
 */
public class PushStateTracker implements IPushTracker, ITracker {
    private static final String TAG = "LiveTracker.push";
    /**
     * 24,000 ms; initMaxTimeOut can replace it with any positive value.
     */
    private static final long DEFAULT_MAX_TIME_OUT = 24_000;
    /**
     * The states are ordered by progress; isPushTrying, onVideoSend and getFail compare them with
     * < and <=, so new states must keep that order.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_STARTED = 1;
    private static final int STATE_CONNECTING = 2;
    private static final int STATE_CONNECTED = 3;
    private static final int STATE_VP_SET = 4;
    private static final int STATE_VIDEO_SENT = 5;
    private static final int STATE_SUCCESS = 6;

    public interface PushCallback {
        void onStartPush(int type);

        void onPushSuccess(int type);

        void onPushTimeOut(int type);

        void onFirstVideoSend();

        /** whether a start attempt is on; a push outside one is not timed */
        boolean isStartLive();
    }

    /**
     * Bound to the main looper, so the time-out runnable always runs on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Reads the callback and type when it fires, so it uses whatever was set last; it does not
     * change the state.
     */
    private final Runnable mTimeOut = () -> {
        PushCallback callback = this.mCallback;
        if (callback != null) {
            callback.onPushTimeOut(this.mType);
        }
    };
    private long mMaxTimeOut = DEFAULT_MAX_TIME_OUT;
    private PushCallback mCallback;
    private PushTimeOutListener mTimeOutListener;
    private int mType;
    private int mState = STATE_IDLE;
    /**
     * Latest failure recorded by fail, cleared only by startPush; getFail reports it before any
     * stuck step.
     */
    private BeginLiveConstant mFail;
    private int mSecondCode;

    public void initMaxTimeOut(long maxTimeOut) {
        // Zero or negative values are ignored and the current limit stays.
        if (maxTimeOut > 0) {
            mMaxTimeOut = maxTimeOut;
        }
    }

    public void setPushCallback(PushCallback callback) {
        mCallback = callback;
    }

    public void setPushTimeOutListener(PushTimeOutListener listener) {
        mTimeOutListener = listener;
    }

    @Override
    public void startPush(int pushType) {
        L.info(TAG, "startPush type " + pushType);
        mType = pushType;
        mState = STATE_STARTED;
        mFail = null;
        mSecondCode = 0;
        // Cancels any timer left from an earlier push before a new one may be posted, so only one
        // time-out is ever pending.
        mHandler.removeCallbacks(mTimeOut);
        if (mCallback != null) {
            // The timer runs only while a start attempt is on; a push outside one gets onStartPush
            // but is never timed.
            if (mCallback.isStartLive()) {
                mHandler.postDelayed(mTimeOut, mMaxTimeOut);
            }
            mCallback.onStartPush(pushType);
        }
    }

    @Override
    public void startPushConnect() {
        mState = STATE_CONNECTING;
    }

    @Override
    public void onConnectResult(boolean success, int recode) {
        if (success) {
            mState = STATE_CONNECTED;
        } else {
            // A failed connect is recorded but leaves the state unchanged; for the own protocol it
            // counts as a push failure (405).
            fail(pick(BeginLiveConstant.ERR_HUYA_PUSH_FAIL, BeginLiveConstant.ERR_RTMP_CONNECT_FAIL,
                    BeginLiveConstant.ERR_RTSP_CONNECT_FAIL), recode);
        }
    }

    @Override
    public void onSetVpListResult(boolean success) {
        if (success) {
            mState = STATE_VP_SET;
        } else {
            // A failed vp list always records the own-protocol retry time-out (403), whatever the
            // push type.
            fail(BeginLiveConstant.ERR_HUYA_VP_TRY_TIME_OUT, 0);
        }
    }

    @Override
    public void onVideoSend() {
        // Moves forward only from states 1 to 4 and never out of IDLE or back from SUCCESS.
        if (mState > STATE_IDLE && mState < STATE_VIDEO_SENT) {
            mState = STATE_VIDEO_SENT;
        }
        // Called on every video send, not only the first.
        if (mCallback != null) {
            mCallback.onFirstVideoSend();
        }
    }

    @Override
    public void onPushResult(boolean success, int recode) {
        if (!success) {
            fail(pick(BeginLiveConstant.ERR_HUYA_PUSH_FAIL, BeginLiveConstant.ERR_RTMP_PUSH_FAIL,
                    BeginLiveConstant.ERR_RTSP_PUSH_FAIL), recode);
            return;
        }
        // Success cancels the timer, so a later time-out cannot fire for this push.
        mState = STATE_SUCCESS;
        mHandler.removeCallbacks(mTimeOut);
        if (mCallback != null) {
            mCallback.onPushSuccess(mType);
        }
    }

    @Override
    public void stopPush() {
        // Going IDLE keeps mFail, so getFail still reports the recorded failure after a stop.
        mHandler.removeCallbacks(mTimeOut);
        mState = STATE_IDLE;
    }

    public boolean isPushSuccess() {
        return mState == STATE_SUCCESS;
    }

    public boolean isPushTrying() {
        // True for states 1 to 5, that is, started but neither idle nor succeeded.
        return mState > STATE_IDLE && mState < STATE_SUCCESS;
    }

    public int getType() {
        return mType;
    }

    public void deliverOnPushTimeOut(int type) {
        if (mTimeOutListener != null) {
            mTimeOutListener.onPushTimeOut(type);
        }
    }

    public void deliverTotalPushTimeOut() {
        if (mTimeOutListener != null) {
            mTimeOutListener.onTotalPushTimeOut();
        }
    }

    /**
     * What the push reports for a failed start: its failure, else the step it was stuck at; null
     * when the push succeeded.
     */
    public StartLiveData getFail() {
        if (mState == STATE_SUCCESS) {
            return null;
        }
        if (mFail != null) {
            return StartLiveData.generateReportData(mFail, mSecondCode);
        }
        BeginLiveConstant stuck;
        // IDLE lands here too, so a stopped or never-started tracker of type 0 reports code 400.
        if (mState <= STATE_STARTED) {
            stuck = pick(BeginLiveConstant.ERR_HUYA_INIT_TIME_OUT, BeginLiveConstant.ERR_RTMP_INIT_TIME_OUT,
                    BeginLiveConstant.ERR_RTSP_INIT_TIME_OUT);
        } else if (mState == STATE_CONNECTING) {
            stuck = pick(BeginLiveConstant.ERR_HUYA_LINK_TIME_OUT, BeginLiveConstant.ERR_RTMP_CONNECT_TIME_OUT,
                    BeginLiveConstant.ERR_RTSP_CONNECT_TIME_OUT);
        } else if (mState == STATE_CONNECTED) {
            stuck = pick(BeginLiveConstant.ERR_HUYA_VP_TIME_OUT, BeginLiveConstant.ERR_RTMP_PUSH_TIME_OUT,
                    BeginLiveConstant.ERR_RTSP_PUSH_TIME_OUT);
        } else {
            stuck = pick(BeginLiveConstant.ERR_HUYA_PUSH_TIME_OUT, BeginLiveConstant.ERR_RTMP_PUSH_TIME_OUT,
                    BeginLiveConstant.ERR_RTSP_PUSH_TIME_OUT);
        }
        return StartLiveData.generateReportData(stuck);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    private void fail(BeginLiveConstant constant, int secondCode) {
        L.error(TAG, "push fail: " + constant + " " + secondCode);
        mFail = constant;
        mSecondCode = secondCode;
    }

    private BeginLiveConstant pick(BeginLiveConstant own, BeginLiveConstant rtmp, BeginLiveConstant rtsp) {
        // Type 2 maps to rtsp, types 1 and 3 to rtmp, and any other value to the own protocol;
        // type 3 stuck at STATE_CONNECTING reports ERR_RTMP_CONNECT_TIME_OUT (501).
        return mType == 2 ? rtsp : (mType == 1 || mType == 3) ? rtmp : own;
    }
}
