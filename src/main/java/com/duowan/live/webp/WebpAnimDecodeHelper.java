/*
 * Runs a single decoder thread for an animated WebP. The source is an asset URL or a file path,
 * and WebpJni decodes it one frame at a time. Each frame is copied into a Bitmap and passed to the
 * listener, and the thread sleeps to honour frame timing. run() blocks on mObject while paused or
 * while there is no source. setSource stores the path and notifies that lock. When decode finishes
 * or fails, stopInternal clears source and reports onWebpAnimationEnd. stopAnimation sets
 * isStopped and interrupts the thread, and run's finally block releases the native data and drops
 * the listener.
 */
package com.duowan.live.webp;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.webp.WebpFrameData;
import com.dallevex.webp.WebpInfo;
import com.dallevex.webp.WebpJni;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class WebpAnimDecodeHelper extends Thread {
    private static final String TAG = "WebpAnimDecodeHelper";
    private String source = null;
    private volatile Listener mListener = null;
    private boolean isPaused = false;
    /**
     * Only the value 0 is tested. At the last frame, 0 resets the decoder and plays again; any
     * other value plays once.
     */
    private int loopCount = 1;//默认不循环
    private int loopStart = 0;
    private int loopEnd = 0;
    private boolean isStopped = false;
    private boolean isStarted = false;
    /**
     * Set only when setSource receives a path different from the current one. decode rebuilds the
     * native data and decoder only while it is true.
     */
    private boolean updateSource = false;
    /**
     * Native handle from WebpJni.createWebpData; 0 means none is held. deinitWebp frees it
     * together with info's decoder and sets it back to 0.
     */
    private long pWebpData;
    private WebpInfo info;
    private final Object mObject = new Object();

    public WebpAnimDecodeHelper() {
        super(TAG);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * A path equal to the current one keeps updateSource false, so the next decode reuses the
     * existing decoder. In both cases the notify wakes run() if it is waiting.
     */
    public void setSource(String newSource) {
        if (source != null && source.compareTo(newSource) == 0) {
            updateSource = false;
        } else {
            source = newSource;
            updateSource = true;
        }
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

    private void decode(String webpPath) throws IOException {
        if (updateSource) {
            deinitWebp();
            InputStream inputStream = null;
            // 判断是assets文件还是普通文件
            String start = "file:///android_asset/";
            if (webpPath.startsWith(start)) {
                inputStream = ArkValue.gContext.getAssets().open(webpPath.substring(start.length()));
            } else {
                inputStream = new FileInputStream(webpPath);
            }
            if (inputStream != null) {
                byte[] data = null;
                try {
                    // An OutOfMemoryError while reading leaves data null, which the check below
                    // treats as a failed load.
                    data = WebpUtils.streamToBytes(inputStream);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
                if (data == null) {
                    L.error(TAG, "get webp bytes fial %s", webpPath);
                    stopInternal();
                    return;
                }
                pWebpData = WebpJni.createWebpData();
                if (pWebpData == 0) {
                    L.error(TAG, "create webp data fial %s", webpPath);
                    stopInternal();
                    return;
                }
                info = WebpJni.initWebpAnim(pWebpData, data, data.length);
                // A zero decoder pointer means init failed. info is already set here, so
                // deinitWebp can free pWebpData before the source is dropped.
                if (info.pWebpAnimDecoder == 0) {
                    deinitWebp();
                    L.error(TAG, "init webp info fial %s", webpPath);
                    stopInternal();
                    return;
                }
            }
        }

        // The listener's maximum progress is the frame count times 100; for example, 12 frames
        // give 1200.
        if (mListener != null) mListener.onStart(info.mFrameCount * 100);
        long lastTimeMillis = System.currentTimeMillis();

        int width = 0;
        int height = 0;
        Bitmap curFrame = null;
        // Four bytes per ARGB_8888 pixel; for example, a 200x100 animation needs a 80,000-byte
        // native buffer per frame.
        long frameSize = info.mFrameHeight * info.mFrameWidth * 4;
        int i = 0;
        while (i < info.mFrameCount) {
            L.debug(TAG, "decode: " + source);
            // Checked once per frame, so an interrupt from stopAnimation ends playback here or in
            // the sleep below, with the native data released.
            if (isInterrupted()) {
                deinitWebp();
                return;
            }
            ByteBuffer frameData = WebpJni.allocNativeBuffer(frameSize);
            WebpFrameData frameInfo = WebpJni.decodeWebpAnimNextFrame(info.pWebpAnimDecoder, frameData, info.mFrameWidth, info.mFrameHeight);
            // A null result ends the loop. The freshly allocated buffer is released here because
            // no frame data came back.
            if (frameInfo == null) {
                WebpJni.freeNativeBuffer(frameData);
                break;
            }
            frameInfo.mFrameWidth = info.mFrameWidth;
            frameInfo.mFrameHeight = info.mFrameHeight;
            // Frame size is copied from info, so the Bitmap is created on the first frame and then
            // reused; the listener receives the same Bitmap object every frame.
            if (width != frameInfo.mFrameWidth || height != frameInfo.mFrameHeight) {
                width = frameInfo.mFrameWidth;
                height = frameInfo.mFrameHeight;
                curFrame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            if (curFrame != null) {
                curFrame.copyPixelsFromBuffer(frameInfo.mFramedata);
            }

            // The native buffer is freed right after its pixels are copied, so only the Bitmap
            // holds the frame.
            WebpJni.freeNativeBuffer(frameInfo.mFramedata);
            frameInfo.mFramedata = null;

            if (mListener != null) mListener.onData(curFrame);
            i++;
            // calculate sleep time
            long sleepMilli = frameInfo.mFrameDelay - (System.currentTimeMillis() - lastTimeMillis);
            if (sleepMilli > 0) {
                try {
                    Thread.sleep(sleepMilli);
                } catch (InterruptedException e) {
                    L.error(TAG, "sleepMilli: " + e.getMessage());
                    deinitWebp();
                    return;
                }
            }
            // reset decoder and set position
            if (i >= info.mFrameCount && loopCount == 0 && !isPaused) {
                i = 0;
                lastTimeMillis = System.currentTimeMillis();

                WebpJni.resetWebpAnimDecoder(info.pWebpAnimDecoder);
            }
        }
        // All frames are played, or a frame failed to decode. Clearing source, unless a new one was
        // set meanwhile, makes run() wait for a new setSource.
        String current = source;
        stopInternal();
        if (!TextUtils.equals(current, webpPath)) {
            source = current;
        }
    }

    @Override
    public void run() {
        try {
            while (!isStopped) {
                synchronized (mObject) {
                    if (isPaused || TextUtils.isEmpty(source)) {
                        mObject.wait();
                    }
                }
                try {
                    decode(source);
                } catch (IOException e) {
                    L.error(TAG, e);
                    stopInternal();
                }
            }
        } catch (Exception e) {
            L.error(TAG, e);
        } finally {
            deinitWebp();
            mListener = null;
        }
    }

    private void deinitWebp() {
        // Runs only when both the handle and info are present, and then resets both, so repeated
        // calls are harmless.
        L.info(TAG, "deinitWebp" + source);
        if (pWebpData != 0 && info != null) {
            try {
                L.info(TAG, "deinitWebp really");
                WebpJni.deinitWebpAnim(pWebpData, info.pWebpAnimDecoder);
            } catch (Exception e) {
                L.error(TAG, "deinitWebp" + e.getMessage());
            }
            info = null;
            pWebpData = 0;
        }
    }

    public String getSource() {
        return source;
    }

    private void stopInternal() {
        // With source null, run() blocks on its next pass until setSource supplies a path.
        L.info(TAG, "stopInternal");
        source = null;
        if (mListener != null) {
            L.info(TAG, "decode: onWebpAnimationEnd");
            mListener.onWebpAnimationEnd();
        }
    }

    /**
     * The thread cannot run again after this call. isStarted false combined with isStopped true
     * makes the views build a new helper on their next start.
     */
    public void stopAnimation() {
        L.info(TAG, "stopAnimation: " + source);
        isStopped = true;
        isStarted = false;
        try {
            interrupt();
        } catch (Exception e) {
            L.error(TAG, e);
        }
    }

    /**
     * isPaused is read only at the top of run's loop and at the loop-restart check, so a decode
     * already in progress plays on to its last frame.
     */
    public void onPause() {
        isPaused = true;
    }

    public void onResume() {
        isPaused = false;
    }
}
