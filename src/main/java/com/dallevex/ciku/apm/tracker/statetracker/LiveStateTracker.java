/*
 * Tracks one start-live attempt through numbered stages and reports its outcome to MonitorCenter
 * together with the game flag and game id. startLive opens a session at stage 0, updateLiveState
 * moves it forward, and updateBeginFail or the media state can name a failure cause.
 * onStartLiveSuccess reports a speed-graded success; onStartLiveFail reports a mapped or
 * stage-derived failure. Every report resets the stage to -1, so checkState turns later calls into
 * no-ops until startLive runs again.
 */
package com.dallevex.ciku.apm.tracker.statetracker;

import com.duowan.auk.util.L;
import com.dallevex.ciku.apm.MonitorCenter;
import com.dallevex.ciku.apm.constant.BeginLiveConstant;
import com.dallevex.ciku.apm.tracker.base.ILiveStateTracker;
import com.dallevex.ciku.apm.tracker.base.IMediaState;
import com.dallevex.ciku.apm.tracker.base.ITracker;
import com.dallevex.ciku.apm.tracker.constant.ErrorCode;

@Deprecated
public class LiveStateTracker implements ITracker,ILiveStateTracker{
	/**
	 * Session start time; success is graded by the time elapsed since this.
	 */
	private long mStartBeginLiveTime;
	private static final String TAG = "LiveTracker";

    private long mStateTime;

    private boolean isGameType;
	private int mGameId;

	/**
	 * -1 is idle; getTimeOutConstant maps stages 0 to 8, and 9 is set on success.
	 */
	private int mLiveState = -1;
    /**
     * 1 selects the RTMP variants of several timeout and push-fail constants; any other value
     * selects the other variants.
     */
    private int mPushType;
	private boolean mStartLiveSuccess = false;
	private BeginLiveConstant mBeginFail = null;
	private int mSecondCode;

	@Override
	public void updateLiveState(int liveState) {
		if (!checkState()) {
			return;
		}
        long now = System.currentTimeMillis();
        L.info(TAG, "updateState from " + mLiveState + " to " + liveState + ",use time:" + (now-mStateTime));
        mStateTime = now;
		mLiveState = liveState;
	}

	@Override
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

	@Override
	public void startLive(boolean isGameType, int gameId) {
	    this.isGameType = isGameType;
        this.mGameId = gameId;
		mStartLiveSuccess = false;
		mBeginFail = null;
		mSecondCode = 0;
		mLiveState = 0;
        mPushType = 0;
		mStartBeginLiveTime = System.currentTimeMillis();
        mStateTime = mStartBeginLiveTime;
	}

	@Override
	public void setPushType(int pushType) {
	    this.mPushType = pushType;
    }

	@Override
	public void onStartLiveFail(ErrorCode msg, IMediaState IMediaState) {
		if (!checkState()) {
            L.error(TAG, "Start live fail:" + "未开播");
			return;
		}
		L.info(TAG, "onStartLiveFail " + msg.getCode() + ",msg:" + msg.getMsg() + ",updateState:" + mLiveState);
		long now = System.currentTimeMillis();
		if (msg.equals(ErrorCode.ERR_GET_CONFIG_FAIL)) {
			report(BeginLiveConstant.ERR_GET_CONFIG_FAIL);
		} else if (msg.equals(ErrorCode.ERR_LIVE_CONFIG_INVALID)) {
            report(BeginLiveConstant.ERR_LIVE_CONFIG_INVALID);
        } else if (msg.equals(ErrorCode.ERR_UID_INVALID)) {
			report(BeginLiveConstant.ERR_UID_INVALID);
		} else if (msg.equals(ErrorCode.ERR_TICKET_EMPTY)) {
			report(BeginLiveConstant.ERR_TICKET_EMPTY);
		} else if (msg.equals(ErrorCode.ERR_BEGIN_LIVE_FAIL)) {
            report(BeginLiveConstant.ERR_START_LIVE_FAIL,msg.getSvrRespCode(), msg.getMsg());
        } else if (msg.equals(ErrorCode.ERR_BEGIN_LIVE_TIMEOUT)) {
			report(BeginLiveConstant.ERR_START_LIVE_TIMEOUT,msg.getSvrRespCode(), msg.getMsg());
		}
        else if (msg.equals(ErrorCode.ERR_NO_STREAM_NAME)) {
            report(BeginLiveConstant.ERR_NO_STREAM_NAME,msg.getSvrRespCode(), msg.getMsg());
        }
        else {
			// A null cause is only logged; no report runs, so the stage is not reset and the
			// session stays open.
			BeginLiveConstant constant = getTimeOutConstant(IMediaState);
			if (constant != null) {
				report(constant, mSecondCode);
            } else {
				L.error(TAG, "Start live fail:" +"未开播");
			}
		}
        // Measures from the last stage change, not from the session start.
        L.info(TAG, " ------------- StartLiveFail , time = " + (now-mStateTime) + "-------------");
    }

