/*
 * Shows one pendant bitmap at the position and scale held in a PendantData, and lets one finger
 * drag it and two fingers pinch it larger or smaller. onTouchEvent sorts each gesture on
 * ACTION_DOWN. A single-finger drag goes to onMove. When more than one pointer is down, events go
 * to a ScaleGestureDetector whose onScale feeds onZoom. Both write straight into the shared
 * PendantData, clamp it with checkBound against the size from onSizeChanged, and invalidate so
 * onDraw redraws from the same object. The callback hears touch start and end codes and every drag
 * step.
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
import android.view.ScaleGestureDetector;
import android.view.View;

import com.duowan.auk.ArkValue;
import com.dallevex.live.common.ui.R;
import com.dallevex.mtp.utils.DensityUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <ul>
 * <li>This class handle pendant</li>
 * </ul>
 *
 */

public class PendantScaleView extends View {

    private static final String TAG = "PendantScaleView";
    /**
     * mTouchType holds one of these values. It is chosen on ACTION_DOWN and again whenever more
     * than one pointer is down, and it stays until the next such event.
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

    /**
     * Item position taken at ACTION_DOWN; onMove adds the whole finger offset since the down to
     * these values.
     */
    private float mLastX;
    private float mLastY;
    // Touch point position
    private float mDownX;
    private float mDownY;

    private float mLastScale;

    private int mRectPadding;

    /**
     * Filled by onSizeChanged and used only by checkBound; they stay 0 until the view has been
     * laid out.
     */
    private int mViewWidth;
    private int mViewHeight;

    private int mTouchType = TouchType.Nor;
    private RectF mTempRect;

    /**
     * Built once in init. It is only handed events while mTouchType is Zoom and more than one
     * pointer is down.
     */
    ScaleGestureDetector mScaleGestureDetector;

    public PendantScaleView(Context context) {
        this(context, null);
    }

