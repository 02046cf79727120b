/*
 * Spaces a GridLayoutManager grid by giving each cell a top gap and a left gap, dropping them for
 * the first row and the first column; other layout managers get no offsets.
 */
package com.duowan.live.aibeauty;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mVerticalSpace;

    private final int mHorizontalSpace;

    public GridDividerItemDecoration(int verticalSpace, int horizontalSpace) {
        mVerticalSpace = verticalSpace;
        mHorizontalSpace = horizontalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final ViewGroup.LayoutParams params = view.getLayoutParams();

            int verticalSpace = mVerticalSpace;
            int horizontalSpace = mHorizontalSpace;
            if (params instanceof RecyclerView.LayoutParams) {
                final int position = ((RecyclerView.LayoutParams) params).getViewLayoutPosition();
                // Row and column are worked out from the position and the span count, which holds
                // when every item spans one column; with 2 spans, position 1 gets no top gap and
                // position 2 gets no left gap.
                final int width = ((GridLayoutManager) layoutManager).getSpanCount();
                if (position < width) {
                    verticalSpace = 0;
                }
                if (position % width == 0) {
                    horizontalSpace = 0;
                }
            } else {
                // Views without RecyclerView layout params leave outRect untouched.
                return;
            }

            outRect.set(horizontalSpace, verticalSpace, 0, 0);
        }
    }
}
