/*
 * Runs a looper thread that owns a Camera1 instance and performs every camera operation posted
 * through its CameraHandler, so opening, configuring and closing happen on this one thread in
 * message order. The handler is created inside run, so callers must start the thread and call
 * waitUntilReady before getHandler. A successful start builds a Camera1Param snapshot and tells
 * the listener; a failed start reports onCameraStartFailed instead. After a shutdown message quits
 * the looper, run stops any open camera before the thread ends.
 */
package com.dallevex.mint.capture.camera.asyncamera1;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.dallevex.mint.capture.api.video.camera.Camera1Param;
import com.dallevex.mint.capture.api.video.camera.CameraConfig;
import com.dallevex.mint.capture.api.video.camera.CameraFaceType;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.capture.api.video.surface.ISurface;
import com.dallevex.mint.capture.camera.camera1.Camera1;
import com.dallevex.mint.common.apm.ApmTrackerCore;
import com.dallevex.mint.common.logutils.MintLog;

import java.lang.ref.WeakReference;

public class CameraThread extends Thread {

    private static final String TAG = "CameraThread";

    public interface Listener {
        void onCaptureFps(int fps);

        void onCameraStartFailed();

        void onCameraStart(CameraParam cameraParam);
    }

    /**
     * Called on mListenerHandler's thread when one is set, otherwise directly on this thread.
     */
    protected Listener mListener;

    private final Object mStartLock = new Object();
    /**
     * Written in run and read from other threads through getHandler; it is null until run has
     * executed.
     */
    protected volatile CameraHandler mHandler;
    /**
     * Guarded by mStartLock, which pairs run's notify with waitUntilReady's wait.
     */
    private boolean mReady = false;
    protected Camera1 mCamera;
    protected CameraConfig mConfig;
    /**
     * Holds the parameters of the last successful start; it is not cleared by stopCamera or by a
     * later failed start.
     */
    protected CameraParam mCameraParam;
    private Handler mListenerHandler;

    public CameraConfig getConfig() {
        return mConfig;
    }

    public void setListener(Listener listener, Handler handler) {
        mListener = listener;
        mListenerHandler = handler;
    }

    /**
     * Holds the thread only weakly, so messages that arrive after the thread object has been
     * collected are logged and dropped.
     */
    public static class CameraHandler extends Handler {
        /**
         * These codes are dispatched in handleMessage; any other code falls through the switch and
         * is ignored.
         */
        private static final int MSG_START_CAMERA = 0;
        private static final int MSG_START_PREVIEW = 1;
        private static final int MSG_SWITCH_CAMERA = 2;
        private static final int MSG_STOP_CAMERA = 3;
        private static final int MSG_RESTART_CAMERA = 4;
        private static final int MSG_SET_ZOOM = 5;
        private static final int MSG_SET_FLASH = 6;
        private static final int MSG_SET_EXPOSURE_COMPENSATION = 7;
        private static final int MSG_UPDATE_DISPLAY_ORIENTATION = 8;
        private static final int MSG_SHUT_DOWN = 9;

        private WeakReference<CameraThread> mWeakCameraThread;

        CameraHandler(CameraThread gpu) {
            mWeakCameraThread = new WeakReference<>(gpu);
        }

        public void sendStartCamera(CameraConfig config) {
            sendMessage(obtainMessage(MSG_START_CAMERA, config));
        }

        public void sendStartPreview(ISurface surface, Camera.PreviewCallback callback) {
            // Message has a single obj slot, so the surface and callback travel in an array whose
            // order handleMessage relies on.
            sendMessage(obtainMessage(MSG_START_PREVIEW,
                                      new Object[] {surface, callback}));
        }

        public void sendSwitchCamera() {
            sendMessage(obtainMessage(MSG_SWITCH_CAMERA));
        }

        public void sendStopCamera() {
            sendMessage(obtainMessage(MSG_STOP_CAMERA));
        }

        public void sendRestartCamera() {
            sendMessage(obtainMessage(MSG_RESTART_CAMERA));
        }

