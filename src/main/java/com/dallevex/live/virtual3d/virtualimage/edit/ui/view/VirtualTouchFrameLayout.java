/*
 * A FrameLayout that consumes every touch it receives and turns it into callbacks. A single-finger
 * horizontal drag reports half of each x step, negated, through onOffsetXChange. Two-finger
 * pinches go to a ScaleGestureDetector, whose per-event factor minus one is reported through
 * onScaleChange. The isOnePoint flag gates which events reach the detector. A zero lastMoveX marks
 * "no previous position" and is reset whenever the pointer count changes, so the first move after
 * a change only records a position.
 */
package com.dallevex.live.virtual3d.virtualimage.edit.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.dallevex.live.virtualbase.delegate.VirtualLog;

/**
 * 拦截单指滑动和双指缩放手势，通过 Listener 回调水平偏移和缩放变化
 */
public class VirtualTouchFrameLayout extends FrameLayout {

    //是否只有一个点的触控
    boolean isOnePoint = true;
    ScaleGestureDetector mScaleGestureDetector;
    Listener mListener;
    /**
     * The x of the previous single-finger move; 0 means none has been recorded yet.
     */
    float lastMoveX;

    public VirtualTouchFrameLayout(Context context) {
        super(context);
        initView();
    }

    public VirtualTouchFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VirtualTouchFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The check guards against building the detector twice. Each constructor calls this after
        // the superclass constructor.
        if (mScaleGestureDetector == null) {
            mScaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.OnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    if (null == detector) {
                        return false;
                    }
                    float sc = detector.getScaleFactor();
                    VirtualLog.debug("scaleFactor = " + sc);
                    // The factor is relative to the previous event, so 1 means no change. For
                    // example, 1.05 is reported as 0.05 and 0.95 as -0.05.
                    sc = sc - 1;
                    VirtualLog.debug("scaleFactor new = " + sc);
                    if (null != mListener) {
                        mListener.onScaleChange(sc);
                    }
                    return true;
                }

                @Override
                public boolean onScaleBegin(ScaleGestureDetector detector) {
                    return true;
                }

                @Override
                public void onScaleEnd(ScaleGestureDetector detector) {

                }
            });

        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP: {
                // getPointerCount still includes the pointer being lifted, so a count of 2 here
                // means one finger remains down.
                if (event.getPointerCount() == 2) {
                    isOnePoint = false;
                } else {
                    isOnePoint = true;
                }
                //双指几乎同时放开，执行放开拖动
                lastMoveX = 0;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // The count includes the pointer that just landed, so 2 means a second finger was
                // added.
                if (event.getPointerCount() == 2) {
                    isOnePoint = false;
                } else {
                    isOnePoint = true;
                }
                lastMoveX = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() != 2) {
                    float x = event.getX();
                    // An x of exactly 0 is also treated as having no previous position.
                    if (lastMoveX == 0) {
                        lastMoveX = x;
                    } else {
                        float offset = x - lastMoveX;
                        lastMoveX = x;
                        // For example, a move from x 100 to x 140 gives an offset of 40, and the
                        // listener receives -20.
                        setTranslateOffsetX(offset);
                    }
                    // After a single-finger move, the detector is also fed the following events.
                    isOnePoint = false;
                }
                break;
            default:
                break;
        }

        if (null != mScaleGestureDetector && !isOnePoint) {
            mScaleGestureDetector.onTouchEvent(event);
        }
        // Returning true on every event keeps the whole gesture coming to this layout.
        return true;
    }

    private void setScale(float scaleFactor) {
        Listener listener = mListener;
        if (null != listener) {
            listener.onScaleChange(scaleFactor);
        }
    }


    private void setTranslateOffsetX(float offsetX) {
        Listener listener = mListener;
        if (null != listener) {
            listener.onOffsetXChange(-offsetX / 2);
        }
    }

    /**
     * Returns the straight-line distance between pointers 0 and 1, so the event must carry at
     * least two pointers.
     */
    private double distanceBetweenFingers(MotionEvent event) {
        float disX = Math.abs(event.getX(0) - event.getX(1));
        float disY = Math.abs(event.getY(0) - event.getY(1));
        return Math.sqrt(disX * disX + disY * disY);
    }


    public interface Listener {
        void onScaleChange(float s);

        void onOffsetXChange(float x);
    }

    /**
     * Returns this so the call can be chained.
     */
    public VirtualTouchFrameLayout setListener(Listener listener) {
        mListener = listener;
        return this;
    }
}
