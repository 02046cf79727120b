/*
 * Follows one screen-cast start attempt through the PCCastState stages and reports success or a
 * classified failure to MonitorCenter at most once per attempt. startLive opens the attempt by
 * moving to CAST_STATE_INIT. updateLiveState, updateBeginFail and the outcome callbacks act only
 * while checkState reports the attempt still open. A report resets the stage to CAST_STATE_NONE,
 * so further calls are ignored until the next startLive. On failure, getTimeOutConstant combines
 * this tracker's stage with an IMediaState to pick the error constant.
 */
package com.dallevex.ciku.apm.tracker.statetracker;

import com.duowan.auk.util.L;
import com.dallevex.ciku.apm.MonitorCenter;
import com.dallevex.ciku.apm.constant.BeginLiveConstant;
import com.dallevex.ciku.apm.tracker.base.ILiveStateTracker;
import com.dallevex.ciku.apm.tracker.base.IMediaState;
import com.dallevex.ciku.apm.tracker.base.ITracker;
import com.dallevex.ciku.apm.tracker.constant.ErrorCode;

/**
 * PC直播状态跟踪
 */
public class PCStateTracker implements ITracker, ILiveStateTracker {

    private static final String TAG = "PCLiveTracker";
    private int mLiveState = PCCastState.CAST_STATE_NONE;
    private boolean mStartLiveSuccess = false;
    // 1: RTMP, 2: RTSP
    private int mPushType = 2;
    /**
     * Set by startLive; the success log measures the whole attempt from here.
     */
    private long mStartBeginLiveTime;
    /**
     * Time of the last stage change, used to log how long each stage took.
     */
    private long mStateTime;
    private BeginLiveConstant mBeginFail = null;
    private int mSecondCode;

    public interface PCCastState {
        // 未知状态
        int CAST_STATE_NONE = 0;
        // 正在握手
        int CAST_STATE_INIT = 1;
        // 发码率到屏来了
        int CAST_STATE_CONNECTING = 2;
        // 连接打横成功
        int CAST_STATE_CONNECT_SUCCESS = 3;
        // 投屏首帧发送成功
        int CAST_STATE_SUCCESS = 4;
    }

    @Override
    public void updateLiveState(int state) {
        if (!checkState()) {
            L.error(TAG, "Start live fail:未开播");
            return;
        }
        // Example: a change at 1500 ms after a previous one at 1000 ms logs use time 500 and moves
        // mStateTime to 1500.
        long now = System.currentTimeMillis();
        L.info(TAG, "updateState from " + mLiveState + " to " + state +
                ",use time:" + (now - mStateTime));
        mStateTime = now;
        mLiveState = state;
    }

    @Override
    public void updateBeginFail(BeginLiveConstant beginFail, int secondCode) {
        if (!checkState()) {
            return;
        }
        mBeginFail = beginFail;
        mSecondCode = secondCode;
        L.error(TAG, "Start live fail:" + beginFail.code() +
                ",msg:" + beginFail.msg() + ",secondCode:" + secondCode);
    }

    @Override
    public void startLive(boolean sideBySideMode, int pushType) {
        // Clears the previous failure and opens a new attempt; stamping both times here makes the
        // first stage duration count from the start.
        mBeginFail = null;
        mStartLiveSuccess = false;
        mLiveState = PCCastState.CAST_STATE_INIT;
        mStartBeginLiveTime = System.currentTimeMillis();
        mStateTime = mStartBeginLiveTime;
    }

    @Override
    public void setPushType(int type) {
        // Any value other than 1 is stored as 2, so the error choice below only tells RTMP and
        // RTSP apart.
        if (type == 1) {
            mPushType = 1;
        } else {
            mPushType = 2;
        }
    }

