/*
 * View holder for the load-failure row, identified by `TYPE` 10001. Its refresh button calls the
 * `toRefresh` callback supplied by whoever creates the holder.
 */
package com.dallevex.magics.homepage.core.model

import android.view.View
import android.widget.Button

import com.dallevex.magice.util.ViewUtil
import com.dallevex.magice.util.infix.click
import com.dallevex.magics.homepage.R

class LoadFailViewHolder(itemView: View, val toRefresh: () -> Unit) : BaseViewHolder(itemView) {

    companion object{
        const val TYPE = 10001
    }

    override fun bind(item: BaseData) {
        // The listener is set again on each bind. `setClickInterval` receives the clicked view
        // before the refresh callback runs.
        itemView.findViewById<Button>(R.id.refreshButton).click {
            ViewUtil.setClickInterval(it)
            toRefresh()
        }
    }
}
