/*
 * A radio button that passes its canvas through DrawCenterHelper.onDraw before each draw, then
 * lets the standard radio button draw onto whichever canvas that call returns.
 */
package com.duowan.live.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class DrawCenterRadioButton extends RadioButton{


    public DrawCenterRadioButton(Context context) {
        super(context);
    }

    public DrawCenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawCenterRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public DrawCenterRadioButton(Context context, AttributeSet attrs, int defStyleAttr,int defStyleRes) {
        super(context, attrs, defStyleAttr,defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The helper runs first so that its result becomes the canvas the superclass draws on.
        super.onDraw(DrawCenterHelper.onDraw(this,canvas));
    }
}
