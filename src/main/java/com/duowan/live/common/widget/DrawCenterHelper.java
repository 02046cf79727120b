package com.duowan.live.common.widget;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Centres a text view's left drawable together with its text: the canvas is shifted by half of
 * the room that the drawable, its padding and the text leave free.
 */
public class DrawCenterHelper {

    public static Canvas onDraw(TextView view, Canvas canvas) {
        Drawable left = view.getCompoundDrawables()[0];
        if (left != null) {
            CharSequence text = view.getText();
            float textWidth = TextUtils.isEmpty(text) ? 0 : view.getPaint().measureText(text.toString());
            float contentWidth = textWidth + view.getCompoundDrawablePadding() + left.getIntrinsicWidth();
            float free = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight() - contentWidth;
            canvas.translate(Math.max(free, 0) / 2, 0);
        }
        return canvas;
    }
}
