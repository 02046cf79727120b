/*
 * Draws one bitmap into a destination rectangle that starts at the drawer's origin and has the
 * size given to setSize. setBitmap chooses the drawing mode: a bitmap with a valid nine-patch
 * chunk is stretched as a nine-patch, and any other bitmap is scaled with a filtered, dithered
 * paint. A null or recycled bitmap draws nothing.
 */
package com.duowan.live.textwidget.canvasdrawer.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;

import com.duowan.auk.util.L;
import com.duowan.live.IDrawer;

public class ImageDrawer extends IDrawer {
    private static final String TAG = ImageDrawer.class.getSimpleName();
    private Rect mDstRect = new Rect();
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Bitmap mBitmap;
    private NinePatch mNinePatch;

    private int mWidth;
    private int mHeight;

    public ImageDrawer(IDrawer parent) {
        super(parent);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
    }

    public void setSize(int mWidth, int mHeight) {
        this.mWidth = mWidth;
        this.mHeight = mHeight;
        // The rectangle starts out empty, so nothing shows until setSize gives it a nonzero size.
        mDstRect.set(0, 0, mWidth, mHeight);
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setBitmap(Bitmap bm) {
        mBitmap = bm;
        if (mBitmap != null && !mBitmap.isRecycled()) {
            byte[] ninePatchChunk = mBitmap.getNinePatchChunk();
            // An ordinary bitmap reports no chunk, so it takes the plain scaled path.
            if (NinePatch.isNinePatchChunk(ninePatchChunk)) {
                L.info(TAG, "getImageFromFile，点9：true");
                mNinePatch = new NinePatch(mBitmap, mBitmap.getNinePatchChunk(), null);
            } else {
                mNinePatch = null;
            }
        } else {
            mNinePatch = null;
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        if (mBitmap != null && !mBitmap.isRecycled()) {
            if (mNinePatch != null) {
                mNinePatch.draw(canvas, mDstRect);
            } else {
                // A null source rectangle scales the whole bitmap to fill mDstRect.
                canvas.drawBitmap(mBitmap, null, mDstRect, mPaint);
            }
        }
    }
}
