/*
 * Draws a ring in two passes: a full translucent white circle, then an orange arc on top of it.
 * The arc starts at the top and its sweep follows the last value given to setProgress.
 */
package com.dallevex.magics.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring of CircularProgressLayout: a grey circle with the progress, 0 to 100, drawn over it
 * clockwise from the top.
 */
public class CircularProgressView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRectF = new RectF();
    private int mProgress;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(int progress) {
        mProgress = progress;
        // invalidate schedules onDraw, so the new value shows on the next frame.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side, so a 200x100 view gets 10. The box is inset
        // by that stroke so the stroke, which is centred on the path, stays inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        mPaint.setStrokeWidth(stroke);
        mRectF.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        mPaint.setColor(Color.parseColor("#66FFFFFF"));
        canvas.drawArc(mRectF, 0, 360, false, mPaint);
        mPaint.setColor(Color.parseColor("#FFA900"));
        // The sweep uses float division. For example, progress 25 gives 360 * 25 / 100 = 90
        // degrees, a quarter ring drawn clockwise from -90, the top.
        canvas.drawArc(mRectF, -90, 360 * mProgress / 100f, false, mPaint);
    }
}
