/*
 * A text view whose marquee scrolling is driven by a flag instead of real focus. isFocused and
 * both focus callbacks report the flag, so the text view's marquee, which runs only while the view
 * counts as focused, starts or stops through setMarqueeEnable.
 */
package com.dallevex.live.common.ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {

    private boolean isMarqueeEnable = false;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMarqueeEnable(boolean shouldEnable) {
        if (shouldEnable) {
            setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }else {
            setEllipsize(TextUtils.TruncateAt.END);
        }
        // When the flag changes, window focus is re-delivered with the new value so that the text
        // view re-evaluates the marquee immediately.
        if (isMarqueeEnable != shouldEnable) {
            isMarqueeEnable = shouldEnable;
            onWindowFocusChanged(isMarqueeEnable);
        }
    }

    public boolean isMarqueeEnable(){
        return isMarqueeEnable;
    }

    @Override
    public boolean isFocused() {
        return isMarqueeEnable;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Passes the flag instead of the actual focus state, so gaining or losing real focus does
        // not stop the marquee.
        super.onFocusChanged(isMarqueeEnable, direction, previouslyFocusedRect);

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(isMarqueeEnable);
    }

}
