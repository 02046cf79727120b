/*
 * Acts as a process-wide hub for performance telemetry. Callers reach the single instance through
 * getInstance, and most events are forwarded to the monitor, AI, media, push or mic-remix tracker
 * installed through the setters, or dropped while that slot is null. Mic-remix events pass through
 * a shared started flag, so one start pairs with at most one failure report. Audio frame counts
 * stay in the owned MediaProcessStatistics, whose periodic reports come back through
 * mediaProcessStatistics to the monitor tracker.
 */
package com.dallevex.mint.common.apm;

import com.dallevex.mint.common.apm.data.IAudioStatisticsProvider;
import com.dallevex.mint.common.data.DetectStatisticsInfo;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements all five tracker interfaces itself, so callers need only one object; each interface
 * method either forwards to the matching delegate or updates local state.
 */
public class ApmTrackerCore implements IMonitorTracker, IAITracker, IMediaTracker, IPushTracker, IMicRemixTracker {

    private static final String TAG = "ApmTrackerCore";

    private IMonitorTracker mMonitorTracker;
    private IAITracker mAITracker;
    private IMediaTracker mMediaTracker;
    private IPushTracker mPushTracker;
    private IMicRemixTracker mMicRemixTracker;
    /**
     * True from an accepted onMicRemixStart until a failure, onMicRemixStop or onStop clears it;
     * gated success callbacks are dropped while it is false, and a failure callback is forwarded
     * only by the call that clears it.
     */
    private AtomicBoolean mRemixStarted = new AtomicBoolean(false);
    /**
     * Created with the singleton and handed out by getMediaProcessStatistics, so every caller
     * shares one set of counters.
     */
    private MediaProcessStatistics mMediaProcessStatistics = new MediaProcessStatistics();

