package com.dallevex.magics.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Ignores clicks when the touch moved too far between down and up.
 */
public class ClickProtectFrameLayout extends FrameLayout {

    private float mOffset;
    private float x, y;

    public ClickProtectFrameLayout(Context context) {
        super(context);
    }

    public ClickProtectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickProtectFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x = event.getX();
            // Reset on every new gesture so earlier movement does not carry over.
            mOffset = 0;
            y = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            mOffset = Math.max(mOffset, Math.abs(event.getX() - x) + Math.abs(event.getY() - y));
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // This keeps the largest distance from the down point seen so far. For
            // example, three events each 40px away give 40.
            mOffset = Math.max(mOffset, Math.abs(event.getX() - x) + Math.abs(event.getY() - y));
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // Clicks are dropped once the largest offset reaches 100 pixels.
        if (mOffset < 100) {
            return super.performClick();
        }
        return false;
    }
}
