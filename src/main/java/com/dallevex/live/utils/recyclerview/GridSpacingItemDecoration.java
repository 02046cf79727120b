/*
 * Gives each item of a spanCount-column grid left, right, top and bottom offsets so that
 * neighbours are spacing pixels apart and every column loses the same width.
 */
package com.dallevex.live.utils.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds spacing between items of a grid
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;  // column number
    private int spacing;    // spacing between items
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount;  // the column of item

        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: columns get left/right 30/10, 20/20 and
            // 10/30, so each column uses 40 and each inner gap (10+20) is 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) {
                outRect.top = spacing;
            }

            outRect.bottom = spacing;
        } else {
            // Same 3 × 30 example without edges: 0/20, 10/10 and 20/0, so each column uses 20,
            // inner gaps stay 30 and the outer sides are flush.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            // Only rows after the first get a top gap, so the first row touches the top.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
