/*
 * Pairs an interaction view with an integer id and a sort weight, attribute, which defaults to
 * NONE; the companion constants give the two extreme weights.
 */
package com.dallevex.live.ui.interact

import android.view.View

/**
 * 每个互动控件在容器中的排序权值
 */
class InteractItem(
        var mId: Int,
        var mView: View
) {
    var attribute: Int = NONE

    override fun equals(other: Any?): Boolean {
        if (other !is InteractItem) {
            return false
        }
        // Equality compares only mId, so items wrapping different views but sharing an id are
        // equal.
        return mId == other.mId
    }

    companion object {
        const val NONE = 0

        /**
         * 永远保持在顶部
         */
        const val KEEP_TOP = Int.MAX_VALUE

        /**
         * 永远保持在底部
         */
        const val KEEP_BOTTOM = -Int.MAX_VALUE - 1
    }

}
