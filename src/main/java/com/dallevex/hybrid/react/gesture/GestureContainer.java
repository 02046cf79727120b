/*
 * A frame layout that, while its flag is set, intercepts and consumes every touch so that no child
 * receives it. With the flag clear, both methods defer to FrameLayout.
 */
package com.dallevex.hybrid.react.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The page's container; while disallowed, it takes every touch so that the page gets none.
 */
public class GestureContainer extends FrameLayout {
    /**
     * Set through setDisallowInterceptTouchEvent, and despite that name, true means touches are
     * taken away from the children.
     */
    private boolean mDisallow;

    public GestureContainer(Context context) {
        super(context);
    }

    public GestureContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisallowInterceptTouchEvent(boolean disallow) {
        mDisallow = disallow;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDisallow || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mDisallow || super.onTouchEvent(event);
    }
}
