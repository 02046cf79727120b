package com.duowan.live.webp;

import android.graphics.Bitmap;

import com.dallevex.webp.WebpJni;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes every frame of an animated webp file at once and hands the frames and their frame rate
 * to the listener, on the decoding thread.
 */
public class WebpDecodeAllRunnable implements Runnable {

    public interface Listener {
        void onResult(String path, List<Bitmap> bitmaps, float fps);

        void onFail(String path);
    }

    private final String mPath;
    private final Listener mListener;

    public WebpDecodeAllRunnable(String path, Listener listener) {
        mPath = path;
        mListener = listener;
    }

    @Override
    public void run() {
        List<WebpJni.FrameData> frames = WebpJni.decodeWebpAnim(mPath);
        if (frames == null || frames.isEmpty()) {
            mListener.onFail(mPath);
            return;
        }
        List<Bitmap> bitmaps = new ArrayList<>(frames.size());
        long totalDelay = 0;
        for (WebpJni.FrameData frame : frames) {
            bitmaps.add(frame.mBitmap);
            totalDelay += frame.mFrameDelay;
        }
        // frames per second from the mean frame delay in ms: 10 frames of 50 ms give 20
        float fps = totalDelay > 0 ? frames.size() * 1000f / totalDelay : 0;
        mListener.onResult(mPath, bitmaps, fps);
    }
}