    public PendantScaleView(Context context, AttributeSet attrs) {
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
        mRectPadding = DensityUtil.dip2px(getContext(), 6.f);
        // Padding ends up 0 here, so mItemRect and mTempRect match and checkBound clamps the item
        // to the exact view edges.
        mRectPadding = 0;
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
        if (mScaleGestureDetector == null) {
            // getScaleFactor is the span ratio since the previous scale event, so it is turned
            // into an additive step: a factor of 1.05 adds 0.05 to scale (1.0 becomes 1.05), and
            // onZoom then clamps the result.
            mScaleGestureDetector = new ScaleGestureDetector(ArkValue.gContext, new ScaleGestureDetector.OnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    if (detector == null) {
                        return false;
                    }
                    float scaleFactor = detector.getScaleFactor();
                    scaleFactor = scaleFactor - 1;
                    onZoom(scaleFactor);
                    return true;
                }

                @Override
                public boolean onScaleBegin(ScaleGestureDetector detector) {
                    // Returning true lets the detector go on to deliver onScale calls for this
                    // pinch.
                    return true;
                }

                @Override
                public void onScaleEnd(ScaleGestureDetector detector) {

                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPendantData == null) {
            return;
        }
        drawIcon(canvas, mPendantData);
    }

    protected void drawDecorate(Canvas canvas) {
        // draw rectangle
        canvas.drawRect(mItemRect, mRectPaint);
        // Draw delete
        float hw = mIconDelete.getWidth();
        float left = mItemRect.right - hw * 0.5f;
        float top = mItemRect.top - hw * 0.5f;
        canvas.drawBitmap(mIconDelete, left, top, mIconPaint);
        mDeleteRect.set(left, top, left + hw, top + hw);

        // draw scale
        top = mItemRect.bottom - hw * 0.5f;
        canvas.drawBitmap(mIconZoom, left, top, mIconPaint);
        mZoomRect.set(left, top, left + hw, top + hw);
    }

    /**
     * Computes the scaled item bounds into mItemRect, which checkTouchType later hit-tests, and
     * stretches the whole icon over them. With x 50, w 100 and scale 1.5, the icon spans 50 to
     * 200.
     */
    protected void drawIcon(Canvas canvas, PendantData data) {
        float x1 = data.x - mRectPadding;
        float y1 = data.y - mRectPadding;
        float x2 = data.x + data.w * mPendantData.scale + mRectPadding;
        float y2 = data.y + data.h * mPendantData.scale + mRectPadding;
        mItemRect.set(x1, y1, x2, y2);
        mTempRect.set(mItemRect);
        mTempRect.inset(mRectPadding, mRectPadding);
        Bitmap bg = data.bg;

        // With no icon nothing appears, but mItemRect is still updated, so touches can still grab
        // the invisible area.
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
     * With more than one pointer the touch becomes Zoom wherever the fingers are. With one pointer
     * inside the item it becomes Move, and outside it becomes Nor.
     */
    private void checkTouchType(float x, float y, MotionEvent event) {
        if (event.getPointerCount() > 1) {
            mTouchType = TouchType.Zoom;
            return;
        }

        if (mItemRect.contains(x, y)) {
            if (event.getPointerCount() == 1) {
                mTouchType = TouchType.Move;
            }
        } else {
            mTouchType = TouchType.Nor;
        }
    }

    /**
     * Clamps the top-left corner so the scaled item stays inside the view. With width 1000, w 200,
     * scale 1.5 and padding 0, x is limited to 0..700. If the scaled item is wider than the view,
     * the upper limit is below the padding and x is set to that value.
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
     * Position is always the down-time origin plus the total offset, not a sum of per-event
     * deltas. Clamping on one event therefore does not shift later ones. Down at (100,100) with
     * the item at (50,50) and the finger now at (130,90) gives (80,40).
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
     * Adds v to scale and holds it within minScale..maxScale. For example, 1.95 plus 0.1 becomes
     * 2.0. The position is then re-clamped, because a larger item may no longer fit.
     */
    private void onZoom(float v) {
        mPendantData.scale += v;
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
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                if (mPendantData != null) {
                    mLastX = mPendantData.x;
                    mLastY = mPendantData.y;
                    mLastScale = mPendantData.scale;
                }
                // ACTION_DOWN has one pointer, so this yields Move or Nor; Zoom can only come from
                // the multi-pointer check after the switch.
                checkTouchType(x, y, event);
                if (mPendantCallback != null && mTouchType != TouchType.Nor) {
                    // TouchType.Move is 0, the same value as MotionEvent.ACTION_DOWN, so callers
                    // receive 0 when a grab starts.
                    mPendantCallback.onTouchEven(TouchType.Move);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a drag moves the item here; during Zoom, ACTION_MOVE is left to the scale
                // detector below.
                if (mTouchType == TouchType.Move) {
                    onMove(x, y);
                    if (mPendantCallback != null) {
                        mPendantCallback.onMove();
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                if (mPendantCallback != null && mTouchType != TouchType.Nor) {
                    mPendantCallback.onTouchEven(MotionEvent.ACTION_UP);
                    mPendantCallback.onActionUp();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mPendantCallback != null && mTouchType != TouchType.Nor) {
                    // 2 + 1 is 3, the value of MotionEvent.ACTION_CANCEL.
                    mPendantCallback.onTouchEven(2 + 1);
                    mPendantCallback.onActionUp();
                }
                break;
        }
        // Events with a second pointer, including ACTION_POINTER_DOWN, which the switch ignores,
        // switch the mode to Zoom here.
        if (event.getPointerCount() > 1) {
            checkTouchType(x, y, event);
        }
        if (mTouchType == TouchType.Zoom) {
            if (mScaleGestureDetector != null && event.getPointerCount() > 1) {
                mScaleGestureDetector.onTouchEvent(event);
            }
        }

        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view even when the touch missed the item.
        return true;
    }

    /**
     * Lets the host learn of touch start and end codes (0, 1 or 3, matching MotionEvent's DOWN, UP
     * and CANCEL) and of each drag step.
     */
    public interface PendantCallback {
        void onMove();
        void onTouchEven(int action);
        void onActionUp();
    }
}
