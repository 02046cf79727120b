/*
 * View holder for the empty-state row of the subscribe, follow and history lists. `bind` reads the
 * `SubscribeEmpty` sub-type and shows the matching message in the row's text view.
 */
package com.dallevex.magics.homepage.core.model

import android.view.View
import android.widget.TextView

import com.dallevex.magics.homepage.R

class EmptySubscribeViewHolder(itemView: View) : BaseViewHolder(itemView) {

    companion object {

        const val TYPE_HISTORY = 2

        const val TYPE_FOLLOW = 1

        const val TYPE_SCRIBE = 0

        const val TYPE = 10000
    }

    override fun bind(item: BaseData) {
        // Only `SubscribeEmpty` items may reach this holder. Any other `BaseData` throws
        // `ClassCastException` here.
        val data = item as SubscribeEmpty
        // `TYPE_SCRIBE` (0) and any unknown value fall to the subscribe message. For example, type
        // 1 shows `empty_follow`.
        val strRes = when (data.type) {
            TYPE_FOLLOW -> R.string.empty_follow
            TYPE_HISTORY -> R.string.empty_history
            else -> R.string.empty_subscribe
        }
        itemView.findViewById<TextView>(R.id.textView).setText(strRes)
    }
}
