/*
 * Tracks one start-live attempt as a process-wide singleton and reports exactly one success or
 * failure for it to MonitorCenter. It combines four sub-trackers: begin-live, time, push and
 * media. startLive opens an attempt, and push success completes it (directly or through
 * beginLiveSuccess), while beginLiveFail picks the first failing sub-tracker. The time tracker's
 * timeout goes to the listener, or is held back while a push is still trying until the push times
 * out. stop ends the attempt and drops the listener, but the report flag is cleared only by the
 * next startLive.
 */
package com.dallevex.ciku.apm.tracker;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.util.L;
import com.dallevex.ciku.apm.MonitorCenter;
import com.dallevex.ciku.apm.constant.BeginLiveConstant;
import com.dallevex.ciku.apm.model.StartLiveData;
import com.dallevex.ciku.apm.tracker.base.ILiveStartTracker;
import com.dallevex.ciku.apm.tracker.base.LiveTrackerListener;
import com.dallevex.ciku.apm.tracker.constant.ErrorCode;
import com.dallevex.ciku.apm.tracker.statetracker.BeginLiveTracker;
import com.dallevex.ciku.apm.tracker.statetracker.MediaStateTracker;
import com.dallevex.ciku.apm.tracker.statetracker.PushStateTracker;
import com.dallevex.ciku.apm.tracker.statetracker.TimeTracker;

