/*
 * Runs a thread that draws frames from a WebpDecoder onto a SurfaceHolder's canvas, stretched to
 * the given width and height. run keeps polling the decoder while mRunning is set. While paused,
 * fetched frames are dropped. Drawing happens only while mIsCanvasOpened is set, and it shares
 * mSynchObj with cleanScreen so the two never lock the canvas at the same time. An exception
 * clears the screen and closes the decoder, and close stops the loop at its next check.
 */
package com.duowan.live.webp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.Log;
import android.view.SurfaceHolder;

import com.dallevex.webp.WebpFrameData;

import java.util.concurrent.atomic.AtomicBoolean;

public class WebpRender extends Thread {
    private static final String TAG = "WebpRender";

    private SurfaceHolder mSurfaceHolder;
    private int mHeight = 0;
    private int mWidth = 0;
    private WebpDecoder mWebpDecoder;
    /**
     * Frames keep being fetched while paused, so the frames that arrive during a pause are
     * consumed and never shown.
     */
    volatile boolean isPause = false;

    private AtomicBoolean mIsCanvasOpened = new AtomicBoolean(true);
    private AtomicBoolean mRunning = new AtomicBoolean(true);
    /**
     * Guards lockCanvas and unlockCanvasAndPost so that run and cleanScreen, on different threads,
     * never hold the canvas together.
     */
    private Object mSynchObj = new Object();

    public WebpRender(WebpDecoder webpDecoder, SurfaceHolder holder, int height, int width) {
        mWebpDecoder = webpDecoder;
        mSurfaceHolder = holder;
        mHeight = height;
        mWidth = width;
    }

    public void openCanvas() {
        mIsCanvasOpened.set(true);
    }

    public void onPause() {
        isPause = true;
    }

    public void onResume() {
        isPause = false;
    }

    public void close() {
        mRunning.set(false);
    }

    @Override
    public void run() {
        try {
            while (mRunning.get()) {
                WebpFrameData frameData = mWebpDecoder.getFrameData();

                // Checked again after the fetch so a close that arrived meanwhile draws nothing
                // more.
                if (!mRunning.get()) {
                    break;
                }

                if (!isPause && frameData != null) {
                    frameData.mImageHeight = frameData.mFrameHeight;
                    frameData.mImageWidth = frameData.mFrameWidth;

                    Bitmap webpFrameBitmap = WebpUtils.generateWebpFrameBitmap(frameData);
                    // A frame that cannot be turned into a Bitmap ends the thread.
                    if (null == webpFrameBitmap) {
                        break;
                    }

                    if (mIsCanvasOpened.get()) {
                        synchronized (mSynchObj) {
                            Canvas canvas = mSurfaceHolder.lockCanvas();
                            if (canvas == null) {
                                // No canvas means the surface is gone; breaking leaves the lock
                                // and ends the thread.
                                break;
                            }

                            // Clearing to transparent keeps the previous frame from showing
                            // through transparent pixels of this one.
                            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                            // The destination rectangle stretches the frame to exactly mWidth by
                            // mHeight, whatever its aspect ratio.
                            canvas.drawBitmap(webpFrameBitmap, null, new Rect(0, 0, mWidth, mHeight), null);
                            mSurfaceHolder.unlockCanvasAndPost(canvas);
                        }
                    }
                }
            }
        }catch (Exception e) {
            Log.e("WebpRender", "webpRender thread exception");
            cleanScreen();
            mWebpDecoder.closeDecoder();
            Log.e(TAG, String.valueOf(e.getMessage()));
        } finally {
            mWebpDecoder = null;
            mSurfaceHolder = null;
        }
    }

    public void cleanScreen() {
        // The flag is cleared first so run stops drawing; frames stay hidden until openCanvas sets
        // it again.
        mIsCanvasOpened.set(false);
        synchronized (mSynchObj) {
            Canvas canvas = mSurfaceHolder.lockCanvas();
            if (canvas != null) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                mSurfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
