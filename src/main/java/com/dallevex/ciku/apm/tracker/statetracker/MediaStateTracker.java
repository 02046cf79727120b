/*
 * Records how far media setup has got during a live start, as a stage code plus capture, encode
 * and first-send flags, and turns that record into a failure constant when the start times out.
 * Callers report progress through updateMediaState and the setters, or record an explicit failure
 * with updateBeginFail. getTimeOutConstant and getFail then read it back, and an explicit failure
 * always wins over anything derived from the stage. initStatus clears everything back to the
 * undefined stage before a new attempt.
 */
package com.dallevex.ciku.apm.tracker.statetracker;

import com.duowan.auk.util.L;
import com.dallevex.ciku.apm.constant.BeginLiveConstant;
import com.dallevex.ciku.apm.model.StartLiveData;
import com.dallevex.ciku.apm.tracker.base.IMediaState;

public class MediaStateTracker implements IMediaState {
    private static final String TAG = "MediaStateTracker";
    /**
     * Current stage, one of the MediaState codes; it starts at MEDIA_UNDEFINED and is written only
     * through updateMediaState.
     */
    private int mState = 0;
    // 0: HUYA, 2: RTSP, 其他: RTMP
    private int mPushType = 0;
    private boolean mVideoCaptureSuccess = false;
    private boolean mAudioCaptureSuccess = false;
    private boolean mVideoEncodeSuccess = false;
    private boolean mAudioEncodeSuccess = false;
    private boolean mFirstVideoSend = false;

    /**
     * Explicit failure set by updateBeginFail; while it is non-null, getTimeOutConstant returns it
     * unchanged and hasFail is true.
     */
    private BeginLiveConstant mBeginFail = null;
    /**
     * Sub-code paired with mBeginFail; getTimeOutConstant resets it to 0 whenever it derives the
     * result instead of returning mBeginFail.
     */
    private int mSecondCode;

    /**
     * Stage codes in increasing order of progress; getTimeOutConstant maps each one to the failure
     * typical of that stage.
     */
    public interface MediaState {
        // 未知状态
        int MEDIA_UNDEFINED = 0;
        // 初始化媒体（媒体参数设置）
        int MEDIA_INIT_MEDIA = 100;
        // 初始化媒体
        int MEDIA_INIT_MEDIA_ENCODE = 101;
        // 开始媒体采集
        int MEDIA_START_MEDIA_RECORD = 102;
        // 开始媒体编码，媒体编码第一帧数据
        int MEDIA_START_MEDIA_ENCODE = 103;
        // 媒体编码后第一帧数据发送成功
        int MEDIA_START_MEDIA_FINISH = 104;
    }

    public void updateMediaState(int state) {
        L.info(TAG, "updateMediaState from " + mState + " to " + state);
        mState = state;
    }

    public StartLiveData getFail() {
        // Java evaluates arguments left to right, so getTimeOutConstant runs first and may zero
        // mSecondCode before it is read; with no explicit failure the report always carries
        // sub-code 0.
        return StartLiveData.generateReportData(getTimeOutConstant(), mSecondCode);
    }

    @Override
    public BeginLiveConstant getTimeOutConstant() {
        L.info(TAG, "getTimeOutConstant: ");
        logState();
        if (mBeginFail != null) {
            return mBeginFail;
        }
        mSecondCode = 0;
        // Once the first video frame has gone out, any timeout is blamed on pushing, whatever the
        // stage: types 0 and 2 have their own constants and every other value falls to the RTMP
        // one.
        if (mFirstVideoSend) {
            if(mPushType == 0) {
                return BeginLiveConstant.ERR_HUYA_PUSH_TIME_OUT;
            }
            if(mPushType == 2) {
                return BeginLiveConstant.ERR_RTSP_PUSH_TIME_OUT;
            }
            return BeginLiveConstant.ERR_RTMP_PUSH_TIME_OUT;
        }
        if (mState == MediaState.MEDIA_UNDEFINED) {
            return BeginLiveConstant.ERR_VIDEO_OTHER_FAIL;
        }
        //发送失败就是这四个阶段
        if (mState == MediaState.MEDIA_INIT_MEDIA) {
            return BeginLiveConstant.ERR_VIDEO_CONFIG_INVALID;
        }
        if (mState == MediaState.MEDIA_INIT_MEDIA_ENCODE) {
            return BeginLiveConstant.ERR_VIDEO_ENCODER_INIT_FAIL;
        }
        // At the capture stage audio is checked before video, so if both captures failed the audio
        // error is reported; with both flagged successful the stage itself timed out.
        if (mState == MediaState.MEDIA_START_MEDIA_RECORD) {
            if (!mAudioCaptureSuccess) {
                return BeginLiveConstant.ERR_AUDIO_COLLECTION_FAIL;
            }
            if (!mVideoCaptureSuccess) {
                return BeginLiveConstant.ERR_VIDEO_COLLECTION_FAIL;
            }
            return BeginLiveConstant.ERR_VIDEO_COLLECTION_TIME_OUT;
        }

        // Reached after video capture succeeded, since setVideoCaptureSuccess(true) moves the
        // stage here; at this stage video encode is checked before audio encode.
        if (mState == MediaState.MEDIA_START_MEDIA_ENCODE) {
            if (!mVideoEncodeSuccess) {
                return BeginLiveConstant.ERR_VIDEO_ENCODER_FAIL;
            }
            if (!mAudioEncodeSuccess) {
                return BeginLiveConstant.ERR_AUDIO_OTHER_FAIL;
            }
            return BeginLiveConstant.ERR_VIDEO_OTHER_FAIL;
        }

        // MEDIA_START_MEDIA_FINISH, and any code not matched above, ends here as a push timeout
        // chosen by push type as in the first-send branch.
        if (mPushType == 0) {
            return BeginLiveConstant.ERR_HUYA_PUSH_TIME_OUT;
        }
        if (mPushType == 2) {
            return BeginLiveConstant.ERR_RTSP_PUSH_TIME_OUT;
        }
        return BeginLiveConstant.ERR_RTMP_PUSH_TIME_OUT;
    }

