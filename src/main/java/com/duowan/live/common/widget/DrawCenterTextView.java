/*
 * A text view that passes its canvas through DrawCenterHelper.onDraw before each draw, then lets
 * the standard text view draw onto whichever canvas that call returns.
 */
package com.duowan.live.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawCenterTextView extends TextView {

    public DrawCenterTextView(Context context) {
        super(context);
    }

    public DrawCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public DrawCenterTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr,defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The canvas is replaced before super.onDraw, so the text and drawables are drawn on the
        // helper's returned canvas.
        canvas = DrawCenterHelper.onDraw(this,canvas);
        super.onDraw(canvas);
    }

}