    /**
     * The holder-class idiom creates the instance on first call, and the JVM's class
     * initialization makes that happen once without explicit locking.
     */
    public static ApmTrackerCore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final ApmTrackerCore INSTANCE = new ApmTrackerCore();
    }

    /**
     * Delegates may be replaced or cleared with null at any time; a null slot turns the matching
     * forwarding methods into no-ops.
     */
    public void setMonitorTracker(IMonitorTracker tracker) {
        this.mMonitorTracker = tracker;
    }

    public void setAITracker(IAITracker tracker) {
        this.mAITracker = tracker;
    }

    public void setMediaTracker(IMediaTracker tracker) {
        this.mMediaTracker = tracker;
    }

    public void setPushTracker(IPushTracker tracker) {
        this.mPushTracker = tracker;
    }

    public void setMicRemixTracker(IMicRemixTracker micRemixTracker) {
        mMicRemixTracker = micRemixTracker;
    }

    @Override
    public void setAudioStatisticsProvider(IAudioStatisticsProvider audioStatisticsProvider) {
        // The provider is passed straight on and not stored, so a provider set before the monitor
        // tracker is installed is lost.
        if (null != mMonitorTracker) {
            mMonitorTracker.setAudioStatisticsProvider(audioStatisticsProvider);
        }
    }

    @Override
    public void collectAudioFrameRate() {
        // Not forwarded to the monitor tracker: the count goes into the local statistics, where
        // the key containing Fps makes it a frame tick (the 1 is ignored) that shows up as
        // aPushFps in the next periodic report.
        mMediaProcessStatistics.collectCost("aPushFps", 1);
    }

    @Override
    public void collectVideoPushFps() {
        // Reads the field once, so the null check and the call use the same tracker even if a
        // setter runs in between.
        IMonitorTracker tracker = mMonitorTracker;
        if (null != tracker) {
            tracker.collectVideoPushFps();
        }
    }

    @Override
    public void accumulateDrawProcessTime(long costTime) {
        if (null != mMonitorTracker) {
            mMonitorTracker.accumulateDrawProcessTime(costTime);
        }
    }

    @Override
    public void mediaProcessStatistics(String data) {
        if (null != mMonitorTracker) {
            mMonitorTracker.mediaProcessStatistics(data);
        }
    }

    @Override
    public void detectLoadResult(int result, int index, long loadCostTime) {
        if (null != mAITracker) {
            mAITracker.detectLoadResult(result, index, loadCostTime);
        }
    }

    @Override
    public void detectDropRate(DetectStatisticsInfo info) {
        if (null != mAITracker) {
            mAITracker.detectDropRate(info);
        }
    }

    @Override
    public void faceDetectInfo(int errorCode, String device, boolean success) {
        if (null != mAITracker) {
            mAITracker.faceDetectInfo(errorCode, device, success);
        }
    }

    @Override
    public void initMedia() {
        if (null != mMediaTracker) {
            mMediaTracker.initMedia();
        }
    }

    @Override
    public void restartMedia() {
        if (null != mMediaTracker) {
            mMediaTracker.restartMedia();
        }
    }

    @Override
    public void initMediaEncode() {
        if (null != mMediaTracker) {
            mMediaTracker.initMediaEncode();
        }
    }

    @Override
    public void startMediaRecord() {
        if (null != mMediaTracker) {
            mMediaTracker.startMediaRecord();
        }
    }

    @Override
    public void startMediaEncode() {
        if (null != mMediaTracker) {
            mMediaTracker.startMediaEncode();
        }
    }

    @Override
    public void onVideoCaptureResult() {
        if (null != mMediaTracker) {
            mMediaTracker.onVideoCaptureResult();
        }
    }

    @Override
    public void onVideoEncodeResult() {
        if (null != mMediaTracker) {
            mMediaTracker.onVideoEncodeResult();
        }
    }

    @Override
    public void onAudioCaptureResult() {
        if (null != mMediaTracker) {
            mMediaTracker.onAudioCaptureResult();
        }
    }

    @Override
    public void onAudioEncodeResult() {
        if (null != mMediaTracker) {
            mMediaTracker.onAudioEncodeResult();
        }
    }

    @Override
    public void onVideoOtherError() {
        if (null != mMediaTracker) {
            mMediaTracker.onVideoOtherError();
        }
    }

    @Override
    public void onVideoConfigError() {
        if (null != mMediaTracker) {
            mMediaTracker.onVideoConfigError();
        }
    }

    @Override
    public void onStartVideoCaptureError() {
        if (null != mMediaTracker) {
            mMediaTracker.onStartVideoCaptureError();
        }
    }

    @Override
    public void onCreateVideoCodecError() {
        if (null != mMediaTracker) {
            mMediaTracker.onCreateVideoCodecError();
        }
    }

    @Override
    public void onVideoCodecError() {
        if (null != mMediaTracker) {
            mMediaTracker.onVideoCodecError();
        }
    }

    @Override
    public void onVideoCaptureError() {
        if (null != mMediaTracker) {
            mMediaTracker.onVideoCaptureError();
        }
    }

    @Override
    public void onAudioOtherError() {
        if (null != mMediaTracker) {
            mMediaTracker.onAudioOtherError();
        }
    }

    @Override
    public void onAudioCaptureError() {
        if (null != mMediaTracker) {
            mMediaTracker.onAudioCaptureError();
        }
    }

    @Override
    public void onMicRemixStart() {
        // A repeated start while already started is swallowed, so the tracker sees one start per
        // attempt.
        // The flag is set here even with no tracker, so later success events stay gated on this
        // start either way.
        if (!mRemixStarted.compareAndSet(false, true)) {
            return;
        }
        IMicRemixTracker tracker = mMicRemixTracker;
        if (null != tracker) {
            tracker.onMicRemixStart();
        }
    }

    @Override
    public void onMicRemixSetSuc() {
        // Success steps count only inside an attempt, so without a prior accepted start they are
        // dropped and the flag is left unchanged.
        if (!mRemixStarted.get()) {
            return;
        }
        IMicRemixTracker tracker = mMicRemixTracker;
        if (null != tracker) {
            tracker.onMicRemixSetSuc();
        }
    }

    @Override
    public void onMicRemixIntentEmpty() {
        // Only the caller that flips the flag from true to false reports, so after one start at
        // most one failure callback reaches the tracker; e.g. start, init fail, set fail forwards
        // only the start and the init fail.
        if (mRemixStarted.compareAndSet(true, false)) {
            IMicRemixTracker tracker = mMicRemixTracker;
            if (null != tracker) {
                tracker.onMicRemixIntentEmpty();
            }
        }
    }

    @Override
    public void onMicRemixSetFail() {
        if (mRemixStarted.compareAndSet(true, false)) {
            IMicRemixTracker tracker = mMicRemixTracker;
            if (null != tracker) {
                tracker.onMicRemixSetFail();
            }
        }
    }

    @Override
    public void onMicRemixInitSuc() {
        if (!mRemixStarted.get()) {
            return;
        }
        IMicRemixTracker tracker = mMicRemixTracker;
        if (null != tracker) {
            tracker.onMicRemixInitSuc();
        }
    }

    @Override
    public void onMicRemixInitFail() {
        if (mRemixStarted.compareAndSet(true, false)) {
            IMicRemixTracker tracker = mMicRemixTracker;
            if (null != tracker) {
                tracker.onMicRemixInitFail();
            }
        }
    }

    @Override
    public void onMicRemixStartSuc(boolean isCrossThread) {
        // Unlike the other success callbacks, this one is not gated on the started flag and does
        // not change it, so it is forwarded even without a prior start.
        IMicRemixTracker tracker = mMicRemixTracker;
        if (null != tracker) {
            tracker.onMicRemixStartSuc(isCrossThread);
        }
    }

    @Override
    public void onMicRemixStartFail() {
        if (mRemixStarted.compareAndSet(true, false)) {
            IMicRemixTracker tracker = mMicRemixTracker;
            if (null != tracker) {
                tracker.onMicRemixStartFail();
            }
        }
    }

    @Override
    public void onMicRemixNoInit() {
        if (mRemixStarted.compareAndSet(true, false)) {
            IMicRemixTracker tracker = mMicRemixTracker;
            if (null != tracker) {
                tracker.onMicRemixNoInit();
            }
        }
    }

    @Override
    public void onMicRemixStop() {
        // Clears the flag and, unlike the failure paths, always notifies the tracker, even when no
        // attempt was running.
        mRemixStarted.set(false);
        IMicRemixTracker tracker = mMicRemixTracker;
        if (null != tracker) {
            tracker.onMicRemixStop();
        }
    }

    public void onStop() {
        // Resets the attempt silently: no tracker hears about it, but the next onMicRemixStart
        // will be accepted again.
        mRemixStarted.set(false);
    }

    @Override
    public void startPush(int pushType) {
        if (null != mPushTracker) {
            mPushTracker.startPush(pushType);
        }
    }

    @Override
    public void startPushConnect() {
        if (null != mPushTracker) {
            mPushTracker.startPushConnect();
        }
    }

    @Override
    public void onSetVpListResult(boolean success) {
        if (null != mPushTracker) {
            mPushTracker.onSetVpListResult(success);
        }
    }

    @Override
    public void onConnectResult(boolean success, int errorCode) {
        if (null != mPushTracker) {
            mPushTracker.onConnectResult(success, errorCode);
        }
    }

    @Override
    public void onPushResult(boolean success, int errorCode) {
        if (null != mPushTracker) {
            mPushTracker.onPushResult(success, errorCode);
        }
    }

    @Override
    public void onVideoSend() {
        if (null != mPushTracker) {
            mPushTracker.onVideoSend();
        }
    }

    @Override
    public void stopPush() {
        if (null != mPushTracker) {
            mPushTracker.stopPush();
        }
    }

    /**
     * The returned object sends its reports through this singleton's mediaProcessStatistics, so
     * they reach the monitor tracker installed here.
     */
    public MediaProcessStatistics getMediaProcessStatistics() {
        return mMediaProcessStatistics;
    }
}
