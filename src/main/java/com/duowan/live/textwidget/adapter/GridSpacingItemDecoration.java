/*
 * Item decoration for a RecyclerView grid that pads every item with half the horizontal spacing on
 * each side and the full vertical spacing on top.
 */
package com.duowan.live.textwidget.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int           mSpanCount;
    private int           mVerSpacing;
    private int           mHorSpacing;

    public GridSpacingItemDecoration(int spanCount, int verSpacing, int horSpacing) {
        mSpanCount = spanCount;
        mVerSpacing = verSpacing;
        mHorSpacing = horSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // spanCount must not be zero, because the modulo would throw ArithmeticException.
        int column = parent.getChildAdapterPosition(view) % mSpanCount;
        // The halves meet between neighbours, so horSpacing 20 gives 10 + 10 = 20 px; integer
        // division turns 21 into 10 + 10.
        outRect.left = mHorSpacing / 2;
        outRect.right = mHorSpacing / 2;
        outRect.top = mVerSpacing;
    }
}
