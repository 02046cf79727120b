/*
 * Stand-in for the media engine's capture that gives no frames (audio-only modes).
 */
package com.dallevex.mint.capture;

import android.os.Looper;

import com.dallevex.mint.capture.api.video.IVideoCapture;

public class EmptyCapture extends IVideoCapture {
    public EmptyCapture(Looper looper) {
    }

    @Override
    public boolean start(VideoCaptureConfig config) {
        return true;
    }

    @Override
    public void stop() {
    }

    @Override
    public void updateDisplayOrientation() {
    }
}
