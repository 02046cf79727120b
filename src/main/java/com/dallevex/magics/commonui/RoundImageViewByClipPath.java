/*
 * Image view that clips its drawing to a rounded rectangle. The corner radius comes from the
 * borderRadius attribute and defaults to 10dp converted to pixels. onLayout caches the view size,
 * and onDraw builds the clip path from that size before the image is drawn.
 */
package com.dallevex.magics.commonui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class RoundImageViewByClipPath extends ImageView {

    private static final int BORDER_RADIUS_DEFAULT = 10;
    private int mBorderRadius;
    public RoundImageViewByClipPath(Context context) {
        this(context, null);
    }

    public RoundImageViewByClipPath(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageViewByClipPath(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Before API 18, clipPath is not supported on hardware-accelerated canvases, so drawing
        // falls back to software.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageViewByClipPath);
        mBorderRadius = a.getDimensionPixelSize(R.styleable.RoundImageViewByClipPath_borderRadius,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BORDER_RADIUS_DEFAULT,
                        getResources().getDisplayMetrics()));
        a.recycle();
    }

    private float width;
    private float height;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Views no larger than the radius in either dimension are drawn unclipped.
        if (width > mBorderRadius && height > mBorderRadius) {
            // The radius is capped at half the shorter side. A 100x40 px view with a 30 px radius
            // gets 20, which makes the short ends fully round.
            float radius = Math.min(mBorderRadius, Math.min(width, height) / 2);
            Path path = new Path();
            // Each corner is a quadratic curve whose control point is the corner itself.
            path.moveTo(radius, 0);
            path.lineTo(width - radius, 0);
            path.quadTo(width, 0, width, radius);
            path.lineTo(width, height - radius);
            path.quadTo(width, height, width - radius, height);
            path.lineTo(radius, height);
            path.quadTo(0, height, 0, height - radius);
            path.lineTo(0, radius);
            path.quadTo(0, 0, radius, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

}
