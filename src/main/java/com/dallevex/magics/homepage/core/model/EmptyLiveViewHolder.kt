/*
 * View holder for the empty-live list item, identified by `TYPE` 10003.
 */
package com.dallevex.magics.homepage.core.model

import android.view.View

class EmptyLiveViewHolder(itemView: View) : BaseViewHolder(itemView) {

    companion object {
        const val TYPE = 10003
    }

    /**
     * Nothing to bind, since the row shows only its static layout.
     */
    override fun bind(item: BaseData) {
    }
}
