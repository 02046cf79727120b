/*
 * Draws a circular progress ring with a percentage label in its centre, all inside onDraw. The
 * setters only store values, and onDraw reads the colours, stroke width, text size and progress
 * each time it runs. The one Paint and RectF made by init are reused and set up again in turn for
 * the background circle, the arc and the text.
 */
package com.dallevex.magics.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.auk.ArkValue;
import com.dallevex.live.R;

public class CircleProgressBar extends View {
    /**
     * Read once from ArkValue.gContext when the class loads, so that context must exist before
     * this class is first used. It equals half of the default 4dp stroke, so the default ring
     * reaches the view edge without being cut.
     */
    private static final int DP_PROGRESS_PADDING = ArkValue.gContext.getResources().getDimensionPixelOffset(R.dimen.dp2);
    /**
     * Added to the vertical centre to form the text baseline, which moves the label down so its
     * glyphs sit roughly centred.
     */
    private static final int DP_TEXT_PADDING = ArkValue.gContext.getResources().getDimensionPixelOffset(R.dimen.dp6);

    // 圆环宽度
    private int mCircleWidth = ArkValue.gContext.getResources().getDimensionPixelOffset(R.dimen.dp4);
    // 圆环背景色
    private int mProgressBgColor = Color.parseColor("#EEEFF0");
    // 圆环进度条颜色
    private int mProgressColor = Color.parseColor("#FFA900");
    // 进度条文字颜色
    private int mProgressTextColor = Color.parseColor("#444444");
    // 进度条文字字体大小
    private int mProgressTextSize = ArkValue.gContext.getResources().getDimensionPixelOffset(R.dimen.dp16);

    // 最大进度
    private int mMaxProgress = 100;

    private Paint mPaint;

    /**
     * Not clamped to mMaxProgress, so values above it sweep past a full turn and the label shows
     * more than 100%.
     */
    private int mProgress = 0;

    private RectF mRectF;

    public CircleProgressBar(Context context) {
        super(context);
        init();
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setCircleWidth(int width) {
        this.mCircleWidth = width;
    }

    public void setProgressBgColor(int progressBgColor) {
        this.mProgressBgColor = progressBgColor;
    }

    public void setProgressColor(int progressColor) {
        this.mProgressColor = progressColor;
    }

    public void setProgressTextColor(int progressTextColor) {
        this.mProgressTextColor = progressTextColor;
    }

    public void setProgressTextSize(int progressTextSize) {
        this.mProgressTextSize = progressTextSize;
    }

    public void setMaxProgress(int maxProgress) {
        this.mMaxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int mWidth = getWidth();
        int mHeight = getHeight();

        //设置画笔
        mPaint.setStrokeWidth(mCircleWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mProgressBgColor);

        // The background radius uses only cx, so it matches the arc's inset rectangle only when
        // width equals height.
        float cx = mWidth / 2f;
        float cy = mHeight / 2f;

        //绘制进度条背景
        canvas.drawCircle(cx, cy, cx - DP_PROGRESS_PADDING, mPaint);

        //绘制进度条
        mPaint.setColor(mProgressColor);
        mRectF.left = DP_PROGRESS_PADDING;
        mRectF.top = DP_PROGRESS_PADDING;
        mRectF.right = mWidth - DP_PROGRESS_PADDING;
        mRectF.bottom = mHeight - DP_PROGRESS_PADDING;

        // A max of 0 falls back to 100, so there is no division by zero. For example, progress 45
        // with max 200 gives 0.225, a sweep of (int) 81.0 = 81 degrees, and the label "22%".
        double progressRatio = (1.0 * mProgress) / (mMaxProgress == 0 ? 100 : mMaxProgress);

        int angle = (int) (360 * progressRatio);
        //绘制进度条
        canvas.drawArc(mRectF, -90, angle, false, mPaint);

        //绘制文本
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mProgressTextColor);
        mPaint.setTextSize(mProgressTextSize);
        canvas.drawText((int) (progressRatio * 100) + "%", cx, cy + DP_TEXT_PADDING, mPaint);
    }

    /**
     * Every constructor calls this before any draw, because onDraw uses mPaint and mRectF.
     */
    private void init() {
        mPaint = new Paint();
        //抗锯齿
        mPaint.setAntiAlias(true);
        // Centre alignment makes the x given to drawText the middle of the text, so passing cx
        // centres the label.
        mPaint.setTextAlign(Paint.Align.CENTER);
        //设置圆环两端的形状，为圆角
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mRectF = new RectF();
    }
}
