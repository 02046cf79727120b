/*
 * Sizes a list's width to its content when the parent doesn't fix it. onMeasure asks
 * getMaxWidthOfChildren for the widest row plus padding, caps that at any upper bound, and hands
 * the base class an exact width.
 */
package com.dallevex.magics.commonui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose wrap_content width is that of its widest row, so a popup holding it is as wide
 * as its longest entry.
 */
public class ListViewAdaptWidth extends ListView {

    public ListViewAdaptWidth(Context context) {
        super(context);
    }

    public ListViewAdaptWidth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            // With no bound the widest row wins, and under AT_MOST it is capped; e.g. rows of 120,
            // 180 and 150 px with 8 px padding each side give 196, and a 160 px limit yields 160.
            int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? getMaxWidthOfChildren()
                    : Math.min(getMaxWidthOfChildren(), MeasureSpec.getSize(widthMeasureSpec));
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int getMaxWidthOfChildren() {
        ListAdapter adapter = getAdapter();
        int maxWidth = 0;
        if (adapter == null) {
            return maxWidth;
        }
        // One view is passed back as the convert view for every row, so the adapter's getView must
        // handle reuse; each row is measured with no constraint.
        View view = null;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < adapter.getCount(); i++) {
            view = adapter.getView(i, view, this);
            view.measure(unspecified, unspecified);
            maxWidth = Math.max(maxWidth, view.getMeasuredWidth());
        }
        return maxWidth + getPaddingLeft() + getPaddingRight();
    }
}
