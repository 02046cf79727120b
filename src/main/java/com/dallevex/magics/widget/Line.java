/*
 * Custom View that draws a 1dp divider along its bottom edge, flat by default or with an upward
 * notch placed by setLocation. init() prepares one Paint and one Path, and onDraw rebuilds the
 * path on each draw from the current size and mLocation.
 */
package com.dallevex.magics.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.mtp.utils.DensityUtil;

public class Line extends View {

    private Paint mPaint;
    private Path mPath;
    /**
     * 0 means no notch, so a notch can never be centred at x = 0.
     */
    private int mLocation = 0;
    private int mColor;

    public Line(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public Line(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Line(Context context) {
        super(context);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.DITHER_FLAG);
        mColor = this.getResources().getColor(R.color.kiwi_divider_line_color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1));
        mPaint.setColor(mColor);
        mPaint.setAntiAlias(true);
        mPath = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int w = getWidth();
        final int h = getHeight();

        // a flat bottom line, or one with an upward notch centred at mLocation
        if(mLocation == 0) {
            // The path is reused across draws, so it must be reset before being rebuilt or old
            // segments would be drawn again.
            mPath.reset();
            mPath.moveTo(0, h - 1);
            mPath.lineTo(getWidth(), h - 1);
            mPath.close();
        } else {
            mPath.reset();
            // Base width of the notch. For example, with mLocation 200 and lineWidth 30 the line
            // runs to x = 185, rises to (200, h/2 - 1), then falls back to x = 215 and continues
            // to w.
            int lineWidth = DensityUtil.dip2px(getContext(), 10);
            mPath.moveTo(0, h - 1);
            mPath.lineTo(mLocation - lineWidth / 2, h - 1);
            mPath.lineTo(mLocation, h / 2 - 1);
            mPath.lineTo(mLocation + lineWidth / 2, h - 1);
            mPath.lineTo(w, h - 1);
        }

        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Calls invalidate() so onDraw runs again with the new notch position; passing 0 returns to
     * the flat line.
     */
    public void setLocation(int x) {
        mLocation = x;
        invalidate();
    }

}
