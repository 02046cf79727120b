/*
 * Adds spacing around grid items in a RecyclerView: every item gets `space` below it, and its left
 * and right insets depend on its column (layout position modulo mNumCol), so outer edges get the
 * full space and neighbouring items share half each.
 */
package com.dallevex.magics.homepage.feature

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(private val space: Int, private val mNumCol: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Bottom is fixed for every item and top is never set here; each branch below overwrites
        // left and right.
        outRect.right = space
        outRect.bottom = space
        outRect.left = space
        val childLayoutPosition = parent.getChildLayoutPosition(view)
        // With two columns and space 10, even positions are the left column (left 10, right 5) and
        // odd positions the right column (left 5, right 10); with one column every position falls
        // to the else branch.
        if (mNumCol <= 2) {
            if (childLayoutPosition == 0) {
                outRect.left = space
                outRect.right = space / 2
            } else if (childLayoutPosition % mNumCol != 0) {
                outRect.left = space / 2
                outRect.right = space
            } else {
                outRect.left = space
                outRect.right = space / 2
            }
        } else {
            if (childLayoutPosition == 0) {
                outRect.left = space
                outRect.right = space / 2
            } else if (childLayoutPosition % mNumCol == 0) {
                outRect.left = space
                outRect.right = space / 2
            } else if (childLayoutPosition % mNumCol == mNumCol - 1) {
                outRect.left = space / 2
                outRect.right = space
            } else {
                outRect.left = space / 2
                outRect.right = space / 2
            }
        }
    }
}
