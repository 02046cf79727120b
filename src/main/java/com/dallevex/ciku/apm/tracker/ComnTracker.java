/*
 * Records media start-up progress and media failures for the start-live trackers by forwarding
 * every callback to one shared MediaStateTracker. The init and start calls pass fixed state codes,
 * the result callbacks set one-time success flags, and the error callbacks store a distinct
 * BeginLiveConstant failure. Subclasses add the begin-live and push logic on top, override getTag
 * for their own log tag, and read the same media tracker when they need a failure to report.
 */
package com.dallevex.ciku.apm.tracker;

import com.duowan.auk.util.L;
import com.dallevex.ciku.apm.constant.BeginLiveConstant;
import com.dallevex.ciku.apm.tracker.base.IMediaTracker;
import com.dallevex.ciku.apm.tracker.base.ITracker;
import com.dallevex.ciku.apm.tracker.statetracker.MediaStateTracker;

/**
 * 开播跟踪的基类，实现了媒体相关的操作
 */

public class ComnTracker implements ITracker, IMediaTracker {
    /**
     * Holds all media progress and failure state for the tracker. Subclasses use it directly or
     * through getMediaTracker, and LivingTracker's constructor replaces this instance with its
     * own.
     */
    MediaStateTracker mMediaTracker = new MediaStateTracker();


    @Override
    public void initMedia() {
        L.info(getTag(), "initMedia...");
        // Each of the four start steps passes its own fixed code, 100 to 103, to updateMediaState.
        mMediaTracker.updateMediaState(100);
    }

    @Override
    public void initMediaEncode() {
        L.info(getTag(), "initMediaEncode...");
        mMediaTracker.updateMediaState(101);

    }

    @Override
    public void startMediaRecord() {
        L.info(getTag(), "startMediaRecord...");
        mMediaTracker.updateMediaState(102);
    }

    @Override
    public void startMediaEncode() {
        L.info(getTag(), "startMediaEncode...");
        mMediaTracker.updateMediaState(103);
    }

    @Override
    public void onVideoCaptureResult() {
        // Result callbacks may fire many times. The flag check lets only the first call set
        // success and write the log line.
        if (!mMediaTracker.isVideoCaptureSuccess()) {
            mMediaTracker.setVideoCaptureSuccess(true);
            L.info(getTag(), "Video collection finish!");
        }
    }

    @Override
    public void onVideoEncodeResult() {
        if (!mMediaTracker.isVideoEncodeSuccess()) {
            mMediaTracker.setVideoEncodeSuccess(true);
            L.info(getTag(), "Video encode finish!");
        }
    }

    @Override
    public void onAudioCaptureResult() {
        if (!mMediaTracker.isAudioCaptureSuccess()) {
            mMediaTracker.setAudioCaptureSuccess(true);
            L.info(getTag(), "Audio collection finish!");
        }
    }

    @Override
    public void onAudioEncodeResult() {
        if (!mMediaTracker.isAudioEncodeSuccess()) {
            mMediaTracker.setAudioEncodeSuccess(true);
            L.info(getTag(), "Audio encode finish!");
        }
    }

    @Override
    public void onVideoOtherError() {
        L.info(getTag(), "onVideoOtherError...");
        // Each error callback logs and stores its own failure constant. LivingTracker later asks
        // the media tracker for this failure through getFail when a start fails and neither the
        // begin nor the push tracker has one.
        mMediaTracker.updateBeginFail(BeginLiveConstant.ERR_VIDEO_OTHER_FAIL);
    }

    @Override
    public void onVideoConfigError() {
        L.info(getTag(), "onVideoConfigError...");
        mMediaTracker.updateBeginFail(BeginLiveConstant.ERR_VIDEO_CONFIG_INVALID);
    }

    @Override
    public void onStartVideoCaptureError() {
        L.info(getTag(), "onStartVideoCaptureError...");
        mMediaTracker.updateBeginFail(BeginLiveConstant.ERR_VIDEO_COLLECTION_INIT_FAIL);
    }

    @Override
    public void onCreateVideoCodecError() {
        L.info(getTag(), "onCreateVideoCodecError...");
        mMediaTracker.updateBeginFail(BeginLiveConstant.ERR_VIDEO_ENCODER_INIT_FAIL);
    }

    @Override
    public void onVideoCodecError() {
        L.info(getTag(), "onVideoCodecError...");
        mMediaTracker.updateBeginFail(BeginLiveConstant.ERR_VIDEO_ENCODER_FAIL);
    }

    @Override
    public void onVideoCaptureError() {
        L.info(getTag(), "onVideoCaptureError...");
        mMediaTracker.updateBeginFail(BeginLiveConstant.ERR_VIDEO_COLLECTION_FAIL);
    }

    @Override
    public void onAudioOtherError() {
        L.info(getTag(), "onAudioOtherError...");
        mMediaTracker.updateBeginFail(BeginLiveConstant.ERR_AUDIO_OTHER_FAIL);
    }

    @Override
    public void onAudioCaptureError() {
        L.info(getTag(), "onAudioCaptureError...");
        mMediaTracker.updateBeginFail(BeginLiveConstant.ERR_AUDIO_COLLECTION_FAIL);
    }

    @Override
    public String getTag() {
        // Log tag used for every message written by the base methods. Subclasses override it so
        // their logs are told apart.
        return "BaseTracker";
    }

    public MediaStateTracker getMediaTracker() {
        return mMediaTracker;
    }
}