        public void sendSetZoom(float zoom) {
            // The float is boxed to a Float, matching the Float cast in handleMessage; the flash
            // and exposure senders pair with Boolean and Integer the same way.
            sendMessage(obtainMessage(MSG_SET_ZOOM, zoom));
        }

        public void sendSetFlash(boolean isOn) {
            sendMessage(obtainMessage(MSG_SET_FLASH, isOn));
        }

        public void sendSetExposureCompensation(int progress) {
            sendMessage(obtainMessage(MSG_SET_EXPOSURE_COMPENSATION, progress));
        }

        public void sendUpdateDisplayOrientainon() {
            sendMessage(obtainMessage(MSG_UPDATE_DISPLAY_ORIENTATION));
        }

        public void sendShutDown() {
            sendMessage(obtainMessage(MSG_SHUT_DOWN));
        }

        @Override
        public void handleMessage(Message msg) {
            CameraThread cameraThread = mWeakCameraThread.get();
            if (cameraThread == null) {
                Log.i(TAG, "mWeakCameraThread.get() == null");
                return;
            }
            switch (msg.what) {
                case MSG_START_CAMERA:
                    cameraThread.startCamera((CameraConfig) msg.obj);
                    break;
                case MSG_START_PREVIEW:
                    Object[] objs = (Object[])msg.obj;
                    cameraThread.startPreview((ISurface) objs[0], (Camera.PreviewCallback) objs[1]);
                    break;
                case MSG_SWITCH_CAMERA:
                    cameraThread.switchCamera();
                    break;
                case MSG_STOP_CAMERA:
                    cameraThread.stopCamera();
                    break;
                case MSG_RESTART_CAMERA:
                    cameraThread.restartCamera();
                    break;
                case MSG_SET_ZOOM:
                    cameraThread.setZoom((Float)msg.obj);
                    break;
                case MSG_SET_FLASH:
                    cameraThread.setFlash((Boolean) msg.obj);
                    break;
                case MSG_SET_EXPOSURE_COMPENSATION:
                    cameraThread.setExposureCompensation((Integer) msg.obj);
                    break;
                case MSG_UPDATE_DISPLAY_ORIENTATION:
                    cameraThread.updateDisplayOrientation();
                    break;
                case  MSG_SHUT_DOWN:
                    cameraThread.shutdown();
                    break;
            }
        }
    }

    @Override
    public void run() {
        // Must come before creating the handler, since the no-argument Handler constructor binds
        // to the current thread's looper.
        Looper.prepare();
        mHandler = new CameraHandler(this);
        synchronized (mStartLock) {
            mReady = true;
            mStartLock.notify();    // signal waitUntilReady()
        }

        // Returns only after shutdown quits the looper; the following stopCamera then releases any
        // camera still open.
        Looper.loop();
        stopCamera();
    }

    public void waitUntilReady() {
        synchronized (mStartLock) {
            // Looping on the flag covers spurious wakeups and the case where run set mReady before
            // this thread began waiting.
            while (!mReady) {
                try {
                    mStartLock.wait();
                } catch (InterruptedException ie) { /* not expected */ }
            }
        }
    }

    private void shutdown() {
        MintLog.info(TAG, "shutdown");
        // Runs from handleMessage on this thread, so myLooper is this thread's looper; Looper.quit
        // drops any messages still queued behind the shutdown.
        Looper.myLooper().quit();
    }

    public CameraHandler getHandler() {
        return mHandler;
    }

