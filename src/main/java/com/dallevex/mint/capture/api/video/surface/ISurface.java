package com.dallevex.mint.capture.api.video.surface;

import android.hardware.Camera;
import android.view.Surface;

import com.dallevex.mint.common.data.FrameData;

/**
 * The surface a camera draws into: it turns each camera frame into a FrameData for its listener.
 */
public abstract class ISurface {
    public interface Listener {
        void makePreviewCurrent();

        void onFrameAvailable(FrameData frame);
    }

    protected Listener mListener;
    protected volatile boolean mValid = true;
    protected float[] mTransform;

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public abstract void start(SurfaceConfig config);

    public abstract void updateSize(int w, int h);

    public abstract void stop();

    public abstract Surface getSurface();

    public abstract Class getOutputClass();

    public abstract void setCamera1Preview(Camera camera);
}
