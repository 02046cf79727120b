/*
 * A container that, once enabled, passes down, up and cancel events to mOnTouchEvent, and passes
 * move events only after a horizontal step larger than 10 px while the shared slide-touch flag is
 * true. When forwarding starts it sets mIntercept, so the layout takes the gesture from its
 * children until up or cancel. The local flag follows SlideProperties.mSlideTouch after
 * setLifecycleOwner; every up or cancel sets the shared flag back to true.
 */
package com.dallevex.live.ui.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.duowan.auk.util.L;
import com.dallevex.live.ui.LivingContainerLayout;

public class SlideFrameLayout extends LivingContainerLayout {

    /**
     * A snapshot taken at construction; it changes only through the observer registered in
     * setLifecycleOwner.
     */
    private boolean mSlideTouch = SlideProperties.isSlideTouch();
    /**
     * Defaults to false, so all events go to the superclass until setEnable(true).
     */
    private boolean mEnable;
    /**
     * Raw screen x in px; lastX moves on each move event, so the drag threshold compares
     * consecutive events, not distance from downX.
     */
    private int lastX, downX;
    private boolean mIntercept;
    private boolean mDragging;



    public SlideFrameLayout(Context context) {
        super(context);
    }

    public SlideFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        SlideProperties.mSlideTouch.observe(owner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mSlideTouch = aBoolean;
            }
        });
    }

    public void setEnable(boolean enable) {
        this.mEnable = enable;
    }

    @Override
    protected boolean handleTouchEvent(MotionEvent ev) {
        if (!mEnable) {
            return super.handleTouchEvent(ev);
        }
        // With no listener set, enabled events are neither tracked nor forwarded and false is
        // returned.
        if (mOnTouchEvent != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = downX = (int) ev.getRawX();
                    mOnTouchEvent.onTouchEvent(ev);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mDragging) {
                        mDragging = false;
                    }
                    mIntercept = false;
                    // Each finished gesture restores the shared flag to true if something had
                    // turned it off.
                    if (!mSlideTouch) {
                        SlideProperties.setIsSlideTouch(true);
                    }
                    mOnTouchEvent.onTouchEvent(ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    onSlide(ev);
                    return false;
                default:
            }
        }

        return false;
    }

    private void onSlide(MotionEvent ev) {
        int x = (int) ev.getRawX();
        // Example: previous move at 100 and current at 111 gives 11 > 10, so dragging starts; 100
        // to 108 does not, and lastX becomes 108.
        if (!mDragging && Math.abs(x - lastX) > 10) {
            mDragging = true;
        }
        if (mDragging && mSlideTouch) {
            mOnTouchEvent.onTouchEvent(ev);
            if (!mIntercept) {
                mIntercept = true;
                L.info("SlideFrameLayout", "拦截事件!!!");
            }
        }
        lastX = x;

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once mIntercept is true, standard ViewGroup handling sends the rest of the gesture to
        // this layout instead of its children.
        return mIntercept || super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setOnTouchEvent(OnTouchEvent listener) {
        mOnTouchEvent = listener;
    }

}
