/*
 * Wraps FrameLayout measurement so that, while auto-adjust is on, the incoming measure specs go
 * through an AutoAdjustHelper and the frame is measured with the specs the helper then returns.
 * With auto-adjust off it measures normally. The helper is created with the view and initialised
 * from the constructor's attributes, which are null for the code-only constructor. The scale rate
 * accessors pass straight through to it.
 */
package com.dallevex.magics.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AutoAdjustFrameLayout extends FrameLayout {
    private AutoAdjustHelper mAutoAdjustHelper = new AutoAdjustHelper();

    private boolean mNeedAutoAdjust = true;

    public AutoAdjustFrameLayout(Context context) {
        super(context);
        init(context, null);
    }

    public AutoAdjustFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutoAdjustFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(final Context context, final AttributeSet attrs) {
        mAutoAdjustHelper.init(context, attrs);
    }

    public void setScaleRate(float rate) {
        mAutoAdjustHelper.setScale(rate);
    }

    public float getScaleRate() {
        return mAutoAdjustHelper.getScale();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The flag is read on each measure pass, and setAutoAdjust does not request a layout, so a
        // change shows only on the next pass.
        if (mNeedAutoAdjust) {
            mAutoAdjustHelper.onMeasure(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(mAutoAdjustHelper.getWidthSpec(), mAutoAdjustHelper.getHeightSpec());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setAutoAdjust(final boolean autoAdjust) {
        mNeedAutoAdjust = autoAdjust;
    }

    public AutoAdjustHelper getAutoAdjustHelper() {
        return mAutoAdjustHelper;
    }
}