public class LivingTracker extends ComnTracker implements ILiveStartTracker,
        TimeTracker.TrackerListener, PushStateTracker.PushCallback {
    private static final String TAG = "LiveTracker";
    private BeginLiveTracker mBeginTracker;
    private TimeTracker mTimeTracker;
    private PushStateTracker mPushTracker;
    private LiveTrackerListener mLiveListener;

    /**
     * Set by the first completed start. It makes beginLiveFail refuse to report and makes later
     * successes only log. Only startLive resets it.
     */
    private boolean mStartSuccess = false;
    /**
     * Set by startLive and cleared by stop. While it is false, beginLiveFail and
     * onStartLiveSuccess report nothing.
     */
    private boolean mIsStartLive;
    /**
     * True while an attempt is running. It stops startLive from restarting, and it decides whether
     * push success and push timeout complete or end the attempt.
     */
    private boolean mStartTrying;
    private long mStartBeginLiveTime;
    private boolean mIsGameType;
    private int mGameId;
    /**
     * Limits report to one call per attempt. It is cleared only when startLive opens a new
     * attempt.
     */
    private boolean mIsReport;
    /**
     * Set when the start timer expires while a push is still trying. The next push timeout is then
     * delivered as the start timeout.
     */
    private boolean mWaiting;

    private LivingTracker() {
        mBeginTracker = new BeginLiveTracker();
        // Replaces the instance made by the base-class field initializer, so the inherited media
        // callbacks and getMediaTracker use this one.
        mMediaTracker = new MediaStateTracker();
        mTimeTracker = new TimeTracker();
        mTimeTracker.setTrackerListener(this);
        mPushTracker = new PushStateTracker();
        mPushTracker.setPushCallback(this);
    }

    public static LivingTracker getInstance() {
        return LiveHolder.INSTANCE;
    }

    @Override
    public void initMaxTimeOut(long timeout, long mTimeout24) {
        mTimeTracker.initMaxTimeOut(timeout);
        mPushTracker.initMaxTimeOut(mTimeout24);
    }

    @Override
    public void setLiveTrackerListener(LiveTrackerListener listener) {
        L.info(TAG, "setLiveTrackerListener...");
        mLiveListener = listener;
    }

    @Override
    public void initMedia() {
        // Resets the media status before the base method records its init code.
        mMediaTracker.initStatus();
        super.initMedia();
    }

    @Override
    public void startLive(boolean isGameType, int gameId) {
        mIsStartLive = true;
        // A second startLive during an attempt only sets mIsStartLive again. Game info, timers and
        // the report flag stay as the first call left them.
        if (!mStartTrying) {
            L.info(TAG, "-------------startLive-------------");
            mStartSuccess = false;
            mStartTrying = true;
            mIsGameType = isGameType;
            mGameId = gameId;
            mIsReport = false;
            mWaiting = false;
            mBeginTracker.startLive();
            mTimeTracker.startLive();
            // Base for the success duration buckets in onStartLiveSuccess.
            mStartBeginLiveTime = System.currentTimeMillis();
        } else {
            L.info(TAG, "startLive but not the first startLive");
        }
    }

    @Override
    public void startBeginLive() {
        L.info(TAG, "startBeginLive...");
        mBeginTracker.updateLiveState(1);
    }

    @Override
    public void stop() {
        L.info(TAG, "-------------stop...");
        mIsStartLive = false;
        // After stop, no timeout or finish callback reaches the old listener. mStartSuccess and
        // mIsReport are kept until the next startLive.
        mLiveListener = null;
        mTimeTracker.stopTimer();
        mStartTrying = false;
    }

    @Override
    public void updateBeginFail(BeginLiveConstant mBeginState, int errCode) {
        mBeginTracker.updateBeginFail(mBeginState, errCode);
    }

    @Override
    public void beginLiveFail(ErrorCode code) {
        if (mStartSuccess) {
            L.error(TAG, "report fail: start live is success,do not report start");
            ArkUtils.crashIfDebug("report fail: start live is success,do not report start live fail...");
            return;
        }

        if (!mIsStartLive) {
            L.error(TAG, "report fail: Haven't started live yet");
            ArkUtils.crashIfDebug("report fail: Haven't started live yet");
            return;
        }

        // The failure source is chosen in order: begin-live, then push, then media, and the first
        // non-null result wins. If all three return null, an unknown-failure record is reported.
        mStartTrying = false;
        mTimeTracker.stopTimer();
        StartLiveData data = mBeginTracker.getFail(code);
        if (data == null) {
            L.info(TAG, "beginLiveFail: BeginLive is success");
            data = mPushTracker.getFail();
        }
        if (data == null) {
            L.info(TAG, "beginLiveFail: push is success");
            data = mMediaTracker.getFail();
        }
        if (data == null) {
            L.error(TAG, "beginLiveFail: all sub-process success but failed");
            ArkUtils.crashIfDebug("beginLiveFail: all sub-process success but failed");
            data = StartLiveData.generateReportData(BeginLiveConstant.ERR_UNKNOW_FAIL);
        }

        report(data);
    }

    @Override
    public void beginLiveSuccess() {
        L.info(TAG, "beginLiveSuccess...");
        // Clears any stored begin failure (null state, code 0) before marking the begin step done.
        mBeginTracker.updateBeginFail(null, 0);
        mBeginTracker.updateLiveState(2);
        if (mPushTracker.isPushSuccess()) {
            L.info(TAG, "already push success");
            // Push finished before the begin step, so the start completes here with the push
            // tracker's type.
            totalStartSuccess(mPushTracker.getType());
        }
    }

    @Override
    public void onSwitchPush() {
        L.info(TAG, "onSwitchPush...");
    }

    @Override
    public void onLiveStartTimeOut(long time) {
        // While a push is still trying, the start timeout is not delivered. mWaiting defers it to
        // onPushTimeOut, which then delivers it with the time tracker's used time.
        if (mPushTracker.isPushTrying()) {
            mWaiting = true;
            L.info("TimeTracker", "beginLiveTimeOut,pushing,wait... ");
        } else {
            deliverStartTimeOut(time);
        }
    }

    private void deliverStartTimeOut(long time) {
        L.info(TAG, "onLiveStartTimeOut...");
        mPushTracker.deliverTotalPushTimeOut();
        // The listener is read once into a local, so the null check and the call see the same
        // reference even if stop clears the field.
        LiveTrackerListener listener = mLiveListener;
        mStartTrying = false;
        if (listener != null) {
            listener.onLiveStartTimeOut(time);
        }
    }

    public PushStateTracker getPushTracker() {
        return mPushTracker;
    }

    @Override
    public boolean isStartLive() {
        return mIsStartLive;
    }

    @Override
    public void onStartPush(int type) {
        mMediaTracker.setPushType(type);
    }

    @Override
    public void onPushSuccess(int type) {
        // Push success alone completes a running attempt. After stop or after the attempt has
        // ended, it is only logged.
        if (mStartTrying) {
            totalStartSuccess(type);
        } else {
            L.info(TAG, "onPushSuccess but not beginlive");
        }
    }

    private void totalStartSuccess(int type) {
        // The timer is stopped and the attempt ended on every call. Only the first success reports
        // and notifies the listener.
        mTimeTracker.stopTimer();
        mStartTrying = false;
        mWaiting = false;

        if (!mStartSuccess) {
            L.info(TAG, "********FIRST onPushSuccess,onStartLiveSuccess,type->" + type + "*********");
            mStartSuccess = true;
            onStartLiveSuccess(type);
            LiveTrackerListener listener = mLiveListener;
            if (listener != null) {
                listener.onLivePushFinish();
            }
        } else {
            L.error(TAG, "totalStartSuccess but have started success");
        }
    }

    @Override
    public void onPushTimeOut(int type) {
        // There are three cases: a deferred start timeout is delivered now, a running attempt
        // passes the push timeout on, and outside an attempt the whole-push timeout is delivered.
        if (mStartTrying) {
            if (mWaiting) {
                mWaiting = false;
                deliverStartTimeOut(mTimeTracker.getUseTime());
            } else {
                mPushTracker.deliverOnPushTimeOut(type);
            }
        } else {
            mPushTracker.deliverTotalPushTimeOut();
        }
    }

    @Override
    public void onFirstVideoSend() {
        if (!mMediaTracker.isFirstVideoSend()) {
            mMediaTracker.setFirstVideoSend(true);
        }
    }

    public void onStartLiveSuccess(int type) {
        if (!mIsStartLive) {
            L.error(TAG, "onStartLiveSuccess: but is not starting live");
            return;
        }
        long time = System.currentTimeMillis() - mStartBeginLiveTime;
        int code = 0;

        BeginLiveConstant state;
        // Type 3 always gets its own state with code 0. Other types are bucketed by elapsed time:
        // 3000 ms gives SUCCESS, 7000 ms gives SUCCESS_TEN_S, and 12000 ms gives SUCCESS_MINUTE.
        // Any type other than 0 sets code 1.
        if (type == 3) {
            state = BeginLiveConstant.SUCCESS_HUYA_TO_RTMP;
        } else {
            if (time < 5 * 1000) {
                state = BeginLiveConstant.SUCCESS;
            } else if (time < 10 * 1000) {
                state = BeginLiveConstant.SUCCESS_TEN_S;
            } else {
                state = BeginLiveConstant.SUCCESS_MINUTE;
            }
            if (type != 0) {
                code = 1;
            }
        }
        report(StartLiveData.generateReportData(state, code));
        L.info(TAG, " ------------- StartLiveSuccess , time = " + time + "-------------");
    }

    private void report(StartLiveData data) {
        // A second report in the same attempt is logged and passed to crashIfDebug instead of
        // being sent to MonitorCenter.
        if (mIsReport) {
            L.error(TAG, "repeat report start live");
            ArkUtils.crashIfDebug("repeat report start live");
        } else {
            mIsReport = true;
            L.info(TAG, "report " + "code = " + data.retCode + ", secondCode = " + data.secondCode + ", msg = " + data.msg);
            MonitorCenter.getInstance().reportBeginLive(data.retCode, data.secondCode, data.msg, mIsGameType, mGameId);
        }
    }

    /**
     * The holder class is initialized on the first getInstance call, so the single instance is
     * created lazily under the JVM's class-initialization locking.
     */
    private static class LiveHolder {
        private static final LivingTracker INSTANCE = new LivingTracker();
    }
}
