/*
 * Draws each WaveView circle as a filled disc at the view's centre, with radius and alpha taken
 * from the elapsed fraction of the duration through WaveView's interpolator. Redraws through plain
 * invalidate, and calculateFactor returns a value that climbs by 0.06 and wraps.
 */
package com.duowan.live.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public class WaveRingView extends WaveView {
    private float factor = 0.55f;
    public WaveRingView(Context context) {
        super(context);
    }

    public WaveRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawWaveCircle(Paint paint, Canvas canvas, Circle circle) {
        circle.setAlpha(77f);
        // Fraction of the animation elapsed; for example a circle created 500 ms ago with a 2000
        // ms duration gives 0.25.
        float percent = (System.currentTimeMillis() - circle.getCreateTime()) * 1.0f / getDuration();
        float radius = circle.getCurrentRadius(getInterpolator(), getInitialRadius(),getMaxRadius(), percent);

        paint.setAlpha(circle.getAlpha(getInterpolator(), percent));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
    }

    @Override
    protected void handleInvalidate() {
        invalidate();
    }

    @Override
    protected float calculateFactor() {
        // Starting from 0.55 it returns 0.61, 0.67 and 0.73; the next step, 0.79, exceeds 0.78 and
        // resets to 0.6.
        factor += 0.06f;
        if (factor>0.78f){
            factor = 0.6f;
        }
        return factor;
    }
}