    @Override
    public void onStartLiveFail(ErrorCode errorCode, IMediaState mediaState) {
        if (!checkState()) {
            L.error(TAG, "pc live fail:未开播");
            return;
        }
        L.info(TAG, "pc live fai ,updateState:" + mLiveState);
        BeginLiveConstant timeOutFail = getTimeOutConstant(mediaState);
        if (timeOutFail != null) {
            // report resets the stage to CAST_STATE_NONE, which closes this attempt.
            report(timeOutFail, mSecondCode);
        } else {
            L.error(TAG, "Start live fail:未开播");
        }
        long useTime = System.currentTimeMillis() - mStateTime;
        L.info(TAG, " ------------- StartLiveFail , time = " + useTime + "-------------");
    }

    @Override
    public BeginLiveConstant getTimeOutConstant(IMediaState mediaState) {
        if (!checkState()) {
            return null;
        }
        // Precedence: this tracker's own failure first, then a failure the media side recorded
        // together with its sub-code, then a timeout derived from the cast stage.
        if (mBeginFail != null) {
            return mBeginFail;
        }
        if (mediaState.hasFail()) {
            mSecondCode = mediaState.getSecondCode();
            return mediaState.getFailConstant();
        }
        mSecondCode = 0;
        // 没有整体录播失败，跟着媒体录播去断直播失败，要先判断投屏状态
        if (mLiveState == PCCastState.CAST_STATE_INIT) {
            if (mPushType == 1) {
                return BeginLiveConstant.ERR_RTMP_INIT_TIME_OUT;
            }
            return BeginLiveConstant.ERR_RTSP_INIT_TIME_OUT;
        } else if (mLiveState == PCCastState.CAST_STATE_CONNECTING) {
            if (mPushType == 1) {
                return BeginLiveConstant.ERR_RTMP_CONNECT_TIME_OUT;
            }
            return BeginLiveConstant.ERR_RTSP_CONNECT_TIME_OUT;
        } else if (mLiveState == PCCastState.CAST_STATE_CONNECT_SUCCESS) {
            return mediaState.getTimeOutConstant();
        }
        // Any other stage value falls back to the connect timeout of the current protocol.
        if (mPushType == 1) {
            return BeginLiveConstant.ERR_RTMP_CONNECT_TIME_OUT;
        }
        return BeginLiveConstant.ERR_RTSP_CONNECT_TIME_OUT;
    }

    @Override
    public void onStartLiveSuccess(int pushType) {
        if (!checkState()) {
            return;
        }
        mLiveState = PCCastState.CAST_STATE_SUCCESS;
        BeginLiveConstant successConstant = BeginLiveConstant.SUCCESS_SCREEN_CAST;
        long useTime = System.currentTimeMillis() - mStartBeginLiveTime;
        String pushS = pushType == 2 ? "RTSP" : "RTMP";
        // Sub-code 0 marks RTSP and 1 any other push type; for example pushType 1 reports
        // SUCCESS_SCREEN_CAST with sub-code 1.
        report(successConstant, pushType == 2 ? 0 : 1);
        L.info(TAG, " ------------- Start screen cast success , pushType = "
                + pushS + ",time =" + useTime + "-------------");
    }

    /**
     * An attempt is open only between startLive and its end: CAST_STATE_NONE (before startLive or
     * after a report) and CAST_STATE_SUCCESS both close it.
     */
    private boolean checkState() {
        if (mLiveState == PCCastState.CAST_STATE_NONE || mLiveState == PCCastState.CAST_STATE_SUCCESS || mStartLiveSuccess) {
            return false;
        }
        return true;
    }

    private void report(BeginLiveConstant constant, int secondCode) {
        report(constant, secondCode, "");
    }

    private void report(BeginLiveConstant constant, int secondCode, String msg) {
        L.info(TAG, "report code = " + constant.code() + " secondCode = " + secondCode + " msg = " + msg);
        MonitorCenter.getInstance().reportScreenCast(constant.code(), secondCode, msg);
        // Resetting here closes the attempt, so checkState rejects any late failure or success
        // callback.
        mLiveState = PCCastState.CAST_STATE_NONE;
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
