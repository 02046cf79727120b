/*
 * Draws a circular progress ring. A full background circle is drawn in one paint, and on top of it
 * an arc that starts at twelve o'clock and sweeps the current percent of 360 degrees. Stroke
 * width, colours, radius and the starting percent come from XML, and setPercent updates the
 * percent and redraws.
 */
package com.duowan.live.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.component.base.ui.R;
import com.dallevex.mtp.utils.DensityUtil;

public class CircleProgressView extends View {

    /**
     * mCurPercent is the value drawn, from 0 up to MAX.
     */
    private int mPercent, mCurPercent;
    private float mStrokeWidth;
    private float mRadius;
    private float mCenterTextSize;
    private Paint mBackPaint, mForwardPaint;
    private RectF mRect = new RectF();
    private int mBackColor, mForwardColor;
    private int mEndAngle;
    private int mWidth, mHeight;
    private float x, y;

    public static final int MAX = 100;

    /**
     * Defaults are a 2 dp stroke, a 16 dp radius and 0 percent. Both paints share the stroke width
     * and differ only in colour.
     */
    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.HyzsCircleProgressView, defStyleAttr,
                0);
        mStrokeWidth = a.getDimension(R.styleable.HyzsCircleProgressView_stroke,
                DensityUtil.dip2px(context, 2));
        mCurPercent = a.getInteger(R.styleable.HyzsCircleProgressView_percent, 0);
        mBackColor = a
                .getColor(R.styleable.HyzsCircleProgressView_backColor, 0xffafb4db);
        mForwardColor = a
                .getColor(R.styleable.HyzsCircleProgressView_forwardColor, 0xff6950a1);
        mRadius = a.getDimensionPixelSize(R.styleable.HyzsCircleProgressView_r,DensityUtil.dip2px(context,16));

        mBackPaint = new Paint();
        mBackPaint.setAntiAlias(true);
        mBackPaint.setStrokeWidth(mStrokeWidth);
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setColor(mBackColor);

        mForwardPaint = new Paint();
        mForwardPaint.setAntiAlias(true);
        mForwardPaint.setStrokeWidth(mStrokeWidth);
        mForwardPaint.setStyle(Paint.Style.STROKE);
        mForwardPaint.setColor(mForwardColor);
        a.recycle();
    }

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY
                && heightMode == MeasureSpec.EXACTLY) {
            // In exact mode the radius comes from the width and the centre y from the height.
            // Other mode combinations size the view from the configured radius.
            mRadius = widthSize / 2;
            mHeight = heightSize;
            mWidth = widthSize;
            x = mRadius;
            y = heightSize / 2;
        } else {
            // With no exact size the view is a square whose side is twice the configured radius;
            // for example, a 16 dp radius gives 32 dp on each side.
            mWidth = (int) (mRadius * 2);
            mHeight = (int) (mRadius * 2);
            x = mRadius;
            y = mRadius;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is inset by half the stroke plus 1 px so the stroke stays inside the view;
        // for example, width 32 and stroke 4 give left 3 and right 29.
        mRect.set(1 + mStrokeWidth / 2, 1 + mStrokeWidth / 2, mWidth
                        - mStrokeWidth / 2 - 1,
                mHeight - mStrokeWidth / 2 - 1);
        // Canvas angles run clockwise from three o'clock, so 270 is twelve o'clock and 360 draws
        // the whole circle.
        canvas.drawArc(mRect, 270, 360, false, mBackPaint);
        // Example: 25 percent gives 90 degrees, so the arc ends at three o'clock.
        mEndAngle = (int) (mCurPercent * 3.6);
        canvas.drawArc(mRect, 270, mEndAngle, false, mForwardPaint);
    }

    /**
     * @param percent 当前进度
     */
    public void setPercent(int percent) {
        // Only values above MAX throw. Any other value is stored unchanged and drawn after
        // invalidate.
        if (percent > MAX)
            throw new IllegalArgumentException("percent must less than MAX!");
        mCurPercent = percent;
        invalidate();
    }

}
