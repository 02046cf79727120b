/*
 * Sets grid item offsets for a RecyclerView: each column gap is split between neighbouring cells,
 * and every row after the first gets the row gap on top.
 */
package com.dallevex.magics.live.emoji;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpanCount;
    private int mRowSpacing;
    private int mColumnSpacing;

    public SpacesItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.mSpanCount = spanCount;
        this.mRowSpacing = rowSpacing;
        this.mColumnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);
        int column = position % mSpanCount;//列
        // Example with 3 columns and a 30 px gap: left/right come out 0/20, 10/10 and 20/0, so
        // each inner gap totals 30 and the outer edges stay 0; spanCount must not be zero.
        outRect.left = column * mColumnSpacing / mSpanCount;
        outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount;

        if (position >= mSpanCount) {
            //非第一行
            outRect.top = mRowSpacing;
        }
    }
}
