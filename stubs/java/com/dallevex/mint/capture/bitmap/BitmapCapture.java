/*
 * Stand-in for the media engine's capture of a still picture as video. There is no GPU here: it
 * keeps the picture and gives no frames.
 */
package com.dallevex.mint.capture.bitmap;

import android.graphics.Bitmap;
import android.os.Looper;

import com.dallevex.mint.capture.api.video.IVideoCapture;

public class BitmapCapture extends IVideoCapture {
    private Bitmap mBitmap;

    public BitmapCapture(Looper looper) {
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public void changeBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    @Override
    public boolean start(VideoCaptureConfig config) {
        return true;
    }

    @Override
    public void stop() {
        mBitmap = null;
    }

    @Override
    public void updateDisplayOrientation() {
    }
}
