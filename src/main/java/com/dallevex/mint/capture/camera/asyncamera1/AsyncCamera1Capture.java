/*
 * Runs a Camera1-based capture on a dedicated CameraThread. Each control call takes mSyncLock,
 * checks that the thread exists and posts a message to the thread's handler instead of touching
 * the camera directly. start creates the thread and a surface from SurfaceFactory, then queues a
 * camera start followed by a preview start. stop queues a camera stop and a shutdown, waits for
 * the thread to end, tears down the surface and clears the thread so start can run again. Frames
 * from the surface, and fps and start events from the thread, are forwarded to the inherited
 * mListener.
 */
package com.dallevex.mint.capture.camera.asyncamera1;

import android.content.Context;
import android.hardware.Camera;

import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.capture.api.video.camera.CameraConfig;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.capture.api.video.camera.ICameraCapture;
import com.dallevex.mint.capture.api.video.surface.ISurface;
import com.dallevex.mint.capture.api.video.surface.SurfaceConfig;
import com.dallevex.mint.capture.api.video.surface.SurfaceFactory;
import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.Map;

public class AsyncCamera1Capture extends ICameraCapture implements ISurface.Listener , CameraThread.Listener{
    public static final String TAG = "AsynCamera1Capture";

    /**
     * Non-null means started and stop sets it back to null; volatile because getCameraParams and
     * isCameraOpenFailed read it without taking mSyncLock.
     */
    private volatile CameraThread mCameraThread;
    private ISurface mSurface;
    private final Object mSyncLock = new Object();
    private final int mSurfaceType;
    /**
     * Survives stop so restartCamera can start again with the same settings. The same object is
     * handed to the camera thread, which flips its facing on a switch.
     */
    private CameraConfig mCameraConfig;
    /**
     * Read each time a start-preview message is queued, so a new callback only takes effect at the
     * next start, restart or switch.
     */
    private Camera.PreviewCallback mPreviewCallback;

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        mPreviewCallback = callback;
    }

    /**
     * The type is passed to SurfaceFactory.createSurface on every start.
     */
    public AsyncCamera1Capture(int type) {
        mSurfaceType = type;
    }

    private void initThread() {
        mCameraThread = new CameraThread();
        // A null handler makes CameraThread call this object's listener methods directly on the
        // camera thread.
        mCameraThread.setListener(this, null);
        mCameraThread.setName(TAG);
        mCameraThread.start();
        // Blocks until run has created the handler, so the getHandler calls in start never see
        // null.
        mCameraThread.waitUntilReady();
    }

    @Override
    public boolean start(IVideoCapture.VideoCaptureConfig config) {
        synchronized (mSyncLock) {
            // Also rejects a null config, because instanceof is false for null.
            if (!(config instanceof CameraConfig)) {
                MintLog.error(TAG, "start, config is not a CameraConfig");
                return false;
            }

            // A second start without an intervening stop is refused.
            if (mCameraThread != null) {
                MintLog.error(TAG, "mCameraThread != null");
                return false;
            }

            MintLog.info(TAG, "start");
            initThread();
            CameraConfig cameraConfig = (CameraConfig) config;
            mCameraConfig = cameraConfig;
            mSurface = SurfaceFactory.createSurface(mSurfaceType);
            mSurface.setListener(this);
            // The weak reference may already be cleared, in which case the surface gets a null
            // context.
            Context context = cameraConfig.weakContext != null ? cameraConfig.weakContext.get() : null;
            mSurface.start(new SurfaceConfig(context, cameraConfig.width, cameraConfig.height, cameraConfig.drawExt, cameraConfig.draw2d));
            // Both messages go through one looper in order, so the camera is opened before the
            // preview is bound to the surface.
            mCameraThread.getHandler().sendStartCamera(cameraConfig);
            mCameraThread.getHandler().sendStartPreview(mSurface, mPreviewCallback);
            return true;
        }
    }

    @Override
    public void stop() {
        synchronized (mSyncLock) {
            if (mCameraThread == null) {
                MintLog.error(TAG, "mCameraThread == null");
                return;
            }
            MintLog.info(TAG, "stop");
            // The stop message is queued ahead of shutdown so the camera is released before the
            // looper quits.
            mCameraThread.getHandler().sendStopCamera();
            mCameraThread.getHandler().sendShutDown();
            try {
                // Waits at most 3000 ms and then continues teardown even if the thread is still
                // alive; an interrupt is only printed.
                mCameraThread.join(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (mSurface != null) {
                mSurface.setListener(null);
                mSurface.stop();
                mSurface = null;
            }
            // mCameraConfig is kept so a later restartCamera can start again with the same
            // settings.
            mCameraThread = null;
            MintLog.info(TAG, "stop end...");
        }
    }

    @Override
    public void setCameraFaceType(int cameraFaceType) {
        // Only changes the stored config, unsynchronized; the camera picks it up at its next
        // start.
        if (mCameraConfig != null) {
            mCameraConfig.facing = cameraFaceType;
        }

    }

    @Override
    public void restartCamera() {
        synchronized (mSyncLock) {
            MintLog.info(TAG, "restartCamera");
            // With no running thread, a restart becomes a full start with the saved config. start
            // re-enters mSyncLock on the same thread, which Java monitors allow. If start fails,
            // the exposure call returns early and setFlash only records the flag.
            if (mCameraThread == null) {
                if (mCameraConfig == null) {
                    MintLog.error(TAG, "restartCamera mCameraConfig == null");
                    return;
                }
                start(mCameraConfig);
                if (mCameraConfig != null) {
                    setExposureCompensation(mCameraConfig.exposureCompensation);
                    if (mCameraConfig.isFlashlight) {
                        setFlash(true);
                    }
                }
                return;
            }
            // The restart replaces the Camera1 instance, so the preview is queued again, and
            // exposure and flash are queued after it so they apply to the new instance.
            mCameraThread.getHandler().sendRestartCamera();
            mCameraThread.getHandler().sendStartPreview(mSurface, mPreviewCallback);
            if (mCameraConfig != null) {
                setExposureCompensation(mCameraConfig.exposureCompensation);
                if (mCameraConfig.isFlashlight) {
                    setFlash(true);
                }
            }
        }

    }

    @Override
    public void switchCamera() {
        synchronized (mSyncLock) {
            if (mCameraThread == null) {
                MintLog.error(TAG, "switchCamera, mCameraThread == null");
                return;
            }
            if (mCameraConfig != null) {
                // Cleared so a later restart does not turn the flash back on for the other-facing
                // camera.
                mCameraConfig.isFlashlight = false;
            }
            MintLog.info(TAG, "switchCamera");
            mCameraThread.getHandler().sendSwitchCamera();
            mCameraThread.getHandler().sendStartPreview(mSurface, mPreviewCallback);
        }
    }

    @Override
    public void setZoom(float zoom) {
        synchronized (mSyncLock) {
            if (mCameraThread == null) {
                MintLog.error(TAG, "setZoom, mCameraThread == null");
                return;
            }
            MintLog.info(TAG, "setZoom, zoom=%f", zoom);
            mCameraThread.getHandler().sendSetZoom(zoom);
        }

    }

    @Override
    public void setFlash(boolean isOn) {
        synchronized (mSyncLock) {
            // Recorded even without a thread, so a later restartCamera reapplies it; exposure, by
            // contrast, is stored only when the thread exists.
            if (mCameraConfig != null) {
                mCameraConfig.isFlashlight = isOn;
            }
            if (mCameraThread == null) {
                MintLog.error(TAG, "setFlash, mCameraThread == null");
                return;
            }
            MintLog.info(TAG, "setFlash, isOn=%b", isOn);
            mCameraThread.getHandler().sendSetFlash(isOn);
        }

    }

    @Override
    public void setExposureCompensation(int progress) {
        synchronized (mSyncLock) {
            if (mCameraThread == null) {
                MintLog.error(TAG, "setExposureCompensation, mCameraThread == null");
                return;
            }
            MintLog.info(TAG, "setExposureCompensation, progress=%d", progress);
            mCameraThread.getHandler().sendSetExposureCompensation(progress);
            if (mCameraConfig != null) {
                mCameraConfig.exposureCompensation = progress;
            }
        }
    }

    @Override
    public void setCameraParams(Map<CameraParam.SetType, String> params) {

    }

    @Override
    public void onFrameAvailable(FrameData frame) {
        if (mListener != null) {
            mListener.onCaptureResult(frame);
        }
        else {
            MintLog.error(TAG, "onFrameAvailable no output.");
        }
    }

    @Override
    public void makePreviewCurrent() {

    }

    @Override
    protected CameraParam getCameraParams() {
        if (mCameraThread == null) {
            return null;
        }
        return mCameraThread.getCameraParams();
    }

    @Override
    public boolean isCameraOpenFailed() {
        return mCameraThread != null && mCameraThread.isCameraOpenFailed();
    }

    @Override
    public void updateDisplayOrientation() {
        synchronized (mSyncLock) {
            if (mCameraThread == null) {
                MintLog.error(TAG, "updateDisplayOrientation mCameraThread == null");
                return ;
            }
            MintLog.info(TAG, "updateDisplayOrientation");
            mCameraThread.getHandler().sendUpdateDisplayOrientainon();
        }
    }

    @Override
    public void onCaptureFps(int fps) {
        if (mListener != null) {
            mListener.onCaptureFps(fps);
        }
    }

    @Override
    public void onCameraStart(CameraParam param) {
        if (mListener != null) {
            mListener.onCameraStart(param);
        }
    }

    @Override
    public void onCameraStartFailed() {

    }



}
