/*
 * Edits one pendant with on-screen handles. It draws the background and icon in the scaled item
 * bounds, a white outline around them, and delete and zoom handles centred on the outline's
 * right-hand corners. The handle rectangles recorded during onDraw are what checkTouchType
 * hit-tests on ACTION_DOWN, so touches rely on a prior draw. Dragging the body moves the
 * PendantData. Dragging the zoom handle rescales it by distance from the item's top-left.
 * Releasing on the delete handle tells the callback and drops the data.
 */
package com.dallevex.live.common.ui.pendantView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dallevex.live.common.ui.R;
import com.dallevex.mtp.utils.DensityUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Descrition: 配饰View
 */

public class PendantView extends View {

    /**
     * mTouchType holds one of these values. It is picked once per gesture on ACTION_DOWN and
     * decides what ACTION_MOVE and ACTION_UP do.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface TouchType {
        int Nor = -1;
        int Move = 0;
        int Zoom = 1;
        int Delete = 2;
    }

    private PendantData mPendantData;

    private Paint mRectPaint;
    private RectF mDeleteRect;
    private RectF mZoomRect;
    private RectF mItemRect;

    private Bitmap mIconDelete;
    private Bitmap mIconZoom;

    private Paint mIconPaint;

    private PendantCallback mPendantCallback;

    private float mLastX;
    private float mLastY;

    private float mDownX;
    private float mDownY;

    /**
     * Scale at ACTION_DOWN; onZoom multiplies it by the distance ratio, so the zoom is measured
     * against the gesture's start.
     */
    private float mLastScale;

    /**
     * The outline extends this far beyond the drawn bitmaps on every side.
     */
    private int mRectPadding;

    private int mViewWidth;
    private int mViewHeight;

    private int mTouchType = TouchType.Nor;
    private RectF mTempRect;

    public PendantView(Context context) {
        this(context, null);
    }

    public PendantView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setTrackCallback(PendantCallback pendantCallback) {
        mPendantCallback = pendantCallback;
    }

    public void setPendantData(PendantData mPendantData) {
        this.mPendantData = mPendantData;
        invalidate();
    }

    public PendantData getPendantData() {
        return mPendantData;
    }

