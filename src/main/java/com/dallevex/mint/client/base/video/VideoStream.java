/*
 * A lock guards the thread and handler fields, so every send sees either a live handler or none.
 * startStream makes both and stopStream clears them. In between, the public methods map one-to-one
 * to message codes: ints such as sizes, frame rate and orientation go as arg1 and arg2, and
 * everything else goes as obj. Only stopPreview waits for the video thread to answer, through a
 * latch that onPreviewHasStop counts down.
 */
package com.dallevex.mint.client.base.video;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Surface;

import com.dallevex.mint.aidetect.api.AiDetectConfig;
import com.dallevex.mint.client.base.video.cover.CoverData;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.mint.encode.api.video.VideoEncodeConfig;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Owns the video thread and its VideoHandler, and forwards every call to the handler as a queued
 * message, like AudioStream does for audio. Calls made while no stream runs are dropped.
 */
public class VideoStream {
    private static final String TAG = "VideoStream";

    /**
     * Held by start, restart, stop and each send, so no message is posted while stopStream is
     * clearing the handler.
     */
    private final Object mHandlerLock = new Object();
    private HandlerThread mThread;
    private VideoHandler mHandler;
    /**
     * Written on the caller's thread by stopPreview and read by onPreviewHasStop, which may run on
     * another thread, hence volatile.
     */
    private volatile CountDownLatch mPreviewStopLatch;

    public void startStream(VideoConfig config, VideoHandler.ConstructionProvider provider) {
        synchronized (mHandlerLock) {
            // A second start goes to the running handler, which stops the first stream and starts
            // again (LiveStreamMgr starts once more after it has set the beauty config).
            if (mHandler == null) {
                MintLog.info(TAG, "startStream");
                mThread = new HandlerThread("VideoStream");
                mThread.start();
                mHandler = new VideoHandler(mThread.getLooper());
            }
            // The provider goes first: the handler runs messages in order, so it already has the
            // provider when MSG_START_STREAM runs.
            mHandler.sendMessage(mHandler.obtainMessage(VideoHandler.MSG_SET_CONSTRUCTION_PROVIDER, provider));
            mHandler.sendMessage(mHandler.obtainMessage(VideoHandler.MSG_START_STREAM, config));
        }
    }

