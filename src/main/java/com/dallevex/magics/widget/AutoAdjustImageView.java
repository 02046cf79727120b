/*
 * Sets a drawee view's aspect ratio from an adjust type and a scale rate, both read from layout
 * attributes. When scaleRate is missing or 0, the rate falls back to the drawee's viewAspectRatio
 * attribute. Every change to type or rate goes through resetViewParams, which inverts the rate for
 * the scale-width type and passes the result to the base class. It also remembers a placeholder
 * resource so that later scale type changes reapply it.
 */
package com.dallevex.magics.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class AutoAdjustImageView extends SimpleDraweeView {

    public static final int AUTO_ADJUST_NONE         = 0;
    public static final int AUTO_ADJUST_SCALE_WIDTH  = 1;
    public static final int AUTO_ADJUST_SCALE_HEIGHT = 2;

    private static final String STR_AUTO_ADJUST_SCALE_WIDTH  = "auto_adjust_scale_width";
    private static final String STR_AUTO_ADJUST_SCALE_HEIGHT = "auto_adjust_scale_height";

    public @interface AdjustScaleType {
    }

    private String mAutoAdjustTypeStr;

    /**
     * Raw rate as given, before any inversion; 0 means no rate.
     */
    private float sacle = 0;
    private int mAutoAdjustType = AUTO_ADJUST_NONE;

    private int mResId = 0;

    public AutoAdjustImageView(Context context) {
        super(context);
        init(context, null);
    }

    public AutoAdjustImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutoAdjustImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        // The code-only constructor passes null, so it reads nothing and leaves the type at none
        // without calling resetViewParams.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoAdjustView);
            mAutoAdjustTypeStr = typedArray.getString(R.styleable.AutoAdjustView_adjustType);
            // A missing or unrecognised type string falls back to none.
            if (STR_AUTO_ADJUST_SCALE_WIDTH.equals(mAutoAdjustTypeStr)) {
                mAutoAdjustType = AUTO_ADJUST_SCALE_WIDTH;
            } else if (STR_AUTO_ADJUST_SCALE_HEIGHT.equals(mAutoAdjustTypeStr)) {
                mAutoAdjustType = AUTO_ADJUST_SCALE_HEIGHT;
            } else {
                mAutoAdjustType = AUTO_ADJUST_NONE;
            }

            sacle = typedArray.getFloat(R.styleable.AutoAdjustView_scaleRate, 0.0F);

            // fall back to the drawee's own aspect ratio attribute
            TypedArray rectTypeArray = context.obtainStyledAttributes(attrs, R.styleable.GenericDraweeHierarchy);
            if (sacle == 0) {
                sacle = rectTypeArray.getFloat(R.styleable.GenericDraweeHierarchy_viewAspectRatio, 0.0F);
            }

            typedArray.recycle();
            rectTypeArray.recycle();
            resetViewParams();
        }
    }

    /**
     * The value is not checked; anything but the scale-width type passes the rate through
     * unchanged.
     */
    public void setAdjustType(@AdjustScaleType final int adjustType) {
        mAutoAdjustType = adjustType;
        resetViewParams();
    }

    @Override
    public void setAspectRatio(final float aspectRatio) {
        sacle = aspectRatio;
        resetViewParams();
    }


    public void setScaleType(final ScalingUtils.ScaleType scaleType) {
        try {
            if (null == getHierarchy())
                return;
            getHierarchy().setActualImageScaleType(scaleType);
            if (mResId != 0) {
                getHierarchy().setPlaceholderImage(mResId, scaleType);
            }


        } catch (Exception e) {
        }
    }

    public void setPlaceHolderImageAndScaleType(int resId, final ScalingUtils.ScaleType scaleType) {
        try {
            // A resId of 0 or less keeps the previously stored placeholder, which setScaleType
            // then keeps reapplying.
            if (resId > 0) {
                mResId = resId;
            }
            if (null == getHierarchy())
                return;
            getHierarchy().setActualImageScaleType(scaleType);
            if (mResId != 0) {
                getHierarchy().setPlaceholderImage(mResId, scaleType);
            }
        } catch (Exception e) {
        }
    }


    /**
     * With a rate of 2, scale-width gives 0.5 while scale-height and none give 2; a rate of 0
     * stays 0 so there is no division by zero.
     */
    public void resetViewParams() {
        float scale = sacle;
        if (mAutoAdjustType == AUTO_ADJUST_NONE) {
            scale = sacle;
        } else if (mAutoAdjustType == AUTO_ADJUST_SCALE_WIDTH) {
            if (scale != 0) {
                scale = 1 / scale;
            }
        } else if (mAutoAdjustType == AUTO_ADJUST_SCALE_HEIGHT) {
            scale = sacle;
        }

        // Calls the base method directly, since this class's setAspectRatio would store the
        // converted value and call back here without end.
        super.setAspectRatio(scale);
    }
}
