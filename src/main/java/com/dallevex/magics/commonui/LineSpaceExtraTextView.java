/*
 * Trims the measured height of a text view with more than one shown line so that the spacing added
 * below each line does not also pad the bottom of the last one; single-line text keeps the height
 * the base class measured.
 */
package com.dallevex.magics.commonui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view with line spacing that leaves no extra space below its last shown line.
 */
public class LineSpaceExtraTextView extends AppCompatTextView {
    /**
     * Reused by every measure pass to hold the last line's bounds, so measuring allocates nothing.
     */
    private final Rect mLastLineBounds = new Rect();

    public LineSpaceExtraTextView(Context context) {
        super(context);
    }

    public LineSpaceExtraTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineSpaceExtraTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Lines past maxLines are not shown, so the last shown line comes from the lower of the
        // two counts.
        int lines = Math.min(getLineCount(), getMaxLines());
        if (lines <= 1 || getLayout() == null) {
            return;
        }
        int lastLine = lines - 1;
        getLineBounds(lastLine, mLastLineBounds);
        // The extra space is the line's bottom minus where its glyphs end (baseline plus top
        // padding plus descent); e.g. bottom 120, baseline 100, padding 8 and descent 6 give 6 px
        // to cut.
        int extra = mLastLineBounds.bottom - (getLayout().getLineBaseline(lastLine) + getPaddingTop()
                + getPaint().getFontMetricsInt().descent);
        if (extra > 0) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() - extra);
        }
    }
}