    private void init() {
        // A 6dp gap between the bitmaps and the outline; checkBound keeps the whole outline inside
        // the view.
        mRectPadding = DensityUtil.dip2px(getContext(), 6.f);

        mIconPaint = new Paint();
        mIconPaint.setAntiAlias(true);

        mRectPaint = new Paint();
        mRectPaint.setAntiAlias(true);
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1.5f));
        mRectPaint.setColor(Color.parseColor("#e6ffffff"));

        mItemRect = new RectF();
        mTempRect = new RectF();
        mDeleteRect = new RectF();
        mZoomRect = new RectF();

        mIconDelete = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.hyzs_icon_plugin_delete);
        mIconZoom = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.hyzs_icon_plugin_zoom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPendantData == null) {
            return;
        }
        // drawIcon must run first, because drawDecorate positions the outline and handles from the
        // mItemRect it computes.
        drawIcon(canvas, mPendantData);
        drawDecorate(canvas);
    }

    /**
     * Draws the outline and puts both handles centred on its right corners, saving their bounds
     * for hit testing. With right 300, top 20 and a 40px icon, the delete handle covers 280..320
     * by 0..40.
     */
    protected void drawDecorate(Canvas canvas) {
        canvas.drawRect(mItemRect, mRectPaint);
        // Draw delete
        float hw = mIconDelete.getWidth();
        float left = mItemRect.right - hw * 0.5f;
        float top = mItemRect.top - hw * 0.5f;
        canvas.drawBitmap(mIconDelete, left, top, mIconPaint);
        mDeleteRect.set(left, top, left + hw, top + hw);

        // Draw zoom
        top = mItemRect.bottom - hw * 0.5f;
        canvas.drawBitmap(mIconZoom, left, top, mIconPaint);
        mZoomRect.set(left, top, left + hw, top + hw);
    }

    /**
     * mItemRect is the scaled bounds grown by the padding. mTempRect insets it back to the exact
     * scaled bounds, where each bitmap is stretched whole. With x 50, w 100, scale 1.5 and padding
     * 12, the outline spans 38..212 and the bitmaps span 50..200.
     */
    protected void drawIcon(Canvas canvas, PendantData data) {
        float x1 = data.x - mRectPadding;
        float y1 = data.y - mRectPadding;
        float x2 = data.x + data.w * mPendantData.scale + mRectPadding;
        float y2 = data.y + data.h * mPendantData.scale + mRectPadding;
        mItemRect.set(x1, y1, x2, y2);
        mTempRect.set(mItemRect);
        mTempRect.inset(mRectPadding, mRectPadding);

        // Background goes down first so the icon is painted over it.
        if (data.bg != null) {
            canvas.drawBitmap(data.bg, null, mTempRect, mIconPaint);
        }

        if (data.icon != null) {
            canvas.drawBitmap(data.icon, null, mTempRect, mIconPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mViewWidth = w;
        mViewHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Handles are checked before the body because they overlap its corners, so a press on a corner
     * handle picks Delete or Zoom rather than Move. Before the first draw all rectangles are
     * empty, so the result is Nor.
     */
    private void checkTouchType(float x, float y) {
        if (mDeleteRect.contains(x, y)) {
            mTouchType = TouchType.Delete;
        } else if (mZoomRect.contains(x, y)) {
            mTouchType = TouchType.Zoom;
        } else if (mItemRect.contains(x, y)) {
            mTouchType = TouchType.Move;
        } else {
            mTouchType = TouchType.Nor;
        }
    }

    /**
     * Keeps the top-left at least one padding from the left and top edges. It also keeps the
     * scaled item's far edge one padding short of the right and bottom, so the outline stays fully
     * visible.
     */
    private void checkBound(PendantData data) {
        if (data.x < mRectPadding) {
            data.x = mRectPadding;
        } else if (data.x > mViewWidth - mRectPadding - data.w * mPendantData.scale) {
            data.x = mViewWidth - mRectPadding - data.w * mPendantData.scale;
        }
        if (data.y - mRectPadding < 0) {
            data.y = mRectPadding;
        } else if (data.y > mViewHeight - mRectPadding - data.h * mPendantData.scale) {
            data.y = mViewHeight - mRectPadding  - data.h * mPendantData.scale;
        }
    }

    /**
     * Position is the down-time origin plus the total finger offset. Down at (100,100) with the
     * item at (50,50) and the finger at (130,90) gives (80,40) before clamping.
     */
    private void onMove(float x, float y) {
        float dx = x - mDownX;
        float dy = y - mDownY;
        mPendantData.x = mLastX + dx;
        mPendantData.y = mLastY + dy;
        checkBound(mPendantData);
        invalidate();
    }

    /**
     * Scale is the finger's distance from the item's top-left divided by the down point's distance
     * from it, times the scale at down. Going from 100px to 150px with a starting scale of 1 gives
     * 1.5. Going to 250px gives 2.5, which is clamped to maxScale 2.
     */
    private void onZoom(float x, float y) {
        float a = mDownX - mPendantData.x;
        float b = mDownY - mPendantData.y;
        float l1 = (float) Math.sqrt(a * a + b * b);
        float a2 = x - mPendantData.x;
        float b2 = y - mPendantData.y;
        float l2 = (float) Math.sqrt(a2 * a2 + b2 * b2);
        mPendantData.scale = l2 / l1 * mLastScale;
        if (mPendantData.scale < mPendantData.minScale) {
            mPendantData.scale = mPendantData.minScale;
        } else if (mPendantData.scale > mPendantData.maxScale) {
            mPendantData.scale = mPendantData.maxScale;
        }
        checkBound(mPendantData);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPendantData == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        // Any action not listed, such as a second pointer, is accepted but has no effect.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                if (mPendantData != null) {
                    mLastX = mPendantData.x;
                    mLastY = mPendantData.y;
                    mLastScale = mPendantData.scale;
                }
                checkTouchType(x, y);
                if (mPendantCallback != null && mTouchType != TouchType.Nor) {
                    // TouchType.Move is 0, the same value as MotionEvent.ACTION_DOWN.
                    mPendantCallback.onTouchEven(TouchType.Move);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchType == TouchType.Move) {
                    onMove(x, y);
                } else if (mTouchType == TouchType.Zoom) {
                    onZoom(x, y);
                }

                break;
            case MotionEvent.ACTION_UP:
                // Delete takes effect only on release over the handle's gesture, and only with a
                // callback set; the data is then dropped, so onDraw draws nothing and later
                // touches fall through.
                if (mTouchType == TouchType.Delete) {
                    if (mPendantCallback != null) {
                        mPendantCallback.onDelete();
                        mPendantData = null;
                        invalidate();
                    }
                } else {
                    if (mPendantCallback != null && mTouchType != TouchType.Nor) {
                        // TouchType.Zoom is 1, the value of MotionEvent.ACTION_UP, so callers see
                        // 1 at the end of a move or zoom.
                        mPendantCallback.onTouchEven(TouchType.Zoom);
                    }
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                if (mPendantCallback != null && mTouchType != TouchType.Nor) {
                    // Delete + 1 is 3, the value of MotionEvent.ACTION_CANCEL.
                    mPendantCallback.onTouchEven(TouchType.Delete + 1);
                }
                break;
        }
        // Returning true for ACTION_DOWN keeps the rest of the gesture coming to this view even
        // when it missed the item.
        return true;
    }

    public interface PendantCallback {
        void onDelete();
        void onTouchEven(int action);
    }
}
