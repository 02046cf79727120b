/*
 * Shows a drawee image cropped to a circle with a border, taking border width and colour from
 * layout attributes or from defaults. Each setter that changes the border or scale type rebuilds
 * the hierarchy's rounding settings through resetRoundingAndScaleType. The image setters also copy
 * the image into the placeholder slot.
 */
package com.dallevex.magics.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.api.MTPApi;

public class CircleImageView extends SimpleDraweeView {
    private static final ScalingUtils.ScaleType SCALE_TYPE           = ScalingUtils.ScaleType.CENTER_CROP;
    /**
     * Resolved once, when the class first loads, from the application resources reached through
     * MTPApi.CONTEXT.
     */
    private static final int                    DEFAULT_BORDER_COLOR = MTPApi.CONTEXT.getApplicationContext().getResources().getColor(R.color.kiwi_divider_line_color);
    private static final int                    DEFAULT_BORDER_WIDTH = 1;
    private static final String                 TAG                  = "CircleImageView";

    private ScalingUtils.ScaleType scaleType = SCALE_TYPE;
    private int                    borderColor;
    private int                    borderWidth;

    public CircleImageView(final Context context) {
        this(context, null);
        resetRoundingAndScaleType();
    }

    public CircleImageView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        borderColor = DEFAULT_BORDER_COLOR;
        borderWidth = DEFAULT_BORDER_WIDTH;
        setDrawingCacheEnabled(true);
        // A null attribute set, as from the one-argument constructor, leaves both defaults in
        // place.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
        // The attribute is converted to pixels, while the default of 1 is already taken as pixels.
        borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_image_border_width, DEFAULT_BORDER_WIDTH);
        borderColor = a.getColor(R.styleable.CircleImageView_image_border_color, DEFAULT_BORDER_COLOR);
        a.recycle();
        resetRoundingAndScaleType();
    }

    private void resetRoundingAndScaleType() {
        if (getHierarchy() == null) {
            return;
        }
        // Existing rounding params are reused, so other settings on them survive; only the border
        // and circle flag are overwritten.
        RoundingParams params = getHierarchy().getRoundingParams();
        if (params == null) {
            params = new RoundingParams();
        }
        params.setBorder(borderColor, borderWidth);
        params.setRoundAsCircle(true);
        getHierarchy().setRoundingParams(params);
        getHierarchy().setActualImageScaleType(scaleType);
    }

    /**
     * Stores the type and reapplies it together with the rounding, since both are set in one pass.
     */
    public void setScaleType(final ScalingUtils.ScaleType scaleType) {
        this.scaleType = scaleType;
        resetRoundingAndScaleType();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(final int borderColor) {
        // Equal values return early so the hierarchy is not rebuilt.
        if (borderColor == this.borderColor) {
            return;
        }
        this.borderColor = borderColor;
        resetRoundingAndScaleType();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(final int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }
        this.borderWidth = borderWidth;
        resetRoundingAndScaleType();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // A non-null bitmap is also wrapped in a BitmapDrawable and set as the placeholder; null
        // only reaches the base class.
        if (bitmap != null && getHierarchy() != null) {
            getHierarchy().setPlaceholderImage(new BitmapDrawable(bitmap));
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        try {
            if (drawable != null && getHierarchy() != null) {
                getHierarchy().setPlaceholderImage(drawable);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setImageResource(int resId) {
        try {
            // A resId of 0 or less, or no hierarchy, skips the base call as well, so the call
            // changes nothing.
            if (resId > 0 && getHierarchy() != null) {
                super.setImageResource(resId);
                getHierarchy().setPlaceholderImage(resId);
            }
        } catch (Exception e) {
        }
    }

}
