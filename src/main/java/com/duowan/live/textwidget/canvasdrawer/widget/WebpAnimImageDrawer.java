/*
 * Plays an animated WebP by cycling its decoded frames through ImageDrawer's drawing. setPath asks
 * WebpAnimLoadHelper for the frames, with this drawer as the callback. onResult stores the frames
 * and the per-frame time, then redraws. onDraw picks the frame for the elapsed time, schedules a
 * redraw at the next frame boundary, and lets ImageDrawer draw it. release unregisters the
 * callback for the path.
 */
package com.duowan.live.textwidget.canvasdrawer.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.duowan.live.IDrawer;
import com.duowan.live.textwidget.helper.WebpAnimLoadHelper;

import java.util.List;

public class WebpAnimImageDrawer extends ImageDrawer implements WebpAnimLoadHelper.Callback {
    private static final String TAG = WebpAnimImageDrawer.class.getSimpleName();
    private float mPerFrameTime;
    private long mStartTime;
    private List<Bitmap> mBitmapList;
    String mPath;

    public WebpAnimImageDrawer(IDrawer parent) {
        super(parent);

    }

    public void setPath(String path) {
        this.mPath = path;
        WebpAnimLoadHelper.getInstance().getBitmapList(path, this);
    }

    @Override
    public void onResult(List<Bitmap> bitmapList, float fameRate) {
        this.mBitmapList = bitmapList;
        // For example, 25 fps gives 40 ms per frame.
        mPerFrameTime = 1000 / fameRate;
        invalidate();
    }

    @Override
    public void onFail() {
        L.error(TAG, "onFail: ");
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mBitmapList != null && !mBitmapList.isEmpty()) {
            if (mPerFrameTime > 0) {
                if (mStartTime <= 0) {
                    mStartTime = System.currentTimeMillis();
                }

                float time = System.currentTimeMillis() - mStartTime;
                // With 40 ms frames, 10 frames and 530 ms elapsed: 13.25 % 10 = 3.25, so index 3.
                int index = (int) ((time / mPerFrameTime) % mBitmapList.size());
                // Frames are assigned straight to mBitmap, so the nine-patch check in setBitmap is
                // skipped.
                mBitmap = mBitmapList.get(index);
                // 530 % 40 = 10, so the next redraw comes after 30 ms, at the frame boundary.
                postDelay(mInvalidateRunnable, (long) (mPerFrameTime - (time % mPerFrameTime)));
            }
        }
        // Runs even before any frames arrive, drawing whatever bitmap was set earlier.
        super.onDraw(canvas);
    }

    private Runnable mInvalidateRunnable = new Runnable() {
        public void run() {
            removeCallback(mInvalidateRunnable);
            invalidate();
        }
    };

    public void release() {
        if (!TextUtils.isEmpty(mPath)) {
            WebpAnimLoadHelper.getInstance().removeCallback(mPath, this);
        }
        super.release();
    }

}
