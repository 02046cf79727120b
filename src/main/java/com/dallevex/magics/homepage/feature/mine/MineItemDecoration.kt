package com.dallevex.magics.homepage.feature.mine

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves a gap above every row of the mine list but the header.
 */
class MineItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = (10 * view.resources.displayMetrics.density).toInt()
        }
    }
}
