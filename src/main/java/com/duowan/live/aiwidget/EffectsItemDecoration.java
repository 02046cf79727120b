/*
 * Sets spacing for the effects grid: each item's row and column come from its adapter position and
 * the span count passed to the constructor, and only the first column and first row get wider
 * outer gaps.
 */
package com.duowan.live.aiwidget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.live.one.util.SystemUI;

public class EffectsItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpanCount;
    public EffectsItemDecoration(int spanCount) {

        mSpanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // With spanCount 4, position 5 is row 1, column 1, so it gets 7dp left and 6dp top, while
        // position 0 gets 9dp on both. A spanCount of 0 makes this division throw.
        int rowIndex = position / mSpanCount;
        int colIndex = position % mSpanCount;
        if (colIndex == 0){
            outRect.left = SystemUI.dpToPx(9.0F);
        } else {
            outRect.left = SystemUI.dpToPx(7.0F);
        }
        if (rowIndex == 0){
            outRect.top = SystemUI.dpToPx(9.0F);
        }else {
            outRect.top = SystemUI.dpToPx(6.0F);
        }

        outRect.right = SystemUI.dpToPx(7.0F);
        outRect.bottom = SystemUI.dpToPx(6.0F);
    }
}
