/*
 * Plays a WebP animation on its own thread and hands each frame to a listener as a Bitmap. run
 * waits on mObject until a source is set, then decode loads the bytes from an asset path or a file
 * and builds a native decoder through WebpJni. decode then decodes frame by frame, sleeping to
 * honour each frame's delay. setSource wakes the waiting thread. When a pass ends or fails,
 * stopInternal clears the source so the loop waits again, and stopAnimation ends the thread with a
 * flag and an interrupt. The native handles pWebpData and info are freed by deinitWebp when a new
 * source loads and when the thread exits.
 */
package com.duowan.live.webp;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.dallevex.webp.WebpFrameData;
import com.dallevex.webp.WebpInfo;
import com.dallevex.webp.WebpJni;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class WebpDecodeClient extends Thread {
    private static final String TAG = "WebpAnimDecodeHelper";
    private String source = null;
    /**
     * Volatile because it is set from callers' threads and read on the decoder thread; run nulls
     * it on exit, so no callbacks follow.
     */
    private volatile Listener mListener = null;
    private boolean isPaused = false;
    /**
     * Native handle from WebpJni.createWebpData; 0 means nothing is allocated, and it is always
     * freed together with info.
     */
    private long pWebpData;
    private WebpInfo info;
    /**
     * Only 0 changes behaviour: decode then restarts from the first frame after the last one,
     * indefinitely, while not paused; any other value plays one pass.
     */
    private int loopCount = 1;

    private int loopStart = 0;
    private int loopEnd = 0;
    private boolean isStopped = false;
    private boolean isStarted = false;
    private Context context;

    /**
     * Tells decode whether to rebuild the native decoder (true) or replay with the existing info
     * (false).
     */
    private boolean updateSource = false;

    private final Object mObject = new Object();

    public WebpDecodeClient(Context context) {
        super(TAG);
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    /**
     * A path equal to the current one reuses the loaded decoder. Because stopInternal nulls source
     * after a pass ends, repeating the same path after playback finished reloads it.
     */
    public void setSource(String source) {
        if (this.source != null && this.source.compareTo(source) == 0) {
            updateSource = false;
        } else {
            this.source = source;
            updateSource = true;
        }

        // notify needs the monitor; it wakes run if it is blocked in mObject.wait.
        synchronized (mObject) {
            mObject.notify();
        }
    }

    public int getLoopCount() {
        return loopCount;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void setLoopStart(int loopStart) {
        this.loopStart = loopStart;
    }

    public void setLoopEnd(int loopEnd) {
        this.loopEnd = loopEnd;
    }

    @Override
    public synchronized void start() {
        super.start();
        isStarted = true;
    }


    public boolean isStopped() {
        return isStopped;
    }

    public boolean isStarted() {
        return isStarted;
    }


    /**
     * Runs one playback pass on the decoder thread and returns after the last frame, a null frame,
     * a load failure or an interrupt.
     */
    private void decode(String source) throws IOException {

        if (updateSource == true) {
            deinitWebp();

            InputStream inputStream;
            if (source.startsWith("file:///android_asset/")) {
                inputStream = context.getAssets().open(source.substring(22));
            } else {
                inputStream = new FileInputStream(source);
            }
            byte[] webpBytes = null;
            // An out-of-memory error here is swallowed so that the null check below ends playback
            // instead of killing the thread.
            try {
                webpBytes = WebpUtils.streamToBytes(inputStream);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }

            if (null == webpBytes) {
                Log.e(TAG, "get webp bytes fial " + source);
                stopInternal();
                return;
            }

            pWebpData = WebpJni.createWebpData();
            if (0 == pWebpData) {
                Log.e(TAG, "create webp data fial " + source);
                stopInternal();
                return;
            }

            info = WebpJni.initWebpAnim(pWebpData, webpBytes, webpBytes.length);

            // A zero decoder handle means the bytes were not accepted; the native data created
            // just above is freed before reporting the end.
            if (0 == info.pWebpAnimDecoder) {
                deinitWebp();
                Log.e(TAG, "init webp info fial " + source);
                stopInternal();
                return;
            }
        }

        if (null != mListener) {
            // Passes the frame count times 100, e.g. 24 frames gives 2400.
            mListener.onStart(info.mFrameCount * 100);
        }
        Bitmap bitmap = null;
        long time = System.currentTimeMillis();
        // Four bytes per pixel for ARGB_8888, e.g. 200 by 100 frames need 80,000 bytes.
        long mNativeBufferLen = info.mFrameHeight * info.mFrameWidth * 4;
        int count = 0;
        int frameHeight = 0;
        int frameWidth = 0;

        while (count < info.mFrameCount) {
            // A fresh native buffer is allocated for every frame and freed below once its pixels
            // are copied into the Bitmap.
            WebpFrameData data = WebpJni.decodeWebpAnimNextFrame(info.pWebpAnimDecoder, WebpJni.allocNativeBuffer(mNativeBufferLen), info.mFrameWidth, info.mFrameHeight);
            if (null == data) {
                break;
            }

            data.mFrameWidth = info.mFrameWidth;
            data.mFrameHeight = info.mFrameHeight;
            // The size comes from info, so the Bitmap is created once per pass and listeners
            // receive the same object each frame with its pixels overwritten.
            if (frameWidth != data.mFrameWidth || frameHeight != data.mFrameHeight) {
                frameWidth = data.mFrameWidth;
                frameHeight = data.mFrameHeight;
                bitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
            }

            if (null != bitmap) {
                bitmap.copyPixelsFromBuffer(data.mFramedata);
            }

            WebpJni.freeNativeBuffer(data.mFramedata);
            data.mFramedata = null;


            if (null != mListener) {
                mListener.onData(bitmap);
            }

            count++;
            long currentTime = System.currentTimeMillis();
            // time is taken only at the start of a pass and at each loop restart, so elapsed
            // covers the whole pass so far: a 100 ms delay with 50 ms elapsed sleeps 50 ms, while
            // 150 ms elapsed skips the sleep.
            long sleepTime = data.mFrameDelay - (currentTime - time);
            if (sleepTime > 0) {
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    Log.e(TAG, "sleepMilli: " + e.getMessage());
                    deinitWebp();
                    return;
                }
            }


            // Pausing prevents the restart, so a paused endless loop finishes its current pass and
            // ends.
            if (count >= info.mFrameCount && loopCount == 0 && !isPaused) {
                time = System.currentTimeMillis();
                WebpJni.resetWebpAnimDecoder(info.pWebpAnimDecoder);
                count = 0;
            }
        }

        // Reached after the last frame or a null frame; clearing the source sends run back to
        // waiting.
        stopInternal();
    }

    @Override
    public void run() {
        try {
            while (true) {
                if (isStopped) {
                    break;
                }

                // A single wait, not a loop: after any notify the thread goes straight on to
                // decode.
                if (isPaused || TextUtils.isEmpty(source)) {
                    synchronized (mObject) {
                        mObject.wait();
                    }
                }
                try {
                    decode(source);
                } catch (IOException e) {
                    Log.e(TAG, "decode: " + e.getMessage());
                    stopInternal();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "run: " + e.getMessage());
        } finally {
            deinitWebp();
            mListener = null;
        }
    }

    private void deinitWebp() {
        Log.i(TAG, "deinitWebp");
        // Both fields are reset after freeing, so further calls do nothing until a new source is
        // loaded.
        if (pWebpData != 0 && null != info) {
            try {
                Log.i(TAG, "deinitWebp really");
                WebpJni.deinitWebpAnim(pWebpData, info.pWebpAnimDecoder);
            } catch (Exception e) {
                Log.i(TAG, "deinitWebp" + e.getMessage());
            }
            info = null;
            pWebpData = 0;
        }
    }


    private void stopInternal() {
        Log.i(TAG, "stopInternal");
        source = null;
        if (mListener != null) {
            Log.i(TAG, "decode: onWebpAnimationEnd");
            mListener.onWebpAnimationEnd();
        }
    }

    /**
     * The interrupt breaks out of a pending wait or sleep; the isStopped flag ends run's loop at
     * its next check.
     */
    public void stopAnimation() {
        Log.i(TAG, "stopAnimation: ");
        isStopped = true;
        isStarted = false;
        try {
            interrupt();
        } catch (Exception e) {
            Log.i(TAG, e.getMessage());
        }
    }

    /**
     * Checked only when run loops and before a loop restart; a pass already playing continues to
     * its end.
     */
    public void onPause() {
        isPaused = true;
    }

    public void onResume() {
        isPaused = false;
    }
}
