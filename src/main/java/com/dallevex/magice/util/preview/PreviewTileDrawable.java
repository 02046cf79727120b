/*
 * The decode runs once per init call on a new thread, and the draw path only reads the result.
 * Callers set the callback before init so that it is in place when the main-thread post arrives.
 */
package com.dallevex.magice.util.preview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

/**
 * A picture for the previewer: read off the main thread at the viewport's size, then drawn whole,
 * fitted into its bounds and centred. The init callback runs on the main thread once it is read.
 */
public class PreviewTileDrawable extends Drawable {

    public interface InitCallback {
        void onInit();
    }

    /**
     * The filter flag smooths the bitmap when draw scales it.
     */
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private InitCallback mInitCallback;
    /**
     * Volatile because the decode thread writes it and draw reads it on the main thread.
     */
    private volatile Bitmap mBitmap;
    /**
     * Starts at 0×0, so the intrinsic size is 0 until init supplies a viewport.
     */
    private Point mViewport = new Point();

    public void setInitCallback(InitCallback callback) {
        mInitCallback = callback;
    }

    public void init(final PreviewImageRegionLoader loader, Point viewport) {
        // Keeps the caller's Point by reference, so later changes to it change the intrinsic size.
        mViewport = viewport;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // An IOException, or a null result for an unreadable picture, leaves the bitmap
                // null and draw paints nothing.
                mBitmap = loader.decode(mViewport.x, mViewport.y);
            } catch (IOException e) {
                Log.e("PreviewTileDrawable", "decode failed: " + e);
            }
            // Posted even when decoding failed, so the callback always follows init once the
            // thread finishes.
            main.post(() -> {
                invalidateSelf();
                if (mInitCallback != null) {
                    mInitCallback.onInit();
                }
            });
        }, "preview-decode").start();
    }

    @Override
    public int getIntrinsicWidth() {
        // The intrinsic size reports the viewport, not the bitmap, so layout is sized before
        // decoding ends.
        return mViewport.x;
    }

    @Override
    public int getIntrinsicHeight() {
        return mViewport.y;
    }

    @Override
    public void draw(Canvas canvas) {
        // Read once into a local, so one draw uses a single bitmap even if the field changes
        // meanwhile.
        Bitmap bitmap = mBitmap;
        Rect bounds = getBounds();
        if (bitmap == null || bounds.isEmpty()) {
            return;
        }
        // Fits the whole bitmap: bounds of 1080×1920 and a bitmap of 2000×1000 give scale 0.54, a
        // 1080×540 image and a top offset of 690.
        float scale = Math.min(bounds.width() / (float) bitmap.getWidth(), bounds.height() / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = bounds.left + (bounds.width() - w) / 2;
        float top = bounds.top + (bounds.height() - h) / 2;
        canvas.drawBitmap(bitmap, null, new RectF(left, top, left + w, top + h), mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the letterbox margins and any bitmap alpha leave pixels uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
