/*
 * View holders for list rows extend this base and fill themselves from a BaseData in bind. The
 * companion maps the four tip item types to fixed view type codes and inflates the matching tip
 * holder for a code. It passes the login callback only to the login holder and the refresh
 * callback only to the load-fail holder.
 */
package com.dallevex.magics.homepage.core.model

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.magice.util.infix.inflate
import com.dallevex.magics.homepage.R

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: BaseData)


    companion object {
        // Every other item gets -1, which the caller must handle itself.
        fun resolveItemViewType(item: BaseData) = when (item) {
            is NeedLogin -> 10002
            is SubscribeEmpty -> 10000
            is LoadFail -> 10001
            is LiveEmpty -> 10003
            else -> -1
        }

        fun createDefaultViewHolder(
                parent: ViewGroup,
                viewType: Int,
                toLogin: (() -> Unit)? = null,
                toRefresh: () -> Unit
        ): BaseViewHolder {
            // 10001, -1 and any unknown code all produce a LoadFailViewHolder.
            return when (viewType) {
                10000 -> EmptySubscribeViewHolder(parent.inflate(R.layout.item_empty_subscribe))
                10002 -> NeedLoginViewHolder(parent.inflate(R.layout.need_login_item), toLogin)
                10003 -> EmptyLiveViewHolder(parent.inflate(R.layout.item_empty_live))
                else -> LoadFailViewHolder(parent.inflate(R.layout.load_fail_item), toRefresh)
            }
        }
    }


}