    /**
     * Reset before a new start attempt; the old values are logged first so the previous attempt's
     * outcome stays in the log.
     */
    public void initStatus() {
        L.info(TAG, "initStatus: mBeginFail = " + mBeginFail +", mSecondCode = " + mSecondCode);
        logState();
        mVideoCaptureSuccess = false;
        mAudioCaptureSuccess = false;
        mVideoEncodeSuccess = false;
        mAudioEncodeSuccess = false;
        mFirstVideoSend = false;
        mBeginFail = null;
        mSecondCode = 0;
        updateMediaState(MediaState.MEDIA_UNDEFINED);
    }

    private void logState(){
        L.info(TAG, "logState:" + mState + ",mFirstVideoSend:" + mFirstVideoSend + ",mAudioCaptureSuccess:" +
                mAudioCaptureSuccess + ",mVideoCaptureSuccess:" + mVideoCaptureSuccess + ",mVideoEncodeSuccess:" + mVideoEncodeSuccess +
                ",mAudioEncodeSuccess:" + mAudioEncodeSuccess);
    }

    public void setPushType(int type) {
        mPushType = type;
    }

    public boolean isVideoCaptureSuccess() {
        return mVideoCaptureSuccess;
    }

    /**
     * Passing true also advances the stage to MEDIA_START_MEDIA_ENCODE; false only clears the flag
     * and leaves the stage as it is.
     */
    public void setVideoCaptureSuccess(boolean videoCaptureSuccess) {
        mVideoCaptureSuccess = videoCaptureSuccess;
        if (videoCaptureSuccess) {
            updateMediaState(MediaState.MEDIA_START_MEDIA_ENCODE);
        }
    }

    public boolean isAudioCaptureSuccess() {
        return mAudioCaptureSuccess;
    }

    public void setAudioCaptureSuccess(boolean audioCaptureSuccess) {
        mAudioCaptureSuccess = audioCaptureSuccess;
    }

    public boolean isVideoEncodeSuccess() {
        return mVideoEncodeSuccess;
    }

    public void setVideoEncodeSuccess(boolean videoEncodeSuccess) {
        mVideoEncodeSuccess = videoEncodeSuccess;
    }

    public boolean isAudioEncodeSuccess() {
        return mAudioEncodeSuccess;
    }

    public void setAudioEncodeSuccess(boolean audioEncodeSuccess) {
        mAudioEncodeSuccess = audioEncodeSuccess;
    }

    public boolean isFirstVideoSend() {
        return mFirstVideoSend;
    }

    /**
     * The stage moves to MEDIA_START_MEDIA_FINISH whatever value is passed, while the flag takes
     * the value given.
     */
    public void setFirstVideoSend(boolean firstVideoSend) {
        mFirstVideoSend = firstVideoSend;
        updateMediaState(MediaState.MEDIA_START_MEDIA_FINISH);
    }

    /**
     * Records the failure with sub-code 0.
     */
    public void updateBeginFail(BeginLiveConstant beginFail) {
        updateBeginFail(beginFail, 0);
    }

    /**
     * beginFail must be non-null, because its code() and msg() are read for the error log; a later
     * call overwrites an earlier failure.
     */
    public void updateBeginFail(BeginLiveConstant beginFail, int secondCode) {
        mBeginFail = beginFail;
        mSecondCode = secondCode;
        L.error(TAG, "Start live fail:" + beginFail.code() +
                ",msg:" + beginFail.msg());
    }

    @Override
    public boolean hasFail() {
        return mBeginFail != null;
    }

    @Override
    public BeginLiveConstant getFailConstant() {
        return mBeginFail;
    }

    @Override
    public int getSecondCode() {
        return mSecondCode;
    }
}