    protected void startCamera(CameraConfig cameraConfig) {
        mConfig = cameraConfig;
        mCamera = new Camera1();
        // On failure mCamera stays set, so isCameraOpenFailed() can still ask it. mCameraParam
        // keeps its old value and the listener is told the start failed.
        if(!mCamera.startCamera(mConfig)) {
            ApmTrackerCore.getInstance().onStartVideoCaptureError();
            mCamera.stopCamera();
            if (mListenerHandler != null) {
                mListenerHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onCameraStartFailed();
                        }
                    }
                });
            } else if (mListener != null) {
                mListener.onCameraStartFailed();
            }
            return;
        }
        // Read once and used for both onCaptureFps and the fps field of the parameter snapshot.
        final int previewFps = mCamera.getMaxPreviewFps();
        final Camera1Param camera1Param = new Camera1Param();
        Camera.Size previewSize = mCamera.getPreviewSize();
        // When no preview size is available, previewWidth and previewHeight keep their defaults.
        if (previewSize != null) {
            camera1Param.previewWidth = previewSize.width;
            camera1Param.previewHeight = previewSize.height;
        }
        camera1Param.fps = previewFps;
        camera1Param.currentSceneMode = mCamera.currentSceneMode();
        camera1Param.sceneModeList = mCamera.sceneModeList();
        camera1Param.currentWhiteBalance = mCamera.currentWhiteBalance();
        camera1Param.whiteBalanceList = mCamera.whiteBalanceList();
        camera1Param.isSupportWideAngle = false;
        // The zoom range always starts at 0, with the upper bound taken from the camera.
        camera1Param.zoomRange = new float[] {0, mCamera.getMaxZoom()};
        camera1Param.zoom = mCamera.getZoom();
        mCameraParam = camera1Param;
        // With a listener handler, the fps and start callbacks are posted to that thread;
        // otherwise they run here before startCamera returns.
        if (mListenerHandler != null) {
            mListenerHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onCaptureFps(previewFps);
                        mListener.onCameraStart(camera1Param);
                    }
                }
            });
        }
        else if (mListener != null) {
                mListener.onCaptureFps(previewFps);
                mListener.onCameraStart(camera1Param);
        }

        // The camera info provider is only handed over after a successful start.
        if(mConfig != null && mConfig.iImageCollect != null) {
            mConfig.iImageCollect.setCameraInfoProvider(mCamera.getCameraInfoProvider());
        }

    }

    protected void startPreview(ISurface surface, Camera.PreviewCallback callback) {
        if (mCamera != null) {
            mCamera.startPreview(surface, callback);
        }
    }

    protected void switchCamera() {
        if (mConfig == null) {
            Log.e(TAG, "switchCamera, mConfig == null");
            return;
        }
        MintLog.info(TAG, "switchCamera");
        // Stops the current camera first, then flips facing on the shared config so the caller's
        // CameraConfig sees the new side, and reopens it. A failed reopen reports
        // onCameraStartFailed.
        stopCamera();
        if (mConfig != null) {
            mConfig.facing = CameraFaceType.switchType(mConfig.facing);
        }
        startCamera(mConfig);
    }

    protected void stopCamera() {
        if (mCamera != null) {
            mCamera.stopCamera();
            // Nulling the field makes repeated calls harmless, for example the stop message
            // followed by the final stopCamera in run.
            mCamera = null;
        }
    }

    protected void restartCamera() {
        // mConfig is null until a start-camera message has been processed.
        if (mConfig == null) {
            Log.e(TAG, "restartCamera, mConfig == null");
            return;
        }
        MintLog.info(TAG, "restartCamera");
        stopCamera();
        startCamera(mConfig);
    }

    protected void setZoom(float zoom) {
        if (mCamera != null) {
            mCamera.setZoom(zoom);
        }
    }

    protected void setFlash(boolean isOn) {
        if (mCamera != null) {
            mCamera.setFlash(isOn);
        }
    }

    protected void setExposureCompensation(int progress){
        if (mCamera != null) {
            mCamera.setExposureCompensation(progress);
        }
    }

    protected void updateDisplayOrientation() {
        if (mCamera != null) {
            // mConfig is non-null here, because startCamera assigns it before creating mCamera and
            // stopCamera clears only mCamera.
            mCamera.updateDisplayOrientation(mConfig.facing);
        }
    }

    public boolean isCameraOpenFailed() {
        // False once stopCamera has cleared mCamera, even if the last open attempt failed.
        return mCamera != null && mCamera.isCameraOpenFailed();
    }

    public CameraParam getCameraParams() {
        return mCameraParam;
    }
}