	@Override
	public BeginLiveConstant getTimeOutConstant(IMediaState mediaStaet) {
		if (!checkState()) {
			return null;
		}
		if (mBeginFail != null) {
			return mBeginFail;
		}
		// mediaStaet is dereferenced here whenever no cause is recorded, so it must not be null
		// then.
		if (mediaStaet.hasFail()) {
			mSecondCode = mediaStaet.getSecondCode();
			return mediaStaet.getFailConstant();
		}
		mSecondCode = 0;
		if (mLiveState == 0) {
			return BeginLiveConstant.ERR_GET_CONFIG_FAIL;
		} else if (mLiveState == 1) {
			return BeginLiveConstant.ERR_START_LIVE_TIMEOUT;
		} else if (mLiveState == 2) {
			return BeginLiveConstant.ERR_START_LIVE_TIMEOUT;
		} else if (mLiveState == 3) {
		    if (mPushType == 1) {
                return BeginLiveConstant.ERR_RTMP_INIT_TIME_OUT;
            }
			return BeginLiveConstant.ERR_HUYA_INIT_TIME_OUT;
		} else if (mLiveState == 4) {
            if (mPushType == 1) {
                return BeginLiveConstant.ERR_RTMP_CONNECT_TIME_OUT;
            }
            return BeginLiveConstant.ERR_HUYA_VP_TIME_OUT;
		} else if (mLiveState == 5) {
			return BeginLiveConstant.ERR_HUYA_LINK_TIME_OUT;
		} else if (mLiveState == 6) {
			return BeginLiveConstant.ERR_HUYA_VP_TRY_TIME_OUT;
		} else if (mLiveState == 7) {
			// Stage 7 defers to the media state's own timeout constant.
			return mediaStaet.getTimeOutConstant();
		} else if (mLiveState == 8) {
            if (mPushType == 1) {
                return BeginLiveConstant.ERR_RTMP_PUSH_FAIL;
            }
			return BeginLiveConstant.ERR_HUYA_PUSH_FAIL;
		} else {
			return BeginLiveConstant.ERR_UNKNOW_FAIL;
		}
	}

	@Override
	public void onStartLiveSuccess(int secondCode) {
		if (!checkState()) {
			return;
		}
		mStartLiveSuccess = true;
		// Stage 9 and the success flag close the session; report then sets the stage to -1.
		mLiveState = 9;
        BeginLiveConstant success;
        long now = System.currentTimeMillis();
        long time = now - mStartBeginLiveTime;
        int flag = 0;

        if (secondCode == 3) {
            success = BeginLiveConstant.SUCCESS_HUYA_TO_RTMP;
        } else {
            if (time < 5 * 1000) {
                success = BeginLiveConstant.SUCCESS;
            } else if (time < 10 * 1000) {
                success = BeginLiveConstant.SUCCESS_TEN_S;
            } else {
                success = BeginLiveConstant.SUCCESS_MINUTE;
            }
            if (secondCode != 0) {
                // 降级推送
                flag = 1;
            }
        }

		report(success, flag);
        L.info(TAG, " ------------- StartLiveSuccess , time = " + (time) + "-------------");
	}
	

	/**
	 * A session is open only while the stage is neither -1 nor 9 and no success has been recorded.
	 */
	private boolean checkState() {
		if (mLiveState == -1) {
			return false;
		}
		if (mLiveState == 9) {
			return false;
		}
		if (mStartLiveSuccess) {
			return false;
		}
		return true;
	}

    /**
     * Every report goes to MonitorCenter and then closes the session by setting the stage to -1.
     */
    private void report(BeginLiveConstant constant, int second, String msg) {
        L.info(TAG, "report code = " + constant.code() + " secondCode = " + second + " msg = " + msg);
        MonitorCenter.getInstance().reportBeginLive(constant.code(), second, msg, isGameType, mGameId);
        mLiveState = -1;
    }

    /**
     * Shorthand that passes an empty message.
     */
    private void report(BeginLiveConstant constant, int second) {
        this.report(constant, second, "");
    }

	/**
	 * Shorthand that passes second code 0 and an empty message.
	 */
	private void report(BeginLiveConstant constant) {
		this.report(constant, 0);
	}

    @Override
    public String getTag() {
        return TAG;
    }
}
