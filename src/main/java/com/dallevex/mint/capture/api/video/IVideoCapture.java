/*
 * Defines the contract for a video source: a subclass starts from a VideoCaptureConfig, stops on
 * request and reports through the single Listener that setListener stores. The listener hears when
 * the camera starts, when capture fails, each captured frame and the measured frame rate.
 * VideoCaptureConfig bundles the requested size, the frame rate, a weakly held Context and two
 * shared drawers, one for OES textures and one for 2D textures.
 */
package com.dallevex.mint.capture.api.video;

import android.content.Context;
import android.os.Looper;

import com.dallevex.mint.capture.api.CaptureError;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.gles.FullFrameRect;

import java.lang.ref.WeakReference;

public abstract class IVideoCapture {

    public abstract boolean start(VideoCaptureConfig config);

    public abstract void stop();

    /**
     * Does nothing here; a subclass that runs on a particular looper may override it.
     */
    public void setLooper(Looper looper) {
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public abstract void updateDisplayOrientation();

    protected Listener mListener;

    public interface Listener {
        void onCameraStart(CameraParam param);
        void onCaptureError(CaptureError error);
        void onCaptureResult(FrameData frameData);
        void onCaptureFps(int fps);
    }


    public static class VideoCaptureConfig {
        public int width;
        public int height;
        public int fps;
        /**
         * Held weakly so that a stored config does not keep the Context alive; get() may return
         * null once the Context is collected.
         */
        public WeakReference<Context> weakContext;
        /**
         * drawExt 用于绘制OES纹理
         */
        public FullFrameRect drawExt;
        /**
         * draw2d 用于绘制2D纹理
         */
        public FullFrameRect draw2d;

        public VideoCaptureConfig(Context context, int width, int height, int fps) {
            weakContext = new WeakReference<>(context);
            this.width = width;
            this.height = height;
            this.fps = fps;
        }

        public VideoCaptureConfig(Context context, int width, int height, int fps, FullFrameRect drawExt, FullFrameRect draw2d) {
            this(context, width, height, fps);
            this.drawExt = drawExt;
            this.draw2d = draw2d;
        }
    }

}
