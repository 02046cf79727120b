/*
 * Tracks one begin-live attempt as a numeric stage and, on failure, turns the error into a
 * StartLiveData report. startLive opens a session at stage 0. updateLiveState advances the stage
 * and logs the time spent in the previous one. updateBeginFail records a failure cause that
 * overrides stage-based guessing. getFail builds the report and closes the session by resetting
 * the stage to -1, after which updates are ignored until startLive runs again.
 */
package com.dallevex.ciku.apm.tracker.statetracker;

import com.duowan.auk.util.L;
import com.dallevex.ciku.apm.constant.BeginLiveConstant;
import com.dallevex.ciku.apm.model.StartLiveData;
import com.dallevex.ciku.apm.tracker.base.ITracker;
import com.dallevex.ciku.apm.tracker.constant.ErrorCode;

/**
 * 开播状态跟踪，记录开播进程各环节的状态
 *
 */
public class BeginLiveTracker implements ITracker {
    private static final String TAG = "LiveTracker.begin";

    private int mSecondCode;
    /**
     * -1 means no session is open; checkState uses it to gate every update.
     */
    private int mLiveState = -1;
    /**
     * Recorded failure cause; when set, getTimeOutConstant returns it instead of deriving one from
     * the stage.
     */
    private BeginLiveConstant mBeginFail = null;
    /**
     * Time of the last stage change, used to log how long each stage took.
     */
    private long mStateTime;

    public void updateLiveState(int liveState) {
        if (!checkState()) {
            return;
        }
        long now = System.currentTimeMillis();
        L.info(TAG, "updateState from " + mLiveState + " to " + liveState + ",use time:" + (now - mStateTime));
        mStateTime = now;
        mLiveState = liveState;
    }

    /**
     * Ignored when no session is open; a null failConstant clears an earlier cause, so stage-based
     * derivation applies again.
     */
    public void updateBeginFail(BeginLiveConstant failConstant, int code) {
        if (!checkState()) {
            return;
        }
        mBeginFail = failConstant;
        mSecondCode = code;
        if (mBeginFail != null) {
            L.error(TAG, "Start live fail:" + failConstant.code() + ",msg:" + failConstant.msg());
        } else {
            L.info(TAG, "clear mBeginFail, mBeginFail == null");
        }
    }

    public void startLive() {
        mBeginFail = null;
        mLiveState = 0;
        mStateTime = System.currentTimeMillis();
    }

    /**
     * Closes the session in every case, so a second call returns null; the first also returns null
     * when no session was open or the stage shows begin-live already succeeded.
     */
    public StartLiveData getFail(ErrorCode msg) {
        StartLiveData data = getFailInternal(msg);
        mLiveState = -1;
        return data;
    }

    private StartLiveData getFailInternal(ErrorCode msg) {
        if (!checkState()) {
            L.error(TAG, "Start live fail:" + "未开播");
            return null;
        }
        L.info(TAG, " ------------- StartLiveFail , time = " + (System.currentTimeMillis()-mStateTime) + "-------------");
        L.info(TAG, "onStartLiveFail " + msg.getCode() + ",msg:" + msg.getMsg() + ",updateState:" + mLiveState);
        // Reported errors map straight to a constant; the last three of these also carry the
        // server response code and message.
        if (msg.equals(ErrorCode.ERR_GET_CONFIG_FAIL)) {
            return StartLiveData.generateReportData(BeginLiveConstant.ERR_GET_CONFIG_FAIL);
        } else if (msg.equals(ErrorCode.ERR_LIVE_CONFIG_INVALID)) {
            return StartLiveData.generateReportData(BeginLiveConstant.ERR_LIVE_CONFIG_INVALID);
        } else if (msg.equals(ErrorCode.ERR_UID_INVALID)) {
            return StartLiveData.generateReportData(BeginLiveConstant.ERR_UID_INVALID);
        } else if (msg.equals(ErrorCode.ERR_TICKET_EMPTY)) {
            return StartLiveData.generateReportData(BeginLiveConstant.ERR_TICKET_EMPTY);
        } else if (msg.equals(ErrorCode.ERR_BEGIN_LIVE_FAIL)) {
            return StartLiveData.generateReportData(BeginLiveConstant.ERR_START_LIVE_FAIL,msg.getSvrRespCode(), msg.getMsg());
        } else if (msg.equals(ErrorCode.ERR_BEGIN_LIVE_TIMEOUT)) {
            return StartLiveData.generateReportData(BeginLiveConstant.ERR_START_LIVE_TIMEOUT,msg.getSvrRespCode(), msg.getMsg());
        } else if (msg.equals(ErrorCode.ERR_NO_STREAM_NAME)) {
            return StartLiveData.generateReportData(BeginLiveConstant.ERR_NO_STREAM_NAME,msg.getSvrRespCode(), msg.getMsg());
        } else {
            // Any other error takes its cause from the recorded failure or from the current stage.
            BeginLiveConstant constant = getTimeOutConstant();
            if (constant != null) {
                return StartLiveData.generateReportData(constant, mSecondCode);
            } else {
                L.error(TAG, "total timeout, beginlive is success");
                return null;
            }
        }
    }

    /**
     * Example: with no recorded cause and stage 1 this returns ERR_START_LIVE_TIMEOUT with second
     * code 0; stage 2 returns null, meaning begin-live already succeeded; any stage above 2 gives
     * ERR_UNKNOW_FAIL.
     */
    private BeginLiveConstant getTimeOutConstant() {
        if (mBeginFail != null) {
            return mBeginFail;
        }
        // Zeroed so a stage-derived constant is reported without a leftover second code.
        mSecondCode = 0;
        if (mLiveState == 0) {
            return BeginLiveConstant.ERR_GET_CONFIG_FAIL;
        } else if (mLiveState == 1) {
            return BeginLiveConstant.ERR_START_LIVE_TIMEOUT;
        } else if (mLiveState == 2) {
            return null;
        } else {
            return BeginLiveConstant.ERR_UNKNOW_FAIL;
        }
    }

    private boolean checkState() {
        if (mLiveState == -1) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
