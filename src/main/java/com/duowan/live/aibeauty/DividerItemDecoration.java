/*
 * Gives every RecyclerView item except layout position 0 a fixed gap before it, on the top for
 * VERTICAL and on the left for any other orientation value; with space 20 in a horizontal list,
 * positions 0, 1 and 2 get left offsets 0, 20 and 20.
 */
package com.duowan.live.aibeauty;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int VERTICAL = 0;

    public static final int HORIZONTAL = 1;

    private final int mOrientation;

    private final int mSpace;

    public DividerItemDecoration(int orientation, int space) {
        this.mOrientation = orientation;
        this.mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int realSpace = mSpace;

        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof RecyclerView.LayoutParams) {
            int position = ((RecyclerView.LayoutParams) params).getViewLayoutPosition();
            if (position == 0) {
                realSpace = 0;// 第一项没有分隔线
            }
        } else {
            // Views without RecyclerView layout params keep outRect as it came in.
            return;
        }

        if (mOrientation == VERTICAL) {
            outRect.set(0, realSpace, 0, 0);
        } else {
            outRect.set(realSpace, 0, 0, 0);
        }
    }
}