    /** Stops the running stream's work and starts it again with the new config on the same thread. */
    public void restartStream(VideoConfig config) {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "restartStream, mHandler == null");
                return;
            }
            mHandler.sendEmptyMessage(VideoHandler.MSG_DO_STOP_STREAM);
            mHandler.sendMessage(mHandler.obtainMessage(VideoHandler.MSG_START_STREAM, config));
        }
    }

    /** Stops the stream's work, then the thread; waits for the thread up to three seconds. */
    public void stopStream(final VideoHandler.StreamReleaseListener releaseListener) {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "stopStream, mHandler == null");
                return;
            }
            // The handler is captured in a local so the posted runnable still reaches it after the
            // fields are set to null below.
            final VideoHandler handler = mHandler;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    handler.stopStream(releaseListener);
                }
            });
            // Queued behind the posted stopStream runnable, so the release step runs before this
            // message is handled.
            handler.sendEmptyMessage(VideoHandler.MSG_STOP_STREAM);
            try {
                // Returns after 3000 ms even if the thread still runs. The fields are cleared
                // either way, so the next startStream builds a fresh thread.
                mThread.join(3000);
            } catch (InterruptedException e) {
                MintLog.error(TAG, "stopStream, join interrupted");
                Thread.currentThread().interrupt();
            }
            mThread = null;
            mHandler = null;
        }
    }

    private boolean send(int what, Object obj) {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "send " + what + ", mHandler == null");
                return false;
            }
            // Also false when sendMessage refuses, as Handler does once its looper is quitting.
            return mHandler.sendMessage(mHandler.obtainMessage(what, obj));
        }
    }

    /**
     * Carries two ints in arg1 and arg2 without boxing; callers with a single int pass 0 as arg2.
     */
    private boolean send(int what, int arg1, int arg2) {
        synchronized (mHandlerLock) {
            if (mHandler == null) {
                MintLog.error(TAG, "send " + what + ", mHandler == null");
                return false;
            }
            return mHandler.sendMessage(mHandler.obtainMessage(what, arg1, arg2));
        }
    }

    /** Queues a message for the beauty calls of BeautyStream. */
    boolean sendBeauty(int what, Object obj) {
        return send(what, obj);
    }

    public void startPreview(Surface surface) {
        send(VideoHandler.MSG_START_PREVIEW, surface);
    }

    public void updatePreviewSize(int width, int height) {
        send(VideoHandler.MSG_UPDATE_PREVIEW_SIZE, width, height);
    }

    /** Stops the preview and waits up to a second for it; true when it stopped. */
    public boolean stopPreview() {
        // The latch is stored before the message is sent, so a countDown from onPreviewHasStop
        // after the stop cannot miss it. Example: with no stream running, send fails and this
        // returns false at once without waiting.
        CountDownLatch latch = new CountDownLatch(1);
        mPreviewStopLatch = latch;
        if (!send(VideoHandler.MSG_STOP_PREVIEW, null)) {
            return false;
        }
        try {
            return latch.await(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            return false;
        }
    }

    public void onPreviewHasStop() {
        // The field is read once into a local, so a stopPreview that replaces it meanwhile cannot
        // make this count down a different latch from the one it checked.
        CountDownLatch latch = mPreviewStopLatch;
        if (latch != null) {
            latch.countDown();
        }
    }

    public void startEncode(VideoEncodeConfig config) {
        send(VideoHandler.MSG_START_ENCODE, config);
    }

    public void stopEncode() {
        send(VideoHandler.MSG_STOP_ENCODE, null);
    }

    public void requireAnVideoIFrame() {
        send(VideoHandler.MSG_REQUIRE_AN_VIDEO_I_FRAME, null);
    }

    /**
     * The bit rate is boxed into obj, while adjustFrameRate sends its int as arg1; the handler
     * reads each message's own field.
     */
    public void adjustBitRate(int bitRate) {
        send(VideoHandler.MSG_ADJUST_BITRATE, bitRate);
    }

    public void adjustFrameRate(int frameRate) {
        send(VideoHandler.MSG_ADJUST_FRAME_RATE, frameRate, 0);
    }

    public void switchLiveMode(int liveMode) {
        send(VideoHandler.MSG_SWITCH_LIVE_MODE, liveMode);
    }

    public void updateMirror(int mirrorType) {
        send(VideoHandler.MSG_UPDATE_MIRROR, mirrorType);
    }

    public void setDrawFrameListener(VideoHandler.DrawFrameListener listener) {
        send(VideoHandler.MSG_SET_DRAWFRAME_LISTENER, listener);
    }

    public void updateSelfCover(int action, CoverData coverData) {
        send(VideoHandler.MSG_UPDATE_SELF_COVER, new Object[]{action, coverData});
    }

    public void takeOneShot(int width, int height, RectF cropRect, VideoHandler.TakeShotCallback callback) {
        send(VideoHandler.MSG_TAKE_SHOT, new Object[]{width, height, cropRect, callback});
    }

    public void switchCamera() {
        send(VideoHandler.MSG_SWITCH_CAMERA, null);
    }

    public void switchAiDetect(AiDetectConfig config) {
        send(VideoHandler.MSG_SWITCH_AI_DETECT, config);
    }

    public void setZoom(float zoom) {
        send(VideoHandler.MSG_SET_ZOOM, zoom);
    }

    public void onConfigurationChanged(int orientation) {
        send(VideoHandler.MSG_UPDATE_DISPLAY_ORIENTATION, orientation, 0);
    }

    public void changeShowBitmap(Bitmap bitmap) {
        send(VideoHandler.MSG_CHANGE_SHOW_BITMAP, bitmap);
    }
}
