package com.dallevex.magics.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

/**
 * Measure specs for a view whose one side follows the other: with adjustType
 * "auto_adjust_scale_height" the height is the width times scaleRate, with
 * "auto_adjust_scale_width" the width is the height times scaleRate. Otherwise, or with a rate of
 * 0, the specs pass through unchanged.
 */
public class AutoAdjustHelper {
    private static final String STR_AUTO_ADJUST_SCALE_WIDTH = "auto_adjust_scale_width";
    private static final String STR_AUTO_ADJUST_SCALE_HEIGHT = "auto_adjust_scale_height";

    private String mAdjustType;
    private float mScale;
    private int mWidthSpec;
    private int mHeightSpec;

    public void init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoAdjustView);
        mAdjustType = typedArray.getString(R.styleable.AutoAdjustView_adjustType);
        mScale = typedArray.getFloat(R.styleable.AutoAdjustView_scaleRate, 0.0F);
        typedArray.recycle();
    }

    public void setScale(float scale) {
        mScale = scale;
    }

    public float getScale() {
        return mScale;
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mWidthSpec = widthMeasureSpec;
        mHeightSpec = heightMeasureSpec;
        if (mScale == 0) {
            return;
        }
        if (STR_AUTO_ADJUST_SCALE_HEIGHT.equals(mAdjustType)) {
            int height = (int) (View.MeasureSpec.getSize(widthMeasureSpec) * mScale);
            mHeightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        } else if (STR_AUTO_ADJUST_SCALE_WIDTH.equals(mAdjustType)) {
            int width = (int) (View.MeasureSpec.getSize(heightMeasureSpec) * mScale);
            mWidthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        }
    }

    public int getWidthSpec() {
        return mWidthSpec;
    }

    public int getHeightSpec() {
        return mHeightSpec;
    }
}
